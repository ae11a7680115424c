/*
 * Reads strings for a locale from this package's RB resource bundle, where the full key is the
 * prefix joined to the sub key.
 */
package com.ralnoro.actionprovider.strategies.olap;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RB
{
    private static final String BUNDLE = "com.ralnoro.actionprovider.strategies.olap.RB";

    public static String getStringResource(String prefix, String key)
    {
        return getStringResource(prefix, key, Locale.getDefault());
    }

    public static String getStringResource(String prefix, String key, Locale locale)
    {
        try
        {
            // A null locale falls back to the default locale; prefix "A." with key "b.txt" looks
            // up "A.b.txt".
            return ResourceBundle.getBundle(BUNDLE, locale != null ? locale : Locale.getDefault()).getString(prefix + key);
        }
        catch (MissingResourceException e)
        {
            // A missing bundle or key gives an empty string instead of an exception.
            return "";
        }
    }
}
