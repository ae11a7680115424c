package com.ralnoro.graphics.components.pfd;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A JButton for use in tool palettes that can be dragged and dropped onto a
 * PFDView. This JButton is inherently able to be dragged. If the drop is
 * successful, PFDPrimitiveButton performs a click.
 * 
 */
public class PFDPrimitiveButton extends JButton implements DragSourceListener,
		DragGestureListener {

	DragSource dragSource = null;

	String primitiveName = null;

	public PFDPrimitiveButton(String name, ImageIcon icon) {
		super(icon);
		primitiveName = name;

		// The default recognizer turns press-and-drag on this button into calls to
		// dragGestureRecognized.
		dragSource = new DragSource();
		dragSource.createDefaultDragGestureRecognizer(this,
				DnDConstants.ACTION_COPY_OR_MOVE, this);
	}

	// DragGestureListener Methods
	public void dragGestureRecognized(DragGestureEvent event) {
		// The primitive name is transferred as a string
		StringSelection name = new StringSelection(primitiveName);

		// The name string is what PFDPrimitiveDnDAdapter.drop compares against, such as "Oval
		// Node".
		dragSource.startDrag(event, DragSource.DefaultMoveDrop, name, this);
	}

	// DragSourceListener Methods
	public void dragDropEnd(DragSourceDropEvent event) {
		if (event.getDropSuccess()) {
			// A click is performed only after a successful drop, so the button's action listeners
			// run as if it had been clicked.
			doClick();
		}
	}

	public void dragExit(DragSourceEvent event) {/* Could set a cursor here */
	}

	public void dragOver(DragSourceDragEvent event) {/* Could set a cursor here */
	}

	public void dropActionChanged(DragSourceDragEvent event) {/* Could set a cursor here */
	}

	public void dragEnter(DragSourceDragEvent event) {/* Could set a cursor here */
	}
}
