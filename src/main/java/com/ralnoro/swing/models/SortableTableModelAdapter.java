/*
 * Wraps a table model and presents its rows through an array from view row to model row, leaving
 * columns unchanged. sort checks permission and names, sortColumns stores the sort, and sortRows
 * builds the array with the comparator compareValues picks per column. The adapter listens to the
 * wrapped model, and tableChanged re-sorts, drops or keeps the array; every cell access maps its
 * row through convertRowIndexToModel.
 */
package com.ralnoro.swing.models;

import com.ralnoro.table.SortException;
import com.ralnoro.table.SortableInterface;
import com.ralnoro.util.GenericComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another table model sorted by one or more columns (by column name), without
 * changing that model. View rows are mapped to model rows with {@link #convertRowIndexToModel}.
 * A column compares with its own comparator if one is set, else with the default comparator.
 * With auto resort on, a change of the model sorts its rows again by the current sort.
 */
public class SortableTableModelAdapter extends AbstractTableModel implements SortableInterface, TableModelListener
{
    /**
     * Set only through setModel, which also moves this adapter's listener from the old model to
     * the new one.
     */
    protected TableModel model;
    /**
     * Parallel to sortedDirections; stored as passed to sortColumns and returned as is by the
     * getter.
     */
    protected String[] sortedColumns = new String[0];
    /**
     * May be shorter than sortedColumns: a column without a direction sorts ASCENDING.
     */
    protected int[] sortedDirections = new int[0];

    /** viewToModel[viewRow] = model row; null while the rows are in model order. */
    private int[] viewToModel;
    /**
     * Keyed by column name; a name mapped to null falls back to the default comparator, as get
     * returns null either way.
     */
    private Map columnComparators = new HashMap();
    private Comparator defaultComparator = GenericComparator.defaultInstance;
    private boolean caseSensitive;
    private boolean autoResortEnabled;
    private boolean sortAllowed;

    public SortableTableModelAdapter(TableModel model)
    {
        this(model, true);
    }

    /**
     * @param model the model whose rows are shown
     * @param sortAllowed whether the rows may be sorted
     */
    public SortableTableModelAdapter(TableModel model, boolean sortAllowed)
    {
        this.sortAllowed = sortAllowed;
        setModel(model);
    }

    public TableModel getModel()
    {
        return model;
    }

    /**
     * The row mapping is dropped because its indexes belong to the old model; the sorted column
     * names stay but are not applied until the next sort or resort.
     */
    public void setModel(TableModel newModel)
    {
        if (model != null)
        {
            model.removeTableModelListener(this);
        }
        model = newModel;
        if (model != null)
        {
            model.addTableModelListener(this);
        }
        viewToModel = null;
        fireTableStructureChanged();
    }

    public void setAutoResortEnabled(boolean enabled)
    {
        autoResortEnabled = enabled;
    }

    public boolean isAutoResortEnabled()
    {
        return autoResortEnabled;
    }

    public void setDefaultComparator(Comparator comparator)
    {
        // Null restores the generic default, so compareValues never calls through a null
        // comparator.
        defaultComparator = comparator != null ? comparator : GenericComparator.defaultInstance;
    }

    public Comparator getDefaultComparator()
    {
        return defaultComparator;
    }

    /** Sets the comparator of a column, by column name. */
    public void setColumnComparator(String column, Comparator comparator)
    {
        columnComparators.put(column, comparator);
    }

    public Comparator getColumnComparator(String column)
    {
        return (Comparator) columnComparators.get(column);
    }

    /** With case sensitivity off, strings of a column without its own comparator compare ignoring case. */
    public void setCaseSensitive(boolean caseSensitive)
    {
        this.caseSensitive = caseSensitive;
    }

    public boolean isCaseSensitive()
    {
        return caseSensitive;
    }

    public int convertRowIndexToModel(int viewRow)
    {
        // Rows outside the mapping pass through: with 5 mapped rows, view row 7 returns 7.
        if (viewToModel == null || viewRow < 0 || viewRow >= viewToModel.length)
        {
            return viewRow;
        }
        return viewToModel[viewRow];
    }

    /**
     * Linear search; returns -1 for a model row outside the mapping, e.g. row 9 when 5 rows are
     * mapped.
     */
    public int convertRowIndexToView(int modelRow)
    {
        if (viewToModel == null)
        {
            return modelRow;
        }
        for (int i = 0; i < viewToModel.length; i++)
        {
            if (viewToModel[i] == modelRow)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * All names are checked before any state changes, so a bad name leaves the current sort in
     * place; a null array passes the check and clears the sort.
     */
    public void sort(String[] columns, int[] directions) throws SortException
    {
        if (!isSortAllowed())
        {
            throw new SortException("The rows of this model may not be sorted.");
        }
        for (int i = 0; columns != null && i < columns.length; i++)
        {
            if (findColumn(columns[i]) < 0)
            {
                throw new SortException("No column named " + columns[i]);
            }
        }
        sortColumns(columns, directions);
    }

    /**
     * Sorts by the columns (names) and directions; empty arrays put the rows back in model order.
     */
    public void sortColumns(String[] columns, int[] directions)
    {
        sortedColumns = columns != null ? columns : new String[0];
        sortedDirections = directions != null ? directions : new int[0];
        if (sortedColumns.length == 0)
        {
            viewToModel = null;
            fireTableDataChanged();
        }
        else
        {
            sortRows();
        }
    }

    /**
     * Sorts the rows again by the current sort and tells the listeners; called when the model
     * changes while auto resort is on.
     */
    public void resort()
    {
        sortRows();
    }

    /**
     * Sorts the model row indexes 0..rows-1; Collections.sort is stable, so rows that tie on every
     * column keep model order. Example: one ascending column with values b, a, b gives the mapping
     * 1, 0, 2.
     */
    private void sortRows()
    {
        int rows = model != null ? model.getRowCount() : 0;
        final int[] cols = new int[sortedColumns.length];
        for (int i = 0; i < cols.length; i++)
        {
            // Names are resolved to indexes once per sort; a name the model no longer has gives -1
            // and is skipped in the comparison.
            cols[i] = findColumn(sortedColumns[i]);
        }
        List order = new ArrayList(rows);
        for (int i = 0; i < rows; i++)
        {
            order.add(Integer.valueOf(i));
        }
        if (cols.length > 0)
        {
            Collections.sort(order, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    int r1 = ((Integer) a).intValue();
                    int r2 = ((Integer) b).intValue();
                    // Columns are tried in sort order; the first that tells the rows apart
                    // decides, later ones only break ties.
                    for (int i = 0; i < cols.length; i++)
                    {
                        if (cols[i] < 0)
                        {
                            continue;
                        }
                        int result = compareValues(sortedColumns[i], model.getValueAt(r1, cols[i]), model.getValueAt(r2, cols[i]),
                            i < sortedDirections.length ? sortedDirections[i] : ASCENDING);
                        if (result != 0)
                        {
                            return result;
                        }
                    }
                    return 0;
                }
            });
            viewToModel = new int[rows];
            for (int i = 0; i < rows; i++)
            {
                viewToModel[i] = ((Integer) order.get(i)).intValue();
            }
        }
        else
        {
            viewToModel = null;
        }
        fireTableDataChanged();
    }

    /** Compares two values of a column in a sort direction: descending is the reverse order. */
    protected int compareValues(String column, Object v1, Object v2, int direction)
    {
        int result = compareValues(column, v1, v2);
        // Descending negates the ascending result, e.g. 1 becomes -1, so the larger value comes
        // first.
        return direction == DESCENDING ? -result : result;
    }

    private int compareValues(String column, Object v1, Object v2)
    {
        // A column's own comparator wins over the case setting; case-insensitive order applies
        // only when both values are strings, otherwise the default comparator handles them.
        Comparator comparator = getColumnComparator(column);
        if (comparator == null)
        {
            if (!caseSensitive && v1 instanceof String && v2 instanceof String)
            {
                return String.CASE_INSENSITIVE_ORDER.compare((String) v1, (String) v2);
            }
            comparator = defaultComparator;
        }
        return comparator.compare(v1, v2);
    }

    public String[] getSortedColumns()
    {
        return sortedColumns;
    }

    public int[] getSortedDirections()
    {
        return sortedDirections;
    }

    public boolean isSortAllowed()
    {
        return sortAllowed;
    }

    public boolean isColumnSortable(String column)
    {
        return sortAllowed && findColumn(column) >= 0;
    }

    public void tableChanged(TableModelEvent e)
    {
        // A header-row event means the structure changed, so the mapping is dropped first and
        // rebuilt only when auto resort has a sort to apply.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
        {
            viewToModel = null;
            fireTableStructureChanged();
            if (autoResortEnabled && sortedColumns.length > 0)
            {
                resort();
            }
        }
        else if (autoResortEnabled && sortedColumns.length > 0)
        {
            resort();
        }
        else
        {
            // Without a resort the mapping is kept only while the row count matches, e.g. a model
            // grown from 5 to 6 rows falls back to model order; a kept mapping reflects the values
            // at the last sort.
            if (viewToModel != null && viewToModel.length != model.getRowCount())
            {
                viewToModel = null;
            }
            fireTableDataChanged();
        }
    }

    public int getRowCount()
    {
        // Row count is the model's, since the mapping never adds or drops rows.
        return model != null ? model.getRowCount() : 0;
    }

    public int getColumnCount()
    {
        return model != null ? model.getColumnCount() : 0;
    }

    public String getColumnName(int column)
    {
        return model.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column)
    {
        // Only the row is mapped; columns are never reordered, so the column index passes through.
        return model.isCellEditable(convertRowIndexToModel(row), column);
    }

    public Object getValueAt(int row, int column)
    {
        return model.getValueAt(convertRowIndexToModel(row), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        model.setValueAt(value, convertRowIndexToModel(row), column);
    }
}
