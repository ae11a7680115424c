package com.ralnoro.swing.visuals.treetable;

/**
 * An item of a tree table's cell popup menu: its label and the command that choosing it sends
 * (in a CellActionEvent) to the table's link listeners.
 */
public class CellAction
{
    private String label;
    private String command;

    public CellAction(String label, String command)
    {
        this.label = label;
        this.command = command;
    }

    public String getLabel()
    {
        return label;
    }

    public String getCommand()
    {
        return command;
    }
}
