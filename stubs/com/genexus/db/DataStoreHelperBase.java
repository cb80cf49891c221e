// Stand-in for the runtime that the data store helpers were written for: the base class of the
// helpers.
package com.genexus.db;

import com.genexus.IHttpContext;
import com.genexus.ModelContext;

public abstract class DataStoreHelperBase
{
	/** Adds a condition: the first opens with " WHERE ", later ones join with " and ". */
	protected void addWhere(StringBuffer where, String condition)
	{
		where.append(where.length() == 0 ? " WHERE " : " and ").append(condition);
	}

	/** A cursor whose SQL is fixed has no dynamic statement. */
	public Object[] getDynamicStatement(int cursor, ModelContext context, int remoteHandle, IHttpContext httpContext, Object[] dynConstraints)
	{
		return null;
	}
}
