/*
 * Declares the primary metadata type Classifier; Cube and DataTable extend it.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Classifier.
 */
public interface Classifier extends PrimaryType
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
