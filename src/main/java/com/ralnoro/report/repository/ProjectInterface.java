/*
 * Declares the operations a project's metadata object adds to MetadataInterface: reading and
 * writing its content as streams, deleting that content, renaming, and finding its location,
 * parent folder, write permission and dependencies.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The metadata (smart) object of a project: a content store of its own (a ContentInterface
 * view) with a stream, a location and dependencies.
 */
public interface ProjectInterface extends MetadataInterface
{
    InputStream getInputStream() throws RemoteException, ServiceException, SecurityException;

    OutputStream getOutputStream() throws RemoteException, ServiceException, SecurityException;

    void deleteContent() throws RepositoryLockedException, RepositoryException;

    PathUrl getLocationUrl() throws RepositoryException;

    /**
     * A naming or lock failure each has its own declared exception type, so a caller can handle an
     * illegal name, a taken name or a lock apart from other repository errors.
     */
    void rename(String newName) throws RepositoryIllegalNameException, RepositoryDuplicateNameException,
        RepositoryLockedException, RepositoryException, SecurityException;

    FolderInterface getParentFolder() throws RepositoryNotFoundException, RepositoryException, SecurityException;

    boolean canWrite() throws SecurityException;

    List getDependencies() throws ServiceException, RemoteException;
}
