/*
 * Declares a Connection subtype that adds nothing beyond redeclaring the two initialization
 * methods.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface OpenClientConnection extends Connection
{

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
}
