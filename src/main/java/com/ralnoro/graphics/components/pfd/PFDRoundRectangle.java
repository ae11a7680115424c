package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.util.ShadowRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;

/**
 * PFDRoundRectangle draws a rectangle with rounded corners. Arc width and arc height specify the width and height
 * of the arc at the corners of the rectangle.
 */
public class PFDRoundRectangle extends PFDDrawablePrimitive {

  /**
   * This is transient and rebuilt in readObject. It is refreshed in render and in contains, so
   * contains tests the current bbox.
   */
  transient RoundRectangle2D.Double rr = new RoundRectangle2D.Double();
  int arcWidth=25;
  int arcHeight=25;

  public PFDRoundRectangle() {
    super();
  }

  public PFDRoundRectangle(Point p, Dimension size) {
    super(p, size);
  }

  public PFDRoundRectangle(Rectangle r) {
    super(r);
  }

  public PFDRoundRectangle(Rectangle r, int arcWidth, int arcHeight) {
    super(r);
    this.arcWidth = arcWidth;
    this.arcHeight = arcHeight;
  }

  public int getArcWidth() {
    return (arcWidth);
  }

  public void setArcWidth(int w) {
    arcWidth = w;
  }

  public int getArcHeight() {
    return (arcHeight);
  }

  public void setArcHeight(int h) {
    arcHeight = h;
  }

/**
 * As with any other drawable primitive, this method will draw the rounded rectangle as defined by its pen & brush.
 * @param g2d Graphics2D object to render with.
 * @param v the view to render into.
 */
  protected synchronized void render(Graphics2D g2d, PFDView v) {
    rr.setRoundRect(bbox.x, bbox.y, bbox.width, bbox.height, arcWidth, arcHeight);
      if (this.shadowOn) {
          drawShadow(g2d,v);
      }
    // Without an outline the fill covers the whole bbox. With one, the fill shrinks by a pixel to
    // match the outline drawn at width-1 and height-1.
    if (pen.getStyle() == 0) {
      if (brush.getStyle() != 0) {
        brush.apply(g2d);
        g2d.fillRoundRect(bbox.x, bbox.y, bbox.width, bbox.height, arcWidth, arcHeight);
      }
    }
    else {
      if (brush.getStyle() != 0) {
        brush.apply(g2d);
        g2d.fillRoundRect(bbox.x, bbox.y, bbox.width-1, bbox.height-1, arcWidth, arcHeight);
      }
      pen.apply(g2d);
      g2d.drawRoundRect(bbox.x, bbox.y, bbox.width-1, bbox.height-1, arcWidth, arcHeight);
    }
  }
    
    
    /**
     * Renders the shadow for the primitive
     * @param g2d Graphics2D object to render with.
     * @param v the view to render into.
     */
    protected void drawShadow(Graphics2D g2d, PFDView v) {
        // This is nine-slice shading. The source shape is two arcs plus a one-pixel middle row and
        // column, which are stretched to fit the real bbox. Arc 25 gives a 51x51 image.
        // The slices are capped so that the two corners and the middle fit inside the bbox.
        int cornerWidth = Math.min(arcWidth, (bbox.width - 1) / 2);
        int cornerHeight = Math.min(arcHeight, (bbox.height - 1) / 2);
        int width = cornerWidth * 2 + 1;
        int height = cornerHeight * 2 + 1;
        
        BufferedImage primitiveImage = PFDUtil.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
        Graphics2D primitiveGraphics = primitiveImage.createGraphics();
        primitiveGraphics.setColor(Color.BLACK);
        primitiveGraphics.fillRoundRect(0,0,width,height,arcWidth,arcHeight);
        primitiveGraphics.dispose();
        
        BufferedImage shadowImage = ShadowRenderer.createShadow(primitiveImage, shadowSize, shadowOpacity, Color.BLACK, 0);
        
        // These offsets assume the shadow image pads the shape by shadowSize on every side.
        int shadowCornerWidth = cornerWidth + shadowSize;
        int shadowCornerHeight = cornerHeight + shadowSize;
        int xPos = bbox.x - shadowSize + shadowShift;
        int yPos = bbox.y - shadowSize + shadowShift;
        // The stretched middle spans what the corners leave. Example: width 100, arc 25 gives 49.
        // The drawn shadow spans 2*(arc+shadowSize)+middleWidth+1, which is
        // bbox.width+2*shadowSize: 110 for shadowSize 5.
        int middleWidth = bbox.width - 2 * (cornerWidth) - 1;
        int middleHeight = bbox.height - 2 * (cornerHeight) - 1;
        
        Rectangle drawBounds = new Rectangle(0,0,shadowCornerWidth,shadowCornerHeight);
        
        //Draw the four corners
        g2d.drawImage(shadowImage,xPos + drawBounds.x, yPos + drawBounds.y, xPos + drawBounds.x+drawBounds.width, yPos + drawBounds.y+drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        // The right-hand source corner starts one pixel past the middle column. The destination is
        // pushed right by middleWidth.
        drawBounds.x = shadowCornerWidth + 1;
        g2d.drawImage(shadowImage,xPos + middleWidth + drawBounds.x, yPos + drawBounds.y, xPos + middleWidth + drawBounds.x + drawBounds.width, yPos + drawBounds.y+drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        drawBounds.x = 0;
        drawBounds.y = shadowCornerHeight + 1;
        g2d.drawImage(shadowImage,xPos + drawBounds.x, yPos+middleHeight + drawBounds.y, xPos + drawBounds.x + drawBounds.width, yPos+middleHeight + drawBounds.y + drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        drawBounds.x = shadowCornerWidth + 1;
        g2d.drawImage(shadowImage,xPos+middleWidth + drawBounds.x, yPos+middleHeight + drawBounds.y, xPos+middleWidth + drawBounds.x + drawBounds.width, yPos+middleHeight + drawBounds.y + drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        
        //Draw the edges
        drawBounds.setBounds(0,shadowCornerHeight,shadowCornerWidth,1);
        g2d.drawImage(shadowImage,xPos + drawBounds.x, yPos + drawBounds.y, xPos + drawBounds.x + drawBounds.width, yPos + middleHeight + drawBounds.y + drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        drawBounds.setBounds(shadowCornerWidth+1,shadowCornerHeight,shadowCornerWidth,1);
        g2d.drawImage(shadowImage,xPos + middleWidth + drawBounds.x, yPos + drawBounds.y, xPos + middleWidth + drawBounds.x + drawBounds.width, yPos + middleHeight + drawBounds.y + drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        drawBounds.setBounds(shadowCornerWidth,0,1,shadowCornerHeight);
        g2d.drawImage(shadowImage,xPos + drawBounds.x, yPos + drawBounds.y, xPos + middleWidth + drawBounds.x + drawBounds.width, yPos + drawBounds.y + drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);
        drawBounds.setBounds(shadowCornerWidth,shadowCornerHeight+1,1,shadowCornerHeight);
        g2d.drawImage(shadowImage,xPos + drawBounds.x, yPos + middleHeight + drawBounds.y, xPos + middleWidth + drawBounds.x + drawBounds.width, yPos + middleHeight + drawBounds.y + drawBounds.height, drawBounds.x, drawBounds.y, drawBounds.x+drawBounds.width, drawBounds.y+drawBounds.height, null);        
    }

/**
 * @param x the x coordinate of the point to test.
 * @param y the y coordinate of the point to test.
 * @return true if this PFDRoundRectangle contains the point.
 */
  public boolean contains(int x, int y) {
    if (!super.contains(x, y)) {
      return false;
    }
    // The bbox check comes first, so points outside it skip the rounded-shape test.
    rr.setRoundRect(bbox.x, bbox.y, bbox.width, bbox.height, arcWidth, arcHeight);
    return rr.contains(x, y);
  }

  public Object cloneObject(Hashtable map) {
    PFDRoundRectangle clone = new PFDRoundRectangle();
    map.put(this, clone); // Add clone to map
    copyObject(clone);
    return clone;
  }

  public void copyObject(PFDRoundRectangle toObject) {
    super.copyObject(toObject);
    toObject.setArcWidth(this.getArcWidth());
    toObject.setArcHeight(this.getArcHeight());
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();

    // rr is transient, so it must be recreated here or render and contains would see null after
    // deserialization.
    rr = new RoundRectangle2D.Double();
  }
}
