package com.ralnoro.swing.visuals;

import com.ralnoro.util.ValueItem;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Sets up the label that shows one value of a value picker (in its list, table or drop-down). The
 * cell type is the column id ("LABEL", "VALUE", an attribute name). A ValueItem shows its label;
 * other values their text.
 */
public class ValuePickerRendererHandler
{
    public void configureLabelFor(JLabel label, Object value, JComponent visual, boolean isSelected,
                                  boolean hasFocus, Object cellType)
    {
        if (value instanceof ValueItem)
            label.setText(((ValueItem) value).getLabel());
        else
            label.setText(value == null ? "" : value.toString());
        label.setIcon(null);
    }
}
