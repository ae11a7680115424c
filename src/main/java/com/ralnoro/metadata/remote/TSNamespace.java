/*
 * Remote contract for a namespace with three properties (a string type, int flags and a string
 * name) and six associations: access keys, contained names, locations, parent, objects and
 * sub-namespaces. The parent is typed as TSNamespace, so one namespace points at another. Each
 * association can be read as an AssociationList, with or without a force flag, and written as a
 * list, with or without an association state. Only the parent also has single-valued get and set
 * methods. Association reads declare MdException as well as RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TSNamespace 
    extends PrimaryType 
{
    
    /**
     * String names of the three attributes and six associations, each matching the property name
     * used in the accessors below.
     */
    public static final String ATTRIBUTE_NAMESPACETYPE_NAME = "NamespaceType";
    public static final String ATTRIBUTE_FLAGS_NAME = "Flags";
    public static final String ATTRIBUTE_NAMESPACENAME_NAME = "NamespaceName";
    public static final String ASSOCIATION_TSACCESSKEYS_NAME = "TSAccessKeys";
    public static final String ASSOCIATION_TSCONTAINEDNAMES_NAME = "TSContainedNames";
    public static final String ASSOCIATION_TSNAMESPACELOCATIONS_NAME = "TSNamespaceLocations";
    public static final String ASSOCIATION_TSPARENTNAMESPACE_NAME = "TSParentNamespace";
    public static final String ASSOCIATION_TSOBJECTS_NAME = "TSObjects";
    public static final String ASSOCIATION_TSSUBNAMESPACES_NAME = "TSSubNamespaces";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public String getNamespaceType()
    throws RemoteException;
    public int getNamespaceTypeState()
    throws RemoteException;
    public int getNamespaceTypeMaxLength()
    throws RemoteException;
    /**
     * Flags are an int and, unlike the two string properties, have no maximum-length getter.
     */
    public int getFlags()
    throws RemoteException;
    public int getFlagsState()
    throws RemoteException;
    public String getNamespaceName()
    throws RemoteException;
    public int getNamespaceNameState()
    throws RemoteException;
    public int getNamespaceNameMaxLength()
    throws RemoteException;
    public AssociationList getTSAccessKeys()
    throws RemoteException, MdException;
    public AssociationList getTSContainedNames()
    throws RemoteException, MdException;
    public AssociationList getTSNamespaceLocations()
    throws RemoteException, MdException;
    /**
     * The parent association is exposed both as a list and, through the next getter, as a single
     * TSNamespace.
     */
    public AssociationList getTSParentNamespaces()
    throws RemoteException, MdException;
    public TSNamespace getTSParentNamespace()
    throws RemoteException, MdException;
    public AssociationList getTSObjects()
    throws RemoteException, MdException;
    public AssociationList getTSSubNamespaces()
    throws RemoteException, MdException;
    /**
     * Each of the six list getters is repeated here with a boolean force parameter; the
     * no-argument forms above take none.
     */
    public AssociationList getTSAccessKeys(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTSContainedNames(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTSNamespaceLocations(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTSParentNamespaces(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTSObjects(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTSSubNamespaces(boolean force)
    throws RemoteException, MdException;
    public void setNamespaceType(String namespaceType)
    throws RemoteException;
    public void setNamespaceType(String namespaceType, int propertyState)
    throws RemoteException;
    public void setNamespaceTypeState(int propertyState)
    throws RemoteException;
    /**
     * Flags can be set from an int or from a String, each with or without a property state.
     */
    public void setFlags(int flags)
    throws RemoteException;
    public void setFlags(int flags, int propertyState)
    throws RemoteException;
    public void setFlags(String flags)
    throws RemoteException;
    public void setFlags(String flags, int propertyState)
    throws RemoteException;
    public void setFlagsState(int propertyState)
    throws RemoteException;
    public void setNamespaceName(String namespaceName)
    throws RemoteException;
    public void setNamespaceName(String namespaceName, int propertyState)
    throws RemoteException;
    public void setNamespaceNameState(int propertyState)
    throws RemoteException;
    /**
     * Each association setter comes in two forms, the list alone or the list with an int
     * association state; neither form declares MdException.
     */
    public void setTSAccessKeys(AssociationList tSAccessKeys)
    throws RemoteException;
    public void setTSAccessKeys(AssociationList tSAccessKeys, int associationState)
    throws RemoteException;
    public void setTSContainedNames(AssociationList tSContainedNames)
    throws RemoteException;
    public void setTSContainedNames(AssociationList tSContainedNames, int associationState)
    throws RemoteException;
    public void setTSNamespaceLocations(AssociationList tSNamespaceLocations)
    throws RemoteException;
    public void setTSNamespaceLocations(AssociationList tSNamespaceLocations, int associationState)
    throws RemoteException;
    public void setTSParentNamespaces(AssociationList tSParentNamespaces)
    throws RemoteException;
    public void setTSParentNamespaces(AssociationList tSParentNamespaces, int associationState)
    throws RemoteException;
    /**
     * Single-valued parent setter; unlike the list setters around it, it has no association-state
     * overload.
     */
    public void setTSParentNamespace(TSNamespace tSParentNamespace)
    throws RemoteException;
    public void setTSObjects(AssociationList tSObjects)
    throws RemoteException;
    public void setTSObjects(AssociationList tSObjects, int associationState)
    throws RemoteException;
    public void setTSSubNamespaces(AssociationList tSSubNamespaces)
    throws RemoteException;
    public void setTSSubNamespaces(AssociationList tSSubNamespaces, int associationState)
    throws RemoteException;

}
