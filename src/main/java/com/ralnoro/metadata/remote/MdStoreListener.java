package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;
import java.util.List;

/**
 * Listens to the objects added to, modified in and removed from a store; the list holds their ids.
 */
public interface MdStoreListener extends EventListener, Remote
{
    void MdObjectsAdded(MdEvent event, List ids) throws RemoteException;

    void MdObjectsModified(MdEvent event, List ids) throws RemoteException;

    void MdObjectsRemoved(MdEvent event, List ids) throws RemoteException;
}
