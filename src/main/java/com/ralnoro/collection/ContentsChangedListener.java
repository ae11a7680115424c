package com.ralnoro.collection;

import java.util.EventListener;

/**
 * Listens for changes of the contents of a {@link ContentsChangedSource}.
 */
public interface ContentsChangedListener extends EventListener
{
    void contentsChanged(ContentsChangedEvent event);
}
