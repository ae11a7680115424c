package com.ralnoro.swing.visuals.util;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets a cursor on components and puts their own cursors back afterwards.
 */
public class ChangeCursorCommand
{
    private Cursor cursor;
    private List components = new ArrayList();
    private List oldCursors = new ArrayList();

    public ChangeCursorCommand(Cursor cursor)
    {
        this.cursor = cursor;
    }

    public void apply(Component component)
    {
        if (component == null)
            return;
        components.add(component);
        oldCursors.add(component.isCursorSet() ? component.getCursor() : null);
        component.setCursor(cursor);
    }

    /**
     * Restores the cursors in the reverse order they were changed.
     */
    public void undoAll()
    {
        for (int i = components.size() - 1; i >= 0; i--)
            ((Component) components.get(i)).setCursor((Cursor) oldCursors.get(i));
        components.clear();
        oldCursors.clear();
    }
}
