package com.ralnoro.actionprovider.util.relational;

import com.ralnoro.actionprovider.ActionStatusKeysInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.swing.visuals.tableview.TableViewUtil;
import com.ralnoro.table.SortableInterface;

import javax.swing.table.TableModel;

/**
 * Dynamic values and statuses of the sort actions of a table. The filter carries the table model
 * as "model" and the column as "modelColumn".
 */
public class RelationalActionUtil implements ActionStatusKeysInterface
{
    public static final int ASCENDING = 0;
    public static final int DESCENDING = 1;

    public Object getSortModel(ActionSupportFilter filter)
    {
        return filter.getAttribute("model");
    }

    public Object getColumn(ActionSupportFilter filter)
    {
        return filter.getAttribute("modelColumn");
    }

    /**
     * The name under which the model sorts the filter's column, or null.
     */
    public Object getColumnName(ActionSupportFilter filter)
    {
        Object model = getSortModel(filter);
        Object column = getColumn(filter);
        if (!(model instanceof TableModel) || !(column instanceof Integer))
            return null;
        int index = ((Integer) column).intValue();
        if (index < 0 || index >= ((TableModel) model).getColumnCount())
            return null;
        return TableViewUtil.getColumnName((TableModel) model, index);
    }

    /**
     * Disabled if the model cannot sort the column or it is already sorted first in ascending
     * order.
     */
    public int getSortAscendingActionStatus(ActionSupportFilter filter, int currentStatus)
    {
        return getSortActionStatus(filter, currentStatus, ASCENDING);
    }

    public int getSortDescendingActionStatus(ActionSupportFilter filter, int currentStatus)
    {
        return getSortActionStatus(filter, currentStatus, DESCENDING);
    }

    private int getSortActionStatus(ActionSupportFilter filter, int currentStatus, int direction)
    {
        Object model = getSortModel(filter);
        String column = (String) getColumnName(filter);
        if (!(model instanceof SortableInterface) || column == null)
            return currentStatus | STATUS_DISABLED;
        SortableInterface sortable = (SortableInterface) model;
        if (!sortable.isSortAllowed() || !sortable.isColumnSortable(column))
            return currentStatus | STATUS_DISABLED;
        String[] columns = sortable.getSortedColumns();
        int[] directions = sortable.getSortedDirections();
        if (columns != null && directions != null && columns.length > 0 && directions.length > 0
                && column.equals(columns[0]) && directions[0] == direction)
            return currentStatus | STATUS_DISABLED;
        return currentStatus;
    }

    /**
     * Disabled if the model is not sorted.
     */
    public int getClearSortActionStatus(ActionSupportFilter filter, int currentStatus)
    {
        Object model = getSortModel(filter);
        if (!(model instanceof SortableInterface))
            return currentStatus | STATUS_DISABLED;
        String[] columns = ((SortableInterface) model).getSortedColumns();
        if (columns == null || columns.length == 0)
            return currentStatus | STATUS_DISABLED;
        return currentStatus;
    }
}
