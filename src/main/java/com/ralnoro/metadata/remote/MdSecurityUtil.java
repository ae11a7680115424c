/*
 * A remote interface that answers read and write authorization for an object given by type and ID,
 * write authorization for a folder, and counts of an object's associations or of matches to an XML
 * select. Each method may throw RemoteException, and all except dispose may also throw
 * MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Authorization checks and counts, answered by the metadata server's security interface.
 */
public interface MdSecurityUtil extends Remote
{
    void dispose() throws RemoteException;
    boolean isReadAuthorized(String metadataType, String metadataID) throws MdException, RemoteException;
    boolean isWriteAuthorized(String metadataType, String metadataID) throws MdException, RemoteException;
    boolean isFolderWriteAuthorized(String folderID) throws MdException, RemoteException;
    int getAssociationCountForObject(CMetadata meta, String associationName) throws MdException, RemoteException;
    int getCountNoSecurity(String reposID, String xmlSelect, String metadataType) throws MdException, RemoteException;
    /**
     * Same count as the overload above, with an extra int of flags.
     */
    int getCountNoSecurity(String reposID, String xmlSelect, String metadataType, int flags) throws MdException, RemoteException;
}
