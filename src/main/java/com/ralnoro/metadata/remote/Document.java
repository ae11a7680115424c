/*
 * Adds to PrimaryType the string attribute URI and the association Objects, each with the same
 * getter and setter overloads as the other metadata types.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Document.
 */
public interface Document extends PrimaryType
{
    String ATTRIBUTE_URI_NAME = "URI";
    String ASSOCIATION_OBJECTS_NAME = "Objects";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * URI has a value, an int state and a maximum length, each with its own getter; setURI can set
     * value and state in one call.
     */
    String getURI() throws java.rmi.RemoteException;
    int getURIState() throws java.rmi.RemoteException;
    int getURIMaxLength() throws java.rmi.RemoteException;
    void setURI(String value) throws java.rmi.RemoteException;
    void setURI(String value, int state) throws java.rmi.RemoteException;
    void setURIState(int state) throws java.rmi.RemoteException;
    AssociationList getObjects() throws java.rmi.RemoteException, MdException;
    AssociationList getObjects(boolean force) throws java.rmi.RemoteException, MdException;
    void setObjects(AssociationList list) throws java.rmi.RemoteException;
    void setObjects(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
