/*
 * Holds the SQL and the row and parameter mappings for a migration on the "GAM" data store that
 * ends by writing '4.0.3' as GAMVersion. It reads menu options of type 'S' with their linked
 * permission and rewrites each option's resource and parameter. It finds applications by one fixed
 * GUID, then reads, updates or inserts each one's HomeObject property. Each cursor's index in
 * getCursors is the number that getResults and setParameters switch on, so the array order and
 * both switches must change together.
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

final class gammigra402to403__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	public Cursor[] getCursors( )
	{
		// UPDLOCK on cursors 0 and 3 takes update locks on the rows read, ahead of the UPDATEs on
		// the same keys. NOLOCK reads take no shared locks.
		return new Cursor[] {
			new ForEachCursor("P00HM2", "SELECT T1.[RepId], T1.[AppMnuOptRelAppId] AS AppMnuOptRelAppId, T1.[AppMnuOptRelPrmGUID] AS AppMnuOptRelPrmGUID, T1.[AppMnuOptType], T2.[AppPrmPgmName], T1.[AppMnuOptResource], T1.[AppMnuOptRelPrmPar], T2.[AppPrmPgmPar], T1.[AppId], T1.[AppMnuId], T1.[AppMnuOptId] FROM (gam.[AppMenuOption] T1 WITH (UPDLOCK) LEFT JOIN gam.[AppPermission] T2 WITH (NOLOCK) ON T2.[RepId] = T1.[RepId] AND T2.[AppId] = T1.[AppMnuOptRelAppId] AND T2.[AppPrmGUID] = T1.[AppMnuOptRelPrmGUID]) WHERE T1.[AppMnuOptType] = 'S' ORDER BY T1.[RepId], T1.[AppId], T1.[AppMnuId], T1.[AppMnuOptId] ",true, 16, false, this,1,0,false ),
			new UpdateCursor("P00HM3", "UPDATE gam.[AppMenuOption] SET [AppMnuOptResource]=?, [AppMnuOptRelPrmPar]=?  WHERE [RepId] = ? AND [AppId] = ? AND [AppMnuId] = ? AND [AppMnuOptId] = ?", 16),
			new ForEachCursor("P00HM4", "SELECT [AppId], [RepId], [AppGUID] FROM gam.[Application] WITH (NOLOCK) WHERE [AppGUID] = '8d9934db-05db-4d64-adba-5e0466c3a56f' or [AppGUID] = '8d9934db-05db-4d64-adba-5e0466c3a56f' ORDER BY [RepId], [AppId] ",false, 16, false, this,100,2,false ),
			new ForEachCursor("P00HM5", "SELECT TOP 1 [RepId], [AppId], [AppPropToken], [AppPropId], [AppPropValue] FROM gam.[ApplicationProp] WITH (UPDLOCK) WHERE [RepId] = ? and [AppId] = ? and [AppPropId] = 'HomeObject' and [AppPropToken] = '*' ORDER BY [RepId], [AppId], [AppPropId], [AppPropToken] ",true, 16, false, this,1,2,true ),
			new UpdateCursor("P00HM6", "UPDATE gam.[ApplicationProp] SET [AppPropValue]=?  WHERE [RepId] = ? AND [AppId] = ? AND [AppPropId] = ? AND [AppPropToken] = ?", 16),
			new UpdateCursor("P00HM7", "UPDATE gam.[ApplicationProp] SET [AppPropValue]=?  WHERE [RepId] = ? AND [AppId] = ? AND [AppPropId] = ? AND [AppPropToken] = ?", 16),
			new UpdateCursor("P00HM8", "INSERT INTO gam.[ApplicationProp]([RepId], [AppId], [AppPropId], [AppPropToken], [AppPropValue]) VALUES(?, ?, ?, ?, ?)", 16),
			new UpdateCursor("P00HM9", "UPDATE gam.[SysPar] SET [SysParVal]='4.0.3'  WHERE [SysParId] = 'GAMVersion'", 16),
			new UpdateCursor("P00HM10", "INSERT INTO gam.[SysPar]([SysParId], [SysParVal]) VALUES(?, ?)", 16)
		};
	}

	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf )
			throws SQLException
	{
		switch ( cursor )
		{
			// AppPermission is LEFT JOINed, so columns 2, 3, 5 and 8 can be null and each is
			// followed by a wasNull flag. That makes buf slots run ahead of column numbers: column
			// 3 lands in buf[3] because column 2 took buf[1] and its flag took buf[2]. RepId is
			// read as int and the AppId-type keys as long, the same types setParameters binds.
			case 0 :
				((int[]) buf[0])[0] = rslt.getInt(1);
				((long[]) buf[1])[0] = rslt.getLong(2);
				((boolean[]) buf[2])[0] = rslt.wasNull();
				((String[]) buf[3])[0] = rslt.getString(3, 40);
				((boolean[]) buf[4])[0] = rslt.wasNull();
				((String[]) buf[5])[0] = rslt.getString(4, 1);
				((String[]) buf[6])[0] = rslt.getString(5, 254);
				((boolean[]) buf[7])[0] = rslt.wasNull();
				((String[]) buf[8])[0] = rslt.getVarchar(6);
				((boolean[]) buf[9])[0] = rslt.wasNull();
				((String[]) buf[10])[0] = rslt.getVarchar(7);
				((boolean[]) buf[11])[0] = rslt.wasNull();
				((String[]) buf[12])[0] = rslt.getString(8, 254);
				((boolean[]) buf[13])[0] = rslt.wasNull();
				((long[]) buf[14])[0] = rslt.getLong(9);
				((long[]) buf[15])[0] = rslt.getLong(10);
				((long[]) buf[16])[0] = rslt.getLong(11);
				return;
			// Cursor 2 returns AppId as long in buf[0] and RepId as int in buf[1], in the order of
			// its SELECT list.
			case 2 :
				((long[]) buf[0])[0] = rslt.getLong(1);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((String[]) buf[2])[0] = rslt.getString(3, 40);
				return;
			case 3 :
				((int[]) buf[0])[0] = rslt.getInt(1);
				((long[]) buf[1])[0] = rslt.getLong(2);
				((String[]) buf[2])[0] = rslt.getString(3, 40);
				((String[]) buf[3])[0] = rslt.getString(4, 60);
				((String[]) buf[4])[0] = rslt.getVarchar(5);
				((boolean[]) buf[5])[0] = rslt.wasNull();
				return;
		}
	}

	/**
	 * Binds a cursor's ? placeholders from buf in SQL order. A nullable VARCHAR takes two slots: a
	 * Boolean that, when true, makes the parameter SQL NULL and leaves the next String slot
	 * unread, and then the value.
	 */
	public void setParameters( int cursor ,
			IFieldSetter stmt ,
			Object[] buf )
			throws SQLException
	{
		switch ( cursor )
		{
			// The key in buf[4] to buf[7] is RepId, AppId, AppMnuId and AppMnuOptId, the four
			// values cursor 0 returns in buf[0], buf[14], buf[15] and buf[16].
			case 1 :
				if ( (Boolean) buf[0] )
				{
					stmt.setNull( 1 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(1, (String)buf[1], 2048);
				}
				if ( (Boolean) buf[2] )
				{
					stmt.setNull( 2 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(2, (String)buf[3], 2048);
				}
				stmt.setInt(3, ((Number) buf[4]).intValue());
				stmt.setLong(4, ((Number) buf[5]).longValue());
				stmt.setLong(5, ((Number) buf[6]).longValue());
				stmt.setLong(6, ((Number) buf[7]).longValue());
				return;
			case 3 :
				stmt.setInt(1, ((Number) buf[0]).intValue());
				stmt.setLong(2, ((Number) buf[1]).longValue());
				return;
			// Cursors 4 and 5 bind the same way: the value first, then RepId, AppId, AppPropId at
			// width 60 and AppPropToken at width 40.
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
			// Cursor 6 follows the INSERT column order, so the nullable value is parameter 5.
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
			case 8 :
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
