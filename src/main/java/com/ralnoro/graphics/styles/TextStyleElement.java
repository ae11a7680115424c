/*
 * Reads a text colour from a style context, black when neither it nor, with fallback, its parent
 * chain gives one.
 */
package com.ralnoro.graphics.styles;

import java.awt.Color;

/** A text context of a {@link Style}. */
public class TextStyleElement extends StyleElement {

    public TextStyleElement(String name) {
        super(name);
    }

    TextStyleElement(String name, java.util.Map attributes, Style style) {
        super(name, attributes, style);
    }

    public Color getTextColor() {
        return getColorAttribute("textColor", Color.black);
    }
}
