/*
 * Adds to SecondaryType the association Objects, an AssociationList read through a getter and its
 * boolean overload and written through a setter and its int-state overload; it adds no attributes.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Keyword.
 */
public interface Keyword extends SecondaryType
{
    String ASSOCIATION_OBJECTS_NAME = "Objects";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getObjects() throws java.rmi.RemoteException, MdException;
    AssociationList getObjects(boolean force) throws java.rmi.RemoteException, MdException;
    void setObjects(AssociationList list) throws java.rmi.RemoteException;
    void setObjects(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
