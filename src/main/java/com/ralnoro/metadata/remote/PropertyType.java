/*
 * Declares remote accessors for a localized property type: one int attribute, SQLType, and eight
 * associations covering array and element types, customizers, editors, validators, a stored
 * configuration and typed properties. Every association has a list getter with and without a flag
 * and a list setter with and without a state, but only ElementType and StoredConfiguration also
 * have single-object accessors. All methods throw RemoteException, and association getters also
 * throw MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertyType extends LocalizedType
{
    /**
     * These name the one attribute and eight associations. Association names are singular where a
     * single-object accessor exists, as with "ElementType", and plural otherwise, as with
     * "Validators".
     */
    public static final String ATTRIBUTE_SQLTYPE_NAME = "SQLType";
    public static final String ASSOCIATION_ARRAYTYPES_NAME = "ArrayTypes";
    public static final String ASSOCIATION_CUSTOMIZERS_NAME = "Customizers";
    public static final String ASSOCIATION_EDITORS_NAME = "Editors";
    public static final String ASSOCIATION_ELEMENTTYPE_NAME = "ElementType";
    public static final String ASSOCIATION_STOREDCONFIGURATION_NAME = "StoredConfiguration";
    public static final String ASSOCIATION_TYPEDATTPROPERTIES_NAME = "TypedAttProperties";
    public static final String ASSOCIATION_TYPEDPROPERTIES_NAME = "TypedProperties";
    public static final String ASSOCIATION_VALIDATORS_NAME = "Validators";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    /**
     * As an int, SQLType has no MaxLength getter, and Property declares an attribute of the same
     * name and type.
     */
    int getSQLType() throws RemoteException;
    int getSQLTypeState() throws RemoteException;
    com.ralnoro.metadata.remote.AssociationList getArrayTypes() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getCustomizers() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getEditors() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getElementTypes() throws RemoteException, MdException;
    /**
     * Returns a PropertyType, so an element type is itself a property type with its own
     * associations, and getElementTypes gives the list form.
     */
    com.ralnoro.metadata.remote.PropertyType getElementType() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getStoredConfigurations() throws RemoteException, MdException;
    /**
     * The stored configuration is a single Text object, which can also be read as a list through
     * getStoredConfigurations.
     */
    com.ralnoro.metadata.remote.Text getStoredConfiguration() throws RemoteException, MdException;
    /**
     * TypedAttProperties and TypedProperties are separate lists, and from the property side
     * Property.getOwningType returns a PropertyType.
     */
    com.ralnoro.metadata.remote.AssociationList getTypedAttProperties() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getTypedProperties() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getValidators() throws RemoteException, MdException;
    /**
     * These are flag overloads of all eight list getters, and the interface does not say what the
     * flag changes.
     */
    com.ralnoro.metadata.remote.AssociationList getArrayTypes(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getCustomizers(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getEditors(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getElementTypes(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getStoredConfigurations(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getTypedAttProperties(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getTypedProperties(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getValidators(boolean required) throws RemoteException, MdException;
    void setSQLType(int SQLType) throws RemoteException;
    void setSQLType(int SQLType, int state) throws RemoteException;
    /**
     * This is the String overload of the int setter, and text conversion is left to the
     * implementation.
     */
    void setSQLType(java.lang.String SQLType) throws RemoteException;
    void setSQLType(java.lang.String SQLType, int state) throws RemoteException;
    void setSQLTypeState(int SQLTypeState) throws RemoteException;
    /**
     * Each list setter takes a whole AssociationList and has a state overload, while single-object
     * setters exist only for ElementType and StoredConfiguration.
     */
    void setArrayTypes(AssociationList arrayTypes) throws RemoteException;
    void setArrayTypes(AssociationList arrayTypes, int state) throws RemoteException;
    void setCustomizers(AssociationList customizers) throws RemoteException;
    void setCustomizers(AssociationList customizers, int state) throws RemoteException;
    void setEditors(AssociationList editors) throws RemoteException;
    void setEditors(AssociationList editors, int state) throws RemoteException;
    void setElementTypes(AssociationList elementTypes) throws RemoteException;
    void setElementTypes(AssociationList elementTypes, int state) throws RemoteException;
    void setElementType(PropertyType elementType) throws RemoteException;
    void setStoredConfigurations(AssociationList storedConfigurations) throws RemoteException;
    void setStoredConfigurations(AssociationList storedConfigurations, int state) throws RemoteException;
    void setStoredConfiguration(Text storedConfiguration) throws RemoteException;
    void setTypedAttProperties(AssociationList typedAttProperties) throws RemoteException;
    void setTypedAttProperties(AssociationList typedAttProperties, int state) throws RemoteException;
    void setTypedProperties(AssociationList typedProperties) throws RemoteException;
    void setTypedProperties(AssociationList typedProperties, int state) throws RemoteException;
    void setValidators(AssociationList validators) throws RemoteException;
    void setValidators(AssociationList validators, int state) throws RemoteException;
}
