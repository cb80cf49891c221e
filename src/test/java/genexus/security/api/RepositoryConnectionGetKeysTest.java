/*
 * Checks that cursor 0 of repositoryconnectiongetkeys__default returns only the keys stored for
 * the given repository and connection name, ordered by key.
 */
package genexus.security.api;

import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RepositoryConnectionGetKeysTest extends GamStoreTest
{
	@Test
	void keysOfOneRepositoryAndNameInKeyOrder( ) throws SQLException
	{
		// Seeded out of key order, with one row under another name and one under another
		// repository, both of which must be left out.
		for (String[] row : new String[][] {{"rep1", "main", "k2"}, {"rep1", "main", "k1"}, {"rep1", "other", "k3"}, {"rep2", "main", "k4"}})
		{
			put("INSERT INTO gam.SysConnectionConfig VALUES (?, ?, ?)", (Object[]) row);
		}
		String[] name = {""};
		String[] repository = {""};
		String[] key = {""};
		List<String> keys = new ArrayList<>();
		try (CursorRunner runner = new CursorRunner(new repositoryconnectiongetkeys__default()))
		{
			runner.forEach(0, null, new Object[] {"rep1", "main"}, new Object[] {name, repository, key},
					() -> keys.add(repository[0] + "/" + name[0] + "/" + key[0]));
		}
		assertEquals(List.of("rep1/main/k1", "rep1/main/k2"), keys);
	}
}
