/*
 * Holds a layer's primitives in two Vectors. In list the order is back to front and is changed by
 * index inserts, bringToFront and sendToBack. layoutOrderedList keeps insertion order. The add,
 * remove and set methods keep the same primitives in both vectors, and they set each primitive's
 * model and layer (this layer's model on entry, null on removal). Index getters read list, except
 * getOrderedPrimitive, which reads insertion order.
 */
package com.ralnoro.graphics.components.pfd;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
*<P>
* PFDLayer is a list of PFDPrimitive objects belonging to a PFDModel.  The
* order of the list gives the back to front relationship of the primitives.
*<P>
* @see PFDModel
* @see PFDPrimitive
* @see PFDListInterface
**/

public class PFDLayer implements PFDListInterface, Serializable {

// HOLDS THE PRIMITIVES IN BACK TO FRONT ORDER
   Vector list = new Vector();

// HOLDS THE PRIMITIVES IN THE ORDER THEY WERE ADDED
   Vector layoutOrderedList = new Vector();

   /**
    * Given to primitives when they are added; a later setModel does not update primitives already
    * held.
    */
   protected PFDModel model = null;

   public PFDModel getModel() {
      return model;
   }

   protected void setModel(PFDModel newModel) {
      model = newModel;
   }

   public int getNumPrimitives() {
      return list.size();
   }

   /**
    * The clone is shallow, so the copy shares its primitives but can be reordered without touching
    * this layer.
    */
   public Vector getCopyOfOrderedPrimitives() {
      return (Vector)list.clone();
   }

   public boolean hasNoPrimitives() {
      return (list.isEmpty());
   }

   public boolean containsPrimitive(PFDPrimitive p) {
      return list.contains(p);
   }

   public boolean addPrimitive(PFDPrimitive p) {
      p.setModel(model);
      p.setLayer(this);
      layoutOrderedList.add(p);
      return list.add(p);
   }

   /**
    * The index applies only to the back-to-front list. layoutOrderedList still appends, so
    * insertion order reflects when the primitive was added.
    */
   public void addPrimitive(int index, PFDPrimitive p) {
      p.setModel(model);
      p.setLayer(this);
      list.add(index, p);
      layoutOrderedList.add(p);
   }

   /**
    * The primitive's model and layer are cleared even when it was not in this layer and false is
    * returned.
    */
   public boolean removePrimitive(PFDPrimitive p) {
      p.setModel(null);
      p.setLayer(null);
      layoutOrderedList.remove(p);
      return list.remove(p);
   }

   /**
    * The index is a back-to-front position, not an insertion-order position.
    */
   public PFDPrimitive removePrimitive(int index) {
      PFDPrimitive p = (PFDPrimitive)list.remove(index);
      layoutOrderedList.remove(p);
      p.setModel(null);
      p.setLayer(null);
      return p;
   }

   /**
    * Model and layer are cleared on every primitive before both vectors are emptied.
    */
   public void removeAllPrimitives() {
      for (int i = 0; i < list.size(); i++) {
         PFDPrimitive p = (PFDPrimitive)list.get(i);
         p.setModel(null);
         p.setLayer(null);
      }
      list.removeAllElements();
      layoutOrderedList.removeAllElements();
   }

   public PFDPrimitive getPrimitive(int index) {
      return (PFDPrimitive)list.get(index);
   }

   public PFDPrimitive getOrderedPrimitive(int index) {
      return (PFDPrimitive)layoutOrderedList.get(index);
   }

   /**
    * The new primitive takes the replaced primitive's slot in both orders.
    */
   public PFDPrimitive setPrimitive(int index, PFDPrimitive p) {
      PFDPrimitive replaced = (PFDPrimitive)list.set(index, p);
      if (replaced != null) {
         // Every primitive in list is also held in layoutOrderedList, so the
         // replaced primitive is found there.
         int layoutIndex = layoutOrderedList.indexOf(replaced);
         layoutOrderedList.set(layoutIndex, p);
         replaced.setModel(null);
         replaced.setLayer(null);
      }
      p.setModel(model);
      p.setLayer(this);
      return replaced;
   }

   public int indexOfPrimitive(PFDPrimitive p) {
      return list.indexOf(p);
   }

   /**
    * Moves each primitive to the end in enumeration order, so the last one enumerated ends up
    * frontmost. Primitives not in this layer are skipped. This overload does not check
    * useBringToFrontMethod.
    */
   public void bringToFront(Enumeration primitives) {
      while (primitives.hasMoreElements()) {
         PFDPrimitive p = (PFDPrimitive)primitives.nextElement();
         if (list.contains(p)) {
            list.remove(p);
            list.add(p);
         }
      }
   }

   public void bringToFront(PFDPrimitive p) {
      if (useBringToFrontMethod && list.contains(p)) {
         list.remove(p);
         list.add(p);
      }
   }

   /**
    * Checked only by bringToFront(PFDPrimitive).
    */
   private boolean useBringToFrontMethod = true;

   public void setBringToFront(boolean enabled) {
      useBringToFrontMethod = enabled;
   }

   public boolean getBringToFront() {
      return useBringToFrontMethod;
   }

   /**
    * Moves each primitive to index 0 in turn, so the last one enumerated ends up backmost:
    * enumerating A then B leaves B, A at the back.
    */
   public void sendToBack(Enumeration primitives) {
      while (primitives.hasMoreElements()) {
         PFDPrimitive p = (PFDPrimitive)primitives.nextElement();
         if (list.contains(p)) {
            list.remove(p);
            list.add(0, p);
         }
      }
   }

   public void sendToBack(PFDPrimitive p) {
      if (list.contains(p)) {
         list.remove(p);
         list.add(0, p);
      }
   }
}
