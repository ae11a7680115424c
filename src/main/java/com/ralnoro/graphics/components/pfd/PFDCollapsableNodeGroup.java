package com.ralnoro.graphics.components.pfd;

public class PFDCollapsableNodeGroup extends PFDGroup {
}
