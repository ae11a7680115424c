package com.ralnoro.services.session;

import java.rmi.RemoteException;

/**
 * A user's session with the platform services: attributes that the session's clients share, the
 * session's key, and destroy, which ends the session and its user's connections.
 */
public interface SessionContextInterface {

	public String getEntityKey() throws RemoteException;

	public Object getAttribute(String name) throws RemoteException;

	public void setAttribute(String name, Object value) throws RemoteException;

	public void destroy() throws RemoteException;
}
