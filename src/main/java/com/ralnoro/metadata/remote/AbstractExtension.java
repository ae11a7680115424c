/*
 * Declares the metadata type AbstractExtension as a secondary type with two remote initialization
 * methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type AbstractExtension.
 */
public interface AbstractExtension extends SecondaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
