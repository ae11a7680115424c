package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDGroupElementInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDPortStyleInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDStatusInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDWindowContainerInterface;
import com.ralnoro.graphics.styles.FillStyleElement;
import com.ralnoro.graphics.styles.LineStyleElement;
import com.ralnoro.graphics.styles.Style;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.event.HyperlinkListener;

/**
 * Represents a node within a diagram which can link and interact with other nodes.
 * The node itself is a defined group of multiple model nodes that can be collapsed down.
 */

public class PFDGroupNode extends PFDAbstractNode
 implements PFDDirectionalNodeInterface, PFDGroupElementInterface, PFDStatusInterface,
  PFDWindowContainerInterface, PFDPortStyleInterface
{
  protected String flowDirection = "Right";
  
  protected PFDPortGroup inputPortGroup;
  protected PFDPortGroup outputPortGroup;
  
  protected PFDRoundRectangle nodeShape1;
  protected PFDRoundRectangle nodeShape2;
  protected PFDRoundRectangle nodeShape3;
  
  protected PFDText titleText;
  
  private static final int rectOffset = 5;
  private static final Dimension rectSize = new Dimension(100, 60);
  /**
   * 110x70, which is the front rectangle plus two 5 px layer offsets; port anchors are computed
   * from this.
   */
  private static final Dimension nodeSize = new Dimension(rectSize.width+rectOffset*2, rectSize.height+rectOffset*2);
  private static final int cornerRadius = 10;
  private static final int textBorder = 8;
  private static final int maxTextLines = 2;
  
  private static final int stubOffset = 2; // extends the port past frame, centers it
  
  private static final Color defaultFillColor = Color.gray;
  private static final Color defaultOutlineColor = Color.black;
  /**
   * Alpha out of 255 used for the middle and back layers' fill and outline.
   */
  private static final int rect2Alpha = 192;
  private static final int rect3Alpha = 128;
  
  // gradient paint fill components
  protected Color gradientColorTop = defaultFillColor;
  protected Color gradientColorBottom = defaultFillColor;
  protected Color gradientColorTop2 = getAlphaColor(defaultFillColor, rect2Alpha);
  protected Color gradientColorBottom2 = gradientColorTop2;
  protected Color gradientColorTop3 = getAlphaColor(defaultFillColor, rect3Alpha);
  protected Color gradientColorBottom3 = gradientColorTop3;
  protected boolean useGradientFill = false;
  
  // the group which maintains which model nodes belong to this group, and controls the collapse/expansion logic
  private PFDCollapsableNodeGroup collapsableGroup;
  
  protected PFDStatusUtil statusUtil;
  
  protected PFDButton statusButton;
  protected PFDMessageWindow statusWindow;
  
  /**
   * Offset from the status button center to the message window origin.
   */
  protected static final Dimension statusDetailsOffset = new Dimension(-12,-12);
  
  protected boolean highlightOn = false;
  
  protected static final int linkClipNodePadding = 4;
  protected static final int linkClipStatusPadding = 1;
  protected static final int linkClipNodeCornerRadius = 18;
  
  // 0 = directional port groups, 1 = single non-directional center ports
  protected int portStyle = 0;
  
  protected PFDPort inputCenterPort; // only used with the non-directional port style
  protected PFDPort outputCenterPort; // only used with the non-directional port style
  
  protected PFDEmptyPrimitive linkDragHotspot;  // only used with the non-directional port style
  protected PFDEmptyPrimitive nodeDragHotspot;  // only used with the non-directional port style
	protected boolean linkDragShadingVisible = false;
  
  /**
   * Alpha out of 255 for the black shading, about 5%.
   */
  private static final int linkDragShadingOpacity = 13;
  protected static final int linkHotspotOuterPadding = 5;
  protected static final int linkHotspotCornerRadius = 20;
  protected static final float dragHotspotSizePct = 0.25f;
  protected static final int nodeDragHotspotCornerRadius = 6;
  
  /**
   * Creates a default node belonging to the specified CollapsableNodeGroup.
   * @param group the PFDCollapsableNodeGroup this object represents.
   */
  public PFDGroupNode(PFDCollapsableNodeGroup group) {
    collapsableGroup = group;

    initialize();
  }

  /**
   * Initializes the group node's state for construction.
   * This only affects the objects primitive members, and does not represent any graph
   * of nodes that this class may encapsulate.
   */
  private void initialize() {
    // the collapsable group acts as the parent of this node
    setParent(collapsableGroup);
    
    // the selection outline is drawn by this node itself
    setCustomSelection(true);
    setBreakable(false);

    // create, initialize, and add the title text object to this node
    titleText = new PFDText();
    titleText.setFontSize(10);
		titleText.setSelectable(false);
		titleText.setFontStyle(Font.BOLD);
		titleText.setForeground(new Color(60,60,60));
    
    // create, size, and color each of the rectangle shapes representing drawing fill
    nodeShape1 = new PFDRoundRectangle();  
	  nodeShape1.getBrush().setColor(defaultFillColor);
	  nodeShape1.getPen().setColor(defaultOutlineColor);
    nodeShape1.setArcHeight(cornerRadius);
    nodeShape1.setArcWidth(cornerRadius);
    nodeShape1.setSize(rectSize);
    nodeShape1.addMouseListener(this);
  	nodeShape1.addMouseMotionListener(this);
    
    nodeShape2 = new PFDRoundRectangle();
	  nodeShape2.getBrush().setColor(defaultFillColor);
	  nodeShape2.getPen().setColor(defaultOutlineColor);
    nodeShape2.setArcHeight(cornerRadius);
    nodeShape2.setArcWidth(cornerRadius);
    nodeShape2.setSize(rectSize);
    nodeShape2.addMouseListener(this);
  	nodeShape2.addMouseMotionListener(this);
    
    nodeShape3 = new PFDRoundRectangle();
	  nodeShape3.getBrush().setColor(defaultFillColor);
	  nodeShape3.getPen().setColor(defaultOutlineColor);
    nodeShape3.setArcHeight(cornerRadius);
    nodeShape3.setArcWidth(cornerRadius);
    nodeShape3.setSize(rectSize);
    nodeShape3.addMouseListener(this);
  	nodeShape3.addMouseMotionListener(this);

    // initialize status handling
    statusUtil = new PFDStatusUtil(this);
    statusButton = new PFDButton();
    
    // add ports to node to be used for linking
    PFDPort inputPort = new PFDGroupInputPort();
    PFDPort outputPort = new PFDGroupOutputPort();
    inputPortGroup = new PFDPortGroup(0);
    inputPortGroup.addPort(inputPort);
    inputPortGroup.setPortOffset(stubOffset);
    outputPortGroup = new PFDPortGroup(1);
    outputPortGroup.addPort(outputPort);
    outputPortGroup.setPortOffset(stubOffset);
    
    // add rectangle shapes with drop shadow rectangle as the furthest back layer, then text then ports
    addPrimitive(nodeShape3);
    addPrimitive(nodeShape2);
    addPrimitive(nodeShape1);
    addPrimitive(titleText);
    addPrimitive(inputPortGroup);
    addPrimitive(outputPortGroup);
  }
  
	/**
	 * Updates the attributes of the objects component specific primitives (colors, sizes, etc.)
	 * based on the objects current status and/or model. Must be called when the status or model is changed or layout invalidated.
	 */
  protected void layoutChildren() {
  	// Change updates are suspended while many primitives move, and they are re-enabled before
  	// calculateBBox so that the bbox reflects the final positions.
  	disableChangeUpdate();

    // get the lower left corner
    Point p = nodeShape1.getSpotLocation(1, null);
 
    // perform the call-out text layout
    int titleWidth = rectSize.width-(textBorder*2);
    if (titleText.isVisible() && titleText.getText() != null && titleText.getText().length() > 0) {
      titleText.setVerticalAlignment(0);
      titleText.setHorizontalAlignment(0);
      titleText.setMultiline(true);
      titleText.setWrapWidth(titleWidth);
      titleText.setMaxLines(maxTextLines);
      titleText.setClipping(true);
      // A zero-size box at the shape center is used first. forceUpdate makes getNumLines reflect
      // wrapping at titleWidth (100 - 2*8 = 84 px).
      titleText.setBBox(p.x + (rectSize.width / 2), p.y + (rectSize.height / 2), 0, 0);
      titleText.forceUpdate();
    
      // Wrapped titles switch alignment and re-anchor at the left text border, textBorder (8 px)
      // inside the shape.
      if (titleText.getNumLines() > 1) {
        titleText.setHorizontalAlignment(1);   
        titleText.setBBox(p.x+textBorder, p.y + (rectSize.height / 2), 0, 0);
      }
    }
    
    // position the collapsed state box 
    nodeShape2.setLocation(p.x + rectOffset, p.y - rectOffset);
    nodeShape3.setLocation(p.x + (rectOffset*2), p.y - (rectOffset*2));
    
    // position the status button so that its center is at the corner of the first/top shape
    layoutStatusButton();
    
    // position all of the ports
    layoutPorts();
    
    enableChangeUpdate();
		calculateBBox();
  }
  
  protected void layoutStatusButton() {
    Point p = nodeShape1.getSpotLocation(5, null);
		
		// position the status button so that its center is at the corner of the first/top shape
		statusButton.setLocation(p.x - (statusButton.getWidth()/2 ), p.y - (statusButton.getHeight()/2));
  }
  
  protected void layoutPorts() {
    switch (portStyle) {
      case 0:
        layoutDirectionalPorts();
        break;
      case 1:
        layoutNonDirectionalPort();
      default:
      }
  }
  
  protected void layoutNonDirectionalPort() {
    // calculate the center point of the links
    Rectangle shape1Bounds = nodeShape1.getRBBox();
    Rectangle bounds = shape1Bounds.union(nodeShape3.getRBBox());
    
    
    // set the response relative to the node location
    // must set an area as the clipping area. The port icon area cannot be the clipping area
    // because the port is typically offset from the node center.
    // Links to and from the port are only visible within the area of the node shape
    inputCenterPort.setBBox((int)bounds.getCenterX(), (int)bounds.getCenterY(),0,0);
    outputCenterPort.setBBox((int)bounds.getCenterX(), (int)bounds.getCenterY(),0,0);
    
    // reposition the linkDragHotspot to whatever the bounds of the group node graphics are. this can be larger than node bounds
    linkDragHotspot.setBBox(bounds.x - linkHotspotOuterPadding, bounds.y - linkHotspotOuterPadding, bounds.width + (linkHotspotOuterPadding*2), bounds.height + (linkHotspotOuterPadding*2));
    
    // reset node hotspot size to the smaller of the node's width and height times the defined ratio
    int padding = (int)Math.min((shape1Bounds.width*dragHotspotSizePct), (shape1Bounds.height*dragHotspotSizePct));
    nodeDragHotspot.setBBox(shape1Bounds.x+padding, shape1Bounds.y+padding, shape1Bounds.width-(padding*2), shape1Bounds.height-(padding*2));
    
    // resize the effective hotspot to fit the resized rect
    Shape linkDragShape = linkDragHotspot.getShape();
    Rectangle linkDragBounds = linkDragHotspot.getRBBox();
    if (linkDragShape == null) {
    	linkDragShape = new RoundRectangle2D.Float();
    }
    ((RoundRectangle2D)linkDragShape).setRoundRect(0.0d, 0.0d, linkDragBounds.width, linkDragBounds.height, linkHotspotCornerRadius, linkHotspotCornerRadius);
    linkDragHotspot.setShape(linkDragShape);
    
    // resize the effective hotspot to fit the resized rect
    Shape nodeDragShape = nodeDragHotspot.getShape();
    Rectangle nodeDragBounds = nodeDragHotspot.getRBBox();
    if (nodeDragShape == null) {
    	nodeDragShape = new RoundRectangle2D.Float();
    }
    ((RoundRectangle2D)nodeDragShape).setRoundRect(0.0d, 0.0d, nodeDragBounds.width, nodeDragBounds.height, nodeDragHotspotCornerRadius, nodeDragHotspotCornerRadius);
    nodeDragHotspot.setShape(nodeDragShape);
    
    updatePortClipArea();
  }
  
  /**
   * The clip areas limit where links to the center ports are visible. They are built in the port's
   * own coordinates, so every screen rectangle is shifted by the port's bbox origin. The input
   * area is grown by linkClipNodePadding (4 px) with an 18 px corner; the output area is the exact
   * shape with a 10 px corner. The -1 on each width and height keeps the far edge inside the
   * shape's pixel bounds.
   */
  protected void updatePortClipArea() {
    // get and offset all of the bounds from the screen into the coordinates of the ports:
    Rectangle node1Bounds = nodeShape1.getRBBox();
    Rectangle node2Bounds = nodeShape2.getRBBox();
    Rectangle node3Bounds = nodeShape3.getRBBox();
    Rectangle portBounds = inputCenterPort.getRBBox();
    
    // to get the bounds into the ports coordinate system must offset by the origin (upper left) of the ports bounding box:
    RoundRectangle2D.Double inputNode1Rect = new RoundRectangle2D.Double(node1Bounds.x - linkClipNodePadding - portBounds.x,
     node1Bounds.y - linkClipNodePadding - portBounds.y, node1Bounds.width-1 + linkClipNodePadding*2,
     node1Bounds.height-1 + linkClipNodePadding*2, linkClipNodeCornerRadius, linkClipNodeCornerRadius);
    
    RoundRectangle2D.Double outputNode1Rect = new RoundRectangle2D.Double(node1Bounds.x - portBounds.x,
     node1Bounds.y - portBounds.y, node1Bounds.width-1, node1Bounds.height-1, cornerRadius, cornerRadius);

    RoundRectangle2D.Double inputNode2Rect = new RoundRectangle2D.Double(node2Bounds.x - linkClipNodePadding - portBounds.x,
     node2Bounds.y - linkClipNodePadding - portBounds.y, node2Bounds.width-1 + linkClipNodePadding*2,
     node2Bounds.height-1 + linkClipNodePadding*2, linkClipNodeCornerRadius, linkClipNodeCornerRadius);
    
    RoundRectangle2D.Double outputNode2Rect = new RoundRectangle2D.Double(node2Bounds.x - portBounds.x,
     node2Bounds.y - portBounds.y, node2Bounds.width-1, node2Bounds.height-1, cornerRadius, cornerRadius);
    
    RoundRectangle2D.Double inputNode3Rect = new RoundRectangle2D.Double(node3Bounds.x - linkClipNodePadding - portBounds.x,
     node3Bounds.y - linkClipNodePadding - portBounds.y, node3Bounds.width-1 + linkClipNodePadding*2,
     node3Bounds.height-1 + linkClipNodePadding*2, linkClipNodeCornerRadius, linkClipNodeCornerRadius);
    
    RoundRectangle2D.Double outputNode3Rect = new RoundRectangle2D.Double(node3Bounds.x - portBounds.x,
     node3Bounds.y - portBounds.y, node3Bounds.width-1, node3Bounds.height-1, cornerRadius, cornerRadius);
    
    Area inputNodeArea = new Area(inputNode1Rect);
    inputNodeArea.add(new Area(inputNode2Rect));
    inputNodeArea.add(new Area(inputNode3Rect));
    
    Area outputNodeArea = new Area(outputNode1Rect);
    outputNodeArea.add(new Area(outputNode2Rect));
    outputNodeArea.add(new Area(outputNode3Rect));
    
    // add status area if applicable
    if (containsPrimitive(statusButton)) {
      Rectangle statusBounds = statusButton.getRBBox();
      // create rect slightly larger than box
      Rectangle inputStatusRect = new Rectangle(statusBounds.x - linkClipStatusPadding - portBounds.x, statusBounds.y - linkClipStatusPadding - portBounds.y,
        statusBounds.width-1 + linkClipStatusPadding*2, statusBounds.height-1 + linkClipStatusPadding*2);
      // create a rect within bounds:
      Rectangle outputStatusRect = new Rectangle(statusBounds.x - portBounds.x, statusBounds.y - portBounds.y,
        statusBounds.width-1, statusBounds.height-1);
      // add both to node areas
      inputNodeArea.add(new Area(inputStatusRect));
      outputNodeArea.add(new Area(outputStatusRect));
    }
    
    inputCenterPort.setClipArea(inputNodeArea);
    outputCenterPort.setClipArea(outputNodeArea);
  }
  
  /**
   * Anchors use the fixed nodeSize (110x70). With flow "right", input sits at (p.x, p.y-35) and
   * output at (p.x+110, p.y-35); with "down", input sits at (p.x+55, p.y-70) and output at
   * (p.x+55, p.y). A flowDirection matching none of the four leaves the groups where they were.
   */
  protected void layoutDirectionalPorts() {
    Point p = nodeShape1.getSpotLocation(7, null);

    if (flowDirection.equalsIgnoreCase("right")) {
      // Change updates are suspended so that direction and anchor are applied together on each
      // group.
      inputPortGroup.disableChangeUpdate();
      inputPortGroup.setDirection( 3 );
      inputPortGroup.setAnchorPoint( new Point(p.x, p.y-(nodeSize.height/2)) );
      inputPortGroup.enableChangeUpdate();
      outputPortGroup.disableChangeUpdate();
      outputPortGroup.setDirection( 4 );
      outputPortGroup.setAnchorPoint( new Point(p.x+nodeSize.width, p.y-(nodeSize.height/2)) );
      outputPortGroup.enableChangeUpdate();
    } else if (flowDirection.equalsIgnoreCase("left")) {
      inputPortGroup.disableChangeUpdate();
      inputPortGroup.setDirection( 4 );
      inputPortGroup.setAnchorPoint( new Point(p.x+nodeSize.width, p.y-(nodeSize.height/2)) );
      inputPortGroup.enableChangeUpdate();
      outputPortGroup.disableChangeUpdate();
      outputPortGroup.setDirection( 3 );
      outputPortGroup.setAnchorPoint( new Point(p.x, p.y-(nodeSize.height/2)) );
      outputPortGroup.enableChangeUpdate();
    } else if (flowDirection.equalsIgnoreCase("down")) {
      inputPortGroup.disableChangeUpdate();
      inputPortGroup.setDirection( 1 );
      inputPortGroup.setAnchorPoint( new Point(p.x + (nodeSize.width/2), p.y-nodeSize.height) );
      inputPortGroup.enableChangeUpdate();
      outputPortGroup.disableChangeUpdate();
      outputPortGroup.setDirection( 2 );
      outputPortGroup.setAnchorPoint( new Point(p.x + (nodeSize.width/2), p.y) );
      outputPortGroup.enableChangeUpdate();
    } else if (flowDirection.equalsIgnoreCase("up")) {
      inputPortGroup.disableChangeUpdate();
      inputPortGroup.setDirection( 2 );
      inputPortGroup.setAnchorPoint( new Point(p.x + (nodeSize.width/2), p.y) );
      inputPortGroup.enableChangeUpdate();
      outputPortGroup.disableChangeUpdate();
      outputPortGroup.setDirection( 1 );
      outputPortGroup.setAnchorPoint( new Point(p.x + (nodeSize.width/2), p.y-nodeSize.height) );
      outputPortGroup.enableChangeUpdate();
    }
  }

	/**
	 * Update the attributes of the node's graphics primitives based on the
	 * style properties that have been set on its control model.
	 */
  protected void updateStyle(Style style) {
    super.updateStyle(style);
  	// With no fill element for "NodeStyleGroup", the current fill and gradient settings stay as
  	// they are. Null gradient colors are ignored by the setters.
  	FillStyleElement fse = style.getFillStyleElement("NodeStyleGroup");
    if(fse != null) {
	  	setUseGradientFill(fse.getFillType() == 1);
	  	setFillColor(fse.getFillColor());
	  	setGradientColorTop(fse.getFillGradientStartColor());
	  	setGradientColorBottom(fse.getFillGradientEndColor());
  	}
    
    updateStatusOutline();
  }
  
  /**
   * Brushes are touched only when the flag actually changes.
   */
  private void setUseGradientFill(boolean useGradientFill) {
  	if(useGradientFill != this.useGradientFill) {
      this.useGradientFill = useGradientFill;
      if(useGradientFill) {
        nodeShape1.getBrush().setStyle(1);
        nodeShape2.getBrush().setStyle(1);
        nodeShape3.getBrush().setStyle(1);
      } else {
        nodeShape1.getBrush().setStyle(2);
        nodeShape2.getBrush().setStyle(2);
        nodeShape3.getBrush().setStyle(2);
      }
    }
  }
  
  private void setGradientColorBottom(Color clr) {
  	if(clr != null && !clr.equals(gradientColorBottom)) {
      gradientColorBottom = clr;
      gradientColorBottom2 = getAlphaColor(clr, rect2Alpha);
      gradientColorBottom3 = getAlphaColor(clr, rect3Alpha);
    }
  }
  
  private void setGradientColorTop(Color clr) {
  	if(clr != null && !clr.equals(gradientColorTop)) {
      gradientColorTop = clr;
      gradientColorTop2 = getAlphaColor(clr, rect2Alpha);
      gradientColorTop3 = getAlphaColor(clr, rect3Alpha);
    }
  }
  
  private void setFillColor(Color clr) {
  	nodeShape1.getBrush().setColor(clr);
  	nodeShape2.getBrush().setColor(clr);
  	nodeShape3.getBrush().setColor(clr);
  }
  
  /**
   * The change check looks only at shape1's pen. The back layers get the same color at alpha 192
   * and 128, and any alpha in clr is replaced. For example, gray becomes (128,128,128,192) and
   * (128,128,128,128).
   */
  private void setOutlineColor(Color clr) {
    if(clr != null &&
    	!clr.equals(nodeShape1.getPen().getColor())) {
    	nodeShape1.getPen().setColor(clr);
    	nodeShape2.getPen().setColor(getAlphaColor(clr, rect2Alpha));
    	nodeShape3.getPen().setColor(getAlphaColor(clr, rect3Alpha));
    }
  }
  
  private void setOutlineWidth(float width) {
  	if(width == nodeShape1.getPen().getLineWidth())
  		return;
    nodeShape1.getPen().setLineWidth(width);
  	nodeShape2.getPen().setLineWidth(width);
  	nodeShape3.getPen().setLineWidth(width);
  }
  
  /**
   * The result keeps the RGB of color and always replaces its alpha with the given one.
   */
  private static Color getAlphaColor(Color color, int alpha) {
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
  }
  

  /**
   * Renders the primitives of this node: the stacked shapes, title, ports and status.
   * @see PFDVectorPrimitive#render
   */
  protected synchronized void render(Graphics2D g2d, PFDView v) {
    draw(g2d, v, false);
  }
  
	/**
	 * Renders the primitives of this object when selected on the view.
	 */
  protected synchronized void renderSelected(Graphics2D g2d, PFDView v) {
    draw(g2d, v, true);
  }
	
	/**
	 * Renders the primitives of this object when focused on the view.
	 * Focus is rendered the same as selection.
	 */
  protected synchronized void renderFocused(Graphics2D g2d, PFDView v) {
    renderSelected(g2d, v);
  }

	/**
	 * Renders the primitives of this object on the overview based on its current status.
	 */
  protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
  	if(!visible)
  	  return;
    nodeShape3.renderOverview(g2d, v);
    nodeShape2.renderOverview(g2d, v);
    nodeShape1.renderOverview(g2d, v);
  }

  protected void draw(Graphics2D g2d, PFDView v, boolean selected) {
    // GradientPaint is anchored at absolute points, so the gradients are rebuilt from the current
    // bounds on every draw; a gradient built once would stay behind when the node moves.
    if(useGradientFill) {
      updateNodeGradient();
    }
    
    // render a drop shadow as the BOTTOM layer
    nodeShape3.paint(g2d);

    // render a different colored shape over the drop shadow
    nodeShape2.paint(g2d);
    
    // render the over diagram rectangle shape over both of those
    nodeShape1.paint(g2d);
    
    // render the link drag shading, if visible
     drawLinkDragShading(g2d);
    	
    // render the titleText, if applicable
    titleText.paint(g2d);
    
    // render the ports, if applicable
    if (inputPortGroup != null)
      inputPortGroup.paint(g2d);
    
    if (outputPortGroup != null)
        outputPortGroup.paint(g2d);

    // Selection is painted after the ports but before the status button and window, so status
    // stays on top of the selection outline.
    if (selected) {
	  	drawSelection(g2d);
    }
    
    // render the status button, if applicable
    drawStatusButton(g2d);
    
    // render the status window, if applicable
    drawStatusWindow(g2d);
  }
  
  protected void drawStatusButton(Graphics2D g) {
    if (statusButton == null || !containsPrimitive(statusButton))
      return;

    statusButton.paint(g);
  }
  
  protected void drawStatusWindow(Graphics2D g) {
    if (statusWindow == null || !containsPrimitive(statusWindow))
      return;

    statusWindow.paint(g);
  }

	/**
	 * The shading is the front shape with the node drag hotspot cut out, filled black at alpha 13
	 * of 255. It is made visible only from the linkDragHotspot branch of mouseMoved, which exists
	 * only in port style 1, so nodeDragHotspot is set whenever this runs.
	 */
	protected void drawLinkDragShading(Graphics2D g)
	{
		if (linkDragShadingVisible)
		{
			// create area which is shape of entire node rect with node drag hotspot hole cut out of it
			RoundRectangle2D roundRect = new RoundRectangle2D.Float(nodeShape1.getX(), nodeShape1.getY(), nodeShape1.getWidth(), nodeShape1.getHeight(),nodeShape1.getArcWidth(),nodeShape1.getArcHeight());
			Area area = new Area(roundRect);

			RoundRectangle2D innerRect = new RoundRectangle2D.Float(nodeDragHotspot.getX(), nodeDragHotspot.getY(), nodeDragHotspot.getWidth(), nodeDragHotspot.getHeight(),nodeDragHotspotCornerRadius, nodeDragHotspotCornerRadius);
			area.subtract(new Area(innerRect));

			g.setColor(new Color(0, 0, 0, linkDragShadingOpacity));
			g.fill(area);
		}
	}
  
  /**
   * Each gradient runs vertically from the top to the bottom edge of its own shape. The back
   * layers use the alpha 192 and 128 variants of the same two colors.
   */
  protected void updateNodeGradient() {
  	Rectangle bounds = nodeShape1.getRBBox();
  	// vertical gradient fill
  	nodeShape1.getBrush().paint = new GradientPaint(new Point(bounds.x, bounds.y), gradientColorTop,
            new Point(bounds.x, bounds.y + bounds.height),
            gradientColorBottom, false);
  	bounds = nodeShape2.getRBBox();
  	nodeShape2.getBrush().paint = new GradientPaint(new Point(bounds.x, bounds.y), gradientColorTop2,
            new Point(bounds.x, bounds.y + bounds.height),
            gradientColorBottom2, false);
  	bounds = nodeShape3.getRBBox();
  	nodeShape3.getBrush().paint = new GradientPaint(new Point(bounds.x, bounds.y), gradientColorTop3,
            new Point(bounds.x, bounds.y + bounds.height),
            gradientColorBottom3, false);
  }
  
  /**
   * The hitClip test uses the same padded rectangle that getCustomSelectionBBox returns, so the
   * two must change together. For example, a 2 px pen gives halfStrokeWidth 1, and the outline
   * area grows by 4 + 1 on each side, which is 10 px per dimension.
   */
  protected void drawSelection(Graphics2D g) {
  	Rectangle bounds = nodeShape1.getRBBox().union(nodeShape3.getRBBox());
	  int halfStrokeWidth = (int) Math.floor(selectionPen.getLineWidth()/2.0d);
  	if (g.hitClip(bounds.x - linkClipNodePadding - halfStrokeWidth,
  			bounds.y - linkClipNodePadding - halfStrokeWidth,
  			bounds.width + (linkClipNodePadding*2) + (halfStrokeWidth*2),
  			bounds.height + (linkClipNodePadding*2) + (halfStrokeWidth*2)))
  	{
  		selectionPen.apply(g);
  		g.drawRoundRect(bounds.x - linkClipNodePadding,
  			bounds.y - linkClipNodePadding,
  			bounds.width + (linkClipNodePadding*2) - 1,
  			bounds.height + (linkClipNodePadding*2) - 1,
  			linkClipNodeCornerRadius,
  			linkClipNodeCornerRadius);
  	}
  }
  
  /**
   * This must cover the full extent that drawSelection paints, which is the union of the front and
   * back shapes plus padding and half the pen width.
   */
  protected Rectangle getCustomSelectionBBox() {
	  Rectangle bounds = nodeShape1.getRBBox().union(nodeShape3.getRBBox());
	  int halfStrokeWidth = (int) Math.floor(selectionPen.getLineWidth()/2.0d);
	  bounds.x -= linkClipNodePadding + halfStrokeWidth;
	  bounds.y -= linkClipNodePadding + halfStrokeWidth;
	  bounds.width += (linkClipNodePadding*2) + (halfStrokeWidth*2);
	  bounds.height += (linkClipNodePadding*2) + (halfStrokeWidth*2);
	  return bounds;
  }

  /**
   * Layout-affecting properties trigger a full relayout, and "status" refreshes the outline only;
   * super.update always runs afterwards.
   */
  protected void update(String property, PFDView v) {

    if (property.equals("children") || property.equals("flowDirection") || property.equals("titleText") || property.equals("all")) {
      layoutChildren();
    } else if (property.equals("status")) {
      updateStatusOutline();
    }
    super.update(property, v);
  }

  public String getTitleText() {
    return titleText.getText();
  }
  
  /**
   * Two nulls or equal strings count as no change and fire no event; update() lays the node out
   * again for "titleText".
   */
  public void setTitleText(String text) {
    String curText = titleText.getText();
    if((curText != null && curText.equals(text)) ||
      (curText == null && text == null))
        return;
      
    titleText.setText(text);
    firePropertyChange("titleText");
  }
  
  public void addPort(String name, int position) {
  	
  }
  
  public Point getCenterLocation() {
		return getSpotLocation(0, null);
  }
  
  /**
   * Spots are taken from the union of all three stacked shapes, not the front shape alone.
   */
  public Point getSpotLocation(int spot, Point p) {
  	return getSpotLocation(getLayoutBounds(), spot, p);
  }
  
  private Rectangle getLayoutBounds() {
    Rectangle bounds = nodeShape1.getRBBox().union(nodeShape2.getRBBox());
    bounds = bounds.union(nodeShape3.getRBBox());
    
    return bounds;
  }
  
  public int getLayoutWidth() {
    return getLayoutBounds().width;
  }
  
  public int getLayoutHeight() {
    return getLayoutBounds().height;
  }
  
  public Vector getInputLinks() {
  	PFDPort p = getInputPort();
  	if(p != null)
  		return p.getToLinks();
  	return new Vector();
  }
  
  public Vector getOutputLinks() {
  	PFDPort p = getOutputPort();
  	if(p != null)
  		return p.getFromLinks();
  	return new Vector();
  }

  /**
   * Children are the distinct target nodes of outgoing links; links with no target node are
   * skipped.
   */
  protected Vector getChildren() {
    Vector cv = new Vector();

    Vector outLinks = getOutputLinks();
    for(int j = 0; j < outLinks.size(); j++) {
      PFDLink l = (PFDLink)outLinks.elementAt(j);
      if(l.getToNode() != null && !cv.contains(l.getToNode())) {
        cv.addElement(l.getToNode());
      }
    }

    return cv;
  }

  /**
   * Parents are the distinct source nodes of incoming links; links with no source node are
   * skipped.
   */
  protected Vector getParents() {
    Vector pv = new Vector();

    Vector inLinks = getInputLinks();
    for(int j = 0; j < inLinks.size(); j++) {
      PFDLink l = (PFDLink)inLinks.elementAt(j);
      if(l.getFromNode() != null && !pv.contains(l.getFromNode())) {
        pv.addElement(l.getFromNode());
      }
    }

    return pv;
  }
  
  /**
   * Returns the input port on this node.
   * @return the input PFDPort
   * @see #getOutputPort
   */
  public PFDPort getInputPort() {
  	if (portStyle == 0)
  	{
	    if (inputPortGroup.getNumPorts() > 0)
	      return inputPortGroup.getPort(0);
	    else
	      return null;
    }
  	else
  	{
  		return inputCenterPort;
  	}
  }
  
  /**
   * Returns the output port on this node.
   * @return the output PFDPort
   * @see #getInputPort
   */
  public PFDPort getOutputPort() {
  	if (portStyle == 0)
  	{
	    if (outputPortGroup.getNumPorts() > 0)
	      return outputPortGroup.getPort(0);
	    else
	      return null;
    }
  	else
  	{
  		return outputCenterPort;
  	}
  }
  
  public PFDPort getPort(String name) {
  	return null;
  }
  
  public boolean isForceShowPorts() {
  	return false;
  }
  
  public void removePort(String name) {
  	
  }
  
  public void setCenterLocation(Point p) {
		setSpotLocation(0, p);
  }
  
  public void setForceShowPorts(boolean visible) {
  	
  }
  
  /**
   * Layout positioning is delegated to the collapsable group whenever one is set.
   */
  public void setLayoutLocation(int spot, Point p) {
  	if(collapsableGroup == null)
  		super.setLayoutLocation(spot, p);
  	else
  		collapsableGroup.setLayoutLocation(spot, p);
  }
  
  public Point getLayoutLocation(int spot, Point p) {
  	if(collapsableGroup == null)
  		return super.getLayoutLocation(spot, p);
  	return collapsableGroup.getLayoutLocation(spot, p);
  }
  
  public String getFlowDirection() {
    return flowDirection;
  }

  public void setFlowDirection(String direction) {
    PFDModel.checkFlowDirection(direction);
    if(flowDirection == direction) return;
    
    flowDirection = direction;
    firePropertyChange("flowDirection");
  }
  
	/*
 	Mouse listeners for detecting port connections.
 	 */
  public void mousePressed(MouseEvent e) {
  	e.consume();
    PFDView v = theView;
    int mouseMode = v.getMouseExtendedMode();
    v.setMouseOverPrimitive(this, e);
    // When the output center port cannot start a new link, the link hotspot behaves like the node
    // body, both here and in mouseMoved.
    boolean useLinkHotspot = theView.isEditMode() && outputCenterPort != null && outputCenterPort.canDragNewLink();

		// the link drag hotspot acts like the node itself when no new link can be dragged from it
		if (isNodeShape(e.getSource()) || e.getSource() == nodeDragHotspot || (e.getSource() == linkDragHotspot && !useLinkHotspot))
		{
	  	// select the node
	  	if(isSelectable())
	  	{
	  		if(mouseMode == 2)
		    {
		      // if shift key then (de)select single object dependent on current selection status
		      if(v.isSelected(collapsableGroup))
		        v.deselectPrimitive(collapsableGroup);
		      else {
		        v.selectPrimitive(collapsableGroup);
		        if (theView.isEditMode() && isDraggable()) {
		          v.setDragMode(0);
		        }
		      }
		    }
		    else if(mouseMode == 4)
		    {
		      // pan cursor mode
		      if(!v.isSelected(collapsableGroup))
		      {
		        v.clearSelections();
		        v.selectPrimitive(collapsableGroup);
		      }
		    }
		    else
		    {
		      // normal selection
		      // if node NOT selected, then clear selections and select a single object
		      // OTHERWISE this node is part of multiple objects and selection being
		      // relinquished unintentionally could create user confusion, so this
		      // operation only happens on mouseUp if the mouse did not drag
		      if (!v.isSelected(collapsableGroup))
		      {
		        v.clearSelections();
		        v.selectPrimitive(collapsableGroup);
		      }
		      
		      if (theView.isEditMode() && isDraggable()) {
		        v.setDragMode(0);
		      }
		    }
	  	}
		}
		else if (e.getSource() == linkDragHotspot)
		{
			// create link from output port
			// get the border area of the node for explicit link formation
			if (mouseMode == 4)
			{
	      // pan cursor mode
	      if (!v.isSelected(this))
	      {
	        v.clearSelections();
	        v.selectPrimitive(this);
	      }
	    }
			else if (theView.isEditMode() && outputCenterPort != null && outputCenterPort.canDragNewLink())
			{
				// Extended mode 2 passes true to dragNewLink; every other mode passes false.
				if (v.getMouseExtendedMode() == 2)
		    {
					v.dragNewLink(outputCenterPort, true);
		    }
				else
		    {
					v.dragNewLink(outputCenterPort, false);
		    }
			}

			// The shading is hidden after any press on the link hotspot.
			setLinkDragShadingVisible(false);
		}
  }
  
  public void mouseMoved(MouseEvent e) {
  	e.consume();
    PFDView v = theView;
    v.setMouseOverPrimitive(this, e);
    if(!theView.isEditMode()) {
    	return;
    }
    boolean useLinkHotspot = theView.isEditMode() && outputCenterPort != null && outputCenterPort.canDragNewLink();
    
    if(isNodeShape(e.getSource()) || e.getSource() == nodeDragHotspot || (e.getSource() == linkDragHotspot && !useLinkHotspot)) {
      // mouse over node -- open the ports
      setPortsOpen(true, false);
      // The cursor changes only when the node can be both selected and dragged.
      if (theView.isEditMode() && selectable && draggable)
      {
        v.setCursor(1);
      }
      setLinkDragShadingVisible(false);
    } else if(e.getSource() == linkDragHotspot) {
			// mouse over link drag area -- set the link drawing cursor and show link drag shading.
			if (theView.isEditMode() && outputCenterPort != null && outputCenterPort.canDragNewLink())
			{
		    v.setCursor(2);
				setLinkDragShadingVisible(true);
			}
			else
			{
				setLinkDragShadingVisible(false);
			}
		} else {
			// mouse not over the node at all
			setPortsOpen(false, false);
			setLinkDragShadingVisible(false);
		}
  }
  
  public void mouseDragged(MouseEvent e) {
  	e.consume();
    PFDView v = theView;
    v.setMouseOverPrimitive(this, e);
    if(!theView.isEditMode()) {
    	return;
    }
		// In style 0 the node shapes act as drop targets. Drag mode 3 snaps to the input group.
		// Modes 1 and 2 accept only the link's original connection to this node's first input or
		// output port; anything else marks the link 12 or 13 and rejects the drag.
		if (portStyle == 0 && isNodeShape(e.getSource()))
		{
			int mode = v.getDragMode();
			if (mode == 3)
			{
				inputPortGroup.snapLinkToPort(v.getDraggedLink(), v);
			}
			else
			{
				// we are in the context of a link drag
				PFDLink link = v.getDraggedLink();
				if (mode == 1)
				{
					if (link.isOriginalLink(link.getFromPort(), inputPortGroup.getPort(0)))
						inputPortGroup.snapLinkToPort(v.getDraggedLink(), v);
					else
					{
						link.setValidationStatus(12);
						v.rejectLinkDrag(this, null);
					}
				}
				else if (mode == 2)
				{
					if (link.isOriginalLink(outputPortGroup.getPort(0), link.getToPort()))
						outputPortGroup.snapLinkFromPort(v.getDraggedLink(), v);
					else
					{
						link.setValidationStatus(13);
						v.rejectLinkDrag(this, null);
					}
				}
			}
		}
		else if (e.getSource() == linkDragHotspot || e.getSource() == nodeDragHotspot)
		{
			int mode = v.getDragMode();
			if (mode == 3)
			{
				// snap the dragged link to the input port if it may be dropped there
				PFDLink l = v.getDraggedLink();
				if (inputCenterPort != null && inputCenterPort.canDropToLink(l))
				{
					v.snapLinkToPort(inputCenterPort);
				}
				else
				{
					v.rejectLinkDrag(this, inputCenterPort);
				}
			}
			else
			{
				v.rejectLinkDrag(this, inputCenterPort);
			}
    }
  }
  
  public void mouseReleased(MouseEvent e) {
  	e.consume();
    theView.setMouseOverPrimitive(this, e);
  }
  
  /**
   * A double click on any of the three shapes expands the group. The hotspots do not react to
   * clicks.
   */
  public void mouseClicked(MouseEvent e) {
  	if(isNodeShape(e.getSource())) {
			theView.setMouseOverPrimitive(this, e);
	  	e.consume();
	  	if(e.getClickCount() == 2) {
	  		collapsableGroup.setCollapsed(false);
	  	}
  	}
  }
  
  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
		setPortsOpen(false, false);
		setLinkDragShadingVisible(false);
  }
  
	private boolean isNodeShape(Object source) {
  	return (source == nodeShape1 || source == nodeShape2 || source == nodeShape3);  		
  }
  
  public boolean canUnGroup() {
  	return collapsableGroup.canUngroup();
  }
  
  public void unGroup() {
  	collapsableGroup.ungroup();
  }

  public void setStatus(int status) {
      setStatus(status, null, null, null, null);
  }
  
  public void setStatus(int status, String tooltip) {
    setStatus(status, tooltip, null, null, null);
  }

  /**
   * A null argument is stored as a null value under its key.
   */
  public void setStatus(int status, String tooltip, String title, String content, HyperlinkListener listener) {
    PFDStatus newStatus = PFDStatus.getInstance(status);
    newStatus.putValue("Tooltip",  tooltip);
    newStatus.putValue("MessageTitle", title);
    newStatus.putValue("MessgeContent", content);
    newStatus.putValue("MessageHyperlinkListener", listener);
    setStatus(newStatus);
  }

  public void setStatus(PFDStatus status) {
    statusUtil.setStatus(status);

    Action action = statusUtil.getAction();
    statusButton.setAction(action);

    if (action == null) {
      if (containsPrimitive(statusButton)) {
        removePrimitive(statusButton);
      }
    } else {
      // The button is inserted just after the output port group in style 0, or after the title
      // text in style 1. The index is clamped to the primitive count so the insert position stays
      // in range.
      if (!containsPrimitive(statusButton)) {
        int index;
        
        if (portStyle == 0)
        	index = indexOfPrimitive(outputPortGroup) + 1;
        else
        	index = indexOfPrimitive(titleText) + 1;

        index = Math.min(index, getNumPrimitives());

        addPrimitive(index, statusButton);
        // A newly added button takes on the node's current visibility.
        statusButton.setVisible(visible);
      } else {
        // The button is already attached, so it is only re-centered and a bbox change is announced
        // for the new action.
        layoutStatusButton();
        firePropertyChange("bbox");
      }
    }

    PFDMessageWindow newWindow = statusUtil.getMessageWindow();

    // The old message window is detached before being replaced. The new window is not attached
    // here; setWindowVisible attaches it on demand.
    if (statusWindow != null && containsPrimitive(statusWindow)) {
      removePrimitive(statusWindow);
    }

    statusWindow = newWindow;

    firePropertyChange("status");
  }

  public int getStatus() {
    return statusUtil.getStatus();
  }

  public PFDStatus getStatusObject() {
    return statusUtil.getStatusObject();
  }

  /**
   * Only the current status window is handled. It is placed with its origin 12 px up and left of
   * the button center. For example, a 16x16 button at (200,100) has center (208,108), which puts
   * the window at (196,96).
   */
  public void setWindowVisible(PFDWindow window, boolean visible) {
    if (window != statusWindow) {
      return;
    }

    if (visible) {
      if (!containsPrimitive(statusWindow)) {
        statusWindow.setLocation(statusButton.getX() + (statusButton.getWidth()/2) + statusDetailsOffset.width, statusButton.getY() + (statusButton.getHeight()/2) + statusDetailsOffset.height);
        addPrimitive(statusWindow);
      }
    } else {
      removePrimitive(statusWindow);
    }
  }
  
  /**
   * Precedence for the outline is the status object's line color and thickness, then the line
   * style for the "Highlight" or "NodeStyleGroup" context, then black at 1.0. updateStatusObject
   * runs even when the style is null; only the outline update is skipped then.
   */
  private void updateStatusOutline() {
    if (model == null) return;

    Style style = model.getStyle();
    statusUtil.updateStatusObject(style);

    if(style == null) return;

    PFDStatus status = statusUtil.getStatusObject();

    Color statusLineColor = null;
    Number statusLineThickness = null;
    
    if(status != null) {
      statusLineColor = (Color)status.getValue("LineColor");
      statusLineThickness = (Number)status.getValue("LineThickness");
    }
    
    String context = highlightOn ? "Highlight" :
    	"NodeStyleGroup";
    LineStyleElement lse = style.getLineStyleElement(context);
    
    if(statusLineColor != null) {
    	setOutlineColor(statusLineColor);
    } else if(lse != null) {
    	setOutlineColor(lse.getLineColor());
    } else {
    	setOutlineColor(Color.BLACK);
    }
    
    if(statusLineThickness != null) {
      setOutlineWidth(statusLineThickness.floatValue());
    } else if(lse != null) {
    	setOutlineWidth(lse.getLineThickness().toPixels(0, 0));    	
    } else {
      setOutlineWidth(1.0f);
    }
  }
  
  /**
   * Only 0 (directional groups) and 1 (center ports) are accepted. Setting the current value again
   * does nothing and fires no event.
   */
  public void setPortStyle(int portStyle)
  {
  	if (this.portStyle == portStyle)
  		return;
  	
  	if (portStyle == 0 ||
  		  portStyle == 1)
  	{
  		this.portStyle = portStyle;
  		// initPortStyle must swap the primitives before layoutChildren runs, because layoutPorts
  		// dereferences the center ports and hotspots in style 1 and the port groups in style 0;
  		// reversing these two calls would lay out members that are still null.
  		initPortStyle();
  		layoutChildren();
  		firePropertyChange("portStyle");
  	}
  	else
  	{
  		throw new IllegalArgumentException("Specified portStyle is not supported");
  	}
  }
  
  public int getPortStyle()
  {
  	return portStyle;
  }
  
  /**
   * Initializes port resources and removes/adds them based on portStyle.
   */
  private void initPortStyle()
  {
  	if (portStyle == 1)
  	{
  		// create the single center ports
  		inputCenterPort = new PFDGroupInputPort();
  		// The center ports stop listening to their own mouse events, so presses and drags over the
  		// node reach this node through linkDragHotspot and nodeDragHotspot instead.
  		inputCenterPort.removeMouseListener(inputCenterPort);
  		inputCenterPort.removeMouseMotionListener(inputCenterPort);
  		inputCenterPort.setFromLinkSpot(9);
  		inputCenterPort.setToLinkSpot(9);
        inputCenterPort.setValidFromPort(false);
        inputCenterPort.setValidToPort(true);
  		inputCenterPort.setType(0);
  		
  		outputCenterPort = new PFDGroupOutputPort();
  		outputCenterPort.removeMouseListener(outputCenterPort);
  		outputCenterPort.removeMouseMotionListener(outputCenterPort);
  		outputCenterPort.setFromLinkSpot(9);
  		outputCenterPort.setToLinkSpot(9);
  		outputCenterPort.setValidFromPort(true);
        outputCenterPort.setValidToPort(false);
  		outputCenterPort.setType(0);
  		
  		// migrate links from the directional ports to the center ports
  		if (inputPortGroup.getNumPorts() > 0)
  		{
  			PFDPort port = inputPortGroup.getPort(0);
  			for (int i = port.getNumLinks() - 1; i >= 0; i--)
  			{
  				PFDLink link = port.getLink(i);
  				link.setToPort(inputCenterPort);
  			}
  		}
  		
  		if (outputPortGroup.getNumPorts() > 0)
  		{
  			PFDPort port = outputPortGroup.getPort(0);
  			for (int i = port.getNumLinks() - 1; i >= 0; i--)
  			{
  				PFDLink link = port.getLink(i);
  				link.setFromPort(outputCenterPort);
  			}
  		}
  		
	    linkDragHotspot = new PFDEmptyPrimitive();
		nodeDragHotspot = new PFDEmptyPrimitive();
		linkDragHotspot.addMouseListener(this);
		linkDragHotspot.addMouseMotionListener(this);
		nodeDragHotspot.addMouseListener(this);
		nodeDragHotspot.addMouseMotionListener(this);
  	    
  	    // The center ports go to the very front of the primitive list, and the hotspots go right
  	    // after the title text.
  	    addPrimitive(0, inputCenterPort);
        addPrimitive(1, outputCenterPort);
  		
        int titleTextIndex = indexOfPrimitive(titleText);
        addPrimitive(titleTextIndex+1, linkDragHotspot);
        addPrimitive(titleTextIndex+2, nodeDragHotspot);
  		removePrimitive(inputPortGroup);
  		removePrimitive(outputPortGroup);
  		inputPortGroup.removeAllPorts();
  		inputPortGroup = null;
  		outputPortGroup.removeAllPorts();
  		outputPortGroup = null;
  	}
  	else // directional port style
  	{
  		// create input and output directional port groups
  		inputPortGroup = new PFDPortGroup(0);
          inputPortGroup.addPort(new PFDPort());
  		outputPortGroup = new PFDPortGroup(1);
          outputPortGroup.addPort(new PFDPort());
  		
  		int titleTextIndex = indexOfPrimitive(titleText);
        addPrimitive(titleTextIndex+1, inputPortGroup);
        addPrimitive(titleTextIndex+2, outputPortGroup);
  		
  		// migrate links from the center ports to the directional ports
  		PFDPort newInputPort = inputPortGroup.getPort(0);
  		for (int i = inputCenterPort.getNumLinks() - 1; i >= 0; i--)
  		{
  			PFDLink link = inputCenterPort.getLink(i);
  			link.setToPort(newInputPort);
  		}
  		
  		PFDPort newOutputPort = outputPortGroup.getPort(0);
  		for (int i = outputCenterPort.getNumLinks() - 1; i >= 0; i--)
  		{
  			PFDLink link = outputCenterPort.getLink(i);
  			link.setFromPort(newOutputPort);
  		}
  		removePrimitive(inputCenterPort);
  		removePrimitive(outputCenterPort);
  		removePrimitive(linkDragHotspot);
  		removePrimitive(nodeDragHotspot);
  		
  		if (linkDragHotspot != null)
  		{
  			linkDragHotspot.removeMouseListener(this);
  			linkDragHotspot.removeMouseMotionListener(this);
  		}
  		
  		if (nodeDragHotspot != null)
  		{
  			nodeDragHotspot.removeMouseListener(this);
  			nodeDragHotspot.removeMouseMotionListener(this);
  		}
  		
  		linkDragHotspot = null;
  		nodeDragHotspot = null;
  		inputCenterPort = null;
  		outputCenterPort = null;
  	}
  }
  
  /**
   * Style 1 has no port groups, so this returns at once. Opening requires an interactive output
   * port. A single visible port is opened only in edit mode, while several visible ports open in
   * any mode. Closing resets both groups.
   */
  protected void setPortsOpen(boolean open, boolean forceImmediate)
  {
    if (portStyle != 0) return;
  	
  	if (open)
  	{
  		if (!outputPortGroup.hasValidInteractivePort()) return;
  		
  		if (outputPortGroup.getNumVisiblePorts() == 1)
	    {
        if (theView.isEditMode()) {
  	        outputPortGroup.setRenderMode(1, forceImmediate);
        }
	    }
	    else
	    {
	      outputPortGroup.setRenderMode(2, forceImmediate);
  		}
  	}
  	else
  	{
  		inputPortGroup.setRenderMode(0, forceImmediate);
      outputPortGroup.setRenderMode(0, forceImmediate);
  	}
  }
  
  /**
   * A repaint is requested only on an actual change and only while the node is attached to a view.
   */
  protected void setLinkDragShadingVisible(boolean visible)
  {
  	if (linkDragShadingVisible == visible)
  		return;
  	
  	linkDragShadingVisible = visible;
	if (theView != null)
	{
		theView.repaint(this);
	}
  }
	
  // default deserialization, then reset the status
  private void readObject(ObjectInputStream in)
     throws IOException, ClassNotFoundException{
	// Status is reset to 0 after default deserialization, which rebuilds the status button action
	// and window.
	in.defaultReadObject();
	setStatus(PFDStatus.NONE);
  }
  
  // Ports of the collapsed group node which delegate to the ports of the expanded subdiagram
  
  public abstract class PFDGroupPort extends PFDUniversalPort {
  	public abstract List getExpandedPorts();
  }
  
  /**
   * Dragging a new link requires interactive output on the group, the base port's consent, and at
   * least one expanded output port that can drag.
   */
  public class PFDGroupOutputPort extends PFDGroupPort {
  	public List getExpandedPorts() {
  		return collapsableGroup.getGroupWindow().getSubdiagram().getOutputPorts();
  	}
      
      public boolean canDragNewLink()
      {
          if (!collapsableGroup.isInteractiveOutputEnabled())
              return false;
          
          if (super.canDragNewLink())
          {
              List outports = getExpandedPorts();
              if (outports != null)
              {
                  for (int i = 0; i < outports.size(); i++)
                  {
                      PFDPort port = (PFDPort) outports.get(i);
                      if (port.canDragNewLink())
                          return true;
                  }
              }
          }
          return false;
      }
      
      /**
       * The drag link comes from the first expanded output port when one exists, so new links
       * match the subdiagram's ports.
       */
      public PFDLink createDragLink()
      {
          List outports = getExpandedPorts();
          if (outports != null && outports.size() > 0)
          {
              PFDPort port = (PFDPort) outports.get(0);
              return port.createDragLink();
          }
          
          return super.createDragLink();
      }
  }
  
  public class PFDGroupInputPort extends PFDGroupPort {
  	public List getExpandedPorts() {
  		return collapsableGroup.getGroupWindow().getSubdiagram().getInputPorts();
  	}
      
      /**
       * When interactive input is disabled, the link is marked with status 11 and refused before
       * the base check runs.
       */
      public boolean canDropToLink(PFDLink link)
      {
          if (!collapsableGroup.isInteractiveInputEnabled())
          {
              link.setValidationStatus(11);
              return false;
          }
          return super.canDropToLink(link);
      }
  }
}
