/*
 * Remote metadata type ServerContext; beyond ServerComponent it declares only the two
 * initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type ServerContext.
 */
public interface ServerContext extends ServerComponent
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
