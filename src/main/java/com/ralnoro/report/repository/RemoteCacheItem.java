/*
 * Exposes a CacheItemInterface over Java RMI. Each remote method forwards to the wrapped item and
 * returns its result, and wraps parent caches, parent entries and streams in new remote objects
 * before returning them. The wrapped item is the only state and is fixed in the constructor.
 */
package com.ralnoro.report.repository;

import com.ralnoro.io.RemoteInputStream;
import com.ralnoro.io.RemoteInputStreamInterface;
import com.ralnoro.io.RemoteOutputStream;
import com.ralnoro.io.RemoteOutputStreamInterface;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

class RemoteCacheItem extends UnicastRemoteObject implements RemoteCacheItemInterface {
   private CacheItemInterface myCacheItem;

   /**
    * The UnicastRemoteObject superclass constructor exports this object as it runs, which is why
    * construction can throw RemoteException.
    */
   public RemoteCacheItem(CacheItemInterface cacheItemInterface) throws RemoteException {
      myCacheItem = cacheItemInterface;
   }

   /**
    * Builds a new RemoteCache wrapper on every call, so two calls yield distinct remote objects
    * over the same underlying cache.
    */
   public RemoteCacheInterface getParentCache() throws RemoteException, RepositoryException {
      CacheInterface cir = myCacheItem.getParentCache();
      return new RemoteCache(cir);
   }

   public String getContentLocation() throws RemoteException, RepositoryException {
      return myCacheItem.getContentLocation();
   }

   public void delete() throws RemoteException, RepositoryLockedException, RepositoryException,
   SecurityException {
      myCacheItem.delete();
   }

   public void deleteContent() throws RemoteException, RepositoryLockedException,
   RepositoryException, SecurityException {
      myCacheItem.deleteContent();
   }

   /**
    * Like getParentCache, this wraps the entry in a fresh RemoteEntry on each call. Not-found and
    * security exceptions from the item reach the remote caller unchanged.
    */
   public RemoteEntryInterface getParentEntry()
   throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException {
      EntryInterface ei = myCacheItem.getParentEntry();
      return new RemoteEntry(ei);
   }

   public String getName() throws RemoteException {
      return myCacheItem.getName();
   }

   /**
    * The local stream is wrapped in a new RemoteInputStream on every call. A RepositoryIOException
    * raised while opening it propagates before any wrapper is created.
    */
   public RemoteInputStreamInterface getInputStream()
   throws RemoteException, RepositoryIOException, SecurityException {
      InputStream is = myCacheItem.getInputStream();
      return new RemoteInputStream(is);
   }

   /**
    * This mirrors getInputStream: the item opens the stream first, and only a successfully opened
    * stream is wrapped in a RemoteOutputStream.
    */
   public RemoteOutputStreamInterface getOutputStream()
   throws RemoteException, SecurityException, RepositoryIOException {
      OutputStream os = myCacheItem.getOutputStream();
      return new RemoteOutputStream(os);
   }

   public boolean isEmpty() throws RemoteException, RepositoryException {
      return myCacheItem.isEmpty();
   }

   public long getSizeOfContent() throws RemoteException, UnsupportedOperationException,
   RepositoryException {
      return myCacheItem.getSizeOfContent();
   }

}
