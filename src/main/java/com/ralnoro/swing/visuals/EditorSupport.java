/*
 * Holds the EditorListeners of one editor in an EventListenerList and fires one of four kinds of
 * ChangeEvent to all of them. Each event carries the source given at construction.
 */
package com.ralnoro.swing.visuals;

import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * Keeps the editor listeners of an editor and fires their events.
 */
class EditorSupport
{
    static final int STARTED = 0;
    static final int STOPPED = 1;
    static final int CHANGED = 2;
    static final int MODIFIED = 3;

    private EventListenerList listenerList = new EventListenerList();
    private Object source;

    EditorSupport(Object source)
    {
        this.source = source;
    }

    void add(EditorListener l)
    {
        listenerList.add(EditorListener.class, l);
    }

    void remove(EditorListener l)
    {
        listenerList.remove(EditorListener.class, l);
    }

    void fire(int kind)
    {
        ChangeEvent event = new ChangeEvent(source);
        Object[] listeners = listenerList.getListenerList();
        // The array alternates class and listener, so stepping back by two from the end visits
        // each listener once, the most recently added first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            EditorListener l = (EditorListener) listeners[i + 1];
            switch (kind)
            {
                case STARTED: l.editingStarted(event); break;
                case STOPPED: l.editingStopped(event); break;
                case CHANGED: l.valueChanged(event); break;
                // Any kind other than the first three, not only MODIFIED, goes to valueModified.
                default: l.valueModified(event); break;
            }
        }
    }
}
