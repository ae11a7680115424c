/*
 * Remote contract for a data table that groups tables, with two associations, collection locations
 * and tables, and no properties of its own. Both are read as an AssociationList, plainly or with a
 * force flag, and written as a list with or without an association state.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TableCollection 
    extends DataTable 
{
    
    public static final String ASSOCIATION_COLLECTIONLOCATIONS_NAME = "CollectionLocations";
    public static final String ASSOCIATION_TABLES_NAME = "Tables";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public AssociationList getCollectionLocations()
    throws RemoteException, MdException;
    public AssociationList getTables()
    throws RemoteException, MdException;
    public AssociationList getCollectionLocations(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTables(boolean force)
    throws RemoteException, MdException;
    public void setCollectionLocations(AssociationList collectionLocations)
    throws RemoteException;
    /**
     * The int association state is passed along with the list; the one-argument setter above
     * passes no state.
     */
    public void setCollectionLocations(AssociationList collectionLocations, int associationState)
    throws RemoteException;
    public void setTables(AssociationList tables)
    throws RemoteException;
    public void setTables(AssociationList tables, int associationState)
    throws RemoteException;

}
