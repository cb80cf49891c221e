/*
 * Tests the cursors of the dp_exportgamdatainternal__default helper against the private in-memory
 * store that GamStoreTest opens for each test. Each test seeds rows with put, then runs cursors
 * through CursorRunner, whose forEach copies every row into the one-element buffer arrays before
 * the row callback runs. Callbacks append strings to rows, so the assertions check both which rows
 * come back and their order. Cursors 12, 16, 17, 25 and 27 get a dynConstraints array, and their
 * IN lists are GXSimpleCollection values built by list.
 */
package genexus.security.api;

import com.genexus.GXSimpleCollection;
import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DpExportGamDataInternalTest extends GamStoreTest
{
	/**
	 * One entry per callback, in call order. JUnit Jupiter makes a new instance for each test
	 * method, so the list starts empty in every test.
	 */
	private final List<String> rows = new ArrayList<>();

	/**
	 * Wraps the varargs in the collection type that the dynamic cursors take for their IN lists;
	 * list() with no values gives an empty collection.
	 */
	private static <T> GXSimpleCollection<T> list( T... values )
	{
		GXSimpleCollection<T> list = new GXSimpleCollection<>();
		list.addAll(List.of(values));
		return list;
	}

	@Test
	void repositoryRoleAndListedApplications( ) throws SQLException
	{
		// Two repositories each hold a role whose name differs only in case from the other's, so
		// the role lookup in repository 7 must keep to that repository.
		put("INSERT INTO gam.Repository VALUES (?, ?, ?, ?)", 7, "rep-7", null, null);
		put("INSERT INTO gam.Repository VALUES (?, ?, ?, ?)", 8, "rep-8", null, null);
		put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", 7, 3L, "AbC-Role", null);
		put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", 8, 4L, "abc-role", null);
		// Applications 1 to 3 in repository 7, plus an app-1 with id 9 in repository 8, which the
		// list filter must not return.
		for (long app = 1; app <= 3; app++)
		{
			put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 7, app, "app-" + app, "1");
		}
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 8, 9L, "app-1", "1");
		// These buffers are shared by all three cursors; each run overwrites them row by row
		// before its callback reads them.
		String[] guid = {""};
		int[] repository = {0};
		long[] id = {0};
		try (CursorRunner runner = new CursorRunner(new dp_exportgamdatainternal__default()))
		{
			runner.forEach(0, null, new Object[] {"rep-7"}, new Object[] {guid, repository}, () -> rows.add(guid[0] + ":" + repository[0]));
			// The name is padded and in mixed case, and the test expects the stored name
			// "AbC-Role" with id 3 from repository 7, not the role of repository 8.
			runner.forEach(1, null, new Object[] {"  aBc-ROLE ", 7}, new Object[] {repository, guid, id},
					() -> rows.add(repository[0] + ":" + guid[0] + ":" + id[0]));
			// The list gives app-3 before app-1, yet the expected rows come in id order 1 then 3;
			// app-2 is unlisted and the app-1 of repository 8 is excluded.
			runner.forEach(12, new Object[] {"rep-7", list("app-3", "app-1"), 0, 0}, new Object[] {7}, new Object[] {repository, guid, id},
					() -> rows.add(repository[0] + ":" + guid[0] + ":" + id[0]));
		}
		assertEquals(List.of("rep-7:7", "7:AbC-Role:3", "7:app-1:1", "7:app-3:3"), rows);
	}

	@Test
	void menuOptionsOfEachMenuReadOfAnApplication( ) throws SQLException
	{
		put("INSERT INTO gam.AppMenu VALUES (?, ?, ?, ?)", 7, 1, 40000L, "menu");
		put("INSERT INTO gam.AppMenuOption VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 7, 1, 40000L, 1, "S", null, null, null, null);
		int[] repository = {0};
		long[] application = {0};
		long[] menu = {0};
		long[] option = {0};
		try (CursorRunner runner = new CursorRunner(new dp_exportgamdatainternal__default()))
		{
			// The inner cursor 17 runs inside the outer callback while cursor 16's result set is
			// still open, and it is keyed by the repository, application and menu that the outer
			// row just wrote into the buffers. The two cursors fill their buffers in different
			// orders, so each buf array follows its own cursor.
			runner.forEach(16, new Object[] {7L, list(1L), 0, 0}, new Object[] {7}, new Object[] {repository, application, menu},
					() -> runner.forEach(17, new Object[] {7L, list(1L), 0, 0, 0, 0L}, new Object[] {repository[0], application[0], menu[0]},
							new Object[] {application, menu, repository, option}, () -> rows.add(menu[0] + ":" + option[0])));
		}
		assertEquals(List.of("40000:1"), rows);
	}

	@Test
	void remoteSwitchLeavesOutTheRoleList( ) throws SQLException
	{
		for (long role = 1; role <= 3; role++)
		{
			put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", 7, role, "role-" + role, null);
		}
		int[] repository = {0};
		long[] role = {0};
		try (CursorRunner runner = new CursorRunner(new dp_exportgamdatainternal__default()))
		{
			// With the switch false, only roles 1 and 3 from the list come back.
			runner.forEach(25, new Object[] {7L, list(1L, 3L), false, 0, 0}, new Object[] {7}, new Object[] {repository, role},
					() -> rows.add("local " + role[0]));
			// With the switch true, the test expects the list to be ignored: all three roles come
			// back, in id order.
			runner.forEach(25, new Object[] {7L, list(1L, 3L), true, 0, 0}, new Object[] {7}, new Object[] {repository, role},
					() -> rows.add("remote " + role[0]));
		}
		assertEquals(List.of("local 1", "local 3", "remote 1", "remote 2", "remote 3"), rows);
	}

	@Test
	void countriesByListAndAnEmptyListMatchingNone( ) throws SQLException
	{
		put("INSERT INTO gam.Country VALUES (?)", "UY");
		put("INSERT INTO gam.Country VALUES (?)", "AR");
		String[] country = {""};
		try (CursorRunner runner = new CursorRunner(new dp_exportgamdatainternal__default()))
		{
			// The second value contains a quote, and the SQL must still run; it matches no
			// country, so only UY is collected.
			runner.forEach(27, new Object[] {"", list("UY", "O'X")}, new Object[0], new Object[] {country}, () -> rows.add(country[0]));
			// An empty list must match nothing: forEach returns zero and the callback never runs.
			assertEquals(0, runner.forEach(27, new Object[] {"", list()}, new Object[0], new Object[] {country}, () -> { }));
		}
		assertEquals(List.of("UY"), rows);
	}

	@Test
	void nullDefaultRoleReadAndFlagged( ) throws SQLException
	{
		put("INSERT INTO gam.Repository VALUES (?, ?, ?, ?)", 7, "rep-7", null, 5);
		String[] guid = {""};
		int[] repository = {0};
		// The buffers start with values opposite to the expected ones, so each assertion shows
		// that getResults really wrote its buffer.
		long[] defaultRole = {-1};
		boolean[] noDefaultRole = {false};
		long[] anonymousRole = {-1};
		boolean[] noAnonymousRole = {true};
		try (CursorRunner runner = new CursorRunner(new dp_exportgamdatainternal__default()))
		{
			runner.forEach(7, null, new Object[] {"rep-7"}, new Object[] {guid, repository, defaultRole, noDefaultRole, anonymousRole, noAnonymousRole}, () -> { });
		}
		// The null default role is read as 0 with its null flag set, while anonymous role 5 is
		// read with its flag cleared.
		assertEquals(0, defaultRole[0]);
		assertTrue(noDefaultRole[0]);
		assertEquals(5, anonymousRole[0]);
		assertFalse(noAnonymousRole[0]);
	}
}
