/*
 * Wraps a local CacheInterface as an RMI remote object and forwards each call to it. Items and the
 * parent entry come back in new RemoteCacheItem or RemoteEntry wrappers, never as the local
 * objects.
 */
package com.ralnoro.report.repository;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Exports a cache of an entry to callers in another JVM (RMI).
 */
class RemoteCache extends UnicastRemoteObject implements RemoteCacheInterface
{
    private final CacheInterface myCache;

    /**
     * The UnicastRemoteObject superclass constructor exports this object, so construction can fail
     * with RemoteException.
     */
    public RemoteCache(CacheInterface cache) throws RemoteException
    {
        myCache = cache;
    }

    public String getName() throws RepositoryException
    {
        return myCache.getName();
    }

    public RemoteCacheItemInterface create(String cacheItemName) throws RemoteException, RepositoryException
    {
        // A new wrapper is made on each call, so two calls for the same name give two distinct
        // remote objects.
        return new RemoteCacheItem(myCache.create(cacheItemName));
    }

    public RemoteCacheItemInterface get(String cacheItemName) throws RemoteException, RepositoryException
    {
        return new RemoteCacheItem(myCache.get(cacheItemName));
    }

    public boolean exists(String cacheItemName) throws RepositoryException
    {
        return myCache.exists(cacheItemName);
    }

    public List list() throws RemoteException, RepositoryException
    {
        List items = new ArrayList();
        // Each element is cast to CacheItemInterface; any other type throws ClassCastException.
        for (Iterator i = myCache.list(null).iterator(); i.hasNext();)
            items.add(new RemoteCacheItem((CacheItemInterface) i.next()));
        return items;
    }

    public void delete() throws RepositoryException
    {
        myCache.delete();
    }

    public RemoteEntryInterface getParentEntry() throws RemoteException, RepositoryException
    {
        return new RemoteEntry(myCache.getParentEntry());
    }
}
