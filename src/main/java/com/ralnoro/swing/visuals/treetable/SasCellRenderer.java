/*
 * Renders a cell's value as text: null as empty, Strings as they are, and other values through the
 * format.
 */
package com.ralnoro.swing.visuals.treetable;

import java.text.Format;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell's value through a format (text as it is, null as empty).
 */
public class SasCellRenderer extends DefaultTableCellRenderer
{
    private Format format;

    public SasCellRenderer(Format format)
    {
        this.format = format;
    }

    protected void setValue(Object value)
    {
        if (value == null)
            setText("");
        else if (format != null && !(value instanceof String))
        {
            // If the format rejects the value's type with IllegalArgumentException, for example a
            // Date given to a NumberFormat, the cell shows toString instead.
            try
            {
                setText(format.format(value));
            }
            catch (IllegalArgumentException e)
            {
                setText(value.toString());
            }
        }
        else
            setText(value.toString());
    }
}
