package com.ralnoro.services.session;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;

/**
 * A user's session with the platform services: attributes that the session's clients share, the user, the session's logger, and destroy, which ends the session and logs its user off.
 */
public interface SessionContextInterface {

	public String getEntityKey() throws RemoteException;

	public Object getAttribute(String name) throws RemoteException;

	public void setAttribute(String name, Object value) throws RemoteException;

	public UserContextInterface getUserContext() throws RemoteException;

	public LoggerInterface getLogger() throws RemoteException;

	public void destroy() throws RemoteException, LockingException;
}
