package com.ralnoro.actionprovider;

/**
 * Bits of the status that a strategy or support returns for an action and a filter. Status 0 is
 * an active action. A disabled action is still listed, greyed out; an action that is not
 * applicable or hidden is left out of the action list.
 */
public interface ActionStatusKeysInterface
{
    public static final int STATUS_ACTIVE = 0;
    public static final int STATUS_DISABLED = 2;
    public static final int STATUS_NOT_APPLICABLE = 4;
    public static final int STATUS_HIDDEN = 0x40;
}
