package com.ralnoro.graphics.components.pfd.xml;

public class PFDParser {
}
