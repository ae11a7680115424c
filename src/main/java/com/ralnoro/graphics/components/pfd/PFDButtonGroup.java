package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollection;

import java.util.Hashtable;

/**
 * PFDButtonGroup is a container that is similar to PFDGroup except its children can
 * only be instances of PFDAbstractButton.  It also will layout its children horizontally.
 */

public class PFDButtonGroup extends PFDGroup implements PFDButtonCollection {
	private int innerButtonSpace = 4;
	
	public PFDButtonGroup() {
		super();
		setEditable(true);
		setDraggable(false);
		setSelectable(false);
		setResizable(false);
		// Stops this group from handling its own mouse events; with the flags above, it cannot be
		// dragged, selected or resized with the mouse.
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}
	
	public void addButton(PFDAbstractButton button) {
		addPrimitive(button);
	}
	
	public void addButton(int index, PFDAbstractButton button) {
		addPrimitive(index, button);
	}
	
	public boolean removeButton(PFDAbstractButton button) {
		return removePrimitive(button);
	}
	
	public PFDAbstractButton removeButton(int index) {
		return (PFDAbstractButton) removePrimitive(index);
	}
	
	public void removeAllButtons() {
		removeAllPrimitives();
	}
	
	public PFDAbstractButton getButton(int index) {
		return (PFDAbstractButton) getPrimitive(index);
	}
	
	public boolean containsButton(PFDAbstractButton button) {
		return containsPrimitive(button);
	}
	
	public int indexOfButton(PFDAbstractButton button) {
		return indexOfPrimitive(button);
	}
	
	public int getNumButtons() {
		return getNumPrimitives();
	}
	
	protected void update(String property, PFDView v) {
		if (property.equals("all") || property.equals("children")) {
			layoutButtons();
			// Layout moves the children and recomputes this group's bbox, so the enclosing group
			// is told its children changed and can lay itself out again.
			if (getGroup() != null) getGroup().firePropertyChange("children");
		} 
		super.update(property, v);
	}
	
	private void layoutButtons() {
		// Buttons go left to right from the group's current top-left corner. Widths 20 and 30 with
		// spacing 4 put them at x and x+24.
		int x = bbox.x;
		int y = bbox.y;
		for(int i=0;i<children.size();i++) {
			// Every child must be a PFDAbstractButton. Any other primitive added through
			// addPrimitive fails this cast with a ClassCastException.
			PFDAbstractButton button = (PFDAbstractButton) children.elementAt(i);
			button.setLocation(x,y);
			x += button.getRBBox().width + innerButtonSpace;
		}
		calculateBBox();
	}
	
	public int getButtonSpacing() {
		return innerButtonSpace;
	}
	
	/**
	 * Returns a clone of this PFDButtonGroup.
	 */
	public Object cloneObject(Hashtable table) {
		PFDButtonGroup clone = new PFDButtonGroup();
		table.put(this, clone);
		
		copyObject(clone);
		for(int i=0;i<children.size();i++) {
			PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
			PFDPrimitive np = (PFDPrimitive) p.cloneObject(table);
			clone.addPrimitive(np);
		}
		clone.calculateBBox();
		return clone;
	}
	
	/**
	 * Copies the state of this PFDButtonGroup to the specified object.
	 * This method does not copy the children of this PFDButtonGroup.
	 */
	public void copyObject(PFDButtonGroup toObject) {
		super.copyObject(toObject);
	}

}
