/*
 * Selects the solid grid style on the view. The action starts selected when the view already uses
 * that style, matching the view at creation.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDGridStyleSolidAction extends PFDAbstractAction {

    public PFDGridStyleSolidAction(PFDView view) {
        // The view is dereferenced for its grid type just below, so a null view fails here, even
        // though actionPerformed tolerates null.
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDGridStyleSolidAction.name.txt"));
        // grid type 0 is the solid grid
        if (view.getGridType() == 0) {
            setSelected(true);
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            view.setGridType(0);
        }
    }

}
