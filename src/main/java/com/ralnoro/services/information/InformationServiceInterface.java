/*
 * Every method declares RemoteException, so the service can be reached through a remote stub as
 * well as called in place, and each declares ServiceException for failures of the service itself.
 */
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

/**
 * The information service: the server and repository definitions of the deployment, and metadata lookups for a user.
 */
public interface InformationServiceInterface {

	/**
	 * InformationService fills this list with ServerDef objects and returns a copy.
	 */
	public List getServerDefs() throws RemoteException, ServiceException;

	/**
	 * InformationService refuses a definition whose name is already present and then returns
	 * false.
	 */
	public boolean addServerDef(ServerDef def) throws RemoteException, ServiceException;

	public boolean removeServerDef(ServerDef def) throws RemoteException, ServiceException;

	public void clearServerDefs() throws RemoteException, ServiceException;

	public List getReposDefs() throws RemoteException, ServiceException;

	public boolean addRepositoryDef(RepositoryDef def) throws RemoteException, ServiceException;

	public boolean removeRepositoryDef(RepositoryDef def) throws RemoteException, ServiceException;

	public void clearRepositoryDefs() throws RemoteException, ServiceException;

	public void setIsolated() throws RemoteException, ServiceException;

	public MetadataInterface fetchEntityByKey(UserContextInterface user, String entityKey) throws RemoteException, ServiceException;

	public MetadataInterface getObjectByPath(UserContextInterface user, PathUrl path) throws RemoteException, ServiceException;

	/**
	 * In InformationService the result is null when none of the user's servers matches the path.
	 */
	public ServerInterface getServerForPath(UserContextInterface user, PathUrl path) throws RemoteException, ServiceException;
}
