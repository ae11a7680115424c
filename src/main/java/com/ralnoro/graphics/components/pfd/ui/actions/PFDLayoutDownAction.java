/*
 * Switches a layered layout to flow downward and then reruns the layout. Any other layout strategy
 * leaves the view untouched.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.interfaces.LayeredLayoutStrategyInterface;
import com.ralnoro.graphics.interfaces.LayoutStrategyInterface;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDLayoutDownAction extends PFDAbstractAction {

    private static final long serialVersionUID = -8004693011176111213L;

    public PFDLayoutDownAction(PFDView view) {
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDLayoutDownAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // There is no null check, so view must be set, unlike the null-tolerant actions in this
        // package.
        LayoutStrategyInterface layout = view.getPFDLayout();
        if (layout instanceof LayeredLayoutStrategyInterface) {
            ((LayeredLayoutStrategyInterface) layout).setFlowDirection("Down");
            // The layout runs only after the direction has changed, so it uses the new direction.
            // For a non-layered strategy neither step happens.
            view.doPFDLayout(true);
        }
    }

}
