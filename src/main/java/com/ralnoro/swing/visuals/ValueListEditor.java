package com.ralnoro.swing.visuals;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.swing.visuals.itemlistmanager.TableItemListManagerPanel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Edits a list of values, one per row (the value is in the first column). Typed values are
 * coerced by the data type, if there is one. At most maxItems rows can be added (no limit
 * unless set). Every change of the rows reports the value as changed.
 */
public class ValueListEditor extends TableItemListManagerPanel implements EditorInterface
{
    private DataTypeInterface dataType;
    private int maxItems = -1;
    private EditorSupport listeners = new EditorSupport(this);
    private TableModelListener changeListener = new TableModelListener()
    {
        public void tableChanged(TableModelEvent e)
        {
            listeners.fire(EditorSupport.CHANGED);
        }
    };

    public ValueListEditor(DataTypeInterface dataType)
    {
        super(new DefaultTableModel(0, 1));
        this.dataType = dataType;
        getModel().addTableModelListener(changeListener);
        tableView.setColumnHeaderVisible(false);
        setSensitivities();
    }

    public void setModel(TableModel model)
    {
        if (getModel() != null && changeListener != null)
            getModel().removeTableModelListener(changeListener);
        super.setModel(model);
        if (model != null && changeListener != null)
            model.addTableModelListener(changeListener);
    }

    public void setMaxItems(int maxItems)
    {
        this.maxItems = maxItems;
        setSensitivities();
    }

    public int getMaxItems()
    {
        return maxItems;
    }

    protected void setSensitivities()
    {
        super.setSensitivities();
        if (addButton != null && isEnabled())
            updateAddButtonState();
    }

    /**
     * Add is enabled while fewer than maxItems rows are there.
     */
    protected void updateAddButtonState()
    {
        addButton.setEnabled(maxItems < 0 || getModel().getRowCount() < maxItems);
    }

    /**
     * The values of the rows, as a List.
     */
    public Object getValue()
    {
        List values = new ArrayList();
        for (int i = 0; i < getModel().getRowCount(); i++)
        {
            Object value = getModel().getValueAt(i, 0);
            if (dataType != null && value instanceof String)
                value = dataType.coerceValue(value, Locale.getDefault());
            values.add(value);
        }
        return values;
    }

    /**
     * Shows the values of a collection, one per row (none for null).
     */
    public void setValue(Object value)
    {
        DefaultTableModel tm = (DefaultTableModel) getModel();
        tm.setRowCount(0);
        if (value instanceof java.util.Collection)
        {
            for (Iterator it = ((java.util.Collection) value).iterator(); it.hasNext();)
            {
                Object[] row = new Object[tm.getColumnCount()];
                row[0] = it.next();
                tm.addRow(row);
            }
        }
        else if (value != null)
        {
            Object[] row = new Object[tm.getColumnCount()];
            row[0] = value;
            tm.addRow(row);
        }
    }

    public void addEditorListener(EditorListener l)
    {
        listeners.add(l);
    }

    public void removeEditorListener(EditorListener l)
    {
        listeners.remove(l);
    }

    public Component getEditorComponent()
    {
        return tableView;
    }

    public boolean isEditing()
    {
        return tableView.isEditing();
    }
}
