/*
 * Declares only the two initialization methods, adding no attributes or associations to
 * DeployedComponent.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type LogicalServer.
 */
public interface LogicalServer extends DeployedComponent
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
