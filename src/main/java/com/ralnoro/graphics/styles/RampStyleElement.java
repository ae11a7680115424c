/*
 * Reads the three colours of a colour ramp from a style context, each with its own default when
 * unset or unreadable: white start, black end, gray neutral.
 */
package com.ralnoro.graphics.styles;

import java.awt.Color;

/** A ramp context of a {@link Style}. */
public class RampStyleElement extends StyleElement {

    public RampStyleElement(String name) {
        super(name);
    }

    RampStyleElement(String name, java.util.Map attributes, Style style) {
        super(name, attributes, style);
    }

    public Color getStartColor() {
        return getColorAttribute("startColor", Color.white);
    }

    public Color getEndColor() {
        return getColorAttribute("endColor", Color.black);
    }

    public Color getNeutralColor() {
        return getColorAttribute("neutralColor", Color.gray);
    }
}
