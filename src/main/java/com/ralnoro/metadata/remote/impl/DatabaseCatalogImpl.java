package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type DatabaseCatalog: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class DatabaseCatalogImpl extends DeployedDataPackageImpl implements DatabaseCatalog
{


    public DatabaseCatalogImpl() throws RemoteException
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
