package com.ralnoro.actionprovider;

import com.ralnoro.collection.ContentsChangedEvent;

import java.util.Map;

/**
 * Fired by an action provider after a command changed contents. The event info is the map the
 * command filled (e.g. "path" or "viewType").
 */
public class ActionProviderEvent extends ContentsChangedEvent
{
    private Map eventInfo;

    public ActionProviderEvent(Object source, Map eventInfo)
    {
        super(source);
        this.eventInfo = eventInfo;
    }

    public Map getEventInfo()
    {
        return eventInfo;
    }
}
