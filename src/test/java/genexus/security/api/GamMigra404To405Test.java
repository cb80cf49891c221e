/*
 * Drives the gammigra404to405__default cursors. The version goes through update-else-insert, then
 * each application gets its AccountActivationObject property set to activate, either by updating
 * an existing one or by inserting one. Administrator roles are then marked, the versions of
 * applications carrying gam-app are changed through cursors 12 and 15, and a menu is read through
 * cursor 17.
 */
package genexus.security.api;

import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GamMigra404To405Test extends GamStoreTest
{
	@Test
	void versionActivationPropertyAdministratorRoleApplicationsAndMenu( ) throws SQLException
	{
		// Applications 10 and 20 carry gam-app and application 21 does not, so only the first two
		// versions change.
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 1, 10, "gam-app", "1.0");
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 2, 20, "gam-app", "1.0");
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 2, 21, "other", "1.0");
		put("INSERT INTO gam.ApplicationProp VALUES (?, ?, ?, ?, ?)", 1, 10, "AccountActivationObject", "*", "old");
		// Role 2 is already an administrator in repository 1 but not in repository 2.
		put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", 1, 2, "role", "is_gam_administrator");
		put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", 2, 2, "role", null);
		put("INSERT INTO gam.AppMenu VALUES (?, ?, ?, ?)", 1, 10, 5, "8d9934db-05db-4d64-adba-5e0466gam002");
		put("INSERT INTO gam.AppMenu VALUES (?, ?, ?, ?)", 1, 10, 6, "other");
		long[] application = {0};
		int[] repository = {0};
		String[] token = {""};
		String[] property = {""};
		String[] value = {""};
		boolean[] noValue = {false};
		String[] externalId = {""};
		boolean[] noExternalId = {false};
		long[] role = {0};
		String[] guid = {""};
		String[] version = {""};
		long[] menu = {0};
		try (CursorRunner runner = new CursorRunner(new gammigra404to405__default()))
		{
			// No SysPar row was seeded, so update 0 changes nothing and the insert runs.
			if (runner.update(0, new Object[] {"4.0.5"}) == 0)
			{
				runner.update(1, new Object[] {"GAMVersion", "4.0.5"});
			}
			runner.forEach(2, null, new Object[0], new Object[] {application, repository}, () ->
			{
				// key keeps the outer row's values, because cursor 3 rewrites the repository and
				// application buffers before the update or insert.
				Object[] key = {repository[0], application[0]};
				if (runner.forEach(3, null, key, new Object[] {repository, application, token, property, value, noValue}, () -> { }) == 1)
				{
					runner.update(4, new Object[] {false, "activate", repository[0], application[0], property[0], token[0]});
				}
				else
				{
					runner.update(6, new Object[] {key[0], key[1], "AccountActivationObject", "*", false, "activate"});
				}
			});
			// Only repository 1's role has the external id so far, so cursor 7 returns one row.
			assertEquals(1, runner.forEach(7, null, new Object[0], new Object[] {externalId, noExternalId, role, repository}, () -> { }));
			runner.forEach(9, null, new Object[0], new Object[] {role, repository, externalId, noExternalId},
					() -> runner.update(10, new Object[] {false, "is_gam_administrator", repository[0], role[0]}));
			Object[] app = {guid, repository, application, version};
			assertEquals(1, runner.forEach(12, null, new Object[] {"gam-app"}, app,
					() -> runner.update(13, new Object[] {"2.0", repository[0], application[0]})));
			// The buffer still holds the version read before update 13 ran; updates do not refresh
			// buffers.
			assertEquals("1.0", version[0]);
			// Each row appends "+" to the version it read, so application 10, already at 2.0,
			// becomes 2.0+ and application 20 becomes 1.0+.
			assertEquals(2, runner.forEach(15, null, new Object[] {"gam-app"}, app,
					() -> runner.update(16, new Object[] {version[0] + "+", repository[0], application[0]})));
			// The menu buffer keeps the id from the last row read; the test expects 5, not the 6
			// of the other menu of application 10.
			runner.forEach(17, null, new Object[] {1, 10}, new Object[] {guid, application, repository, menu}, () -> { });
		}
		assertEquals("4.0.5", read("SELECT SysParVal FROM gam.SysPar WHERE SysParId = ?", "GAMVersion"));
		assertEquals(3L, read("SELECT COUNT(*) FROM gam.ApplicationProp WHERE AppPropId = ? AND AppPropValue = ?", "AccountActivationObject", "activate"));
		assertEquals(2L, read("SELECT COUNT(*) FROM gam.Role WHERE RoleId = ? AND RoleExtId = ?", 2, "is_gam_administrator"));
		assertEquals("2.0+", read("SELECT AppVer FROM gam.Application WHERE AppId = ?", 10));
		assertEquals("1.0+", read("SELECT AppVer FROM gam.Application WHERE AppId = ?", 20));
		assertEquals("1.0", read("SELECT AppVer FROM gam.Application WHERE AppId = ?", 21));
		assertEquals(5, menu[0]);
	}
}
