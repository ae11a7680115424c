/*
 * Declares only the two initialization methods, adding no attributes or associations to
 * SecondaryType.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type LocalizedType.
 */
public interface LocalizedType extends SecondaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
