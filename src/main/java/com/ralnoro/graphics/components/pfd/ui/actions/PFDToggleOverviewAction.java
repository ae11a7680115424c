/*
 * Toggles the view's overview window on and off. It sets a name, an icon and a tooltip, so it fits
 * menus and toolbars alike.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDToggleOverviewAction extends PFDAbstractAction {

    private static final long serialVersionUID = -796745216492097679L;

    public PFDToggleOverviewAction(PFDView view) {
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDToggleOverviewAction.name.txt"));
        Icon icon = PFDIconManager.getIcon("PFDOverviewWindow4.gif");
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, RB.getStringResource("PFDToggleOverviewAction.tip"));
    }

    public void actionPerformed(ActionEvent e) {
        // The view's current state is read on every trigger instead of an action selected flag, so
        // the toggle always inverts what the view shows. view must be non-null.
        view.setOverviewVisible(!view.isOverviewVisible());
    }

}
