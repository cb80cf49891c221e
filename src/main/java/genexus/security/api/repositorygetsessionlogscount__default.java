/*
 * Counts session records for a repository under a set of optional filters by building the SQL text
 * at run time. getDynamicStatement unpacks the caller's constraint array and hands it to
 * conditional_P00JL2, which appends one WHERE predicate per filter that has a value and marks
 * every skipped placeholder in a flag array. setParameters then receives those 19 flags followed
 * by 19 values and binds only the unflagged values, so placeholder numbers stay consecutive.
 * getResults reads the single COUNT column.
 */
package genexus.security.api;

import com.genexus.GXutil;
import com.genexus.IHttpContext;
import com.genexus.ModelContext;
import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

final  class repositorygetsessionlogscount__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	/**
	 * A filter is skipped when its string is empty, its date compares equal to GXutil.nullDate(),
	 * or its number is 0, and each skip that drops a placeholder is recorded in flags.
	 */
	protected Object[] conditional_P00JL2(ModelContext context
			, int remoteHandle
			, IHttpContext httpContext
			, String Gx_user_id ,
			String Gx_user_login ,
			String AuthenticationType_Name ,
			java.util.Date AV9FromDate ,
			java.util.Date AV11ToDate ,
			String Session_Status ,
			byte Type ,
			java.util.Date SesEndDateFrom ,
			java.util.Date SesEndDateTo ,
			long Application_Id ,
			String SesLogDate_IsSet ,
			java.util.Date SesLogDateFrom ,
			java.util.Date SesLogDateTo ,
			String Device_IsCell ,
			boolean AV22ValidateTokenTimeout ,
			String AV12UserGUID ,
			String AV8CurrentUserGUID ,
			String AV15SessionLogin ,
			java.util.Date AV14SessionDate ,
			String AV10SessionId ,
			byte AV16SessionType ,
			java.util.Date AV17SessionTokenExpires ,
			long AV18SessionTimeout ,
			java.util.Date AV19SessionLastAccess ,
			String AV20SessionExternalToken ,
			boolean AV26SessionEnabled ,
			short AV21ApplicationId ,
			java.util.Date AV23EndDate ,
			java.util.Date AV24LogDateFrom ,
			java.util.Date AV25LogDateTo ,
			String AV13AuthenticationTypeName ,
			java.util.Date AV28RefreshTokenExp ,
			String AV27RefreshToken ,
			int A55SessionId )
	{
		// Predicates are collected here through the inherited addWhere and are joined to the base
		// SELECT only when the method returns.
		StringBuffer sWhereString = new StringBuffer();
		// an entry of 1 marks a parameter left out of the statement
		byte[] flags = new byte[19];
		String scmdbuf = "SELECT COUNT(*) FROM (gam.[Session] T1 WITH (NOLOCK) LEFT JOIN gam.[User] T2 WITH (NOLOCK) ON T2.[UserGUID] = T1.[UserGUID])";
		// The repository predicate is always added, so flags[0] is never set and the repository
		// value is always bound.
		addWhere(sWhereString, "(T1.[RepId] = ?)");
		if ( GXutil.strcmp("", Gx_user_id) != 0 )
		{
			addWhere(sWhereString, "(T1.[UserGUID] = ?)");
		}
		else
		{
			flags[1] = 1;
		}
		if ( GXutil.strcmp("", Gx_user_login) != 0 )
		{
			// The login is compared with LIKE, so any pattern characters in the bound value act as
			// wildcards.
			addWhere(sWhereString, "(T1.[SesLogin] like ?)");
		}
		else
		{
			flags[2] = 1;
		}
		if ( GXutil.strcmp("", AuthenticationType_Name) != 0 )
		{
			addWhere(sWhereString, "(T1.[SesAutTypeName] = ?)");
		}
		else
		{
			flags[3] = 1;
		}
		// With AV9FromDate at the null date the lower bound on SesDate is dropped and flags[4]
		// becomes 1; any other date adds the predicate and leaves flags[4] at 0.
		if ( ! ( (GXutil.dateCompare(GXutil.nullDate(), AV9FromDate)) ) )
		{
			addWhere(sWhereString, "(T1.[SesDate] >= ?)");
		}
		else
		{
			flags[4] = 1;
		}
		if ( ! ( (GXutil.dateCompare(GXutil.nullDate(), AV11ToDate)) ) )
		{
			addWhere(sWhereString, "(T1.[SesDate] <= ?)");
		}
		else
		{
			flags[5] = 1;
		}
		if ( GXutil.strcmp("", Session_Status) != 0 )
		{
			addWhere(sWhereString, "(T1.[SesSts] = ?)");
		}
		else
		{
			flags[6] = 1;
		}
		// A session type of 0 means no type filter; any other value is bound as a byte.
		if ( ! ( (0==Type) ) )
		{
			addWhere(sWhereString, "(T1.[SesType] = ?)");
		}
		else
		{
			flags[7] = 1;
		}
		if ( ! ( (GXutil.dateCompare(GXutil.nullDate(), SesEndDateFrom)) ) )
		{
			addWhere(sWhereString, "(T1.[SesEndDate] >= ?)");
		}
		else
		{
			flags[8] = 1;
		}
		if ( ! ( (GXutil.dateCompare(GXutil.nullDate(), SesEndDateTo)) ) )
		{
			addWhere(sWhereString, "(T1.[SesEndDate] <= ?)");
		}
		else
		{
			flags[9] = 1;
		}
		if ( ! ( (0==Application_Id) ) )
		{
			addWhere(sWhereString, "(T1.[SesAppId] = ?)");
		}
		else
		{
			flags[10] = 1;
		}
		// "F" keeps sessions whose SesLogDate equals the fixed date literal and "T" keeps the
		// others; these predicates have no placeholder, so no flag is touched, and any other value
		// adds neither.
		if ( GXutil.strcmp(SesLogDate_IsSet, "F") == 0 )
		{
			addWhere(sWhereString, "((T1.[SesLogDate] = convert( DATETIME, '17530101', 112 )))");
		}
		if ( GXutil.strcmp(SesLogDate_IsSet, "T") == 0 )
		{
			addWhere(sWhereString, "(Not (T1.[SesLogDate] = convert( DATETIME, '17530101', 112 )))");
		}
		if ( ! ( (GXutil.dateCompare(GXutil.nullDate(), SesLogDateFrom)) ) )
		{
			addWhere(sWhereString, "(T1.[SesLogDate] >= ?)");
		}
		else
		{
			flags[11] = 1;
		}
		if ( ! ( (GXutil.dateCompare(GXutil.nullDate(), SesLogDateTo)) ) )
		{
			addWhere(sWhereString, "(T1.[SesLogDate] <= ?)");
		}
		else
		{
			flags[12] = 1;
		}
		// Device_IsCell picks one of two device predicates, each with one placeholder: "T" adds
		// this one and sets flags[14] below, "F" sets flags[13] here and adds the next, and any
		// other value flags both.
		if ( GXutil.strcmp(Device_IsCell, "T") == 0 )
		{
			addWhere(sWhereString, "(( T1.[SesType] = 1 and T1.[UserGUID] = ?) or ( T1.[SesType] = 3 and T2.[UserIsDevice] = 1))");
		}
		else
		{
			flags[13] = 1;
		}
		if ( GXutil.strcmp(Device_IsCell, "F") == 0 )
		{
			addWhere(sWhereString, "(( T1.[SesType] = 1 and T1.[UserGUID] <> ?) or ( T1.[SesType] = 3 and Not T2.[UserIsDevice] = 1))");
		}
		else
		{
			flags[14] = 1;
		}
		// The timeout predicate holds four placeholders. SesTimeOut is scaled by 60 into seconds
		// before DATEADD, so a timeout of 15 with a last access at 10:00 passes only when the
		// first bound time is at or before 10:15; a timeout of 0 always passes that test.
		if ( AV22ValidateTokenTimeout )
		{
			addWhere(sWhereString, "(( T1.[SesType] = 1 and ( ( T1.[SesTimeOut] = 0 or ? <= DATEADD( ss,60 * CAST(( T1.[SesTimeOut]) AS decimal( 14, 10)), T1.[SesLastAcc])) and ( (T1.[SesExtTokenExpires] = convert( DATETIME, '17530101', 112 )) or (T1.[SesExtTokenExpires] = convert( DATETIME, '17530101', 112 )) or ? <= T1.[SesExtTokenExpires] or Not (T1.[SesExtTokenRefresh] = '')))) or ( T1.[SesType] = 3 and ( ( (T1.[SesAppTokenExp] = convert( DATETIME, '17530101', 112 )) or (T1.[SesAppTokenExp] = convert( DATETIME, '17530101', 112 )) or ? <= T1.[SesAppTokenExp] or Not (T1.[SesRefreshToken] = '')) and ( (T1.[SesExtTokenExpires] = convert( DATETIME, '17530101', 112 )) or (T1.[SesExtTokenExpires] = convert( DATETIME, '17530101', 112 )) or ? <= T1.[SesExtTokenExpires] or Not (T1.[SesExtTokenRefresh] = '')))))");
		}
		else
		{
			// All four timeout placeholders are dropped together, matching the four in the
			// predicate above.
			flags[15] = 1;
			flags[16] = 1;
			flags[17] = 1;
			flags[18] = 1;
		}
		// Returns the full SQL text and the flags; the flags lead setParameters' parms, so their
		// 19 positions must keep the order of the placeholders in the text.
		return new Object[] {scmdbuf + sWhereString, flags};
	}

	/**
	 * Cursor 0 casts each of the 34 dynConstraints entries to the type of the matching
	 * conditional_P00JL2 parameter, so their order must match; numbers arrive as any Number and
	 * are narrowed, for example byteValue() on 300 gives 44.
	 */
	public Object[] getDynamicStatement( int cursor ,
			ModelContext context ,
			int remoteHandle ,
			IHttpContext httpContext ,
			Object[] dynConstraints )
	{
		switch ( cursor )
		{
			case 0 :
				return conditional_P00JL2(context, remoteHandle, httpContext, (String)dynConstraints[0] , (String)dynConstraints[1] , (String)dynConstraints[2] , (java.util.Date)dynConstraints[3] , (java.util.Date)dynConstraints[4] , (String)dynConstraints[5] , ((Number) dynConstraints[6]).byteValue() , (java.util.Date)dynConstraints[7] , (java.util.Date)dynConstraints[8] , ((Number) dynConstraints[9]).longValue() , (String)dynConstraints[10] , (java.util.Date)dynConstraints[11] , (java.util.Date)dynConstraints[12] , (String)dynConstraints[13] , ((Boolean) dynConstraints[14]).booleanValue() , (String)dynConstraints[15] , (String)dynConstraints[16] , (String)dynConstraints[17] , (java.util.Date)dynConstraints[18] , (String)dynConstraints[19] , ((Number) dynConstraints[20]).byteValue() , (java.util.Date)dynConstraints[21] , ((Number) dynConstraints[22]).longValue() , (java.util.Date)dynConstraints[23] , (String)dynConstraints[24] , ((Boolean) dynConstraints[25]).booleanValue() , ((Number) dynConstraints[26]).shortValue() , (java.util.Date)dynConstraints[27] , (java.util.Date)dynConstraints[28] , (java.util.Date)dynConstraints[29] , (String)dynConstraints[30] , (java.util.Date)dynConstraints[31] , (String)dynConstraints[32] , ((Number) dynConstraints[33]).intValue() );
		}
		// Any cursor number other than 0 defers to the base class.
		return super.getDynamicStatement(cursor, context, remoteHandle, httpContext, dynConstraints);
	}

	/**
	 * Cursor 0 is the one getDynamicStatement builds text for, so its index must stay aligned with
	 * the cases there and below.
	 */
	public Cursor[] getCursors( )
	{
		return new Cursor[] {
				  new ForEachCursor("P00JL2", "scmdbuf",false, 16,false, this,1,0,false )
			};
	}

	/**
	 * The COUNT(*) value lands in slot 0 of the int array at buf[0].
	 */
	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf ) throws SQLException
	{
		switch ( cursor )
		{
			case 0 :
				((int[]) buf[0])[0] = rslt.getInt(1);
				return;
		}
	}

	public void setParameters( int cursor ,
			IFieldSetter stmt ,
			Object[] parms ) throws SQLException
	{
		switch ( cursor )
		{
			// parms holds the 19 flags first, then the 19 values in parms[19] to parms[37], so
			// flag k pairs with parms[19 + k]. paramIndex advances only for bound values, which
			// keeps placeholder numbers consecutive. Example: if only flags 0 and 3 are 0, RepId
			// goes to placeholder 1 and the authentication type name to placeholder 2.
			case 0 :
				int paramIndex = 0;
				// Flag 0 is never set by conditional_P00JL2, so the repository id always takes
				// placeholder 1.
				if ( ((Number) parms[0]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setInt(paramIndex, ((Number) parms[19]).intValue());
				}
				if ( ((Number) parms[1]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setString(paramIndex, (String)parms[20], 40);
				}
				if ( ((Number) parms[2]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setVarchar(paramIndex, (String)parms[21], 250);
				}
				if ( ((Number) parms[3]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setString(paramIndex, (String)parms[22], 60);
				}
				if ( ((Number) parms[4]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[23], false);
				}
				if ( ((Number) parms[5]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[24], false);
				}
				if ( ((Number) parms[6]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setString(paramIndex, (String)parms[25], 1);
				}
				if ( ((Number) parms[7]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setByte(paramIndex, ((Number) parms[26]).byteValue());
				}
				if ( ((Number) parms[8]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[27], false);
				}
				if ( ((Number) parms[9]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[28], false);
				}
				if ( ((Number) parms[10]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setLong(paramIndex, ((Number) parms[29]).longValue());
				}
				if ( ((Number) parms[11]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[30], false);
				}
				if ( ((Number) parms[12]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[31], false);
				}
				if ( ((Number) parms[13]).byteValue() == 0 )
				{
					paramIndex++;
					// At most one of this value and the next is bound, since Device_IsCell cannot
					// be both "T" and "F"; both are 40-length strings.
					stmt.setString(paramIndex, (String)parms[32], 40);
				}
				if ( ((Number) parms[14]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setString(paramIndex, (String)parms[33], 40);
				}
				if ( ((Number) parms[15]).byteValue() == 0 )
				{
					paramIndex++;
					// The four timeout values bind in predicate order: the session type 1 access
					// limit, its external token expiry, then the session type 3 application token
					// expiry and its external token expiry.
					stmt.setDateTime(paramIndex, (java.util.Date)parms[34], false);
				}
				if ( ((Number) parms[16]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[35], false);
				}
				if ( ((Number) parms[17]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[36], false);
				}
				if ( ((Number) parms[18]).byteValue() == 0 )
				{
					paramIndex++;
					stmt.setDateTime(paramIndex, (java.util.Date)parms[37], false);
				}
				return;
		}
	}

	public String getDataStoreName( )
	{
		return "GAM";
	}

}
