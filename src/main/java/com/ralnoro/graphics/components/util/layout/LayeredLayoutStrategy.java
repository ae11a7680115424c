package com.ralnoro.graphics.components.util.layout;

public class LayeredLayoutStrategy extends LayoutStrategy {
}
