package com.ralnoro.swing.visuals.tableview;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The column header of a table view.
 */
public class TableViewHeader extends JTableHeader
{
    public TableViewHeader(TableColumnModel columnModel)
    {
        super(columnModel);
    }

    /**
     * The width the header of the view column needs to show its title.
     */
    public int calculatePreferredWidthForColumn(int column)
    {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getHeaderRenderer();
        if (renderer == null)
            renderer = getDefaultRenderer();
        JTable table = getTable();
        Component c = renderer.getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false, false, -1, column);
        return c.getPreferredSize().width;
    }
}
