/*
 * Declares the remote face of one cache item. Each call declares RemoteException for transport
 * failures, besides the repository failures it can raise. The item's bytes are read and written
 * through remote stream objects instead of being sent whole.
 */
package com.ralnoro.report.repository;

import com.ralnoro.io.RemoteInputStreamInterface;
import com.ralnoro.io.RemoteOutputStreamInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A cache item used from another JVM over RMI; its content travels as remote streams.
 */
public interface RemoteCacheItemInterface extends Remote
{
    /**
     * Links back to the remote cache that holds this item.
     */
    RemoteCacheInterface getParentCache() throws RemoteException, RepositoryException;

    String getContentLocation() throws RemoteException, RepositoryException;

    void delete() throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;

    void deleteContent() throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;

    RemoteEntryInterface getParentEntry() throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException;

    String getName() throws RemoteException;

    RemoteInputStreamInterface getInputStream() throws RemoteException, RepositoryIOException, SecurityException;

    RemoteOutputStreamInterface getOutputStream() throws RemoteException, SecurityException, RepositoryIOException;

    boolean isEmpty() throws RemoteException, RepositoryException;

    /**
     * UnsupportedOperationException is unchecked, so declaring it only tells callers that they may
     * meet it.
     */
    long getSizeOfContent() throws RemoteException, UnsupportedOperationException, RepositoryException;
}
