package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Secondary type.
 */
public interface SecondaryType extends Root {
    /**
     * The shown subtypes redeclare these two initializers with the same signatures.
     */
    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;
}
