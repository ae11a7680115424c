package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.io.Serializable;

/**
 * How a primitive fills areas: style 0 no fill, 1 the brush's paint (a gradient, say; its colour when it has none),
 * 2 a solid colour.
 */
public class PFDBrush implements Serializable {

    private static final long serialVersionUID = 1L;

    private Color color = Color.white;
    private int style = 2;
    /** The paint used in style 1. */
    public transient Paint paint;

    public PFDBrush() {
    }

    public PFDBrush(Color color, int style) {
        this.color = color;
        this.style = style;
    }

    /** Sets the brush's paint on the graphics. */
    public void apply(Graphics2D g2d) {
        if (style == 1 && paint != null) {
            g2d.setPaint(paint);
        } else {
            g2d.setColor(color);
        }
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color c) {
        if (c != null) {
            color = c;
        }
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int s) {
        style = s;
    }

    public PFDBrush copy() {
        PFDBrush b = new PFDBrush(color, style);
        b.paint = paint;
        return b;
    }

    public void copyObject(PFDBrush b) {
        b.color = color;
        b.style = style;
        b.paint = paint;
    }
}
