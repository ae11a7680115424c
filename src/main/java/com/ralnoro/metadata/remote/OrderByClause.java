/*
 * Declares a query clause that adds one association, OwningSelect. It is reachable as an
 * AssociationList, with or without a flag, or as a single Select, and settable as a list, with or
 * without a state, or as a Select, and its getters throw MdException besides RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface OrderByClause extends QueryClause
{
    public static final String ASSOCIATION_OWNINGSELECT_NAME = "OwningSelect";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    com.ralnoro.metadata.remote.AssociationList getOwningSelects() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.Select getOwningSelect() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getOwningSelects(boolean required) throws RemoteException, MdException;
    void setOwningSelects(AssociationList owningSelects) throws RemoteException;
    void setOwningSelects(AssociationList owningSelects, int state) throws RemoteException;
    void setOwningSelect(Select owningSelect) throws RemoteException;
}
