/*
 * Renders every cell with this one check box, resetting its colors and checked state on each call.
 */
package com.ralnoro.swing.visuals.tableview;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean cell (or the text "true") as a centered check box.
 */
public class BooleanRenderer extends JCheckBox implements TableCellRenderer
{
    public BooleanRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        // Only Boolean.TRUE or the exact string "true" checks the box; null, Boolean.FALSE, "TRUE"
        // and anything else leave it unchecked.
        setSelected(Boolean.TRUE.equals(value) || "true".equals(value));
        return this;
    }
}
