/*
 * Remote metadata type SXLEMap; beyond PrimaryType it declares only the two initialization
 * methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type SXLEMap.
 */
public interface SXLEMap extends PrimaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
