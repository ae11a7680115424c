package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;
import java.util.List;

/**
 * Listens to the ids that a store changes, e.g. when the server gives ids to new ($) objects:
 * oldIds.get(i) became newIds.get(i).
 */
public interface MdStoreIDChangeListener extends MdStoreListener, EventListener, Remote
{
    void MdStoreIDChange(MdEvent event, List oldIds, List newIds) throws RemoteException;
}
