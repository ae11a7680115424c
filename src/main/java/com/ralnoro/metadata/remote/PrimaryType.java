/*
 * Declares the String attribute PublicType on top of Root, with value, state and max-length
 * getters. NamedService and Prototype extend this interface and so inherit the attribute.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PrimaryType extends Root
{
    public static final String ATTRIBUTE_PUBLICTYPE_NAME = "PublicType";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    String getPublicType() throws RemoteException;
    int getPublicTypeState() throws RemoteException;
    int getPublicTypeMaxLength() throws RemoteException;
    void setPublicType(String publicType) throws RemoteException;
    void setPublicType(String publicType, int state) throws RemoteException;
    void setPublicTypeState(int publicTypeState) throws RemoteException;
}
