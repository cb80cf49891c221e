/*
 * Describes, for a set of read-only SQL Server queries over tables in the gam schema, how each
 * query's text is obtained, how its ? parameters are bound and how each fetched row is copied into
 * caller buffers. The queries cover repository, role, system parameter, browser, audit action,
 * operating system, application, user, country and event subscription data. Each cursor is
 * addressed by its index in the array from getCursors. The same index selects the branch in
 * getDynamicStatement, setParameters and getResults, so all four switches must stay aligned.
 * Fifteen cursors have their SQL assembled per call, with IN lists built from collections.
 */
package genexus.security.api;

import com.genexus.GXSimpleCollection;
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

/**
 * Holds no fields, so one instance can serve any number of cursors; every method works only from
 * its arguments and the cursor index it is given.
 */
final class dp_exportgamdatainternal__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds a fresh array of 29 cursors on each call, indexed 0 to 28. Index n carries the
    * statement name P00J8 followed by n + 2; for example, index 12 is P00J814 and index 28 is
    * P00J830. That offset is what maps the numbered cases in the other methods to the conditional_
    * builders below.
    */
   public Cursor[] getCursors( )
   {
      // Entries whose SQL is the literal "scmdbuf" (indexes 12 to 20 and 22 to 27) get their real
      // text from getDynamicStatement. All others run the SQL given here. Every query uses the
      // NOLOCK table hint, so reads take no shared locks and may see uncommitted rows.
      return new Cursor[] {
       new ForEachCursor("P00J82", "SELECT [RepGUID], [RepId] FROM gam.[Repository] WITH (NOLOCK) WHERE [RepGUID] = ? ",false, 16, false, this,100,2, false )
          ,new ForEachCursor("P00J83", "SELECT [RepId], [RoleGUID], [RoleId] FROM gam.[Role] WITH (NOLOCK) WHERE (LOWER(RTRIM(LTRIM([RoleGUID]))) = LOWER(RTRIM(LTRIM(?)))) AND ([RepId] = ?) ",false, 16, false, this,100,1, false )
          ,new ForEachCursor("P00J84", "SELECT [SysParVal], [SysParId] FROM gam.[SysPar] WITH (NOLOCK) ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J85", "SELECT [BrwDsc], [BrwId] FROM gam.[Browser] WITH (NOLOCK) ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J86", "SELECT [AudActId], [AudActDsc] FROM gam.[AuditoryAction] WITH (NOLOCK) ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J87", "SELECT [AudActId], [AudActDscLng], [AudActLngId] FROM gam.[AuditoryActionLng] WITH (NOLOCK) WHERE [AudActId] = ? ORDER BY [AudActId] ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J88", "SELECT [OpeSysCreDate], [OpeSysId] FROM gam.[OperatingSystem] WITH (NOLOCK) ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J89", "SELECT [RepGUID], [RepId], [RepDefRoleId], [RepAnoUserSDRoleId] FROM gam.[Repository] WITH (NOLOCK) WHERE [RepGUID] = ? ",false, 16, false, this,100,2, false )
          ,new ForEachCursor("P00J810", "SELECT [RepId], [RepConLng], [RepConName] FROM gam.[RepositoryConnection] WITH (NOLOCK) WHERE [RepId] = ? ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J811", "SELECT [RepId], [RepCountryCreDate], [CountryId] FROM gam.[RepositoryCountry] WITH (NOLOCK) WHERE [RepId] = ? ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J812", "SELECT [RepId], [AutTypeFunc], [AutTypeName] FROM gam.[AuthenticationType] WITH (NOLOCK) WHERE [RepId] = ? ",false, 16, false, this,100,2, false )
          ,new ForEachCursor("P00J813", "SELECT [RepId], [SecPolId] FROM gam.[SecurityPolicy] WITH (NOLOCK) WHERE [RepId] = ? ",false, 16, false, this,100,2, false )
          ,new ForEachCursor("P00J814", "scmdbuf",false, 16, false, this,100,2, false )
          ,new ForEachCursor("P00J815", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J816", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J817", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J818", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J819", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J820", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J821", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J822", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J823", "SELECT T1.[RepId], T1.[UserRepCreDate], T2.[UserName], T1.[UserGUID], T1.[UserRepQstUserId], T2.[CountryId] FROM (gam.[UserRepository] T1 WITH (NOLOCK) INNER JOIN gam.[User] T2 WITH (NOLOCK) ON T2.[UserGUID] = T1.[UserGUID]) WHERE T1.[RepId] = ? ",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J824", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J825", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J826", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J827", "scmdbuf",false, 16, false, this,100,1, false )
          ,new ForEachCursor("P00J828", "scmdbuf",false, 16, false, this,100,1, false )
          ,new ForEachCursor("P00J829", "scmdbuf",false, 16, false, this,100,0, false )
          ,new ForEachCursor("P00J830", "SELECT [RepId], [EveSusId] FROM gam.[EventSuscription] WITH (NOLOCK) WHERE [RepId] = ? ",false, 16, false, this,100,0, false )
       };
    }

   /**
    * Copies the current row of the given cursor into buf. Each buf slot is a one-element array
    * whose element 0 is overwritten. Slot types must match the caller's arrays exactly, or the
    * cast throws ClassCastException. Column indexes are 1-based and follow the SELECT order of
    * that cursor's SQL, not the slot order.
    */
   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      // An index with no case, which is any value outside 0 to 28, leaves buf untouched.
      switch ( cursor )
      {
            // P00J82: repository GUID into slot 0, numeric id into slot 1.
            case 0 :
               ((String[]) buf[0])[0] = rslt.getString(1, 40);
               ((int[]) buf[1])[0] = rslt.getInt(2);
               return;
            // P00J83 selects RepId first, so the int lands in slot 0 before the role GUID and the
            // long role id.
            case 1 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 40);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               return;
            // P00J84 has no WHERE clause, so this case runs once for every row of SysPar.
            case 2 :
               ((String[]) buf[0])[0] = rslt.getString(1, 254);
               ((String[]) buf[1])[0] = rslt.getString(2, 30);
               return;
            // wasNull reports on the most recent read only, so it must come straight after
            // getString(1, 60). Slot 1 then records whether BrwDsc was NULL before the next column
            // is read.
            case 3 :
               ((String[]) buf[0])[0] = rslt.getString(1, 60);
               ((boolean[]) buf[1])[0] = rslt.wasNull();
               ((short[]) buf[2])[0] = rslt.getShort(2);
               return;
            case 4 :
               ((long[]) buf[0])[0] = rslt.getLong(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 254);
               return;
            case 5 :
               ((long[]) buf[0])[0] = rslt.getLong(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 254);
               ((String[]) buf[2])[0] = rslt.getString(3, 3);
               return;
            // The null flag in slot 1 belongs to the OpeSysCreDate date read just before it, not
            // to the id read after it.
            case 6 :
               ((java.util.Date[]) buf[0])[0] = rslt.getGXDateTime(1);
               ((boolean[]) buf[1])[0] = rslt.wasNull();
               ((short[]) buf[2])[0] = rslt.getShort(2);
               return;
            // Four columns fill six slots. Each of the two nullable role-id longs is followed by
            // its own wasNull flag: slot 3 for RepDefRoleId and slot 5 for RepAnoUserSDRoleId.
            case 7 :
               ((String[]) buf[0])[0] = rslt.getString(1, 40);
               ((int[]) buf[1])[0] = rslt.getInt(2);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               ((boolean[]) buf[3])[0] = rslt.wasNull();
               ((long[]) buf[4])[0] = rslt.getLong(4);
               ((boolean[]) buf[5])[0] = rslt.wasNull();
               return;
            case 8 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 3);
               ((String[]) buf[2])[0] = rslt.getString(3, 120);
               return;
            // RepCountryCreDate may be NULL, and slot 2 keeps that flag. CountryId is read with
            // length 9, the same length used for country ids in cases 21 and 27.
            case 9 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((java.util.Date[]) buf[1])[0] = rslt.getGXDateTime(2);
               ((boolean[]) buf[2])[0] = rslt.wasNull();
               ((String[]) buf[3])[0] = rslt.getString(3, 9);
               return;
            case 10 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 30);
               ((String[]) buf[2])[0] = rslt.getString(3, 60);
               return;
            case 11 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((int[]) buf[1])[0] = rslt.getInt(2);
               return;
            case 12 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 40);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               return;
            // Slot order follows the P00J815 SELECT: RepId, AppId, AppEnvSrvPgmPac plus its null
            // flag, then AppEnvId as column 4.
            case 13 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 254);
               ((boolean[]) buf[3])[0] = rslt.wasNull();
               ((long[]) buf[4])[0] = rslt.getLong(4);
               return;
            case 14 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 40);
               return;
            case 15 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               return;
            case 16 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               return;
            // P00J819 selects AppId before RepId, so slot 0 gets a long and the int RepId is read
            // from column 3 into slot 2.
            case 17 :
               ((long[]) buf[0])[0] = rslt.getLong(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((int[]) buf[2])[0] = rslt.getInt(3);
               ((long[]) buf[3])[0] = rslt.getLong(4);
               return;
            case 18 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 40);
               return;
            case 19 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 40);
               ((String[]) buf[3])[0] = rslt.getString(4, 40);
               return;
            case 20 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               ((String[]) buf[3])[0] = rslt.getString(4, 254);
               ((String[]) buf[4])[0] = rslt.getString(5, 40);
               return;
            // Six joined columns fill nine slots, with null flags after the creation date (slot
            // 2), the question id (slot 6) and the country id (slot 8). UserName is read with
            // getVarchar, so no length argument is passed.
            case 21 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((java.util.Date[]) buf[1])[0] = rslt.getGXDateTime(2);
               ((boolean[]) buf[2])[0] = rslt.wasNull();
               ((String[]) buf[3])[0] = rslt.getVarchar(3);
               ((String[]) buf[4])[0] = rslt.getString(4, 40);
               ((int[]) buf[5])[0] = rslt.getInt(5);
               ((boolean[]) buf[6])[0] = rslt.wasNull();
               ((String[]) buf[7])[0] = rslt.getString(6, 9);
               ((boolean[]) buf[8])[0] = rslt.wasNull();
               return;
            // UserMemRoleCreUser is the last column, read as a varchar; slot 4 holds its null
            // flag.
            case 22 :
               ((long[]) buf[0])[0] = rslt.getLong(1);
               ((int[]) buf[1])[0] = rslt.getInt(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 40);
               ((String[]) buf[3])[0] = rslt.getVarchar(4);
               ((boolean[]) buf[4])[0] = rslt.wasNull();
               return;
            // Reads the P00J825 columns in SELECT order: two long role and application ids, then
            // RepId and the user GUID.
            case 23 :
               ((long[]) buf[0])[0] = rslt.getLong(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((int[]) buf[2])[0] = rslt.getInt(3);
               ((String[]) buf[3])[0] = rslt.getString(4, 40);
               return;
            case 24 :
               ((long[]) buf[0])[0] = rslt.getLong(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 40);
               ((int[]) buf[2])[0] = rslt.getInt(3);
               ((String[]) buf[3])[0] = rslt.getString(4, 254);
               ((String[]) buf[4])[0] = rslt.getString(5, 40);
               return;
            case 25 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               return;
            case 26 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((long[]) buf[2])[0] = rslt.getLong(3);
               return;
            // P00J829 selects only CountryId, so this case fills a single slot.
            case 27 :
               ((String[]) buf[0])[0] = rslt.getString(1, 9);
               return;
            case 28 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((String[]) buf[1])[0] = rslt.getString(2, 40);
               return;
      }
   }

   /**
    * Binds values to the ? markers of a cursor's SQL, with positions numbered from 1. Numeric
    * values are cast to Number, so any boxed numeric type is accepted; intValue or longValue
    * converts it, and an int target keeps only the low 32 bits.
    */
   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] parms ) throws SQLException
   {
      // Indexes 2, 3, 4, 6 and 27 have no case because their SQL contains no ? marker. For 27, the
      // country ids are written into the text as an IN list. The layout of parms here differs from
      // the one getDynamicStatement receives for the same index.
      switch ( cursor )
      {
            case 0 :
               // The repository GUID is bound with length 40, matching the length used when GUID
               // columns are read in getResults.
               stmt.setString(1, (String)parms[0], 40);
               return;
            case 1 :
               // Binding order follows the placeholders in P00J83: the role GUID, compared after
               // trimming and lower-casing on both sides, then RepId. So an argument of " Ab "
               // matches a stored "ab".
               stmt.setString(1, (String)parms[0], 40);
               stmt.setInt(2, ((Number) parms[1]).intValue());
               return;
            case 5 :
               stmt.setLong(1, ((Number) parms[0]).longValue());
               return;
            case 7 :
               stmt.setString(1, (String)parms[0], 40);
               return;
            case 8 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
            case 9 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
            case 10 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
            case 11 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
            case 12 :
               // In the dynamic cases, each leading parms entry acts as a flag for one optional
               // parameter. The value is bound only when the flag's byte value is zero. With parms
               // = {0, 7}, position 1 gets 7; with {1, 7}, nothing is bound.
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 13 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 14 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 15 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 16 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 17 :
            {
               // Parameter positions depend on which optional parameters are bound
               short paramIndex = 0;
               // Example: flags {0, 1, 0} with values {…, 3, 9, 11}. parms[3] = 3 is bound at
               // position 1, parms[4] is skipped, and parms[5] = 11 goes to position 2.
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  paramIndex++;
                  stmt.setInt(paramIndex, ((Number) parms[3]).intValue());
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  paramIndex++;
                  stmt.setLong(paramIndex, ((Number) parms[4]).longValue());
               }
               if ( ((Number) parms[2]).byteValue() == 0 )
               {
                  // As the last optional parameter, its position is computed as paramIndex + 1
                  // without storing the increment; no later bind needs the counter.
                  stmt.setLong(paramIndex + 1, ((Number) parms[5]).longValue());
               }
               return;
            }
            case 18 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 19 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 20 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 21 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
            case 22 :
            {
               short paramIndex = 0;
               // Example: flags {1, 0} skip the GUID and bind parms[3] at position 1. Flags {0, 0}
               // bind the GUID at 1 and the int at 2, matching UserGUID then RepId in P00J824.
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  paramIndex++;
                  stmt.setString(paramIndex, (String)parms[2], 40);
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setInt(paramIndex + 1, ((Number) parms[3]).intValue());
               }
               return;
            }
            case 23 :
            {
               short paramIndex = 0;
               // Same pattern as the previous case, matching the UserGUID-then-RepId placeholders
               // of P00J825.
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  paramIndex++;
                  stmt.setString(paramIndex, (String)parms[2], 40);
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setInt(paramIndex + 1, ((Number) parms[3]).intValue());
               }
               return;
            }
            case 24 :
            {
               short paramIndex = 0;
               // The order is reversed from the two cases above: the int goes first and the GUID
               // second, because P00J826 compares RepId before UserGUID.
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  paramIndex++;
                  stmt.setInt(paramIndex, ((Number) parms[2]).intValue());
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setString(paramIndex + 1, (String)parms[3], 40);
               }
               return;
            }
            case 25 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            case 26 :
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setInt(1, ((Number) parms[1]).intValue());
               }
               return;
            // P00J830 has one placeholder, the repository id, bound unconditionally.
            case 28 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
      }
   }

   /**
    * Builds the SQL for cursor 12. It returns a two-element array holding the statement text and a
    * one-byte flags array, left all zero. Only the RepId condition uses a placeholder; the
    * application GUIDs are written into the text.
    */
   protected Object[] conditional_P00J814(ModelContext context, int remoteHandle, IHttpContext httpContext , String Iparms_2_RepGUID, GXSimpleCollection<String> Iparms_3_AppGUID, int Iparms_5_RepId, int Iparms_6_AppId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppGUID], [AppId] FROM gam.[Application] WITH (NOLOCK)" ;
      // The base SELECT has no WHERE keyword, so all filtering comes from the text that addWhere
      // accumulates in sWhereString.
      addWhere(sWhereString, "([RepId] = ?)");
      // toValueList writes the collection's values into the statement as an IN list for the
      // sqlserver dialect. Those values take no ? position, which is why setParameters binds only
      // one value for this cursor.
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppGUID, "[AppGUID] IN (", ")") + ")");
      scmdbuf += sWhereString ;
      // ORDER BY is appended after the conditions, so it must stay the last step.
      scmdbuf += " ORDER BY [RepId], [AppId]" ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J815(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_4_SrvAppId, int Iparms_5_EnvId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppId], [AppEnvSrvPgmPac], [AppEnvId] FROM gam.[AppEnvironment] WITH (NOLOCK)" ;
      // Here the IN list comes before the RepId condition, the reverse of P00J814. Since the list
      // adds no marker, the single ? is still position 1.
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J816(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_4_PrmTypeAppId, int Iparms_5_PrmTypeId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppId], [AppPrmTokenTypeGUID] FROM gam.[AppPrmTokenType] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J817(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, long Iparms_4_AppRoleAppId, GXSimpleCollection<Long> Iparms_6_AppRoleRoleId, boolean Iparms_7_GamRemoteEnabled, int Iparms_8_AppRoleRoleAppId, int Iparms_9_AppRoleRoleId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppRoleRoleId], [AppRoleAppId] FROM gam.[AppRole] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppRoleAppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      // When Iparms_7_GamRemoteEnabled is true, the role list is not applied, and every AppRole
      // row for the repository and the listed applications is returned.
      if ( ! ( Iparms_7_GamRemoteEnabled ) )
      {
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_6_AppRoleRoleId, "[AppRoleRoleId] IN (", ")") + ")");
      }
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J818(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_4_AppMenuAppId, int Iparms_5_AppMenuId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppId], [AppMnuId] FROM gam.[AppMenu] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J819(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_4_AppMenuAppId, short Iparms_5_AppMenuId, int Iparms_6_AppMenuOptionAppId, long Iparms_7_AppMenuOptionId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      // Three flag bytes, one for each placeholder in the fixed condition below. setParameters
      // case 17 likewise checks three leading flags.
      byte[] flags = new byte[3] ;
      scmdbuf = "SELECT [AppId], [AppMnuId], [RepId], [AppMnuOptId] FROM gam.[AppMenuOption] WITH (NOLOCK)" ;
      // All three placeholders sit in one condition string, in the order RepId, AppId, AppMnuId.
      // That order is the one setParameters case 17 binds.
      addWhere(sWhereString, "([RepId] = ? and [AppId] = ? and [AppMnuId] = ?)");
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      scmdbuf += sWhereString ;
      scmdbuf += " ORDER BY [RepId], [AppId], [AppMnuId]" ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J820(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_4_AppPermissionAppId, int Iparms_5_AppPermissionId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppId], [AppPrmGUID] FROM gam.[AppPermission] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J821(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_4_AppPrmMemPrmAppId, int Iparms_5_AppPrmMemPrmAppPrmMemPrmChild )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [AppId], [AppPrmMemPrmChild], [AppPrmMemPrmParent] FROM gam.[AppPrmMemPrm] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J822(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, long Iparms_4_RoleAppPrmRoleId, GXSimpleCollection<Long> Iparms_6_RoleAppPrmRoleId, boolean Iparms_7_GamRemoteEnabled, int Iparms_8_RoleAppPrmAppId, int Iparms_9_RoleAppPrmRoleId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [RoleId], [AppId], [RoleAppPrmToken], [AppPrmGUID] FROM gam.[RoleAppPrm] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      addWhere(sWhereString, "([RepId] = ?)");
      // Same remote switch as P00J817: when it is true, rows for every role are kept.
      if ( ! ( Iparms_7_GamRemoteEnabled ) )
      {
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_6_RoleAppPrmRoleId, "[RoleId] IN (", ")") + ")");
      }
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J824(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_RoleId, boolean Iparms_4_GamRemoteEnabled, String Iparms_5_UserGUID, int Iparms_7_UserId, String Iparms_8_UserName, int Iparms_9_AuthTypId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      // Two flag bytes, one for each placeholder in the UserGUID-and-RepId condition that follows.
      byte[] flags = new byte[2] ;
      scmdbuf = "SELECT [UserMemRoleRoleId], [RepId], [UserGUID], [UserMemRoleCreUser] FROM gam.[UserMemRole] WITH (NOLOCK)" ;
      addWhere(sWhereString, "([UserGUID] = ? and [RepId] = ?)");
      if ( ! ( Iparms_4_GamRemoteEnabled ) )
      {
         // The role-id IN list is added only when remote access is off; the GUID and RepId
         // placeholders are always present.
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_RoleId, "[UserMemRoleRoleId] IN (", ")") + ")");
      }
      scmdbuf += sWhereString ;
      scmdbuf += " ORDER BY [UserGUID], [RepId]" ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J825(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, long Iparms_4_RoleAppId, GXSimpleCollection<Long> Iparms_6_RoleId, boolean Iparms_7_GamRemoteEnabled, String Iparms_8_UserGUID, int Iparms_10_UserId, String Iparms_11_UserName, int Iparms_12_AuthTypId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[2] ;
      scmdbuf = "SELECT [UserMemAppRoleRoleId], [UserMemAppRoleAppId], [RepId], [UserGUID] FROM gam.[UserMemAppRole] WITH (NOLOCK)" ;
      addWhere(sWhereString, "([UserGUID] = ? and [RepId] = ?)");
      // The application IN list is always applied. Only the role list depends on
      // Iparms_7_GamRemoteEnabled.
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[UserMemAppRoleAppId] IN (", ")") + ")");
      if ( ! ( Iparms_7_GamRemoteEnabled ) )
      {
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_6_RoleId, "[UserMemAppRoleRoleId] IN (", ")") + ")");
      }
      scmdbuf += sWhereString ;
      scmdbuf += " ORDER BY [UserGUID], [RepId]" ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J826(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_AppId, int Iparms_5_UserId, String Iparms_6_UserName, int Iparms_8_RegId, String Iparms_9_RegUserName )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[2] ;
      scmdbuf = "SELECT [AppId], [UserGUID], [RepId], [UserAppPrmToken], [AppPrmGUID] FROM gam.[UserAppPrm] WITH (NOLOCK)" ;
      // The placeholders come in the order RepId then UserGUID; setParameters case 24 binds them
      // in that order.
      addWhere(sWhereString, "([RepId] = ? and [UserGUID] = ?)");
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_AppId, "[AppId] IN (", ")") + ")");
      scmdbuf += sWhereString ;
      scmdbuf += " ORDER BY [RepId], [UserGUID]" ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J827(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_RoleId, boolean Iparms_4_GamRemoteEnabled, int Iparms_5_RoleRepId, int Iparms_6_RoleRoleId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [RoleId] FROM gam.[Role] WITH (NOLOCK)" ;
      addWhere(sWhereString, "([RepId] = ?)");
      if ( ! ( Iparms_4_GamRemoteEnabled ) )
      {
         // With remote access off, only roles in Iparms_3_RoleId are read; with it on, every role
         // of the repository is read.
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_RoleId, "[RoleId] IN (", ")") + ")");
      }
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J828(ModelContext context, int remoteHandle, IHttpContext httpContext , long Iparms_2_RepId, GXSimpleCollection<Long> Iparms_3_RoleId, long Iparms_5_RoleMemRoleParentParent, boolean Iparms_6_GamRemoteEnabled, int Iparms_7_RoleMemRoleMemRoleParent, int Iparms_8_RoleMemRoleMemRoleChild )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      byte[] flags = new byte[1] ;
      scmdbuf = "SELECT [RepId], [RoleMemRoleChild], [RoleMemRoleParent] FROM gam.[RoleMemRole] WITH (NOLOCK)" ;
      addWhere(sWhereString, "([RepId] = ?)");
      if ( ! ( Iparms_6_GamRemoteEnabled ) )
      {
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_RoleId, "[RoleMemRoleParent] IN (", ")") + ")");
      }
      // Two separate conditions are added from the same role list, one on the parent column and
      // one on the child column. Both depend on the same remote switch.
      if ( ! ( Iparms_6_GamRemoteEnabled ) )
      {
         addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_RoleId, "[RoleMemRoleChild] IN (", ")") + ")");
      }
      scmdbuf += sWhereString ;
      return new Object[] {scmdbuf, flags};
   }

   protected Object[] conditional_P00J829(ModelContext context, int remoteHandle, IHttpContext httpContext , String Iparms_2_CountryGUID, GXSimpleCollection<String> Iparms_3_CountryId )
   {
      StringBuffer sWhereString = new StringBuffer();
      String scmdbuf = "" ;
      scmdbuf = "SELECT [CountryId] FROM gam.[Country] WITH (NOLOCK)" ;
      addWhere(sWhereString,"(" + GXutil.toValueList("sqlserver", Iparms_3_CountryId, "[CountryId] IN (", ")") + ")");
      scmdbuf += sWhereString ;
      // Returns null in place of a flags array, since the statement has no placeholder and
      // setParameters has no case for index 27.
      return new Object[] {scmdbuf, null};
   }

   /**
    * Supplies the SQL text for every cursor whose getCursors entry is "scmdbuf". It unpacks parms
    * by position with casts that must match the caller's boxing; for example, parms[4] must be a
    * Boolean for index 15. Indexes 21 and 28 are absent because P00J823 and P00J830 have fixed
    * SQL.
    */
   @Override
   public Object[] getDynamicStatement( int cursor ,
                                        ModelContext context ,
                                        int remoteHandle ,
                                        IHttpContext httpContext ,
                                        Object[] parms )
   {
      switch ( cursor )
      {
            case 12 :
                  // Index 12 maps to P00J814, following the n + 2 naming offset. Each later case
                  // follows the same rule, except that index 21 is skipped.
                  return conditional_P00J814(context, remoteHandle, httpContext, (String)parms[0] , (GXSimpleCollection<String>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).intValue() );
            case 13 :
                  return conditional_P00J815(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).intValue() );
            case 14 :
                  return conditional_P00J816(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).intValue() );
            case 15 :
                  return conditional_P00J817(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).longValue() , (GXSimpleCollection<Long>)parms[3] , ((Boolean) parms[4]).booleanValue() , ((Number) parms[5]).intValue() , ((Number) parms[6]).intValue() );
            case 16 :
                  return conditional_P00J818(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).intValue() );
            case 17 :
                  return conditional_P00J819(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).shortValue() , ((Number) parms[4]).intValue() , ((Number) parms[5]).longValue() );
            case 18 :
                  return conditional_P00J820(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).intValue() );
            case 19 :
                  return conditional_P00J821(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , ((Number) parms[3]).intValue() );
            case 20 :
                  return conditional_P00J822(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).longValue() , (GXSimpleCollection<Long>)parms[3] , ((Boolean) parms[4]).booleanValue() , ((Number) parms[5]).intValue() , ((Number) parms[6]).intValue() );
            case 22 :
                  return conditional_P00J824(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Boolean) parms[2]).booleanValue() , (String)parms[3] , ((Number) parms[4]).intValue() , (String)parms[5] , ((Number) parms[6]).intValue() );
            case 23 :
                  return conditional_P00J825(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).longValue() , (GXSimpleCollection<Long>)parms[3] , ((Boolean) parms[4]).booleanValue() , (String)parms[5] , ((Number) parms[6]).intValue() , (String)parms[7] , ((Number) parms[8]).intValue() );
            case 24 :
                  return conditional_P00J826(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).intValue() , (String)parms[3] , ((Number) parms[4]).intValue() , (String)parms[5] );
            case 25 :
                  return conditional_P00J827(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Boolean) parms[2]).booleanValue() , ((Number) parms[3]).intValue() , ((Number) parms[4]).intValue() );
            case 26 :
                  return conditional_P00J828(context, remoteHandle, httpContext, ((Number) parms[0]).longValue() , (GXSimpleCollection<Long>)parms[1] , ((Number) parms[2]).longValue() , ((Boolean) parms[3]).booleanValue() , ((Number) parms[4]).intValue() , ((Number) parms[5]).intValue() );
            case 27 :
                  // Index 27 passes a String collection, because country ids are strings (read
                  // with length 9 in getResults), not numbers.
                  return conditional_P00J829(context, remoteHandle, httpContext, (String)parms[0] , (GXSimpleCollection<String>)parms[1] );
      }
      // Any index without a builder falls back to the inherited getDynamicStatement.
      return super.getDynamicStatement(cursor, context, remoteHandle, httpContext, parms) ;
   }

   /**
    * Every cursor in this class runs against the data store named "GAM".
    */
   public String getDataStoreName( )
   {
      return "GAM";
   }

}
