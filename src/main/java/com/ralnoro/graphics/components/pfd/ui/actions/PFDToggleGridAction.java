/*
 * Shows or hides the view's grid. The action starts selected when the grid is already visible.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDToggleGridAction extends PFDAbstractAction {

    private static final long serialVersionUID = 196068069165968270L;

    public PFDToggleGridAction(PFDView view) {
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDToggleGridAction.name.txt"));
        setSelected(view.isGridVisible());
    }

    public void actionPerformed(ActionEvent e) {
        // Copies the action's selected state to the view instead of inverting the view's flag.
        // view must be non-null.
        view.setGridVisible(isSelected());
    }

}
