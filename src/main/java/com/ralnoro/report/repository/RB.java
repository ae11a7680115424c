package com.ralnoro.report.repository;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages of the report repository package, read from RB.properties of this package.
 * A missing key throws MissingResourceException (RBUtil turns that into a marker text).
 */
public class RB
{
    private static final String BUNDLE_NAME = "com.ralnoro.report.repository.RB";

    private static final ResourceBundle.Control CONTROL =
        ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    private RB()
    {
    }

    public static ResourceBundle getResources()
    {
        return getResources(Locale.getDefault());
    }

    public static ResourceBundle getResources(Locale locale)
    {
        return ResourceBundle.getBundle(BUNDLE_NAME, locale, RB.class.getClassLoader(), CONTROL);
    }

    public static String getStringResource(String key)
    {
        return getResources().getString(key);
    }

    public static String getStringResource(String key, Locale locale)
    {
        return getResources(locale).getString(key);
    }

    public static String getStringResource(String key, Object arg)
    {
        return MessageFormat.format(getStringResource(key), new Object[] { arg });
    }
}
