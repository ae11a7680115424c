package com.ralnoro.apps.citation.util;

import java.util.Collection;

/**
 * Small helpers of the report scheduling application.
 */
public class CommonUtils
{
	private CommonUtils()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmpty(s);
	}

	public static boolean isEmpty(Collection c)
	{
		return c == null || c.isEmpty();
	}

	/** The name of a class without its package. */
	public static String classShortName(Class cls)
	{
		String name = cls.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
