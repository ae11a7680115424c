/*
 * Deletes through the view given at construction. The action carries a delete icon and a display
 * name for use in menus or toolbars.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDDeleteAction extends PFDAbstractAction {

    public PFDDeleteAction(PFDView view) {
        super(view);
        Icon icon = PFDIconManager.getIcon("Delete.gif");
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.NAME, RB.getStringResource("PFDDeleteAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            // Delete maps to view.clear(), not to a method named delete, so follow clear when
            // tracing this action.
            view.clear();
        }
    }

}
