/*
 * Declares the metadata type Column as a secondary type with two remote initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Column.
 */
public interface Column extends SecondaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
