package com.ralnoro.graphics.components.pfd;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

/**
 * This class manages repaints in the application.
 */

public class PFDRepaintManager extends RepaintManager {
    
  /**
   * Handles ajusting the location of PFDViews and adding the 
   * dirty regions to the nearest PFDView above the component in the
   * component tree. 
   * @param c the JComponent location of the dirty region
   * @param x the dirty region's x origin
   * @param y the dirty region's y origin
   * @param w the dirty regions width
   * @param h the dirty regions height
   */
  public void addDirtyRegion(javax.swing.JComponent c, int x, int y, int w, int h) {
    // find the nearest PFDView object up the tree
    Container p = c;
    // Any ancestor that is not visible drops the region completely. A parent that is not a
    // JComponent ends the search, and the component keeps its own region.
    while (p != null) {
        if (!p.isVisible()) {
           return;
        }
        else if (p instanceof JComponent) {
            if (p instanceof PFDView) {
                PFDView view = (PFDView)p;
                // The region is converted to the view's coordinates and registered against the
                // view, not the child.
                Rectangle r = view.convertChildCoords(c,x,y,w,h);
                super.addDirtyRegion(view,r.x,r.y,r.width,r.height);
                return;
            }
        }
        else {
           break;
        }
        
        p = p.getParent();
    }
    
    super.addDirtyRegion(c, x, y, w, h);
  }

}
