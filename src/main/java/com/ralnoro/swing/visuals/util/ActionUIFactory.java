package com.ralnoro.swing.visuals.util;

import com.ralnoro.swing.util.ActionList;

import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Builds Swing components from action lists.
 */
public class ActionUIFactory
{
    /**
     * A popup menu with one item per action, or null if there are no actions.
     */
    public JPopupMenu getPopupMenu(ActionList actions)
    {
        if (actions == null || actions.size() == 0)
            return null;
        JPopupMenu menu = new JPopupMenu();
        for (Iterator it = actions.getActions().iterator(); it.hasNext();)
        {
            Object action = it.next();
            if (action instanceof Action)
                menu.add(new JMenuItem((Action) action));
        }
        return menu;
    }
}
