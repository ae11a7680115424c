package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class
 * for getting the fit scale (the minimum of the fit width or height scales).
 * 
 * 
 */
public class PFDZoomFitAction extends PFDAbstractAction {

	private static final long serialVersionUID = -773256255799028156L;

	public PFDZoomFitAction(PFDView view){
		super(view);
		this.putValue(NAME, RB.getStringResource("PFDZoomFitAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        // The scale is set first, then the view returns to the origin so the fitted content starts
        // at its top-left corner.
        view.setScale(view.getFitScale());
        view.setViewPosition(new Point(0,0));
    }
}
