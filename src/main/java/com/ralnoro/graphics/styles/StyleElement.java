package com.ralnoro.graphics.styles;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One named context of a {@link Style}: a set of attributes read from the style file. An attribute that the element
 * lacks is looked up in its parent element (the attribute <code>parent</code>) when the style has fallback enabled.
 */
public class StyleElement {

    private final String name;
    private final Map attributes;
    Style style;

    public StyleElement(String name) {
        this(name, new HashMap(), null);
    }

    StyleElement(String name, Map attributes, Style style) {
        this.name = name;
        this.attributes = attributes;
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** The attribute's text, or null when neither this element nor (with fallback) its parents hold it. */
    public String getAttribute(String key) {
        String v = (String) attributes.get(key);
        Set seen = new HashSet();
        StyleElement e = this;
        while (v == null && e != null && e.style != null && e.style.isFallbackEnabled() && seen.add(e)) {
            String parent = (String) e.attributes.get("parent");
            e = parent == null ? null : e.style.getStyleElement(parent);
            if (e != null) {
                v = (String) e.attributes.get(key);
            }
        }
        return v;
    }

    /** The attribute as a colour (<code>#RRGGBB</code>, <code>#AARRGGBB</code> or a number), or <code>def</code>. */
    public Color getColorAttribute(String key, Color def) {
        String v = getAttribute(key);
        if (v == null || v.length() == 0) {
            return def;
        }
        try {
            if (v.startsWith("#") && v.length() == 9) {
                long argb = Long.parseLong(v.substring(1), 16);
                return new Color((int) argb, true);
            }
            return Color.decode(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int getIntAttribute(String key, int def) {
        String v = getAttribute(key);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDoubleAttribute(String key, double def) {
        String v = getAttribute(key);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The element's transparency (0 opaque .. 1 clear), attribute <code>transparency</code>. */
    public double getTransparency() {
        return getDoubleAttribute("transparency", 0.0);
    }

    /** <code>c</code> with the element's transparency folded into its alpha. */
    public Color applyElementTransparency(Color c) {
        if (c == null) {
            return null;
        }
        double t = getTransparency();
        if (t <= 0) {
            return c;
        }
        int alpha = (int) Math.round(c.getAlpha() * (1.0 - Math.min(1.0, t)));
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }
}
