package com.ralnoro.commands.relational;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.table.SortException;
import com.ralnoro.table.SortableInterface;

/**
 * Takes the sort off a sortable table model, so its rows come in their own order again.
 */
public class ClearSortCommand extends BaseCommand
{
    private Object model;

    public ClearSortCommand(String name)
    {
        super(name);
    }

    public void execute(Object source)
    {
        if (!(model instanceof SortableInterface))
            return;
        try
        {
            ((SortableInterface) model).sort(new String[0], new int[0]);
        }
        catch (SortException e)
        {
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
}
