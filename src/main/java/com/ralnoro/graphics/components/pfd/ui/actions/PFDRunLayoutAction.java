/*
 * Reruns the view's automatic layout with whatever strategy and direction it already has. Unlike
 * the directional layout actions, it checks the view for null and never changes the strategy.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDRunLayoutAction extends PFDAbstractAction {

    private static final long serialVersionUID = 7872737153259474730L;

    public PFDRunLayoutAction(PFDView view) {
        super(view);
        Icon icon = PFDIconManager.getIcon("AutoLayout.gif");
        putValue(Action.SMALL_ICON, icon);
        // Both a tooltip and a name are set, so the action works as a toolbar button or as a menu
        // item.
        putValue(Action.SHORT_DESCRIPTION, RB.getStringResource("PFDRunLayoutAction.tip"));
        putValue(Action.NAME, RB.getStringResource("PFDRunLayoutAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            view.doPFDLayout(true);
        }
    }

}
