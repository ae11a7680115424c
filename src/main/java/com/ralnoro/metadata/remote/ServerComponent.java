/*
 * Remote metadata type ServerComponent; beyond DeployedComponent it declares only the two
 * initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type ServerComponent.
 */
public interface ServerComponent extends DeployedComponent
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
