package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import javax.swing.ImageIcon;

/** A node that shows an image with a label (the node of the image node property dialog). */
public class PFDImageNode extends PFDIconNode {

    private static final long serialVersionUID = 1L;

    public PFDImageNode() {
        super();
    }

    public PFDImageNode(Point loc, Dimension size, Image image, String label) {
        super(loc, size, image == null ? null : new ImageIcon(image), label);
    }

    public PFDImageNode(Point loc, Dimension size, ImageIcon image, String label) {
        super(loc, size, image, label);
    }
}
