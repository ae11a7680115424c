/*
 * Drop target for a PFDView that turns a dragged string naming a primitive type into a new
 * primitive at the drop point. Drags that carry stringFlavor are accepted as copy-or-move, and
 * other drags are left to PFDDnDAdapter. On a drop, the location is snapped to the view grid when
 * snapping is on, converted to model coordinates, and matched against a fixed set of names. Each
 * match builds a primitive with a preset size and text and adds it to the view's model. A string
 * that matches no name still completes the drop successfully, with nothing added.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * 
 * This specialized DropTargetListener specifically responds to
 * DataFlavor.stringFlavor type drags.
 * 
 */
public class PFDPrimitiveDnDAdapter extends PFDDnDAdapter {
	/**
	 * Shared by all instances and never reset; only "Rectangle Node" drops use it, to label nodes
	 * "1", "2", "3" and so on.
	 */
	private static int count = 0;

	/**
	 * Constructs PFDPrimitiveDnDAdapter.
	 */
	public PFDPrimitiveDnDAdapter() {
		super();
	}

	/**
	 * Constructs PFDPrimitiveDnDAdapter listening to the provided view.
	 * 
	 * @param view
	 *            the view that this adapter is listening to.
	 */
	public PFDPrimitiveDnDAdapter(PFDView view) {
		super();
		attachView(view);
	}

	public void dragEnter(DropTargetDragEvent e) {
		// Accepting here and again in dragOver keeps string drags marked as droppable while the
		// pointer moves over the view.
		if (e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		} else {
			super.dragEnter(e);
		}
	}

	public void dragOver(DropTargetDragEvent e) {
		if (e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		} else {
			super.dragOver(e);
		}

	}

	public synchronized void drop(DropTargetDropEvent e) {
		Transferable tr = e.getTransferable();
		// The flavor is checked on the transferable itself, because getTransferData below needs
		// that flavor.
		if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				// Indicate that we accept the drop action.
				e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

				// Can throw IOException or UnsupportedFlavorException, which are caught below and
				// cause the drop to be rejected.
				String s = (String) tr.getTransferData(DataFlavor.stringFlavor);

				PFDModel m = view.getModel();

				// The return values of the next two calls are not used, so they act on p itself;
				// snapping happens in view coordinates before the conversion to model coordinates.
				Point p = e.getLocation();
				if (view.isSnapToGrid())
					view.snapViewGrid(p);
				view.ViewToModel(p);
				if (s.equals("Image Node")) { //$NON-NLS-1$
					// The icon is loaded relative to this class's package.
					URL url = PFDPrimitiveDnDAdapter.class.getResource("res/blankIcon.gif"); //$NON-NLS-1$
					Image image = Toolkit.getDefaultToolkit().getImage(url);
					MediaTracker imageTracker = new MediaTracker(view);
					imageTracker.addImage(image, 0);

					try {
						// Blocks until the image has loaded, so the node is built with its final
						// image; if interrupted, the message is printed and the node is still
						// created.
						imageTracker.waitForAll();
					} catch (InterruptedException ex) {
						System.out.println(ex.getMessage());
					}
					PFDImageNode sn = new PFDImageNode(p, new Dimension(45, 50), image,
							"Image Node"); //$NON-NLS-1$
					m.addPrimitive(sn);
				} else if (s.equals("Rectangle Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(25, 25),
							Integer.toString(++count));
					sn.setShape(PFDDrawablePrimitive.RECTANGLE);
					m.addPrimitive(sn);
				} else if (s.equals("Round Rectangle Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(120, 40),
							"Round Rectangle"); //$NON-NLS-1$
					sn.setShape(PFDDrawablePrimitive.ROUND_RECTANGLE);
					m.addPrimitive(sn);
				} else if (s.equals("Oval Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(80, 40),
							"Oval"); //$NON-NLS-1$
					sn.setShape(PFDDrawablePrimitive.ELLIPSE);
					m.addPrimitive(sn);
				} else if (s.equals("Diamond Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(80, 60),
							"Diamond"); //$NON-NLS-1$
					sn.setShape(PFDDrawablePrimitive.DIAMOND);
					m.addPrimitive(sn);
				} else if (s.equals("Parallelogram Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(120, 40),
							"Parallelogram"); //$NON-NLS-1$
					sn.setShape(PFDDrawablePrimitive.PARALLELOGRAM);
					m.addPrimitive(sn);
				} else if (s.equals("Hexagon Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(80, 60),
							"Hexagon"); //$NON-NLS-1$
					sn.setShape(PFDDrawablePrimitive.HEXAGON);
					m.addPrimitive(sn);
				} else if (s.equals("Pentagon Node")) { //$NON-NLS-1$
					PFDShapeNode sn = new PFDShapeNode(p, new Dimension(60, 60),
							"Pentagon"); //$NON-NLS-1$
					sn.setShape(PFDDrawablePrimitive.PENTAGON);
					m.addPrimitive(sn);
				} else if (s.equals("Simple Node")) { //$NON-NLS-1$
					PFDSimpleNode sn = new PFDSimpleNode(p, new Dimension(40,
							40), "Simple Node"); //$NON-NLS-1$
					m.addPrimitive(sn);
				} else if (s.equals("Table Node")) { //$NON-NLS-1$
					// Starter table with three rows and the two columns "In" and "Out".
					String[][] data = new String[][] { { "In0", "Out0" }, { "In1", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							"Out1" }, { "In2", "Out2" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					String[] names = new String[] { "In", "Out" }; //$NON-NLS-1$ //$NON-NLS-2$
					DefaultTableModel tm = new DefaultTableModel(data, names);
					PFDTableNode tab = new PFDTableNode(p, new Dimension(120, 65),
							tm, "Table Node"); //$NON-NLS-1$
					m.addPrimitive(tab);
				} else if (s.equals("JButton")) { //$NON-NLS-1$
					PFDComponentPrimitive cp = new PFDComponentPrimitive(new JButton(
							"JButton")); //$NON-NLS-1$
					cp.setBBox(p, new Dimension(80, 20));
					m.addPrimitive(cp);
				} else if (s.equals("JTextField")) { //$NON-NLS-1$
					PFDComponentPrimitive cp = new PFDComponentPrimitive(new JTextField(
							"JTextField")); //$NON-NLS-1$
					cp.setBBox(p, new Dimension(100, 20));
					m.addPrimitive(cp);
				} else if (s.equals("Link")) { //$NON-NLS-1$
					// A link is built from two type-0 ports; the second port is placed 80 right
					// and 60 down from the drop point.
					PFDPort from = new PFDPort();
					from.setType(0);
					PFDPort to = new PFDPort();
					to.setType(0);
					to.setToLinkDirection(0.0);
					m.addPrimitive(from);
					m.addPrimitive(to);

					from.setBBox(p, new Dimension(5, 5));
					to.setBBox(p.x + 80, p.y + 60, 5, 5);

					// Both ports are added to the model before the link that joins them.
					PFDLink link = new PFDLink(from, to);
					link.setOrthogonal(true);
					m.addPrimitive(link);

					// The end labels are set after the link is in the model.
					link.setFromLabel("from"); //$NON-NLS-1$
					link.setMiddleLabel("middle"); //$NON-NLS-1$
					link.setToLabel("to"); //$NON-NLS-1$
				} else if (s.equals("PFDText")) { //$NON-NLS-1$
					PFDText label = new PFDText("Enter Your Text Here"); //$NON-NLS-1$
					label.setFontSize(14);
					label.setTransparent(false);
					label.setBackground(new Color(255, 255, 225));
					label.setBBox(p, new Dimension(50, 12));
					m.addPrimitive(label);
				} else if (s.equals("PFDSASNode")) { //$NON-NLS-1$
					// The SAS node gets a preset palette of blue tones for its border, separator
					// and title area, with a white content area.
					PFDSASNode sasNode = new PFDSASNode(p, 1, "PFDSASNode", ""); //$NON-NLS-1$ //$NON-NLS-2$
					sasNode.setBorderColor(new Color(102, 153, 204));
					sasNode.setSeperatorColor(new Color(133, 173, 214));
					sasNode.setTitleAreaColor(new Color(178, 204, 229));
					sasNode.setContentAreaColor(Color.WHITE);
					m.addPrimitive(sasNode);
				}

				// Reached for every string drop that throws nothing, including names with no
				// matching branch.
				e.getDropTargetContext().dropComplete(true);
			} catch (IOException exception) {
				exception.printStackTrace();
				System.err.println(exception.getMessage());
				// The drop was already accepted above, so a failure while reading or building ends
				// in rejectDrop.
				e.rejectDrop();
			} catch (UnsupportedFlavorException ufException) {
				ufException.printStackTrace();
				System.err.println(ufException.getMessage());
				e.rejectDrop();
			}
		} else {
			// Non-string drops are handled entirely by PFDDnDAdapter.
			super.drop(e);
		}
	}
}
