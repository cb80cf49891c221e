/*
 * Checks the count of the dynamic cursor 0 of repositorygetsessionlogscount__default. filters
 * switches each condition on or off, and values holds the 19 placeholder values. CursorRunner
 * passes the filters to getDynamicStatement, places the flags it returns before the values, and
 * reads a single count. Sessions are seeded directly into gam.Session, and device users come from
 * the anonymous user helper.
 */
package genexus.security.api;

import com.genexus.GXutil;
import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RepositoryGetSessionLogsCountTest extends GamStoreTest
{
	private static final Date EMPTY = GXutil.nullDate();
	private final Date now = new Date();

	/** The 34 filter inputs, none set. */
	private static Object[] filters( )
	{
		// Unset means the type's empty value: "" for strings, EMPTY for dates, 0 for numbers, and
		// false for the two switches at 14 and 25.
		Object[] filters = new Object[34];
		Arrays.fill(filters, "");
		for (int date : new int[] {3, 4, 7, 8, 11, 12, 18, 21, 23, 27, 28, 29, 31})
		{
			filters[date] = EMPTY;
		}
		for (int number : new int[] {6, 9, 20, 22, 26, 33})
		{
			filters[number] = 0;
		}
		filters[14] = false;
		filters[25] = false;
		return filters;
	}

	/** The 19 placeholder values for repository 1, the token checks taking the present time. */
	private Object[] values( )
	{
		return new Object[] {1, "", "", "", EMPTY, EMPTY, "", 0, EMPTY, EMPTY, 0L, EMPTY, EMPTY, "", "", now, now, now, now};
	}

	private int count( Object[] filters, Object[] values ) throws SQLException
	{
		// Starts at -1, so a cursor that returns no row is visible in the result.
		int[] count = {-1};
		try (CursorRunner runner = new CursorRunner(new repositorygetsessionlogscount__default()))
		{
			runner.forEach(0, filters, values, new Object[] {count}, () -> { });
		}
		return count[0];
	}

	private void session( int repository, String user, String status, int type, String authType, long application,
			Date logDate, int timeout, Date lastAccess ) throws SQLException
	{
		put("INSERT INTO gam.Session VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", repository, user, user + "@login",
				authType, now, status, type, EMPTY, application, logDate, timeout, lastAccess, EMPTY, "", EMPTY, "");
	}

	private void session( int repository, String user, String status ) throws SQLException
	{
		session(repository, user, status, 1, "local", 10, now, 0, now);
	}

	@Test
	void countUnderTwoFilters( ) throws SQLException
	{
		session(1, "u1", "A");
		session(1, "u1", "C");
		session(1, "u2", "A");
		session(2, "u1", "A");
		Object[] filters = filters();
		Object[] values = values();
		// The filter turns on the user condition and the value supplies its placeholder. Of the
		// four sessions, only u1 with status A in repository 1 matches.
		filters[0] = values[1] = "u1";
		filters[5] = values[6] = "A";
		assertEquals(1, count(filters, values));
	}

	@Test
	void placeholdersCloseUpOverLeftOutFilters( ) throws SQLException
	{
		session(1, "u1", "A", 1, "google", 20, now, 0, now);
		session(1, "u2", "A", 1, "google", 20, now, 0, now);
		session(1, "u1", "A", 1, "google", 30, now, 0, now);
		session(1, "u1", "A", 1, "local", 20, now, 0, now);
		Object[] filters = filters();
		Object[] values = values();
		// values[1] is set but filter 0 is not, and the expected count of 2 includes u2, so the
		// unused value is not applied as a filter.
		values[1] = "u1";
		filters[2] = values[3] = "google";
		filters[9] = values[10] = 20L;
		assertEquals(2, count(filters, values));
	}

	@Test
	void deviceAndLogDateSwitches( ) throws SQLException
	{
		// Users inserted with device true and false, for the device switch to look up.
		try (CursorRunner users = new CursorRunner(new repositoryanonymoususer__default()))
		{
			users.update(2, RepositoryAnonymousUserTest.user("device", true));
			users.update(2, RepositoryAnonymousUserTest.user("person", false));
		}
		session(1, "u1", "A", 1, "local", 10, EMPTY, 0, now);
		session(1, "u2", "A", 1, "local", 10, now, 0, now);
		session(1, "u3", "A", 1, "local", 10, now, 0, now);
		session(1, "device", "A", 3, "local", 10, now, 0, now);
		session(1, "person", "A", 3, "local", 10, EMPTY, 0, now);
		Object[] values = values();
		values[13] = values[14] = "u1";
		Object[] filters = filters();
		// Filter 13 at T gives 2 of the five sessions and at F gives 3; filter 10 at F gives 2 and
		// at T gives 3.
		filters[13] = "T";
		assertEquals(2, count(filters, values));
		filters[13] = "F";
		assertEquals(3, count(filters, values));
		filters = filters();
		filters[10] = "F";
		assertEquals(2, count(filters, values));
		filters[10] = "T";
		assertEquals(3, count(filters, values));
	}

	@Test
	void tokenTimeoutCountsMinutesAfterTheLastAccessAndZeroNeverExpires( ) throws SQLException
	{
		long minute = 60_000L;
		// never has timeout 0 and was last accessed 120 minutes ago. expired has a 20-minute
		// timeout and was last accessed 30 minutes ago. active has a 20-minute timeout and was
		// last accessed 5 minutes ago.
		session(1, "never", "A", 1, "local", 10, now, 0, new Date(now.getTime() - 120 * minute));
		session(1, "expired", "A", 1, "local", 10, now, 20, new Date(now.getTime() - 30 * minute));
		session(1, "active", "A", 1, "local", 10, now, 20, new Date(now.getTime() - 5 * minute));
		Object[] filters = filters();
		assertEquals(3, count(filters, values()));
		// With the token check on, only expired is dropped (30 > 20). Zero is treated as no
		// timeout, so never still counts.
		filters[14] = true;
		assertEquals(2, count(filters, values()));
	}
}
