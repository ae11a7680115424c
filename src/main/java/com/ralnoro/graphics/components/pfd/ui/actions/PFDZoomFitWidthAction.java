package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class
 * for setting the scale that fits the view's width.
 * 
 * 
 */
public class PFDZoomFitWidthAction extends PFDAbstractAction {

	private static final long serialVersionUID = -769377115701027419L;

	public PFDZoomFitWidthAction(PFDView view){
		super(view);
		this.putValue(NAME, RB.getStringResource("PFDZoomFitWidthAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        // Fits the width only, then returns to the origin.
        view.setScale(view.getFitScaleWidth());
        view.setViewPosition(new Point(0,0));
    }
}
