package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDAnnotateComponent;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

/** An annotation layer drawn over a view. */
public interface PFDAnnotateInterface extends java.awt.event.MouseListener, java.awt.event.MouseMotionListener {

    void setView(PFDView view);

    void setAnnotateComponent(PFDAnnotateComponent component);

    void draw(Graphics2D g);

    boolean contains(int x, int y);

    Rectangle getAnnotateBounds();

    boolean isInSelectMode();

    void dispose();

    void addPropertyChangeListener(PropertyChangeListener l);
}
