/*
 * Stores only the item in column 0 of each DefaultTableModel row and computes every other cell in
 * getValueAt from that item and the column's id. columnIds runs parallel to the header names in
 * columnIdentifiers: setColumnName renames a header without changing its id, and setColumns
 * replaces the ids and rebuilds the rows from the saved items.
 */
package com.ralnoro.swing.visuals;

import com.ralnoro.table.MutableTableColumnsInterface;
import com.ralnoro.util.ValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Rows of value items. Each column shows one side of the row's item, named by its column id:
 * "LABEL" the item itself, "VALUE" its value, any other id the item attribute of that name.
 */
class ValueItemTableModel extends DefaultTableModel implements MutableTableColumnsInterface
{
    public static final String LABEL = "LABEL";
    public static final String VALUE = "VALUE";

    /**
     * Column ids by model index; getColumnId falls back to LABEL for any index past its end.
     */
    private List columnIds = new ArrayList();

    ValueItemTableModel()
    {
        setColumns(java.util.Collections.singletonList(LABEL));
    }

    public void setColumns(List columns)
    {
        // Existing columns keep their header names and new ones are named by their id. For
        // example, with one column "Name", setColumns([LABEL, VALUE, "size"]) gives the headers
        // "Name", "VALUE" and "size".
        columnIds = new ArrayList(columns);
        Vector names = new Vector();
        for (int i = 0; i < columnIds.size(); i++)
            names.add(i < getColumnCount() ? getColumnName(i) : String.valueOf(columnIds.get(i)));
        // The items are read before setRowCount(0) drops the rows, then added back at the new row
        // width.
        List items = getItems();
        setColumnIdentifiers(names);
        setRowCount(0);
        for (int i = 0; i < items.size(); i++)
            addItem(items.get(i));
    }

    public void setColumnName(String name, int column)
    {
        // Changes only the displayed name, so getValueAt still resolves this column by its id.
        columnIdentifiers.set(column, name);
        fireTableStructureChanged();
    }

    public String getColumnId(int column)
    {
        return column < columnIds.size() ? String.valueOf(columnIds.get(column)) : LABEL;
    }

    public void addItem(Object item)
    {
        // Only slot 0 is filled, because the other cells are derived.
        Object[] row = new Object[Math.max(getColumnCount(), 1)];
        row[0] = item;
        addRow(row);
    }

    public Object getItem(int row)
    {
        // Reads the raw data vector, because getValueAt returns the derived value for column 0
        // under a non-LABEL id.
        return dataVector.get(row).get(0);
    }

    public List getItems()
    {
        List items = new ArrayList();
        for (int i = 0; i < getRowCount(); i++)
            items.add(getItem(i));
        return items;
    }

    public Object getValueAt(int row, int column)
    {
        Object item = getItem(row);
        String id = getColumnId(column);
        if (LABEL.equals(id))
            return item;
        // An item that is not a ValueItem stands for its own value and has no attributes.
        if (!(item instanceof ValueItem))
            return VALUE.equals(id) ? item : null;
        if (VALUE.equals(id))
            return ((ValueItem) item).getValue();
        return ((ValueItem) item).getAttribute(id);
    }

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
