/*
 * Remote transformation step that declares only the two initialization calls over RMI and adds no
 * properties or associations.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SyncStep 
    extends TransformationStep 
{
    
    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;

}
