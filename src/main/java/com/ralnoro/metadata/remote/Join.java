/*
 * Declares only the two initialization methods, adding nothing to QueryClause.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Join.
 */
public interface Join extends QueryClause
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
