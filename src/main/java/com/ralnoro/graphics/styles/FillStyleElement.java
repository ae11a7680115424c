/*
 * Reads fill settings from a style context's attributes. A missing attribute is looked up through
 * the parent chain when the style enables fallback, then replaced by a default: white fill, or
 * null for the gradient colours.
 */
package com.ralnoro.graphics.styles;

import java.awt.Color;

/** A fill context of a {@link Style}. */
public class FillStyleElement extends StyleElement {

    public FillStyleElement(String name) {
        super(name);
    }

    FillStyleElement(String name, java.util.Map attributes, Style style) {
        super(name, attributes, style);
    }

    /**
     * White when neither this context nor its parents give a readable colour.
     */
    public Color getFillColor() {
        return getColorAttribute("fillColor", Color.white);
    }

    public Color getFillGradientStartColor() {
        return getColorAttribute("fillGradientStartColor", null);
    }

    public Color getFillGradientEndColor() {
        return getColorAttribute("fillGradientEndColor", null);
    }

    /** 0 solid, 1 gradient (attribute fillType). */
    public int getFillType() {
        return getIntAttribute("fillType", 0);
    }
}
