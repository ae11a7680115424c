package com.ralnoro.graphics.components.pfd;

import javax.swing.JPanel;

/**
 * PFDComponentNode is a PFDCompoundRectangleNode that contains a PFDComponentPrimitive.
 * This allows for the content area of a PFDCompoundRectangleNode to be drawn as a
 * javax.swing.JComponent instead of the usual PFD primitives.  This may be used to
 * place buttons, or other components on to a PFD node.
 */

public class PFDComponentNode extends PFDCompoundRectangleNode {
	protected PFDComponentPrimitive component = null;
	protected JPanel componentPanel = null;
	protected int componentSpacer = 5;
	
	public PFDComponentNode() {
		initialize();
		layoutChildren();
	}
	
	protected void initialize(){
		super.initialize();
		
		componentPanel = new JPanel();
		component = new PFDComponentPrimitive(componentPanel);
		addPrimitive(component);
	}

	protected void layoutContentArea(int x, int y, int width, int height) {
		// The component is inset by componentSpacer on every side. A 100x60 content area with
		// spacer 5 gives 90x50 at (x+5, y+5).
		component.setBBox(x+componentSpacer, y+componentSpacer, width-componentSpacer*2, height-componentSpacer*2);
	}
	
	public void setForcedBBox(int x, int y, int w, int h) {
		super.setForcedBBox(x,y,w,h);
		// The panel is revalidated and repainted only for a resizable node.
		if (!resizable) return;
		componentPanel.revalidate();
		componentPanel.repaint();
	}
	
	public JPanel getComponentPanel() {
		return componentPanel;
	}
}
