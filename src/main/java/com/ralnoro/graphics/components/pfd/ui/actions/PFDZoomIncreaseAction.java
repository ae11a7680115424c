package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * The PFD action that increases the scale of the view.
 * 
 * 
 */
public class PFDZoomIncreaseAction extends PFDAbstractAction {
	
	private static final long serialVersionUID = 7980217008845749810L;
	
	/**
	 * Constructor for specifying which view to be set.
	 * 
	 * @param view the view
	 */
	public PFDZoomIncreaseAction(PFDView view){
		super(view);
        
        // The action has an icon and a tooltip but no name.
        Icon img = PFDIconManager.getIcon("ZoomIn.gif");
        this.putValue(SMALL_ICON, img);
        this.putValue(SHORT_DESCRIPTION, RB.getStringResource("PFDZoomIncreaseAction.tip"));
	}

    public void actionPerformed(ActionEvent e) {
        // Does nothing when no view is bound.
        if(view != null) view.increaseScale();
    }
}
