/*
 * Remote test type extending TestKitten, and through it TestCat, that declares only the two
 * initialization calls.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestGrandKitten 
    extends TestKitten 
{
    
    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;

}
