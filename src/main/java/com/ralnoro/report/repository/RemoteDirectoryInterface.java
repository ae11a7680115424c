/*
 * Declares the remote face of a repository directory, adding child navigation and listing to the
 * entry calls. Child directories come back as remote references. Names and attributes come back as
 * serialized copies.
 */
package com.ralnoro.report.repository;

import com.ralnoro.io.RemoteInputStreamInterface;
import com.ralnoro.io.RemoteOutputStreamInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * A repository directory used from another JVM over RMI.
 */
public interface RemoteDirectoryInterface extends RemoteEntryInterface
{
    /**
     * A remote directory is returned, so the caller can go on calling getDirectory down the tree.
     */
    RemoteDirectoryInterface getDirectory(String directoryName) throws RemoteException, RepositoryException, RepositoryNotFoundException;
    RemoteDirectoryInterface createDirectory(String directoryName) throws RemoteException, RepositoryCreateException, RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    /**
     * Returns names only. A caller passes one of them to getDirectory to get that child as an
     * object.
     */
    String[] list() throws RemoteException, RepositoryException, SecurityException;
    Map getAttributesAsMap() throws RemoteException, RepositoryException, SecurityException;
}
