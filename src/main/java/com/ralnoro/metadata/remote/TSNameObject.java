/*
 * Remote contract for a named object with one string property, its name, and one association, its
 * containing namespace. The association can be read either as an AssociationList or as a single
 * TSNamespace. Only the association reads declare MdException in addition to RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TSNameObject 
    extends PrimaryType 
{
    
    public static final String ATTRIBUTE_NAMEOBJECTNAME_NAME = "NameObjectName";
    public static final String ASSOCIATION_TSCONTAININGNAMESPACE_NAME = "TSContainingNamespace";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public String getNameObjectName()
    throws RemoteException;
    public int getNameObjectNameState()
    throws RemoteException;
    public int getNameObjectNameMaxLength()
    throws RemoteException;
    /**
     * The plural getter returns the association as a list; the singular getter below returns a
     * single TSNamespace instead.
     */
    public AssociationList getTSContainingNamespaces()
    throws RemoteException, MdException;
    public TSNamespace getTSContainingNamespace()
    throws RemoteException, MdException;
    public AssociationList getTSContainingNamespaces(boolean force)
    throws RemoteException, MdException;
    public void setNameObjectName(String nameObjectName)
    throws RemoteException;
    public void setNameObjectName(String nameObjectName, int propertyState)
    throws RemoteException;
    public void setNameObjectNameState(int propertyState)
    throws RemoteException;
    public void setTSContainingNamespaces(AssociationList tSContainingNamespaces)
    throws RemoteException;
    public void setTSContainingNamespaces(AssociationList tSContainingNamespaces, int associationState)
    throws RemoteException;
    /**
     * Sets the link from one TSNamespace; unlike the list setters, it takes no association state.
     */
    public void setTSContainingNamespace(TSNamespace tSContainingNamespace)
    throws RemoteException;

}
