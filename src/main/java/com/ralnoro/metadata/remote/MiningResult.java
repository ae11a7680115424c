/*
 * A remote metadata type that adds only two initialization calls to PrimaryType.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type MiningResult.
 */
public interface MiningResult extends PrimaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
