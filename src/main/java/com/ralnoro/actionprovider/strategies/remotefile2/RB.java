package com.ralnoro.actionprovider.strategies.remotefile2;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Strings of this package, read from RB.properties of this package; a key is the class prefix
 * joined to the sub key. A missing key gives an empty string.
 */
public class RB
{
    private static final String BUNDLE = "com.ralnoro.actionprovider.strategies.remotefile2.RB";

    public static String getStringResource(String prefix, String key)
    {
        return getStringResource(prefix, key, Locale.getDefault());
    }

    public static String getStringResource(String prefix, String key, Locale locale)
    {
        try
        {
            return ResourceBundle.getBundle(BUNDLE, locale != null ? locale : Locale.getDefault()).getString(prefix + key);
        }
        catch (MissingResourceException e)
        {
            return "";
        }
    }
}
