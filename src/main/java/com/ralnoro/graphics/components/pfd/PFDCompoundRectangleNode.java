package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * This class defines the node used to represent a regular node, using a single port for both incoming
 * and outgoing links. The user can set some of the node's attributes but this class does not expose all
 * of the attributes of the internal shape being used for rendering the node. If the user wishes to create
 * a totally indepedent node then PFDAbstractNode should be extended.
 */
public class PFDCompoundRectangleNode extends PFDAbstractNode {

    /**
     * Used for rendering the node.
     */
    protected PFDCompoundRectangle drawable = null;   
     
    /**
     * General purpose port.
     */
    protected PFDPort port = null;

    /**
     * The title text displayed at the top of the node.
     * @see #setTitleText(String)
     */
    protected PFDText titleText = null;

    /**
     * The color of the title area of the node.
     * @see #setTitleAreaColor(Color)
     * @see #getTitleAreaColor()
     */
    protected Color titleAreaColor = Color.WHITE;

    /**
     * The color of the main contents area of the node.
     * @see #setContentAreaColor(Color)
     * @see #getContentAreaColor()
     */
    protected Color contentAreaColor = Color.WHITE;

    /**
     * The color of the border around the node.
     * @see #setBorderColor(Color)
     * @see #getBorderColor()
     */
    protected Color borderColor = Color.BLACK;

    /**
     * The color of the seperator between the title and content areas of the node.
     * @see #setSeperatorColor(Color)
     * @see #getSeperatorColor()
     */
    protected Color seperatorColor = Color.BLACK;

    /**
     * The pen used to indicate the node is selected.
     */
    protected PFDPen selectionPen = null;

    /**
     * The color used to indicate the node is selected.
     */
    protected Color selectionColor = new Color(255, 204, 0);

    /**
     * The line width used to indicate the node is selected.
     */
    protected int selectionLineWidth = 2;

    /**
     * The pen used to indicate the node is focused. 
     */
    protected PFDPen focusPen = null;

    /**
     * The color used to indicate the node is focused.
     */
    protected Color focusColor = Color.BLACK;

    /**
     * The height in pixels of the title area of the node.
     */
    protected int titleBarHeight = 23;

    /**
     * The arc radius in pixels used to determine the rounded edges at the corners.
     */
    protected int arcRadius = 4;

    /**
     * The name of the font associated with the title text.
     * @see #titleText
     */
    protected String fontName = "SansSerif";

    /**
     * The color associated with the title text.
     * @see #titleText
     */
    protected Color fontColor = Color.BLACK;

    /**
     * The size in points of the font associated with the title text.
     * @see #titleText
     */
    protected int fontSize = 11;

    /**
     * The size in pixels of the spacer used between various items within the node.
     */
    protected int titleTextSpacer = 5;
    
    /**
     * The top and left coordinate of where the title text can be laid out within the title bar.
     */
    private static final int largeTitlePosX = 5;
    private static final int largeTitlePosY = 3;
         
    /**
     * Initialize the node attributes. Sets up all the subordinate figures and ports.
     */
    protected void initialize() {
        
        setBreakable(false);

        // Create the selection pen
        selectionPen = new PFDPen();
        // The pen takes the color and width once, here. Changing selectionColor or
        // selectionLineWidth afterwards does not reach the pen in this class.
        selectionPen.setColor(selectionColor);
        selectionPen.setLineWidth(selectionLineWidth);
        
        // Create the focus pen
        focusPen = new PFDPen();
        focusPen.setColor(focusColor);
        focusPen.setStyle(2);

        // Create the drawable        
        createDrawable();
        
        // create our ports
        port = new PFDPort();
        port.setName("port");
        port.setFromLinkSpot(9);
        port.setToLinkSpot(9);
        // One port serves as both link source and link target, which is why getInputPort and
        // getOutputPort return the same object.
        port.setValidFromPort(true);
        port.setValidToPort(true);
        port.setType(0);  
        
        // Add the primitives         
        addPrimitive(drawable);
        // The title text is not added here. setTitleText adds it on first non-null text.
        addPrimitive(port);

    }

    /**
     * Creates the title text which appears in the title area of the node.
     * @see #titleText
     */
    protected void createText(String text) {
        // No font size is set here. layoutTitleText applies fontSize on every layout, so a later
        // fontSize change shows after the next layout.
        titleText = new PFDText(text);
        titleText.setSelectable(false);
        titleText.setFontName(fontName);
        titleText.getPen().setColor(fontColor);
    }

    /**
     * Sets the text which appears in the title area of the node.
     * 
     * @param text the text which will appear in the title area of the node or <code>null</code> so as not to display any text.
     * @see #titleText
     */
    public void setTitleText(String text) {
        // Null removes the title primitive and drops the reference, and layoutTitleText then skips
        // it. Null when no title exists does nothing but relayout.
        if (text == null) {
            if (titleText != null) {
                removePrimitive(titleText);
                titleText = null;
            }
        } else {
            // Only the first non-null text creates and adds the primitive. Later calls just
            // replace the string, so the title is never added twice.
            if (titleText == null) {
                createText(text);
                addPrimitive(titleText);
            } else {
                titleText.setText(text);
            }
        }

        // Relayout runs on every call so the new text is positioned and clipped to the current
        // width.
        layoutChildren();
    }

    /**
     * Create the contents for the node.
     * 
     * @see #drawable
     */
    protected void createDrawable() { 
        // Set the initial properties for the node
        int width = Math.max(titleTextSpacer * 2 + 2, arcRadius * 2);
        // Defaults give a 12 x 28 initial box: width max(5*2+2, 4*2) = 12 and height 23+4+1 = 28.
        // Later sizing goes through setForcedBBox.
        int height = titleBarHeight + arcRadius + 1;
        drawable = new PFDCompoundRectangle(new Rectangle(0, 0, width, height));
        drawable.setArcWidth(arcRadius);
        drawable.setArcHeight(arcRadius);
        // The top area height equals titleBarHeight so the drawn title area matches the area
        // layoutChildren gives to the title bar.
        drawable.setTopHeight(titleBarHeight);
        // Each color field is mirrored into the drawable here and again in its setter, so the
        // field and the rendered color stay in step.
        drawable.getBrush().setColor(contentAreaColor);
        drawable.getPen().setColor(borderColor);
        drawable.getTopBrush().setColor(titleAreaColor);
        drawable.getTopPen().setColor(seperatorColor);
    }

    /**
     * Called any time the size of the node changes in order to layout the subordinate contents accordingly.
     */
    protected void layoutChildren() {
        Rectangle r = drawable.getRBBox();
        // Both areas are inset by 1 pixel from the box edge. For a 100 x 60 box at (0,0) the title
        // area is (1,1,98,23) and the content area is (1,24,98,35).
        layoutTitleBarArea(r.x + 1, r.y + 1, r.width - 2, titleBarHeight);
        layoutContentArea(r.x + 1, r.y + titleBarHeight + 1, r.width - 2, r.height - titleBarHeight - 2);
        
        // We specifically set up the port link spot when the node size 
        // changes since we know this information and we can save PFDPort from
        // having to figure it out on each call to getSpotLocation.
        port.setBBox(r.x + r.width / 2, r.y + r.height / 2, 
                     0, 0);
        // The port box is zero-sized at the node center, and spot and snap distances are measured
        // from there. For 100 x 60 the free spot offsets are 51,31 and the snap distances are
        // 50,30.
        port.setFreeSpotBox(true);
        port.setFreeSpotOffsetX(r.width / 2 + 1);
        port.setFreeSpotOffsetY(r.height / 2 + 1);
        port.setSnapBox(true);
        port.setSnapXDistance(r.width / 2);
        port.setSnapYDistance(r.height / 2);
        // This area is relative to the center and covers the part below the title bar. For 100 x
        // 60 it is (-50,-7,100,37).
        port.setCustomPortArea(new Rectangle(-r.width / 2,
                                             -r.height / 2 + titleBarHeight, 
                                             r.width, 
                                             r.height - titleBarHeight));

        // Must run last so the node's bounds include everything laid out above.
        calculateBBox();
    }

    /**
     * Called from layoutChildren in order to layout the contents of the title area of the node. 
     * This method, and not layoutTitleText, should be overriden to layout the contents. 
     * <br><b>Title Bar Area Layout</b>  
     * The title text is laid out in the centered of the title bar area. Subclasses should cascade
     * to super.layoutTitleBarArea(x, y, width, height) to maintain the current behavior.
     * @param x the x position in pixels of the upper-left hand corner of the area.
     * @param y the y position in pixels of the upper-left hand corner of the area.
     * @param width the width in pixels of the area.
     * @param height the height in pixels of the area.
     * @see #layoutTitleText
     */
    protected void layoutTitleBarArea(int x, int y, int width, int height) {
        // The title is inset by the spacer on every side. With defaults and a 98-wide title area,
        // it starts 5 pixels in and gets a wrap width of 88.
        layoutTitleText(x + titleTextSpacer, y + titleTextSpacer, width - (2 * titleTextSpacer), height - (2 * titleTextSpacer));
    }

    /**
     * Called from layoutTitleBarArea in order to layout the contents of the title text.
     * @param x the x position in pixels of the upper-left hand corner of the area.
     * @param y the y position in pixels of the upper-left hand corner of the area.
     * @param width the width in pixels of the area.
     * @param height the height in pixels of the area.
     */
    protected void layoutTitleText(int x, int y, int width, int height) {
        // Alignment, clipping and font size are reapplied on every layout, so values changed
        // directly on titleText are overwritten here.
        if (titleText != null) {
            titleText.setHorizontalAlignment(1);
            titleText.setVerticalAlignment(1);
            titleText.setMultiline(false);
            titleText.setClipping(true);
            titleText.setFontSize(fontSize);
            titleText.setLocation(x, y);
            titleText.setWrapWidth(width);
            titleText.forceUpdate();
        }
    }

    /**
     * Called from layoutChildren in order to layout the contents of the main content area of the node.
     * This method should be overriden in order to layout the contents.
     * @param x the x position in pixels of the upper-left hand corner of the area.
     * @param y the y position in pixels of the upper-left hand corner of the area.
     * @param width the width in pixels of the area.
     * @param height the height in pixels of the area.
     */
    protected void layoutContentArea(int x, int y, int width, int height) {
    }

    /**
     * Set the forced size of the node. Nothing happens if the node is not resizable.
     * @param x the x location in pixels of the upper left corner of the node.
     * @param y the y location in pixels of the upper left corner of the node.
     * @param w the width in pixels of the node.
     * @param h the height in pixels of the node.
     */
    public void setForcedBBox(int x, int y, int w, int h) {
        // A node that is not resizable ignores the call completely, including the move.
        if (!resizable)
            return;

        // Only the position is clamped to zero or more. Width and height pass through as given.
        x = Math.max(0, x);
        y = Math.max(0, y);

        // The collapsed figure is kept at the node origin only while it is hidden.
        if (collapsable && !collapsed.isVisible())
            collapsed.setLocation(x, y);
        
        // Order matters: the drawable takes the new box first, layout reads it back, then the bbox
        // is marked dirty and listeners are told.
        drawable.setForcedBBox(x, y, w, h);

        layoutChildren();
        bboxDirty = true;
        firePropertyChange("bbox");
    }

    /**
     * Sets the color of the title area of the node.
     * @param c the color of the title area of the node.
     * @see #titleAreaColor
     */
    public void setTitleAreaColor(Color c) {
        // Null is ignored and the previous color kept. The other color setters follow the same
        // rule.
        if (c == null)
            return;
        this.titleAreaColor = c;
        drawable.getTopBrush().setColor(c);
    }

    /**
     * Gets the color of the title area of the node.
     * @return the color of the title area of the node.
     * @see #titleAreaColor
     */
    public Color getTitleAreaColor() {
        return this.titleAreaColor;
    }

    /**
     * Sets the color of the main contents area of the node.
     * @param c the color of the contents area of the node.
     * @see #contentAreaColor
     */
    public void setContentAreaColor(Color c) {
        if (c == null)
            return;
        this.contentAreaColor = c;
        drawable.getBrush().setColor(c);
    }

    /**
     * Gets the color of the main contents area of the node.
     * @return the color of the contents area of the node.
     * @see #contentAreaColor
     */
    public Color getContentAreaColor() {
        return this.contentAreaColor;
    }

    /**
     * Sets the color of the border around the node.
     * @param c the color of the border around the node.
     * @see #borderColor
     */
    public void setBorderColor(Color c) {
        if (c == null)
            return;
        this.borderColor = c;
        drawable.getPen().setColor(c);
    }

    /**
     * Gets the color of the border around the node.
     * @return the color of the border around the node.
     * @see #borderColor
     */
    public Color getBorderColor() {
        return this.borderColor;
    }

    /**
     * Sets the color of the seperator between the title and content areas of the node.
     * @param c the color of the seperator between the title and content areas of the node.
     * @see #seperatorColor
     */
    public void setSeperatorColor(Color c) {
        if (c == null)
            return;
        this.seperatorColor = c;
        drawable.getTopPen().setColor(c);
    }

    /**
     * Gets the color of the seperator between the title and content areas of the node.
     * @return the color of the seperator between the title and content areas of the node.
     * @see #seperatorColor
     */
    public Color getSeperatorColor() {
        return this.seperatorColor;
    }

    /**
     * Gets the center location of the node.
     * @return the center location of the node.
     */
    public Point getCenterLocation() {
        return getSpotLocation(0, null);
    }

    /**
     * Sets the center location of the node. This is convenience method which translates to
     * calling <code>setLocation</code>.
     * @param p the center location of the node.
     * @see #setLocation
     */
    public void setCenterLocation(Point p) {
        // This uses the whole node bbox, not just the drawable. A 100 x 60 bbox centered at
        // (200,150) is moved to (150,120). p must not be null.
        setLocation(p.x - bbox.width / 2, p.y - bbox.height / 2);
    }

    /**
     * Gets the input port for the node. The default is to return the port used internally.
     * The user should override this method as necessary.
     * @return the input port for the node.
     */
    public PFDPort getInputPort() {
        return port;
    }

    /**
     * Gets the output port for the node. The default is to return the port used internally.
     * The user should override this method as necessary.
     * @return the output port for the node.
     */
    public PFDPort getOutputPort() {
        return port;
    }

    /**
     * Gets a value indicating if the ports on this node should be forced to be shown even if the
     * node is not currently being hovered over. This method should be overriden to provide this
     * behavior for the node.
     * @return always false.
     */
    public boolean isForceShowPorts() {
        return false;
    }

    /**
     * Sets a value indicating if the ports on this node should be forced to be shown even if the
     * node is not currently being hovered over. The default implementation does nothing.
     * @see #isForceShowPorts
     */
    public void setForceShowPorts(boolean visible) {
        // do nothing
    }

    /**
     * Return a port with a specified name. The default implementation returns <code>null</code>.
     * @param portName and identifier for the port being searched for.
     * @see #addPort
     * @see #removePort
     */
    public PFDPort getPort(String portName) {
        // Always null whatever the name. addPort does nothing here, so added ports cannot be found
        // either.
        return null;
    }

    /**
     * Adds a port to the node. The default implementation does nothing.
     * @param portName and identifier name for the port being added.
     * @param portFromLinkSpot the position of the port.
     * @see #getPort
     * @see #removePort
     */
    public void addPort(String portName, int portFromLinkSpot) {
        // do nothing
    }

    /**
     * Removes the port from the node with a specified name. The default implementation does nothing.
     * @param portName and identifier name for the port being removed.
     * @see #addPort
     * @see #getPort
     */
    public void removePort(String portName) {
        // do nothing
    }

    /**
     * Get a vector of children (nodes that this node points to).
     */
    protected Vector getChildren() {
        //create the vector
        Vector cv = new Vector();

        //get the output links
        Vector outLinks = port.getFromLinks();

        //loop through each link
        for (int j = 0; j < outLinks.size(); j++) {
            //get the link
            PFDLink l = (PFDLink) outLinks.elementAt(j);

            //add the target node (if it isn't null)
            if (l.getToNode() != null) {
                //make sure that the vector doesn't already have the link's toNode
                if (!cv.contains(l.getToNode())) {
                    // contains uses equals, so each target appears once, in the order of its first
                    // link.
                    cv.addElement(l.getToNode());
                }
            }
        }

        //return the vector
        return cv;
    }

    /**
     * Get a vector of parents (nodes pointing to this node).
     */
    protected Vector getParents() {
        //create the vector
        Vector pv = new Vector();

        //get the input links
        Vector inLinks = port.getToLinks();

        //loop through each link
        for (int j = 0; j < inLinks.size(); j++) {
            //get the link
            PFDLink l = (PFDLink) inLinks.elementAt(j);

            //add the source node (if it isn't null)
            if (l.getFromNode() != null) {
                //make sure that the vector doesn't already have the link's fromNode
                if (!pv.contains(l.getFromNode())) {
                    // Each source appears once, in the order of its first incoming link.
                    pv.addElement(l.getFromNode());
                }
            }
        }

        //return the vector
        return pv;
    }

    /**
     * Perform the rendering of the node when it is selected. The node is rendered normally and then
     * a rounded rectangle is drawn around it with the selection pen.
     * @param g2d the <code>Graphics2D</code> used to render the node.
     * @param v the view the node is being rendered into.
     */
    protected synchronized void renderSelected(Graphics2D g2d, PFDView v) {
        // The outline is drawn 3 pixels outside the drawable with the arc grown by 3. A box at
        // (10,10,100,60) gives (7,7,106,66) with arc 7.
        render(g2d, v);
        Rectangle bounds = drawable.getRBBox();

        selectionPen.apply(g2d);
        g2d.drawRoundRect(bounds.x - 3, bounds.y - 3, bounds.width + 6, bounds.height + 6, 
                          arcRadius + 3, arcRadius + 3);
    }

    /**
     * Perform the rendering of the node when it is focused. The node is rendered with the selection
     * outline and a rectangle drawn with the focus pen inside the content area.
     * @param g2d the <code>Graphics2D</code> used to render the node.
     * @param v the view the node is being rendered into.
     */
    protected synchronized void renderFocused(Graphics2D g2d, PFDView v) {
        // Focus also draws the selection outline. The focus rectangle sits 3 pixels inside the
        // content area: (10,10,100,60) gives (13,36,94,31).
        render(g2d, v);
        Rectangle bounds = drawable.getRBBox();

        selectionPen.apply(g2d);
        g2d.drawRoundRect(bounds.x - 3, bounds.y - 3, bounds.width + 6, bounds.height + 6, 
                          arcRadius + 3, arcRadius + 3);

        focusPen.apply(g2d);
        g2d.drawRect(bounds.x + 3, bounds.y + titleBarHeight + 3,
                    bounds.width - 6, bounds.height - titleBarHeight - 6);
    }

    /**
     * Perform the rendering of the node for the overview window. No renderings will occur if the figure
     * is not visible even if this method is explicitly called.
     * @param g2d the <code>Graphics2D</code> used to render the node.
     * @param v the view the node is being rendered into.
     */
    protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
        // Hidden nodes draw nothing even when called directly.
        if (!visible) 
            return;
            
        drawable.renderOverview(g2d, v);
    }

}
