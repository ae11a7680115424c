package com.ralnoro.swing.util;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of actions, as buttons, menus and popups show them.
 */
public class ActionList
{
    private List actions = new ArrayList();

    public List getActions()
    {
        return actions;
    }

    public void add(Object action)
    {
        actions.add(action);
    }

    public int size()
    {
        return actions.size();
    }
}
