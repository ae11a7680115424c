package com.ralnoro.actionprovider;

/**
 * The action provider of Swing viewers: its actions are SwingActions.
 */
public class SwingActionProvider extends BaseActionProvider
{
    public SwingActionProvider()
    {
        super(SwingAction.class);
    }
}
