package com.ralnoro.graphics.components.util.layout;

public abstract class LayoutStrategy {
}
