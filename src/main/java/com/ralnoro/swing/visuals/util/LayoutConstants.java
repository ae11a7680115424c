/*
 * Holds a shared Insets value with zero on every side.
 */
package com.ralnoro.swing.visuals.util;

import java.awt.Insets;

/**
 * Shared layout values.
 */
public interface LayoutConstants
{
    public static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);
}
