/*
 * Reads a marker's colour from a style context, black when the attribute is missing or unreadable
 * there and, with fallback, in its parents.
 */
package com.ralnoro.graphics.styles;

import java.awt.Color;

/** A marker context of a {@link Style}. */
public class MarkerStyleElement extends StyleElement {

    public MarkerStyleElement(String name) {
        super(name);
    }

    MarkerStyleElement(String name, java.util.Map attributes, Style style) {
        super(name, attributes, style);
    }

    public Color getMarkerColor() {
        return getColorAttribute("markerColor", Color.black);
    }
}
