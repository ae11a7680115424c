package com.ralnoro.swing.visuals.olaptableview;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Moves the current cell of an OLAP table by a page of visible rows (vertically) or columns,
 * forwards or backwards; with toLimit to the first or last row or column. With extend the
 * selection grows to the new cell.
 */
public class OLAPPagingAction extends AbstractAction
{
    private final boolean extend;
    private final boolean forwards;
    private final boolean vertically;
    private final boolean toLimit;

    public OLAPPagingAction(boolean extend, boolean forwards, boolean vertically, boolean toLimit)
    {
        this.extend = extend;
        this.forwards = forwards;
        this.vertically = vertically;
        this.toLimit = toLimit;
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
        if (vertically)
            row = toLimit ? (forwards ? rows - 1 : 0) : OLAPNavigationalAction.clamp(row + (forwards ? 1 : -1) * pageRows(table, row), rows);
        else
            column = toLimit ? (forwards ? columns - 1 : 0) : OLAPNavigationalAction.clamp(column + (forwards ? 1 : -1) * pageColumns(table, column), columns);
        table.changeSelection(row, column, false, extend);
    }

    private static int pageRows(JTable table, int row)
    {
        Rectangle visible = table.getVisibleRect();
        return Math.max(1, visible.height / Math.max(1, table.getRowHeight(row)));
    }

    private static int pageColumns(JTable table, int column)
    {
        Rectangle visible = table.getVisibleRect();
        return Math.max(1, visible.width / Math.max(1, table.getColumnModel().getColumn(column).getWidth()));
    }
}
