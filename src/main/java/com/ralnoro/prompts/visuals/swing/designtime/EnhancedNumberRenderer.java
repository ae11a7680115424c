/*
 * Right-aligns numeric value cells; the text, colour and limit checks come from the base renderer.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import javax.swing.SwingConstants;

/**
 * The renderer of numeric value cells: right-aligned.
 */
class EnhancedNumberRenderer extends EnhancedDefaultTableCellRenderer
    {
    private static final long serialVersionUID = 1L;

    EnhancedNumberRenderer()
        {
        setHorizontalAlignment(SwingConstants.RIGHT);
        }
    }
