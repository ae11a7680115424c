/*
 * Declares a query clause whose one added association is OwningJoin. It can be read as an
 * AssociationList, with or without a flag, or as a single Join, and set as a list, with or without
 * a state, or as a Join.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface OnClause extends QueryClause
{
    public static final String ASSOCIATION_OWNINGJOIN_NAME = "OwningJoin";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    com.ralnoro.metadata.remote.AssociationList getOwningJoins() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.Join getOwningJoin() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getOwningJoins(boolean required) throws RemoteException, MdException;
    void setOwningJoins(AssociationList owningJoins) throws RemoteException;
    void setOwningJoins(AssociationList owningJoins, int state) throws RemoteException;
    void setOwningJoin(Join owningJoin) throws RemoteException;
}
