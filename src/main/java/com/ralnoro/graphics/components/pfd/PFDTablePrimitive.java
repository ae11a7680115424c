package com.ralnoro.graphics.components.pfd;

public class PFDTablePrimitive extends PFDComponentPrimitive {
}
