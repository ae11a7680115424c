/*
 * Declares the metadata type DatabaseCatalog as a DeployedDataPackage with two initialization
 * methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type DatabaseCatalog.
 */
public interface DatabaseCatalog extends DeployedDataPackage
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
