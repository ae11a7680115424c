package com.ralnoro.actionprovider.util.relational;

import com.ralnoro.actionprovider.ActionSupportFilter;

import javax.swing.table.TableModel;

/**
 * The relational action util of Swing tables.
 */
public class SwingRelationalActionUtil extends RelationalActionUtil
{
    /**
     * The value of the cell the filter names ("model", "modelRow", "modelColumn"), or null.
     */
    public static Object getAreaValue(ActionSupportFilter filter)
    {
        Object model = filter.getAttribute("model");
        Object row = filter.getAttribute("modelRow");
        Object column = filter.getAttribute("modelColumn");
        if (!(model instanceof TableModel) || !(row instanceof Integer) || !(column instanceof Integer))
            return null;
        TableModel tm = (TableModel) model;
        int r = ((Integer) row).intValue();
        int c = ((Integer) column).intValue();
        if (r < 0 || r >= tm.getRowCount() || c < 0 || c >= tm.getColumnCount())
            return null;
        return tm.getValueAt(r, c);
    }
}
