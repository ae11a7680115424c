/*
 * Builds a flow-diagram node from a shape primitive, an optional centered image, a multiline label
 * and four fixed ports named east, west, north and south. The constructor validates the shape code
 * and stores location, size, image and text. It then calls initialize, which creates the
 * primitives and ports and runs layoutChildren to place polygon vertices, icon, label and ports
 * around the drawable's spots. The setters for shape, label position, image and forced bounds all
 * end in layoutChildren, so the children follow the drawable. setFlowDirection moves existing
 * links between ports and reassigns the input, output and auxiliary roles, while getParents and
 * getChildren walk links through the ports to find neighbouring nodes.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This node implementation contains a shape and an image and supports configurable ports, a positionable label, and configurable flow direction. 
 * Shapes can be of different types and allow flow direction through left, right, up and down.
 */
public class PFDIconNode  extends PFDAbstractNode implements PFDLabeledNodeInterface, PFDDirectionalNodeInterface {

	/**
	 * Prefix joined with keys such as "shape.ex.txt" to look up exception messages through RB.
	 */
	public static final String RB_KEY = "PFDShapeIconNode.";
	/**
	 * Port names; checkPortName accepts only these four, so getPort(String) can find nothing else.
	 */
	public static final String EAST = "east";
	public static final String WEST = "west";
	public static final String NORTH = "north";
	public static final String SOUTH = "south";
	private PFDDrawablePrimitive	drawable = null;
	private PFDImage	icon = null;
	private PFDText	label = null;
	/**
	 * Holds the ports in creation order east, west, north, south; cloneObject pairs them with the
	 * clone's ports by index, so this order must stay the same for every instance.
	 */
	private Vector	ports = new Vector();
	/**
	 * Shape code validated by checkShape; 2 is the rectangle that the shorter constructors pass.
	 */
	private int		shape = 2;
	/**
	 * Label placement code: 1 top, 2 bottom, 3 left, 4 right, as enforced by checkLabelPosition.
	 */
	private int		labelPosition = 2;
	private String	text;
	private ImageIcon image;
	/**
	 * Location and size seed the first drawable; createDrawable and setForcedBBox later refresh
	 * them from the drawable before reusing them.
	 */
	private Point		location;
	private Dimension	size;
	/**
	 * One flag shared by all ports; changing it updates the visibility of every port in ports.
	 */
	private boolean	showPorts = true;
	private boolean	fixedAnglePorts = true;
	private PFDPort	eastPort;
	private PFDPort	westPort;
	private PFDPort	northPort;
	private PFDPort	southPort;
	/**
	 * Role references kept apart from the named ports: setFlowDirection points them at whichever
	 * side ports carry auxiliary links in the current direction.
	 */
	private PFDPort	auxPort1;
	private PFDPort	auxPort2;
	
	public PFDIconNode () {
	    // Zero-size rectangle with no image and no label text.
	    this(new Point(0,0), new Dimension(0, 0), 2, null, null);
	} 	
	public PFDIconNode (Point loc, Dimension size, ImageIcon image, String label) {
	    this(loc, size, 2, image, label);
	} 	
	public PFDIconNode (Point loc, Dimension size, int shape, ImageIcon image, String label) {
		// Validation runs before any field is assigned, so an invalid code throws before
		// initialization starts.
		checkShape(shape);
	    
		setBreakable(false);
	    
		location	= loc;
		this.size	= size;
		this.shape   = shape;
		this.image	= image;
		text		= label;
		
	    // initialize depends on location, size, shape, image and text having been assigned above.
	    initialize();
	} 	

	public PFDDrawablePrimitive 	getDrawable() 		{ return drawable; }
    public PFDImage	                getIcon() 			{ return icon; }
    public void	                    setIconImage(ImageIcon image) 	
        { 
            // The ImageIcon is kept because layoutChildren reads its width and height to center
            // the icon.
            this.image = image; 
            // The icon primitive is created lazily when the node was built without an image; index
            // 1 comes right after the index 0 that setShape uses for the drawable.
            if (icon == null) {
                icon = new PFDImage(image.getImage());
                addPrimitive(1, icon);
            } else {
                icon.setImage(image.getImage());
            }
            layoutChildren();
        }
    public int						getShape() 			{ return shape; }
    public void						setShape(int shape) 	
    	{ 
    		if (this.shape == shape) { // optimization check
    			return;
    		}
    		checkShape(shape);
    		this.shape = shape; 
    		// The old drawable must be removed while the field still refers to it, because
    		// createDrawable replaces the field and carries over its brush, pen, location and
    		// size.
    		removePrimitive(drawable);
    		createDrawable();
    		// The new shape goes back at index 0, and layoutChildren recomputes polygon vertices
    		// and re-anchors the icon, label and ports on it.
    		addPrimitive(0, drawable);
    		layoutChildren();
    	}
    private void checkShape(int shape) {
        // Accepts only 2, 3, 5, 6, 7 and 10; any other code throws IllegalArgumentException with
        // the localized message.
        switch (shape) {
        	case 2:		// rectangle
        	case 3:		// round rectangle
        	case 5:		// ellipse
        	case 6:		// diamond
        	case 7:		// hexagon
        	case 10:	// octagon
                break;
            default:
                throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "shape.ex.txt"));
        }
    }
	public PFDText					getLabel() 			{ return label; }
	// show ports even when not attached to any links
    public boolean					isForceShowPorts() 	{ return showPorts; }
    public void						setForceShowPorts(boolean show) 	
	    { 
	        if (showPorts == show) { // optimization check
	            return;
	        }
		    showPorts = show; 
			// Applies to every port, whether or not it has links.
			for (int i = 0; i < ports.size(); i++) {
				PFDPort p = (PFDPort)ports.elementAt(i);
			    p.setVisible(showPorts);
			}
	    }
    public boolean					isForceFixedAngleConnectionPorts() 	{ return fixedAnglePorts; }
    public void						setForceFixedAngleConnectionPorts(boolean fixed) 	
	    { 
	        if (fixedAnglePorts == fixed) { // optimization check
	            return;
	        }
	        fixedAnglePorts = fixed;
			for (int i = 0; i < ports.size(); i++) {
				PFDPort p = (PFDPort)ports.elementAt(i);
				// Fixed mode pins both link spots to 0; free mode uses spot 9 with a free-spot
				// offset of 3 on each axis.
				if (fixedAnglePorts) {
			        p.setFromLinkSpot(0);
			        p.setToLinkSpot(0);
				} else {
			        p.setFromLinkSpot(9);
			        p.setToLinkSpot(9);
			        p.setFreeSpotOffsetX(3);
			        p.setFreeSpotOffsetY(3);
				}
			}
	    }
    public int						getLabelPosition()  
    		{ return labelPosition; }
    public void						setLabelPosition(int position)
    	{ 
    		if (labelPosition == position) { // optimization check
    			return;
    		}
    		// Codes outside 1 to 4 are rejected before the field changes, so a failing call leaves
    		// the old placement in place.
    		checkLabelPosition(position);
    		labelPosition = position; 
    		layoutChildren();
    	}
    private void checkLabelPosition(int position) {
        switch (position) {
        	case 1:	// top
        	case 2:	// bottom
        	case 3:	// left
        	case 4:	// right
                break;
            default:
                throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "label.ex.txt"));
        }
    }
	/*
	 * Initialization
	 */
	protected void initialize() {
		// The drawable must exist first, because layoutChildren positions every other child from
		// its bounds and spots.
		createDrawable();
		label = new PFDText(text);
		label.setMultiline(true);
		// Without an image no icon primitive is created; setIconImage can add one later.
		if (image != null) {
			icon = new PFDImage(image.getImage());
		}
		
		// Angles are in radians: east links leave at 0 and arrive at π, and west is the reverse;
		// north leaves at π/2 and arrives at 3π/2, and south is the reverse.
		eastPort = new PFDPort();
		eastPort.setName(EAST);
		eastPort.setType(0);
		// Only east and west are explicitly marked as valid from and to ports; north and south
		// keep PFDPort's defaults, which getParents and getChildren then test.
		eastPort.setValidFromPort(true);
		eastPort.setValidToPort(true);
		eastPort.setFromLinkDirection(0);
		eastPort.setToLinkDirection(Math.PI);
		ports.addElement(eastPort);

		westPort = new PFDPort();
		westPort.setName(WEST);
		westPort.setType(0);
		westPort.setValidFromPort(true);
		westPort.setValidToPort(true);
		westPort.setFromLinkDirection(Math.PI);
		westPort.setToLinkDirection(0);
		ports.addElement(westPort);

		northPort = new PFDPort();
		northPort.setName(NORTH);
		northPort.setType(0);
		northPort.setFromLinkDirection(Math.PI/2);
		northPort.setToLinkDirection(3*Math.PI/2);
		ports.addElement(northPort);

		southPort = new PFDPort();
		southPort.setName(SOUTH);
		southPort.setType(0);
		southPort.setFromLinkDirection(3*Math.PI/2);
		southPort.setToLinkDirection(Math.PI/2);
		ports.addElement(southPort);

		// Top and bottom labels are clipped to the initial shape height until setForcedBBox sets a
		// new clip.
		label.setClipHeight(size.height);
		
		// Sides differ: east and south get 10, west and north get 12.
		eastPort.setEndSegmentLength(10);
		westPort.setEndSegmentLength(12);
		northPort.setEndSegmentLength(12);
		southPort.setEndSegmentLength(10);

		// Primitives are added in this order: drawable, optional icon, label, then the ports.
		addPrimitive(drawable);
		if (icon != null) {
			addPrimitive(icon);
		}
		addPrimitive(label);
		addPrimitive(eastPort);
		addPrimitive(westPort);
		addPrimitive(northPort);
		addPrimitive(southPort);
		layoutChildren ();
		
		// The initial roles match the default "Right" flow, with links entering on the west and
		// leaving on the east, and north and south as auxiliaries.
		inputPort	= westPort;
		outputPort	= eastPort;
		auxPort1	= northPort;
		auxPort2	= southPort;
	} 	
	
	/*
	 *** Drawable methods ***
	 */
	protected void createDrawable() {
	    PFDBrush brush = null;
	    PFDPen pen = null;
	    // When the shape is being replaced, styling and bounds come from the old drawable so that
	    // a shape change keeps its pen, brush, position and size; on the first call drawable is
	    // null and the constructor's location and size are used.
	    if (drawable != null) {
	        brush		= drawable.getBrush();
	        pen			= drawable.getPen();
			location	= drawable.getLocation();
			size		= drawable.getSize();
	    }
		// Diamond, hexagon and octagon all share PFDPolygon, whose vertices are set only in
		// layoutChildren; code 2 falls through to a plain rectangle.
		switch (shape) {
		    case 3:
		        drawable = new PFDRoundRectangle ();
		        break;
		    case 5:
		        drawable = new PFDEllipse ();
		        break;
		    case 6:
		    case 7:
		    case 10:
		        drawable = new PFDPolygon ();
		        break;
		    default:
		        drawable = new PFDRectangle ();
		        break;
		}
		drawable.setBBox (location, size);
	    if (brush != null) {
	        drawable.setBrush(brush);
	    }
	    if (pen != null) {
	        drawable.setPen(pen);
	    }
	}

	protected void layoutChildren() {
		// Only polygon shapes need their vertices rebuilt, from a rectangle made of the current
		// location and size.
		switch (shape) {
		    default:
		        break;
		    case 6:
				PFDPolygon poly = (PFDPolygon)drawable;
		        poly.setVertices(PFDFlowChartShapes.createDiamond(new Rectangle(location, size)));
		        break;
		    case 7:
				poly = (PFDPolygon)drawable;
		        poly.setVertices(PFDFlowChartShapes.createHexagon(new Rectangle(location, size)));
		        break;
		    case 10:
				poly = (PFDPolygon)drawable;
		        poly.setVertices(PFDFlowChartShapes.createOctagon(new Rectangle(location, size)));
		        break;
		}
		Rectangle r = drawable.getRBBox();

		int iw = 0;
		int ih = 0;
		// The icon is centered at its natural size: with r 60 wide and a 32-wide icon, dx = (60 -
		// 32) / 2 = 14; an icon larger than the shape gets a negative offset and overhangs.
		if (icon != null) {
			iw = image.getIconWidth();
			ih = image.getIconHeight();
			int dx = (r.width - iw) / 2;
			int dy = (r.height - ih) / 2;
			icon.setBBox(r.x + dx, r.y + dy, iw, ih);
		}
		
		Point p = new Point();
		// Each case anchors the zero-size label box 5 units outside the matching spot of the
		// drawable (2 top, 6 bottom, 8 left, 4 right) and lets text wrap up to three times the
		// shape width, for example 180 for a 60-wide shape; unknown codes fall to bottom.
		switch (labelPosition) {
		    case 1:	// top
		        drawable.getSpotLocation(2, p);
		        label.setHorizontalAlignment(0);
		        label.setVerticalAlignment(2);
		        label.setBBox(p.x, p.y - 5, 0, 0);
		        label.setWrapWidth(3*r.width);
		        break;
		    case 2:	// bottom
		    default:
		        drawable.getSpotLocation(6, p);
		        label.setHorizontalAlignment(0);
		        label.setVerticalAlignment(1);
		        label.setBBox(p.x, p.y + 5, 0, 0);
		        label.setWrapWidth(3*r.width);
		        break;
		    case 3:	// left
		        drawable.getSpotLocation(8, p);
		        label.setHorizontalAlignment(2);
		        label.setVerticalAlignment(0);
		        label.setBBox(p.x - 5, p.y, 0, 0);
		        label.setWrapWidth(3*r.width);
		        break;
		    case 4:	// right
		        drawable.getSpotLocation(4, p);
		        label.setHorizontalAlignment(1);
		        label.setVerticalAlignment(0);
		        label.setBBox(p.x + 5, p.y, 0, 0);
		        label.setWrapWidth(3*r.width);
		        break;
		}
		label.forceUpdate();
		// Ports are looked up by name on every layout, and these locals shadow the fields of the
		// same names.
		PFDPort eastPort = getPort(EAST);
		PFDPort westPort = getPort(WEST);
		PFDPort northPort = getPort(NORTH);
		PFDPort southPort = getPort(SOUTH);
		
		// West and north sit 2 units outside their spots, and east and south 3 units.
		drawable.getSpotLocation(8, p);
		westPort.setBBox(p.x - 2, p.y, 0, 0);

		drawable.getSpotLocation(4, p);
		eastPort.setBBox(p.x + 3, p.y, 0, 0);

		drawable.getSpotLocation(2, p);
		northPort.setBBox(p.x, p.y - 2, 0, 0);

		drawable.getSpotLocation(6, p);
		southPort.setBBox(p.x, p.y + 3, 0, 0);
		// In fixed-angle mode, every layout puts both link spots of all four ports back to 0.
		if (fixedAnglePorts) {
			eastPort.setToLinkSpot(0);
			eastPort.setFromLinkSpot(0);
			westPort.setToLinkSpot(0);
			westPort.setFromLinkSpot(0);
			northPort.setToLinkSpot(0);
			northPort.setFromLinkSpot(0);
			southPort.setToLinkSpot(0);
			southPort.setFromLinkSpot(0);
		}

		calculateBBox();
	}	

	public Object	cloneObject (Hashtable table) {
		// port and labels are updated after clone - may cause extra update notifications 
		PFDIconNode clone;
		// The clone builds its own primitives and four ports through the constructor, taking
		// location and size from the current drawable.
		clone = new PFDIconNode(drawable.getLocation(), drawable.getSize(), image, text);
		super.copyObject(clone);
		// Each setting is applied through its setter, so each one runs the clone's own checks and
		// layout.
		clone.setShape(getShape());
		clone.setLabelPosition(getLabelPosition());
		clone.setFlowDirection(getFlowDirection());
		
		clone.setForceShowPorts(isForceShowPorts());
		clone.setForceFixedAngleConnectionPorts(isForceFixedAngleConnectionPorts());

		// Styling of the drawable, icon and label is copied onto the clone's matching primitives
		// after the setters have run.
		drawable.copyObject(clone.getDrawable());
		if (icon != null) {
			icon.copyObject(clone.getIcon());
		}
		if (label != null) {
			label.copyObject(clone.getLabel());
		}
		// Maps each original object to its counterpart, so users of the table can resolve
		// references into the cloned node.
		table.put(this, clone);
		table.put(drawable, clone.drawable);
		if (icon != null) {
			table.put(icon, clone.icon);
		}
		if (label != null) {
			table.put(label, clone.label);
		}
		// port clones will be created when the clone node is constructed
		for (int i = 0; i < ports.size(); i++) {
			// Index pairing works because initialize creates the ports in the same order in both
			// nodes.
			table.put(ports.elementAt(i), clone.ports.elementAt(i));
		}
		return clone;
	}
	
	public void customize(PFDView view) {
	    // nothing to customize for this node
	}
	
	// moves the node to the given bounds if they leave room around the shape; label wrap and clip follow the new size
	public void setForcedBBox(int x, int y, int w, int h) {
	    // Bounds equal to the current ones end the call early, with no event fired.
	    Rectangle r = getRBBox();
	    if (r.x == x && r.y == y && r.width == w && r.height == h) {
	        return;
	    }
	    
		location = drawable.getLocation();
		size	 = drawable.getSize();
		x = Math.max(0, x);
		y = Math.max(0, y);
		// The shape keeps its size, and bounds with less than 10 to spare are ignored: a 60 by 40
		// shape needs w of at least 70 and h of at least 50.
		if (w < size.width + 10 || h < size.height + 10) {
			return;
		}
		// The shape is moved by the difference between the requested origin, clamped to
		// non-negative, and the current origin.
		location.x += x - r.x;
		location.y += y - r.y;
		drawable.setBBox(location, size);
		layoutChildren();
		// This overrides the wrap width set by layoutChildren. Side labels get the width left
		// beside the shape (w 200 minus 60 gives 140) and the full height. Top and bottom labels
		// get the full width and the height left over from the shape.
		switch (labelPosition) {
		    case 3:	// left
		    case 4:	// right
		        label.setWrapWidth(w - size.width);
		        label.setClipHeight(h);
		        break;
		    default:
		        label.setWrapWidth(w);
		        label.setClipHeight(h - size.height);
		        break;
		}
		// Listeners are notified only after the node has actually moved.
		firePropertyChange("bbox");
	}
	
	public PFDPort getPort(int i) {
		// Index follows creation order: 0 east, 1 west, 2 north, 3 south.
		return (PFDPort)ports.elementAt(i);
	}
	// allows naming outside of the natural order of the returned ports for connection adjustments 
	public PFDPort getPort(String name) {
		// Throws for null or any name other than the four sides before the search starts.
		checkPortName(name);
		for (int i = 0; i < ports.size(); i++) {
			PFDPort port = getPort(i);
			if (name.equals(port.getName()) ) {
				return port;
			} 
		}
		return null;  // shouldn't happen
	}
	private void checkPortName(String name) {
        if (name == null) {
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "port.ex.txt"));
        }
        if (!name.equals(EAST) && !name.equals(WEST) && 
                !name.equals(NORTH) && !name.equals(SOUTH)) {
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "port.ex.txt"));
        }
	}
	// only the fixed east, west, north and south ports are supported
	public void addPort(String name, int position) {
	}
	public void removePort(String name) {
	}
	
	public Point getCenterLocation() {
	    // Spot 0 of the drawable serves as the node's center.
	    return drawable.getSpotLocation(0, null);
	}
	// update center while preserving relative port orientation 
	public void setCenterLocation(Point p) {
	    // Example: a center of (50, 30) and a target of (80, 30) shift the bbox origin 30 to the
	    // right, and the whole node moves by that delta.
	    Point center = getCenterLocation();
	    Dimension delta = new Dimension(p.x - center.x, p.y - center.y);
	    setLocation(bbox.x + delta.width, bbox.y + delta.height);
	}
	/*
	 *** PFDDirectionalNodeInterface ***
	 */	
	/*
	 * A directional node has an input and an output port.
	 * In many directional nodes, these inputs and outputs can be rotated to be either horizontal 
	 * or vertical. This interface provides API for those nodes.
	 */
	private PFDPort	inputPort;
	/**
	 * Role references for directional flow; initialize sets them to west and east for the default
	 * "Right".
	 */
	private PFDPort	outputPort;
	
	public PFDPort				getInputPort() { return inputPort;	}
	public PFDPort				getOutputPort() { return outputPort; }
	
	/**
	 * Always one of "Left", "Right", "Up" or "Down", as enforced by checkFlowDirection.
	 */
	private String flowDirection = "Right";
	public String 				getFlowDirection() { return flowDirection; }
	public void 				setFlowDirection(String direction) {
	    // Validation comes before the equality test, so null or an unknown name throws even when
	    // nothing would change.
	    checkFlowDirection(direction);
	    if (flowDirection.equals(direction)) {
	        return;
	    }
	    flowDirection = direction;
	    // Link counts are read from the current role ports before any link is moved.
	    int numIns = 0;
	    if (inputPort != null) {
	        numIns = inputPort.getNumLinks();
	    }
	    int numOuts = 0;
	    if (outputPort != null) {
	        numOuts = outputPort.getNumLinks();
	    }
	    int numAux1s = 0;
	    if (auxPort1 != null) {
	        numAux1s = auxPort1.getNumLinks();
	    }
	    int numAux2s = 0;
	    if (auxPort2 != null) {
	        numAux2s = auxPort2.getNumLinks();
	    }
	    PFDLink[] inLinks = new PFDLink[numIns];
	    inputPort.links.copyInto(inLinks); // create a copy of the link vector to traverse
	    
	    PFDLink[] outLinks = new PFDLink[numOuts];
	    outputPort.links.copyInto(outLinks); // create a copy of the link vector to traverse
	    
	    PFDLink[] aux1Links = new PFDLink[numAux1s];
	    auxPort1.links.copyInto(aux1Links); // create a copy of the link vector to traverse
	    
	    PFDLink[] aux2Links = new PFDLink[numAux2s];
	    auxPort2.links.copyInto(aux2Links); // create a copy of the link vector to traverse
	    
	    // Each loop moves the end of a link that touches an old role port to the new side: if the
	    // old port is the link's from port, the from end is reassigned, otherwise the to end.
	    // Roles are updated only after the loops, because the tests compare against the old role
	    // ports.
	    if (flowDirection.equals("Right")) {
		    for (int i = 0; i < numIns; i++) {
		        if (inLinks[i].getFromPort() == inputPort) {
		            inLinks[i].setFromPort(westPort);
		        } else {
		            inLinks[i].setToPort(westPort);
		        }
		    }
		    for (int i = 0; i < numOuts; i++) {
		        if (outLinks[i].getFromPort() == outputPort) {
		            outLinks[i].setFromPort(eastPort);
		        } else {
		            outLinks[i].setToPort(eastPort);
		        }
		    }
		    for (int i = 0; i < numAux1s; i++) {
		        if (aux1Links[i].getFromPort() == auxPort1) {
		            aux1Links[i].setFromPort(northPort);
		        } else {
		            aux1Links[i].setToPort(northPort);
		        }
		    }
		    for (int i = 0; i < numAux2s; i++) {
		        if (aux2Links[i].getFromPort() == auxPort2) {
		            aux2Links[i].setFromPort(southPort);
		        } else {
		            aux2Links[i].setToPort(southPort);
		        }
		    }
			// Horizontal flows place the label below the shape.
			setLabelPosition(2);
		    inputPort	= westPort;
		    outputPort	= eastPort;
		    auxPort1    = northPort;
		    auxPort2    = southPort;
	    }	else if (flowDirection.equals("Left")) {
		    for (int i = 0; i < numIns; i++) {
		        if (inLinks[i].getFromPort() == inputPort) {
		            inLinks[i].setFromPort(eastPort);
		        } else {
		            inLinks[i].setToPort(eastPort);
		        }
		    }
		    for (int i = 0; i < numOuts; i++) {
		        if (outLinks[i].getFromPort() == outputPort) {
		            outLinks[i].setFromPort(westPort);
		        } else {
		            outLinks[i].setToPort(westPort);
		        }
		    }
		    for (int i = 0; i < numAux1s; i++) {
		        if (aux1Links[i].getFromPort() == auxPort1) {
		            aux1Links[i].setFromPort(northPort);
		        } else {
		            aux1Links[i].setToPort(northPort);
		        }
		    }
		    for (int i = 0; i < numAux2s; i++) {
		        if (aux2Links[i].getFromPort() == auxPort2) {
		            aux2Links[i].setFromPort(southPort);
		        } else {
		            aux2Links[i].setToPort(southPort);
		        }
		    }
			setLabelPosition(2);
		    inputPort	= eastPort;
		    outputPort	= westPort;
		    auxPort1    = northPort;
		    auxPort2    = southPort;
			
		}	else if (flowDirection.equals("Up")) {
		    // Upward flow moves inputs to south and outputs to north, puts the auxiliaries on west
		    // and east, and places the label to the right (position 4).
		    for (int i = 0; i < numIns; i++) {
		        if (inLinks[i].getFromPort() == inputPort) {
		            inLinks[i].setFromPort(southPort);
		        } else {
		            inLinks[i].setToPort(southPort);
		        }
		    }
		    for (int i = 0; i < numOuts; i++) {
		        if (outLinks[i].getFromPort() == outputPort) {
		            outLinks[i].setFromPort(northPort);
		        } else {
		            outLinks[i].setToPort(northPort);
		        }
		    }
		    for (int i = 0; i < numAux1s; i++) {
		        if (aux1Links[i].getFromPort() == auxPort1) {
		            aux1Links[i].setFromPort(westPort);
		        } else {
		            aux1Links[i].setToPort(westPort);
		        }
		    }
		    for (int i = 0; i < numAux2s; i++) {
		        if (aux2Links[i].getFromPort() == auxPort2) {
		            aux2Links[i].setFromPort(eastPort);
		        } else {
		            aux2Links[i].setToPort(eastPort);
		        }
		    }
			setLabelPosition(4);
		    inputPort	= southPort;
		    outputPort	= northPort;
		    auxPort1    = westPort;
		    auxPort2    = eastPort;
		}	else {
		    // Downward flow mirrors Up: inputs go to north, outputs to south, and the auxiliary
		    // sides are the same.
		    for (int i = 0; i < numIns; i++) {
		        if (inLinks[i].getFromPort() == inputPort) {
		            inLinks[i].setFromPort(northPort);
		        } else {
		            inLinks[i].setToPort(northPort);
		        }
		    }
		    for (int i = 0; i < numOuts; i++) {
		        if (outLinks[i].getFromPort() == outputPort) {
		            outLinks[i].setFromPort(southPort);
		        } else {
		            outLinks[i].setToPort(southPort);
		        }
		    }
		    for (int i = 0; i < numAux1s; i++) {
		        if (aux1Links[i].getFromPort() == auxPort1) {
		            aux1Links[i].setFromPort(westPort);
		        } else {
		            aux1Links[i].setToPort(westPort);
		        }
		    }
		    for (int i = 0; i < numAux2s; i++) {
		        if (aux2Links[i].getFromPort() == auxPort2) {
		            aux2Links[i].setFromPort(eastPort);
		        } else {
		            aux2Links[i].setToPort(eastPort);
		        }
		    }
			setLabelPosition(4);
		    inputPort	= northPort;
		    outputPort	= southPort;
		    auxPort1    = westPort;
		    auxPort2    = eastPort;
		}
	}
    private void checkFlowDirection(String direction) {
        if (direction == null) {
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "direction.ex.txt"));
        }
        if (!(direction.equals("Left") || direction.equals("Right") || 
                direction.equals("Up") || direction.equals("Down"))) {
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "direction.ex.txt"));
        }
    }
 	
    protected Vector getParents() {
	    // Collects the distinct, non-null source nodes of incoming links on ports valid as to
	    // ports, in port order and then link order; a node linked twice appears only once.
	    Vector pv = new Vector();
	    for (int i = 0; i < ports.size(); i++) {
	    	PFDPort p = (PFDPort)ports.elementAt(i);
			if (p.isValidToPort()) {
				Vector inLinks = p.getToLinks();
				for (int j = 0; j < inLinks.size(); j++) {
					PFDLink l = (PFDLink)inLinks.elementAt(j);
					if (l.getFromNode() != null && !pv.contains(l.getFromNode())) {
						pv.addElement(l.getFromNode());
					}
				} 
			}
	    }
	    return pv;
	}
	protected Vector getChildren() {
		// Mirror of getParents: collects the distinct, non-null target nodes of outgoing links on
		// ports valid as from ports.
		Vector cv = new Vector();
	    for (int i = 0; i < ports.size(); i++) {
	    	PFDPort p = (PFDPort)ports.elementAt(i);
			if (p.isValidFromPort()) {
				Vector outLinks = p.getFromLinks();
				for (int j = 0; j < outLinks.size(); j++) {
					PFDLink l = (PFDLink)outLinks.elementAt(j);
					if (l.getToNode() != null && !cv.contains(l.getToNode())) {
						cv.addElement(l.getToNode());
					}
				} 
			}
	    }
	    return cv;
	}
	
	/*
	 *** Layout Methods ***
	 */

	public int getLayoutWidth() {
		// Layout uses the node's current width and height unchanged.
		return getWidth();
	}
	public int getLayoutHeight() {
		return getHeight();
	}
}
