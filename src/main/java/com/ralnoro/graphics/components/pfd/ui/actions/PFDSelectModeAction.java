/*
 * Returns the view to selection mode; it is the counterpart of the pan-mode action. The action has
 * an icon and a tooltip but no NAME, so it shows no text label.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDSelectModeAction extends PFDAbstractAction {

    private static final long serialVersionUID = -1691122118989999815L;

    public PFDSelectModeAction(PFDView view) {
        super(view);
        Icon icon = PFDIconManager.getIcon("Pointer.gif");
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, RB.getStringResource("PFDSelectModeAction.tip"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null view leaves the mouse mode untouched.
        if (view != null) {
            // mouse mode 0 is selection
            view.setMouseMode(0);
        }
    }

}
