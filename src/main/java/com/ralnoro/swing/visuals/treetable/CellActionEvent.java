package com.ralnoro.swing.visuals.treetable;

import java.awt.event.ActionEvent;

/**
 * A link or cell popup command chosen on a cell of a tree table: the command, the row and model
 * column of the cell and its value.
 */
public class CellActionEvent extends ActionEvent
{
    private int row;
    private int column;
    private Object value;

    public CellActionEvent(Object source, String command, int row, int column, Object value)
    {
        super(source, ACTION_PERFORMED, command);
        this.row = row;
        this.column = column;
        this.value = value;
    }

    public int getRow()
    {
        return row;
    }

    public int getColumn()
    {
        return column;
    }

    public Object getValue()
    {
        return value;
    }
}
