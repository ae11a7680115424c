package com.ralnoro.swing.visuals.tableview;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Helpers for table views.
 */
public class TableViewUtil
{
    /**
     * The name under which the model knows the column (and sorts by it).
     */
    public static String getColumnName(TableModel model, int column)
    {
        return model.getColumnName(column);
    }

    /**
     * Removes from the map of cell renderers (area to renderer) every entry whose renderer is in
     * the collection.
     */
    public static void removeCellRenderers(Map renderers, Collection collection)
    {
        for (Iterator it = renderers.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            if (collection.contains(entry.getValue()))
                it.remove();
        }
    }
}
