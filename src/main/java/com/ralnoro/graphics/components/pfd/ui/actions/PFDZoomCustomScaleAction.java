package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

/**
 * The PFD implementation of the ChartAction class for zooming to a custom scale.
 *  
 * 
 */
public class PFDZoomCustomScaleAction extends PFDAbstractAction {
	
	private static final long serialVersionUID = 8839254472563812534L;

	/**
	 * Always replaced by the constructor argument.
	 */
	private double scale = -1;

	/**
	 * Constructor for specifying the custom zoom.
	 *  
	 * @param scale the scale 
	 */
	public PFDZoomCustomScaleAction(PFDView view, double scale){
		super(view);

		this.scale = scale;
		
		String pattern = RB.getStringResource("PFDZoomCustomScaleAction.name.fmt");
		// The name shows the scale as a truncated whole percent, e.g. 1.5 gives 150 and 0.333
		// gives 33.
		String name = MessageFormat.format(pattern, new Object[] {new Integer((int)(100 * scale))});

		this.putValue(NAME, name);
	}

    public void actionPerformed(ActionEvent e) {
		view.setScale(scale);
    }
}
