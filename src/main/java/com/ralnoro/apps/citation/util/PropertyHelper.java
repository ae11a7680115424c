package com.ralnoro.apps.citation.util;

/**
 * Reads the settings of the report scheduling application from the system properties.
 */
public class PropertyHelper
{
	private PropertyHelper()
	{
	}

	/** The setting as a boolean ("true", any case), or the default when it is not set. */
	public static boolean getPropertyAsBool(String name, boolean defaultValue)
	{
		String value = System.getProperty(name);
		return (value == null) ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
	}
}
