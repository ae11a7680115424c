package com.ralnoro.portal.persistence;

/**
 * Wraps a persistent id; get returns the object it resolves to, or null.
 */
public interface SmartReference {
    
    /**
     * Return a resolved instance related to the data the persistence id represents.
     * @return The object found or null
     * @throws InvalidHandleException The handle passed is not present or invalid 
     * @throws PersistenceException Any data exception such as data store read/write errors
     */
    public Object get() throws PersistenceException, InvalidHandleException;
    
}
