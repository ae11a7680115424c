package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type AbstractExtension: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class AbstractExtensionImpl extends SecondaryTypeImpl implements AbstractExtension
{


    public AbstractExtensionImpl() throws RemoteException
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
