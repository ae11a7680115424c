/*
 * Selects the dotted grid style on the view. The action starts selected when the view already uses
 * that style, so its state matches the view at creation.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDGridStyleDotAction extends PFDAbstractAction {

    public PFDGridStyleDotAction(PFDView view) {
        // The constructor reads the view's grid type, so view must be non-null here, although
        // actionPerformed checks for null.
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDGridStyleDotAction.name.txt"));
        // grid type 1 is the dotted grid
        if (view.getGridType() == 1) {
            setSelected(true);
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            view.setGridType(1);
        }
    }

}
