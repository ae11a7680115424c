package com.ralnoro.graphics.components.pfd;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.Hashtable;

/**
*<P>
* PFDLogicalOperatorNode provides logical AND and OR icons which can be added
* to a PFDView.
*</P>
* @see PFDShapeControlNode
**/

public class PFDLogicalOperatorNode extends PFDShapeControlNode {

/** The 'and' logical operator */
   public final static int AND_OPERATOR_TYPE = 0;
/** The 'or' logical operator */
   public final static int OR_OPERATOR_TYPE = 1;

   /**
    * Only AND_OPERATOR_TYPE or OR_OPERATOR_TYPE is ever stored here.
    */
   private int operatorType = AND_OPERATOR_TYPE;

/**
* Create a new PFDLogicalOperatorNode.  The AND operator is the default.
*/
   public PFDLogicalOperatorNode() {
      init();
   }

/**
* Create a new PFDLogicalOperatorNode.
* @param operatorType The logical operator of this node.  Valid values are
*   PFDLogicalOperatorNode.AND_OPERATOR_TYPE or
*   PFDLogicalOperatorNode.OR_OPERATOR_TYPE.  Invalid values result in the AND
*   operator being created.
* @see #AND_OPERATOR_TYPE
* @see #OR_OPERATOR_TYPE
*/
   public PFDLogicalOperatorNode(int operatorType) {
      this();
      setOperatorType(operatorType);
   }

/**
* Initialize the node and allow any number of links on its input port.
*/
   protected void init() {
      super.init();
      // The input port accepts any number of links, so several flows can join at one operator.
      getInputPort().setMaxNumLinks(Integer.MAX_VALUE);
   }

/**
* Change the logical operator type of this node.  Invalid values are ignored.
* @param operatorType Valid values are PFDLogicalOperatorNode.AND_OPERATOR_TYPE or
*   PFDLogicalOperatorNode.OR_OPERATOR_TYPE.
* @see #AND_OPERATOR_TYPE
* @see #OR_OPERATOR_TYPE
*/
   public void setOperatorType(int operatorType) {
      // Any other value leaves the type unchanged and fires no property change.
      switch(operatorType) {
      case AND_OPERATOR_TYPE:
      case OR_OPERATOR_TYPE:
         this.operatorType = operatorType;
         firePropertyChange("operatorType");
         break;
      }
   }

/**
* Return the type of this LogicalOperatorNode object.
* @see #setOperatorType(int)
*/
   public int getOperatorType() {
      return operatorType;
   }

/**
* Return the shape which represents this PFDLogicalOperatorNode.
*/
   protected Shape createSelectionShape() {
      return createControlShape();
   }

/**
* Return the shape which represents this PFDLogicalOperatorNode, oriented
* along the flow direction.
*/
   protected Shape createControlShape() {
      // The base shape is used for "right" and for any unrecognised direction, with an identity
      // transform.
      AffineTransform lsToPdim = new AffineTransform();

      String flowDir = getFlowDirection();
      if (flowDir.equalsIgnoreCase("left")) {
         // Mirror horizontally
         lsToPdim.scale(-1.0, 1.0);
      }
      else if (flowDir.equalsIgnoreCase("up")) {
         // Rotate -90 degrees
         lsToPdim.rotate(-Math.PI/2);
      }
      else if (flowDir.equalsIgnoreCase("down")) {
         // Rotate 90 degrees
         lsToPdim.rotate(Math.PI/2);
      }

      Shape s = null;
      switch (operatorType) {
      case OR_OPERATOR_TYPE:
         s = PFDShape.getOr();
         break;
      default:
         s = PFDShape.getAnd();
         break;
      }

      // An Area is transformed as returned. Any other shape is first wrapped in a new Area so it
      // can take the transform.
      Area transformed = null;
      if (s instanceof Area) {
         transformed = (Area)s;
      }
      else {
         transformed = new Area(s);
      }
      transformed.transform(lsToPdim);
      return transformed;
   }

/**
* Overrides setSelectionBBox() to size the selection shape for the OR shape
* when this node is an OR operator.
*/
   protected void setSelectionBBox(Rectangle controlBBox) {
      // Any type other than AND gets the OR padding below.
      if (operatorType == AND_OPERATOR_TYPE) {
         super.setSelectionBBox(controlBBox);
      }
      else {
         setOrSelectionBBox(controlBBox);
      }
   }

/**
* Sets the bounding box of the selection shape relative to the OR shape.
*/
   private void setOrSelectionBBox(Rectangle controlBBox) {
      // Padding is 4 on three sides and 8 on the side facing against the flow. Example: right
      // flow, box (10,20,30,40) becomes (2,16,42,48). An unrecognised direction leaves the
      // selection box unchanged.
      if (flowDirection.equalsIgnoreCase("right")) {
         selectionShape.setBBox(controlBBox.x - 8,
                                controlBBox.y - 4,
                                controlBBox.width + 12,
                                controlBBox.height + 8);
      }
      else if (flowDirection.equalsIgnoreCase("left")) {
         selectionShape.setBBox(controlBBox.x - 4,
                                controlBBox.y - 4,
                                controlBBox.width + 12,
                                controlBBox.height + 8);
      }
      else if (flowDirection.equalsIgnoreCase("up")) {
         selectionShape.setBBox(controlBBox.x - 4,
                                controlBBox.y - 4,
                                controlBBox.width + 8,
                                controlBBox.height + 12);
      }
      else if (flowDirection.equalsIgnoreCase("down")) {
         selectionShape.setBBox(controlBBox.x - 4,
                                controlBBox.y - 8,
                                controlBBox.width + 8,
                                controlBBox.height + 12);
      }
   }

/**
* Clone this object including its ports.
*/
   public Object cloneObject(Hashtable table) {
      PFDLogicalOperatorNode clone = new PFDLogicalOperatorNode();

      // The clone is registered before ports are cloned, so clonePorts, given the same table, can
      // map this node to its clone.
      table.put(this, clone);

      copyObject(clone);

      clonePorts(table, clone);

      return clone;
   }

/**
* Copy all data from this object to <I>toObject</I>.  This does not copy the
* sub-primitives of this object.
*/
   public void copyObject(PFDLogicalOperatorNode toObject) {
      super.copyObject(toObject);

      // This also fires an "operatorType" property change on the clone.
      toObject.setOperatorType(getOperatorType());
   }

/**
* Called to perform operations when the given <i>property</i> for this object
* changes.
*
* @param property the name of the property
* @param v the PFDView that is updating this property
*/
   protected void update(String property, PFDView v) {
      // A type change re-lays out children before the superclass handles the property.
      if (property.equals("operatorType")) {
         layoutChildren();
      }

      super.update(property, v);
   }
}
