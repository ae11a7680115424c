/*
 * Client-side object for one metadata type that keeps eleven scalar attributes and fourteen
 * association lists on top of what PrimaryTypeImpl provides. Every attribute is a value field
 * paired with an int state field. Getters hand the state to populateAttributes before returning
 * the value, and setters store the value, update the state and report that state through
 * attributeStateSet. Association getters and setters route the cached list field through
 * loadAssociation or associationSet, keyed by the association's name. The map and dispatch methods
 * extend the superclass versions with this class's entries, so the same string names must stay
 * identical across all of them.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SoftwareComponent: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class SoftwareComponentImpl extends PrimaryTypeImpl implements SoftwareComponent
{
    /**
     * Each attribute value field is followed by its own state field, and every getter, setter and
     * map method for an attribute handles the pair together. A new attribute therefore needs both
     * fields plus an entry in getAttrs, setAttrs, getUpdatedAttrs, getAttrsStates and resetStates.
     */
    protected String m_SoftwareVersion = "";
    protected int m_SoftwareVersionState = 0;
    /**
     * Major and Minor are the only int-valued attributes. They start at 0, enter the attribute
     * maps as strings through Converter.toString, and can also be set from text through toInt.
     */
    protected int m_Major = 0;
    protected int m_MajorState = 0;
    protected int m_Minor = 0;
    protected int m_MinorState = 0;
    /**
     * String attributes start as the empty string, so getAttrs reports "" rather than null for one
     * that has never been set. A setter given null stores null as it is.
     */
    protected String m_Vendor = "";
    protected int m_VendorState = 0;
    protected String m_SpecVersion = "";
    protected int m_SpecVersionState = 0;
    protected String m_SpecVendor = "";
    protected int m_SpecVendorState = 0;
    protected String m_VendorIdentifier = "";
    protected int m_VendorIdentifierState = 0;
    protected String m_ClassIdentifier = "";
    protected int m_ClassIdentifierState = 0;
    protected String m_ProductName = "";
    protected int m_ProductNameState = 0;
    protected String m_Platform = "";
    protected int m_PlatformState = 0;
    protected String m_ProductIdentifier = "";
    protected int m_ProductIdentifierState = 0;
    /**
     * Association lists start as null and stay so until a getter, setter or setMdObjectAssociation
     * stores the list returned by loadAssociation or associationSet. getPopulatedAssocs relies on
     * that null to leave unloaded lists out.
     */
    protected AssociationList m_CustomizedProperties = null;
    protected AssociationList m_CustomizedTransformations = null;
    protected AssociationList m_CustomizedTypes = null;
    protected AssociationList m_DependentComponents = null;
    protected AssociationList m_EditedProperties = null;
    protected AssociationList m_EditedTypes = null;
    protected AssociationList m_ImplementedObjects = null;
    protected AssociationList m_SoftwareGroups = null;
    protected AssociationList m_SoftwareTrees = null;
    protected AssociationList m_ValidatedProperties = null;
    protected AssociationList m_ValidatedTypes = null;
    protected AssociationList m_DependsOnComponents = null;
    protected AssociationList m_DeployedComponents = null;
    protected AssociationList m_PropertyGroups = null;

    /**
     * Sets nothing itself. The field initialisers above run after super() returns, giving each
     * string attribute an empty value, each int attribute and state field 0, and each association
     * null.
     */
    public SoftwareComponentImpl() throws RemoteException
    {
        super();
    }

    /**
     * Adds no required objects of its own and only runs the superclass step, so all
     * required-object setup comes from the PrimaryTypeImpl chain.
     */
    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    /**
     * Like initializeRequiredObjects, this only forwards to the superclass.
     */
    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    /**
     * Passes the attribute's current state, not its value, to populateAttributes and only then
     * reads the field. Every scalar getter in this class follows the same order, so
     * populateAttributes only ever sees a state.
     */
    public String getSoftwareVersion() throws RemoteException
    {
        populateAttributes(m_SoftwareVersionState);
        return m_SoftwareVersion;
    }

    /**
     * Reads the state field directly without calling populateAttributes, so it can report a state
     * before the value getter has ever run.
     */
    public int getSoftwareVersionState() throws RemoteException
    {
        return m_SoftwareVersionState;
    }

    /**
     * Every string attribute here reports the same inherited MAX_LENGTH. No setter in this class
     * reads it, so a caller that wants the bound must check a value before calling the setter.
     */
    public int getSoftwareVersionMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * An int attribute with no MaxLength method. It keeps the same populate-then-return order as
     * the string getters.
     */
    public int getMajor() throws RemoteException
    {
        populateAttributes(m_MajorState);
        return m_Major;
    }

    public int getMajorState() throws RemoteException
    {
        return m_MajorState;
    }

    public int getMinor() throws RemoteException
    {
        populateAttributes(m_MinorState);
        return m_Minor;
    }

    public int getMinorState() throws RemoteException
    {
        return m_MinorState;
    }

    public String getVendor() throws RemoteException
    {
        populateAttributes(m_VendorState);
        return m_Vendor;
    }

    public int getVendorState() throws RemoteException
    {
        return m_VendorState;
    }

    public int getVendorMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getSpecVersion() throws RemoteException
    {
        populateAttributes(m_SpecVersionState);
        return m_SpecVersion;
    }

    public int getSpecVersionState() throws RemoteException
    {
        return m_SpecVersionState;
    }

    public int getSpecVersionMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getSpecVendor() throws RemoteException
    {
        populateAttributes(m_SpecVendorState);
        return m_SpecVendor;
    }

    public int getSpecVendorState() throws RemoteException
    {
        return m_SpecVendorState;
    }

    public int getSpecVendorMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getVendorIdentifier() throws RemoteException
    {
        populateAttributes(m_VendorIdentifierState);
        return m_VendorIdentifier;
    }

    public int getVendorIdentifierState() throws RemoteException
    {
        return m_VendorIdentifierState;
    }

    public int getVendorIdentifierMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getClassIdentifier() throws RemoteException
    {
        populateAttributes(m_ClassIdentifierState);
        return m_ClassIdentifier;
    }

    public int getClassIdentifierState() throws RemoteException
    {
        return m_ClassIdentifierState;
    }

    public int getClassIdentifierMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getProductName() throws RemoteException
    {
        populateAttributes(m_ProductNameState);
        return m_ProductName;
    }

    public int getProductNameState() throws RemoteException
    {
        return m_ProductNameState;
    }

    public int getProductNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getPlatform() throws RemoteException
    {
        populateAttributes(m_PlatformState);
        return m_Platform;
    }

    public int getPlatformState() throws RemoteException
    {
        return m_PlatformState;
    }

    public int getPlatformMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getProductIdentifier() throws RemoteException
    {
        populateAttributes(m_ProductIdentifierState);
        return m_ProductIdentifier;
    }

    public int getProductIdentifierState() throws RemoteException
    {
        return m_ProductIdentifierState;
    }

    public int getProductIdentifierMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * The no-argument form always passes false as force. The list loadAssociation returns is
     * stored back into the field, so the first call passes null and each later call passes
     * whatever the previous call stored. The name string must match the key used in getAssocs and
     * in both dispatch methods.
     */
    public AssociationList getCustomizedProperties() throws RemoteException, MdException
    {
        // Assigning the result back is what keeps the list. Without the assignment the field would
        // keep its old reference, and getAssocs and getPopulatedAssocs would never see a newly
        // loaded list.
        m_CustomizedProperties = loadAssociation(m_CustomizedProperties, "CustomizedProperties", false);
        return m_CustomizedProperties;
    }

    public AssociationList getCustomizedTransformations() throws RemoteException, MdException
    {
        m_CustomizedTransformations = loadAssociation(m_CustomizedTransformations, "CustomizedTransformations", false);
        return m_CustomizedTransformations;
    }

    public AssociationList getCustomizedTypes() throws RemoteException, MdException
    {
        m_CustomizedTypes = loadAssociation(m_CustomizedTypes, "CustomizedTypes", false);
        return m_CustomizedTypes;
    }

    public AssociationList getDependentComponents() throws RemoteException, MdException
    {
        m_DependentComponents = loadAssociation(m_DependentComponents, "DependentComponents", false);
        return m_DependentComponents;
    }

    public AssociationList getEditedProperties() throws RemoteException, MdException
    {
        m_EditedProperties = loadAssociation(m_EditedProperties, "EditedProperties", false);
        return m_EditedProperties;
    }

    public AssociationList getEditedTypes() throws RemoteException, MdException
    {
        m_EditedTypes = loadAssociation(m_EditedTypes, "EditedTypes", false);
        return m_EditedTypes;
    }

    public AssociationList getImplementedObjects() throws RemoteException, MdException
    {
        m_ImplementedObjects = loadAssociation(m_ImplementedObjects, "ImplementedObjects", false);
        return m_ImplementedObjects;
    }

    public AssociationList getSoftwareGroups() throws RemoteException, MdException
    {
        m_SoftwareGroups = loadAssociation(m_SoftwareGroups, "SoftwareGroups", false);
        return m_SoftwareGroups;
    }

    public AssociationList getSoftwareTrees() throws RemoteException, MdException
    {
        m_SoftwareTrees = loadAssociation(m_SoftwareTrees, "SoftwareTrees", false);
        return m_SoftwareTrees;
    }

    public AssociationList getValidatedProperties() throws RemoteException, MdException
    {
        m_ValidatedProperties = loadAssociation(m_ValidatedProperties, "ValidatedProperties", false);
        return m_ValidatedProperties;
    }

    public AssociationList getValidatedTypes() throws RemoteException, MdException
    {
        m_ValidatedTypes = loadAssociation(m_ValidatedTypes, "ValidatedTypes", false);
        return m_ValidatedTypes;
    }

    public AssociationList getDependsOnComponents() throws RemoteException, MdException
    {
        m_DependsOnComponents = loadAssociation(m_DependsOnComponents, "DependsOnComponents", false);
        return m_DependsOnComponents;
    }

    public AssociationList getDeployedComponents() throws RemoteException, MdException
    {
        m_DeployedComponents = loadAssociation(m_DeployedComponents, "DeployedComponents", false);
        return m_DeployedComponents;
    }

    public AssociationList getPropertyGroups() throws RemoteException, MdException
    {
        m_PropertyGroups = loadAssociation(m_PropertyGroups, "PropertyGroups", false);
        return m_PropertyGroups;
    }

    /**
     * Same as the no-argument getter, but the caller chooses the force flag passed to
     * loadAssociation. getMdObjectAssociation calls these forms with false.
     */
    public AssociationList getCustomizedProperties(boolean force) throws RemoteException, MdException
    {
        m_CustomizedProperties = loadAssociation(m_CustomizedProperties, "CustomizedProperties", force);
        return m_CustomizedProperties;
    }

    public AssociationList getCustomizedTransformations(boolean force) throws RemoteException, MdException
    {
        m_CustomizedTransformations = loadAssociation(m_CustomizedTransformations, "CustomizedTransformations", force);
        return m_CustomizedTransformations;
    }

    public AssociationList getCustomizedTypes(boolean force) throws RemoteException, MdException
    {
        m_CustomizedTypes = loadAssociation(m_CustomizedTypes, "CustomizedTypes", force);
        return m_CustomizedTypes;
    }

    public AssociationList getDependentComponents(boolean force) throws RemoteException, MdException
    {
        m_DependentComponents = loadAssociation(m_DependentComponents, "DependentComponents", force);
        return m_DependentComponents;
    }

    public AssociationList getEditedProperties(boolean force) throws RemoteException, MdException
    {
        m_EditedProperties = loadAssociation(m_EditedProperties, "EditedProperties", force);
        return m_EditedProperties;
    }

    public AssociationList getEditedTypes(boolean force) throws RemoteException, MdException
    {
        m_EditedTypes = loadAssociation(m_EditedTypes, "EditedTypes", force);
        return m_EditedTypes;
    }

    public AssociationList getImplementedObjects(boolean force) throws RemoteException, MdException
    {
        m_ImplementedObjects = loadAssociation(m_ImplementedObjects, "ImplementedObjects", force);
        return m_ImplementedObjects;
    }

    public AssociationList getSoftwareGroups(boolean force) throws RemoteException, MdException
    {
        m_SoftwareGroups = loadAssociation(m_SoftwareGroups, "SoftwareGroups", force);
        return m_SoftwareGroups;
    }

    public AssociationList getSoftwareTrees(boolean force) throws RemoteException, MdException
    {
        m_SoftwareTrees = loadAssociation(m_SoftwareTrees, "SoftwareTrees", force);
        return m_SoftwareTrees;
    }

    public AssociationList getValidatedProperties(boolean force) throws RemoteException, MdException
    {
        m_ValidatedProperties = loadAssociation(m_ValidatedProperties, "ValidatedProperties", force);
        return m_ValidatedProperties;
    }

    public AssociationList getValidatedTypes(boolean force) throws RemoteException, MdException
    {
        m_ValidatedTypes = loadAssociation(m_ValidatedTypes, "ValidatedTypes", force);
        return m_ValidatedTypes;
    }

    public AssociationList getDependsOnComponents(boolean force) throws RemoteException, MdException
    {
        m_DependsOnComponents = loadAssociation(m_DependsOnComponents, "DependsOnComponents", force);
        return m_DependsOnComponents;
    }

    public AssociationList getDeployedComponents(boolean force) throws RemoteException, MdException
    {
        m_DeployedComponents = loadAssociation(m_DeployedComponents, "DeployedComponents", force);
        return m_DeployedComponents;
    }

    public AssociationList getPropertyGroups(boolean force) throws RemoteException, MdException
    {
        m_PropertyGroups = loadAssociation(m_PropertyGroups, "PropertyGroups", force);
        return m_PropertyGroups;
    }

    /**
     * The one-argument setter always marks the attribute STATE_MODIFIED, the only state
     * getUpdatedAttrs looks for. A value set this way keeps that state until resetStates or a
     * state setter replaces it.
     */
    public void setSoftwareVersion(String value) throws RemoteException
    {
        m_SoftwareVersion = value;
        // The field's own state is updated before attributeStateSet receives the same state, so
        // both carry STATE_MODIFIED by the time this returns.
        m_SoftwareVersionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * Takes the state from the caller instead of forcing STATE_MODIFIED, and setAttrs uses this
     * form. For example, setSoftwareVersion("x", s) with any s other than STATE_MODIFIED stores
     * "x" but leaves it out of getUpdatedAttrs.
     */
    public void setSoftwareVersion(String value, int state) throws RemoteException
    {
        m_SoftwareVersion = value;
        m_SoftwareVersionState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and leaves the value as it was. Setting STATE_MODIFIED here makes
     * getUpdatedAttrs send the existing value.
     */
    public void setSoftwareVersionState(int state) throws RemoteException
    {
        m_SoftwareVersionState = state;
        attributeStateSet(state);
    }

    /**
     * The int overloads store the value as given, while the String overloads below convert it
     * first.
     */
    public void setMajor(int value) throws RemoteException
    {
        m_Major = value;
        m_MajorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMajor(int value, int state) throws RemoteException
    {
        m_Major = value;
        m_MajorState = state;
        attributeStateSet(state);
    }

    /**
     * Converts the text with the inherited toInt before storing it, then marks the attribute
     * modified like the int form.
     */
    public void setMajor(String value) throws RemoteException
    {
        m_Major = toInt(value);
        m_MajorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * The form setAttrs calls for Major, with both the text value and the state coming from the
     * incoming attribute.
     */
    public void setMajor(String value, int state) throws RemoteException
    {
        m_Major = toInt(value);
        m_MajorState = state;
        attributeStateSet(state);
    }

    /**
     * Like setSoftwareVersionState, this changes only the state.
     */
    public void setMajorState(int state) throws RemoteException
    {
        m_MajorState = state;
        attributeStateSet(state);
    }

    public void setMinor(int value) throws RemoteException
    {
        m_Minor = value;
        m_MinorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMinor(int value, int state) throws RemoteException
    {
        m_Minor = value;
        m_MinorState = state;
        attributeStateSet(state);
    }

    /**
     * Mirrors setMajor(String), converting through toInt before storing into Minor.
     */
    public void setMinor(String value) throws RemoteException
    {
        m_Minor = toInt(value);
        m_MinorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMinor(String value, int state) throws RemoteException
    {
        m_Minor = toInt(value);
        m_MinorState = state;
        attributeStateSet(state);
    }

    public void setMinorState(int state) throws RemoteException
    {
        m_MinorState = state;
        attributeStateSet(state);
    }

    public void setVendor(String value) throws RemoteException
    {
        m_Vendor = value;
        m_VendorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setVendor(String value, int state) throws RemoteException
    {
        m_Vendor = value;
        m_VendorState = state;
        attributeStateSet(state);
    }

    public void setVendorState(int state) throws RemoteException
    {
        m_VendorState = state;
        attributeStateSet(state);
    }

    public void setSpecVersion(String value) throws RemoteException
    {
        m_SpecVersion = value;
        m_SpecVersionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSpecVersion(String value, int state) throws RemoteException
    {
        m_SpecVersion = value;
        m_SpecVersionState = state;
        attributeStateSet(state);
    }

    public void setSpecVersionState(int state) throws RemoteException
    {
        m_SpecVersionState = state;
        attributeStateSet(state);
    }

    public void setSpecVendor(String value) throws RemoteException
    {
        m_SpecVendor = value;
        m_SpecVendorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSpecVendor(String value, int state) throws RemoteException
    {
        m_SpecVendor = value;
        m_SpecVendorState = state;
        attributeStateSet(state);
    }

    public void setSpecVendorState(int state) throws RemoteException
    {
        m_SpecVendorState = state;
        attributeStateSet(state);
    }

    public void setVendorIdentifier(String value) throws RemoteException
    {
        m_VendorIdentifier = value;
        m_VendorIdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setVendorIdentifier(String value, int state) throws RemoteException
    {
        m_VendorIdentifier = value;
        m_VendorIdentifierState = state;
        attributeStateSet(state);
    }

    public void setVendorIdentifierState(int state) throws RemoteException
    {
        m_VendorIdentifierState = state;
        attributeStateSet(state);
    }

    public void setClassIdentifier(String value) throws RemoteException
    {
        m_ClassIdentifier = value;
        m_ClassIdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setClassIdentifier(String value, int state) throws RemoteException
    {
        m_ClassIdentifier = value;
        m_ClassIdentifierState = state;
        attributeStateSet(state);
    }

    public void setClassIdentifierState(int state) throws RemoteException
    {
        m_ClassIdentifierState = state;
        attributeStateSet(state);
    }

    public void setProductName(String value) throws RemoteException
    {
        m_ProductName = value;
        m_ProductNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProductName(String value, int state) throws RemoteException
    {
        m_ProductName = value;
        m_ProductNameState = state;
        attributeStateSet(state);
    }

    public void setProductNameState(int state) throws RemoteException
    {
        m_ProductNameState = state;
        attributeStateSet(state);
    }

    public void setPlatform(String value) throws RemoteException
    {
        m_Platform = value;
        m_PlatformState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPlatform(String value, int state) throws RemoteException
    {
        m_Platform = value;
        m_PlatformState = state;
        attributeStateSet(state);
    }

    public void setPlatformState(int state) throws RemoteException
    {
        m_PlatformState = state;
        attributeStateSet(state);
    }

    public void setProductIdentifier(String value) throws RemoteException
    {
        m_ProductIdentifier = value;
        m_ProductIdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProductIdentifier(String value, int state) throws RemoteException
    {
        m_ProductIdentifier = value;
        m_ProductIdentifierState = state;
        attributeStateSet(state);
    }

    public void setProductIdentifierState(int state) throws RemoteException
    {
        m_ProductIdentifierState = state;
        attributeStateSet(state);
    }

    /**
     * Passes LIST_REPLACED as the state and stores whatever associationSet returns. The field
     * therefore holds that returned list, which need not be the argument itself.
     */
    public void setCustomizedProperties(AssociationList value) throws RemoteException
    {
        m_CustomizedProperties = associationSet(value, "CustomizedProperties", LIST_REPLACED);
    }

    /**
     * Lets the caller choose the state passed to associationSet. The one-argument form is this
     * call with LIST_REPLACED.
     */
    public void setCustomizedProperties(AssociationList value, int state) throws RemoteException
    {
        m_CustomizedProperties = associationSet(value, "CustomizedProperties", state);
    }

    public void setCustomizedTransformations(AssociationList value) throws RemoteException
    {
        m_CustomizedTransformations = associationSet(value, "CustomizedTransformations", LIST_REPLACED);
    }

    public void setCustomizedTransformations(AssociationList value, int state) throws RemoteException
    {
        m_CustomizedTransformations = associationSet(value, "CustomizedTransformations", state);
    }

    public void setCustomizedTypes(AssociationList value) throws RemoteException
    {
        m_CustomizedTypes = associationSet(value, "CustomizedTypes", LIST_REPLACED);
    }

    public void setCustomizedTypes(AssociationList value, int state) throws RemoteException
    {
        m_CustomizedTypes = associationSet(value, "CustomizedTypes", state);
    }

    public void setDependentComponents(AssociationList value) throws RemoteException
    {
        m_DependentComponents = associationSet(value, "DependentComponents", LIST_REPLACED);
    }

    public void setDependentComponents(AssociationList value, int state) throws RemoteException
    {
        m_DependentComponents = associationSet(value, "DependentComponents", state);
    }

    public void setEditedProperties(AssociationList value) throws RemoteException
    {
        m_EditedProperties = associationSet(value, "EditedProperties", LIST_REPLACED);
    }

    public void setEditedProperties(AssociationList value, int state) throws RemoteException
    {
        m_EditedProperties = associationSet(value, "EditedProperties", state);
    }

    public void setEditedTypes(AssociationList value) throws RemoteException
    {
        m_EditedTypes = associationSet(value, "EditedTypes", LIST_REPLACED);
    }

    public void setEditedTypes(AssociationList value, int state) throws RemoteException
    {
        m_EditedTypes = associationSet(value, "EditedTypes", state);
    }

    public void setImplementedObjects(AssociationList value) throws RemoteException
    {
        m_ImplementedObjects = associationSet(value, "ImplementedObjects", LIST_REPLACED);
    }

    public void setImplementedObjects(AssociationList value, int state) throws RemoteException
    {
        m_ImplementedObjects = associationSet(value, "ImplementedObjects", state);
    }

    public void setSoftwareGroups(AssociationList value) throws RemoteException
    {
        m_SoftwareGroups = associationSet(value, "SoftwareGroups", LIST_REPLACED);
    }

    public void setSoftwareGroups(AssociationList value, int state) throws RemoteException
    {
        m_SoftwareGroups = associationSet(value, "SoftwareGroups", state);
    }

    public void setSoftwareTrees(AssociationList value) throws RemoteException
    {
        m_SoftwareTrees = associationSet(value, "SoftwareTrees", LIST_REPLACED);
    }

    public void setSoftwareTrees(AssociationList value, int state) throws RemoteException
    {
        m_SoftwareTrees = associationSet(value, "SoftwareTrees", state);
    }

    public void setValidatedProperties(AssociationList value) throws RemoteException
    {
        m_ValidatedProperties = associationSet(value, "ValidatedProperties", LIST_REPLACED);
    }

    public void setValidatedProperties(AssociationList value, int state) throws RemoteException
    {
        m_ValidatedProperties = associationSet(value, "ValidatedProperties", state);
    }

    public void setValidatedTypes(AssociationList value) throws RemoteException
    {
        m_ValidatedTypes = associationSet(value, "ValidatedTypes", LIST_REPLACED);
    }

    public void setValidatedTypes(AssociationList value, int state) throws RemoteException
    {
        m_ValidatedTypes = associationSet(value, "ValidatedTypes", state);
    }

    public void setDependsOnComponents(AssociationList value) throws RemoteException
    {
        m_DependsOnComponents = associationSet(value, "DependsOnComponents", LIST_REPLACED);
    }

    public void setDependsOnComponents(AssociationList value, int state) throws RemoteException
    {
        m_DependsOnComponents = associationSet(value, "DependsOnComponents", state);
    }

    public void setDeployedComponents(AssociationList value) throws RemoteException
    {
        m_DeployedComponents = associationSet(value, "DeployedComponents", LIST_REPLACED);
    }

    public void setDeployedComponents(AssociationList value, int state) throws RemoteException
    {
        m_DeployedComponents = associationSet(value, "DeployedComponents", state);
    }

    public void setPropertyGroups(AssociationList value) throws RemoteException
    {
        m_PropertyGroups = associationSet(value, "PropertyGroups", LIST_REPLACED);
    }

    public void setPropertyGroups(AssociationList value, int state) throws RemoteException
    {
        m_PropertyGroups = associationSet(value, "PropertyGroups", state);
    }

    /**
     * Builds on the map the superclass returns and adds every attribute of this class, whether
     * modified or not. Major and Minor go through Converter.toString, so every value added here is
     * a string. populateAttributes is not called, so the map holds whatever the fields contain
     * right now.
     */
    public Map getAttrs() throws RemoteException
    {
        // The superclass map is extended and returned, so these entries sit next to the inherited
        // ones. A key here that equalled an inherited key would overwrite it.
        Map map = super.getAttrs();
        map.put("SoftwareVersion", m_SoftwareVersion);
        map.put("Major", Converter.toString(m_Major));
        map.put("Minor", Converter.toString(m_Minor));
        map.put("Vendor", m_Vendor);
        map.put("SpecVersion", m_SpecVersion);
        map.put("SpecVendor", m_SpecVendor);
        map.put("VendorIdentifier", m_VendorIdentifier);
        map.put("ClassIdentifier", m_ClassIdentifier);
        map.put("ProductName", m_ProductName);
        map.put("Platform", m_Platform);
        map.put("ProductIdentifier", m_ProductIdentifier);
        return map;
    }

    /**
     * Applies an incoming map whose values are MdObjectAttribute objects, keyed by the same names
     * getAttrs writes, after the superclass applies its own attributes. Every key is optional: an
     * absent key, or one mapped to null, leaves that attribute untouched. A value of any other
     * type makes the cast throw ClassCastException.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // The two-argument setter keeps the state carried by the attribute instead of forcing
        // STATE_MODIFIED. Whether the value later shows up in getUpdatedAttrs therefore depends on
        // that carried state.
        if ((attr = (MdObjectAttribute) attrMap.get("SoftwareVersion")) != null)
            setSoftwareVersion(attr.getAttributeValue(), attr.getAttributeState());
        // This resolves to setMajor(String, int), because getAttributeValue returns text here,
        // just as it does for the string attributes, so the value goes through toInt.
        if ((attr = (MdObjectAttribute) attrMap.get("Major")) != null)
            setMajor(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Minor")) != null)
            setMinor(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Vendor")) != null)
            setVendor(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("SpecVersion")) != null)
            setSpecVersion(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("SpecVendor")) != null)
            setSpecVendor(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("VendorIdentifier")) != null)
            setVendorIdentifier(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ClassIdentifier")) != null)
            setClassIdentifier(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ProductName")) != null)
            setProductName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Platform")) != null)
            setPlatform(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ProductIdentifier")) != null)
            setProductIdentifier(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Adds only attributes whose state equals STATE_MODIFIED, on top of the superclass's updated
     * entries. Example: after setVendor("A") and setMinor(2, s) with any s other than
     * STATE_MODIFIED, this class adds only "Vendor" mapped to "A", and Minor is skipped. Modified
     * attributes keep appearing until resetStates or a state setter changes their state.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_SoftwareVersionState == STATE_MODIFIED)
            map.put("SoftwareVersion", m_SoftwareVersion);
        if (m_MajorState == STATE_MODIFIED)
            map.put("Major", Converter.toString(m_Major));
        if (m_MinorState == STATE_MODIFIED)
            map.put("Minor", Converter.toString(m_Minor));
        if (m_VendorState == STATE_MODIFIED)
            map.put("Vendor", m_Vendor);
        if (m_SpecVersionState == STATE_MODIFIED)
            map.put("SpecVersion", m_SpecVersion);
        if (m_SpecVendorState == STATE_MODIFIED)
            map.put("SpecVendor", m_SpecVendor);
        if (m_VendorIdentifierState == STATE_MODIFIED)
            map.put("VendorIdentifier", m_VendorIdentifier);
        if (m_ClassIdentifierState == STATE_MODIFIED)
            map.put("ClassIdentifier", m_ClassIdentifier);
        if (m_ProductNameState == STATE_MODIFIED)
            map.put("ProductName", m_ProductName);
        if (m_PlatformState == STATE_MODIFIED)
            map.put("Platform", m_Platform);
        if (m_ProductIdentifierState == STATE_MODIFIED)
            map.put("ProductIdentifier", m_ProductIdentifier);
        return map;
    }

    /**
     * Reports every attribute's state, boxed through Converter.toInteger, under the same keys as
     * getAttrs. It neither checks nor changes any state.
     */
    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("SoftwareVersion", Converter.toInteger(m_SoftwareVersionState));
        map.put("Major", Converter.toInteger(m_MajorState));
        map.put("Minor", Converter.toInteger(m_MinorState));
        map.put("Vendor", Converter.toInteger(m_VendorState));
        map.put("SpecVersion", Converter.toInteger(m_SpecVersionState));
        map.put("SpecVendor", Converter.toInteger(m_SpecVendorState));
        map.put("VendorIdentifier", Converter.toInteger(m_VendorIdentifierState));
        map.put("ClassIdentifier", Converter.toInteger(m_ClassIdentifierState));
        map.put("ProductName", Converter.toInteger(m_ProductNameState));
        map.put("Platform", Converter.toInteger(m_PlatformState));
        map.put("ProductIdentifier", Converter.toInteger(m_ProductIdentifierState));
        return map;
    }

    /**
     * After the superclass resets its own states, this moves each attribute of this class that
     * holds any state other than STATE_NOT_SET to STATE_FROM_SERVER. Values stay as they are; only
     * the labels change, so a previously modified attribute now carries STATE_FROM_SERVER.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // The STATE_NOT_SET check leaves such attributes in that state, so they are not relabelled
        // STATE_FROM_SERVER.
        if (m_SoftwareVersionState != STATE_NOT_SET)
            m_SoftwareVersionState = STATE_FROM_SERVER;
        if (m_MajorState != STATE_NOT_SET)
            m_MajorState = STATE_FROM_SERVER;
        if (m_MinorState != STATE_NOT_SET)
            m_MinorState = STATE_FROM_SERVER;
        if (m_VendorState != STATE_NOT_SET)
            m_VendorState = STATE_FROM_SERVER;
        if (m_SpecVersionState != STATE_NOT_SET)
            m_SpecVersionState = STATE_FROM_SERVER;
        if (m_SpecVendorState != STATE_NOT_SET)
            m_SpecVendorState = STATE_FROM_SERVER;
        if (m_VendorIdentifierState != STATE_NOT_SET)
            m_VendorIdentifierState = STATE_FROM_SERVER;
        if (m_ClassIdentifierState != STATE_NOT_SET)
            m_ClassIdentifierState = STATE_FROM_SERVER;
        if (m_ProductNameState != STATE_NOT_SET)
            m_ProductNameState = STATE_FROM_SERVER;
        if (m_PlatformState != STATE_NOT_SET)
            m_PlatformState = STATE_FROM_SERVER;
        if (m_ProductIdentifierState != STATE_NOT_SET)
            m_ProductIdentifierState = STATE_FROM_SERVER;
    }

    /**
     * Adds all fourteen association fields under their association names, putting each field even
     * while it is still null. Unlike the getters it does not call loadAssociation, so nothing is
     * loaded here.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // These keys must match the names passed to loadAssociation and associationSet in the
        // getters and setters, since the same strings identify each association throughout this
        // class.
        map.put("CustomizedProperties", m_CustomizedProperties);
        map.put("CustomizedTransformations", m_CustomizedTransformations);
        map.put("CustomizedTypes", m_CustomizedTypes);
        map.put("DependentComponents", m_DependentComponents);
        map.put("EditedProperties", m_EditedProperties);
        map.put("EditedTypes", m_EditedTypes);
        map.put("ImplementedObjects", m_ImplementedObjects);
        map.put("SoftwareGroups", m_SoftwareGroups);
        map.put("SoftwareTrees", m_SoftwareTrees);
        map.put("ValidatedProperties", m_ValidatedProperties);
        map.put("ValidatedTypes", m_ValidatedTypes);
        map.put("DependsOnComponents", m_DependsOnComponents);
        map.put("DeployedComponents", m_DeployedComponents);
        map.put("PropertyGroups", m_PropertyGroups);
        return map;
    }

    /**
     * Adds only association fields that are not null, meaning lists already stored by a getter,
     * setter or setMdObjectAssociation. Unloaded associations are left out rather than loaded.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // This is a null check rather than a state check, so a list stored by any path counts as
        // populated, even an empty one.
        if (m_CustomizedProperties != null)
            map.put("CustomizedProperties", m_CustomizedProperties);
        if (m_CustomizedTransformations != null)
            map.put("CustomizedTransformations", m_CustomizedTransformations);
        if (m_CustomizedTypes != null)
            map.put("CustomizedTypes", m_CustomizedTypes);
        if (m_DependentComponents != null)
            map.put("DependentComponents", m_DependentComponents);
        if (m_EditedProperties != null)
            map.put("EditedProperties", m_EditedProperties);
        if (m_EditedTypes != null)
            map.put("EditedTypes", m_EditedTypes);
        if (m_ImplementedObjects != null)
            map.put("ImplementedObjects", m_ImplementedObjects);
        if (m_SoftwareGroups != null)
            map.put("SoftwareGroups", m_SoftwareGroups);
        if (m_SoftwareTrees != null)
            map.put("SoftwareTrees", m_SoftwareTrees);
        if (m_ValidatedProperties != null)
            map.put("ValidatedProperties", m_ValidatedProperties);
        if (m_ValidatedTypes != null)
            map.put("ValidatedTypes", m_ValidatedTypes);
        if (m_DependsOnComponents != null)
            map.put("DependsOnComponents", m_DependsOnComponents);
        if (m_DeployedComponents != null)
            map.put("DeployedComponents", m_DeployedComponents);
        if (m_PropertyGroups != null)
            map.put("PropertyGroups", m_PropertyGroups);
        return map;
    }

    /**
     * Within this class it adds the same fourteen entries as getAssocs, nulls included. The two
     * results differ only in what their superclass versions return.
     */
    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("CustomizedProperties", m_CustomizedProperties);
        map.put("CustomizedTransformations", m_CustomizedTransformations);
        map.put("CustomizedTypes", m_CustomizedTypes);
        map.put("DependentComponents", m_DependentComponents);
        map.put("EditedProperties", m_EditedProperties);
        map.put("EditedTypes", m_EditedTypes);
        map.put("ImplementedObjects", m_ImplementedObjects);
        map.put("SoftwareGroups", m_SoftwareGroups);
        map.put("SoftwareTrees", m_SoftwareTrees);
        map.put("ValidatedProperties", m_ValidatedProperties);
        map.put("ValidatedTypes", m_ValidatedTypes);
        map.put("DependsOnComponents", m_DependsOnComponents);
        map.put("DeployedComponents", m_DeployedComponents);
        map.put("PropertyGroups", m_PropertyGroups);
        return map;
    }

    /**
     * Stores a list received from elsewhere into the field whose name matches the list's own
     * association name, passing -1 to associationSet instead of LIST_REPLACED. Names not handled
     * here go to the superclass, so each class in the chain handles only its own associations. A
     * null list, or a list whose name is null, throws NullPointerException at the name lookup or
     * the first equals call.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // The chain is if-else, so at most one field is set per call, and the order of the tests
        // does not change the outcome because the names are distinct.
        if (assocName.equals("CustomizedProperties"))
            m_CustomizedProperties = associationSet(inList, "CustomizedProperties", -1);
        else if (assocName.equals("CustomizedTransformations"))
            m_CustomizedTransformations = associationSet(inList, "CustomizedTransformations", -1);
        else if (assocName.equals("CustomizedTypes"))
            m_CustomizedTypes = associationSet(inList, "CustomizedTypes", -1);
        else if (assocName.equals("DependentComponents"))
            m_DependentComponents = associationSet(inList, "DependentComponents", -1);
        else if (assocName.equals("EditedProperties"))
            m_EditedProperties = associationSet(inList, "EditedProperties", -1);
        else if (assocName.equals("EditedTypes"))
            m_EditedTypes = associationSet(inList, "EditedTypes", -1);
        else if (assocName.equals("ImplementedObjects"))
            m_ImplementedObjects = associationSet(inList, "ImplementedObjects", -1);
        else if (assocName.equals("SoftwareGroups"))
            m_SoftwareGroups = associationSet(inList, "SoftwareGroups", -1);
        else if (assocName.equals("SoftwareTrees"))
            m_SoftwareTrees = associationSet(inList, "SoftwareTrees", -1);
        else if (assocName.equals("ValidatedProperties"))
            m_ValidatedProperties = associationSet(inList, "ValidatedProperties", -1);
        else if (assocName.equals("ValidatedTypes"))
            m_ValidatedTypes = associationSet(inList, "ValidatedTypes", -1);
        else if (assocName.equals("DependsOnComponents"))
            m_DependsOnComponents = associationSet(inList, "DependsOnComponents", -1);
        else if (assocName.equals("DeployedComponents"))
            m_DeployedComponents = associationSet(inList, "DeployedComponents", -1);
        else if (assocName.equals("PropertyGroups"))
            m_PropertyGroups = associationSet(inList, "PropertyGroups", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Maps an association name to its getter with force false, so the cached list is handed to
     * loadAssociation just as the no-argument getters do. A null name throws NullPointerException
     * at the first equals call.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each branch returns at once, so plain ifs give the same single dispatch as the else
        // chain in setMdObjectAssociation.
        if (assocName.equals("CustomizedProperties"))
            return getCustomizedProperties(false);
        if (assocName.equals("CustomizedTransformations"))
            return getCustomizedTransformations(false);
        if (assocName.equals("CustomizedTypes"))
            return getCustomizedTypes(false);
        if (assocName.equals("DependentComponents"))
            return getDependentComponents(false);
        if (assocName.equals("EditedProperties"))
            return getEditedProperties(false);
        if (assocName.equals("EditedTypes"))
            return getEditedTypes(false);
        if (assocName.equals("ImplementedObjects"))
            return getImplementedObjects(false);
        if (assocName.equals("SoftwareGroups"))
            return getSoftwareGroups(false);
        if (assocName.equals("SoftwareTrees"))
            return getSoftwareTrees(false);
        if (assocName.equals("ValidatedProperties"))
            return getValidatedProperties(false);
        if (assocName.equals("ValidatedTypes"))
            return getValidatedTypes(false);
        if (assocName.equals("DependsOnComponents"))
            return getDependsOnComponents(false);
        if (assocName.equals("DeployedComponents"))
            return getDeployedComponents(false);
        if (assocName.equals("PropertyGroups"))
            return getPropertyGroups(false);
        // Reached only when none of the fourteen names matched, which includes every name an
        // inherited class owns.
        return super.getMdObjectAssociation(assocName);
    }
}
