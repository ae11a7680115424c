/*
 * Declares the metadata type DataTable as a Classifier with remote initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type DataTable.
 */
public interface DataTable extends Classifier
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
