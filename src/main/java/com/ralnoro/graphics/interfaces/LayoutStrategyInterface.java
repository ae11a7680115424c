package com.ralnoro.graphics.interfaces;

/** Arranges the nodes of a diagram. */
public interface LayoutStrategyInterface {

    void setModel(NodeLinkDiagramLayoutInterface model);

    NodeLinkDiagramLayoutInterface getModel();

    /** Moves the nodes; true when done. */
    boolean arrange();
}
