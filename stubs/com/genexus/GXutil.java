// Stand-in for the runtime that the data store helpers were written for: the utility calls that
// the helpers make while they build their SQL.
package com.genexus;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Date;

public final class GXutil
{
	private GXutil()
	{
	}

	/** Compares two strings, 0 when they are equal. */
	public static int strcmp(String left, String right)
	{
		return left.compareTo(right);
	}

	/**
	 * The empty date, 1753-01-01, that the SQL writes as convert( DATETIME, '17530101', 112 ), at
	 * midnight in the default zone by the java.time rules that the JDBC driver also uses.
	 */
	public static Date nullDate()
	{
		return Date.from(LocalDate.of(1753, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** True when both dates stand for the same instant. */
	public static boolean dateCompare(Date left, Date right)
	{
		return left.getTime() == right.getTime();
	}

	/**
	 * The prefix, the values as SQL literals separated by commas, then the suffix. An empty list
	 * gives NULL as its only value, which matches no row, as "IN ()" is not SQL.
	 */
	public static String toValueList(String dbms, Collection<?> values, String prefix, String suffix)
	{
		StringBuilder list = new StringBuilder(prefix);
		for (Object value : values)
		{
			if (list.length() > prefix.length())
			{
				list.append(", ");
			}
			list.append(value instanceof Number ? value.toString() : "'" + value.toString().replace("'", "''") + "'");
		}
		if (values.isEmpty())
		{
			list.append("NULL");
		}
		return list.append(suffix).toString();
	}
}
