package com.ralnoro.portal.persistence.security;

import com.ralnoro.portal.data.model.HistoryPageList;
import com.ralnoro.portal.data.model.PageList;
import com.ralnoro.portal.persistence.InvalidHandleException;
import com.ralnoro.portal.persistence.PersistenceException;
import com.ralnoro.portal.persistence.PersistenceManager;
import com.ralnoro.portal.persistence.SessionHandle;
import com.ralnoro.portal.persistence.StaleDataException;
import com.ralnoro.portal.persistence.session.SessionEntry;
import com.ralnoro.portal.persistence.util.metadata.MetadataHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Set;

/**
 * A person or group known to the portal, with its page lists. PersistenceManager returns it for
 * sessions, entity keys, locations and names.
 */
public interface Identity { 
	
	/**
	 * Binds this identity to the given user context, session entry and metadata identity. Remote,
	 * service, store and stale-data failures propagate as declared.
	 */
	public void init(UserContextInterface identity, SessionEntry session, IdentityInterface metadataIdentity, MetadataHelper mdh) throws java.rmi.RemoteException, ServiceException, PersistenceException, InvalidHandleException, StaleDataException;


	/**
	 * Resets the object by reloading the page list from the persistent store.
	 * @param pm PersistenceManager instance 
	 * @param mdh the MetadataHelper instance
	 * @param identity UserContextInterface instance 
	 * @param session SessionEntry instance
 	 * @param sessionHandle the handle to a session id
 	 * @throws RemoteException RemoteException
 	 * @throws PersistenceException PersistenceException
 	 * @throws InvalidHandleException InvalidHandleException
 	 * @throws StaleDataException StaleDataException
 	 */
	public void reset(PersistenceManager pm, MetadataHelper mdh, UserContextInterface identity, SessionEntry session, SessionHandle sessionHandle) throws RemoteException, PersistenceException, InvalidHandleException, StaleDataException;
	
	
	/**
	 * Resets the object by reloading the page list from the persistent store.
	 * @param pm PersistenceManager instance 
	 * @param mdh the MetadataHelper instance
	 * @param identity UserContextInterface instance 
	 * @param session SessionEntry instance
 	 * @param sessionHandle the handle to a session id
 	 * @param state boolean to indicate whether to include states in PageList
 	 * @throws RemoteException RemoteException
 	 * @throws PersistenceException PersistenceException
 	 * @throws InvalidHandleException InvalidHandleException
 	 * @throws StaleDataException StaleDataException
 	 */
	public void reset(PersistenceManager pm, MetadataHelper mdh, UserContextInterface identity, SessionEntry session, SessionHandle sessionHandle, boolean state) throws RemoteException, PersistenceException, InvalidHandleException, StaleDataException;


	public boolean isAdmin();
	
	public String getName();
	
	/**
	 * True for a group identity, false for a person. Groups come from getGroupForName and persons
	 * from getPersonForName.
	 */
	public boolean isGroup();
	
	public String getLocation();
	
	public String getOmrEntityKey();

	public PageList getPageList();

	public HistoryPageList getHistoryPageList();
	
	/**
	 * A raw Set of Object, so callers must cast each element.
	 */
	public Set<Object> getRenderStates();
}
