/*
 * Remote metadata type Transformation; beyond AbstractTransformation it declares only the two
 * initialization methods.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Transformation.
 */
public interface Transformation extends AbstractTransformation
{
    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
}
