package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * PFDComponentWindow is a PFDWindow that is composed of a PFDComponentPrimitive.
 * This allows for the PFDWindow to be drawn as a javax.swing.JComponent instead of
 * the usual PFD primitives.  This may be used for components like JInternalFrame,
 * JTable, etc.
 */

public class PFDComponentWindow extends PFDWindow{
	
	protected PFDComponentPrimitive componentPrimitive;
	protected PFDPrimitive selectPrimitive;
	
	public PFDComponentWindow(){
		initialize();
	}
	
	private void initialize(){ 
		// Selection clicks on the embedded component act on selectPrimitive, which is the window
		// itself here.
		selectPrimitive = this;
		
		componentPrimitive = new PFDComponentPrimitive();
		// This listener is on the component primitive, so presses inside the embedded component
		// also update the PFD selection.
		componentPrimitive.addMouseListener(new ComponentMouseListener());
		addPrimitive(componentPrimitive);
	}
	
	protected void layoutChildren() {
		super.layoutChildren();
		componentPrimitive.setBBox(getContentBounds());
	}
	
	/**
	 * The background is painted first and the selection last, so the selection stays on top.
	 */
	protected void draw(Graphics2D g, PFDView v, boolean selected){
		backgroundRect.paint(g);
		titleText.paint(g);
		windowIcon.paint(g);
		closeButton.paint(g);
		drawSeperator(g);
		componentPrimitive.paint(g);
		if(resizable)drawResizeHandle(g);
		if(selected)drawSelection(g);
	}
	
	private class ComponentMouseListener extends MouseAdapter{
		public void mousePressed(MouseEvent e) {
			//mouse selection modes
			int mouseMode = theView.getMouseExtendedMode();
			
			if (!selectPrimitive.isSelectable()){
				// In mode 2, a click on an unselectable window keeps the current selection. In
				// every other mode it clears the selection.
				if(mouseMode != 2)theView.clearSelections();
				return;
			}
			
			switch (mouseMode) {
			case 2:
				if (theView.isSelected(selectPrimitive)) {
					theView.deselectPrimitive(selectPrimitive);
				} else {
					theView.selectPrimitive(selectPrimitive);
				}
				break;
			// Mode 4 and the default case act the same: the window becomes the only selection
			// unless it is already selected.
			case 4:
				if (!theView.isSelected(selectPrimitive)) {
					theView.clearSelections();
					theView.selectPrimitive(selectPrimitive);
				}
				break;
			default:
				if (!theView.isSelected(selectPrimitive)) {
					theView.clearSelections();
					theView.selectPrimitive(selectPrimitive);
				}
			}
		}
	}
}
