// Stand-in for the runtime that the data store helpers were written for: a cursor that selects
// rows. The runner keeps only its name and SQL; the other arguments are the helpers' own hints.
package com.genexus.db;

public class ForEachCursor extends Cursor
{
	public ForEachCursor(String name, String sql, boolean forUpdate, int errorMask, boolean hold,
			ILocalDataStoreHelper helper, int fetchSize, int blockSize, boolean onlyOneRow)
	{
		super(name, sql);
	}
}
