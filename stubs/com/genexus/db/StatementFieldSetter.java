// Stand-in for the runtime that the data store helpers were written for: an IFieldSetter that
// binds the placeholders of a JDBC prepared statement. A null Date is bound as NULL.
package com.genexus.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

final class StatementFieldSetter implements IFieldSetter
{
	private final PreparedStatement statement;

	StatementFieldSetter(PreparedStatement statement)
	{
		this.statement = statement;
	}

	public void setString(int index, String value, int length) throws SQLException
	{
		statement.setString(index, value);
	}

	public void setVarchar(int index, String value, int length) throws SQLException
	{
		statement.setString(index, value);
	}

	public void setVarchar(int index, String value, int length, boolean hint) throws SQLException
	{
		statement.setString(index, value);
	}

	public void setInt(int index, int value) throws SQLException
	{
		statement.setInt(index, value);
	}

	public void setLong(int index, long value) throws SQLException
	{
		statement.setLong(index, value);
	}

	public void setByte(int index, byte value) throws SQLException
	{
		statement.setByte(index, value);
	}

	public void setBoolean(int index, boolean value) throws SQLException
	{
		statement.setBoolean(index, value);
	}

	public void setDateTime(int index, Date value, boolean hint) throws SQLException
	{
		if (value == null)
		{
			statement.setNull(index, Types.TIMESTAMP);
		}
		else
		{
			statement.setTimestamp(index, new Timestamp(value.getTime()));
		}
	}

	public void setNull(int index, int sqlType) throws SQLException
	{
		statement.setNull(index, sqlType);
	}
}
