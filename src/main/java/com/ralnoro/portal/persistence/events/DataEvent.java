/*
 * Exposes a data event's timestamp and its source's type and serializable id.
 */
package com.ralnoro.portal.persistence.events;

import java.io.Serializable;

public interface DataEvent {
    
    public long getTimestamp();
    
    public String getSourceType();
    
    public Serializable getSourceId();
    
}
