package com.ralnoro.services.publish;

import java.rmi.RemoteException;
import com.ralnoro.services.TransportException;

/**
 * One entry of a published result package.
 */
public interface EntryInterface {

	public String getName() throws TransportException, RemoteException;

	public String getDescription() throws RemoteException;
}
