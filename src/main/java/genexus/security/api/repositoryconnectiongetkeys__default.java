/*
 * Reads connection-configuration rows for one repository and configuration name through a single
 * cursor, binding the repository and name in setParameters and copying each row's name, repository
 * and key into buf in getResults.
 */
package genexus.security.api;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

final  class repositoryconnectiongetkeys__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	public Cursor[] getCursors( )
	{
		return new Cursor[] {
				  new ForEachCursor("P00PR2", "SELECT [SysConnCfgName], [SysConnCfgRep], [SysConnCfgKey] FROM gam.[SysConnectionConfig] WITH (NOLOCK) WHERE ([SysConnCfgRep] = ?) AND ([SysConnCfgName] = ?) ORDER BY [SysConnCfgKey], [SysConnCfgRep], [SysConnCfgName] ",false, 16,false, this,100,0,false )
			};
	}

	public void getResults( int cursor ,
			IFieldGetter rslt ,
			Object[] buf ) throws SQLException
	{
		switch ( cursor )
		{
			case 0 :
				((String[]) buf[0])[0] = rslt.getVarchar(1);
				((String[]) buf[1])[0] = rslt.getString(2, 40);
				((String[]) buf[2])[0] = rslt.getString(3, 40);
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
				// Placeholder order matches the WHERE clause: repository first as a 40-length
				// string, then the name as a varchar of up to 120.
				stmt.setString(1, (String)parms[0], 40);
				stmt.setVarchar(2, (String)parms[1], 120);
				return;
		}
	}

	public String getDataStoreName( )
	{
		return "GAM";
	}

}
