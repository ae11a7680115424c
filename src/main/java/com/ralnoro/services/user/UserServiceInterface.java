/*
 * Declares logging users in, with or without a domain, and whether a group's shared login may be
 * accepted.
 */
package com.ralnoro.services.user;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;

/**
 * Logs users in and makes their user contexts.
 */
public interface UserServiceInterface {

	public UserContextInterface newUser(String user, String password) throws RemoteException, ServiceException;

	/**
	 * The domain answers the login modules' domain callback.
	 */
	public UserContextInterface newUser(String user, String password, String domain) throws RemoteException, ServiceException;

	public void setGroupLoginEnabled(boolean enabled) throws RemoteException, ServiceException;
}
