package genexus.security.api;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The caller's side of a test: a private in-memory GAM store, made from gam.sql through the data
 * store's setting, the rows put in it first and the values read back from it.
 */
abstract class GamStoreTest
{
	private static int stores;
	private Connection connection;

	@BeforeEach
	void openStore( ) throws SQLException
	{
		String url = "jdbc:h2:mem:gam" + ++stores + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;"
				+ "CASE_INSENSITIVE_IDENTIFIERS=TRUE;INIT=RUNSCRIPT FROM 'classpath:gam.sql'";
		System.setProperty("GAM", url);
		connection = DriverManager.getConnection(url);
	}

	@AfterEach
	void closeStore( ) throws SQLException
	{
		connection.close();
	}

	void put( String sql, Object... values ) throws SQLException
	{
		try (PreparedStatement statement = prepare(sql, values))
		{
			statement.executeUpdate();
		}
	}

	/** The first column of the first row, or null where there is none. */
	Object read( String sql, Object... values ) throws SQLException
	{
		try (PreparedStatement statement = prepare(sql, values); ResultSet rows = statement.executeQuery())
		{
			return rows.next() ? rows.getObject(1) : null;
		}
	}

	private PreparedStatement prepare( String sql, Object[] values ) throws SQLException
	{
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
		{
			statement.setObject(i + 1, values[i]);
		}
		return statement;
	}
}
