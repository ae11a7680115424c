package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class for toggling on/off the page dividers.
 *  
 * 
 */
public class PFDTogglePageBoundariesAction extends PFDAbstractAction {
	/**
	 * Binds the toggle to one view; a null view makes the action do nothing.
	 */
	public PFDTogglePageBoundariesAction(PFDView view){
		super(view);
		this.putValue(NAME, RB.getStringResource("PFDTogglePageBoundariesAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        if(view != null){
        	// Passes the action's current selected state rather than flipping the view's setting,
        	// so the two stay in step.
        	view.setPageDividerVisible(this.isSelected());
        }
    }
}
