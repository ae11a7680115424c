/*
 * A label that shows a view's scale as a rounded percentage and opens a popup of the view's zoom
 * actions on any mouse press. It listens to the view's "scale" property, so detachView must be
 * called to stop listening and drop the view. After detaching, presses show no menu and the text
 * stays at the last scale.
 */
package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/** Shows a view's scale in percent; a press offers the fits and fixed scales. */
public class PFDZoomLabel extends JLabel implements PropertyChangeListener {

    private static final long serialVersionUID = 1L;

    /**
     * Action keys looked up on the view each time the menu opens; the menu items appear in this
     * order.
     */
    private static final String[] KEYS = { "ACTION_ZOOM_FIT", "ACTION_ZOOM_FIT_WIDTH", "ACTION_ZOOM_FIT_HEIGHT",
            "ACTION_ZOOM_50", "ACTION_ZOOM_100", "ACTION_ZOOM_200" };

    private PFDView view;

    public PFDZoomLabel(PFDView view) {
        super("", SwingConstants.CENTER);
        Dimension d = new Dimension(48, 20);
        setPreferredSize(d);
        setMaximumSize(d);
        setToolTipText(RB.getStringResource("PFDZoomLabel.tip"));
        this.view = view;
        if (view != null) {
            view.addPropertyChangeListener("scale", this);
            showScale(view.getScale());
        }
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showMenu();
            }
        });
    }

    /** Lets go of the view. */
    public void detachView() {
        if (view != null) {
            view.removePropertyChangeListener("scale", this);
            view = null;
        }
    }

    private void showScale(double scale) {
        // A scale of 1.25 shows as "125%" and 0.333 as "33%".
        setText(Math.round(scale * 100) + "%");
    }

    private void showMenu() {
        if (view == null) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < KEYS.length; i++) {
            menu.add(view.getAction(KEYS[i]));
        }
        // The menu opens just below the label's bottom edge.
        menu.show(this, 0, getHeight());
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The new value is read through Number, so the view may report the scale as any numeric
        // type.
        showScale(((Number) e.getNewValue()).doubleValue());
    }
}
