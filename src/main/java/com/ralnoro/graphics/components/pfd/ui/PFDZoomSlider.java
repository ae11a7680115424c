package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A slider that shows and sets a view's scale. The slider runs over the logarithm of the scale, so that each step
 * zooms by the same factor; its middle is 100 %.
 */
public class PFDZoomSlider extends JSlider implements ChangeListener, PropertyChangeListener {

    private static final long serialVersionUID = 1L;

    private PFDView view;
    private boolean updating = false;

    public PFDZoomSlider(PFDView view) {
        super(-100, 100, 0);
        setOpaque(false);
        Dimension d = new Dimension(100, getPreferredSize().height);
        setPreferredSize(d);
        setMaximumSize(d);
        setToolTipText(RB.getStringResource("PFDZoomSlider.tip"));
        addChangeListener(this);
        this.view = view;
        if (view != null) {
            view.addPropertyChangeListener("scale", this);
            showScale(view.getScale());
        }
    }

    /** Lets go of the view. */
    public void detachView() {
        if (view != null) {
            view.removePropertyChangeListener("scale", this);
            view = null;
        }
    }

    private void showScale(double scale) {
        updating = true;
        setValue((int) Math.round(100 * Math.log(scale) / Math.log(10)));
        updating = false;
    }

    public void stateChanged(ChangeEvent e) {
        if (!updating && view != null) {
            view.setScale(Math.pow(10, getValue() / 100.0));
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
        showScale(((Number) e.getNewValue()).doubleValue());
    }
}
