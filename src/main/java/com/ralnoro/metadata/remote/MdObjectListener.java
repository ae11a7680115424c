package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

/**
 * Listens to changes of one metadata object.
 */
public interface MdObjectListener extends EventListener, Remote
{
    void MdObjectModified(MdEvent event) throws RemoteException;
}
