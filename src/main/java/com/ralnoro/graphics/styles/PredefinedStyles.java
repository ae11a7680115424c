package com.ralnoro.graphics.styles;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The styles that ship with the graphics: <code>getPredefinedStyle("ELECTRONICS")</code> reads the file
 * <code>xml/ELECTRONICS.xml</code> beside this class.
 */
public final class PredefinedStyles {

    private PredefinedStyles() {
    }

    /** The named style, or null when no such style ships. */
    public static Style getPredefinedStyle(String name) {
        if (name == null) {
            return null;
        }
        InputStream in = PredefinedStyles.class.getResourceAsStream("xml/" + name.toUpperCase(Locale.ROOT) + ".xml");
        if (in == null) {
            return null;
        }
        try {
            return Style.getStyle(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
