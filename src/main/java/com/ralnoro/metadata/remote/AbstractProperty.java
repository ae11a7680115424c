/*
 * Declares the metadata type AbstractProperty as a secondary type with two remote initialization
 * methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type AbstractProperty.
 */
public interface AbstractProperty extends SecondaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
