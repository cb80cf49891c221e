/*
 * Checks cursor 0 of repositorygetenabledauthenticationtypes__default, keyed by repository, type
 * name and language, including how it reads a null description.
 */
package genexus.security.api;

import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RepositoryGetEnabledAuthenticationTypesTest extends GamStoreTest
{
	@Test
	void descriptionInALanguageAndANullOneFlagged( ) throws SQLException
	{
		// The same type appears in two languages and in two repositories, so the key must use all
		// three values to select exactly one row.
		put("INSERT INTO gam.AuthenticationTypeLng VALUES (?, ?, ?, ?)", 1, "local", "eng", "Local users");
		put("INSERT INTO gam.AuthenticationTypeLng VALUES (?, ?, ?, ?)", 1, "local", "spa", "Usuarios locales");
		put("INSERT INTO gam.AuthenticationTypeLng VALUES (?, ?, ?, ?)", 2, "local", "eng", "Other repository");
		put("INSERT INTO gam.AuthenticationTypeLng VALUES (?, ?, ?, ?)", 1, "google", "eng", null);
		String[] language = {""};
		String[] type = {""};
		int[] repository = {0};
		String[] description = {""};
		boolean[] noDescription = {true};
		// One buffer array is shared, and noDescription starts true, so the first assertFalse
		// shows that the flag was written.
		Object[] buf = {language, type, repository, description, noDescription};
		try (CursorRunner runner = new CursorRunner(new repositorygetenabledauthenticationtypes__default()))
		{
			assertEquals(1, runner.forEach(0, null, new Object[] {1, "local", "eng"}, buf, () -> { }));
			assertEquals("Local users", description[0]);
			assertFalse(noDescription[0]);
			// The null description overwrites the earlier buffer values with "" and sets the flag.
			assertEquals(1, runner.forEach(0, null, new Object[] {1, "google", "eng"}, buf, () -> { }));
			assertEquals("", description[0]);
			assertTrue(noDescription[0]);
		}
	}
}
