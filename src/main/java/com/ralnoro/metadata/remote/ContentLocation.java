/*
 * Declares the primary metadata type ContentLocation, with two remote initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type ContentLocation.
 */
public interface ContentLocation extends PrimaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
