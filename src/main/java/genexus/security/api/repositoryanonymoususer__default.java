/*
 * Holds the SQL for checking and creating a user record in a repository, exposed as three cursors
 * that the data-store framework runs by their index in getCursors. Cursor 0 fetches the
 * user-repository link for a GUID and repository id whose joined user has an empty name. Cursor 1
 * tests whether a user row with a given GUID exists, and cursor 2 inserts a user row.
 * setParameters binds each cursor's placeholders from a parms array, and getResults copies fetched
 * columns into one-element arrays in buf; both switch on the same index.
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
import java.util.Date;

final  class repositoryanonymoususer__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	/**
	 * The array order is the cursor index used by getResults and setParameters, so reordering
	 * these entries would bind parameters and read columns for the wrong statement.
	 */
	public Cursor[] getCursors( )
	{
		return new Cursor[] {
				  new ForEachCursor("P002T2", "SELECT TOP 1 T1.[UserGUID], T1.[RepId], T2.[UserName] FROM (gam.[UserRepository] T1 WITH (NOLOCK) INNER JOIN gam.[User] T2 WITH (NOLOCK) ON T2.[UserGUID] = T1.[UserGUID]) WHERE (T1.[UserGUID] = ? and T1.[RepId] = ?) AND ((T2.[UserName] = '')) ORDER BY T1.[UserGUID] ",false, 16,false, this,1,0,true ),
				  new ForEachCursor("P002T3", "SELECT [UserGUID] FROM gam.[User] WITH (NOLOCK) WHERE [UserGUID] = ? ORDER BY [UserGUID] ",false, 16,false, this,1,0,true ),
				  new UpdateCursor("P002T4", "INSERT INTO gam.[User]([UserGUID], [UserNameSpace], [UserAutTypeName], [UserName], [UserEMail], [UserPwd], [UserFirstName], [UserLastName], [UserGender], [UserNotRcvInf], [UserIsBlk], [UserIsAct], [UserActKey], [UserNotChgPwd], [UserChgPwdNexLog], [UserPwdNevExp], [UserDateLastChgPwd], [UserIsDlt], [UserCreDate], [UserCreUser], [UserUpdDate], [UserUpdUser], [UserDataReqComplete], [UserIsDevice], [UserExtId], [UserBirthday], [UserPhone], [UserAddress], [UserAddress2], [UserCity], [UserState], [CountryId], [UserPostCode], [UserLng], [UserTimeZone], [UserPhoto], [UserPhoto_GXI], [UserBlkLastDate], [UserActDate], [UserRecPwdKey], [UserRecPwdKeyExp], [UserDateLastAuth], [UserURLImage], [UserURLProf], [UserDataReqCompleteKey], [UserPwdEncryption], [UserEnableTwoFactorAuth], [UserOTPNumberLocked], [UserOTPLastLockedDate], [UserOTPDailyNumberCodes], [UserOTPLastDateRequestCode], [UserOTPFailedAttempts], [UserFailedLoginAttempts], [UserLastFailedLoginAttempt], [UserRecPwdKeyDailyNumber], [UserRecPwdKeyMonthNumber], [UserRecPwdKeyLastDate], [UserTOTPEnable], [UserTOTPSecretKey]) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '', convert( DATETIME, '17530101', 112 ), '', '', '', '', '', '', '', '', '', CONVERT(varbinary(1), ''), '', convert( DATETIME, '17530101', 112 ), convert( DATETIME, '17530101', 112 ), '', convert( DATETIME, '17530101', 112 ), convert( DATETIME, '17530101', 112 ), '', '', '', '', convert(bit, 0), convert(int, 0), convert( DATETIME, '17530101', 112 ), convert(int, 0), convert( DATETIME, '17530101', 112 ), convert(int, 0), convert(int, 0), convert( DATETIME, '17530101', 112 ), convert(int, 0), convert(int, 0), convert( DATETIME, '17530101', 112 ), convert(bit, 0), '')", 16)
			};
	}

	/**
	 * Writes each fetched column into slot 0 of the typed array at the matching buf position;
	 * cursor 2 is an insert and returns no rows, so it has no case here.
	 */
	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf ) throws SQLException
	{
		switch ( cursor )
		{
			case 0 :
				((String[]) buf[0])[0] = rslt.getString(1, 40);
				((int[]) buf[1])[0] = rslt.getInt(2);
				((String[]) buf[2])[0] = rslt.getVarchar(3);
				return;
			case 1 :
				((String[]) buf[0])[0] = rslt.getString(1, 40);
				return;
		}
	}

	/**
	 * For cursor 2 the 24 placeholders follow the INSERT column order, while parms holds 32
	 * entries: each nullable column takes a Boolean null flag followed by its value, so parms
	 * indexes drift ahead of placeholder numbers.
	 */
	public void setParameters( int cursor ,
			IFieldSetter stmt ,
			Object[] parms ) throws SQLException
	{
		switch ( cursor )
		{
			case 0 :
				stmt.setString(1, (String)parms[0], 40);
				stmt.setInt(2, ((Number) parms[1]).intValue());
				return;
			case 1 :
				stmt.setString(1, (String)parms[0], 40);
				return;
			case 2 :
				stmt.setString(1, (String)parms[0], 40);
				stmt.setString(2, (String)parms[1], 60);
				stmt.setString(3, (String)parms[2], 60);
				stmt.setVarchar(4, (String)parms[3], 100, false);
				stmt.setVarchar(5, (String)parms[4], 100, false);
				stmt.setString(6, (String)parms[5], 254);
				// Placeholder 7 (UserFirstName) reads its null flag from parms[6] and its value
				// from parms[7]; when the flag is true the value slot is never read.
				if ( ((Boolean) parms[6]).booleanValue() )
				{
					stmt.setNull( 7 , Types.VARCHAR );
				}
				else
				{
					stmt.setString(7, (String)parms[7], 60);
				}
				if ( ((Boolean) parms[8]).booleanValue() )
				{
					stmt.setNull( 8 , Types.VARCHAR );
				}
				else
				{
					stmt.setString(8, (String)parms[9], 60);
				}
				// Here the parms index is one more than the placeholder number, because each of
				// the two nullable name columns above took two entries.
				stmt.setString(9, (String)parms[10], 1);
				stmt.setBoolean(10, ((Boolean) parms[11]).booleanValue());
				stmt.setBoolean(11, ((Boolean) parms[12]).booleanValue());
				stmt.setBoolean(12, ((Boolean) parms[13]).booleanValue());
				if ( ((Boolean) parms[14]).booleanValue() )
				{
					stmt.setNull( 13 , Types.VARCHAR );
				}
				else
				{
					stmt.setString(13, (String)parms[15], 254);
				}
				stmt.setBoolean(14, ((Boolean) parms[16]).booleanValue());
				stmt.setBoolean(15, ((Boolean) parms[17]).booleanValue());
				stmt.setBoolean(16, ((Boolean) parms[18]).booleanValue());
				// Placeholders 17 to 22 mix single Booleans with nullable date and user columns,
				// each nullable one taking a flag and then a value, so placeholder 24 ends on
				// parms[31].
				if ( ((Boolean) parms[19]).booleanValue() )
				{
					stmt.setNull( 17 , Types.TIMESTAMP );
				}
				else
				{
					stmt.setDateTime(17, (Date)parms[20], false);
				}
				stmt.setBoolean(18, ((Boolean) parms[21]).booleanValue());
				if ( ((Boolean) parms[22]).booleanValue() )
				{
					stmt.setNull( 19 , Types.TIMESTAMP );
				}
				else
				{
					stmt.setDateTime(19, (Date)parms[23], false);
				}
				if ( ((Boolean) parms[24]).booleanValue() )
				{
					stmt.setNull( 20 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(20, (String)parms[25], 250);
				}
				if ( ((Boolean) parms[26]).booleanValue() )
				{
					stmt.setNull( 21 , Types.TIMESTAMP );
				}
				else
				{
					stmt.setDateTime(21, (Date)parms[27], false);
				}
				if ( ((Boolean) parms[28]).booleanValue() )
				{
					stmt.setNull( 22 , Types.VARCHAR );
				}
				else
				{
					stmt.setVarchar(22, (String)parms[29], 250);
				}
				stmt.setBoolean(23, ((Boolean) parms[30]).booleanValue());
				stmt.setBoolean(24, ((Boolean) parms[31]).booleanValue());
				return;
		}
	}

	/**
	 * Names the data store that every cursor here runs against.
	 */
	public String getDataStoreName( )
	{
		return "GAM";
	}

}
