/*
 * Exports a local DirectoryInterface over RMI. The entry calls are taken from RemoteEntry. This
 * class adds the directory calls, each passed straight to the same wrapped directory. Child
 * directories come back wrapped in new RemoteDirectory objects, so a caller can keep walking the
 * tree remotely.
 */
package com.ralnoro.report.repository;

import com.ralnoro.io.RemoteInputStream;
import com.ralnoro.io.RemoteInputStreamInterface;
import com.ralnoro.io.RemoteOutputStream;
import com.ralnoro.io.RemoteOutputStreamInterface;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Exports a repository directory to callers in another JVM (RMI).
 */
class RemoteDirectory extends RemoteEntry implements RemoteDirectoryInterface
{
    /**
     * Holds the same object that was given to super. RemoteEntry keeps its own reference private
     * and typed as EntryInterface, so this typed field is what reaches the directory calls.
     */
    private final DirectoryInterface myDirectory;

    public RemoteDirectory(DirectoryInterface directory) throws RemoteException
    {
        // Since this compiles, every DirectoryInterface is an EntryInterface, and all entry calls
        // work on the directory.
        super(directory);
        myDirectory = directory;
    }

    public RemoteDirectoryInterface getDirectory(String directoryName) throws RemoteException, RepositoryException, RepositoryNotFoundException
    {
        // Each call exports a new RemoteDirectory, even when it is asked for the same name again.
        return new RemoteDirectory(myDirectory.getDirectory(directoryName));
    }

    public RemoteDirectoryInterface createDirectory(String directoryName) throws RemoteException, RepositoryCreateException, RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException
    {
        return new RemoteDirectory(myDirectory.createDirectory(directoryName));
    }

    public String[] list() throws RemoteException, RepositoryException, SecurityException
    {
        // The String array travels to the caller as a serialized copy.
        return myDirectory.list();
    }

    public Map getAttributesAsMap() throws RemoteException, RepositoryException, SecurityException
    {
        // The map is serialized to the caller, so its keys and values must be serializable for the
        // call to succeed.
        return myDirectory.getAttributesAsMap();
    }
}
