package com.ralnoro.graphics.components.pfd;

public class PFDShapeNode extends PFDAbstractNode {
}
