/*
 * Item list manager backed by a TableView inside a scroll pane. Selection changes in the table and
 * change events from the model both trigger setSensitivities, which enables the add, edit, delete
 * and move buttons for the current selection. Adding, deleting and moving work only on a
 * DefaultTableModel. Adding appends an empty row and starts editing it, deleting removes the
 * selected rows from the bottom up, and moving shifts each block of adjacent selected rows by one
 * and reselects them. canDeleteTheRow is the hook that decides which rows delete may remove.
 */
package com.ralnoro.swing.visuals.itemlistmanager;

import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * An item list manager whose items are the rows of a table. Adding appends an empty row and
 * edits it; deleting removes the selected rows that may be deleted; moving shifts each selected
 * block of rows by one. The buttons follow the selection.
 */
public class TableItemListManagerPanel extends AbstractItemListManagerPanel
{
    protected TableView tableView;
    protected TableModel model;

    /**
     * One listener instance is moved from model to model by setModel, so the buttons update
     * whenever the rows change.
     */
    private TableModelListener modelListener = new TableModelListener()
    {
        public void tableChanged(TableModelEvent e)
        {
            setSensitivities();
        }
    };

    public TableItemListManagerPanel()
    {
        this(new DefaultTableModel());
    }

    public TableItemListManagerPanel(TableModel model)
    {
        tableView = new TableView();
        tableView.setRowHeaderVisible(false);
        tableView.setPopupMenuEnabled(false);
        tableView.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // Updates once per finished selection change, not at every step of a drag.
                if (!e.getValueIsAdjusting())
                    setSensitivities();
            }
        });
        JScrollPane scrollPane = new JScrollPane(tableView);
        scrollPane.setPreferredSize(new Dimension(250, 150));
        // Gives the viewport area below the last row the table's colour.
        scrollPane.getViewport().setBackground(tableView.getBackground());
        setListComponent(scrollPane);
        setModel(model);
    }

    public TableView getTable()
    {
        return tableView;
    }

    public TableModel getModel()
    {
        return model;
    }

    public void setModel(TableModel model)
    {
        // Detaches from the old model so its changes no longer reach this panel.
        if (this.model != null)
            this.model.removeTableModelListener(modelListener);
        this.model = model;
        if (model != null)
        {
            tableView.setModel(model);
            model.addTableModelListener(modelListener);
        }
        setSensitivities();
    }

    public void setColumnReorderingAllowed(boolean allowed)
    {
        tableView.getTableHeader().setReorderingAllowed(allowed);
    }

    /**
     * Sets the editor of a row, a column or a cell (one based; -1 for every row or column).
     */
    public void setCellEditor(int row, int column, TableCellEditor editor)
    {
        tableView.setCellEditor(row, column, editor);
    }

    public void setCellRenderer(int row, int column, TableCellRenderer renderer)
    {
        tableView.setCellRenderer(row, column, renderer);
    }

    /**
     * The selected rows as blocks of adjacent rows, each a Dimension (width the first row,
     * height the last).
     */
    public Object[] getSelectedRowGroups()
    {
        int[] rows = tableView.getSelectedRows();
        List groups = new ArrayList();
        int i = 0;
        while (i < rows.length)
        {
            int start = rows[i];
            int end = start;
            // Extends the block while the next selected row is adjacent; selected rows [1,2,3,6]
            // give (1,3) and (6,6).
            while (i + 1 < rows.length && rows[i + 1] == end + 1)
                end = rows[++i];
            groups.add(new Dimension(start, end));
            i++;
        }
        return groups.toArray();
    }

    /**
     * Subclasses may override this to protect rows; both deleting and the delete button consult
     * it.
     */
    public boolean canDeleteTheRow(int index)
    {
        return true;
    }

    protected boolean addRow()
    {
        if (!(model instanceof DefaultTableModel))
            return false;
        DefaultTableModel dtm = (DefaultTableModel) model;
        // The new empty row is an array of nulls, one per column.
        dtm.addRow(new Object[dtm.getColumnCount()]);
        int row = dtm.getRowCount() - 1;
        // Selects column 0 of the new row, which is now the last row, and starts editing it.
        tableView.changeSelection(row, 0, false, false);
        tableView.editCellAt(row, 0);
        return true;
    }

    protected void editRow()
    {
        int row = tableView.getSelectedRow();
        if (row >= 0)
            tableView.editCellAt(row, 0);
    }

    protected void deleteRows()
    {
        if (!(model instanceof DefaultTableModel))
            return;
        // Cancels any edit first so the editor does not write its value into a row that is gone or
        // has shifted.
        if (tableView.isEditing())
            tableView.getCellEditor().cancelCellEditing();
        int[] rows = tableView.getSelectedRows();
        // Removes from the highest index down so the lower indices still name the same rows.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            if (canDeleteTheRow(rows[i]))
                ((DefaultTableModel) model).removeRow(rows[i]);
        }
    }

    protected void moveRows(int direction)
    {
        if (!(model instanceof DefaultTableModel))
            return;
        // Commits any edit before rows move so the value lands in its own row.
        if (tableView.isEditing())
            tableView.getCellEditor().stopCellEditing();
        Object[] groups = getSelectedRowGroups();
        int rowCount = model.getRowCount();
        // If any block would pass the top or the bottom, nothing moves.
        for (int i = 0; i < groups.length; i++)
        {
            Dimension g = (Dimension) groups[i];
            if (g.width + direction < 0 || g.height + direction >= rowCount)
                return;
        }
        tableView.clearSelection();
        for (int i = 0; i < groups.length; i++)
        {
            // Moving up handles blocks first to last, moving down last to first. Example:
            // selection {1,2,5} moved up runs moveRow(1,2,0) and reselects 0–1, then runs
            // moveRow(5,5,4) and reselects 4.
            Dimension g = (Dimension) groups[direction < 0 ? i : groups.length - 1 - i];
            ((DefaultTableModel) model).moveRow(g.width, g.height, g.width + direction);
            tableView.addRowSelectionInterval(g.width + direction, g.height + direction);
        }
    }

    protected void setSensitivities()
    {
        // Returns early when called before the constructor has created the table.
        if (tableView == null)
            return;
        boolean enabled = isEnabled();
        int selected = tableView.getSelectedRowCount();
        int rowCount = tableView.getRowCount();
        int[] rows = tableView.getSelectedRows();
        boolean canDelete = selected > 0;
        // Delete is enabled only if every selected row may be deleted.
        for (int i = 0; i < rows.length && canDelete; i++)
            canDelete = canDeleteTheRow(rows[i]);
        addButton.setEnabled(enabled);
        editButton.setEnabled(enabled && selected == 1);
        deleteButton.setEnabled(enabled && canDelete);
        // Selected rows come in ascending order, so up needs the first selected row below row 0
        // and down needs the last one above the final row.
        moveUpButton.setEnabled(enabled && selected > 0 && rows[0] > 0);
        moveDownButton.setEnabled(enabled && selected > 0 && rows[rows.length - 1] < rowCount - 1);
    }
}
