package com.ralnoro.swing.visuals.treetable;

/**
 * An item of a tree table's cell popup menu: its name (the text of the item) and the command that
 * choosing it sends (in a CellActionEvent) to the table's link listeners.
 */
public class CellAction
{
    private String name;
    private String command;

    public CellAction(String name, String command)
    {
        this.name = name;
        this.command = command;
    }

    public String getName()
    {
        return name;
    }

    public String getCommand()
    {
        return command;
    }
}
