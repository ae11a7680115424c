/*
 * A remote interface for a permission's Type attribute and its AccessControlEntries association,
 * named by the constants. Its members spell out public static final and the imported
 * RemoteException, which interface members carry in any case.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * A permission (e.g. ReadMetadata) and the access control entries that grant or deny it.
 */
public interface Permission extends PrimaryType
{
    public static final String ASSOCIATION_ACCESSCONTROLENTRIES_NAME = "AccessControlEntries";
    public static final String ATTRIBUTE_TYPE_NAME = "Type";

    /**
     * Only these two association getters declare MdException; the attribute methods and setters
     * throw RemoteException alone.
     */
    AssociationList getAccessControlEntries() throws MdException, RemoteException;
    AssociationList getAccessControlEntries(boolean force) throws MdException, RemoteException;
    String getType() throws RemoteException;
    int getTypeMaxLength() throws RemoteException;
    int getTypeState() throws RemoteException;
    void setAccessControlEntries(AssociationList value, int state) throws RemoteException;
    void setAccessControlEntries(AssociationList value) throws RemoteException;
    void setType(String value) throws RemoteException;
    void setType(String value, int state) throws RemoteException;
    void setTypeState(int state) throws RemoteException;
}
