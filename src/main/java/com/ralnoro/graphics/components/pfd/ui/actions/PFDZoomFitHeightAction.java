package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * The PFD implementation of the ChartAction class
 * for setting the scale that fits the view's height.
 * 
 * 
 */
public class PFDZoomFitHeightAction extends PFDAbstractAction {

	private static final long serialVersionUID = -2039547524442632618L;

	public PFDZoomFitHeightAction(PFDView view){
		super(view);
		this.putValue(NAME, RB.getStringResource("PFDZoomFitHeightAction.name.txt"));
	}

    public void actionPerformed(ActionEvent e) {
        // Fits the height only, then returns to the origin.
        view.setScale(view.getFitScaleHeight());
        view.setViewPosition(new Point(0,0));
    }
}
