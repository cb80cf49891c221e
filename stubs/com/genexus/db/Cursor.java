// Stand-in for the runtime that the data store helpers were written for: one cursor of a helper,
// its name and its SQL text ("scmdbuf" where getDynamicStatement builds the SQL).
package com.genexus.db;

public abstract class Cursor
{
	private final String name;
	private final String sql;

	protected Cursor(String name, String sql)
	{
		this.name = name;
		this.sql = sql;
	}

	public String getName()
	{
		return name;
	}

	public String getSQL()
	{
		return sql;
	}
}
