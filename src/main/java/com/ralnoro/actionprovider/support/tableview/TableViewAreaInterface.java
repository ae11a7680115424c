package com.ralnoro.actionprovider.support.tableview;

/**
 * The areas of a table view that actions are offered for.
 */
public interface TableViewAreaInterface
{
    public static final String COLUMN_HEADER_AREA = "COLUMN_HEADER_AREA";
    public static final String DATA_CELL_AREA = "DATA_CELL_AREA";
}
