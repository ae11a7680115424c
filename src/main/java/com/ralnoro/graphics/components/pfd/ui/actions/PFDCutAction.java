/*
 * Forwards a cut request to the view given at construction. The action carries a cut icon and a
 * display name for use in menus or toolbars.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDCutAction extends PFDAbstractAction {

    public PFDCutAction(PFDView view) {
        super(view);
        Icon icon = PFDIconManager.getIcon("Cut.gif");
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.NAME, RB.getStringResource("PFDCutAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // The view may be null; the action then does nothing instead of throwing.
        if (view != null) {
            view.cut();
        }
    }

}
