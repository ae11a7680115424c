package com.ralnoro.graphics.components.pfd;

public class PFDSASNode extends PFDCompositeNode {
}
