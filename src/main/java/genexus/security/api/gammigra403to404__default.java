/*
 * Holds the SQL and mappings for a migration on the "GAM" data store. It lists authentication
 * types and inserts property rows for them, looks for a role whose RoleExtId is
 * 'is_gam_administrator', sets that value on role 2 of repository 1, rewrites RoleExtId for role 2
 * of the other repositories, and writes '4.0.4' as GAMVersion. Cursor positions in getCursors are
 * the numbers the switches handle.
 */
package genexus.security.api;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.db.UpdateCursor;

import java.sql.SQLException;
import java.sql.Types;

final class gammigra403to404__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	public Cursor[] getCursors( )
	{
		return new Cursor[] {
			new ForEachCursor("P00K82", "SELECT [AutTypeName], [RepId], [AutTypeType] FROM gam.[AuthenticationType] WITH (NOLOCK) ORDER BY [RepId], [AutTypeName] ",false, 16, false, this,100,2,false ),
			new UpdateCursor("P00K83", "INSERT INTO gam.[AuthenticationTypeProp]([RepId], [AutTypeName], [AutTypePropId], [AutTypePropToken], [AutTypePropValue]) VALUES(?, ?, ?, ?, ?)", 16),
			new ForEachCursor("P00K84", "SELECT TOP 1 [RoleExtId], [RoleId], [RepId] FROM gam.[Role] WITH (NOLOCK) WHERE [RoleExtId] = 'is_gam_administrator' ORDER BY [RepId], [RoleId] ",false, 16, false, this,1,1,true ),
			new UpdateCursor("P00K85", "UPDATE gam.[Role] SET [RoleExtId]='is_gam_administrator'  WHERE [RepId] = 1 and [RoleId] = 2", 16),
			new ForEachCursor("P00K86", "SELECT [RoleId], [RepId], [RoleExtId] FROM gam.[Role] WITH (UPDLOCK) WHERE [RepId] > 1 and [RoleId] = 2 ORDER BY [RepId], [RoleId] ",true, 16, false, this,1,1,false ),
			new UpdateCursor("P00K87", "UPDATE gam.[Role] SET [RoleExtId]=?  WHERE [RepId] = ? AND [RoleId] = ?", 16),
			new UpdateCursor("P00K88", "UPDATE gam.[SysPar] SET [SysParVal]='4.0.4'  WHERE [SysParId] = 'GAMVersion'", 16),
			new UpdateCursor("P00K89", "INSERT INTO gam.[SysPar]([SysParId], [SysParVal]) VALUES(?, ?)", 16)
		};
	}

	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf )
			throws SQLException
	{
		switch ( cursor )
		{
			// Cursor 0 returns name, RepId as int and type, with no null flags.
			case 0 :
				((String[]) buf[0])[0] = rslt.getString(1, 60);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((String[]) buf[2])[0] = rslt.getString(3, 30);
				return;
			// Cursor 2 returns at most one row. RoleExtId comes first and can be null, so its flag
			// takes buf[1] and RoleId and RepId shift to buf[2] and buf[3].
			case 2 :
				((String[]) buf[0])[0] = rslt.getVarchar(1);
				((boolean[]) buf[1])[0] = rslt.wasNull();
				((long[]) buf[2])[0] = rslt.getLong(2);
				((int[]) buf[3])[0] = rslt.getInt(3);
				return;
			case 4 :
				((long[]) buf[0])[0] = rslt.getLong(1);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((String[]) buf[2])[0] = rslt.getVarchar(3);
				((boolean[]) buf[3])[0] = rslt.wasNull();
				return;
		}
	}

	public void setParameters( int cursor ,
			IFieldSetter stmt ,
			Object[] buf )
			throws SQLException
	{
		switch ( cursor )
		{
			// When buf[4] is true the property value is SQL NULL and buf[5] is not read.
			case 1 :
				stmt.setInt(1, ((Number) buf[0]).intValue());
				stmt.setString(2, (String)buf[1], 60);
				stmt.setString(3, (String)buf[2], 60);
				stmt.setString(4, (String)buf[3], 40);
				if ( (Boolean) buf[4] )
				{
					stmt.setNull( 5 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(5, (String)buf[5], 2048);
				}
				return;
			// RoleExtId is bound at width 100, not the 2048 used for property values, followed by
			// the key that cursor 4 returns as RepId in buf[1] and RoleId in buf[0].
			case 5 :
				if ( (Boolean) buf[0] )
				{
					stmt.setNull( 1 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(1, (String)buf[1], 100);
				}
				stmt.setInt(2, ((Number) buf[2]).intValue());
				stmt.setLong(3, ((Number) buf[3]).longValue());
				return;
			// Cursor 6 has its value fixed in the SQL and so has no case; only this insert binds
			// SysPar columns.
			case 7 :
				stmt.setString(1, (String)buf[0], 30);
				stmt.setString(2, (String)buf[1], 254);
				return;
		}
	}

	public String getDataStoreName( )
	{
		return "GAM";
	}

}
