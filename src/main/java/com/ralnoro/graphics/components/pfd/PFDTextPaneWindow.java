package com.ralnoro.graphics.components.pfd;

public abstract class PFDTextPaneWindow extends PFDWindow {
}
