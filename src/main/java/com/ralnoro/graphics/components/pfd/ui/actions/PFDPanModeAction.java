/*
 * Puts the view into panning mode. The action sets an icon and a tooltip but no NAME, so it has no
 * text label.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDPanModeAction extends PFDAbstractAction {

    private static final long serialVersionUID = -1377418416049742394L;

    public PFDPanModeAction(PFDView view) {
        super(view);
        Icon icon = PFDIconManager.getIcon("Pan.gif");
        putValue(Action.SMALL_ICON, icon);
        // The tooltip is the only text the action carries.
        putValue(Action.SHORT_DESCRIPTION, RB.getStringResource("PFDPanModeAction.tip"));
    }

    public void actionPerformed(ActionEvent e) {
        // With a null view the action does nothing.
        if (view != null) {
            // mouse mode 1 is panning
            view.setMouseMode(1);
        }
    }

}
