package com.ralnoro.actionprovider;

/**
 * A command that can tell whether it applies to the context a filter describes. An action whose
 * command answers false is left out of the action list.
 */
public interface CommandSupportedInterface
{
    public boolean isSupported(ActionSupportFilter actionFilter);
}
