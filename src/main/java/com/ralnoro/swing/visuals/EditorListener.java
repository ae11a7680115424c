package com.ralnoro.swing.visuals;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Listens to an editor: editing starts and stops, the value is modified while typing, and a new
 * value is taken.
 */
public interface EditorListener extends EventListener
{
    public void editingStarted(ChangeEvent e);

    public void editingStopped(ChangeEvent e);

    public void valueChanged(ChangeEvent e);

    public void valueModified(ChangeEvent e);
}
