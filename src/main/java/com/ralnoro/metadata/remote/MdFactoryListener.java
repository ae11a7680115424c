package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

/**
 * Listens to the objects that a factory creates, modifies and deletes.
 */
public interface MdFactoryListener extends EventListener, Remote
{
    void MdObjectsCreated(MdFactoryEvent event) throws RemoteException;

    void MdObjectsModified(MdFactoryEvent event) throws RemoteException;

    void MdObjectsDeleted(MdFactoryEvent event) throws RemoteException;
}
