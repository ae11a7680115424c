/*
 * Declares the secondary metadata type AccessControlEntry, with two association lists, Identities
 * and Permissions. Each list has getters and setters that are called over RMI.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type AccessControlEntry.
 */
public interface AccessControlEntry extends SecondaryType
{
    /**
     * These are the association names, implicitly public static final, behind the Identities and
     * Permissions accessors.
     */
    String ASSOCIATION_IDENTITIES_NAME = "Identities";
    String ASSOCIATION_PERMISSIONS_NAME = "Permissions";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * Both getter forms declare MdException besides RemoteException, so callers must handle both.
     */
    AssociationList getIdentities() throws java.rmi.RemoteException, MdException;
    AssociationList getIdentities(boolean force) throws java.rmi.RemoteException, MdException;
    void setIdentities(AssociationList list) throws java.rmi.RemoteException;
    void setIdentities(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getPermissions() throws java.rmi.RemoteException, MdException;
    AssociationList getPermissions(boolean force) throws java.rmi.RemoteException, MdException;
    void setPermissions(AssociationList list) throws java.rmi.RemoteException;
    void setPermissions(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
