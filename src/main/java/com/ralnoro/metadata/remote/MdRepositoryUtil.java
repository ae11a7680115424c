/*
 * A remote interface of lookups keyed by repository ID, with one reverse lookup from a repository
 * name to its ID. Every method may throw RemoteException, and all except dispose may also throw
 * MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Repository information: type, name, id by name, and the repositories a repository depends on or is used by.
 */
public interface MdRepositoryUtil extends Remote
{
    void dispose() throws RemoteException;
    String getRepositoryType(String repositoryID) throws MdException, RemoteException;
    String getRepositoryName(String repositoryID) throws MdException, RemoteException;
    String getRepositoryIDFromName(String name) throws MdException, RemoteException;
    /**
     * Both lists are raw Lists, so this interface does not fix the type of their elements.
     */
    List getDependentRepositories(String repositoryID) throws MdException, RemoteException;
    List getUsedByRepositories(String repositoryID) throws MdException, RemoteException;
    boolean isDependentRepository(String repositoryID) throws MdException, RemoteException;
    boolean hasDependentRepositories(String repositoryID) throws MdException, RemoteException;
    boolean isFoundationType(String repositoryID) throws MdException, RemoteException;
    boolean isCustomType(String repositoryID) throws MdException, RemoteException;
    boolean isProjectType(String repositoryID) throws MdException, RemoteException;
}
