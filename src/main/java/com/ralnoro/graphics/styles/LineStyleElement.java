package com.ralnoro.graphics.styles;

import java.awt.Color;

/** A line context of a {@link Style}. */
public class LineStyleElement extends StyleElement {

    public LineStyleElement(String name) {
        super(name);
    }

    LineStyleElement(String name, java.util.Map attributes, Style style) {
        super(name, attributes, style);
    }

    /** The line's thickness (attribute <code>lineThickness</code>, in points; 1 when unset). */
    public StyleLength getLineThickness() {
        return StyleLength.parse(getAttribute("lineThickness"), 1.0);
    }

    public Color getLineColor() {
        return getColorAttribute("lineColor", Color.black);
    }
}
