package genexus.security.api;

import com.genexus.db.CursorRunner;

import java.sql.SQLException;

/**
 * Example caller of the connection-keys helper: prints each key of the repository and connection
 * name given on the command line, in key order.
 */
public final class ShowConnectionKeys
{
	public static void main( String[] args ) throws SQLException
	{
		String[] name = {""};
		String[] repository = {""};
		String[] key = {""};
		try (CursorRunner runner = new CursorRunner(new repositoryconnectiongetkeys__default()))
		{
			runner.forEach(0, null, new Object[] {args[0], args[1]}, new Object[] {name, repository, key}, () -> System.out.println(key[0]));
		}
	}
}
