/*
 * Gives remote access to a published package's entries, such as text or binary files.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;

/**
 * A published package of results.
 */
public interface ResultPackageInterface {

	public EntryInterface[] getEntries() throws RemoteException, ServiceException;
}
