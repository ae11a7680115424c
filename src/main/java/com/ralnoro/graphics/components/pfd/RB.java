package com.ralnoro.graphics.components.pfd;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The string resources of this package, read from its <code>RB.properties</code>. */
public class RB {

    private static ResourceBundle bundle;

    /** The string stored under <code>key</code>; the key itself when the bundle lacks it. */
    public static String getStringResource(String key) {
        try {
            if (bundle == null) {
                bundle = ResourceBundle.getBundle("com.ralnoro.graphics.components.pfd.RB");
            }
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** The string stored under <code>prefix + key</code>. */
    public static String getStringResource(String prefix, String key) {
        return getStringResource(prefix + key);
    }
}
