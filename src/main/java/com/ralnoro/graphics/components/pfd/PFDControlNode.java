package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDGhostablePrimitiveInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDHighlightInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDInputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDNodeOrderInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDOutputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDStatusInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDWindowContainerInterface;
import com.ralnoro.graphics.styles.FillStyleElement;
import com.ralnoro.graphics.styles.LineStyleElement;
import com.ralnoro.graphics.styles.Style;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.event.HyperlinkListener;

/**
 * The PFDControlNode class provides the base support for a node primitive. A control node
 * is a symbol with an optional Label below or to the right of the symbol. It supports the drawing and
 * the behavior properties of a symbol node. It is a composite primitive, which groups
 * multiple child primitives into one primitive.</br>
 * 
 * This primitive contains the following PFDPrimitive children:</br>
 * 1. A drawable primitive for the symbol.</br>
 * 2. A PFDText primitive for the Label.</br>
 * 3. Two PFDPortGroups, one for input and one for output ports.</br>
 */
abstract public class PFDControlNode extends PFDAbstractNode 
implements PFDDirectionalNodeInterface, PFDHighlightInterface, PFDStatusInterface,
PFDGhostablePrimitiveInterface, PFDWindowContainerInterface, PFDInputInterface,
PFDOutputInterface, PFDNodeOrderInterface {

	/**
	 * The serial version uid
	 */
	private static final long serialVersionUID = -7942402309952774696L;

	/**
	 * The status window is offset by this amount from the status button's center.
	 */
	private static final Dimension statusDetailsOffset = new Dimension(-12, -12);
	/**
	 * The number of pixels the label may extend beyond each side of the shape before wrapping.
	 */
	private static final int textExtent = 20;
	/**
	 * The shape rendered for this control
	 */
	protected PFDDrawablePrimitive controlShape;

	/**
	 * The primitive that is rendered when this object is selected in the
	 * PFDView. If this is null then the bounding box of the control shape will
	 * be used for the selection.
	 */
	protected PFDDrawablePrimitive selectionShape;

	/**
	 * The top gradient color used when the useGradientFill property is set to true
	 */
	protected Color gradientColorTop = new Color(200, 200, 200);

	/**
	 * The bottom gradient color used when the useGradientFill property is
	 * set to true
	 */
	protected Color gradientColorBottom = new Color(200, 200, 200);

	/**
	 * If true, use a linear gradient fill for the shape, otherwise, use a
	 * solid fill.
	 */
	protected boolean useGradientFill = false;

	/**
	 * The Port Group of ports that display for objects into this control object
	 */
	protected PFDPortGroup inputPortGroup;

	/**
	 * The Port Group of ports that display for objects leaving this object
	 */
	protected PFDPortGroup outputPortGroup;


	/**
	 * The direction that the control flows. Valid values are Right, Left, Up and Down.
	 * This property determines which sides of the shape that the input and output ports
	 * are attached to. It also sets the title position. If the 
	 * flow is Right or Left then the title position is below and the input and output ports
	 * are at the vertical center of the opposite sides. If the flow
	 * is Up or Down, then the title position is to the right and the input and output ports
	 * are at the horizontal center of the opposite sides. The default value is Right.
	 */
	protected String flowDirection = "Right";

	/**
	 * The button object that is displayed at the bottom right of the control
	 * shape to allow the status details to be displayed
	 */
	protected PFDButton statusButton;
	
	/** 
	 * The utility class that handles status values
	 */
	private PFDStatusUtil statusUtil;
	
	/**
	 * A window that displays status details about this node
	 */
	private PFDMessageWindow statusWindow;
	
	/**
	 * The title text string that is displayed for this object
	 */
	protected PFDText titleText;
	
	/**
	 * If this object is drawn with the highlight line style.
	 * Use the setHighlightOn method to change the state of this variable.
	 */
	private boolean highlightOn = false;
	
	// The default size for a starter shape 
	protected static final Dimension defaultSize = new Dimension(36,36);
	
	private boolean ghosted = false;
	
	/**
	 * The primitive that displays the order of the node in the diagram
	 */
	protected PFDNodeNumber nodeNumber;
	
	// The various control-specific layout steps
	abstract protected void layoutChildren();

	/** 
	 * Initialize all the variables
	 */
	protected void init() {
		// Set the default properties for this node
		setBreakable(false);
		setCustomSelection(true);
		setResizable(false);

		controlShape.getBrush().setColor(new Color(200, 200, 200));
		controlShape.getPen().setColor(new Color(128, 128, 128));
		// The node listens on its own shape, and the mouse handlers act on shape hits by testing
		// e.getSource() against controlShape.
		controlShape.addMouseListener(this);
		controlShape.addMouseMotionListener(this);

		titleText = new PFDText();
		titleText.setFontSize(11);
		titleText.setSelectable(false);

		if( selectionShape != null ) {
			// Make sure the selection shape has no fill
			selectionShape.getBrush().setStyle(0);
			// The selection pen comes from the selection shape's pen when there is one.
			selectionPen = selectionShape.getPen();
		}

		// Create the status related objects
		statusUtil  = new PFDStatusUtil(this);
		statusButton = new PFDButton();

		// Create the input and output ports
		inputPortGroup = new PFDPortGroup(0);
		// Each group starts with exactly one port, because the getters and link walks read only
		// port 0.
		inputPortGroup.addPort(new PFDPort(true));
		outputPortGroup = new PFDPortGroup(1);
		outputPortGroup.addPort(new PFDPort(true));

		// Add the children. The text is added after the shape so that it is on top
		addPrimitive(inputPortGroup);
		// The order of these children is the order later relied on by indexOfPrimitive(titleText).
		// selectionShape is added even when it is null.
		addPrimitive(controlShape);
		addPrimitive(selectionShape);
		addPrimitive(titleText);
		addPrimitive(outputPortGroup);
	}

	/**
	 * Sets the preferred size of the control shape.
	 * 
	 * @param d the preferredSize to set
	 */
	public void setPreferredSize(Dimension d) {
		// Null, a missing shape, or an unchanged size is a no-op, so no property change fires. The
		// "preferredSize" event triggers layoutChildren through update.
		if( d == null || controlShape == null || d.equals(controlShape.getSize()))
			return;

		controlShape.setSize(d);
		firePropertyChange("preferredSize");
	}

	/**
	 * The preferred Size of a control element is only the size of the shape.
	 * The width of the node (for layout purposes) is defined by the 
	 * getLayoutWidth method.
	 */
	public Dimension getPreferredSize() {
		if( controlShape == null )
			return null;

		return controlShape.getSize();
	}

	/**
	 * Layout the input and output ports
	 */
	protected void layoutPorts() {
		Rectangle bounds = controlShape.getRBBox();

		// Set the port location based on the flow direction

		// If right or left, then the ports are in the center of the left and right side
		if( flowDirection.equalsIgnoreCase("right") ) {
			inputPortGroup.disableChangeUpdate();
			inputPortGroup.setDirection(3);
			// Direction and anchor are set between disableChangeUpdate and enableChangeUpdate, so
			// the group is not updated between the two changes. For Right flow, the input sits at
			// the left-side midpoint and the output at the right-side midpoint. For example,
			// bounds (10,20,36,36) give input (10,38) and output (46,38).
			inputPortGroup.setAnchorPoint(new Point(bounds.x, 
					bounds.y + (bounds.height/2)));
			inputPortGroup.enableChangeUpdate();

			outputPortGroup.disableChangeUpdate();
			outputPortGroup.setDirection(4);
			outputPortGroup.setAnchorPoint(new Point(bounds.x + bounds.width,
					bounds.y + (bounds.height/2)));
			outputPortGroup.enableChangeUpdate();
		} else if( flowDirection.equalsIgnoreCase("left") ) {
			// Left flow mirrors Right: the input goes on the right side and the output on the
			// left.
			inputPortGroup.disableChangeUpdate();
			inputPortGroup.setDirection(4);
			inputPortGroup.setAnchorPoint(new Point(bounds.x + bounds.width,
					bounds.y + (bounds.height/2)));
			inputPortGroup.enableChangeUpdate();

			outputPortGroup.disableChangeUpdate();
			outputPortGroup.setDirection(3);
			outputPortGroup.setAnchorPoint(new Point(bounds.x,
					bounds.y + (bounds.height/2)));
			outputPortGroup.enableChangeUpdate();
		}
		// If up or down then the ports are at the middle of the top and bottom 
		else if( flowDirection.equalsIgnoreCase("down") ) {
			// Down flow puts the input at the top-center and the output at the bottom-center. For
			// example, bounds (10,20,36,36) give input (28,20) and output (28,56).
			inputPortGroup.disableChangeUpdate();
			inputPortGroup.setDirection(1);
			inputPortGroup.setAnchorPoint(new Point(bounds.x + (bounds.width/2),
					bounds.y));
			inputPortGroup.enableChangeUpdate();

			outputPortGroup.disableChangeUpdate();
			outputPortGroup.setDirection(2);
			outputPortGroup.setAnchorPoint(new Point(bounds.x + (bounds.width/2),
					bounds.y + bounds.height));
			outputPortGroup.enableChangeUpdate();
		} else if( flowDirection.equalsIgnoreCase("up") ) {
			// Up flow mirrors Down: the input goes at the bottom and the output at the top.
			inputPortGroup.disableChangeUpdate();
			inputPortGroup.setDirection(2);
			inputPortGroup.setAnchorPoint(new Point(bounds.x + (bounds.width/2),
					bounds.y + bounds.height));
			inputPortGroup.enableChangeUpdate();

			outputPortGroup.disableChangeUpdate();
			outputPortGroup.setDirection(1);
			outputPortGroup.setAnchorPoint(new Point(bounds.x + (bounds.width/2),
					bounds.y));
			outputPortGroup.enableChangeUpdate();
		}
	}

	/**
	 * Layout the text location
	 */
	protected void layoutText() {
		Rectangle bounds = controlShape.getRBBox();

		if( flowDirection.equalsIgnoreCase("right") || 
				flowDirection.equalsIgnoreCase("left")) {
			// If right or left, then the text is below the shape and centered on it
			titleText.setVerticalAlignment(1);
			titleText.setHorizontalAlignment(0);
			titleText.setMultiline(true);
			// The label may wrap up to textExtent px beyond each side of the shape. A 36 px shape
			// gives a wrap width of 76. Text past two lines is clipped.
			titleText.setWrapWidth(bounds.width + 2*textExtent);
			titleText.setClipping(true);
			titleText.setMaxLines(2);
			// The label anchor is the shape's horizontal center, 5 px below the shape.
			// getLayoutHeight adds the same 5 px gap, so change both together.
			titleText.setBBox(bounds.x + bounds.width/2,
					bounds.y + bounds.height + 5, 0,0);
			titleText.forceUpdate();
		} else {
			// The text is centered vertically to the right of the symbol,
			// and left aligned
			titleText.setVerticalAlignment(0);
			titleText.setHorizontalAlignment(1);	
			titleText.setMultiline(true);
			titleText.setWrapWidth(bounds.width + 2*textExtent);
			titleText.setClipping(true);
			titleText.setMaxLines(2);
			// The label starts 7 px to the right of the shape. getLayoutWidth adds the same 7 px
			// gap, so change both together.
			titleText.setBBox(bounds.x + bounds.width + 7, 
					bounds.y + bounds.height/2, 0,0);
			titleText.forceUpdate();
		}
	}

	/**
	 * Layout the status button location
	 */
	protected void layoutStatusButton() {
		Rectangle bounds = controlShape.getRBBox();
		// Keeps the button's bottom-right corner flush with the shape's bottom-right corner. For
		// example, bounds (10,20,36,36) and a 12x12 button give the location (34,44).
		statusButton.setLocation(bounds.x + bounds.width - statusButton.getWidth(), bounds.y + bounds.height - statusButton.getHeight());
	}

	/**
	 * Draw the control shape
	 * 
	 * @param g2d
	 * @param view
	 */
	protected void draw(Graphics2D g2d, PFDView view, boolean selected) {
		// The gradient is rebuilt from the shape's current bounds on every paint. A moved or
		// resized shape would otherwise keep stale gradient end points.
		if( useGradientFill ) 
			updateShapeGradient();

		controlShape.paint(g2d);

		// Paint the output ports
		outputPortGroup.paint(g2d);

		if( selected ) {
			drawSelection(g2d);
		}

		// Draw the title
		titleText.paint(g2d);
		
		drawNodeNumber(g2d);
		
		drawStatusButton(g2d);
		drawStatusWindow(g2d);
	}

	/**
	 * Draw a ghosted (semi-transparent) representation of the control object.
	 * 
	 * @param g the Graphics2D object
	 * @param selected set to true to draw the ghosting using the 
	 * selection shape properties and false if the normal 
	 * presentation properties should be used.
	 */
	protected void drawGhosted(Graphics2D g, PFDView view, boolean selected) {
		if( selected )
			drawSelection(g);
		
		if( useGradientFill ) 
			updateShapeGradient();
		
		// Create a offscreen buffered image, to apply transparency to the
		// entire primitive.
		BufferedImage i = new BufferedImage(bbox.width, bbox.height, 
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = i.createGraphics();
		// copy the rendering attributes from parent (to specify antialias). 
		g2d.setRenderingHints(g.getRenderingHints());
		// Move to the right location
		g2d.translate(-bbox.x, -bbox.y);
		// Paint the shape
		controlShape.paint(g2d);
		// Paint the output port
		outputPortGroup.paint(g2d);

		// Don't paint the selection shape

		// Paint the title text
		titleText.paint(g2d);

		drawNodeNumber(g2d);
		drawStatusButton(g2d);
		
		g2d.dispose();
		
		// now set the transparency
		Composite oldComposite = g.getComposite();
		// The 40% alpha is applied once to the finished off-screen image, so children that overlap
		// inside it do not stack their transparency. The old composite is restored right after the
		// image is drawn.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				.40f));

		// Now use the graphics object to render this
		g.drawImage(i, bbox.x, bbox.y, view);
		i.flush();
		// reset the graphics object
		g.setComposite(oldComposite);
		
		// The status window is drawn after the composite is restored, so it stays fully opaque
		// while the rest of the node is ghosted.
		drawStatusWindow(g);
	}
	
	/**
	 * Draw the status button if necessary.
	 * @param g
	 */
	protected void drawStatusButton(Graphics2D g) {
		if( statusButton == null
				|| !containsPrimitive(statusButton))
			return;
		
		statusButton.paint(g);
	}
	
	/**
	 * Draw the status window if necessary.
	 * @param g
	 */
	protected void drawStatusWindow(Graphics2D g) {
		if( statusWindow == null
				|| !containsPrimitive(statusWindow))
			return;
		
		statusWindow.paint(g);
	}
	
	/**
	 * Update the control shape gradient paint based on the current bbox
	 * and the gradient colors.
	 */
	protected void updateShapeGradient() {
		// The gradient is vertical and acyclic, running from the top edge to the bottom edge at
		// the shape's left x.
		Rectangle bounds = controlShape.getRBBox();
		controlShape.getBrush().paint
		= new GradientPaint(
				new Point(bounds.x, bounds.y),
				gradientColorTop,
				new Point(bounds.x, bounds.y + bounds.height),
				gradientColorBottom,
				false);
	}

	/**
	 * Draw the selection shape, or a rectangle around the control shape
	 * if there is no selection shape
	 * 
	 * @param g
	 */
	protected void drawSelection(Graphics2D g) {
		if( selectionShape != null ) {
			selectionShape.paint(g);
		} else {
			Rectangle bounds = controlShape.getRBBox();

			// The clip test grows by 4 px plus half the pen width on each side, so a thick
			// selection outline is not culled. The rectangle itself is drawn 4 px outside the
			// shape.
			int halfStrokeWidth = (int) Math.floor(selectionPen.getLineWidth() / 2d);
			// Add 4 pixels and the half of the line width around the 
			// bounds of the primitive
			if( g.hitClip(bounds.x - 4 - halfStrokeWidth, bounds.y - 4 - halfStrokeWidth,
					bounds.width + 8 + halfStrokeWidth*2, bounds.height + 8 + halfStrokeWidth*2) ) {
				selectionPen.apply(g);
				// drawRect covers width+1 pixels, so width+7 leaves the same 4 px gap on the right
				// as on the left. For example, bounds (10,20,36,36) produce a frame from x=6 to
				// x=49, and the shape ends at x=45.
				g.drawRect(bounds.x - 4, 
						bounds.y - 4,
						bounds.width + 7, 
						bounds.height + 7);
			}
		}
	}

	/**
	 * Draw the object into the graphics object
	 * 
	 * @see com.ralnoro.graphics.components.pfd.PFDPrimitive
	 */
	protected synchronized void render(Graphics2D g2d, PFDView view) {
		// A ghosted node is drawn through the translucent off-screen path instead of directly.
		if( ghosted )
			drawGhosted(g2d, view, false);
		else
			draw(g2d, view, false);
	}

	/** 
	 * Draw the object together with its selection
	 */
	protected synchronized void renderSelected(Graphics2D g2d, PFDView view) {
		if( ghosted ) 
			drawGhosted(g2d, view, true);
		else
			draw(g2d, view, true);
	}

	/**
	 * Draw the focus the same way as the selection
	 */
	protected synchronized void renderFocused(Graphics2D g2d, PFDView view) {
		// Focus is drawn the same way as selection, including the ghosted variant.
		renderSelected(g2d, view);
	}

	/**
	 * Render this object to a drawing as a cell in an overview
	 */
	protected synchronized void renderOverview(Graphics2D g2d, PFDView view) {
		// An invisible node draws nothing in the overview. Otherwise the overview shows the shape
		// and both port groups, without the title, number or status.
		if( !visible ) 
			return;

		// Only render the symbol and the ports
		controlShape.renderOverview(g2d, view);
		inputPortGroup.renderOverview(g2d, view);
		outputPortGroup.renderOverview(g2d, view);
	}

	/**************************************************************
	 * Property Setter and Getter Methods
	 */

	/**
	 * Set the fill color
	 * 
	 * @param clr
	 *            The fillColor to set.
	 */
	private void setFillColor(Color clr) {
		if( clr == null || clr.equals(controlShape.getBrush().getColor())) return;
		controlShape.getBrush().setColor(clr);
		firePropertyChange("fillColor");
	}

	/**
	 * Get the fill color object
	 * 
	 * @return Returns the fill color of this node
	 */
	private Color getFillColor() {
		return controlShape.getBrush().getColor();
	}

	/**
	 * Set the outline color
	 * 
	 * @param clr
	 *            The outlineColor to set.
	 */
	private void setOutlineColor(Color clr) {
		if( clr == null || clr.equals(controlShape.getPen().getColor())) return;
		controlShape.getPen().setColor(clr);
		firePropertyChange("outlineColor");
	}

	/**
	 * Get the outline color object
	 * 
	 * @return Returns the outline color
	 */
	private Color getOutlineColor() {
		return controlShape.getPen().getColor();
	}

	/**
	 * Set the node outline width
	 * 
	 * @param width
	 *            The outlineWidth to set.
	 */
	private void setOutlineWidth(float width) {
		if (width == controlShape.getPen().getLineWidth()) return; 
		controlShape.getPen().setLineWidth(width);
		firePropertyChange("outlineWidth");
	}

	/**
	 * Get the node outline width
	 * 
	 * @return Returns the outline width
	 */
	private float getOutlineWidth() {
		return controlShape.getPen().getLineWidth();
	}

	/**
	 * Return the gradient color at the bottom of the shape
	 * @return
	 */
	private Color getGradientColorBottom() {
		return gradientColorBottom;
	}

	/**
	 * Set the gradient color for the bottom of the shape
	 * 
	 * @param clr the color to set
	 */
	private void setGradientColorBottom(Color clr) {
		if( clr == null || clr.equals(gradientColorBottom) ) 
			return;

		gradientColorBottom = clr;
		firePropertyChange("gradientBottomColor");
	}

	/**
	 * Return the gradient color at the top of the shape
	 * @return
	 */
	private Color getGradientColorTop() {
		return gradientColorTop;
	}

	/**
	 * Set the gradient color for the top of the shape
	 * 
	 * @param clr the color to set
	 */
	private void setGradientColorTop(Color clr) {
		if( clr == null || clr.equals(gradientColorTop) ) 
			return;

		gradientColorTop = clr;
		firePropertyChange("gradientTopColor");
	}

	/**
	 * get the useGradientFill
	 */
	private boolean getUseGradientFill() {
		return useGradientFill;
	}

	/**
	 * When this is changed the view needs to render either a new gradient or
	 * set the solid color.
	 * 
	 * @param useGradientFill
	 *            The useGradientFill value to set
	 */
	private void setUseGradientFill(boolean useGradientFill) {
		if( useGradientFill == this.useGradientFill ) 
			return;

		this.useGradientFill = useGradientFill;

		// Set the fill type appropriately
		if( useGradientFill ) 
			controlShape.getBrush().setStyle(1);
		else
			controlShape.getBrush().setStyle(2);

		firePropertyChange("useGradientFill");
	}

	/**
	 * Get the title text
	 */
	public String getTitleText() {
		return titleText.getText();
	}

	/**
	 * Set the title text
	 * 
	 * @param text
	 *            the text to set
	 */
	public void setTitleText(String text) {
		String curText = titleText.getText();

		// Two null texts or two equal texts count as no change.
		if( (curText != null && curText.equals(text)) ||
				(curText == null && text == null) )
			return;

		// Replace the Text and fire off a property change
		titleText.setText(text);
		firePropertyChange("titleText");
	}

	/**
	 * Get the children of this node, i.e. the nodes linked from the
	 * output port.
	 * 
	 * @return the child objects
	 */
	protected Vector getChildren() {
		// Find the Node Vectors for the From Links
		Vector cv = new Vector();

		if( outputPortGroup.getNumPorts() == 0 )
			return cv;

		// Only the first output port is read. Links without a target node are skipped, and a node
		// reached by several links is listed once, in link order.
		PFDPort outputPort = outputPortGroup.getPort(0);
		Vector outLinks = outputPort.getFromLinks();

		for( int j = 0; j < outLinks.size(); j++) {
			PFDLink l = (PFDLink) outLinks.elementAt(j);
			if( l.getToNode() != null && !cv.contains(l.getToNode()) )
				cv.addElement(l.getToNode());
		}

		return cv;
	}

	/**
	 * Get the parents of this node, i.e. the nodes linked to the
	 * input port.
	 * 
	 * @return the parent objects
	 */
	protected Vector getParents() {
		Vector pv = new Vector();

		if( inputPortGroup.getNumPorts() == 0 )
			return pv;

		// Only the first input port is read. Links without a source node are skipped, and
		// duplicate parents are listed once.
		PFDPort inputPort = inputPortGroup.getPort(0);
		Vector inLinks = inputPort.getToLinks();

		for( int j = 0; j < inLinks.size(); j++ ) {
			PFDLink l = (PFDLink) inLinks.elementAt(j);
			if( l.getFromNode() != null && !pv.contains(l.getFromNode()) )
				pv.addElement(l.getFromNode());
		}

		return pv;
	}

	/**
	 * Default method - the control objects has pre-defined ports
	 */
	public void addPort(String name, int position) { }
	
	/**
	 * Get the center location of the control shape
	 */
	public Point getCenterLocation() {
		// The center location is the center of the symbol
		return getSpotLocation(0, null);
	}
	
	/**
	 * Get a spot location of the control shape.
	 */
	public Point getSpotLocation(int spot, Point p) {
		return controlShape.getSpotLocation(spot, p);
	}

	/**
	 * Get the port with the given ID. Not supported for Control objects 
	 * since the ports are pre-defined.
	 * 
	 * @param name
	 *            the name identifier of the port
	 */
	public PFDPort getPort(String name) {
		// Ports are addressed only through the input and output groups, so a lookup by name always
		// returns null.
		return null;
	}

	/**
	 * The control object does not force show the ports.
	 */
	public boolean isForceShowPorts() {
		return false;
	}

	/**
	 * The control object has pre-defined ports, so you can't remove
	 * them.
	 */
	public void removePort(String name) {
	}

	/**
	 * Set the center location of the objects
	 */
	public void setCenterLocation(Point p) {
		setSpotLocation(0, p);
	}

	/**
	 * The control objects have pre-defined ports, so you can't
	 * control the force show.
	 */
	public void setForceShowPorts(boolean visible) {
	}

	/**
	 * Get the layout width. This is required since the layout manager
	 * doesn't know how wide the control object is (the title can
	 * be to the right of the shape).
	 */
	public int getLayoutWidth() {
		// The title adds to the layout width only for Up and Down flow, where it sits to the right
		// of the shape. For example, a 36 px shape with a 50 px title gives 36+7+50 = 93.
		if( flowDirection.equalsIgnoreCase("right") || 
				flowDirection.equalsIgnoreCase("left")) {
			return controlShape.getWidth();
		} else {
			if( titleText.isEmpty() ) {
				return controlShape.getWidth();
			} else {
				return controlShape.getWidth() + 7 + titleText.getWidth();
			}
		}
	}

	/**
	 * Get the layout height. This is required since the layout manager
	 * doesn't know how tall the control object is (the title can
	 * be below the shape).
	 */
	public int getLayoutHeight() {
		// The title adds to the layout height only for Right and Left flow, where it sits below
		// the shape. For example, a 36 px shape with a 14 px title gives 36+5+14 = 55.
		if( flowDirection.equalsIgnoreCase("right") || 
				flowDirection.equalsIgnoreCase("left")) {
			if( titleText.isEmpty() ) {
				return controlShape.getHeight();
			} else {
				return controlShape.getHeight() + 5 + titleText.getHeight();
			}
		} else {
			return controlShape.getHeight();
		}
	}

	/**
	 * Update the primitive and its children. The children are laid out
	 * again when a layout related property changes.
	 */
	protected void update(String property, PFDView view) {
		// Only these properties, plus "all", trigger a new layout. Any other property goes
		// straight to the superclass. Layout runs before super.update so the base update sees the
		// children in their new places.
		if( property.equals("preferredSize")
				|| property.equals("children") 
				|| property.equals("titleText") 
				|| property.equals("flowDirection")
				|| property.equals("nodeNumber")) {
			// Reset the locations of the attach points, label, etc.
			layoutChildren();
		} else if( property.equals("all")) {
			layoutChildren();
		}

		super.update(property, view);
	}

	/**
	 * Get the input port for this primitive or null if there isn't one
	 * @see com.ralnoro.graphics.components.pfd.interfaces.PFDInputInterface#getInputPort()
	 */
	public PFDPort getInputPort() {
		if( inputPortGroup.getNumPorts() > 0 )
			return inputPortGroup.getPort(0);
		else
			return null;
	}

	/**
	 * Set the input port for this primitive
	 */
	public PFDPort setInputPort(PFDPort port) {
		if( port == null ) 
			throw new java.lang.NullPointerException();
		
		if( inputPortGroup.getNumPorts() > 0 ) {
			// Remove the original port and add the new port
			PFDPort rv = inputPortGroup.removePort(0);
			// The new port goes back in at index 0, because only port 0 is read by getInputPort,
			// getParents and getChildren. The displaced port is returned, or null if the group was
			// empty.
			inputPortGroup.addPort(0, port);
			return rv;
		} else {
			// Add the new port
			inputPortGroup.addPort(port);
			return null;
		}
	}

	/**
	 * Get the output port for this primitive
	 * @see com.ralnoro.graphics.components.pfd.interfaces.PFDOutputInterface#getOutputPort()
	 */
	public PFDPort getOutputPort() {
		if( outputPortGroup.getNumPorts() > 0 )
		return outputPortGroup.getPort(0);
			else return null;
	}

	/**
	 * Set the output port for this primitive
	 */
	public PFDPort setOutputPort(PFDPort port) {
		if( port == null )
			throw new java.lang.NullPointerException();
		
		if( outputPortGroup.getNumPorts() > 0 ) {
			// Remove the original port and add the new port
			PFDPort rv = outputPortGroup.removePort(0);
			// Like setInputPort, this keeps the replacement at index 0 and returns the old port.
			outputPortGroup.addPort(0, port);
			return rv;
		} else {
			// Add the new port
			outputPortGroup.addPort(port);
			return null;
		}
	}

	/**
	 * Get the flow direction property. 
	 */
	public String getFlowDirection() {
		return flowDirection;
	}

	/**
	 * Set the direction for the node children
	 */
	public void setFlowDirection(String direction) {
		checkFlowDirection(direction);

		if( flowDirection == direction ) 
			return;

		this.flowDirection = direction;
		firePropertyChange("flowDirection");
	}

	private void checkFlowDirection(String direction) {
		if( direction == null ) 
			throw new IllegalArgumentException(RB
					.getStringResource("PFDAbstractNode.",
					"direction.ex.txt"));

		// The check is case-insensitive and the value is stored as given, so every layout test
		// also compares without regard to case.
		if( !direction.equalsIgnoreCase("Left")
				&& !direction.equalsIgnoreCase("Right")
				&& !direction.equalsIgnoreCase("Up")
				&& !direction.equalsIgnoreCase("Down"))
			throw new IllegalArgumentException(RB
					.getStringResource("PFDAbstractNode.",
					"direction.ex.txt"));
	}
	
	
	/**
	 * Copy this object's properties to another object.
	 * 
	 * The following properties need to be copied:
	 * - preferredSize
	 * - title
	 * - location
	 */
	public void copyObject(PFDControlNode toObject) {
		// Always call the superclass first from the lowest level
		super.copyObject(toObject);

		// The size and title are copied before the layout so the layout uses them.
		toObject.setPreferredSize(getPreferredSize());

		// Copy the properties from this object
		toObject.setTitleText(getTitleText());

		// Layout the children just to be sure they're where they should be
		toObject.layoutChildren();

		// Set the location - this has to be done last to make sure the
		// children locations are correct.
		toObject.setLocation(getLocation());
	}

	/** 
	 * Either select this object and only deselect it when a second click 
	 * comes into the control shape or just select it
	 * 
	 */
	public void mousePressed(MouseEvent e) {
		e.consume();

		PFDView view = theView;

		// Cache the mouseExtendedMode locally for speed and readability
		int mouseMode = view.getMouseExtendedMode();

		// set the mouse over primitive
		view.setMouseOverPrimitive(this, e);

		// If the selectable shape is clicked, either select or deselect it 
		if( e.getSource() == controlShape && isSelectable() ) {
			// In this mode, a click on an already selected node leaves the rest of the selection
			// as it is. Otherwise only this node ends up selected.
			if( mouseMode == 4 ) {
				// Select only this object if it is not selected yet
				if( !view.isSelected(this) ) {
					view.clearSelections();
					view.selectPrimitive(this);
				}
			} else  if( mouseMode == 2 ) {
				// Only de-select on control click if it was already selected
				if( view.isSelected(this) ) {
					view.deselectPrimitive(this);
				} else {
					// Toggle the selection
					view.selectPrimitive(this);
					// Select and drag if this processed a primitive and is draggable 
					if( theView.isEditMode() && isDraggable() ) {
						view.setDragMode(0);
					}
				}
			} else {
				// Clearing happens only when this node is not yet selected, so pressing on one
				// node of a multiple selection keeps the group for dragging.
				if( !view.isSelected(this)) {
					view.clearSelections();
					view.selectPrimitive(this);
				}
				// Select and drag if this processed a primitive and is draggable 
				if( theView.isEditMode() && isDraggable() ) {
					view.setDragMode(0);
				}
			}
		}

	}

	/**
	 * Highlight the output port when the mouse moves over the control shape.
	 */
	public void mouseMoved(MouseEvent e) {
		e.consume();

		PFDView view = theView;
		view.setMouseOverPrimitive(this, e);

		// Outside edit mode the handler only records the mouse-over primitive.
		if( !theView.isEditMode() ) 
			return;

		// Output ports get the interactive render mode only when the group reports a valid
		// interactive port. Leaving the shape resets them.
		if (e.getSource() == controlShape) {
			// If this node has a valid interactive port, 
			// set the render mode on the port
			if (outputPortGroup.hasValidInteractivePort()) {
				outputPortGroup.setRenderMode(1);
			}
			if( selectable && draggable ) {
				view.setCursor(1);
			}
		} else {
			// Set the ports back to normal
			outputPortGroup.setRenderMode(0);
		}
	}

	/** 
	 * If a link is being dragged over the control shape, snap it to the
	 * matching port.
	 */
	public void mouseDragged(MouseEvent e) {
		e.consume();

		PFDView view = theView;
		view.setMouseOverPrimitive(this, e);

		// Do nothing if not in edit mode
		if( !theView.isEditMode() ) 
			return;

		if( e.getSource() == controlShape ) {
			// Depending on the drag mode, a dragged link is offered to the input group or to the
			// output group.
			int mode = view.getDragMode();
			// Manage the potential link drag
			if( mode == 3 || mode == 1 ) {
				inputPortGroup.snapLinkToPort(view.getDraggedLink(), view);
			} else if( mode == 2) {
				outputPortGroup.snapLinkFromPort(view.getDraggedLink(), view);
			}
		} else {
			// Set the ports back to normal
			outputPortGroup.setRenderMode(0);
		}
	}

	public void mouseEntered(MouseEvent e) { }

	public void mouseExited(MouseEvent e) {
		// Set the ports back to normal
		inputPortGroup.setRenderMode(0);
		outputPortGroup.setRenderMode(0);
	}
	
	/**
	 * Set the highlight
	 * @param highlightOn
	 */
	public void setHighlightOn(boolean highlightOn) {
		if( this.highlightOn == highlightOn )
			return;
		
		this.highlightOn = highlightOn;
		// Toggling the highlight changes the outline color and width through the style lookup in
		// updateStatus.
		updateStatus();
		firePropertyChange("hightlightOn");
	}

	/**
	 * Get the highlight
	 * @return
	 */
	public boolean getHighlightOn() {
		return highlightOn;
	}
	
	/**
	 * Set the status value for this node.
	 * 
	 * @param status the status value that is valid
	 */
	public void setStatus(int status) {
		setStatus(status, null, null, null, null);
	}

	/**
	 * 
	 * @param status the status value that is valid
	 * @param tooltip the text displayed for a tooltip over the button
	 */
	public void setStatus(int status, String tooltip) {
		setStatus(status, tooltip, null, null, null);
	}
	
	/**
	 * 
	 * @param status the status value that is valid
	 * @param tooltip The text for the tooltip
	 * @param title The title window
	 * @param content The details to display in the window
	 * @param listener The optional listener for hyperlink content
	 */
	public void setStatus(int status, String tooltip, String title, String content, HyperlinkListener listener) {
		PFDStatus newStatus = PFDStatus.getInstance(status);
		// The keys are stored even when their values are null. The shorter overloads pass null for
		// the details they lack.
		newStatus.putValue("Tooltip", tooltip);
		newStatus.putValue("MessageTitle", title);
		newStatus.putValue("MessgeContent", content);
		newStatus.putValue("MessageHyperlinkListener", listener);
		setStatus(newStatus);
	}
	
	/**
	 * Set the status object
	 * @param status
	 */
	public void setStatus(PFDStatus status) {		
		// setting the status updates the button label
		statusUtil.setStatus(status);
		Action action = statusUtil.getAction(); 
		// The action is assigned even when it is null. Only whether the button is a child depends
		// on it.
		statusButton.setAction(action);
		
		// A null action means there is nothing to show, so the button is dropped from the
		// children. drawStatusButton then skips it.
		if( action == null  ) {
			if( containsPrimitive(statusButton) )
				removePrimitive(statusButton);
		} else {
			if( !containsPrimitive(statusButton) ) {
				// Add the status button before the title text if the
				// title text is already there.
				int index = indexOfPrimitive(titleText);
				if( index >= 0)
					addPrimitive(index, statusButton);
				else
					addPrimitive(statusButton);
			} else {
				// Adjust the location of the status button
				layoutStatusButton();
				// The button is moved without being added, so the bbox change is announced here.
				firePropertyChange("bbox");
			}	
		}
		
		PFDMessageWindow newWindow = statusUtil.getMessageWindow();
		
		// The old window is taken out of the children before the reference is replaced. Otherwise
		// it would stay a child that drawStatusWindow never paints, because that method paints
		// only the current statusWindow. The new window is not added here; setWindowVisible adds
		// it.
		if( statusWindow != null && containsPrimitive(statusWindow) )
			removePrimitive(statusWindow);
		
		statusWindow = newWindow;
		
		updateStatus();		
		
		firePropertyChange("status");
	}

	/**
	 * Get the status of this node
	 */
	public int getStatus() {
		return statusUtil.getStatus();
	}

	/**
	 * Get the status object that defines further details about the status
	 * that has been set, including the message text and listener.
	 */
	public PFDStatus getStatusObject() {
		return statusUtil.getStatusObject();
	}

	@Override
	protected void updateStyle(Style style) {
		super.updateStyle(style);

		FillStyleElement fse = style.getFillStyleElement("NodeStyleControl");
		if( fse != null ) {
			// Gradient fill is turned on only when the fill type is 1. The colors are copied
			// either way, and each setter ignores null.
			setUseGradientFill(fse.getFillType() == 1);		
			setFillColor(fse.getFillColor());
			setGradientColorTop(fse.getFillGradientStartColor());
			setGradientColorBottom(fse.getFillGradientEndColor());
		}
				
		// Runs after the fill settings so that the status and highlight rules decide the outline
		// last.
		updateStatus();
	}
	
	/**
	 * Update the status. This just sets the line color and line thickness
	 */
	private void updateStatus() {
		// Without a model nothing changes. statusUtil is refreshed from the style even when the
		// style is null, and only the outline update is skipped in that case.
		if( model == null )
			return;
			
		Style style = model.getStyle();
		statusUtil.updateStatusObject(style);

		if( style == null )
			return;

		PFDStatus status = statusUtil.getStatusObject();
		Color statusLineColor = null;
		Number statusLineThickness = null;
		
		if( status != null ) {
			statusLineColor = (Color) status.getValue("LineColor");
			statusLineThickness = (Number) status.getValue("LineThickness");
		} 
		
		// The outline source follows a fixed order. A line color or thickness from the status
		// object wins first. Next comes the "Highlight" or "NodeStyleControl" style element. The
		// fallback is black at width 1.
		String context = highlightOn ? "Highlight" : "NodeStyleControl";
		
		LineStyleElement lse = style.getLineStyleElement(context);

		// Set the nodes line color properly
		if( statusLineColor != null ) {
			setOutlineColor(statusLineColor);
		} else if( lse != null ) {
			setOutlineColor(lse.getLineColor());
		} else {
			setOutlineColor(Color.BLACK);
		}
		
		if( statusLineThickness != null ) {
			setOutlineWidth(statusLineThickness.floatValue());
		} else if( lse != null ) {
			setOutlineWidth(lse.getLineThickness().toPixels(0, 0));		
		} else {
			setOutlineWidth(1);
		}
	}
	

	public boolean isGhosted() {
		return ghosted;
	}

	public void setGhosted(boolean ghost) {
		if( this.ghosted == ghost ) return;
		
		this.ghosted = ghost;
		firePropertyChange("ghosted");
	}

	/**
	 * Set the given window to be visible on the diagram.
	 * 
	 * @param window
	 * @param visible
	 */
	public void setWindowVisible(PFDWindow window, boolean visible) {
		// Only the window this node created for its status is handled. Any other window is
		// ignored.
		if( window != statusWindow ) return;
		
		if( visible ) {
			if( !containsPrimitive(statusWindow)) {		
				// Places the window's location 12 px up and left of the button's center. For
				// example, a 16x16 button at (100,50) gives the window location (96,46).
				statusWindow.setLocation(statusButton.getX() + 
						statusButton.getWidth()/2 + statusDetailsOffset.width, 
						statusButton.getY() + statusButton.getHeight()/2 + statusDetailsOffset.height);
				addPrimitive(statusWindow);
			}
		} else {
			removePrimitive(statusWindow);
		}
		
	}

	/**
	 * Update the location of the node order primitive
	 * @param p the node order primitive location
	 */
	protected void layoutNodeNumber(Point p) {
		if( nodeNumber != null) {
			// Center the node number on the given point
			nodeNumber.setSpotLocation(0, p);
		}
	}

	/**
	 * Draw the node number if it is visible
	 * @param g the Graphics2D object
	 */
	protected void drawNodeNumber(Graphics2D g) {
		if( nodeNumber == null 
				|| !containsPrimitive(nodeNumber))
			return;
		
		nodeNumber.paint(g);
	}	

	/**
	 * Clone the input and output ports and set them on the cloned node.
	 * 
	 * @param table the hashtable used to clone objects and maintain 
	 * the potential reference slots of objects
	 * @param clone the cloned node
	 */
	protected void clonePorts(Hashtable table, PFDControlNode clone) {
		PFDPort oldPort, newPort;
		oldPort = getInputPort();
		// Both ports must exist, because getInputPort and getOutputPort return null for an empty
		// group. The same table is passed to both clones so shared references resolve to the same
		// copies.
		newPort = (PFDPort) oldPort.cloneObject(table);
		clone.setInputPort(newPort);
		
		oldPort = getOutputPort();
		newPort = (PFDPort) oldPort.cloneObject(table);
		clone.setOutputPort(newPort);
	}

	public void setNodeOrder(int order) {
		// The number primitive is created lazily here but not added as a child. Only
		// setNodeOrderVisible adds it, so drawNodeNumber skips it until then.
		if( nodeNumber == null )
			nodeNumber = new PFDNodeNumber();
			
		if( nodeNumber.getNumber() == order) return;
		nodeNumber.setNumber(order);
		firePropertyChange("nodeNumber");
	}

	public int getNodeOrder() {
		// A node with no number primitive reports order 0.
		if( nodeNumber == null ) return 0;
		return nodeNumber.getNumber();
	}

	public void setNodeOrderVisible(boolean visible) {
		if( nodeNumber == null ) {
			if(visible) {
				nodeNumber = new PFDNodeNumber();
				addPrimitive(nodeNumber);
			}
		} else {
			if( visible == nodeNumber.isVisible() && visible == containsPrimitive(nodeNumber) ) return;
			nodeNumber.setVisible(visible);
			// The visible flag and child membership change together, so drawNodeNumber can test
			// membership alone.
			if( visible )
				addPrimitive(nodeNumber);
			else
				removePrimitive(nodeNumber);
		}
		firePropertyChange("nodeNumber");
	}

	public boolean isNodeOrderVisible() {
		if( nodeNumber == null ) return false;
		return nodeNumber.isVisible();
	}
	
	/**
	 * Reset the status to the default after reading the object
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
         in.defaultReadObject();
         // After deserialization the status is rebuilt as value 0, which replaces any status that
         // was in effect before. This needs statusUtil and statusButton to be non-null once
         // defaultReadObject returns.
         setStatus(PFDStatus.NONE);   // put the status objects in a consistent state
    }

}
