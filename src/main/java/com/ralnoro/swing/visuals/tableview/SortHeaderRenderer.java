/*
 * Renders a column header as centered text followed by an 8 by 8 triangle when the table's model
 * is a SortableInterface that lists the column among its sorted columns. Each call takes its
 * colors and font from the table header and its border from the look and feel. getSortIcon matches
 * by the model column name, so the arrow stays with its column when columns are moved in the view.
 */
package com.ralnoro.swing.visuals.tableview;

import com.ralnoro.table.SortableInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Column header renderer that marks the columns a sortable model is sorted by with an arrow
 * (up for ascending, down for descending).
 */
public class SortHeaderRenderer extends DefaultTableCellRenderer
{
    public SortHeaderRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
        // LEADING places the text before the icon, so the arrow follows the title.
        setHorizontalTextPosition(SwingConstants.LEADING);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
        if (table != null)
        {
            JTableHeader header = table.getTableHeader();
            if (header != null)
            {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setText(value == null ? "" : value.toString());
        setIcon(getSortIcon(table, column));
        return this;
    }

    private Icon getSortIcon(JTable table, int column)
    {
        if (table == null || column < 0)
            return null;
        TableModel model = table.getModel();
        if (!(model instanceof SortableInterface))
            return null;
        // The view column is converted to the model index first, because getSortedColumns names
        // model columns.
        String name = TableViewUtil.getColumnName(model, table.convertColumnIndexToModel(column));
        String[] columns = ((SortableInterface) model).getSortedColumns();
        int[] directions = ((SortableInterface) model).getSortedDirections();
        if (columns == null || directions == null)
            return null;
        // The loop stops at the shorter of the two arrays, and the first matching name wins. For
        // example, with columns {"Name", "Age"} and directions {ASCENDING, another value}, the Age
        // header gets a down arrow: any direction other than ASCENDING draws downward.
        for (int i = 0; i < columns.length && i < directions.length; i++)
        {
            if (columns[i] != null && columns[i].equals(name))
                return new ArrowIcon(directions[i] == SortableInterface.ASCENDING);
        }
        return null;
    }

    private static class ArrowIcon implements Icon
    {
        private boolean up;

        ArrowIcon(boolean up)
        {
            this.up = up;
        }

        public int getIconWidth()
        {
            return 8;
        }

        public int getIconHeight()
        {
            return 8;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            Color color = c != null ? c.getForeground() : Color.black;
            g.setColor(color);
            int[] xs = { x, x + 4, x + 8 };
            // The triangle spans x to x+8. Pointing up, its apex is at y+1 and its base at y+6;
            // pointing down, the two are swapped.
            int[] ys = up ? new int[] { y + 6, y + 1, y + 6 } : new int[] { y + 1, y + 6, y + 1 };
            g.fillPolygon(xs, ys, 3);
        }
    }
}
