package com.ralnoro.graphics.components.pfd.interfaces;

/** A piece of a collapsable group (its node or its window). */
public interface PFDGroupElementInterface {
}
