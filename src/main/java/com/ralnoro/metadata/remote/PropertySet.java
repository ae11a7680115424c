/*
 * Declares remote accessors for a property set: two String attributes, SetRole and
 * PropertySetName, each with value, state and max-length getters, and two associations,
 * OwningObject and SetProperties. The attribute methods throw only RemoteException, while
 * association getters add MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertySet extends SecondaryType
{
    public static final String ATTRIBUTE_SETROLE_NAME = "SetRole";
    public static final String ATTRIBUTE_PROPERTYSETNAME_NAME = "PropertySetName";
    public static final String ASSOCIATION_OWNINGOBJECT_NAME = "OwningObject";
    public static final String ASSOCIATION_SETPROPERTIES_NAME = "SetProperties";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    java.lang.String getSetRole() throws RemoteException;
    int getSetRoleState() throws RemoteException;
    int getSetRoleMaxLength() throws RemoteException;
    java.lang.String getPropertySetName() throws RemoteException;
    int getPropertySetNameState() throws RemoteException;
    int getPropertySetNameMaxLength() throws RemoteException;
    com.ralnoro.metadata.remote.AssociationList getOwningObjects() throws RemoteException, MdException;
    /**
     * OwningObject is typed as Root, so any Root object can own a set, while SetProperties is
     * available only as a list.
     */
    com.ralnoro.metadata.remote.Root getOwningObject() throws RemoteException, MdException;
    /**
     * Property.getAssociatedPropertySet returns a PropertySet, which links the two interfaces from
     * the property side.
     */
    com.ralnoro.metadata.remote.AssociationList getSetProperties() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getOwningObjects(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getSetProperties(boolean required) throws RemoteException, MdException;
    void setSetRole(java.lang.String setRole) throws RemoteException;
    void setSetRole(java.lang.String setRole, int state) throws RemoteException;
    void setSetRoleState(int setRoleState) throws RemoteException;
    void setPropertySetName(java.lang.String propertySetName) throws RemoteException;
    void setPropertySetName(java.lang.String propertySetName, int state) throws RemoteException;
    void setPropertySetNameState(int propertySetNameState) throws RemoteException;
    void setOwningObjects(AssociationList owningObjects) throws RemoteException;
    void setOwningObjects(AssociationList owningObjects, int state) throws RemoteException;
    /**
     * This is the single-object setter for OwningObject, and it has no state overload.
     */
    void setOwningObject(Root owningObject) throws RemoteException;
    void setSetProperties(AssociationList setProperties) throws RemoteException;
    void setSetProperties(AssociationList setProperties, int state) throws RemoteException;
}
