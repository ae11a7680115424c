package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class for toggling on/off the snap-to-grid for all nodes.
 *  
 * 
 */
public class PFDToggleSnapToGridAction extends PFDAbstractAction {
	/**
	 * Binds the toggle to one view; a null view makes the action do nothing.
	 */
	public PFDToggleSnapToGridAction(PFDView view){
		super(view);
		this.putValue(NAME, RB.getStringResource("PFDToggleSnapToGridAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        if(view != null){
        	// Snapping follows the action's selected state, so repeated events with the same state
        	// change nothing.
        	view.setSnapToGrid(this.isSelected());
        }
    }
}
