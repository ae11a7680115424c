package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The selection handles of a selected primitive: small squares at the eight outer spots of its box, numbered 0 top
 * left, 1 top, 2 top right, 3 right, 4 bottom right, 5 bottom, 6 bottom left, 7 left (spot index + 1). A resizable primitive is resized by dragging one of them. Fill style 0 draws plain squares,
 * 1 squares with a glass-like inner colour.
 */
public class PFDHandle extends PFDPrimitive {

    private static final long serialVersionUID = 1L;

    private final PFDPrimitive target;
    private int fillStyle = PFDSelectionList.SELECTION_FILL_NONE;
    private Color handleColor = new Color(255, 204, 102);
    private Color glassColor = new Color(255, 255, 255, 128);
    private int handleSize = 7;

    public PFDHandle(PFDPrimitive target) {
        this.target = target;
    }

    public PFDPrimitive getTarget() {
        return target;
    }

    public void setFillStyle(int s) {
        fillStyle = s;
    }

    public void setHandleColor(Color c) {
        handleColor = c;
    }

    public void setGlassColor(Color c) {
        glassColor = c;
    }

    public void setHandleSize(int s) {
        handleSize = s;
    }

    public int getHandleSize() {
        return handleSize;
    }

    protected Rectangle getRBBox() {
        Rectangle r = new Rectangle(target.getRBBox());
        r.grow(handleSize, handleSize);
        return r;
    }

    /** The box of handle <code>index</code> (0..7). */
    public Rectangle getHandleRect(int index) {
        java.awt.Point p = target.getSpotLocation(target.getRBBox(), index + 1, null);
        return new Rectangle(p.x - handleSize / 2, p.y - handleSize / 2, handleSize, handleSize);
    }

    /** The index (0..7) of the handle at the point, or -1. */
    public int getHandleAt(int x, int y) {
        if (!target.isResizable()) {
            return -1;
        }
        for (int i = 0; i < 8; i++) {
            Rectangle r = getHandleRect(i);
            r.grow(1, 1);
            if (r.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    protected void render(Graphics2D g2d, PFDView v) {
        if (!target.isVisible() || target.isCustomSelection()) {
            return;
        }
        Rectangle b = target.getRBBox();
        g2d.setStroke(new java.awt.BasicStroke(1));
        if (!target.isResizable()) {
            g2d.setColor(handleColor.darker());
            g2d.drawRect(b.x - 2, b.y - 2, b.width + 3, b.height + 3);
            return;
        }
        for (int i = 0; i < 8; i++) {
            Rectangle r = getHandleRect(i);
            g2d.setColor(handleColor);
            g2d.fillRect(r.x, r.y, r.width, r.height);
            if (fillStyle == PFDSelectionList.SELECTION_FILL_GLASS) {
                g2d.setColor(glassColor);
                g2d.fillRect(r.x + 1, r.y + 1, r.width - 2, r.height / 2);
            }
            g2d.setColor(Color.darkGray);
            g2d.drawRect(r.x, r.y, r.width, r.height);
        }
    }
}
