package com.ralnoro.graphics.xml;

public class GraphParserUtils {
}
