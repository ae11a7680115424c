package com.ralnoro.swing.visuals.olaptableview;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Moves the current cell of an OLAP table by dx columns and dy rows. With extend the selection
 * grows to the new cell; with toggle the cell's selection is toggled; with inSelection the move
 * wraps at the table's edges to the next (or previous) row or column, as Tab and Enter do.
 */
public class OLAPNavigationalAction extends AbstractAction
{
    private final int dx;
    private final int dy;
    private final boolean toggle;
    private final boolean extend;
    private final boolean inSelection;

    public OLAPNavigationalAction(int dx, int dy, boolean toggle, boolean extend, boolean inSelection)
    {
        this.dx = dx;
        this.dy = dy;
        this.toggle = toggle;
        this.extend = extend;
        this.inSelection = inSelection;
    }

    public void actionPerformed(ActionEvent e)
    {
        JTable table = (JTable)e.getSource();
        int rows = table.getRowCount();
        int columns = table.getColumnCount();
        if (rows == 0 || columns == 0)
            return;
        int row = Math.max(table.getSelectionModel().getLeadSelectionIndex(), 0);
        int column = Math.max(table.getColumnModel().getSelectionModel().getLeadSelectionIndex(), 0);
        if (inSelection)
        {
            int index = dy != 0 ? (column + dx) * rows + row + dy : row * columns + column + dx + dy * columns;
            index = (index + rows * columns) % (rows * columns);
            row = dy != 0 ? index % rows : index / columns;
            column = dy != 0 ? index / rows : index % columns;
            table.changeSelection(row, column, false, false);
            return;
        }
        row = clamp(row + dy, rows);
        column = clamp(column + dx, columns);
        table.changeSelection(row, column, toggle && !extend, extend);
    }

    static int clamp(int value, int count)
    {
        return Math.max(0, Math.min(count - 1, value));
    }
}
