package com.ralnoro.graphics.components.pfd;

public abstract class PFDShapeControlNode extends PFDControlNode {
}
