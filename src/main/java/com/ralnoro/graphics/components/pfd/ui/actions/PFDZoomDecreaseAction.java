package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * The PFD action that decreases the scale of the view.
 * 
 * 
 */
public class PFDZoomDecreaseAction extends PFDAbstractAction {
	
	private static final long serialVersionUID = 6696026767756501742L;
	
	/**
	 * Constructor for specifying which view to be set.
	 * 
	 * @param view the view
	 */
	public PFDZoomDecreaseAction(PFDView view){
		super(view);

        // The action has an icon and a tooltip but no name.
        Icon img = PFDIconManager.getIcon("ZoomOut.gif");
        this.putValue(SMALL_ICON, img);
        this.putValue(SHORT_DESCRIPTION, RB.getStringResource("PFDZoomDecreaseAction.tip"));
	}

    public void actionPerformed(ActionEvent e) {
        // Does nothing when no view is bound.
        if(view != null) view.decreaseScale();
    }
}
