/*
 * Reads localized strings from this package's RB bundle for the default locale, looking up the
 * prefix joined to the key; a missing key or bundle gives an empty string.
 */
package com.ralnoro.swing.visuals.olaptableview;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RB
{
    private static final String BUNDLE = "com.ralnoro.swing.visuals.olaptableview.RB";

    public static String getStringResource(String key)
    {
        // With no prefix the key is looked up exactly as given.
        return getStringResource("", key);
    }

    public static String getStringResource(String prefix, String key)
    {
        try
        {
            return ResourceBundle.getBundle(BUNDLE, Locale.getDefault()).getString(prefix + key);
        }
        catch (MissingResourceException e)
        {
            // Callers cannot tell a missing key from one whose value is empty.
            return "";
        }
    }
}
