package com.ralnoro.graphics.components.pfd;

public class PFDSubdiagram extends PFDGroup {
}
