package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * This class is used by the PFDView to contain a list of primitive that the
 * user wishes to manipulate in some way.
 */
public class PFDSelectionList implements PFDListInterface, Transferable,
		Serializable {

	/*
	 * ------------------- Instance variables --------------------
	 */

	public static final String RB_KEY = "PFDSelectionList.";
	/**
	 * The representation class is this list itself, and getTransferData hands back this instance,
	 * not a copy.
	 */
	public static final DataFlavor PFD_FLAVOR = new DataFlavor(
			PFDSelectionList.class, "pfd selection(s)");
	private Vector primitives = new Vector();
	/**
	 * The handle at index i belongs to the primitive at index i. Every add, insert, set and remove
	 * changes both vectors at the same index.
	 */
	private Vector handles = new Vector();
	private DataFlavor[] supportedFlavors = { PFD_FLAVOR };

	// Selection fill style
	public static final int SELECTION_FILL_NONE = 0;
	public static final int SELECTION_FILL_GLASS = 1;
	/**
	 * Style values are copied into each handle when it is created. Changing them later affects
	 * only handles created afterwards.
	 */
	int selectionFillStyle = SELECTION_FILL_NONE;

	/**
	 * The alpha of 64 makes the glass fill translucent over the selection.
	 */
	static final Color defaultGlassColor = new Color(100, 100, 255, 64);
	Color selectionGlassColor = defaultGlassColor;

	// Handle colors and size
	static final Color defaultHandleColor = new Color(255, 204, 102);
	Color selectionHandleColor = defaultHandleColor;

	int selectionHandleSize = 7;

	/*
	 * ------------------- Transferable methods --------------------
	 */

	public synchronized DataFlavor[] getTransferDataFlavors() {
		return supportedFlavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return flavor.equals(supportedFlavors[0]);

	}

	public synchronized Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException {
		if (isDataFlavorSupported(flavor)) {
			// The caller receives the live list, so later changes to this selection show through.
			return this;
		}
		throw new UnsupportedFlavorException(flavor);
	}

	/* Selection fill styles */
	/**
	 * Returns the fill style used for the selection handles. The default value
	 * is SELECTION_FILL_NONE. Valid values are SELECTION_FILL_NONE,
	 * SELECTION_FILL_GLASS
	 */
	public int getSelectionFillStyle() {
		return selectionFillStyle;
	}

	/**
	 * Set the fill style used for the selection handles. Valid values are
	 * SELECTION_FILL_NONE, SELECTION_FILL_GLASS.
	 */
	public void setSelectionFillStyle(int style) {
		checkFillStyle(style);
		selectionFillStyle = style;
	}

	private void checkFillStyle(int style) {
		switch (style) {
		case SELECTION_FILL_NONE:
		case SELECTION_FILL_GLASS:
			break;
		default:
			// Any value other than the two fill constants is rejected before the field changes.
			throw new IllegalArgumentException(RB.getStringResource(
					RB_KEY, "fill.ex.txt"));
		}
	}

	/* Selection handle colors and & size. */
	/**
	 * Returns the color used for the selection handles. The default value is
	 * 0xFFCC66.
	 */
	public Color getSelectionHandleColor() {
		return selectionHandleColor;
	}

	/**
	 * Set the color used for the selection handles.
	 */
	public void setSelectionHandleColor(Color c) {
		selectionHandleColor = c;
	}

	/**
	 * Returns the color used for the selection handle glass interior.
	 */
	public Color getSelectionGlassColor() {
		return selectionGlassColor;
	}

	/**
	 * Set the color used for the selection handle glass interior.
	 */
	public void setSelectionGlassColor(Color c) {
		selectionGlassColor = c;
	}

	/**
	 * Returns the size of the selection handles in pixels. The default value is
	 * 7.
	 */
	public int getSelectionHandleSize() {
		return selectionHandleSize;
	}

	/**
	 * Set the size of the selection Handles (in pixels).
	 */
	public void setSelectionHandleSize(int size) {
		selectionHandleSize = size;
	}

	/**
	 * Gets the number of primitives.
	 * 
	 * @return An integer value that specifies the number of primitives in this
	 *         selection list.
	 */
	public int getNumPrimitives() {
		return primitives.size();
	}

	// ///required by PFDListInterface

	/**
	 * Returns true if this selection list contains no primitives. Returns
	 * false, otherwise.
	 */
	public boolean hasNoPrimitives() {
		return primitives.isEmpty();
	}

	/**
	 * Returns true if this list contains the specified object. Also checks the
	 * children of groups in the list.
	 */
	public boolean containsPrimitive(PFDPrimitive p) {
		// Direct membership is checked first, then each group in the list is asked through
		// isChild.
		if (primitives.contains(p)) {
			return true;
		}

		for (int i = 0; i < primitives.size(); i++) {
			PFDPrimitive pr = getPrimitive(i);
			if (pr instanceof PFDGroup) {
				PFDGroup g = (PFDGroup) pr;
				if (g.isChild(p)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns true if the list contains any component primitives.
	 */

	public boolean hasComponentPrimitives() {
		for (int i = 0; i < primitives.size(); i++) {
			PFDPrimitive p = getPrimitive(i);
			if (p instanceof PFDComponentPrimitive) {
				return true;
			} else if (p instanceof PFDGroup) {
				PFDGroup g = (PFDGroup) p;
				// Groups are asked through their own hasComponentPrimitives.
				if (g.hasComponentPrimitives()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Adds a primitive to the end of the array of primitives.
	 * 
	 * @param p
	 *            Specifies the primitive to add.
	 * @return Always returns true.
	 */
	public boolean addPrimitive(PFDPrimitive p) {
		primitives.addElement(p);
		PFDHandle h = new PFDHandle(p);
		h.setFillStyle(selectionFillStyle);
		h.setHandleColor(selectionHandleColor);
		h.setGlassColor(selectionGlassColor);
		h.setHandleSize(selectionHandleSize);
		handles.addElement(h);
		return true;
	}

	/**
	 * Adds a primitive to the specified location of the array of primitives.
	 * 
	 * @param index
	 *            Specifies the position in the array to add the primitive.
	 * @param p
	 *            Specifies the primitive to add.
	 */
	public void addPrimitive(int index, PFDPrimitive p) {
		// If the index is out of range, insertElementAt throws before any handle is made, so the
		// two vectors stay aligned.
		primitives.insertElementAt(p, index);
		PFDHandle h = new PFDHandle(p);
		h.setFillStyle(selectionFillStyle);
		h.setHandleColor(selectionHandleColor);
		h.setGlassColor(selectionGlassColor);
		h.setHandleSize(selectionHandleSize);
		handles.insertElementAt(h, index);
	}

	/**
	 * Removes the specified primitive from the array of primitives.
	 * 
	 * @param p
	 *            Specifies the primitive to remove.
	 * @return Returns true if the primitive is successfully removed, otherwise
	 *         returns false.
	 */
	public boolean removePrimitive(PFDPrimitive p) {
		// Duplicates are allowed by addPrimitive, and only the first match is removed together
		// with its handle.
		int index = primitives.indexOf(p);
		if (index < 0) {
			return false;
		}
		primitives.removeElementAt(index);
		handles.removeElementAt(index);
		return true;
	}

	/**
	 * Removes the specified primitive from the array of primitives.
	 * 
	 * @param index
	 *            Specifies the location of the primitive to remove.
	 * @return Returns the primitive removed.
	 */
	public PFDPrimitive removePrimitive(int index) {
		PFDPrimitive p = (PFDPrimitive) primitives.elementAt(index);
		primitives.removeElementAt(index);
		handles.removeElementAt(index);
		return p;
	}

	/**
	 * Removes all primitives from the list. The list will be empty after this
	 * call returns.
	 */
	public void removeAllPrimitives() {
		primitives.removeAllElements();
		handles.removeAllElements();
	}

	/**
	 * Gets the primitive at the specified index.
	 * 
	 * @param index
	 *            Specifies the location of the primitive to return.
	 * @return Returns the primitive.
	 */
	public PFDPrimitive getPrimitive(int index) {
		return (PFDPrimitive) primitives.elementAt(index);
	}

	/** Returns the last primitive in the selection, or null if it is empty */
	public PFDPrimitive getLastPrimitive() {
		if (hasNoPrimitives()) {
			return null;
		}
		return (PFDPrimitive) primitives.lastElement();
	}

	/**
	 * Sets the primitive at the specified index.
	 * 
	 * @param index
	 *            Specifies the location of the primitive to set.
	 * @param p
	 *            Specifies the primitive to set.
	 * @return Returns the previous primitive at the specified index.
	 */
	public PFDPrimitive setPrimitive(int index, PFDPrimitive p) {
		PFDPrimitive oldP = (PFDPrimitive) primitives.elementAt(index);
		primitives.setElementAt(p, index);
		// The replacement gets a fresh handle with the current styles, and the old handle is
		// dropped.
		PFDHandle h = new PFDHandle(p);
		h.setFillStyle(selectionFillStyle);
		h.setHandleColor(selectionHandleColor);
		h.setGlassColor(selectionGlassColor);
		h.setHandleSize(selectionHandleSize);
		handles.setElementAt(h, index);
		return oldP;
	}

	/**
	 * Returns the index of the specified primitive.
	 * 
	 * @param p
	 *            Specifies a primitive object.
	 * @return An integer value that specifies the position of the primitive in
	 *         the array of primitives.
	 */
	public int indexOfPrimitive(PFDPrimitive p) {
		return primitives.indexOf(p);
	}

	/**
	 * Returns the handle associated with the specified primitive.
	 * 
	 * @param p
	 *            Specifies the primitive of the handle to return.
	 * @return Returns the handle associated with the primitive.
	 */
	public PFDHandle getHandleFor(PFDPrimitive p) {
		int index = primitives.indexOf(p);
		// A primitive not in the list gives index -1, and elementAt then throws
		// ArrayIndexOutOfBoundsException.
		return (PFDHandle) handles.elementAt(index);
	}

	/**
	 * Sets the handle associated with the specified primitive.
	 * 
	 * @param p
	 *            Specifies the primitive whose handle is set.
	 * @param h
	 *            Specifies the handle associated with the primitive.
	 */
	public void setPrimitiveHandle(PFDPrimitive p, PFDHandle h) {
		int index = indexOfPrimitive(p);
		// Like getHandleFor, this throws when p is not in the list.
		handles.setElementAt(h, index);
	}

	/**
	 * Gets an enumeration of the primitives.
	 * 
	 * @return An enumeration of the primitives.
	 */
	public Enumeration getAllPrimitives() {
		Vector temp = new Vector();
		// A snapshot is returned, so callers can change the selection while iterating.
		temp.addAll(primitives);
		return temp.elements();
	}

	public List getPrimitives() {
		Vector temp = new Vector();
		temp.addAll(primitives);
		return temp;
	}

	/**
	 * Gets the rectangular bounding box for the primitives in the selection
	 * list.
	 * 
	 * @return The rectangular bounding box for the primitives in the selection
	 *         list, or null if the list is empty.
	 */
	public Rectangle getBBox() {
		if (hasNoPrimitives()) {
			return null;
		}

		// The extremes start at opposite limits so the first rectangle sets them, and the empty
		// case has already returned. For example, (0,0,10,10) and (5,20,10,5) give (0,0,15,25).
		int xmin = Integer.MAX_VALUE;
		int xmax = Integer.MIN_VALUE;
		int ymin = Integer.MAX_VALUE;
		int ymax = Integer.MIN_VALUE;

		for (int i = 0; i < primitives.size(); i++) {
			PFDPrimitive p = getPrimitive(i);
			Rectangle r = p.getRBBox();

			xmin = Math.min(xmin, r.x);
			ymin = Math.min(ymin, r.y);

			xmax = Math.max(xmax, r.x + r.width);
			ymax = Math.max(ymax, r.y + r.height);
		}

		return new Rectangle(xmin, ymin, xmax - xmin, ymax - ymin);

	}

	public PFDSelectionList duplicate() {
		// The copy shares the same primitive objects but gets default handle styles, not this
		// list's settings.
		PFDSelectionList newList = new PFDSelectionList();
		for (int i = 0; i < primitives.size(); i++) {
			PFDPrimitive p = getPrimitive(i);
			newList.addPrimitive(p);
		}
		return newList;
	}

}
