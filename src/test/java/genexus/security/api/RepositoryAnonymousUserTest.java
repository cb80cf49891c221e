/*
 * Checks that the repositoryanonymoususer__default helper inserts a user through update 2 with the
 * 32 values from user. The test then finds that user by GUID with cursor 1, and as a user of
 * repository 5 with cursor 0 once a UserRepository row links them. Afterwards it reads the stored
 * columns back directly to confirm which were kept null and which were set.
 */
package genexus.security.api;

import com.genexus.GXutil;
import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class RepositoryAnonymousUserTest extends GamStoreTest
{
	/**
	 * A fixed instant, so the stored creation date can be compared to the millisecond.
	 */
	static final Date CREATED = new Date(1_700_000_000_000L);

	/**
	 * The 32 values of the insert: first name, activation key, last password change, update date
	 * and update user NULL; last name, creation date and creation user set.
	 */
	static Object[] user( String guid, boolean device )
	{
		// The positions must match update 2's placeholders. device is the last value, which lets
		// RepositoryGetSessionLogsCountTest insert both device and non-device users.
		return new Object[] {guid, "ns", "local", "", "", "", true, null, false, "Anonymous", "N", false, false, true,
				true, null, false, false, false, true, null, false, false, CREATED, false, "creator", true, null, true, null,
				false, device};
	}

	@Test
	void insertedUserIsFoundByGuidAndAsTheRepositoryUserOnceLinked( ) throws SQLException
	{
		String[] guid = {""};
		int[] repository = {0};
		String[] name = {""};
		try (CursorRunner runner = new CursorRunner(new repositoryanonymoususer__default()))
		{
			assertEquals(1, runner.update(2, user("anon", false)));
			assertEquals(1, runner.forEach(1, null, new Object[] {"anon"}, new Object[] {guid}, () -> { }));
			assertEquals(0, runner.forEach(1, null, new Object[] {"nobody"}, new Object[] {guid}, () -> { }));
			// With no link yet, cursor 0 finds nothing for repository 5.
			assertEquals(0, runner.forEach(0, null, new Object[] {"anon", 5}, new Object[] {guid, repository, name}, () -> { }));
			put("INSERT INTO gam.UserRepository VALUES (?, ?, ?, ?)", "anon", 5, null, null);
			assertEquals(1, runner.forEach(0, null, new Object[] {"anon", 5}, new Object[] {guid, repository, name}, () -> { }));
		}
		assertEquals("anon", guid[0]);
		assertEquals(5, repository[0]);
		assertEquals("", name[0]);
		assertNull(read("SELECT UserFirstName FROM gam.[User] WHERE UserGUID = ?", "anon"));
		assertNull(read("SELECT UserUpdDate FROM gam.[User] WHERE UserGUID = ?", "anon"));
		assertEquals("Anonymous", read("SELECT UserLastName FROM gam.[User] WHERE UserGUID = ?", "anon"));
		assertEquals("creator", read("SELECT UserCreUser FROM gam.[User] WHERE UserGUID = ?", "anon"));
		// read returns a Timestamp, so the comparison goes through getTime.
		assertEquals(CREATED.getTime(), ((Timestamp) read("SELECT UserCreDate FROM gam.[User] WHERE UserGUID = ?", "anon")).getTime());
		assertEquals(true, read("SELECT UserIsAct FROM gam.[User] WHERE UserGUID = ?", "anon"));
		// The literal defaults: the empty date, as GXutil.nullDate() stands for it.
		assertEquals(GXutil.nullDate().getTime(), ((Timestamp) read("SELECT UserBirthday FROM gam.[User] WHERE UserGUID = ?", "anon")).getTime());
	}
}
