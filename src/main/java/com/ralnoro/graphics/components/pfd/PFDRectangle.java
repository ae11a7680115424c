package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;

/**
 * PFDRectangle draws a rectangle.
 */
public class PFDRectangle extends PFDDrawablePrimitive {

  public PFDRectangle() {
    super();
  }

  public PFDRectangle(Point p, Dimension size) {
    super(p,size);
  }

  public PFDRectangle(Rectangle r) {
    super(r);
  }

  /**
   * As with any other drawable primitive, this method will draw the
   * rectangle as defined by its pen & brush.
   *
   * @param g2d is Graphics2D object to render with.
   * @param v is the view to render into.
   */
  protected synchronized void render(Graphics2D g2d, PFDView v) {
      // The shadow is painted first so the fill and outline end up on top of it.
      if (shadowOn) {
          drawShadow(g2d,v);
      }
      
    if (brush.getStyle() != 0) {
      brush.apply(g2d);
      g2d.fillRect(bbox.x, bbox.y, bbox.width, bbox.height);
    }
    if (pen.getStyle() != 0) {
      pen.apply(g2d);
      // drawRect covers width+1 pixels, so width-1 keeps the border inside the bbox that the fill
      // covers.
      g2d.drawRect(bbox.x, bbox.y, bbox.width-1, bbox.height-1);
    }
  }
    
    
  public Object cloneObject(Hashtable map) {
    PFDRectangle clone = new PFDRectangle();
    // The pair is registered before copying, so the map already holds it while copyObject runs.
    map.put(this, clone); // Add clone to map
    copyObject(clone);
    return clone;
  }
}
