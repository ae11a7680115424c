/*
 * Sorts a table model by a single column. execute turns the column index into a column name and
 * hands the sortable model one key and one direction. The model and column are set before execute,
 * and the direction is fixed by the constructor.
 */
package com.ralnoro.commands.relational;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.swing.visuals.tableview.TableViewUtil;
import com.ralnoro.table.SortException;
import com.ralnoro.table.SortableInterface;

import javax.swing.table.TableModel;

/**
 * Sorts a sortable table model by one column, in direction 0 (ascending) or 1 (descending).
 */
public class SortCommand extends BaseCommand
{
    private Object model;
    /**
     * Index of the column to sort by; while it is null, execute does nothing.
     */
    private Integer column;
    private int direction;

    public SortCommand(String name, int direction)
    {
        super(name);
        this.direction = direction;
    }

    public void execute(Object source)
    {
        if (!(model instanceof SortableInterface) || !(model instanceof TableModel) || column == null)
            return;
        // The sort is keyed by name, so the index is resolved against the model's own columns.
        String columnName = TableViewUtil.getColumnName((TableModel) model, column.intValue());
        try
        {
            ((SortableInterface) model).sort(new String[] { columnName }, new int[] { direction });
        }
        catch (SortException e)
        {
            // SortException is rethrown unchecked with only its message, so callers of execute
            // need not declare it.
            throw new IllegalStateException(e.getMessage());
        }
    }

    public Object getModel()
    {
        return model;
    }

    public void setModel(Object model)
    {
        this.model = model;
    }

    public Integer getColumn()
    {
        return column;
    }

    public void setColumn(Integer column)
    {
        this.column = column;
    }

    public int getDirection()
    {
        return direction;
    }
}
