/*
 * Declares the metadata type Cube as a kind of Classifier.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Cube.
 */
public interface Cube extends Classifier
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
