package com.ralnoro.swing.visuals;

import java.awt.Component;

/**
 * A component that edits one value and tells its listeners about the editing.
 */
public interface EditorInterface
{
    public void addEditorListener(EditorListener l);

    public void removeEditorListener(EditorListener l);

    public Component getEditorComponent();

    public boolean isEditing();

    public Object getValue();

    public void setValue(Object value);
}
