package com.ralnoro.swing.visuals.remotefileselector;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Strings and image names of the first-generation remote file selector, its actions and commands, read from RB.properties of this package; a key is the
 * class prefix joined to the sub key. A missing key gives an empty string.
 */
public class RB
{
    private static final String BUNDLE = "com.ralnoro.swing.visuals.remotefileselector.RB";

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
