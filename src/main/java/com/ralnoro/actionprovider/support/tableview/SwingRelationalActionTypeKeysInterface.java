package com.ralnoro.actionprovider.support.tableview;

/**
 * The action types of a table's sort actions.
 */
public interface SwingRelationalActionTypeKeysInterface
{
    public static final String SORT_COLUMN_ASCENDING_ACTION = "SORT_COLUMN_ASCENDING_ACTION";
    public static final String SORT_COLUMN_DESCENDING_ACTION = "SORT_COLUMN_DESCENDING_ACTION";
    public static final String CLEAR_SORT_ACTION = "CLEAR_SORT_ACTION";
}
