package com.ralnoro.graphics.components.pfd;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;

/**
 * This class defines the node used to represent a diamond shaped control node.
 * The user can set some of the control node attributes but this class does not expose
 * all of the attributes of the internal shape being used for rendering the control node.
 * If the user wishes to create a totally indepedent control node then PFDControlNode
 * should be extended.
 */
public class PFDDiamondControlNode extends PFDControlNode {

    private static final long serialVersionUID = 4481247708758539844L;

    /**
     * Creates a new <code>PFDDiamondControlNode</code>.
     */
    public PFDDiamondControlNode() {
        // The control shape is sized from defaultSize. The selection shape gets its box only in
        // layoutChildren. Both must exist before init runs.
        controlShape = new PFDShape(new Rectangle(0, 0, defaultSize.width, defaultSize.height));
        ((PFDShape) controlShape).setShape(PFDShape.getDiamondShape());
        
        selectionShape = new PFDShape();
        ((PFDShape) selectionShape).setShape(PFDShape.getDiamondShape());

        init();
    }

    /**
     * Layout the children of the control node and recalculate the bounding box of the control node.
     */
    protected void layoutChildren() {
        // Updates stay off for the whole layout and are turned back on before calculateBBox. Keep
        // the pair balanced.
        disableChangeUpdate();
        Rectangle bounds = controlShape.getRBBox();
        // The selection diamond is 5 pixels larger on each side: a 40 x 40 shape at (0,0) gives
        // (-5,-5,50,50).
        selectionShape.setBBox(bounds.x - 5, bounds.y - 5, bounds.width + 10, bounds.height + 10);
        
        layoutText();
        layoutStatusButton();
        layoutPorts();
        layoutNodeNumber(controlShape.getSpotLocation(1, null));
        enableChangeUpdate();
        calculateBBox();
    }
    
	/**
     * Called from layoutChildren in order to layout the status button of the node.
     */
    protected void layoutStatusButton() {
        Rectangle bounds = controlShape.getRBBox();
        // The button starts 2 pixels right of center, and its bottom extends 2 pixels below the
        // shape.
        statusButton.setLocation(bounds.x + bounds.width / 2 + 2, bounds.y + bounds.height - statusButton.getHeight() + 2);
    }
    
    /**
     * Create a clone of a specific PFDDiamondControlNode instance.
     * @param table for already cloned copy primitives.
     * @return clone of the object.
     */
    public Object cloneObject(Hashtable table) {
        PFDDiamondControlNode clone = new PFDDiamondControlNode();
        // The table entry comes before copying and cloning ports so back references resolve to
        // this clone.
        table.put(this, clone);

        copyObject(clone);
        clonePorts(table, clone);

        return clone;
    }

    /**
     * Copy the current instance's data to another object.
     * @param toObject to copy the data to.
     */
    public void copyObject(PFDDiamondControlNode toObject) {
        // copy the data
        super.copyObject(toObject); 
    }
    
    /**
     * Handle the custom serialization of the node.
     * @param in the ObjectInputStream to read from during loading.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The diamond outline is reapplied to both shapes after reading, matching what the
        // constructor sets.
        in.defaultReadObject();
        ((PFDShape) controlShape).setShape(PFDShape.getDiamondShape());
        ((PFDShape) selectionShape).setShape(PFDShape.getDiamondShape());
    }

}
