package com.ralnoro.graphics.components.pfd;

public class PFDSimpleNode extends PFDAbstractNode {
}
