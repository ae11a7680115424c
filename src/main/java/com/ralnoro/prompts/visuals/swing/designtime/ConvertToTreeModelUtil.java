package com.ralnoro.prompts.visuals.swing.designtime;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

/**
 * Placement helpers of the designer's dialogs.
 */
final class ConvertToTreeModelUtil
    {
    private ConvertToTreeModelUtil()
        {
        }

    /** Places window a quarter of the way into component (down and right of its top-left corner). */
    static void quarterOver(Window window, Component component)
        {
        if (component == null || !component.isShowing())
            return;
        Point p = component.getLocationOnScreen();
        window.setLocation(p.x + component.getWidth() / 4, p.y + component.getHeight() / 4);
        }
    }
