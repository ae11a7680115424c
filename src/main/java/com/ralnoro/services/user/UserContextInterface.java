/*
 * Declares what a logged-in user offers the services: its servers and repositories, the connection
 * failures met at login, its session, and destroy, which logs it off.
 */
package com.ralnoro.services.user;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;

/**
 * A logged-in user: the servers and repositories the login connected, the failures met on the way, and the session the user works in.
 */
public interface UserContextInterface {

	public String getName() throws RemoteException;

	public IdentityInterface getPerson() throws RemoteException;

	public List getServers() throws RemoteException, ServiceException;

	public ServerInterface getServer(String name) throws RemoteException, ServiceException;

	/**
	 * Null when no server was connected; UserContext returns the first server in its list.
	 */
	public ServerInterface getAuthServer() throws RemoteException, ServiceException;

	public List getRepositories() throws RemoteException;

	public RepositoryInterface getRepository(String name) throws RemoteException, ServiceException;

	/**
	 * A non-empty result makes UserService.newUser throw UserInitializationException.
	 */
	public Exception[] getExceptions() throws RemoteException, ServiceException;

	public SessionContextInterface getSessionContext() throws RemoteException;

	public void setSessionContext(SessionContextInterface session) throws RemoteException, ServiceException;

	/**
	 * SessionContext.destroy calls this after its own teardown.
	 */
	public void destroy() throws RemoteException, ServiceException;
}
