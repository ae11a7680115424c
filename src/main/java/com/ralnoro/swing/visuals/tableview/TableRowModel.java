package com.ralnoro.swing.visuals.tableview;

import javax.swing.ListSelectionModel;

/**
 * The rows of a table view: their count and their selection.
 */
public class TableRowModel
{
    private TableView table;

    public TableRowModel(TableView table)
    {
        this.table = table;
    }

    public ListSelectionModel getSelectionModel()
    {
        return table.getSelectionModel();
    }

    public int getRowCount()
    {
        return table.getRowCount();
    }
}
