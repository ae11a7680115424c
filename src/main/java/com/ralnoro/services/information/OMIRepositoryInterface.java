/*
 * Adds to a repository the server repository's id, name and type, deletion of metadata client
 * objects, and listeners for its events.
 */
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

/**
 * A repository of a metadata server reached over the OMI protocol.
 */
public interface OMIRepositoryInterface extends RepositoryInterface {

	public String getDefaultRepositoryId() throws RemoteException, ServiceException;

	public String getDefaultRepositoryName() throws RemoteException;

	public String getRepositoryType() throws RemoteException;

	/**
	 * OMIRepository wraps the single object in a list and passes it to deleteEntities, which turns
	 * a metadata client error into a ServiceException.
	 */
	public void deleteEntity(com.ralnoro.metadata.remote.CMetadata entity) throws RemoteException, ServiceException;

	public void deleteEntities(List entities) throws RemoteException, ServiceException;

	public void addListener(RepositoryListenerInterface listener) throws RemoteException, ServiceException;
}
