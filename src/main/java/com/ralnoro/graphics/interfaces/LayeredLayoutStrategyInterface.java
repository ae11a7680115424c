package com.ralnoro.graphics.interfaces;

/** A layout that places nodes in layers along a flow direction ("Right", "Left", "Up", "Down"). */
public interface LayeredLayoutStrategyInterface extends LayoutStrategyInterface {

    void setFlowDirection(String direction);

    String getFlowDirection();
}
