package com.ralnoro.services.information;

import java.rmi.RemoteException;

/**
 * Told when a repository the listener uses changes state.
 */
public interface RepositoryListenerInterface {

	public void repositoryCallback(RepositoryEvent event) throws RemoteException;
}
