/*
 * Drives the gammigra403to404__default cursors in order. Cursor 0 reads each authentication type,
 * and update 1 inserts a Scope property for it. Update 3 then lets cursor 2 find an administrator
 * role. Each row of cursor 4 has its external id set to is_gam_administrator. Finally the version
 * goes through update-else-insert.
 */
package genexus.security.api;

import com.genexus.db.CursorRunner;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class GamMigra403To404Test extends GamStoreTest
{
	@Test
	void authenticationTypePropertiesAdministratorRoleAndVersion( ) throws SQLException
	{
		put("INSERT INTO gam.AuthenticationType VALUES (?, ?, ?, ?)", 1, "local", "f", "GAMLocal");
		put("INSERT INTO gam.AuthenticationType VALUES (?, ?, ?, ?)", 2, "google", "f", "Google");
		// Roles 2 and 3 exist in three repositories; the test expects only role 2 to be marked in
		// each of them.
		for (int repository = 1; repository <= 3; repository++)
		{
			put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", repository, 2, "role", null);
			put("INSERT INTO gam.Role VALUES (?, ?, ?, ?)", repository, 3, "other", null);
		}
		// A version row already exists, so update 6 changes one row and the insert at 271 is
		// skipped.
		put("INSERT INTO gam.SysPar VALUES (?, ?)", "GAMVersion", "4.0.3");
		String[] name = {""};
		int[] repository = {0};
		String[] type = {""};
		String[] externalId = {""};
		boolean[] noExternalId = {false};
		long[] role = {0};
		try (CursorRunner runner = new CursorRunner(new gammigra403to404__default()))
		{
			runner.forEach(0, null, new Object[0], new Object[] {name, repository, type},
					() -> runner.update(1, new Object[] {repository[0], name[0], "Scope", "*", type[0].equals("Google"), "openid"}));
			// One buffer array serves both runs of cursor 2, which returns 0 rows before update 3
			// and 1 row after it.
			Object[] administrator = {externalId, noExternalId, role, repository};
			assertEquals(0, runner.forEach(2, null, new Object[0], administrator, () -> { }));
			runner.update(3, new Object[0]);
			assertEquals(1, runner.forEach(2, null, new Object[0], administrator, () -> { }));
			// Each role row from cursor 4 is updated by repository and role while cursor 4 is
			// still open. The test expects three rows for role 2 and none for role 3.
			runner.forEach(4, null, new Object[0], new Object[] {role, repository, externalId, noExternalId},
					() -> runner.update(5, new Object[] {false, "is_gam_administrator", repository[0], role[0]}));
			if (runner.update(6, new Object[0]) == 0)
			{
				runner.update(7, new Object[] {"GAMVersion", "4.0.4"});
			}
		}
		assertEquals("openid", read("SELECT AutTypePropValue FROM gam.AuthenticationTypeProp WHERE RepId = ? AND AutTypeName = ?", 1, "local"));
		assertNull(read("SELECT AutTypePropValue FROM gam.AuthenticationTypeProp WHERE RepId = ? AND AutTypeName = ?", 2, "google"));
		assertEquals(3L, read("SELECT COUNT(*) FROM gam.Role WHERE RoleId = ? AND RoleExtId = ?", 2, "is_gam_administrator"));
		assertEquals(0L, read("SELECT COUNT(*) FROM gam.Role WHERE RoleId = ? AND RoleExtId IS NOT NULL", 3));
		assertEquals("4.0.4", read("SELECT SysParVal FROM gam.SysPar WHERE SysParId = ?", "GAMVersion"));
	}
}
