package com.ralnoro.commands;

import java.util.Map;

/**
 * A command that can change the contents of a model. After execute, isContentsChanged tells
 * whether listeners must be told, getEventSource names the changed object and getEventInfo
 * carries what changed.
 */
public interface ContentsChangedInterface
{
    public boolean isContentsChanged();

    public Map getEventInfo();

    public Object getEventSource();

    public void setEventSource(Object source);
}
