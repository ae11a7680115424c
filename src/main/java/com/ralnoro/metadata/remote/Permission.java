package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * A permission (e.g. ReadMetadata) and the access control entries that grant or deny it.
 */
public interface Permission extends PrimaryType
{
    public static final String ASSOCIATION_ACCESSCONTROLENTRIES_NAME = "AccessControlEntries";
    public static final String ATTRIBUTE_TYPE_NAME = "Type";

    AssociationList getAccessControlEntries() throws MdException, RemoteException;
    AssociationList getAccessControlEntries(boolean p0) throws MdException, RemoteException;
    String getType() throws RemoteException;
    int getTypeMaxLength() throws RemoteException;
    int getTypeState() throws RemoteException;
    void setAccessControlEntries(AssociationList p0, int p1) throws RemoteException;
    void setAccessControlEntries(AssociationList p0) throws RemoteException;
    void setType(String p0) throws RemoteException;
    void setType(String p0, int p1) throws RemoteException;
    void setTypeState(int p0) throws RemoteException;
}
