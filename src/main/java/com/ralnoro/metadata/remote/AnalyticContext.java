/*
 * Declares a remote Directory subtype that adds only two initialization methods.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface AnalyticContext extends Directory
{
	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

};
