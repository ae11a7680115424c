package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.Hashtable;

/**
 *  A specialized loop control node which can use loop direction.
 *  The direction is either forward (symbol points outward) or
 *  backward (symbol points inward).
 */
public class PFDLoopControlNode extends PFDControlNode {

	private static final long serialVersionUID = 8888826236603016173L;

	/**
	 * Only this value and DIRECTION_BACKWARD are accepted by setDirection. Any other value is
	 * ignored.
	 */
	public static int DIRECTION_FORWARD = 0;
	public static int DIRECTION_BACKWARD = 1;

	protected int direction = DIRECTION_FORWARD;

	
	public PFDLoopControlNode() {
		init();
	}


	protected void init() {

		// set initial control shape
		controlShape = new PFDShape(
			new Rectangle(0,0,defaultSize.width,defaultSize.height));

		// selection shape for now is just a bounding box shape.
		// the bbox and final control layout will be later on
		// based on the size and flow direction values
		selectionShape = new PFDEllipse();

		// initialize logic shared by subclasses - do this last
		// for safety as box layout is forced in the super class.
		super.init();
	}


	/**
	 * Layout of the children primitive (control shape,
	 * node number, text, status button)
	 */
	protected void layoutChildren() {

		// Change notifications stay off while the children are repositioned. The disable and
		// enable calls must stay paired.
		disableChangeUpdate();

		// Create the control shape for the current flow direction
		((PFDShape)controlShape).setShape(createControlShape());

		// also set the bbox of the selection shape
		selectionShape.setBBox(controlShape.getRBBox());

		layoutText();
		layoutStatusButton();
		layoutPorts();
		// The node number is anchored to spot 1 of the control shape, so it must follow setShape
		// above.
		layoutNodeNumber(controlShape.getSpotLocation(1,null));

		enableChangeUpdate();

		calculateBBox();
	}



	/**
	 * Renders the selection shape around the node
	 */
	protected synchronized void renderSelected(Graphics2D g2d, PFDView v) {

		Rectangle bounds = controlShape.getRBBox();

		selectionPen.apply(g2d);
	    // Draw selection shape (oval for the time being)
	    g2d.drawOval(bounds.x, bounds.y, bounds.width,
			bounds.height);

		// Now render the control shape (again overdrawing
		// the selection oval
		render(g2d, v);

	}



	/**
	 * Gets the loop direction (used for PFD semantics)
	 */
	public int getDirection() {
		return this.direction;
	}


	/**
	 * Sets the node direction
	 */
	public void setDirection(int direction) {
		// An unchanged direction returns early, so no property change or relayout happens.
		if (direction == this.direction)
			return;

		// Values other than forward or backward are dropped without error or event.
		if (direction == DIRECTION_FORWARD
		    || direction == DIRECTION_BACKWARD) {
			this.direction = direction;
			firePropertyChange("direction");
		}
	}


	/**
	 * Creates the loop shape oriented for the flow direction
	 * and the loop direction.
	 */
	private Shape createControlShape() {

    	AffineTransform transform = new AffineTransform();
		String flowDir = getFlowDirection();

		// Flow direction is matched case-insensitively. Any value other than the four handled
		// leaves the identity transform, which is the same as right with forward.
		if (flowDir.equalsIgnoreCase("right")) {
			if (direction == DIRECTION_BACKWARD) {
				// Rotate 180 degrees
				transform.rotate(Math.PI);
			}
		}
		else if (flowDir.equalsIgnoreCase("left")) {
			// The left symbol is just a flipped version
			if (direction == DIRECTION_FORWARD) {
				// Rotate 180 degrees
				transform.rotate(Math.PI);
			}

			// Mirror about the x axis
			transform.scale( 1, -1);

		}
		else if (flowDir.equalsIgnoreCase("up")) {
			// Forward symbol needs rotation -90 while backward
			// symbol is +90
			if (direction == DIRECTION_FORWARD) {
				// Rotate -90 degrees
				transform.rotate(-0.5*Math.PI);
			}
			else {
				transform.rotate(0.5*Math.PI);
			}
		}
		else if (flowDir.equalsIgnoreCase("down")) {
			// The down symbol is just a flipped version
			if (direction == DIRECTION_FORWARD) {
				// Rotate 90 degrees
				transform.rotate(.5*Math.PI);
			}
			else {
				transform.rotate(-.5*Math.PI);
			}

			// Mirror about the x axis
			transform.scale( 1, -1);

		}

		// Create a shape
		Area a = (Area)PFDShape.getLoop();

		// rotate and scale act about the origin, not the shape's centre. The loop keeps its
		// orientation relative to the origin that getLoop returns.
		a.transform(transform);

		return a;
	}


	/**
	 * Updates the node
	 *
	 * @param key the string key representing the object updated
	 */
	protected void update(String key, PFDView view) {
	    if (key.equals("direction")) {
			// The shape is rebuilt before the superclass sees the key, so its handling works on
			// the new layout.
			layoutChildren();
		}
		super.update(key, view);
	}



	/**
	 * Clones the object, unbroken.
	 */
	public Object cloneObject(Hashtable history) {
		PFDLoopControlNode clone = new PFDLoopControlNode();

		// The clone is registered in history before the ports are cloned, so clonePorts can find
		// this node's copy.
		history.put(this, clone);

		copyObject(clone);
		clonePorts(history, clone);

		return clone;
	}

	/**
	 * Copies all characteristics of this object to the given object.
	 */
	public void copyObject(PFDLoopControlNode toObject) {
		super.copyObject(toObject);
		// Goes through the setter, so a "direction" change fires only when the value differs from
		// the clone's forward default.
		toObject.setDirection(getDirection());
	}


}
