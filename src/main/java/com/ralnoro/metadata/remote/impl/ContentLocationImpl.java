package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ContentLocation: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class ContentLocationImpl extends PrimaryTypeImpl implements ContentLocation
{


    public ContentLocationImpl() throws RemoteException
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
