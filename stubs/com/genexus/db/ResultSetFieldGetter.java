// Stand-in for the runtime that the data store helpers were written for: an IFieldGetter that
// reads the current row of a JDBC result set.
package com.genexus.db;

import com.genexus.GXutil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

final class ResultSetFieldGetter implements IFieldGetter
{
	private final ResultSet rows;

	ResultSetFieldGetter(ResultSet rows)
	{
		this.rows = rows;
	}

	public String getString(int column, int length) throws SQLException
	{
		return getVarchar(column);
	}

	public String getVarchar(int column) throws SQLException
	{
		String value = rows.getString(column);
		return value == null ? "" : value;
	}

	public int getInt(int column) throws SQLException
	{
		return rows.getInt(column);
	}

	public long getLong(int column) throws SQLException
	{
		return rows.getLong(column);
	}

	public short getShort(int column) throws SQLException
	{
		return rows.getShort(column);
	}

	public Date getGXDateTime(int column) throws SQLException
	{
		Timestamp value = rows.getTimestamp(column);
		return value == null ? GXutil.nullDate() : new Date(value.getTime());
	}

	public boolean wasNull() throws SQLException
	{
		return rows.wasNull();
	}
}
