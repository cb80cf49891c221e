// Stand-in for the runtime that the data store helpers were written for: reads the columns of the
// current row. A NULL reads as "", 0 or the empty date, and wasNull() then tells it was NULL.
package com.genexus.db;

import java.sql.SQLException;
import java.util.Date;

public interface IFieldGetter
{
	String getString(int column, int length) throws SQLException;

	String getVarchar(int column) throws SQLException;

	int getInt(int column) throws SQLException;

	long getLong(int column) throws SQLException;

	short getShort(int column) throws SQLException;

	Date getGXDateTime(int column) throws SQLException;

	/** Whether the column read last was NULL. */
	boolean wasNull() throws SQLException;
}
