package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Hashtable;

import javax.swing.Icon;

/**
 * A primitive that draws a Swing icon at its location. Setting an icon sizes the box to it. The resource location
 * is the name the icon was loaded from, kept so that the icon can be saved and loaded again.
 */
public class PFDIcon extends PFDDrawablePrimitive {

    private static final long serialVersionUID = 1L;

    private transient Icon icon;
    private String resourceLocation;

    public PFDIcon() {
        super();
        pen.setStyle(0);
        brush.setStyle(0);
    }

    public PFDIcon(Icon icon) {
        this();
        setIcon(icon);
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon i) {
        icon = i;
        if (i != null) {
            setBBox(bbox.x, bbox.y, i.getIconWidth(), i.getIconHeight());
        }
        firePropertyChange("icon");
    }

    public String getResourceLocation() {
        return resourceLocation;
    }

    public void setResourceLocation(String s) {
        resourceLocation = s;
    }

    protected void render(Graphics2D g2d, PFDView v) {
        if (icon == null) {
            return;
        }
        if (shadowOn) {
            drawShadow(g2d, v);
        }
        Rectangle r = bbox;
        if (r.width == icon.getIconWidth() && r.height == icon.getIconHeight()) {
            icon.paintIcon(v, g2d, r.x, r.y);
        } else if (icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
            Graphics2D g = (Graphics2D) g2d.create();
            g.translate(r.x, r.y);
            g.scale((double) r.width / icon.getIconWidth(), (double) r.height / icon.getIconHeight());
            icon.paintIcon(v, g, 0, 0);
            g.dispose();
        }
    }

    protected void renderSelected(Graphics2D g2d, PFDView v) {
        render(g2d, v);
    }

    public Object cloneObject(Hashtable table) {
        PFDIcon clone = new PFDIcon();
        table.put(this, clone);
        copyObject(clone);
        clone.icon = icon;
        clone.resourceLocation = resourceLocation;
        return clone;
    }
}
