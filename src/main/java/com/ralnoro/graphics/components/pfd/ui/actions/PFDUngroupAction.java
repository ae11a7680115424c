package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDCollapsableNodeGroup;

import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class for ungrouping the selected items.
 *  
 * 
 */
public class PFDUngroupAction extends PFDAbstractAction {
	/**
	 * The action is tied to one group, not to a view.
	 */
	private PFDCollapsableNodeGroup group = null;
	
	public PFDUngroupAction(PFDCollapsableNodeGroup group){
		this.group = group;
		this.putValue(NAME, RB.getStringResource("PFDUngroupAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        // A null group makes the action do nothing.
        if(group != null){
        	group.ungroup();
        }
    }
}
