package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * A PFDShapeIconNode consists of a drawable primitive of a given shape, plus an
 * optional icon and a label in a single node.
 * 
 * The shape is restricted to a fixed set of shapes: rectangles, rounded
 * rectangles, ellipses and several polygons.
 */
public class PFDShapeIconNode extends PFDAbstractNode implements
      PFDLabeledNodeInterface, PFDDirectionalNodeInterface
{
   public static final String RB_KEY = "PFDShapeIconNode.";
   // names of ports
   public static final String EAST = "east";
   
   public static final String WEST = "west";
   
   public static final String NORTH = "north";
   
   public static final String SOUTH = "south";
   
   // drawable primitives
   private PFDDrawablePrimitive drawable = null;
   
   private PFDImage icon = null;
   
   private PFDText label = null;
   
   // ports for links
   private Vector ports = new Vector();
   
   // rectangle is the default shape
   private int shape = PFDDrawablePrimitive.RECTANGLE;
   
   private int labelPosition = 0;
   
   private String text;
   
   private ImageIcon image;
   
   private Point location;
   
   private Dimension size;
   
   private boolean gradientColor = false;
   
   private boolean showPorts = true;
   
   private boolean fixedAnglePorts = true;
   
   // East, West, North, and South ports
   private PFDPort eastPort;
   
   private PFDPort westPort;
   
   private PFDPort northPort;
   
   private PFDPort southPort;
   
   // input and output ports
   private PFDPort inputPort;
   
   private PFDPort outputPort;
   
   /**
    * Construct a shape icon with no text or image at location (0, 0), size=(0,
    * 0), with a rectangle shape.
    */
   public PFDShapeIconNode()
   {
      this(new Point(0, 0), new Dimension(0, 0), 2, null, null);
   }
   
   /**
    * Construct a shape icon with an image and a text label, with a rectangle
    * shape.
    * 
    * @param loc The location of the top-left corner of this node.
    * @param size The dimension of the node.
    * @param image The image to draw in the graph.
    * @param text The label text string.
    */
   public PFDShapeIconNode(Point loc, Dimension size, ImageIcon image,
      String text)
   {
      this(loc, size, 2, image, text);
   }
   
   /**
    * Construct a shape icon using a shape type, an image and a text label.
    * 
    * @param loc The location of the top-left corner of this node.
    * @param size The dimension of the node.
    * @param shape The shape of node.
    * @param image The image to draw in the graph.
    * @param text The label text string.
    */
   public PFDShapeIconNode(Point loc, Dimension size, int shape,
      ImageIcon image, String text)
   {
      // The shape is validated before any state is set, so a bad value throws before the node is
      // built.
      checkShape(shape);
      
      setBreakable(false);
      
      location = loc;
      
      this.size = size;
      
      this.shape = shape;
      
      this.image = image;
      
      this.text = text;
      
      initialize();
   }
   
   /**
    * Return the drawable primitive associated with this node.
    * 
    * @return The drawable primitive associated with this node.
    */
   public PFDDrawablePrimitive getDrawable()
   {
      return drawable;
   }
   
   /**
    * Return the icon image at this node.
    * 
    * @return The icon image at this node.
    */
   public PFDImage getIcon()
   {
      return icon;
   }
   
   /**
    * Set the image for this icon.
    * 
    * @param image The new icon for this node.
    */
   public void setIconImage(ImageIcon image)
   {
      this.image = image;
      if (icon == null)
      {
         icon = new PFDImage(image.getImage());
         addPrimitive(1, icon);
      }
      else
      {
         icon.setImage(image.getImage());
      }
      layoutChildren();
   }
   
   /**
    * Is this node shaded from left to right?
    * 
    * @return boolean <code>true</code> if the node is shaded using a
    *         gradient.
    */
   public boolean isGradientColor()
   {
      return gradientColor;
   }
   
   /**
    * Set this node to use a gradient for shading.
    * 
    * @param gradient If <code>true</code> then gradient shading is used.
    */
   public void setGradientColor(boolean gradient)
   {
      // render leaves the gradient on the drawable's brush, so turning it off gives the brush its
      // solid fill back.
      if (gradientColor && !gradient)
      {
         drawable.getBrush().setStyle(2);
      }
      gradientColor = gradient;
   }
   
   /**
    * Return the shape type of this node.
    * 
    * @return The type of the node's shape.
    */
   public int getShape()
   {
      return shape;
   }
   
   /**
    * Set the node's shape type.
    * 
    * @param shape The shape of node.
    */
   public void setShape(int shape)
   {
      // Setting the current shape again returns before validation and does no rebuild.
      if (this.shape == shape)
      {
         return;
      }
      
      checkShape(shape);
      this.shape = shape;
      // The old drawable is removed and the new one is put back at index 0, the same front
      // position initialize gave it, ahead of icon, label and ports.
      removePrimitive(drawable);
      createDrawable();
      addPrimitive(0, drawable);
      layoutChildren();
   }
   
   private void checkShape(int shape)
   {
      // The accepted values are the ones createDrawable builds: 2 rectangle, 3 round rectangle, 5
      // ellipse and 6 to 10 polygons.
      switch (shape)
      {
         case PFDDrawablePrimitive.RECTANGLE:
         case PFDDrawablePrimitive.ROUND_RECTANGLE:
         case PFDDrawablePrimitive.ELLIPSE:
         case PFDDrawablePrimitive.DIAMOND:
         case PFDDrawablePrimitive.HEXAGON:
         case PFDDrawablePrimitive.PARALLELOGRAM:
         case PFDDrawablePrimitive.PENTAGON:
         case PFDDrawablePrimitive.OCTAGON:
         {
            break;
         }
         default:
         {
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY,
               "shape.ex.txt"));
         }
      }
   }
   
   /**
    * Return the label (PFDText) for this node.
    * 
    * @return The text label associated with this node.
    */
   public PFDText getLabel()
   {
      return label;
   }
   
   /**
    * Is the flag for showing ports turned true (overriding port setting) or
    * false?
    * 
    * @return boolean <code>true</code> if ports are forcefully shown.
    */
   public boolean isForceShowPorts()
   {
      return showPorts;
   }
   
   /**
    * Set the flag for showing ports. This property overrides the visibility
    * of all ports.
    * 
    * @param show Set the "show ports" flag to <code>true</code> or <code>
    *        false </code>.
    */
   public void setForceShowPorts(boolean show)
   {
      if (showPorts == show)
      {
         return;
      }
      
      showPorts = show;
      // The flag is pushed onto every port. Setting the value it already holds returns early, so
      // ports changed one by one elsewhere are not reset.
      for (int i = 0; i < ports.size(); i++)
      {
         PFDPort p = (PFDPort)ports.elementAt(i);
         p.setVisible(showPorts);
      }
   }
   
   /**
    * Is the flag for fixed angle connection ports set, thus overriding port
    * settings, or false?
    * 
    * @return boolean <code>true</code> if fixed angle connection ports are
    *         forced.
    */
   public boolean isForceFixedAngleConnectionPorts()
   {
      return fixedAnglePorts;
   }
   
   /**
    * Set the flag for fixed angle connection ports. If true, the ports have
    * fixed angles.
    * 
    * @param fixed Set the "fixed angle" flag to <code>true</code> or <code>
    *        false </code>.
    */
   public void setForceFixedAngleConnectionPorts(boolean fixed)
   {
      if (fixedAnglePorts == fixed)
      {
         return;
      }
      
      fixedAnglePorts = fixed;
      for (int i = 0; i < ports.size(); i++)
      {
         PFDPort p = (PFDPort)ports.elementAt(i);
         if (fixedAnglePorts)
         {
            // Fixed angle uses link spot 0 on both ends. Free mode uses spot 9 with a 3 px offset
            // on each axis.
            p.setFromLinkSpot(0);
            p.setToLinkSpot(0);
         }
         else
         {
            p.setFromLinkSpot(9);
            p.setToLinkSpot(9);
            p.setFreeSpotOffsetX(3);
            p.setFreeSpotOffsetY(3);
         }
      }
   }
   
   /**
    * Return the position of the label.
    * 
    * @return The position of the label when there is an icon in the node.
    */
   public int getLabelPosition()
   {
      return labelPosition;
   }
   
   /**
    * Set the position of the label.
    * 
    * @param position The position of the label when there is an icon in the
    *        node.
    */
   public void setLabelPosition(int position)
   {
      // The current value returns before validation.
      if (labelPosition == position)
      {
         return;
      }
      
      checkLabelPosition(position);
      labelPosition = position;
      layoutChildren();
   }
   
   private void checkLabelPosition(int position)
   {
      // Accepted positions are 0 to 4. 0 selects the default centred or beside-icon placement in
      // layoutChildren.
      switch (position)
      {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         {
            break;
         }
         default:
         {
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY,
               "label.ex.txt"));
         }
      }
   }
   
   /*
    * Create the drawable, the label, the optional icon and the ports.
    */
   protected void initialize()
   {
      // create the various components of this block diagram object
      createDrawable();
      
      label = new PFDText(text);
      
      // The icon exists only when an image was given. Every icon use checks for null first.
      if (image != null)
      {
         icon = new PFDImage(image.getImage());
      }
      
      eastPort = new PFDPort();
      eastPort.setName(EAST);
      eastPort.setType(0);
      eastPort.setValidFromPort(true);
      eastPort.setValidToPort(true);
      // Directions are in radians, with each port's to-direction opposite its from-direction. East
      // leaves at 0 and enters at π.
      eastPort.setFromLinkDirection(0.0);
      eastPort.setToLinkDirection(Math.PI);
      // The port list order, east, west, north and south, sets the indices used by getPort(int)
      // and by cloneObject.
      ports.addElement(eastPort);
      
      westPort = new PFDPort();
      westPort.setName(WEST);
      westPort.setType(0);
      westPort.setValidFromPort(true);
      westPort.setValidToPort(true);
      westPort.setFromLinkDirection(Math.PI);
      westPort.setToLinkDirection(0.0);
      ports.addElement(westPort);
      
      northPort = new PFDPort();
      northPort.setName(NORTH);
      northPort.setType(0);
      // North and south do not set the valid-from and valid-to flags, so they keep the port's
      // defaults. getParents and getChildren only follow ports whose flags are set.
      northPort.setFromLinkDirection(Math.PI / 2.0);
      northPort.setToLinkDirection(3 * Math.PI / 2.0);
      ports.addElement(northPort);
      
      southPort = new PFDPort();
      southPort.setName(SOUTH);
      southPort.setType(0);
      southPort.setFromLinkDirection(3 * Math.PI / 2.0);
      southPort.setToLinkDirection(Math.PI / 2.0);
      ports.addElement(southPort);
      
      // Primitives are added in order: drawable, optional icon, label, then ports. setShape relies
      // on the drawable being first.
      addPrimitive(drawable);
      if (icon != null)
      {
         addPrimitive(icon);
      }
      addPrimitive(label);
      addPrimitive(eastPort);
      addPrimitive(westPort);
      addPrimitive(northPort);
      addPrimitive(southPort);
      
      layoutChildren();
      
      // defaults: input and output are both on horizontal axis
      inputPort = westPort;
      outputPort = eastPort;
   }
   
   /**
    * Create the drawable that will be used to represent this object This method
    * is called whenever we need to change shapes.
    */
   protected void createDrawable()
   {
      PFDBrush brush = null;
      PFDPen pen = null;
      
      // Keep the same brush and pen if possible
      if (drawable != null)
      {
         // Brush and pen carry over, so a shape change keeps the colours. Location and size come
         // from the old drawable, so the new shape keeps the current box rather than the one given
         // at construction.
         brush = drawable.getBrush();
         pen = drawable.getPen();
         
         // get previous location and size.
         location = drawable.getLocation();
         size = drawable.getSize();
      }
      
      // create the new shape
      switch (shape)
      {
         case PFDDrawablePrimitive.RECTANGLE:
         {
            drawable = new PFDRectangle();
            break;
         }
         
         case PFDDrawablePrimitive.ROUND_RECTANGLE:
         {
            drawable = new PFDRoundRectangle();
            break;
         }
         case PFDDrawablePrimitive.ELLIPSE:
         {
            drawable = new PFDEllipse();
            break;
         }
         
         case PFDDrawablePrimitive.DIAMOND:
         case PFDDrawablePrimitive.HEXAGON:
         case PFDDrawablePrimitive.PARALLELOGRAM:
         case PFDDrawablePrimitive.PENTAGON:
         case PFDDrawablePrimitive.OCTAGON:
         {
            drawable = new PFDPolygon();
            break;
         }
         // checkShape admits only the values above, so this fallback is reached only if shape was
         // never validated.
         default:
         {
            drawable = new PFDRectangle();
            break;
         }
      }
      
      drawable.setBBox(location, size);
      
      // replace the brush and pen with previous ones.
      if (brush != null)
      {
         drawable.setBrush(brush);
      }
      
      if (pen != null)
      {
         drawable.setPen(pen);
      }
   }
   
   /**
    * Layout the polygon vertices, the icon, the label and the ports.
    */
   protected void layoutChildren()
   {
      PFDPolygon poly;
      
      // Polygon vertices are derived from location and size, so those fields must be current
      // before every layout. Rectangles, round rectangles and ellipses need no vertex step.
      switch (shape)
      {
         case PFDDrawablePrimitive.DIAMOND:
         {
            poly = (PFDPolygon)drawable;
            poly.setVertices(PFDFlowChartShapes.createDiamond(new Rectangle(
               location, size)));
            break;
         }
         
         case PFDDrawablePrimitive.HEXAGON:
         {
            poly = (PFDPolygon)drawable;
            poly.setVertices(PFDFlowChartShapes.createHexagon(new Rectangle(
               location, size)));
            break;
         }
         
         case PFDDrawablePrimitive.PARALLELOGRAM:
         {
            poly = (PFDPolygon)drawable;
            poly.setVertices(PFDFlowChartShapes
               .createParallelogram(new Rectangle(location, size)));
            break;
         }
         
         case PFDDrawablePrimitive.PENTAGON:
         {
            poly = (PFDPolygon)drawable;
            poly.setVertices(PFDFlowChartShapes
               .createRightPentagon(new Rectangle(location, size)));
            break;
         }
         
         case PFDDrawablePrimitive.OCTAGON:
         {
            poly = (PFDPolygon)drawable;
            poly.setVertices(PFDFlowChartShapes.createOctagon(new Rectangle(
               location, size)));
            break;
         }
      }
      
      Rectangle r = drawable.getRBBox();
      
      // Image
      int iw = 0;
      int ih = 0;
      if (icon != null)
      {
         iw = image.getIconWidth();
         ih = image.getIconHeight();
         // The icon sits 5 px in from the left edge and is centred vertically. For example, r.y =
         // 100, height 60 and icon height 16 put it at y = 122.
         icon.setBBox(r.x + 5, r.y + r.height / 2 - ih / 2, iw, ih);
      }
      
      // Label
      Point p = new Point();
      switch (labelPosition)
      {
         case 1:
         {
            drawable.getSpotLocation(2, p);
            label.setHorizontalAlignment(0);
            label.setVerticalAlignment(2);
            label.setBBox(p.x, p.y, 0, 0);
            // Labels at the top and bottom spots may wrap up to twice the node width. An 80-wide
            // node gives 160.
            label.setWrapWidth(2 * r.width);
            break;
         }
         
         case 2:
         {
            drawable.getSpotLocation(6, p);
            label.setHorizontalAlignment(0);
            label.setVerticalAlignment(1);
            label.setBBox(p.x, p.y, 0, 0);
            label.setWrapWidth(2 * r.width);
            break;
         }
         
         case 3:
         {
            drawable.getSpotLocation(8, p);
            label.setHorizontalAlignment(2);
            label.setVerticalAlignment(0);
            label.setBBox(p.x, p.y, 0, 0);
            label.setWrapWidth(r.width);
            break;
         }
         
         case 4:
         {
            drawable.getSpotLocation(4, p);
            label.setHorizontalAlignment(1);
            label.setVerticalAlignment(0);
            label.setBBox(p.x, p.y, 0, 0);
            label.setWrapWidth(r.width);
            break;
         }
         
         default:
         {
            // when no label position is specified, then position label at
            // center for flow chart placement. Otherwise place it slightly to
            // the right of any icons...
            if (icon != null)
            {
               drawable.getSpotLocation(8, p);
               label.setHorizontalAlignment(1);
               label.setVerticalAlignment(0);
               // The label starts 10 px past the icon, and the wrap width leaves 15 px for the two
               // margins. A 120-wide node with a 16-wide icon gives an offset of 26 and a wrap
               // width of 89. This 15 is the same minimum that setForcedBBox enforces.
               label.setBBox(p.x + iw + 10, p.y, 0, 0);
               label.setWrapWidth(r.width - iw - 15);
            }
            else
            {
               drawable.getSpotLocation(0, p);
               label.setHorizontalAlignment(0);
               label.setVerticalAlignment(0);
               label.setBBox(p.x, p.y, 0, 0);
               label.setWrapWidth(r.width);
            }
            
            // Only the default position clips the label to the node height. The other positions
            // may extend past the shape.
            label.setClipHeight(r.height);
            break;
         }
      }
      
      // Ports
      PFDPort eastPort = getPort(EAST);
      PFDPort westPort = getPort(WEST);
      PFDPort northPort = getPort(NORTH);
      PFDPort southPort = getPort(SOUTH);
      
      switch (shape)
      {
         // For this shape the side ports are placed at 1/8 and 7/8 of the width at mid-height
         // instead of at the left and right spots. A box at x 0, 80 wide, gives x 10 and 70.
         case PFDDrawablePrimitive.PARALLELOGRAM:
         {
            westPort.setBBox(r.x + r.width / 8, r.y + r.height / 2, 0, 0);
            eastPort.setBBox(r.x + 7 * r.width / 8, r.y + r.height / 2, 0, 0);
            break;
         }
         
         default:
         {
            // Left
            drawable.getSpotLocation(8, p);
            westPort.setBBox(p.x, p.y, 0, 0);
            
            // Right
            drawable.getSpotLocation(4, p);
            eastPort.setBBox(p.x, p.y, 0, 0);
            break;
         }
      }
      
      // Top
      drawable.getSpotLocation(2, p);
      northPort.setBBox(p.x, p.y, 0, 0);
      // Bottom
      drawable.getSpotLocation(6, p);
      southPort.setBBox(p.x, p.y, 0, 0);
      
      // Reset the link spots of all ports when fixed angle ports are forced
      if (fixedAnglePorts)
      {
         eastPort.setToLinkSpot(0);
         eastPort.setFromLinkSpot(0);
         westPort.setToLinkSpot(0);
         westPort.setFromLinkSpot(0);
         northPort.setToLinkSpot(0);
         northPort.setFromLinkSpot(0);
         southPort.setToLinkSpot(0);
         southPort.setFromLinkSpot(0);
      }
      
      // The node's box is recomputed last, once every child has its final position.
      calculateBBox();
   }
   
   /**
    * Render the drawable, this component's iconic image, and the label.
    * 
    * @param g2d The Java 2D graphics context.
    */
   protected synchronized void render(Graphics2D g2d, PFDView v)
   {
      // Use gradient style paint for brush here if requested
      Rectangle r = drawable.getRBBox();
      PFDBrush brush = drawable.getBrush();
      if (gradientColor)
      {
         // The brush is painted with a cyclic gradient running horizontally through mid-height,
         // from a blue tone at the left edge to white at the right.
         GradientPaint gp = new GradientPaint(new Point(r.x,
            r.y + r.height / 2), new Color(102, 153, 204), new Point(r.x
            + r.width, r.y + r.height / 2), Color.white, true);
         // This changes the drawable's own brush object, not a copy made for this paint.
         brush.setStyle(1);
         brush.paint = gp;
      }
      
      // Call super
      super.render(g2d, v);
   }
   
   /**
    * Clone this object and return the clone.
    * 
    * @return The clone of this current object.
    */
   public Object cloneObject(Hashtable table)
   {
      // Do cloning
      PFDShapeIconNode clone = new PFDShapeIconNode(drawable.getLocation(),
         drawable.getSize(), image, text);
      
      // Do common
      super.copyObject(clone);
      
      clone.setShape(getShape());
      clone.setLabelPosition(getLabelPosition());
      clone.setFlowDirection(getFlowDirection());
      clone.setForceShowPorts(isForceShowPorts());
      clone.setForceFixedAngleConnectionPorts(isForceFixedAngleConnectionPorts());
      clone.setGradientColor(isGradientColor());
      
      // Do drawables
      drawable.copyObject(clone.getDrawable());
      
      if (icon != null)
      {
         icon.copyObject(clone.getIcon());      
      }
      
      if (label != null)
      {
         label.copyObject(clone.getLabel());        
      }
      
      // Add to table
      table.put(this, clone);
      
      // The table maps each part of this node to the matching part of the clone, so links and
      // other objects cloned later can find their counterparts.
      table.put(drawable, clone.drawable);
      if (icon != null)
      {
         table.put(icon, clone.icon);
      }
      if (label != null)
      {
         table.put(label, clone.label);        
      }
      for (int i = 0; i < ports.size(); i++)
      {
         // Ports are paired by index. Both nodes filled their port list in initialize in the same
         // order: east, west, north, south.
         table.put(ports.elementAt(i), clone.ports.elementAt(i));
      }
      return clone;
   }
   
   /**
    * Set the bbox for this component.
    * 
    * @param x The x-coordinate for the bounding box of this component.
    * @param y The y-coordinate for the bounding box of this component.
    * @param w The width of this component.
    * @param h The height of this component.
    * @see #getBBox
    */
   public void setForcedBBox(int x, int y, int w, int h)
   {
      // Check for no change
      Rectangle r = this.getRBBox();
      if ((r.x == x) && (r.y == y) && (r.width == w) && (r.height == h))
      {
         return;
      }
      
      // location and size are reread from the drawable so the deltas start from its current box.
      location = drawable.getLocation();
      size = drawable.getSize();
      
      // The new position is clamped so it never goes below 0 on either axis.
      x = Math.max(0, x);
      y = Math.max(0, y);
      
      Dimension labelSize;
      if (label != null)
      {
         labelSize = label.getSize();
      }
      else
      {
         labelSize = new Dimension(0, 0);
      }
      int iconWidth = 0;
      int iconHeight = 0;
      if (icon != null)
      {
         iconWidth = icon.getWidth();
         iconHeight = icon.getHeight();
      }
      // A width too small to fit 5 + icon + 10 + label is ignored without notice. With a 16-wide
      // icon and a 40-wide label, any w below 71 is dropped.
      if (w < 15 + iconWidth + labelSize.width)
      {
         return;
      }
      
      // A height below the taller of icon and label is also ignored.
      if (h < Math.max(iconHeight, labelSize.height))
      {
         return;
      }
      
      // The change is applied as a delta to the drawable's box, because the node's box can differ
      // from it. For example, node width 100, drawable width 80 and w = 120 give a drawable width
      // of 100.
      location.x += (x - r.x);
      location.y += (y - r.y);
      size.width += (w - r.width);
      size.height += (h - r.height);
      
      drawable.setBBox(location, size);
      layoutChildren();
      
      firePropertyChange("bbox");
   }
   
   /**
    * Get the port identified by int i.
    * 
    * @param i An index value between 0 and one less than the number of ports,
    *        identifying the port requested.
    * @return One of the ports for this node.
    */
   public PFDPort getPort(int i)
   {
      return (PFDPort)ports.elementAt(i);
   }
   
   /**
    * Get the port identified by name.
    * 
    * @param name The name of the port requested.
    * @return The port with that name, or <code>null</code> if none is found.
    */
   public PFDPort getPort(String name)
   {
      // A null or unknown name throws, so null is returned only when a known name is absent from
      // the list.
      checkPortName(name);
      for (int i = 0; i < ports.size(); i++)
      {
         PFDPort port = getPort(i);
         if (name.equals(port.getName()))
         {
            return port;
         }
      }
      return null;
   }
   
   private void checkPortName(String name)
   {
      if (name == null)
      {
         throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "port.ex.txt"));
      }
      if (name.equals(EAST) || name.equals(WEST) || name.equals(NORTH)
         || name.equals(SOUTH))
      {
         return;
      }
      throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "port.ex.txt"));
   }
   
   /**
    * Does nothing; the ports of this node are fixed.
    * 
    * @param name The name of the port requested.
    * @param position The position of this port.
    */
   public void addPort(String name, int position)
   {
   }
   
   /**
    * Does nothing; the ports of this node are fixed.
    * 
    * @param name The specified name.
    */
   public void removePort(String name)
   {
   }
   
   public Point getCenterLocation()
   {
      // Spot 0 is the same spot layoutChildren uses for a centred label.
      return getSpotLocation(0, null);
   }
   
   public void setCenterLocation(Point p)
   {
      // The node's full box is used, so the point becomes the centre of the node's box rather than
      // of the drawable alone.
      setLocation(p.x - bbox.width / 2, p.y - bbox.height / 2);
   }
   
   /**
    * Return the input port.
    * 
    * @return The input port.
    */
   public PFDPort getInputPort()
   {
      return inputPort;
   }
   
   /**
    * Return the output port.
    * 
    * @return The output port.
    */
   public PFDPort getOutputPort()
   {
      return outputPort;
   }
   
   /**
    * This default matches the west input and east output set in initialize.
    */
   private String flowDirection = "Right";
   
   /**
    * Return the flow direction as "Left", "Right", "Up" or "Down".
    * 
    * @return The direction.
    */
   public String getFlowDirection()
   {
      return flowDirection;
   }
   
   /**
    * Set the flow direction. Moving the input and output ports as needed.
    * 
    * @param direction The direction.
    */
   public void setFlowDirection(String direction)
   {
      // Check validity
      checkFlowDirection(direction);
      
      // Check for same
      if (flowDirection.equals(direction))
      {
         return;
      }
      
      // Set the new value
      flowDirection = direction;
      
      int numIns = 0;
      if (inputPort != null)
      {
         numIns = inputPort.getNumLinks();
      }
      int numOuts = 0;
      if (outputPort != null)
      {
         numOuts = outputPort.getNumLinks();
      }
      
      PFDLink[] inLinks = new PFDLink[numIns];
      // Snapshot the links before any of them is moved. The loops below reassign link ends, so
      // they walk these arrays rather than the port's own link list, which the reassignments may
      // change.
      inputPort.links.copyInto(inLinks);
      
      PFDLink[] outLinks = new PFDLink[numOuts];
      outputPort.links.copyInto(outLinks);
      
      // Adjust flip the entry and exit ports as needed
      if (flowDirection.equals("Right"))
      {
         for (int i = 0; i < numIns; i++)
         {
            // A link on the old input port may use it as either end. Only the end that touches
            // that port is moved; the other end stays where it was.
            if (inLinks[i].getFromPort() == inputPort)
            {
               inLinks[i].setFromPort(westPort);
            }
            else
            {
               inLinks[i].setToPort(westPort);
            }
         }
         for (int i = 0; i < numOuts; i++)
         {
            if (outLinks[i].getFromPort() == outputPort)
            {
               outLinks[i].setFromPort(eastPort);
            }
            else
            {
               outLinks[i].setToPort(eastPort);
            }
         }
         
         // Reset the input and output
         inputPort = westPort;
         outputPort = eastPort;
      }
      else if (flowDirection.equals("Left"))
      {
         for (int i = 0; i < numIns; i++)
         {
            if (inLinks[i].getFromPort() == inputPort)
            {
               inLinks[i].setFromPort(eastPort);
            }
            else
            {
               inLinks[i].setToPort(eastPort);
            }
         }
         for (int i = 0; i < numOuts; i++)
         {
            if (outLinks[i].getFromPort() == outputPort)
            {
               outLinks[i].setFromPort(westPort);
            }
            else
            {
               outLinks[i].setToPort(westPort);
            }
         }
         
         // Reset the input and output
         inputPort = eastPort;
         outputPort = westPort;
      }
      else if (flowDirection.equals("Up"))
      {
         for (int i = 0; i < numIns; i++)
         {
            if (inLinks[i].getFromPort() == inputPort)
            {
               inLinks[i].setFromPort(southPort);
            }
            else
            {
               inLinks[i].setToPort(southPort);
            }
         }
         for (int i = 0; i < numOuts; i++)
         {
            if (outLinks[i].getFromPort() == outputPort)
            {
               outLinks[i].setFromPort(northPort);
            }
            else
            {
               outLinks[i].setToPort(northPort);
            }
         }
         
         // Reset the input and output
         inputPort = southPort;
         outputPort = northPort;
      }
      else
      {
         for (int i = 0; i < numIns; i++)
         {
            if (inLinks[i].getFromPort() == inputPort)
            {
               inLinks[i].setFromPort(northPort);
            }
            else
            {
               inLinks[i].setToPort(northPort);
            }
         }
         for (int i = 0; i < numOuts; i++)
         {
            if (outLinks[i].getFromPort() == outputPort)
            {
               outLinks[i].setFromPort(southPort);
            }
            else
            {
               outLinks[i].setToPort(southPort);
            }
         }
         
         // Reset the input and output
         inputPort = northPort;
         outputPort = southPort;
      }
   }
   
   private void checkFlowDirection(String direction)
   {
      if (direction == null)
      {
         throw new IllegalArgumentException(RB.getStringResource(RB_KEY,
            "direction.ex.txt"));
      }
      if (direction.equals("Left")
         || direction.equals("Right")
         || direction.equals("Up") || direction.equals("Down"))
      {
         return;
      }
      throw new IllegalArgumentException(RB.getStringResource(RB_KEY,
         "direction.ex.txt"));
   }
   
   /**
    * Return a list of parents nodes.
    * 
    * @return A vector of parent nodes.
    */
   protected Vector getParents()
   {
      Vector pv = new Vector();
      
      // Loop over ports
      for (int i = 0; i < ports.size(); i++)
      {
         PFDPort p = (PFDPort)ports.elementAt(i);
         if (p.isValidToPort())
         {
            Vector inLinks = p.getToLinks();
            for (int j = 0; j < inLinks.size(); j++)
            {
               PFDLink l = (PFDLink)inLinks.elementAt(j);
               // Links with no from-node are skipped, and a node linked through several ports is
               // listed once.
               if ((l.getFromNode() != null) && !pv.contains(l.getFromNode()))
               {
                  pv.addElement(l.getFromNode());
               }
            }
         }
      }
      
      // Return the vector
      return pv;
   }
   
   /**
    * Return a list of children nodes
    * 
    * @return A vector list of children nodes.
    */
   protected Vector getChildren()
   {
      Vector cv = new Vector();
      
      // Loop over ports
      for (int i = 0; i < ports.size(); i++)
      {
         PFDPort p = (PFDPort)ports.elementAt(i);
         if (p.isValidFromPort())
         {
            Vector outLinks = p.getFromLinks();
            for (int j = 0; j < outLinks.size(); j++)
            {
               PFDLink l = (PFDLink)outLinks.elementAt(j);
               // Links with no to-node are skipped, and a node linked through several ports is
               // listed once.
               if ((l.getToNode() != null) && !cv.contains(l.getToNode()))
               {
                  cv.addElement(l.getToNode());
               }
            }
         }
      }
      
      // Return the vector
      return cv;
   }
}
