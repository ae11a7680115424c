/*
 * Looks up the designer panels' strings in one resource bundle, using the default locale when none
 * is given. The prefixed forms join prefix and key with no separator before the lookup, so prefix
 * "a." and key "b" read "a.b".
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The strings of the prompt designer panels, read from RB.properties of this package.
 */
public class RB
    {
    private static final String BUNDLE = "com.ralnoro.prompts.visuals.swing.designtime.RB";

    private RB()
        {
        }

    public static String getStringResource(String key)
        {
        // The cast is needed because a bare null would match both the (String, Locale) and the
        // (String, String) overloads.
        return getStringResource(key, (Locale) null);
        }

    public static String getStringResource(String key, Locale locale)
        {
        if (locale == null)
            locale = Locale.getDefault();
        // A missing bundle or an unknown key makes ResourceBundle throw MissingResourceException.
        return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
        }

    public static String getStringResource(String prefix, String key)
        {
        return getStringResource(prefix + key, (Locale) null);
        }

    public static String getStringResource(String prefix, String key, Locale locale)
        {
        return getStringResource(prefix + key, locale);
        }
    }
