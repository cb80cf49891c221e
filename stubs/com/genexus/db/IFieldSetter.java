// Stand-in for the runtime that the data store helpers were written for: binds the values of a
// statement's placeholders, numbered from 1.
package com.genexus.db;

import java.sql.SQLException;
import java.util.Date;

public interface IFieldSetter
{
	void setString(int index, String value, int length) throws SQLException;

	void setVarchar(int index, String value, int length) throws SQLException;

	void setVarchar(int index, String value, int length, boolean hint) throws SQLException;

	void setInt(int index, int value) throws SQLException;

	void setLong(int index, long value) throws SQLException;

	void setByte(int index, byte value) throws SQLException;

	void setBoolean(int index, boolean value) throws SQLException;

	void setDateTime(int index, Date value, boolean hint) throws SQLException;

	void setNull(int index, int sqlType) throws SQLException;
}
