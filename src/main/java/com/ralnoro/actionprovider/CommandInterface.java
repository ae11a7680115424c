package com.ralnoro.actionprovider;

/**
 * A command that an action runs when it is performed.
 */
public interface CommandInterface
{
    public void execute(Object source);
}
