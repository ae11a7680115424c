/*
 * Remote test type extending TestCat that adds nothing but the two initialization calls.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestKitten 
    extends TestCat 
{
    
    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;

}
