package com.ralnoro.graphics.interfaces;

import java.awt.Point;

/** A node as an automatic layout sees it. */
public interface NodeLayoutInterface {

    Point getCenterLocation();

    void setCenterLocation(Point p);

    int getLayoutWidth();

    int getLayoutHeight();

    void setNodePlaced(boolean placed);

    boolean isNodePlaced();

    /** Direction (radians) of links entering the node, NaN when free. */
    double getInputLinkDirection();

    double getOutputLinkDirection();

    int getInputEndSegmentLength();

    int getOutputEndSegmentLength();

    boolean isVisible();
}
