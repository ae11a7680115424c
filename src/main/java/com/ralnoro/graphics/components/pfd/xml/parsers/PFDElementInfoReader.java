package com.ralnoro.graphics.components.pfd.xml.parsers;

public class PFDElementInfoReader {
}
