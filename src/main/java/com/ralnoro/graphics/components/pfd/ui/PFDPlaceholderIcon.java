package com.ralnoro.graphics.components.pfd.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/** A plain 16 x 16 icon for actions that have no picture of their own. */
public class PFDPlaceholderIcon implements Icon {

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(new Color(200, 205, 215));
        g.drawRect(x + 2, y + 2, 11, 11);
    }
}
