/*
 * Remote metadata type Select; beyond QueryClause it declares only the two initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Select.
 */
public interface Select extends QueryClause
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
