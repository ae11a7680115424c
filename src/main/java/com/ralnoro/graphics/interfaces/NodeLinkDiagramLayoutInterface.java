package com.ralnoro.graphics.interfaces;

import java.awt.Dimension;
import java.util.Vector;

/** A diagram of nodes and links that a layout strategy arranges. */
public interface NodeLinkDiagramLayoutInterface {

    /** The nodes to place (NodeLayoutInterface). */
    Vector getAllLayoutNodes();

    /** The links between them (LinkLayoutInterface). */
    Vector getAllLinks();

    String getFlowDirection();

    void setFlowDirection(String direction);

    Dimension getSize();

    NodeLayoutInterface createDummyNode(int width, int height);

    void removeLink(LinkLayoutInterface link);
}
