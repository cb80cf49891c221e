package genexus.security.api;

import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The caller's side of a test: a private in-memory GAM store, made from gam.sql by the shipped data
 * store setting with its file turned into memory, the rows put in it first and the values read
 * back from it.
 */
abstract class GamStoreTest
{
	private static int stores;
	private Connection connection;

	@BeforeEach
	void openStore( ) throws SQLException
	{
		System.clearProperty("GAM");
		String url = CursorRunner.url("GAM").replace("jdbc:h2:./gam", "jdbc:h2:mem:gam" + ++stores);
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
