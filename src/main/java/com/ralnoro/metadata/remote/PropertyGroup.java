/*
 * Declares remote accessors for a localized group of properties that can nest. It has three int
 * attributes, IsVisible, Minimum and Maximum, and five associations, among them ParentGroup, typed
 * as PropertyGroup itself, and SubpropertyGroups. Int attributes are read through a value and a
 * state getter and set from an int or a String, each with or without a state, and all methods
 * throw RemoteException, with association getters also throwing MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertyGroup extends LocalizedType
{
    /**
     * Each constant equals its accessor name without get or set, in the singular for associations
     * such as "ParentGroup".
     */
    public static final String ATTRIBUTE_ISVISIBLE_NAME = "IsVisible";
    public static final String ATTRIBUTE_MINIMUM_NAME = "Minimum";
    public static final String ATTRIBUTE_MAXIMUM_NAME = "Maximum";
    public static final String ASSOCIATION_ASSOCIATEDOBJECT_NAME = "AssociatedObject";
    public static final String ASSOCIATION_CUSTOMIZERS_NAME = "Customizers";
    public static final String ASSOCIATION_PARENTGROUP_NAME = "ParentGroup";
    public static final String ASSOCIATION_GROUPEDPROPERTIES_NAME = "GroupedProperties";
    public static final String ASSOCIATION_SUBPROPERTYGROUPS_NAME = "SubpropertyGroups";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    /**
     * None of the three int attributes has a MaxLength getter, unlike the String attributes
     * elsewhere in this package.
     */
    int getIsVisible() throws RemoteException;
    int getIsVisibleState() throws RemoteException;
    /**
     * Minimum and Maximum each carry their own state, which is read and set independently of the
     * other.
     */
    int getMinimum() throws RemoteException;
    int getMinimumState() throws RemoteException;
    int getMaximum() throws RemoteException;
    int getMaximumState() throws RemoteException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedObjects() throws RemoteException, MdException;
    /**
     * Only AssociatedObject and ParentGroup have single-object getters, while Customizers,
     * GroupedProperties and SubpropertyGroups are reachable only as AssociationLists.
     */
    com.ralnoro.metadata.remote.Root getAssociatedObject() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getCustomizers() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getParentGroups() throws RemoteException, MdException;
    /**
     * Because this returns a PropertyGroup, a caller can walk upward one group at a time, with one
     * remote call per step.
     */
    com.ralnoro.metadata.remote.PropertyGroup getParentGroup() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getGroupedProperties() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getSubpropertyGroups() throws RemoteException, MdException;
    /**
     * Flag overloads exist for all five list getters, and their effect is not specified by this
     * interface.
     */
    com.ralnoro.metadata.remote.AssociationList getAssociatedObjects(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getCustomizers(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getParentGroups(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getGroupedProperties(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getSubpropertyGroups(boolean required) throws RemoteException, MdException;
    void setIsVisible(int isVisible) throws RemoteException;
    void setIsVisible(int isVisible, int state) throws RemoteException;
    /**
     * The String overloads of the int setters leave text conversion to the implementation.
     */
    void setIsVisible(java.lang.String isVisible) throws RemoteException;
    void setIsVisible(java.lang.String isVisible, int state) throws RemoteException;
    void setIsVisibleState(int isVisibleState) throws RemoteException;
    void setMinimum(int minimum) throws RemoteException;
    void setMinimum(int minimum, int state) throws RemoteException;
    void setMinimum(java.lang.String minimum) throws RemoteException;
    void setMinimum(java.lang.String minimum, int state) throws RemoteException;
    void setMinimumState(int minimumState) throws RemoteException;
    void setMaximum(int maximum) throws RemoteException;
    void setMaximum(int maximum, int state) throws RemoteException;
    void setMaximum(java.lang.String maximum) throws RemoteException;
    void setMaximum(java.lang.String maximum, int state) throws RemoteException;
    void setMaximumState(int maximumState) throws RemoteException;
    /**
     * List setters take a whole AssociationList, optionally with a state. Only AssociatedObject
     * and ParentGroup also have single-object setters, and neither of those takes a state.
     */
    void setAssociatedObjects(AssociationList associatedObjects) throws RemoteException;
    void setAssociatedObjects(AssociationList associatedObjects, int state) throws RemoteException;
    void setAssociatedObject(Root associatedObject) throws RemoteException;
    void setCustomizers(AssociationList customizers) throws RemoteException;
    void setCustomizers(AssociationList customizers, int state) throws RemoteException;
    void setParentGroups(AssociationList parentGroups) throws RemoteException;
    void setParentGroups(AssociationList parentGroups, int state) throws RemoteException;
    void setParentGroup(PropertyGroup parentGroup) throws RemoteException;
    void setGroupedProperties(AssociationList groupedProperties) throws RemoteException;
    void setGroupedProperties(AssociationList groupedProperties, int state) throws RemoteException;
    void setSubpropertyGroups(AssociationList subpropertyGroups) throws RemoteException;
    void setSubpropertyGroups(AssociationList subpropertyGroups, int state) throws RemoteException;
}
