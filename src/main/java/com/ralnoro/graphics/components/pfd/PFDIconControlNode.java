package com.ralnoro.graphics.components.pfd;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An icon node that displays an image inside of a simple control node. The icon
 * node also supports gradient fill and selection highlighting.
 *
 */
public class PFDIconControlNode extends PFDControlNode implements ImageObserver
{
  private static final long serialVersionUID = 1536897920026603672L;

  /**
   * The icon displayed in the node.
   */
  protected PFDImage        nodeIcon;

  /**
   * Creates a PFDIconControlNode.
   */
  public PFDIconControlNode()
  {
    // The superclass constructor runs before the shapes below are replaced, so anything it builds
    // from the default shapes is superseded here.
    super();

    controlShape =
      new PFDRoundRectangle(new Rectangle(0, 0, defaultSize.width,
        defaultSize.height), 8, 8);

    // The selection outline has a larger corner radius than the control shape; layoutChildren
    // later grows its bounds 4 pixels past the control shape on every side.
    selectionShape =
      new PFDRoundRectangle(new Rectangle(0, 0, defaultSize.width,
        defaultSize.height), 16, 16);

    nodeIcon = new PFDImage();

    // The icon must be registered as a primitive before init() so that it takes part in the node's
    // drawing and layout.
    addPrimitive(nodeIcon);

    init();
  }

  /**
   * Lays out the component's children.
   */
  protected void layoutChildren()
  {
    // Change notifications stay off while the children move, and are turned back on before
    // calculateBBox so the final bounds are reported once.
    disableChangeUpdate();

    Rectangle controlRect = controlShape.getRBBox();
    selectionShape.setBBox(controlRect.x - 4, controlRect.y - 4,
      controlRect.width + 8, controlRect.height + 8);

    layoutText();
    layoutStatusButton();
    layoutPorts();

    Image image = nodeIcon.getImage();
    // The icon is never larger than the control shape; a smaller image keeps its own size.
    Dimension desiredSize = new Dimension(controlRect.width, controlRect.height);

    if (image != null)
    {
      // The node is passed as the observer, so if the size is not yet known, imageUpdate runs this
      // layout again once it is.
      desiredSize.width = Math.min(desiredSize.width, image.getWidth(this));
      desiredSize.height = Math.min(desiredSize.height, image.getHeight(this));
    }

    // Centres the icon in the control shape. For example, a 100x60 shape at 0,0 with a 40x20 image
    // gives bounds 30,20,40,20.
    nodeIcon.setBBox(controlRect.x + controlRect.width / 2
      - desiredSize.width / 2, controlRect.y + controlRect.height / 2
      - desiredSize.height / 2, desiredSize.width, desiredSize.height);

    layoutNodeNumber(controlShape.getSpotLocation(1, null));

    enableChangeUpdate();
    calculateBBox();
  }

  /**
   * Places the node's status button centered on the bottom right corner of the
   * control shape's bounding box.
   */
  protected void layoutStatusButton()
  {
    Rectangle bbox = controlShape.getRBBox();

    // Subtracting half the button size puts the button's centre on the corner.
    statusButton.setLocation(bbox.x + bbox.width - statusButton.getWidth() / 2,
      bbox.y + bbox.height - statusButton.getHeight() / 2);
  }

  /**
   * Draws the node using the graphics context.
   */
  protected void draw(Graphics2D g2d, PFDView view, boolean selected)
  {
    controlShape.getRBBox();

    if (useGradientFill)
    {
      updateShapeGradient();
    }

    controlShape.paint(g2d);
    nodeIcon.paint(g2d);
    outputPortGroup.paint(g2d);

    if (selected)
    {
      drawSelection(g2d);
    }

    titleText.paint(g2d);
    drawNodeNumber(g2d);
    drawStatusButton(g2d);
    drawStatusWindow(g2d);
  }

  /**
   * Draws the node in a ghosted state.
   */
  protected void drawGhosted(Graphics2D g, PFDView view, boolean selected)
  {
    if (selected)
    {
      drawSelection(g);
    }

    if (useGradientFill)
    {
      updateShapeGradient();
    }

    // The node is painted into an offscreen buffer first, so the whole node is faded once at 40%
    // and overlapping parts are not darkened twice. BufferedImage rejects a zero width or height,
    // so bbox must be non-empty.
    BufferedImage img =
      new BufferedImage(bbox.width, bbox.height, BufferedImage.TYPE_INT_ARGB);

    Graphics2D graphics = img.createGraphics();
    graphics.setRenderingHints(g.getRenderingHints());
    // Maps the node's bbox origin to the buffer's 0,0.
    graphics.translate(-bbox.x, -bbox.y);

    controlShape.paint(graphics);
    nodeIcon.paint(graphics);
    outputPortGroup.paint(graphics);
    titleText.paint(graphics);
    drawNodeNumber(graphics);
    drawStatusButton(graphics);

    graphics.dispose();

    Composite oldComposite = g.getComposite();

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));

    g.drawImage(img, bbox.x, bbox.y, view);

    img.flush();
    // The composite is restored first, so the status window is drawn fully opaque over the ghosted
    // node.
    g.setComposite(oldComposite);
    drawStatusWindow(g);
  }

  /**
   * Called by the view controller when a change occurs in the component or in
   * an object connected to the component.
   */
  protected void update(String name, PFDView view)
  {
    if (name.equals("nodeIcon"))
    {
      layoutChildren();
    }

    super.update(name, view);
  }

  /**
   * Sets the image displayed in the node.
   */
  public void setNodeIcon(Icon icon)
  {
    if (icon == null)
    {
      nodeIcon.setImage(null);
    }
    else
    {
      // The icon is copied into an ARGB buffer so its transparency is kept. BufferedImage rejects
      // a zero-sized icon.
      BufferedImage buffImage = new BufferedImage(icon.getIconWidth(),
        icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);

      Graphics2D g = buffImage.createGraphics();
      icon.paintIcon(null, g, 0, 0);
      g.dispose();
      nodeIcon.setImage(buffImage);
    }

    firePropertyChange("nodeIcon");
  }

  /**
   * Gets the image displayed in the node.
   */
  public Icon getNodeIcon()
  {
    Image image = nodeIcon.getImage();

    if (image == null)
    {
      return null;
    }
    else
    {
      // Each call returns a new ImageIcon wrapping the shared image.
      return new ImageIcon(image);
    }
  }

  /**
   * Clones the contents of the node in to a new object. A hash table entry is
   * made from the original object to the clone.
   */
  public Object cloneObject(Hashtable h)
  {
    PFDIconControlNode clone = new PFDIconControlNode();
    // The mapping is recorded before the ports are cloned, because clonePorts receives h and can
    // look up this node's clone in it.
    h.put(this, clone);
    copyObject(clone);
    clonePorts(h, clone);
    return clone;
  }

  /**
   * Copies the contents of this node into another icon node.
   */
  public void copyObject(PFDIconControlNode o)
  {
    super.copyObject(o);

    o.setNodeIcon(getNodeIcon());
  }

  /**
   * Called by the window toolkit when an image is modified. Lays out the node
   * again once the image's width and height are known.
   */
  public boolean imageUpdate(Image img, int infoflags, int x, int y, int width,
                             int height)
  {
    int sizeFlags = WIDTH | HEIGHT;

    if ((infoflags & sizeFlags) == sizeFlags)
    {
      layoutChildren();

      // Returning false stops further notifications once the width and height have both arrived.
      // Returning true keeps them coming.
      return false;
    }

    return true;
  }
}
