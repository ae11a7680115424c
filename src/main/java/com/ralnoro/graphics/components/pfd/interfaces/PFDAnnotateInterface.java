/*
 * Declares an annotation layer that takes mouse and mouse-motion events, is bound to a view and a
 * Swing component, paints through draw, answers hit tests, reports its bounds and select mode, and
 * accepts property change listeners.
 */
package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/** An annotation layer drawn over a view. */
public interface PFDAnnotateInterface extends java.awt.event.MouseListener, java.awt.event.MouseMotionListener {

    void setView(PFDView view);

    void setAnnotateComponent(JComponent component);

    void draw(Graphics2D g);

    boolean contains(int x, int y);

    Rectangle getAnnotateBounds();

    boolean isInSelectMode();

    void setDirty();

    void clearSelections();

    void dispose();

    void addPropertyChangeListener(PropertyChangeListener l);
}
