package com.ralnoro.graphics.components.pfd;

/** An item drawn for a flow direction: "Right", "Left", "Up" or "Down". */
public interface PFDDirectionalNodeInterface {

    void setFlowDirection(String direction);

    String getFlowDirection();
}
