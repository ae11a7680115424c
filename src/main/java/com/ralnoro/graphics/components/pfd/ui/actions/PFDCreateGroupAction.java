/*
 * Triggers the view's createGroup operation. No arguments are passed, so the view alone decides
 * what goes into the new group.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.ui.PFDPlaceholderIcon;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDCreateGroupAction extends PFDAbstractAction {

    public PFDCreateGroupAction(PFDView view) {
        super(view);
        // A placeholder icon is used where the other view actions load a GIF.
        putValue(Action.SMALL_ICON, new PFDPlaceholderIcon());
        putValue(Action.NAME, RB.getStringResource("PFDCreateGroupAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null view turns the action into a no-op.
        if (view != null) {
            view.createGroup();
        }
    }

}
