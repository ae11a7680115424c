/*
 * Paints one value cell as text made by a display transform and colours it red when the value
 * breaks the prompt's limits. The limits are held in a private cell editor used only for its
 * isValid check. Each limit setter forwards to that editor, so the renderer and the editor judge a
 * value by the same rules. Selection highlighting can be turned off for a focused cell that is
 * editable.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;
import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The renderer of the value cells of a static list: shows a value through a transform, in red when
 * it is outside the limits of the prompt.
 */
class EnhancedDefaultTableCellRenderer extends DefaultTableCellRenderer
    {
    private static final long serialVersionUID = 1L;

    private TransformInterface transform;
    private boolean showSelectionWhenFocusAndEditable = true;
    /**
     * Never shown on screen; it holds the limits and supplies isValid.
     */
    private EnhancedDefaultTableCellEditor limits = new EnhancedDefaultTableCellEditor();

    public void setTransform(TransformInterface transform)
        {
        this.transform = transform;
        }

    public void setShowSelectionWhenFocusAndEditable(boolean show)
        {
        showSelectionWhenFocusAndEditable = show;
        }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
        // When showSelectionWhenFocusAndEditable is false, a focused editable cell is painted as
        // unselected: isSelected true, hasFocus true and editable true give false.
        boolean selected = isSelected && (showSelectionWhenFocusAndEditable || !hasFocus || !table.isCellEditable(row, column));
        Component c = super.getTableCellRendererComponent(table, value, selected, hasFocus, row, column);
        String text = "";
        if (value != null)
            {
            try
                {
                text = transform == null ? value.toString() : String.valueOf(transform.transform(value));
                }
            catch (TransformException e)
                {
                // A value the transform cannot handle is still shown, by its toString.
                text = value.toString();
                }
            }
        setText(text);
        // The superclass's selection colours are kept. Otherwise the foreground is set both ways
        // on every call, because one label paints every cell and a red from one cell must not
        // carry over to the next.
        if (!selected)
            setForeground(value != null && !limits.isValid(value) ? Color.red : table.getForeground());
        return c;
        }

    public void setMinLength(int v)
        {
        limits.setMinLength(v);
        }

    public void setMaxLength(int v)
        {
        limits.setMaxLength(v);
        }

    public void setMinValue(int v)
        {
        limits.setMinValue(v);
        }

    public void setMaxValue(int v)
        {
        limits.setMaxValue(v);
        }

    public void setMinDoubleValue(double v)
        {
        limits.setMinDoubleValue(v);
        }

    public void setMaxDoubleValue(double v)
        {
        limits.setMaxDoubleValue(v);
        }

    public void setMinDecimalPlaces(int v)
        {
        limits.setMinDecimalPlaces(v);
        }

    public void setMaxDecimalPlaces(int v)
        {
        limits.setMaxDecimalPlaces(v);
        }

    public void setMinDateValue(Date v)
        {
        limits.setMinDateValue(v);
        }

    public void setMaxDateValue(Date v)
        {
        limits.setMaxDateValue(v);
        }
    }
