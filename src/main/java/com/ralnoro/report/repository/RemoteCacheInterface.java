package com.ralnoro.report.repository;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * A cache of an entry used from another JVM over RMI; its items are remote cache items.
 */
public interface RemoteCacheInterface extends Remote
{
    String getName() throws RemoteException, RepositoryException;

    RemoteCacheItemInterface create(String cacheItemName) throws RemoteException, RepositoryIllegalNameException,
        RepositoryDuplicateNameException, RepositoryException;

    RemoteCacheItemInterface get(String cacheItemName) throws RemoteException, RepositoryException;

    boolean exists(String cacheItemName) throws RemoteException, RepositoryException;

    /** @return the items of the cache (RemoteCacheItemInterface) */
    List list() throws RemoteException, RepositoryException;

    void delete() throws RemoteException, RepositoryException;

    RemoteEntryInterface getParentEntry() throws RemoteException, RepositoryException;
}
