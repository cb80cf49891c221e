// Stand-in for the runtime that the data store helpers were written for: a cursor that inserts or
// updates rows.
package com.genexus.db;

public class UpdateCursor extends Cursor
{
	public UpdateCursor(String name, String sql, int errorMask)
	{
		super(name, sql);
	}
}
