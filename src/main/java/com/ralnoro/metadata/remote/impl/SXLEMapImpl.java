package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SXLEMap: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class SXLEMapImpl extends PrimaryTypeImpl implements SXLEMap
{


    public SXLEMapImpl() throws RemoteException
    {
        super();
    }

    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

}
