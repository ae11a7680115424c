package com.ralnoro.portal.persistence;

import com.ralnoro.portal.data.model.PortalDataInterface;
import com.ralnoro.portal.persistence.events.DataListener;
import com.ralnoro.portal.persistence.security.Identity;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * The PersistenceManager provides data access and identity information for the application.
 */
public interface PersistenceManager {

	
    /**
     * Starts a session.
     * @param userContext the UserContext instance
     * @return a reference to a session.
     * @throws RemoteException
     * @throws PersistenceException
     */
	public SessionHandle startSession(UserContextInterface userContext) throws RemoteException, PersistenceException;
	

	/**
	 * Ends the session mapped to the given handle. 
	 * @param userContext the UserContext instance
	 * @param sessionHandle  the session to stop/end.
	 */
    public void endSession(UserContextInterface userContext, SessionHandle sessionHandle)  throws InvalidHandleException, RemoteException, PersistenceException;
    
	
    /**
     * Returns true or false depending on whether a session state is available or not.
     * @param userContext the UserContext instance
     * @param sessionHandle the handle that gives access to the data
     * @return true if connected false if not.
     * @throws InvalidHandleException
     */
    public boolean isSessionConnected(UserContextInterface userContext, SessionHandle sessionHandle)  throws InvalidHandleException;

    
    /**
     * Reconnects the given session handle. 
     * @param userContext the UserContext instance
     * @param sessionHandle the session to reconnect.
     * @throws InvalidHandleException
     * @throws RemoteException
     * @throws PersistenceException
     */
    public void reconnectSession(UserContextInterface userContext, SessionHandle sessionHandle)  throws InvalidHandleException, RemoteException, PersistenceException;
    
    /**
     * Disconnects this handle from the data store.
     * @param userContext the UserContext instance
     * @param sessionHandle the session to disconnect.
     * @throws InvalidHandleException InvalidHandleException
     * @throws RemoteException RemoteException
     * @throws PersistenceException PersistenceException
     */
    public void disconnectSession(UserContextInterface userContext, SessionHandle sessionHandle)  throws InvalidHandleException, RemoteException, PersistenceException;

    
    /**
     * Removes the given objects from the session
     * cache (makes them eligible for GC).
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param objects Object to be evicted
     * @throws InvalidHandleException The handle passed is not present or invalid
     * @throws PersistenceException Any data exception such as data store read/write errors
     */
    public void evict(UserContextInterface userContext, SessionHandle sessionHandle, List<Object> objects) throws InvalidHandleException, PersistenceException;

    
    /**
     * Clears the attached session's cache.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @throws InvalidHandleException The handle passed is not present or invalid
     * @throws PersistenceException Any data exception such as data store read/write errors
     */
    public void clearCache(UserContextInterface userContext, SessionHandle sessionHandle) throws InvalidHandleException, PersistenceException;


	/**
	 * Persists any changes made to the given objects to the data store
	 * using the engine-assigned session associated with the given handle.
	 * @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param objects The objects to update
	 * @return The updated objects
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 * @throws StaleDataException Thrown if the version stored in the database is different than the version in memory
	 */
	public List update(UserContextInterface userContext, SessionHandle sessionHandle, List objects) throws PersistenceException, InvalidHandleException, StaleDataException;


    /**
     * Persists any changes made to the given objects to the data store
     * using the attached session associated with the given handle.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param updateIds This list of objects needing to be updated
     * @param newIds This list of new objects
     * @return The updated objects      
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException The handle passed is not present or invalid
     * @throws StaleDataException Thrown if the version stored in the database is different than the version in memory
     */
    public List<PortalDataInterface> update(UserContextInterface userContext, SessionHandle sessionHandle, List<PortalDataInterface> updateIds, List<PortalDataInterface> newIds) throws PersistenceException, InvalidHandleException, StaleDataException;
    
    
	/**
	 * Deletes the list of objects.
	 * @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param objects The objects to delete
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 * @throws StaleDataException Thrown if the version stored in the database is different than the version in memory
	 */
    public void delete(UserContextInterface userContext, SessionHandle sessionHandle, List<PortalDataInterface> objects) throws PersistenceException, InvalidHandleException, StaleDataException;


    /**
	 * Fetches the object (if it exists)
	 * from the engine cache or persistent store given its database id.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle  The session handle
	 * @param className The fully qualified name of the class being fetched 
	 * @param id  A serializable id for the object's key
	 * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched.
	 * @return Object or null
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public Serializable fetchById(UserContextInterface userContext, SessionHandle sessionHandle, String className, Serializable id, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;


	/**
	 * Fetches the list of objects (for each key id that finds an entry)
	 * from the engine cache or persistent store given their database primary keys.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param className The fully qualified name of the class being fetched 
	 * @param ids  Identifiers identifying each object to fetch
	 * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched for each item in the list and the result is merged.
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> fetchById(UserContextInterface userContext, SessionHandle sessionHandle, String className, List<Serializable> ids, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;


	/**
	 * Returns the list of objects that match the given property/value associations.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param className The fully qualified name of the class being fetched 
	 * @param propertyName The name of the property to match values on
	 * @param values The list of values to find 
	 * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched for each item in the list and the result is merged.
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> fetchByProperty(UserContextInterface userContext, SessionHandle sessionHandle, String className, String propertyName, List<Serializable> values, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;


	/**
	 * Returns the list of objects that match the given property/value associations.
	 * 
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param className The fully qualified name of the class being fetched 
	 * @param propertyName The name of the property to match values on
	 * @param value The value to match 
	 * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched for each item in the list and the result is merged.
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> fetchByProperty(UserContextInterface userContext, SessionHandle sessionHandle, String className, String propertyName, Serializable value, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;


	/**
	 * Executes a named query against the data store or object engine.
	 * A named query is one that is designated by an 'unique' identifier.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session to use
	 * @param queryName The query to execute
	 * @param parameters The arguments for the named query
	 * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched for each item in the result list and the result is merged.
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> executeNamedQuery(UserContextInterface userContext, SessionHandle sessionHandle, String queryName, Map<Object, Object> parameters, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;

	
    /**
     * Executes a named query against the data store or object engine.
     *  @param userContext the UserContext instance
     * @param sessionHandle The session to use
     * @param queryStr The query string to execute
     * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched for each item in the result list and the result is merged.
     * @return The list of objects found
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException The handle passed is not present or invalid
     */
    public List<PortalDataInterface> executeNamedQuery(UserContextInterface userContext, SessionHandle sessionHandle, String queryStr, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;


	/**
	 * Executes a template sql query against the data store or object engine.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param queryName The name of the query
	 * @param parameters The parameters for the query
	 * @param options Options related to this query
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> executeTemplateQuery(UserContextInterface userContext, SessionHandle sessionHandle, String queryName, Map<Object, Object> parameters, Map<Object, Object> options) throws PersistenceException, InvalidHandleException;
   
	
	/**
	 * Executes a template sql query against the data store or object engine.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param queryName The name of the query
	 * @param className The fully qualified name of the class being fetched 
	 * @param parameters The parameters for the query
	 * @param options Options related to this query
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> executeTemplateQuery(UserContextInterface userContext, SessionHandle sessionHandle, String queryName, String className, Map<Object, Object> parameters, Map<Object, Object> options) throws PersistenceException, InvalidHandleException;
   
	
	/**
	 * Executes a template sql query against the data store or object engine, bypassing any caching.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param queryName The name of the query
	 * @param parameters The parameters for the query
	 * @param options Options related to this query
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> executeTemplateQueryNoCache(UserContextInterface userContext, SessionHandle sessionHandle, String queryName, Map<Object, Object> parameters, Map<Object, Object> options) throws PersistenceException, InvalidHandleException;
   
	
	/**
	 * Executes a template sql query against the data store or object engine, bypassing any caching.
	 *  @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param queryName The name of the query
	 * @param className The fully qualified name of the class being fetched 
	 * @param parameters The parameters for the query
	 * @param options Options related to this query
	 * @return The list of objects found
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException The handle passed is not present or invalid
	 */
	public List<PortalDataInterface> executeTemplateQueryNoCache(UserContextInterface userContext, SessionHandle sessionHandle, String queryName, String className, Map<Object, Object> parameters, Map<Object, Object> options) throws PersistenceException, InvalidHandleException;
   


    /**
     * Checks whether the given data object can be written.  The data
     * object is a holder for the data.  Something like Page or Portlet
     *  @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param datacontainer The object holder 
     * @return true if writable, false otherwise
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException The handle passed is not present or invalid
     */
    public boolean canWriteData(UserContextInterface userContext, SessionHandle sessionHandle, Object datacontainer) throws PersistenceException, InvalidHandleException;


    /**
     * Checks whether the given data object can be read.  The data
     * object is a holder for the data.  Something like Page or Portlet
     *  @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param datacontainer The object holder 
     * @return true if readable, false otherwise
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException The handle passed is not present or invalid   
     */
    public boolean canReadData(UserContextInterface userContext, SessionHandle sessionHandle, Object datacontainer) throws PersistenceException, InvalidHandleException;


    /**
     * Fetches a list of metadata objects of a given type.
     *  @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param className The fully qualified class name that represents the type to fetch 
     * @param useCurrentVersion If true, the version stored in the engine is used.  If false, the latest version is fetched for each item in the result list and the result is merged.
     * @return The list of objects found
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException The handle passed is not present or invalid     
     */
    public List<PortalDataInterface> fetchByType(UserContextInterface userContext, SessionHandle sessionHandle, String className, boolean useCurrentVersion) throws PersistenceException, InvalidHandleException;
    

    /**
     * Creates a smart reference object identifying an object by its persistent id.
     *  @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param id  The persistent id
     * @return The smart ref.
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException The handle passed is not present or invalid     
     */
    public SmartReference createSmartReference(UserContextInterface userContext, SessionHandle sessionHandle, Serializable id) throws PersistenceException, InvalidHandleException;


    /**
     * Fetches the user identity for the current session user.  
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @return An user object 
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public Identity getIdentityForSession(UserContextInterface userContext, SessionHandle sessionHandle) throws PersistenceException, InvalidHandleException;


    /**
     * Fetches the user identity for the given SAS Entity Key
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param entityKey A string representing a SAS location key to the object's data
     * @return An user object 
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public Identity getIdentityForEntityKey(UserContextInterface userContext, SessionHandle sessionHandle, String entityKey) throws PersistenceException, InvalidHandleException;
      
    
	/**
	 * Fetches the user identity for the given SAS Entity Path
	 * @param userContext the UserContext instance
	 * @param sessionHandle The session handle
	 * @param location A string representing a SAS logical location to the object's data
	 * @return An user object 
	 * @throws PersistenceException Any data exception such as data store read/write errors
	 * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
	 */
    public Identity getIdentityForLocation(UserContextInterface userContext, SessionHandle sessionHandle, String location) throws PersistenceException, InvalidHandleException;


    /**
     * Returns a Metadata/Identity user object for a given name.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param name A string containing the person's name (cn)
     * @return An user object
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public Identity getPersonForName(UserContextInterface userContext, SessionHandle sessionHandle, String name) throws PersistenceException, InvalidHandleException;


    /**
     * Returns a Metadata/Identity group object for a given name.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param name A string containing the group's name (cn)
     * @return An user object
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public Identity getGroupForName(UserContextInterface userContext, SessionHandle sessionHandle, String name) throws PersistenceException, InvalidHandleException;


    /**
     * Returns the list of groups that are member of of the current session user.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @return A non-null list of group objects
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public List<Identity> getUserGroups(UserContextInterface userContext, SessionHandle sessionHandle) throws PersistenceException, InvalidHandleException;


    /**
     * Returns the list of visible groups.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @return A non-null list of visible group objects
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public List<Identity> getVisibleGroups(UserContextInterface userContext, SessionHandle sessionHandle) throws PersistenceException, InvalidHandleException;
    
    
    /**
     * Registers a listener with the engine.
     * The engine will notify its registered listeners of data events.
     * @param listener An implementation class whose method will be called upon the event
     * @param className The fully qualified name of the object's class  
     */
    public void registerListener(DataListener listener, String className);
    

    /**
     * Unregisters a listener with the engine.
     * The engine will no longer notify this listener of data events.
     * @param listener the data listener
     * @param className The fully qualified name of the object's class  
     */
    public void unregisterListener(DataListener listener, String className);
    
    
    /**
     * Creates an empty instance of the given class type such as Portlet.class.
     *  @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param type The concrete class type to create an empty instance of
     * @return A concrete instance of the class
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public PortalDataInterface newInstance(UserContextInterface userContext, SessionHandle sessionHandle, Class type) throws PersistenceException, InvalidHandleException;
    
    
    /**
     * Creates an empty instance of the given class type such as Portlet.class.
     * @param userContext the UserContext instance
     * @param sessionHandle The session handle
     * @param type The concrete class type to create an empty instance of
     * @param register If true, the object is considered managed and eligible for any data operations
     * @return A concrete instance of the class
     * @throws PersistenceException Any data exception such as data store read/write errors
     * @throws InvalidHandleException Handle can't be resolved to an open/valid session.
     */
    public PortalDataInterface newInstance(UserContextInterface userContext, SessionHandle sessionHandle, Class type, boolean register) throws PersistenceException, InvalidHandleException;
    
    
    /**
     * Returns the value of the given key stored in the current session entry.
     * @param key The key of the session entry to lookup
     * @return The cached value of the key
     */
    public Object getSessionEntry(Object key);

}
