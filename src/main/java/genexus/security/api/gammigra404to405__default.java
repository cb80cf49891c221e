/*
 * Holds the SQL and mappings for a migration on the "GAM" data store. It writes a GAMVersion value
 * passed as a parameter and reads, updates or inserts each application's AccountActivationObject
 * property. It also sets RoleExtId on role 2 across repositories, updates AppVer for applications
 * found by a GUID parameter, and checks one application for a menu with a fixed GUID. Because the
 * version is bound rather than written into the SQL, cursor 0 works for any version string.
 * Indices run from 0 to 17, and the switch cases use them; statements with identical text, such as
 * 4 and 5, 10 and 11, or 13 and 14, also bind identically.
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

final class gammigra404to405__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	public Cursor[] getCursors( )
	{
		// UPDLOCK on cursors 3, 9, 12 and 15 takes update locks on the rows read, ahead of the
		// UPDATEs on the same keys. NOLOCK reads take no shared locks.
		return new Cursor[] {
			new UpdateCursor("P00OZ2", "UPDATE gam.[SysPar] SET [SysParVal]=?  WHERE [SysParId] = 'GAMVersion'", 16),
			new UpdateCursor("P00OZ3", "INSERT INTO gam.[SysPar]([SysParId], [SysParVal]) VALUES(?, ?)", 16),
			new ForEachCursor("P00OZ4", "SELECT [AppId], [RepId] FROM gam.[Application] WITH (NOLOCK) ORDER BY [RepId], [AppId] ",false, 16, false, this,100,2,false ),
			new ForEachCursor("P00OZ5", "SELECT TOP 1 [RepId], [AppId], [AppPropToken], [AppPropId], [AppPropValue] FROM gam.[ApplicationProp] WITH (UPDLOCK) WHERE [RepId] = ? and [AppId] = ? and [AppPropId] = 'AccountActivationObject' and [AppPropToken] = '*' ORDER BY [RepId], [AppId], [AppPropId], [AppPropToken] ",true, 16, false, this,1,2,true ),
			new UpdateCursor("P00OZ6", "UPDATE gam.[ApplicationProp] SET [AppPropValue]=?  WHERE [RepId] = ? AND [AppId] = ? AND [AppPropId] = ? AND [AppPropToken] = ?", 16),
			new UpdateCursor("P00OZ7", "UPDATE gam.[ApplicationProp] SET [AppPropValue]=?  WHERE [RepId] = ? AND [AppId] = ? AND [AppPropId] = ? AND [AppPropToken] = ?", 16),
			new UpdateCursor("P00OZ8", "INSERT INTO gam.[ApplicationProp]([RepId], [AppId], [AppPropId], [AppPropToken], [AppPropValue]) VALUES(?, ?, ?, ?, ?)", 16),
			new ForEachCursor("P00OZ9", "SELECT TOP 1 [RoleExtId], [RoleId], [RepId] FROM gam.[Role] WITH (NOLOCK) WHERE [RoleExtId] = 'is_gam_administrator' ORDER BY [RepId], [RoleId] ",false, 16, false, this,1,1,true ),
			new UpdateCursor("P00OZ10", "UPDATE gam.[Role] SET [RoleExtId]='is_gam_administrator'  WHERE [RepId] = 1 and [RoleId] = 2", 16),
			new ForEachCursor("P00OZ11", "SELECT [RoleId], [RepId], [RoleExtId] FROM gam.[Role] WITH (UPDLOCK) WHERE [RepId] > 1 and [RoleId] = 2 ORDER BY [RepId], [RoleId] ",true, 16, false, this,1,1,false ),
			new UpdateCursor("P00OZ12", "UPDATE gam.[Role] SET [RoleExtId]=?  WHERE [RepId] = ? AND [RoleId] = ?", 16),
			new UpdateCursor("P00OZ13", "UPDATE gam.[Role] SET [RoleExtId]=?  WHERE [RepId] = ? AND [RoleId] = ?", 16),
			new ForEachCursor("P00OZ14", "SELECT TOP 1 [AppGUID], [RepId], [AppId], [AppVer] FROM gam.[Application] WITH (UPDLOCK) WHERE [AppGUID] = ? ORDER BY [RepId], [AppId] ",true, 16, false, this,1,2,true ),
			new UpdateCursor("P00OZ15", "UPDATE gam.[Application] SET [AppVer]=?  WHERE [RepId] = ? AND [AppId] = ?", 16),
			new UpdateCursor("P00OZ16", "UPDATE gam.[Application] SET [AppVer]=?  WHERE [RepId] = ? AND [AppId] = ?", 16),
			new ForEachCursor("P00OZ17", "SELECT [AppGUID], [RepId], [AppId], [AppVer] FROM gam.[Application] WITH (UPDLOCK) WHERE [AppGUID] = ? ORDER BY [RepId], [AppId] ",true, 16, false, this,1,2,false ),
			new UpdateCursor("P00OZ18", "UPDATE gam.[Application] SET [AppVer]=?  WHERE [RepId] = ? AND [AppId] = ?", 16),
			new ForEachCursor("P00OZ19", "SELECT TOP 1 [AppMnuGUID], [AppId], [RepId], [AppMnuId] FROM gam.[AppMenu] WITH (NOLOCK) WHERE [RepId] = ? and [AppId] = ? and [AppMnuGUID] = '8d9934db-05db-4d64-adba-5e0466gam002' ORDER BY [RepId], [AppId], [AppMnuGUID] ",false, 16, false, this,1,0,true )
		};
	}

	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf )
			throws SQLException
	{
		switch ( cursor )
		{
			// Cursor 2 lists every application, with AppId as long in buf[0] and RepId as int in
			// buf[1].
			case 2 :
				((long[]) buf[0])[0] = rslt.getLong(1);
				((int[]) buf[1])[0] = rslt.getInt(2);
				return;
			// Cursor 3 returns at most one property row. Only the value can be null, and its flag
			// goes in buf[5].
			case 3 :
				((int[]) buf[0])[0] = rslt.getInt(1);
				((long[]) buf[1])[0] = rslt.getLong(2);
				((String[]) buf[2])[0] = rslt.getString(3, 40);
				((String[]) buf[3])[0] = rslt.getString(4, 60);
				((String[]) buf[4])[0] = rslt.getVarchar(5);
				((boolean[]) buf[5])[0] = rslt.wasNull();
				return;
			// In cursor 7 the nullable RoleExtId comes first, so its flag takes buf[1] and RoleId
			// and RepId move to buf[2] and buf[3]. Cursor 9 reads RoleExtId last, into buf[2] with
			// its flag in buf[3].
			case 7 :
				((String[]) buf[0])[0] = rslt.getVarchar(1);
				((boolean[]) buf[1])[0] = rslt.wasNull();
				((long[]) buf[2])[0] = rslt.getLong(2);
				((int[]) buf[3])[0] = rslt.getInt(3);
				return;
			case 9 :
				((long[]) buf[0])[0] = rslt.getLong(1);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((String[]) buf[2])[0] = rslt.getVarchar(3);
				((boolean[]) buf[3])[0] = rslt.wasNull();
				return;
			// Cursors 12 and 15 differ only in TOP 1. Both return AppGUID, RepId as int, AppId as
			// long and AppVer at width 60, with no null flags.
			case 12 :
				((String[]) buf[0])[0] = rslt.getString(1, 40);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((long[]) buf[2])[0] = rslt.getLong(3);
				((String[]) buf[3])[0] = rslt.getString(4, 60);
				return;
			case 15 :
				((String[]) buf[0])[0] = rslt.getString(1, 40);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((long[]) buf[2])[0] = rslt.getLong(3);
				((String[]) buf[3])[0] = rslt.getString(4, 60);
				return;
			// Cursor 17 reads the menu GUID, then AppId as long, RepId as int and AppMnuId as
			// long.
			case 17 :
				((String[]) buf[0])[0] = rslt.getString(1, 40);
				((long[]) buf[1])[0] = rslt.getLong(2);
				((int[]) buf[2])[0] = rslt.getInt(3);
				((long[]) buf[3])[0] = rslt.getLong(4);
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
			// The version text is bound at width 254, the same width cursor 1 uses for SysParVal.
			case 0 :
				stmt.setString(1, (String)buf[0], 254);
				return;
			case 1 :
				stmt.setString(1, (String)buf[0], 30);
				stmt.setString(2, (String)buf[1], 254);
				return;
			// The property name and token are fixed in cursor 3's SQL, so only RepId and AppId are
			// bound.
			case 3 :
				stmt.setInt(1, ((Number) buf[0]).intValue());
				stmt.setLong(2, ((Number) buf[1]).longValue());
				return;
			// Cursors 4 and 5 bind the value first, then RepId, AppId, AppPropId at width 60 and
			// AppPropToken at width 40. Cursor 6 binds the same values in INSERT column order.
			case 4 :
				if ( (Boolean) buf[0] )
				{
					stmt.setNull( 1 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(1, (String)buf[1], 2048);
				}
				stmt.setInt(2, ((Number) buf[2]).intValue());
				stmt.setLong(3, ((Number) buf[3]).longValue());
				stmt.setString(4, (String)buf[4], 60);
				stmt.setString(5, (String)buf[5], 40);
				return;
			case 5 :
				if ( (Boolean) buf[0] )
				{
					stmt.setNull( 1 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(1, (String)buf[1], 2048);
				}
				stmt.setInt(2, ((Number) buf[2]).intValue());
				stmt.setLong(3, ((Number) buf[3]).longValue());
				stmt.setString(4, (String)buf[4], 60);
				stmt.setString(5, (String)buf[5], 40);
				return;
			case 6 :
				stmt.setInt(1, ((Number) buf[0]).intValue());
				stmt.setLong(2, ((Number) buf[1]).longValue());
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
			// Cursors 10 and 11 bind RoleExtId as a nullable VARCHAR of width 100, then RepId and
			// RoleId.
			case 10 :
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
			case 11 :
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
			// Cursors 12 and 15 take only AppGUID, bound at width 40, the width used when it is
			// read back.
			case 12 :
				stmt.setString(1, (String)buf[0], 40);
				return;
			// Cursors 13, 14 and 16 bind the new AppVer at width 60, then the RepId and AppId key
			// that cursors 12 and 15 return in buf[1] and buf[2].
			case 13 :
				stmt.setString(1, (String)buf[0], 60);
				stmt.setInt(2, ((Number) buf[1]).intValue());
				stmt.setLong(3, ((Number) buf[2]).longValue());
				return;
			case 14 :
				stmt.setString(1, (String)buf[0], 60);
				stmt.setInt(2, ((Number) buf[1]).intValue());
				stmt.setLong(3, ((Number) buf[2]).longValue());
				return;
			case 15 :
				stmt.setString(1, (String)buf[0], 40);
				return;
			case 16 :
				stmt.setString(1, (String)buf[0], 60);
				stmt.setInt(2, ((Number) buf[1]).intValue());
				stmt.setLong(3, ((Number) buf[2]).longValue());
				return;
			// The menu lookup binds RepId as int and AppId as long; the menu GUID is fixed in its
			// SQL.
			case 17 :
				stmt.setInt(1, ((Number) buf[0]).intValue());
				stmt.setLong(2, ((Number) buf[1]).longValue());
				return;
		}
	}

	public String getDataStoreName( )
	{
		return "GAM";
	}

}
