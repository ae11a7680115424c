/*
 * A remote metadata type that adds only two initialization calls to DataTable.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type PhysicalTable.
 */
public interface PhysicalTable extends DataTable
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
