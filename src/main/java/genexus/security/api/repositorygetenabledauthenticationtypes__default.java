/*
 * Looks up the localized description of one authentication type for a repository and language id
 * through a single keyed cursor, binding the three key parts in setParameters and returning the
 * row's columns in getResults.
 */
package genexus.security.api;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

final  class repositorygetenabledauthenticationtypes__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	public Cursor[] getCursors( )
	{
		return new Cursor[] {
				  new ForEachCursor("P00142", "SELECT [AutTypeLngId], [AutTypeName], [RepId], [AutTypeDscLng] FROM gam.[AuthenticationTypeLng] WITH (NOLOCK) WHERE [RepId] = ? and [AutTypeName] = ? and [AutTypeLngId] = ? ORDER BY [RepId], [AutTypeName], [AutTypeLngId] ",false, 16,false, this,1,2,true )
			};
	}

	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf ) throws SQLException
	{
		switch ( cursor )
		{
			// buf[4] records rslt.wasNull() immediately after column 4 is read, so it refers to
			// the description; it must stay directly after that read.
			case 0 :
				((String[]) buf[0])[0] = rslt.getString(1, 3);
				((String[]) buf[1])[0] = rslt.getString(2, 60);
				((int[]) buf[2])[0] = rslt.getInt(3);
				((String[]) buf[3])[0] = rslt.getString(4, 254);
				((boolean[]) buf[4])[0] = rslt.wasNull();
				return;
		}
	}

	public void setParameters( int cursor ,
			IFieldSetter stmt ,
			Object[] parms ) throws SQLException
	{
		switch ( cursor )
		{
			case 0 :
				stmt.setInt(1, ((Number) parms[0]).intValue());
				stmt.setString(2, (String)parms[1], 60);
				stmt.setString(3, (String)parms[2], 3);
				return;
		}
	}

	public String getDataStoreName( )
	{
		return "GAM";
	}

}
