package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * The PFD action that puts the application in the zoom mode.
 *  
 * 
 */
public class PFDZoomModeAction extends PFDAbstractAction {
	
	public PFDZoomModeAction(PFDView view){
		super(view);
		
		Icon img = PFDIconManager.getIcon("Zoom.gif");
        this.putValue(SMALL_ICON, img);
        this.putValue(SHORT_DESCRIPTION, RB.getStringResource("PFDZoomModeAction.tip"));
	}

    public void actionPerformed(ActionEvent e) {
        // Does nothing when no view is bound.
        if(view != null){
            // 2 is the view's zoom mouse mode
            view.setMouseMode(2);
        }
    }
}
