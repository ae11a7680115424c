package com.ralnoro.services.session;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

/**
 * Makes session contexts for users and finds them again by key.
 */
public interface SessionServiceInterface {

	public SessionContextInterface newSessionContext(UserContextInterface user) throws RemoteException, ServiceException;

	public SessionContextInterface getSessionContext(String entityKey) throws RemoteException;

	public short getServiceState() throws RemoteException, ServiceException;
}
