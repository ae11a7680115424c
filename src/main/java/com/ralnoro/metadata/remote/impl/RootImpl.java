/*
 * Keeps a Root object's client-side data on top of CMetadataImpl: three scalar attributes
 * (ChangeState and LockedBy as strings, UsageVersion as a double) and twenty-seven association
 * lists. Each scalar read calls populateAttributes with that attribute's state, and each write
 * records a state through attributeStateSet. getUpdatedAttrs includes a scalar only while its
 * state is STATE_MODIFIED, and resetStates moves any set state to STATE_FROM_SERVER. Each list has
 * a getter pair that stores what loadAssociation returns and a setter pair that stores what
 * associationSet returns. PrimaryPropertyGroup, TSObjectNamespace and UsingPrototype also have
 * single-object accessors over the first entry. One string key per list ties the getters, setters,
 * association maps and by-name dispatchers together.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Root: its own attributes and associations, the rest
 * from CMetadataImpl.
 */
public class RootImpl extends CMetadataImpl implements Root
{
    /**
     * Empty string until set or populated; getAttrs puts it in the map without calling
     * populateAttributes.
     */
    protected String m_ChangeState = "";
    /**
     * State code for m_ChangeState, given to populateAttributes on each getChangeState call and
     * read by getUpdatedAttrs and resetStates.
     */
    protected int m_ChangeStateState = 0;
    /**
     * Second string attribute, handled like ChangeState with its own state in m_LockedByState.
     */
    protected String m_LockedBy = "";
    protected int m_LockedByState = 0;
    /**
     * Numeric attribute kept as a double; getAttrs and getUpdatedAttrs send it through
     * Double.toString, so the default 0 goes out as "0.0".
     */
    protected double m_UsageVersion = 0;
    /**
     * State code for m_UsageVersion, written by each of the five methods that set UsageVersion or
     * its state.
     */
    protected int m_UsageVersionState = 0;
    /**
     * Every association list below starts null and stays null until a getter, a setter or
     * setMdObjectAssociation assigns it; getPopulatedAssocs uses that null to leave a list out.
     */
    protected AssociationList m_AccessControls = null;
    protected AssociationList m_Changes = null;
    protected AssociationList m_CustomAssociations = null;
    protected AssociationList m_Documents = null;
    protected AssociationList m_Extensions = null;
    protected AssociationList m_ExternalIdentities = null;
    protected AssociationList m_Groups = null;
    protected AssociationList m_Implementors = null;
    protected AssociationList m_Keywords = null;
    protected AssociationList m_LocalizedAttributes = null;
    protected AssociationList m_Notes = null;
    /**
     * Keyed "PrimaryPropertyGroup" in singular form everywhere, although the field name is plural.
     */
    protected AssociationList m_PrimaryPropertyGroups = null;
    protected AssociationList m_Prompts = null;
    protected AssociationList m_Properties = null;
    protected AssociationList m_PropertySets = null;
    protected AssociationList m_ReferencedObjects = null;
    protected AssociationList m_ResponsibleParties = null;
    protected AssociationList m_SourceTransformations = null;
    protected AssociationList m_SpecSourceTransformations = null;
    protected AssociationList m_SpecTargetTransformations = null;
    /**
     * Keyed "TSObjectNamespace", singular, in every getter, setter and map.
     */
    protected AssociationList m_TSObjectNamespaces = null;
    protected AssociationList m_TargetTransformations = null;
    protected AssociationList m_Timestamps = null;
    protected AssociationList m_Trees = null;
    protected AssociationList m_UsedByPrototypes = null;
    protected AssociationList m_Variables = null;
    /**
     * Keyed "UsingPrototype"; getUsingPrototype casts the first entry of this list to Root.
     */
    protected AssociationList m_UsingPrototypes = null;

    public RootImpl() throws RemoteException
    {
        super();
    }

    public AssociationList getAccessControls() throws RemoteException, MdException
    {
        // Passes the current list, the key and force=false to loadAssociation and stores the
        // result, so the next call hands that list back in.
        m_AccessControls = loadAssociation(m_AccessControls, "AccessControls", false);
        return m_AccessControls;
    }

    public AssociationList getAccessControls(boolean force) throws RemoteException, MdException
    {
        // Same as the no-argument form, but passes the caller's force flag through unchanged.
        m_AccessControls = loadAssociation(m_AccessControls, "AccessControls", force);
        return m_AccessControls;
    }

    public String getChangeState() throws RemoteException
    {
        // populateAttributes receives this attribute's own state before the field is returned.
        populateAttributes(m_ChangeStateState);
        return m_ChangeState;
    }

    public int getChangeStateMaxLength() throws RemoteException
    {
        // Every string attribute here reports the same MAX_LENGTH; no setter in this class checks
        // a value against it.
        return MAX_LENGTH;
    }

    public int getChangeStateState() throws RemoteException
    {
        // Returns the stored state without calling populateAttributes.
        return m_ChangeStateState;
    }

    public AssociationList getChanges() throws RemoteException, MdException
    {
        // The list is written back to m_Changes, so what loadAssociation returns becomes the field
        // value seen by getAssocs and by later calls.
        m_Changes = loadAssociation(m_Changes, "Changes", false);
        return m_Changes;
    }

    public AssociationList getChanges(boolean force) throws RemoteException, MdException
    {
        // force is handed straight to loadAssociation.
        m_Changes = loadAssociation(m_Changes, "Changes", force);
        return m_Changes;
    }

    public AssociationList getCustomAssociations() throws RemoteException, MdException
    {
        // The key "CustomAssociations" matches the field name; the result replaces
        // m_CustomAssociations.
        m_CustomAssociations = loadAssociation(m_CustomAssociations, "CustomAssociations", false);
        return m_CustomAssociations;
    }

    public AssociationList getCustomAssociations(boolean force) throws RemoteException, MdException
    {
        m_CustomAssociations = loadAssociation(m_CustomAssociations, "CustomAssociations", force);
        return m_CustomAssociations;
    }

    public AssociationList getDocuments() throws RemoteException, MdException
    {
        // Stores the returned list in m_Documents before returning it.
        m_Documents = loadAssociation(m_Documents, "Documents", false);
        return m_Documents;
    }

    public AssociationList getDocuments(boolean force) throws RemoteException, MdException
    {
        m_Documents = loadAssociation(m_Documents, "Documents", force);
        return m_Documents;
    }

    public AssociationList getExtensions() throws RemoteException, MdException
    {
        // Same load pattern, keyed "Extensions".
        m_Extensions = loadAssociation(m_Extensions, "Extensions", false);
        return m_Extensions;
    }

    public AssociationList getExtensions(boolean force) throws RemoteException, MdException
    {
        m_Extensions = loadAssociation(m_Extensions, "Extensions", force);
        return m_Extensions;
    }

    public AssociationList getExternalIdentities() throws RemoteException, MdException
    {
        // Loads through the key "ExternalIdentities" and keeps the result in the field.
        m_ExternalIdentities = loadAssociation(m_ExternalIdentities, "ExternalIdentities", false);
        return m_ExternalIdentities;
    }

    public AssociationList getExternalIdentities(boolean force) throws RemoteException, MdException
    {
        m_ExternalIdentities = loadAssociation(m_ExternalIdentities, "ExternalIdentities", force);
        return m_ExternalIdentities;
    }

    public AssociationList getGroups() throws RemoteException, MdException
    {
        // Keyed "Groups"; the result replaces the field even when the field was null before.
        m_Groups = loadAssociation(m_Groups, "Groups", false);
        return m_Groups;
    }

    public AssociationList getGroups(boolean force) throws RemoteException, MdException
    {
        m_Groups = loadAssociation(m_Groups, "Groups", force);
        return m_Groups;
    }

    public AssociationList getImplementors() throws RemoteException, MdException
    {
        // Keyed "Implementors", with force=false as in every no-argument getter.
        m_Implementors = loadAssociation(m_Implementors, "Implementors", false);
        return m_Implementors;
    }

    public AssociationList getImplementors(boolean force) throws RemoteException, MdException
    {
        m_Implementors = loadAssociation(m_Implementors, "Implementors", force);
        return m_Implementors;
    }

    public AssociationList getKeywords() throws RemoteException, MdException
    {
        // Keyed "Keywords"; the two overloads differ only in the force flag.
        m_Keywords = loadAssociation(m_Keywords, "Keywords", false);
        return m_Keywords;
    }

    public AssociationList getKeywords(boolean force) throws RemoteException, MdException
    {
        m_Keywords = loadAssociation(m_Keywords, "Keywords", force);
        return m_Keywords;
    }

    public AssociationList getLocalizedAttributes() throws RemoteException, MdException
    {
        // Keyed "LocalizedAttributes"; the returned list becomes the field value.
        m_LocalizedAttributes = loadAssociation(m_LocalizedAttributes, "LocalizedAttributes", false);
        return m_LocalizedAttributes;
    }

    public AssociationList getLocalizedAttributes(boolean force) throws RemoteException, MdException
    {
        m_LocalizedAttributes = loadAssociation(m_LocalizedAttributes, "LocalizedAttributes", force);
        return m_LocalizedAttributes;
    }

    public String getLockedBy() throws RemoteException
    {
        // Calls populateAttributes with the LockedBy state before the read, as the other scalar
        // getters do.
        populateAttributes(m_LockedByState);
        return m_LockedBy;
    }

    public int getLockedByMaxLength() throws RemoteException
    {
        // Same MAX_LENGTH as ChangeState.
        return MAX_LENGTH;
    }

    public int getLockedByState() throws RemoteException
    {
        // Plain read of the state, with no populate step.
        return m_LockedByState;
    }

    public AssociationList getNotes() throws RemoteException, MdException
    {
        // Keyed "Notes"; the stored result is what getAssocs and getPopulatedAssocs later put in
        // their maps.
        m_Notes = loadAssociation(m_Notes, "Notes", false);
        return m_Notes;
    }

    public AssociationList getNotes(boolean force) throws RemoteException, MdException
    {
        m_Notes = loadAssociation(m_Notes, "Notes", force);
        return m_Notes;
    }

    public PropertyGroup getPrimaryPropertyGroup() throws RemoteException, MdException
    {
        // Loads the PrimaryPropertyGroup list with force=false, takes its first entry through
        // firstOf and casts it to PropertyGroup.
        return (PropertyGroup) firstOf(getPrimaryPropertyGroups(false));
    }

    public AssociationList getPrimaryPropertyGroups() throws RemoteException, MdException
    {
        // The key is the singular "PrimaryPropertyGroup", shared with setPrimaryPropertyGroup and
        // both dispatchers.
        m_PrimaryPropertyGroups = loadAssociation(m_PrimaryPropertyGroups, "PrimaryPropertyGroup", false);
        return m_PrimaryPropertyGroups;
    }

    public AssociationList getPrimaryPropertyGroups(boolean force) throws RemoteException, MdException
    {
        // Same key, with the caller's force flag.
        m_PrimaryPropertyGroups = loadAssociation(m_PrimaryPropertyGroups, "PrimaryPropertyGroup", force);
        return m_PrimaryPropertyGroups;
    }

    public AssociationList getPrompts() throws RemoteException, MdException
    {
        // Keyed "Prompts"; the result is kept in m_Prompts.
        m_Prompts = loadAssociation(m_Prompts, "Prompts", false);
        return m_Prompts;
    }

    public AssociationList getPrompts(boolean force) throws RemoteException, MdException
    {
        m_Prompts = loadAssociation(m_Prompts, "Prompts", force);
        return m_Prompts;
    }

    public AssociationList getProperties() throws RemoteException, MdException
    {
        // Keyed "Properties"; the result is kept in m_Properties.
        m_Properties = loadAssociation(m_Properties, "Properties", false);
        return m_Properties;
    }

    public AssociationList getProperties(boolean force) throws RemoteException, MdException
    {
        m_Properties = loadAssociation(m_Properties, "Properties", force);
        return m_Properties;
    }

    public AssociationList getPropertySets() throws RemoteException, MdException
    {
        // Keyed "PropertySets"; the list is stored before it is returned.
        m_PropertySets = loadAssociation(m_PropertySets, "PropertySets", false);
        return m_PropertySets;
    }

    public AssociationList getPropertySets(boolean force) throws RemoteException, MdException
    {
        m_PropertySets = loadAssociation(m_PropertySets, "PropertySets", force);
        return m_PropertySets;
    }

    public AssociationList getReferencedObjects() throws RemoteException, MdException
    {
        // Keyed "ReferencedObjects"; same load-and-store step.
        m_ReferencedObjects = loadAssociation(m_ReferencedObjects, "ReferencedObjects", false);
        return m_ReferencedObjects;
    }

    public AssociationList getReferencedObjects(boolean force) throws RemoteException, MdException
    {
        m_ReferencedObjects = loadAssociation(m_ReferencedObjects, "ReferencedObjects", force);
        return m_ReferencedObjects;
    }

    public AssociationList getResponsibleParties() throws RemoteException, MdException
    {
        // Keyed "ResponsibleParties"; same load-and-store step.
        m_ResponsibleParties = loadAssociation(m_ResponsibleParties, "ResponsibleParties", false);
        return m_ResponsibleParties;
    }

    public AssociationList getResponsibleParties(boolean force) throws RemoteException, MdException
    {
        m_ResponsibleParties = loadAssociation(m_ResponsibleParties, "ResponsibleParties", force);
        return m_ResponsibleParties;
    }

    public AssociationList getSourceTransformations() throws RemoteException, MdException
    {
        // Keyed "SourceTransformations", a separate list from SpecSourceTransformations with its
        // own field and key.
        m_SourceTransformations = loadAssociation(m_SourceTransformations, "SourceTransformations", false);
        return m_SourceTransformations;
    }

    public AssociationList getSourceTransformations(boolean force) throws RemoteException, MdException
    {
        m_SourceTransformations = loadAssociation(m_SourceTransformations, "SourceTransformations", force);
        return m_SourceTransformations;
    }

    public AssociationList getSpecSourceTransformations() throws RemoteException, MdException
    {
        // Keyed "SpecSourceTransformations"; kept apart from SourceTransformations in every map.
        m_SpecSourceTransformations = loadAssociation(m_SpecSourceTransformations, "SpecSourceTransformations", false);
        return m_SpecSourceTransformations;
    }

    public AssociationList getSpecSourceTransformations(boolean force) throws RemoteException, MdException
    {
        m_SpecSourceTransformations = loadAssociation(m_SpecSourceTransformations, "SpecSourceTransformations", force);
        return m_SpecSourceTransformations;
    }

    public AssociationList getSpecTargetTransformations() throws RemoteException, MdException
    {
        // Keyed "SpecTargetTransformations"; the result is stored in its own field.
        m_SpecTargetTransformations = loadAssociation(m_SpecTargetTransformations, "SpecTargetTransformations", false);
        return m_SpecTargetTransformations;
    }

    public AssociationList getSpecTargetTransformations(boolean force) throws RemoteException, MdException
    {
        m_SpecTargetTransformations = loadAssociation(m_SpecTargetTransformations, "SpecTargetTransformations", force);
        return m_SpecTargetTransformations;
    }

    public TSNamespace getTSObjectNamespace() throws RemoteException, MdException
    {
        // Takes the first entry of the TSObjectNamespace list through firstOf; the cast needs that
        // entry to be a TSNamespace.
        return (TSNamespace) firstOf(getTSObjectNamespaces(false));
    }

    public AssociationList getTSObjectNamespaces() throws RemoteException, MdException
    {
        // Singular key "TSObjectNamespace" for the plural field.
        m_TSObjectNamespaces = loadAssociation(m_TSObjectNamespaces, "TSObjectNamespace", false);
        return m_TSObjectNamespaces;
    }

    public AssociationList getTSObjectNamespaces(boolean force) throws RemoteException, MdException
    {
        m_TSObjectNamespaces = loadAssociation(m_TSObjectNamespaces, "TSObjectNamespace", force);
        return m_TSObjectNamespaces;
    }

    public AssociationList getTargetTransformations() throws RemoteException, MdException
    {
        // Keyed "TargetTransformations"; the result is stored back.
        m_TargetTransformations = loadAssociation(m_TargetTransformations, "TargetTransformations", false);
        return m_TargetTransformations;
    }

    public AssociationList getTargetTransformations(boolean force) throws RemoteException, MdException
    {
        m_TargetTransformations = loadAssociation(m_TargetTransformations, "TargetTransformations", force);
        return m_TargetTransformations;
    }

    public AssociationList getTimestamps() throws RemoteException, MdException
    {
        // Keyed "Timestamps"; the result is stored back.
        m_Timestamps = loadAssociation(m_Timestamps, "Timestamps", false);
        return m_Timestamps;
    }

    public AssociationList getTimestamps(boolean force) throws RemoteException, MdException
    {
        m_Timestamps = loadAssociation(m_Timestamps, "Timestamps", force);
        return m_Timestamps;
    }

    public AssociationList getTrees() throws RemoteException, MdException
    {
        // Keyed "Trees"; the result is stored back.
        m_Trees = loadAssociation(m_Trees, "Trees", false);
        return m_Trees;
    }

    public AssociationList getTrees(boolean force) throws RemoteException, MdException
    {
        m_Trees = loadAssociation(m_Trees, "Trees", force);
        return m_Trees;
    }

    public double getUsageVersion() throws RemoteException
    {
        // Runs populateAttributes with the UsageVersion state, then returns the double, which is
        // still 0 if nothing has set it.
        populateAttributes(m_UsageVersionState);
        return m_UsageVersion;
    }

    public int getUsageVersionState() throws RemoteException
    {
        // Reports the state as stored, which setAttrs may have copied from an MdObjectAttribute.
        return m_UsageVersionState;
    }

    public AssociationList getUsedByPrototypes() throws RemoteException, MdException
    {
        // Keyed "UsedByPrototypes", distinct from the "UsingPrototype" list.
        m_UsedByPrototypes = loadAssociation(m_UsedByPrototypes, "UsedByPrototypes", false);
        return m_UsedByPrototypes;
    }

    public AssociationList getUsedByPrototypes(boolean force) throws RemoteException, MdException
    {
        m_UsedByPrototypes = loadAssociation(m_UsedByPrototypes, "UsedByPrototypes", force);
        return m_UsedByPrototypes;
    }

    public AssociationList getVariables(boolean force) throws RemoteException, MdException
    {
        // This force overload is declared before the no-argument one; both store the result in
        // m_Variables.
        m_Variables = loadAssociation(m_Variables, "Variables", force);
        return m_Variables;
    }

    public AssociationList getVariables() throws RemoteException, MdException
    {
        m_Variables = loadAssociation(m_Variables, "Variables", false);
        return m_Variables;
    }

    public void setChanges(AssociationList value) throws RemoteException
    {
        // Replaces the Changes list with state LIST_REPLACED, as every one-argument list setter in
        // this class does.
        m_Changes = associationSet(value, "Changes", LIST_REPLACED);
    }

    public void setChanges(AssociationList value, int state) throws RemoteException
    {
        // Lets the caller choose the state handed to associationSet instead of LIST_REPLACED.
        m_Changes = associationSet(value, "Changes", state);
    }

    public Root getUsingPrototype() throws RemoteException, MdException
    {
        // Loads the UsingPrototype list with force=false, then casts its first entry to Root.
        return (Root) firstOf(getUsingPrototypes(false));
    }

    public AssociationList getUsingPrototypes(boolean force) throws RemoteException, MdException
    {
        // Key "UsingPrototype", singular, for the plural field.
        m_UsingPrototypes = loadAssociation(m_UsingPrototypes, "UsingPrototype", force);
        return m_UsingPrototypes;
    }

    public AssociationList getUsingPrototypes() throws RemoteException, MdException
    {
        m_UsingPrototypes = loadAssociation(m_UsingPrototypes, "UsingPrototype", false);
        return m_UsingPrototypes;
    }

    public void setChangeStateState(int state) throws RemoteException
    {
        // Changes only the state; m_ChangeState keeps its value.
        m_ChangeStateState = state;
        attributeStateSet(state);
    }

    public void setChangeState(String value, int state) throws RemoteException
    {
        m_ChangeState = value;
        // Keeps the state given, so a value stored here counts as updated only if that state is
        // STATE_MODIFIED.
        m_ChangeStateState = state;
        attributeStateSet(state);
    }

    public void setChangeState(String value) throws RemoteException
    {
        m_ChangeState = value;
        // Always sets STATE_MODIFIED, so getUpdatedAttrs reports ChangeState until resetStates
        // runs.
        m_ChangeStateState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDocuments(AssociationList value, int state) throws RemoteException
    {
        // The list returned by associationSet, not the argument, is what ends up in m_Documents.
        m_Documents = associationSet(value, "Documents", state);
    }

    public void setDocuments(AssociationList value) throws RemoteException
    {
        // Replaces the Documents list, marking it LIST_REPLACED.
        m_Documents = associationSet(value, "Documents", LIST_REPLACED);
    }

    public void setExtensions(AssociationList value, int state) throws RemoteException
    {
        m_Extensions = associationSet(value, "Extensions", state);
    }

    public void setExtensions(AssociationList value) throws RemoteException
    {
        m_Extensions = associationSet(value, "Extensions", LIST_REPLACED);
    }

    public void setCustomAssociations(AssociationList value, int state) throws RemoteException
    {
        // associationSet gets the key "CustomAssociations" and the caller's state.
        m_CustomAssociations = associationSet(value, "CustomAssociations", state);
    }

    public void setCustomAssociations(AssociationList value) throws RemoteException
    {
        m_CustomAssociations = associationSet(value, "CustomAssociations", LIST_REPLACED);
    }

    public void setAccessControls(AssociationList value, int state) throws RemoteException
    {
        // Stores whatever associationSet returns for "AccessControls" with the given state.
        m_AccessControls = associationSet(value, "AccessControls", state);
    }

    public void setAccessControls(AssociationList value) throws RemoteException
    {
        m_AccessControls = associationSet(value, "AccessControls", LIST_REPLACED);
    }

    public void setExternalIdentities(AssociationList value) throws RemoteException
    {
        // Replaces the ExternalIdentities list, flagged LIST_REPLACED.
        m_ExternalIdentities = associationSet(value, "ExternalIdentities", LIST_REPLACED);
    }

    public void setExternalIdentities(AssociationList value, int state) throws RemoteException
    {
        m_ExternalIdentities = associationSet(value, "ExternalIdentities", state);
    }

    public void setGroups(AssociationList value) throws RemoteException
    {
        // The Groups list is replaced with LIST_REPLACED, and the result of associationSet is
        // kept.
        m_Groups = associationSet(value, "Groups", LIST_REPLACED);
    }

    public void setGroups(AssociationList value, int state) throws RemoteException
    {
        m_Groups = associationSet(value, "Groups", state);
    }

    public void setImplementors(AssociationList value) throws RemoteException
    {
        m_Implementors = associationSet(value, "Implementors", LIST_REPLACED);
    }

    public void setImplementors(AssociationList value, int state) throws RemoteException
    {
        m_Implementors = associationSet(value, "Implementors", state);
    }

    public void setKeywords(AssociationList value) throws RemoteException
    {
        m_Keywords = associationSet(value, "Keywords", LIST_REPLACED);
    }

    public void setKeywords(AssociationList value, int state) throws RemoteException
    {
        m_Keywords = associationSet(value, "Keywords", state);
    }

    public void setLocalizedAttributes(AssociationList value) throws RemoteException
    {
        m_LocalizedAttributes = associationSet(value, "LocalizedAttributes", LIST_REPLACED);
    }

    public void setLocalizedAttributes(AssociationList value, int state) throws RemoteException
    {
        m_LocalizedAttributes = associationSet(value, "LocalizedAttributes", state);
    }

    public void setLockedBy(String value) throws RemoteException
    {
        // Marks LockedBy STATE_MODIFIED so that it joins getUpdatedAttrs.
        m_LockedBy = value;
        m_LockedByState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLockedBy(String value, int state) throws RemoteException
    {
        m_LockedBy = value;
        // Stores the value and the caller's state together; setAttrs uses this form.
        m_LockedByState = state;
        attributeStateSet(state);
    }

    public void setLockedByState(int state) throws RemoteException
    {
        // State-only change for LockedBy; the value is untouched.
        m_LockedByState = state;
        attributeStateSet(state);
    }

    public void setNotes(AssociationList value) throws RemoteException
    {
        m_Notes = associationSet(value, "Notes", LIST_REPLACED);
    }

    public void setNotes(AssociationList value, int state) throws RemoteException
    {
        m_Notes = associationSet(value, "Notes", state);
    }

    public void setPrimaryPropertyGroup(PropertyGroup value) throws RemoteException
    {
        // Wraps the one PropertyGroup in a list named PrimaryPropertyGroup via singleList and
        // replaces the association with it.
        m_PrimaryPropertyGroups = associationSet(singleList(value, "PrimaryPropertyGroup"), "PrimaryPropertyGroup", LIST_REPLACED);
    }

    public void setPrimaryPropertyGroups(AssociationList value) throws RemoteException
    {
        m_PrimaryPropertyGroups = associationSet(value, "PrimaryPropertyGroup", LIST_REPLACED);
    }

    public void setPrimaryPropertyGroups(AssociationList value, int state) throws RemoteException
    {
        // Caller-chosen state for the PrimaryPropertyGroup list.
        m_PrimaryPropertyGroups = associationSet(value, "PrimaryPropertyGroup", state);
    }

    public void setPrompts(AssociationList value) throws RemoteException
    {
        m_Prompts = associationSet(value, "Prompts", LIST_REPLACED);
    }

    public void setPrompts(AssociationList value, int state) throws RemoteException
    {
        m_Prompts = associationSet(value, "Prompts", state);
    }

    public void setProperties(AssociationList value) throws RemoteException
    {
        m_Properties = associationSet(value, "Properties", LIST_REPLACED);
    }

    public void setProperties(AssociationList value, int state) throws RemoteException
    {
        m_Properties = associationSet(value, "Properties", state);
    }

    public void setPropertySets(AssociationList value) throws RemoteException
    {
        m_PropertySets = associationSet(value, "PropertySets", LIST_REPLACED);
    }

    public void setPropertySets(AssociationList value, int state) throws RemoteException
    {
        m_PropertySets = associationSet(value, "PropertySets", state);
    }

    public void setReferencedObjects(AssociationList value) throws RemoteException
    {
        m_ReferencedObjects = associationSet(value, "ReferencedObjects", LIST_REPLACED);
    }

    public void setReferencedObjects(AssociationList value, int state) throws RemoteException
    {
        m_ReferencedObjects = associationSet(value, "ReferencedObjects", state);
    }

    public void setResponsibleParties(AssociationList value) throws RemoteException
    {
        m_ResponsibleParties = associationSet(value, "ResponsibleParties", LIST_REPLACED);
    }

    public void setResponsibleParties(AssociationList value, int state) throws RemoteException
    {
        m_ResponsibleParties = associationSet(value, "ResponsibleParties", state);
    }

    public void setSourceTransformations(AssociationList value) throws RemoteException
    {
        m_SourceTransformations = associationSet(value, "SourceTransformations", LIST_REPLACED);
    }

    public void setSourceTransformations(AssociationList value, int state) throws RemoteException
    {
        m_SourceTransformations = associationSet(value, "SourceTransformations", state);
    }

    public void setSpecSourceTransformations(AssociationList value) throws RemoteException
    {
        m_SpecSourceTransformations = associationSet(value, "SpecSourceTransformations", LIST_REPLACED);
    }

    public void setSpecSourceTransformations(AssociationList value, int state) throws RemoteException
    {
        m_SpecSourceTransformations = associationSet(value, "SpecSourceTransformations", state);
    }

    public void setSpecTargetTransformations(AssociationList value) throws RemoteException
    {
        m_SpecTargetTransformations = associationSet(value, "SpecTargetTransformations", LIST_REPLACED);
    }

    public void setSpecTargetTransformations(AssociationList value, int state) throws RemoteException
    {
        m_SpecTargetTransformations = associationSet(value, "SpecTargetTransformations", state);
    }

    public void setTSObjectNamespace(TSNamespace value) throws RemoteException
    {
        // singleList builds a one-entry TSObjectNamespace list, which replaces the whole
        // association.
        m_TSObjectNamespaces = associationSet(singleList(value, "TSObjectNamespace"), "TSObjectNamespace", LIST_REPLACED);
    }

    public void setTSObjectNamespaces(AssociationList value) throws RemoteException
    {
        m_TSObjectNamespaces = associationSet(value, "TSObjectNamespace", LIST_REPLACED);
    }

    public void setTSObjectNamespaces(AssociationList value, int state) throws RemoteException
    {
        m_TSObjectNamespaces = associationSet(value, "TSObjectNamespace", state);
    }

    public void setTargetTransformations(AssociationList value) throws RemoteException
    {
        m_TargetTransformations = associationSet(value, "TargetTransformations", LIST_REPLACED);
    }

    public void setTargetTransformations(AssociationList value, int state) throws RemoteException
    {
        m_TargetTransformations = associationSet(value, "TargetTransformations", state);
    }

    public void setTimestamps(AssociationList value) throws RemoteException
    {
        m_Timestamps = associationSet(value, "Timestamps", LIST_REPLACED);
    }

    public void setTimestamps(AssociationList value, int state) throws RemoteException
    {
        m_Timestamps = associationSet(value, "Timestamps", state);
    }

    public void setTrees(AssociationList value) throws RemoteException
    {
        m_Trees = associationSet(value, "Trees", LIST_REPLACED);
    }

    public void setTrees(AssociationList value, int state) throws RemoteException
    {
        m_Trees = associationSet(value, "Trees", state);
    }

    public void setUsageVersion(double value) throws RemoteException
    {
        m_UsageVersion = value;
        // A double set directly is marked STATE_MODIFIED, like the string attributes.
        m_UsageVersionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUsageVersion(double value, int state) throws RemoteException
    {
        // Double value with a caller-chosen state.
        m_UsageVersion = value;
        m_UsageVersionState = state;
        attributeStateSet(state);
    }

    public void setUsageVersion(String value) throws RemoteException
    {
        m_UsageVersion = toDouble(value);
        m_UsageVersionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUsageVersion(String value, int state) throws RemoteException
    {
        // String form with a caller state; setAttrs calls this overload with the
        // MdObjectAttribute's value and state.
        m_UsageVersion = toDouble(value);
        m_UsageVersionState = state;
        attributeStateSet(state);
    }

    public void setUsageVersionState(int state) throws RemoteException
    {
        // State-only change; m_UsageVersion keeps its value.
        m_UsageVersionState = state;
        attributeStateSet(state);
    }

    public void setUsedByPrototypes(AssociationList value) throws RemoteException
    {
        m_UsedByPrototypes = associationSet(value, "UsedByPrototypes", LIST_REPLACED);
    }

    public void setUsedByPrototypes(AssociationList value, int state) throws RemoteException
    {
        m_UsedByPrototypes = associationSet(value, "UsedByPrototypes", state);
    }

    public void setUsingPrototype(Root value) throws RemoteException
    {
        // Wraps the one Root in a list named UsingPrototype and replaces the association with it.
        m_UsingPrototypes = associationSet(singleList(value, "UsingPrototype"), "UsingPrototype", LIST_REPLACED);
    }

    public void setUsingPrototypes(AssociationList value) throws RemoteException
    {
        m_UsingPrototypes = associationSet(value, "UsingPrototype", LIST_REPLACED);
    }

    public void setUsingPrototypes(AssociationList value, int state) throws RemoteException
    {
        m_UsingPrototypes = associationSet(value, "UsingPrototype", state);
    }

    public void setVariables(AssociationList value) throws RemoteException
    {
        // Replaces the Variables list with LIST_REPLACED.
        m_Variables = associationSet(value, "Variables", LIST_REPLACED);
    }

    public void setVariables(AssociationList value, int state) throws RemoteException
    {
        m_Variables = associationSet(value, "Variables", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // Puts current values without calling populateAttributes, so an attribute never read or
        // set appears with its default.
        map.put("ChangeState", m_ChangeState);
        map.put("LockedBy", m_LockedBy);
        // The double goes in as text; for example, 2.5 becomes "2.5".
        map.put("UsageVersion", Double.toString(m_UsageVersion));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // CMetadataImpl attributes are applied before Root's own three.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Each key is applied only when present, and its entry must be an MdObjectAttribute; a
        // missing key leaves that value and its state unchanged.
        if ((attr = (MdObjectAttribute) attrMap.get("ChangeState")) != null)
            setChangeState(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("LockedBy")) != null)
            setLockedBy(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("UsageVersion")) != null)
            setUsageVersion(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only STATE_MODIFIED values are added; after setLockedBy("x"), LockedBy is added, while
        // ChangeState is added only if its own state is STATE_MODIFIED.
        if (m_ChangeStateState == STATE_MODIFIED)
            map.put("ChangeState", m_ChangeState);
        if (m_LockedByState == STATE_MODIFIED)
            map.put("LockedBy", m_LockedBy);
        // Sent as text, the same way getAttrs sends it.
        if (m_UsageVersionState == STATE_MODIFIED)
            map.put("UsageVersion", Double.toString(m_UsageVersion));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // Each int state is wrapped by Converter.toInteger before it goes into the map.
        map.put("ChangeState", Converter.toInteger(m_ChangeStateState));
        map.put("LockedBy", Converter.toInteger(m_LockedByState));
        map.put("UsageVersion", Converter.toInteger(m_UsageVersionState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Each scalar is checked on its own: any set state becomes STATE_FROM_SERVER, so none
        // stays in getUpdatedAttrs, while STATE_NOT_SET is left alone.
        if (m_ChangeStateState != STATE_NOT_SET)
            m_ChangeStateState = STATE_FROM_SERVER;
        if (m_LockedByState != STATE_NOT_SET)
            m_LockedByState = STATE_FROM_SERVER;
        if (m_UsageVersionState != STATE_NOT_SET)
            m_UsageVersionState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // All twenty-seven keys are added even when their list is null, unlike getPopulatedAssocs.
        map.put("AccessControls", m_AccessControls);
        map.put("Changes", m_Changes);
        map.put("CustomAssociations", m_CustomAssociations);
        map.put("Documents", m_Documents);
        map.put("Extensions", m_Extensions);
        map.put("ExternalIdentities", m_ExternalIdentities);
        map.put("Groups", m_Groups);
        map.put("Implementors", m_Implementors);
        map.put("Keywords", m_Keywords);
        map.put("LocalizedAttributes", m_LocalizedAttributes);
        map.put("Notes", m_Notes);
        // The map key is the singular name, matching the key used by loadAssociation and the
        // dispatchers.
        map.put("PrimaryPropertyGroup", m_PrimaryPropertyGroups);
        map.put("Prompts", m_Prompts);
        map.put("Properties", m_Properties);
        map.put("PropertySets", m_PropertySets);
        map.put("ReferencedObjects", m_ReferencedObjects);
        map.put("ResponsibleParties", m_ResponsibleParties);
        map.put("SourceTransformations", m_SourceTransformations);
        map.put("SpecSourceTransformations", m_SpecSourceTransformations);
        map.put("SpecTargetTransformations", m_SpecTargetTransformations);
        map.put("TSObjectNamespace", m_TSObjectNamespaces);
        map.put("TargetTransformations", m_TargetTransformations);
        map.put("Timestamps", m_Timestamps);
        map.put("Trees", m_Trees);
        map.put("UsedByPrototypes", m_UsedByPrototypes);
        map.put("Variables", m_Variables);
        // The key "UsingPrototype" holds m_UsingPrototypes, a different list from
        // "UsedByPrototypes".
        map.put("UsingPrototype", m_UsingPrototypes);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Each list is added only if non-null, so a list that no getter, setter or
        // setMdObjectAssociation has assigned is left out.
        if (m_AccessControls != null)
            map.put("AccessControls", m_AccessControls);
        if (m_Changes != null)
            map.put("Changes", m_Changes);
        if (m_CustomAssociations != null)
            map.put("CustomAssociations", m_CustomAssociations);
        if (m_Documents != null)
            map.put("Documents", m_Documents);
        if (m_Extensions != null)
            map.put("Extensions", m_Extensions);
        if (m_ExternalIdentities != null)
            map.put("ExternalIdentities", m_ExternalIdentities);
        if (m_Groups != null)
            map.put("Groups", m_Groups);
        if (m_Implementors != null)
            map.put("Implementors", m_Implementors);
        if (m_Keywords != null)
            map.put("Keywords", m_Keywords);
        if (m_LocalizedAttributes != null)
            map.put("LocalizedAttributes", m_LocalizedAttributes);
        if (m_Notes != null)
            map.put("Notes", m_Notes);
        // Same singular key that getAssocs uses for this list.
        if (m_PrimaryPropertyGroups != null)
            map.put("PrimaryPropertyGroup", m_PrimaryPropertyGroups);
        if (m_Prompts != null)
            map.put("Prompts", m_Prompts);
        if (m_Properties != null)
            map.put("Properties", m_Properties);
        if (m_PropertySets != null)
            map.put("PropertySets", m_PropertySets);
        if (m_ReferencedObjects != null)
            map.put("ReferencedObjects", m_ReferencedObjects);
        if (m_ResponsibleParties != null)
            map.put("ResponsibleParties", m_ResponsibleParties);
        if (m_SourceTransformations != null)
            map.put("SourceTransformations", m_SourceTransformations);
        if (m_SpecSourceTransformations != null)
            map.put("SpecSourceTransformations", m_SpecSourceTransformations);
        if (m_SpecTargetTransformations != null)
            map.put("SpecTargetTransformations", m_SpecTargetTransformations);
        if (m_TSObjectNamespaces != null)
            map.put("TSObjectNamespace", m_TSObjectNamespaces);
        if (m_TargetTransformations != null)
            map.put("TargetTransformations", m_TargetTransformations);
        if (m_Timestamps != null)
            map.put("Timestamps", m_Timestamps);
        if (m_Trees != null)
            map.put("Trees", m_Trees);
        if (m_UsedByPrototypes != null)
            map.put("UsedByPrototypes", m_UsedByPrototypes);
        if (m_Variables != null)
            map.put("Variables", m_Variables);
        if (m_UsingPrototypes != null)
            map.put("UsingPrototype", m_UsingPrototypes);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        // Puts the same twenty-seven keys and values as getAssocs, null lists included.
        map.put("AccessControls", m_AccessControls);
        map.put("Changes", m_Changes);
        map.put("CustomAssociations", m_CustomAssociations);
        map.put("Documents", m_Documents);
        map.put("Extensions", m_Extensions);
        map.put("ExternalIdentities", m_ExternalIdentities);
        map.put("Groups", m_Groups);
        map.put("Implementors", m_Implementors);
        map.put("Keywords", m_Keywords);
        map.put("LocalizedAttributes", m_LocalizedAttributes);
        map.put("Notes", m_Notes);
        map.put("PrimaryPropertyGroup", m_PrimaryPropertyGroups);
        map.put("Prompts", m_Prompts);
        map.put("Properties", m_Properties);
        map.put("PropertySets", m_PropertySets);
        map.put("ReferencedObjects", m_ReferencedObjects);
        map.put("ResponsibleParties", m_ResponsibleParties);
        map.put("SourceTransformations", m_SourceTransformations);
        map.put("SpecSourceTransformations", m_SpecSourceTransformations);
        map.put("SpecTargetTransformations", m_SpecTargetTransformations);
        map.put("TSObjectNamespace", m_TSObjectNamespaces);
        map.put("TargetTransformations", m_TargetTransformations);
        map.put("Timestamps", m_Timestamps);
        map.put("Trees", m_Trees);
        map.put("UsedByPrototypes", m_UsedByPrototypes);
        map.put("Variables", m_Variables);
        map.put("UsingPrototype", m_UsingPrototypes);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // The list's own association name picks the field. Each match stores the list through
        // associationSet with state -1, instead of LIST_REPLACED or a caller state. A name
        // matching none of the twenty-seven goes to CMetadataImpl.
        String assocName = inList.getAssociationName();
        if (assocName.equals("AccessControls"))
            m_AccessControls = associationSet(inList, "AccessControls", -1);
        else if (assocName.equals("Changes"))
            m_Changes = associationSet(inList, "Changes", -1);
        else if (assocName.equals("CustomAssociations"))
            m_CustomAssociations = associationSet(inList, "CustomAssociations", -1);
        else if (assocName.equals("Documents"))
            m_Documents = associationSet(inList, "Documents", -1);
        else if (assocName.equals("Extensions"))
            m_Extensions = associationSet(inList, "Extensions", -1);
        else if (assocName.equals("ExternalIdentities"))
            m_ExternalIdentities = associationSet(inList, "ExternalIdentities", -1);
        else if (assocName.equals("Groups"))
            m_Groups = associationSet(inList, "Groups", -1);
        else if (assocName.equals("Implementors"))
            m_Implementors = associationSet(inList, "Implementors", -1);
        else if (assocName.equals("Keywords"))
            m_Keywords = associationSet(inList, "Keywords", -1);
        else if (assocName.equals("LocalizedAttributes"))
            m_LocalizedAttributes = associationSet(inList, "LocalizedAttributes", -1);
        else if (assocName.equals("Notes"))
            m_Notes = associationSet(inList, "Notes", -1);
        else if (assocName.equals("PrimaryPropertyGroup"))
            m_PrimaryPropertyGroups = associationSet(inList, "PrimaryPropertyGroup", -1);
        else if (assocName.equals("Prompts"))
            m_Prompts = associationSet(inList, "Prompts", -1);
        else if (assocName.equals("Properties"))
            m_Properties = associationSet(inList, "Properties", -1);
        else if (assocName.equals("PropertySets"))
            m_PropertySets = associationSet(inList, "PropertySets", -1);
        else if (assocName.equals("ReferencedObjects"))
            m_ReferencedObjects = associationSet(inList, "ReferencedObjects", -1);
        else if (assocName.equals("ResponsibleParties"))
            m_ResponsibleParties = associationSet(inList, "ResponsibleParties", -1);
        else if (assocName.equals("SourceTransformations"))
            m_SourceTransformations = associationSet(inList, "SourceTransformations", -1);
        else if (assocName.equals("SpecSourceTransformations"))
            m_SpecSourceTransformations = associationSet(inList, "SpecSourceTransformations", -1);
        else if (assocName.equals("SpecTargetTransformations"))
            m_SpecTargetTransformations = associationSet(inList, "SpecTargetTransformations", -1);
        else if (assocName.equals("TSObjectNamespace"))
            m_TSObjectNamespaces = associationSet(inList, "TSObjectNamespace", -1);
        else if (assocName.equals("TargetTransformations"))
            m_TargetTransformations = associationSet(inList, "TargetTransformations", -1);
        else if (assocName.equals("Timestamps"))
            m_Timestamps = associationSet(inList, "Timestamps", -1);
        else if (assocName.equals("Trees"))
            m_Trees = associationSet(inList, "Trees", -1);
        else if (assocName.equals("UsedByPrototypes"))
            m_UsedByPrototypes = associationSet(inList, "UsedByPrototypes", -1);
        else if (assocName.equals("Variables"))
            m_Variables = associationSet(inList, "Variables", -1);
        else if (assocName.equals("UsingPrototype"))
            m_UsingPrototypes = associationSet(inList, "UsingPrototype", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Maps each key to its force=false getter, so a call here behaves like the matching
        // no-argument getter.
        if (assocName.equals("AccessControls"))
            return getAccessControls(false);
        if (assocName.equals("Changes"))
            return getChanges(false);
        if (assocName.equals("CustomAssociations"))
            return getCustomAssociations(false);
        if (assocName.equals("Documents"))
            return getDocuments(false);
        if (assocName.equals("Extensions"))
            return getExtensions(false);
        if (assocName.equals("ExternalIdentities"))
            return getExternalIdentities(false);
        if (assocName.equals("Groups"))
            return getGroups(false);
        if (assocName.equals("Implementors"))
            return getImplementors(false);
        if (assocName.equals("Keywords"))
            return getKeywords(false);
        if (assocName.equals("LocalizedAttributes"))
            return getLocalizedAttributes(false);
        if (assocName.equals("Notes"))
            return getNotes(false);
        // The singular key leads to the plural getter getPrimaryPropertyGroups.
        if (assocName.equals("PrimaryPropertyGroup"))
            return getPrimaryPropertyGroups(false);
        if (assocName.equals("Prompts"))
            return getPrompts(false);
        if (assocName.equals("Properties"))
            return getProperties(false);
        if (assocName.equals("PropertySets"))
            return getPropertySets(false);
        if (assocName.equals("ReferencedObjects"))
            return getReferencedObjects(false);
        if (assocName.equals("ResponsibleParties"))
            return getResponsibleParties(false);
        if (assocName.equals("SourceTransformations"))
            return getSourceTransformations(false);
        if (assocName.equals("SpecSourceTransformations"))
            return getSpecSourceTransformations(false);
        if (assocName.equals("SpecTargetTransformations"))
            return getSpecTargetTransformations(false);
        // For TSObjectNamespace this returns the whole list from getTSObjectNamespaces, not the
        // single object.
        if (assocName.equals("TSObjectNamespace"))
            return getTSObjectNamespaces(false);
        if (assocName.equals("TargetTransformations"))
            return getTargetTransformations(false);
        if (assocName.equals("Timestamps"))
            return getTimestamps(false);
        if (assocName.equals("Trees"))
            return getTrees(false);
        if (assocName.equals("UsedByPrototypes"))
            return getUsedByPrototypes(false);
        if (assocName.equals("Variables"))
            return getVariables(false);
        // UsingPrototype likewise returns the list rather than the single Root.
        if (assocName.equals("UsingPrototype"))
            return getUsingPrototypes(false);
        // Any name not handled above is passed to CMetadataImpl.
        return super.getMdObjectAssociation(assocName);
    }
}
