// Stand-in for the runtime that the data store helpers were written for: what every helper
// implements, and what the runner calls.
package com.genexus.db;

import com.genexus.IHttpContext;
import com.genexus.ModelContext;

import java.sql.SQLException;

public interface ILocalDataStoreHelper
{
	Cursor[] getCursors();

	void getResults(int cursor, IFieldGetter rslt, Object[] buf) throws SQLException;

	void setParameters(int cursor, IFieldSetter stmt, Object[] parms) throws SQLException;

	String getDataStoreName();

	/** Returns {SQL, flag bytes} for a cursor whose SQL is built from its filter inputs. */
	Object[] getDynamicStatement(int cursor, ModelContext context, int remoteHandle, IHttpContext httpContext, Object[] dynConstraints);
}
