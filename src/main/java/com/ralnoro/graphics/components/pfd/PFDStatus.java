package com.ralnoro.graphics.components.pfd;

public class PFDStatus extends PFDGroup {
}
