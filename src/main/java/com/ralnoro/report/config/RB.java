package com.ralnoro.report.config;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages of the report configuration package, read from RB.properties of this package.
 * A missing key throws MissingResourceException.
 */
public class RB
{
    private static final String BUNDLE_NAME = "com.ralnoro.report.config.RB";

    private static final ResourceBundle.Control CONTROL =
        ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    private RB()
    {
    }

    public static ResourceBundle getResources()
    {
        return ResourceBundle.getBundle(BUNDLE_NAME, Locale.getDefault(), RB.class.getClassLoader(), CONTROL);
    }

    public static String getStringResource(String key)
    {
        return getResources().getString(key);
    }
}
