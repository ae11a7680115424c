package com.ralnoro.graphics.components.pfd;

import java.awt.Rectangle;
import java.awt.Shape;

/**
 * A control node drawn as a shape that depends on the flow direction (logical operators, say). Subclasses make the
 * control shape and the selection shape; the shapes are fitted to the node's box.
 */
public abstract class PFDShapeControlNode extends PFDControlNode {

    private static final long serialVersionUID = 1L;

    protected void init() {
        controlShape = new PFDShape(new Rectangle(0, 0, defaultSize.width, defaultSize.height));
        selectionShape = new PFDShape();
        super.init();
    }

    /** The shape of the node for the current flow direction. */
    protected abstract Shape createControlShape();

    /** The shape of the selection outline. */
    protected abstract Shape createSelectionShape();

    /** Places the selection outline around the control shape, 4 pixels out. */
    protected void setSelectionBBox(Rectangle controlBBox) {
        selectionShape.setBBox(controlBBox.x - 4, controlBBox.y - 4, controlBBox.width + 8, controlBBox.height + 8);
    }

    protected void layoutChildren() {
        disableChangeUpdate();
        ((PFDShape) controlShape).setShape(createControlShape());
        ((PFDShape) selectionShape).setShape(createSelectionShape());
        setSelectionBBox(controlShape.getRBBox());
        layoutText();
        layoutStatusButton();
        layoutPorts();
        layoutNodeNumber(controlShape.getSpotLocation(1, null));
        enableChangeUpdate();
        calculateBBox();
    }

    protected void update(String property, PFDView v) {
        if (property.equals("flowDirection") || property.equals("direction")) {
            layoutChildren();
        }
        super.update(property, v);
    }
}
