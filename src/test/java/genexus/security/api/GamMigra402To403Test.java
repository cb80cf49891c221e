/*
 * Drives the gammigra402to403__default cursors in the order the test calls them. First, each menu
 * option row from cursor 0 has its program and parameters written back through update 1. Next,
 * each application from cursor 2 either updates its HomeObject property to Home, when cursor 3
 * finds exactly one, or inserts one with token "*". Last, GAMVersion is updated, or inserted if no
 * row changed. Updates run inside the callbacks of open cursors on the same connection.
 */
package genexus.security.api;

import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class GamMigra402To403Test extends GamStoreTest
{
	/**
	 * Applications 10 and 20 both carry this GUID; application 21 has a different one, and the
	 * test expects it to get no property.
	 */
	private static final String APPLICATION = "8d9934db-05db-4d64-adba-5e0466c3a56f";

	@Test
	void menuOptionsHomeObjectAndVersion( ) throws SQLException
	{
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 1, 10, APPLICATION, "1");
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 2, 20, APPLICATION, "1");
		put("INSERT INTO gam.Application VALUES (?, ?, ?, ?)", 2, 21, "other", "1");
		// Application 20 already has HomeObject set to "old", so it takes the update branch;
		// application 10 has none, so it takes the insert.
		put("INSERT INTO gam.ApplicationProp VALUES (?, ?, ?, ?, ?)", 2, 20, "HomeObject", "*", "old");
		put("INSERT INTO gam.AppPermission VALUES (?, ?, ?, ?, ?)", 1, 10, "prm", "HomePgm", "a=1");
		// Option 1 (type S) refers to permission prm, which exists; option 2 refers to "gone",
		// which doesn't exist; option 3 is of type M.
		put("INSERT INTO gam.AppMenuOption VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 1, 10, 1, 1, "S", 10, "prm", null, null);
		put("INSERT INTO gam.AppMenuOption VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 1, 10, 1, 2, "S", 10, "gone", "kept", null);
		put("INSERT INTO gam.AppMenuOption VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 1, 10, 1, 3, "M", 10, "prm", "menu", null);
		int[] repository = {0};
		long[] relatedApplication = {0};
		boolean[] noRelatedApplication = {true};
		String[] relatedPermission = {""};
		boolean[] noRelatedPermission = {true};
		String[] type = {""};
		String[] program = {""};
		boolean[] noProgram = {false};
		String[] resource = {""};
		boolean[] noResource = {false};
		String[] relatedParameters = {""};
		boolean[] noRelatedParameters = {false};
		String[] programParameters = {""};
		boolean[] noProgramParameters = {false};
		long[] application = {0};
		long[] menu = {0};
		long[] option = {0};
		String[] guid = {""};
		String[] token = {""};
		String[] property = {""};
		String[] value = {""};
		boolean[] noValue = {false};
		try (CursorRunner runner = new CursorRunner(new gammigra402to403__default()))
		{
			// Update 1 keys on repository, application, menu and option from the row just read.
			// The program and parameters it writes come with their null flags, so option 2, whose
			// permission is missing, has its resource "kept" replaced by null.
			runner.forEach(0, null, new Object[0], new Object[] {repository, relatedApplication, noRelatedApplication, relatedPermission,
					noRelatedPermission, type, program, noProgram, resource, noResource, relatedParameters, noRelatedParameters,
					programParameters, noProgramParameters, application, menu, option},
					() -> runner.update(1, new Object[] {noProgram[0], program[0], noProgramParameters[0], programParameters[0],
							repository[0], application[0], menu[0], option[0]}));
			runner.forEach(2, null, new Object[0], new Object[] {application, repository, guid}, () ->
			{
				// key keeps the outer row's repository and application, because cursor 3 rewrites
				// those same buffers with its own row before the update or insert uses them.
				Object[] key = {repository[0], application[0]};
				// Exactly one existing property row means update it, addressed by the property and
				// token read back. Any other count inserts a new HomeObject row.
				if (runner.forEach(3, null, key, new Object[] {repository, application, token, property, value, noValue}, () -> { }) == 1)
				{
					runner.update(4, new Object[] {false, "Home", repository[0], application[0], property[0], token[0]});
				}
				else
				{
					runner.update(6, new Object[] {key[0], key[1], "HomeObject", "*", false, "Home"});
				}
			});
			// update returns the number of changed rows; no SysPar row was seeded, so it returns 0
			// and the insert runs.
			if (runner.update(7, new Object[0]) == 0)
			{
				runner.update(8, new Object[] {"GAMVersion", "4.0.3"});
			}
		}
		assertEquals("HomePgm", read("SELECT AppMnuOptResource FROM gam.AppMenuOption WHERE AppMnuOptId = ?", 1));
		assertEquals("a=1", read("SELECT AppMnuOptRelPrmPar FROM gam.AppMenuOption WHERE AppMnuOptId = ?", 1));
		assertNull(read("SELECT AppMnuOptResource FROM gam.AppMenuOption WHERE AppMnuOptId = ?", 2));
		assertEquals("menu", read("SELECT AppMnuOptResource FROM gam.AppMenuOption WHERE AppMnuOptId = ?", 3));
		// Two rows: application 10 through the insert, application 20 through the update.
		assertEquals(2L, read("SELECT COUNT(*) FROM gam.ApplicationProp WHERE AppPropId = ? AND AppPropValue = ?", "HomeObject", "Home"));
		assertNull(read("SELECT AppPropValue FROM gam.ApplicationProp WHERE AppId = ?", 21));
		assertEquals("4.0.3", read("SELECT SysParVal FROM gam.SysPar WHERE SysParId = ?", "GAMVersion"));
	}
}
