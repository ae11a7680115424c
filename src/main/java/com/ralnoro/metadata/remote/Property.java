/*
 * Declares remote accessors for a property object with four String attributes, two int attributes
 * and four associations: two to Root objects, one to an owning PropertyType and one to a
 * PropertySet. Each attribute has a value and a state getter, String attributes add a max-length
 * getter, and int attributes can also be set from a String. Each association is readable as an
 * AssociationList or as one object, and every method throws RemoteException, with association
 * getters also throwing MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Property extends AbstractProperty
{
    /**
     * Each name string equals the accessor name without its get or set prefix, and association
     * names use the singular form, as "AssociatedLocalizedObject" does for
     * getAssociatedLocalizedObjects.
     */
    public static final String ATTRIBUTE_DEFAULTVALUE_NAME = "DefaultValue";
    public static final String ATTRIBUTE_PROPERTYROLE_NAME = "PropertyRole";
    public static final String ATTRIBUTE_PROPERTYNAME_NAME = "PropertyName";
    public static final String ATTRIBUTE_DELIMITER_NAME = "Delimiter";
    public static final String ATTRIBUTE_USEVALUEONLY_NAME = "UseValueOnly";
    public static final String ATTRIBUTE_SQLTYPE_NAME = "SQLType";
    public static final String ASSOCIATION_ASSOCIATEDLOCALIZEDOBJECT_NAME = "AssociatedLocalizedObject";
    public static final String ASSOCIATION_ASSOCIATEDOBJECT_NAME = "AssociatedObject";
    public static final String ASSOCIATION_OWNINGTYPE_NAME = "OwningType";
    public static final String ASSOCIATION_ASSOCIATEDPROPERTYSET_NAME = "AssociatedPropertySet";

    /**
     * These are redeclared from the supertype chain, and one implementation of each signature
     * satisfies every interface that declares it.
     */
    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    java.lang.String getDefaultValue() throws RemoteException;
    int getDefaultValueState() throws RemoteException;
    /**
     * Only the four String attributes expose a MaxLength getter, while the int attributes
     * UseValueOnly and SQLType have none.
     */
    int getDefaultValueMaxLength() throws RemoteException;
    java.lang.String getPropertyRole() throws RemoteException;
    int getPropertyRoleState() throws RemoteException;
    int getPropertyRoleMaxLength() throws RemoteException;
    java.lang.String getPropertyName() throws RemoteException;
    int getPropertyNameState() throws RemoteException;
    int getPropertyNameMaxLength() throws RemoteException;
    java.lang.String getDelimiter() throws RemoteException;
    int getDelimiterState() throws RemoteException;
    int getDelimiterMaxLength() throws RemoteException;
    /**
     * UseValueOnly is carried as an int, even though its setters also accept a String.
     */
    int getUseValueOnly() throws RemoteException;
    int getUseValueOnlyState() throws RemoteException;
    /**
     * It has the same name, int type and overload set as the SQLType attribute of PropertyType.
     */
    int getSQLType() throws RemoteException;
    int getSQLTypeState() throws RemoteException;
    /**
     * Every association here has both a list getter and a single-object getter. The single forms
     * return Root for the two associated-object links, PropertyType for OwningType and PropertySet
     * for AssociatedPropertySet.
     */
    com.ralnoro.metadata.remote.AssociationList getAssociatedLocalizedObjects() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.Root getAssociatedLocalizedObject() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedObjects() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.Root getAssociatedObject() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getOwningTypes() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.PropertyType getOwningType() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedPropertySets() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.PropertySet getAssociatedPropertySet() throws RemoteException, MdException;
    /**
     * These are flag overloads of the four list getters, and this interface does not define what
     * the flag changes, so check the implementation before relying on it.
     */
    com.ralnoro.metadata.remote.AssociationList getAssociatedLocalizedObjects(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedObjects(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getOwningTypes(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedPropertySets(boolean required) throws RemoteException, MdException;
    /**
     * Each String attribute uses one setter pattern: the value alone, the value with a state int,
     * or the state alone.
     */
    void setDefaultValue(java.lang.String defaultValue) throws RemoteException;
    void setDefaultValue(java.lang.String defaultValue, int state) throws RemoteException;
    void setDefaultValueState(int defaultValueState) throws RemoteException;
    void setPropertyRole(java.lang.String propertyRole) throws RemoteException;
    void setPropertyRole(java.lang.String propertyRole, int state) throws RemoteException;
    void setPropertyRoleState(int propertyRoleState) throws RemoteException;
    void setPropertyName(java.lang.String propertyName) throws RemoteException;
    void setPropertyName(java.lang.String propertyName, int state) throws RemoteException;
    void setPropertyNameState(int propertyNameState) throws RemoteException;
    void setDelimiter(java.lang.String delimiter) throws RemoteException;
    void setDelimiter(java.lang.String delimiter, int state) throws RemoteException;
    void setDelimiterState(int delimiterState) throws RemoteException;
    /**
     * The int attributes add String overloads, and the interface leaves text-to-int conversion and
     * the handling of unparsable input to the implementation.
     */
    void setUseValueOnly(int useValueOnly) throws RemoteException;
    void setUseValueOnly(int useValueOnly, int state) throws RemoteException;
    void setUseValueOnly(java.lang.String useValueOnly) throws RemoteException;
    void setUseValueOnly(java.lang.String useValueOnly, int state) throws RemoteException;
    void setUseValueOnlyState(int useValueOnlyState) throws RemoteException;
    void setSQLType(int SQLType) throws RemoteException;
    void setSQLType(int SQLType, int state) throws RemoteException;
    void setSQLType(java.lang.String SQLType) throws RemoteException;
    void setSQLType(java.lang.String SQLType, int state) throws RemoteException;
    void setSQLTypeState(int SQLTypeState) throws RemoteException;
    /**
     * Association list setters take a whole AssociationList, optionally with a state, while the
     * single-object setters that follow have no state overload.
     */
    void setAssociatedLocalizedObjects(AssociationList associatedLocalizedObjects) throws RemoteException;
    void setAssociatedLocalizedObjects(AssociationList associatedLocalizedObjects, int state) throws RemoteException;
    void setAssociatedLocalizedObject(Root associatedLocalizedObject) throws RemoteException;
    void setAssociatedObjects(AssociationList associatedObjects) throws RemoteException;
    void setAssociatedObjects(AssociationList associatedObjects, int state) throws RemoteException;
    void setAssociatedObject(Root associatedObject) throws RemoteException;
    void setOwningTypes(AssociationList owningTypes) throws RemoteException;
    void setOwningTypes(AssociationList owningTypes, int state) throws RemoteException;
    /**
     * Takes the same type that getOwningType returns, and PropertyType in turn declares the
     * TypedProperties and TypedAttProperties lists.
     */
    void setOwningType(PropertyType owningType) throws RemoteException;
    void setAssociatedPropertySets(AssociationList associatedPropertySets) throws RemoteException;
    void setAssociatedPropertySets(AssociationList associatedPropertySets, int state) throws RemoteException;
    void setAssociatedPropertySet(PropertySet associatedPropertySet) throws RemoteException;
}
