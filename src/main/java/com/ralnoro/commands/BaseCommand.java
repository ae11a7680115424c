package com.ralnoro.commands;

import com.ralnoro.actionprovider.CommandInterface;

/**
 * Base of the commands that actions run. A command carries its name (the label of the action
 * that made it); its bean properties are set from the action's attributes before execute runs.
 */
public abstract class BaseCommand implements CommandInterface
{
    private String name;

    public BaseCommand()
    {
        this(null);
    }

    public BaseCommand(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public abstract void execute(Object source);
}
