/*
 * Receives a DataEvent through separate callbacks for creation and for deletion.
 */
package com.ralnoro.portal.persistence.events;

public interface DataListener  {
    
    public void onCreate(DataEvent e);
    
    public void onDelete(DataEvent e);
    
}
