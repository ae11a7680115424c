/*
 * Handles keyboard shortcuts for a PFDView. The arrow keys move the selection to the previous or
 * next primitive and scroll it into view. Delete and Escape act only without Ctrl, and X, C, V and
 * A act only with Ctrl. disableKeyStroke records key names in disabledKeys, and keyPressed checks
 * that list before running each action.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
*<P>
* PFDKeyAdapter handles keyboard shortcuts for a PFDView.  A shortcut can be
* disabled by calling the disableKeyStroke() method.
*<P>
* @see PFDView
**/

public class PFDKeyAdapter extends KeyAdapter {
   /**
    * Holds key names such as "VK_X" rather than key codes. Entries are only ever added, so a
    * disabled shortcut stays disabled.
    */
   protected Vector disabledKeys = new Vector();

   public final static String RB_KEY = "PFDKeyAdapter.";

   protected boolean isKeyDisabled(String key) {
      return disabledKeys.contains(key);
   }

   /**
    * Only the eight handled key codes map to a name, so any other code is ignored. A name that is
    * already present is not added again.
    */
   public void disableKeyStroke(int keyCode) {
      String keyName = null;

      switch (keyCode) {
         case KeyEvent.VK_X:
            keyName = "VK_X";
            break;
         case KeyEvent.VK_C:
            keyName = "VK_C";
            break;
         case KeyEvent.VK_V:
            keyName = "VK_V";
            break;
         case KeyEvent.VK_DELETE:
            keyName = "VK_DELETE";
            break;
         case KeyEvent.VK_ESCAPE:
            keyName = "VK_ESCAPE";
            break;
         case KeyEvent.VK_RIGHT:
            keyName = "VK_RIGHT";
            break;
         case KeyEvent.VK_LEFT:
            keyName = "VK_LEFT";
            break;
         case KeyEvent.VK_A:
            keyName = "VK_A";
            break;
      }

      if ((keyName != null) && !disabledKeys.contains(keyName)) {
         disabledKeys.addElement(keyName);
      }
   }

   public void keyTyped(KeyEvent e) { }

   public void keyPressed(KeyEvent e) {
      // The source is cast to PFDView, so this adapter works only when it is registered on a
      // PFDView.
      PFDView v = (PFDView)e.getSource();

      // The arrow keys are tested before the Ctrl check, so they work whether or not Ctrl is held.
      if (e.getKeyCode() == KeyEvent.VK_LEFT) {
         if (!isKeyDisabled("VK_LEFT")) {
            traverse(v, false);
         }
         // The method returns even when the key is disabled, so an arrow key never reaches the
         // later branches.
         return;
      }
      else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
         if (!isKeyDisabled("VK_RIGHT")) {
            traverse(v, true);
         }
         return;
      }

      // Without Ctrl, only Delete and Escape do anything. Ctrl+Delete and Ctrl+Escape fall to the
      // switch below and are ignored.
      if (!e.isControlDown()) {
         if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            if (!isKeyDisabled("VK_DELETE")) {
               v.clear();
            }
         }
         else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (!isKeyDisabled("VK_ESCAPE")) {
               v.clearSelections();
            }
         }

         return;
      }

      // Ctrl is held here, and any key other than X, C, V or A matches no case and does nothing.
      switch (e.getKeyCode()) {
         case KeyEvent.VK_X: {
            if (isKeyDisabled("VK_X")) {
               return;
            }

            v.cut();
            break;
         }

         case KeyEvent.VK_C: {
            if (isKeyDisabled("VK_C")) {
               return;
            }

            v.copy();
            break;
         }

         case KeyEvent.VK_V: {
            if (isKeyDisabled("VK_V")) {
               return;
            }

            v.paste();
            break;
         }

         case KeyEvent.VK_A: {
            if (isKeyDisabled("VK_A")) {
               return;
            }

            v.selectAll();
            break;
         }
      }
   }

   public void keyReleased(KeyEvent e) { }

   /**
    * Finds the primitive after or before the last selected one, replaces the selection with it,
    * and scrolls it into view. The setHoldDisplay(true) and setHoldDisplay(false) calls bracket
    * the clear, select and scroll steps.
    */
   private void traverse(PFDView v, boolean forward) {
      PFDSelectionList list = v.getSelectionList();
      if (list == null) {
         return;
      }

      PFDPrimitive last = list.getLastPrimitive();
      PFDPrimitive next = v.getNextSelection(last, forward);

      v.setHoldDisplay(true);
      v.clearSelections();

      // If there is no next primitive, the selection stays cleared and the view does not scroll.
      if (next != null) {
         v.selectPrimitive(next);

         Rectangle vr = v.getViewRect();
         Rectangle bb = next.getRBBox();

         // Scroll just enough to bring the new selection into view
         Point newViewPos = new Point(vr.x, vr.y);

         // Each axis moves the least needed to bring the box into view. With a view at x 100 and
         // width 200, a box at x 280 and width 50 ends at 330. That gives dx 30 and a new x of
         // 130, so the box's right edge meets the view's right edge.
         if (bb.x < vr.x) {
            newViewPos.x = bb.x;
         }
         else if ((bb.x + bb.width) > (vr.x + vr.width)) {
            int dx = bb.x + bb.width - (vr.x + vr.width);
            newViewPos.x += dx;
         }

         if (bb.y < vr.y) {
            newViewPos.y = bb.y;
         }
         else if ((bb.y + bb.height) > (vr.y + vr.height)) {
            int dy = bb.y + bb.height - (vr.y + vr.height);
            newViewPos.y += dy;
         }

         v.setViewPosition(newViewPos);
      }

      v.setHoldDisplay(false);
   }
}
