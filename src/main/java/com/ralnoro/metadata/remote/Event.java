/*
 * Declares only the two initialization methods, adding no attributes or associations to
 * PrimaryType.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Event.
 */
public interface Event extends PrimaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
