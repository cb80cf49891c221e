// Stand-in for the runtime that the data store helpers were written for: the part that runs a
// helper's cursors on the database of its data store, binds their values and hands rows back.
package com.genexus.db;

import com.genexus.ModelContext;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public final class CursorRunner implements AutoCloseable
{
	/** What the caller does with each row, once it stands in its buffers. */
	public interface Row
	{
		void next() throws SQLException;
	}

	private final ILocalDataStoreHelper helper;
	private final Cursor[] cursors;
	private final Connection connection;

	/** Opens a connection to the data store that the helper names. */
	public CursorRunner(ILocalDataStoreHelper helper) throws SQLException
	{
		this.helper = helper;
		this.cursors = helper.getCursors();
		this.connection = DriverManager.getConnection(url(helper.getDataStoreName()));
	}

	/**
	 * The JDBC URL of a data store: the system property of its name, else the entry of that name
	 * in datastores.properties.
	 */
	public static String url(String dataStore)
	{
		String url = System.getProperty(dataStore);
		if (url != null)
		{
			return url;
		}
		Properties settings = new Properties();
		try (InputStream in = CursorRunner.class.getResourceAsStream("/datastores.properties"))
		{
			settings.load(in);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("datastores.properties can't be read", e);
		}
		return settings.getProperty(dataStore);
	}

	/**
	 * Runs a cursor that selects rows, copying each row into buf through getResults and calling
	 * eachRow after it. dynConstraints are the filter inputs of a cursor whose SQL is built by
	 * getDynamicStatement, or null; values are the values of its placeholders. Returns the rows.
	 */
	public int forEach(int cursor, Object[] dynConstraints, Object[] values, Object[] buf, Row eachRow) throws SQLException
	{
		int count = 0;
		try (PreparedStatement statement = prepare(cursor, dynConstraints, values);
				ResultSet rows = statement.executeQuery())
		{
			IFieldGetter getter = new ResultSetFieldGetter(rows);
			while (rows.next())
			{
				helper.getResults(cursor, getter, buf);
				count++;
				eachRow.next();
			}
		}
		return count;
	}

	/** Runs a cursor that inserts or updates rows, and returns how many rows it changed. */
	public int update(int cursor, Object[] values) throws SQLException
	{
		try (PreparedStatement statement = prepare(cursor, null, values))
		{
			return statement.executeUpdate();
		}
	}

	private PreparedStatement prepare(int cursor, Object[] dynConstraints, Object[] values) throws SQLException
	{
		String sql = cursors[cursor].getSQL();
		Object[] parms = values;
		Object[] dynamic = dynConstraints == null ? null
				: helper.getDynamicStatement(cursor, new ModelContext(), 0, null, dynConstraints);
		if (dynamic != null)
		{
			sql = (String) dynamic[0];
			byte[] flags = dynamic[1] == null ? new byte[0] : (byte[]) dynamic[1];
			parms = new Object[flags.length + values.length];
			for (int i = 0; i < flags.length; i++)
			{
				parms[i] = flags[i];
			}
			System.arraycopy(values, 0, parms, flags.length, values.length);
		}
		PreparedStatement statement = connection.prepareStatement(forH2(sql));
		helper.setParameters(cursor, new StatementFieldSetter(statement), parms);
		return statement;
	}

	/** H2 does not take the style argument of CONVERT: style 112 (yyyymmdd) becomes a literal. */
	static String forH2(String sql)
	{
		return sql.replaceAll("(?i)convert\\(\\s*DATETIME\\s*,\\s*'(\\d{4})(\\d{2})(\\d{2})'\\s*,\\s*112\\s*\\)", "TIMESTAMP '$1-$2-$3 00:00:00'");
	}

	public void close() throws SQLException
	{
		connection.close();
	}
}
