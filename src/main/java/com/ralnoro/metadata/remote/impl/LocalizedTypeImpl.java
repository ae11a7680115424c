package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type LocalizedType: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class LocalizedTypeImpl extends SecondaryTypeImpl implements LocalizedType
{


    public LocalizedTypeImpl() throws RemoteException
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
