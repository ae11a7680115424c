package com.ralnoro.graphics.components.pfd;

public class PFDImageNode extends PFDAbstractNode {
}
