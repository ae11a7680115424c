/*
 * Shows or hides the view's tool bar to match this action's selected state, and does nothing while
 * no view is attached.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.ui.PFDPlaceholderIcon;

import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class for toggling on/off the tool bar. 
 *  
 * 
 */
public class PFDToggleToolbarAction extends PFDAbstractAction {
	public PFDToggleToolbarAction(PFDView view){
		super(view);
        this.putValue(SMALL_ICON, new PFDPlaceholderIcon());
		this.putValue(NAME, RB.getStringResource("PFDToggleToolbarAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        if(view != null){
        	// isSelected is read when the event fires, so the tool bar follows the toggle's
        	// current state.
        	view.getToolBar().setVisible(this.isSelected());
        }
    }
}
