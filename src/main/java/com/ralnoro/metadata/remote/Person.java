/*
 * A remote metadata type that adds only two initialization calls to Identity.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Person.
 */
public interface Person extends Identity
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
