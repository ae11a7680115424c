/*
 * The stroke is built lazily and cached; changing the width or style clears the cache so the next
 * getStroke builds it anew, while the colour is set on the graphics apart from the stroke. The
 * listener support is created on the first add. Both are transient, so a deserialized pen has no
 * listeners and rebuilds its stroke on demand.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * How a primitive draws lines: a colour, a width and a style (0 no line, 1 solid, 2 dashed). Changes are told to
 * property listeners ("color", "lineWidth", "stroke", "style").
 */
public class PFDPen implements Serializable {

    private static final long serialVersionUID = 1L;

    private Color color = Color.black;
    private float lineWidth = 1;
    private int style = 1;
    private transient Stroke stroke;
    private transient PropertyChangeSupport support;

    public PFDPen() {
    }

    public PFDPen(Color color, float lineWidth, int style) {
        this.color = color;
        this.lineWidth = lineWidth;
        this.style = style;
    }

    /** Sets the pen's colour and stroke on the graphics. */
    public void apply(Graphics2D g2d) {
        g2d.setColor(color);
        g2d.setStroke(getStroke());
    }

    public Stroke getStroke() {
        if (stroke == null) {
            // Dashed: width 2 gives dashes of 8 and gaps of 6; widths below 1 are raised to 1. Any
            // other style, 0 included, gets a solid stroke.
            if (style == 2) {
                float w = Math.max(1, lineWidth);
                stroke = new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
                        new float[] { 4 * w, 3 * w }, 0f);
            } else {
                // Negative widths become 0, since BasicStroke rejects a negative width.
                stroke = new BasicStroke(Math.max(0, lineWidth));
            }
        }
        return stroke;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color c) {
        // Null is ignored and an equal colour fires nothing; the colour is not part of the stroke,
        // so the cache stays.
        if (c == null || c.equals(color)) {
            return;
        }
        Color old = color;
        color = c;
        fire("color", old, c);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float w) {
        if (w == lineWidth) {
            return;
        }
        float old = lineWidth;
        lineWidth = w;
        stroke = null;
        fire("lineWidth", Float.valueOf(old), Float.valueOf(w));
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int s) {
        if (s == style) {
            return;
        }
        int old = style;
        style = s;
        stroke = null;
        fire("style", Integer.valueOf(old), Integer.valueOf(s));
        // Fired with two nulls, which PropertyChangeSupport still delivers, so listeners know the
        // stroke changed.
        fire("stroke", null, null);
    }

    public PFDPen copy() {
        // The copy has no listeners.
        return new PFDPen(color, lineWidth, style);
    }

    public void copyObject(PFDPen p) {
        // Goes through the setters, so the target's listeners hear of each value that differs.
        p.setColor(color);
        p.setLineWidth(lineWidth);
        p.setStyle(style);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        if (support == null) {
            support = new PropertyChangeSupport(this);
        }
        support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (support != null) {
            support.removePropertyChangeListener(l);
        }
    }

    private void fire(String name, Object old, Object now) {
        // Without any listener added, changes are not announced.
        if (support != null) {
            support.firePropertyChange(name, old, now);
        }
    }
}
