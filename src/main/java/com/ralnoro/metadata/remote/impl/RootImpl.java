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
    protected String m_ChangeState = "";
    protected int m_ChangeStateState = 0;
    protected String m_LockedBy = "";
    protected int m_LockedByState = 0;
    protected double m_UsageVersion = 0;
    protected int m_UsageVersionState = 0;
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
    protected AssociationList m_PrimaryPropertyGroups = null;
    protected AssociationList m_Prompts = null;
    protected AssociationList m_Properties = null;
    protected AssociationList m_PropertySets = null;
    protected AssociationList m_ReferencedObjects = null;
    protected AssociationList m_ResponsibleParties = null;
    protected AssociationList m_SourceTransformations = null;
    protected AssociationList m_SpecSourceTransformations = null;
    protected AssociationList m_SpecTargetTransformations = null;
    protected AssociationList m_TSObjectNamespaces = null;
    protected AssociationList m_TargetTransformations = null;
    protected AssociationList m_Timestamps = null;
    protected AssociationList m_Trees = null;
    protected AssociationList m_UsedByPrototypes = null;
    protected AssociationList m_Variables = null;
    protected AssociationList m_UsingPrototypes = null;

    public RootImpl() throws RemoteException
    {
        super();
    }

    public AssociationList getAccessControls() throws RemoteException, MdException
    {
        m_AccessControls = loadAssociation(m_AccessControls, "AccessControls", false);
        return m_AccessControls;
    }

    public AssociationList getAccessControls(boolean p0) throws RemoteException, MdException
    {
        m_AccessControls = loadAssociation(m_AccessControls, "AccessControls", p0);
        return m_AccessControls;
    }

    public String getChangeState() throws RemoteException
    {
        populateAttributes(m_ChangeStateState);
        return m_ChangeState;
    }

    public int getChangeStateMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getChangeStateState() throws RemoteException
    {
        return m_ChangeStateState;
    }

    public AssociationList getChanges() throws RemoteException, MdException
    {
        m_Changes = loadAssociation(m_Changes, "Changes", false);
        return m_Changes;
    }

    public AssociationList getChanges(boolean p0) throws RemoteException, MdException
    {
        m_Changes = loadAssociation(m_Changes, "Changes", p0);
        return m_Changes;
    }

    public AssociationList getCustomAssociations() throws RemoteException, MdException
    {
        m_CustomAssociations = loadAssociation(m_CustomAssociations, "CustomAssociations", false);
        return m_CustomAssociations;
    }

    public AssociationList getCustomAssociations(boolean p0) throws RemoteException, MdException
    {
        m_CustomAssociations = loadAssociation(m_CustomAssociations, "CustomAssociations", p0);
        return m_CustomAssociations;
    }

    public AssociationList getDocuments() throws RemoteException, MdException
    {
        m_Documents = loadAssociation(m_Documents, "Documents", false);
        return m_Documents;
    }

    public AssociationList getDocuments(boolean p0) throws RemoteException, MdException
    {
        m_Documents = loadAssociation(m_Documents, "Documents", p0);
        return m_Documents;
    }

    public AssociationList getExtensions() throws RemoteException, MdException
    {
        m_Extensions = loadAssociation(m_Extensions, "Extensions", false);
        return m_Extensions;
    }

    public AssociationList getExtensions(boolean p0) throws RemoteException, MdException
    {
        m_Extensions = loadAssociation(m_Extensions, "Extensions", p0);
        return m_Extensions;
    }

    public AssociationList getExternalIdentities() throws RemoteException, MdException
    {
        m_ExternalIdentities = loadAssociation(m_ExternalIdentities, "ExternalIdentities", false);
        return m_ExternalIdentities;
    }

    public AssociationList getExternalIdentities(boolean p0) throws RemoteException, MdException
    {
        m_ExternalIdentities = loadAssociation(m_ExternalIdentities, "ExternalIdentities", p0);
        return m_ExternalIdentities;
    }

    public AssociationList getGroups() throws RemoteException, MdException
    {
        m_Groups = loadAssociation(m_Groups, "Groups", false);
        return m_Groups;
    }

    public AssociationList getGroups(boolean p0) throws RemoteException, MdException
    {
        m_Groups = loadAssociation(m_Groups, "Groups", p0);
        return m_Groups;
    }

    public AssociationList getImplementors() throws RemoteException, MdException
    {
        m_Implementors = loadAssociation(m_Implementors, "Implementors", false);
        return m_Implementors;
    }

    public AssociationList getImplementors(boolean p0) throws RemoteException, MdException
    {
        m_Implementors = loadAssociation(m_Implementors, "Implementors", p0);
        return m_Implementors;
    }

    public AssociationList getKeywords() throws RemoteException, MdException
    {
        m_Keywords = loadAssociation(m_Keywords, "Keywords", false);
        return m_Keywords;
    }

    public AssociationList getKeywords(boolean p0) throws RemoteException, MdException
    {
        m_Keywords = loadAssociation(m_Keywords, "Keywords", p0);
        return m_Keywords;
    }

    public AssociationList getLocalizedAttributes() throws RemoteException, MdException
    {
        m_LocalizedAttributes = loadAssociation(m_LocalizedAttributes, "LocalizedAttributes", false);
        return m_LocalizedAttributes;
    }

    public AssociationList getLocalizedAttributes(boolean p0) throws RemoteException, MdException
    {
        m_LocalizedAttributes = loadAssociation(m_LocalizedAttributes, "LocalizedAttributes", p0);
        return m_LocalizedAttributes;
    }

    public String getLockedBy() throws RemoteException
    {
        populateAttributes(m_LockedByState);
        return m_LockedBy;
    }

    public int getLockedByMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getLockedByState() throws RemoteException
    {
        return m_LockedByState;
    }

    public AssociationList getNotes() throws RemoteException, MdException
    {
        m_Notes = loadAssociation(m_Notes, "Notes", false);
        return m_Notes;
    }

    public AssociationList getNotes(boolean p0) throws RemoteException, MdException
    {
        m_Notes = loadAssociation(m_Notes, "Notes", p0);
        return m_Notes;
    }

    public PropertyGroup getPrimaryPropertyGroup() throws RemoteException, MdException
    {
        return (PropertyGroup) firstOf(getPrimaryPropertyGroups(false));
    }

    public AssociationList getPrimaryPropertyGroups() throws RemoteException, MdException
    {
        m_PrimaryPropertyGroups = loadAssociation(m_PrimaryPropertyGroups, "PrimaryPropertyGroup", false);
        return m_PrimaryPropertyGroups;
    }

    public AssociationList getPrimaryPropertyGroups(boolean p0) throws RemoteException, MdException
    {
        m_PrimaryPropertyGroups = loadAssociation(m_PrimaryPropertyGroups, "PrimaryPropertyGroup", p0);
        return m_PrimaryPropertyGroups;
    }

    public AssociationList getPrompts() throws RemoteException, MdException
    {
        m_Prompts = loadAssociation(m_Prompts, "Prompts", false);
        return m_Prompts;
    }

    public AssociationList getPrompts(boolean p0) throws RemoteException, MdException
    {
        m_Prompts = loadAssociation(m_Prompts, "Prompts", p0);
        return m_Prompts;
    }

    public AssociationList getProperties() throws RemoteException, MdException
    {
        m_Properties = loadAssociation(m_Properties, "Properties", false);
        return m_Properties;
    }

    public AssociationList getProperties(boolean p0) throws RemoteException, MdException
    {
        m_Properties = loadAssociation(m_Properties, "Properties", p0);
        return m_Properties;
    }

    public AssociationList getPropertySets() throws RemoteException, MdException
    {
        m_PropertySets = loadAssociation(m_PropertySets, "PropertySets", false);
        return m_PropertySets;
    }

    public AssociationList getPropertySets(boolean p0) throws RemoteException, MdException
    {
        m_PropertySets = loadAssociation(m_PropertySets, "PropertySets", p0);
        return m_PropertySets;
    }

    public AssociationList getReferencedObjects() throws RemoteException, MdException
    {
        m_ReferencedObjects = loadAssociation(m_ReferencedObjects, "ReferencedObjects", false);
        return m_ReferencedObjects;
    }

    public AssociationList getReferencedObjects(boolean p0) throws RemoteException, MdException
    {
        m_ReferencedObjects = loadAssociation(m_ReferencedObjects, "ReferencedObjects", p0);
        return m_ReferencedObjects;
    }

    public AssociationList getResponsibleParties() throws RemoteException, MdException
    {
        m_ResponsibleParties = loadAssociation(m_ResponsibleParties, "ResponsibleParties", false);
        return m_ResponsibleParties;
    }

    public AssociationList getResponsibleParties(boolean p0) throws RemoteException, MdException
    {
        m_ResponsibleParties = loadAssociation(m_ResponsibleParties, "ResponsibleParties", p0);
        return m_ResponsibleParties;
    }

    public AssociationList getSourceTransformations() throws RemoteException, MdException
    {
        m_SourceTransformations = loadAssociation(m_SourceTransformations, "SourceTransformations", false);
        return m_SourceTransformations;
    }

    public AssociationList getSourceTransformations(boolean p0) throws RemoteException, MdException
    {
        m_SourceTransformations = loadAssociation(m_SourceTransformations, "SourceTransformations", p0);
        return m_SourceTransformations;
    }

    public AssociationList getSpecSourceTransformations() throws RemoteException, MdException
    {
        m_SpecSourceTransformations = loadAssociation(m_SpecSourceTransformations, "SpecSourceTransformations", false);
        return m_SpecSourceTransformations;
    }

    public AssociationList getSpecSourceTransformations(boolean p0) throws RemoteException, MdException
    {
        m_SpecSourceTransformations = loadAssociation(m_SpecSourceTransformations, "SpecSourceTransformations", p0);
        return m_SpecSourceTransformations;
    }

    public AssociationList getSpecTargetTransformations() throws RemoteException, MdException
    {
        m_SpecTargetTransformations = loadAssociation(m_SpecTargetTransformations, "SpecTargetTransformations", false);
        return m_SpecTargetTransformations;
    }

    public AssociationList getSpecTargetTransformations(boolean p0) throws RemoteException, MdException
    {
        m_SpecTargetTransformations = loadAssociation(m_SpecTargetTransformations, "SpecTargetTransformations", p0);
        return m_SpecTargetTransformations;
    }

    public TSNamespace getTSObjectNamespace() throws RemoteException, MdException
    {
        return (TSNamespace) firstOf(getTSObjectNamespaces(false));
    }

    public AssociationList getTSObjectNamespaces() throws RemoteException, MdException
    {
        m_TSObjectNamespaces = loadAssociation(m_TSObjectNamespaces, "TSObjectNamespace", false);
        return m_TSObjectNamespaces;
    }

    public AssociationList getTSObjectNamespaces(boolean p0) throws RemoteException, MdException
    {
        m_TSObjectNamespaces = loadAssociation(m_TSObjectNamespaces, "TSObjectNamespace", p0);
        return m_TSObjectNamespaces;
    }

    public AssociationList getTargetTransformations() throws RemoteException, MdException
    {
        m_TargetTransformations = loadAssociation(m_TargetTransformations, "TargetTransformations", false);
        return m_TargetTransformations;
    }

    public AssociationList getTargetTransformations(boolean p0) throws RemoteException, MdException
    {
        m_TargetTransformations = loadAssociation(m_TargetTransformations, "TargetTransformations", p0);
        return m_TargetTransformations;
    }

    public AssociationList getTimestamps() throws RemoteException, MdException
    {
        m_Timestamps = loadAssociation(m_Timestamps, "Timestamps", false);
        return m_Timestamps;
    }

    public AssociationList getTimestamps(boolean p0) throws RemoteException, MdException
    {
        m_Timestamps = loadAssociation(m_Timestamps, "Timestamps", p0);
        return m_Timestamps;
    }

    public AssociationList getTrees() throws RemoteException, MdException
    {
        m_Trees = loadAssociation(m_Trees, "Trees", false);
        return m_Trees;
    }

    public AssociationList getTrees(boolean p0) throws RemoteException, MdException
    {
        m_Trees = loadAssociation(m_Trees, "Trees", p0);
        return m_Trees;
    }

    public double getUsageVersion() throws RemoteException
    {
        populateAttributes(m_UsageVersionState);
        return m_UsageVersion;
    }

    public int getUsageVersionState() throws RemoteException
    {
        return m_UsageVersionState;
    }

    public AssociationList getUsedByPrototypes() throws RemoteException, MdException
    {
        m_UsedByPrototypes = loadAssociation(m_UsedByPrototypes, "UsedByPrototypes", false);
        return m_UsedByPrototypes;
    }

    public AssociationList getUsedByPrototypes(boolean p0) throws RemoteException, MdException
    {
        m_UsedByPrototypes = loadAssociation(m_UsedByPrototypes, "UsedByPrototypes", p0);
        return m_UsedByPrototypes;
    }

    public AssociationList getVariables(boolean p0) throws RemoteException, MdException
    {
        m_Variables = loadAssociation(m_Variables, "Variables", p0);
        return m_Variables;
    }

    public AssociationList getVariables() throws RemoteException, MdException
    {
        m_Variables = loadAssociation(m_Variables, "Variables", false);
        return m_Variables;
    }

    public void setChanges(AssociationList p0) throws RemoteException
    {
        m_Changes = associationSet(p0, "Changes", LIST_REPLACED);
    }

    public void setChanges(AssociationList p0, int p1) throws RemoteException
    {
        m_Changes = associationSet(p0, "Changes", p1);
    }

    public Root getUsingPrototype() throws RemoteException, MdException
    {
        return (Root) firstOf(getUsingPrototypes(false));
    }

    public AssociationList getUsingPrototypes(boolean p0) throws RemoteException, MdException
    {
        m_UsingPrototypes = loadAssociation(m_UsingPrototypes, "UsingPrototype", p0);
        return m_UsingPrototypes;
    }

    public AssociationList getUsingPrototypes() throws RemoteException, MdException
    {
        m_UsingPrototypes = loadAssociation(m_UsingPrototypes, "UsingPrototype", false);
        return m_UsingPrototypes;
    }

    public void setChangeStateState(int p0) throws RemoteException
    {
        m_ChangeStateState = p0;
        attributeStateSet(p0);
    }

    public void setChangeState(String p0, int p1) throws RemoteException
    {
        m_ChangeState = p0;
        m_ChangeStateState = p1;
        attributeStateSet(p1);
    }

    public void setChangeState(String p0) throws RemoteException
    {
        m_ChangeState = p0;
        m_ChangeStateState = 1;
        attributeStateSet(1);
    }

    public void setDocuments(AssociationList p0, int p1) throws RemoteException
    {
        m_Documents = associationSet(p0, "Documents", p1);
    }

    public void setDocuments(AssociationList p0) throws RemoteException
    {
        m_Documents = associationSet(p0, "Documents", LIST_REPLACED);
    }

    public void setExtensions(AssociationList p0, int p1) throws RemoteException
    {
        m_Extensions = associationSet(p0, "Extensions", p1);
    }

    public void setExtensions(AssociationList p0) throws RemoteException
    {
        m_Extensions = associationSet(p0, "Extensions", LIST_REPLACED);
    }

    public void setCustomAssociations(AssociationList p0, int p1) throws RemoteException
    {
        m_CustomAssociations = associationSet(p0, "CustomAssociations", p1);
    }

    public void setCustomAssociations(AssociationList p0) throws RemoteException
    {
        m_CustomAssociations = associationSet(p0, "CustomAssociations", LIST_REPLACED);
    }

    public void setAccessControls(AssociationList p0, int p1) throws RemoteException
    {
        m_AccessControls = associationSet(p0, "AccessControls", p1);
    }

    public void setAccessControls(AssociationList p0) throws RemoteException
    {
        m_AccessControls = associationSet(p0, "AccessControls", LIST_REPLACED);
    }

    public void setExternalIdentities(AssociationList p0) throws RemoteException
    {
        m_ExternalIdentities = associationSet(p0, "ExternalIdentities", LIST_REPLACED);
    }

    public void setExternalIdentities(AssociationList p0, int p1) throws RemoteException
    {
        m_ExternalIdentities = associationSet(p0, "ExternalIdentities", p1);
    }

    public void setGroups(AssociationList p0) throws RemoteException
    {
        m_Groups = associationSet(p0, "Groups", LIST_REPLACED);
    }

    public void setGroups(AssociationList p0, int p1) throws RemoteException
    {
        m_Groups = associationSet(p0, "Groups", p1);
    }

    public void setImplementors(AssociationList p0) throws RemoteException
    {
        m_Implementors = associationSet(p0, "Implementors", LIST_REPLACED);
    }

    public void setImplementors(AssociationList p0, int p1) throws RemoteException
    {
        m_Implementors = associationSet(p0, "Implementors", p1);
    }

    public void setKeywords(AssociationList p0) throws RemoteException
    {
        m_Keywords = associationSet(p0, "Keywords", LIST_REPLACED);
    }

    public void setKeywords(AssociationList p0, int p1) throws RemoteException
    {
        m_Keywords = associationSet(p0, "Keywords", p1);
    }

    public void setLocalizedAttributes(AssociationList p0) throws RemoteException
    {
        m_LocalizedAttributes = associationSet(p0, "LocalizedAttributes", LIST_REPLACED);
    }

    public void setLocalizedAttributes(AssociationList p0, int p1) throws RemoteException
    {
        m_LocalizedAttributes = associationSet(p0, "LocalizedAttributes", p1);
    }

    public void setLockedBy(String p0) throws RemoteException
    {
        m_LockedBy = p0;
        m_LockedByState = 1;
        attributeStateSet(1);
    }

    public void setLockedBy(String p0, int p1) throws RemoteException
    {
        m_LockedBy = p0;
        m_LockedByState = p1;
        attributeStateSet(p1);
    }

    public void setLockedByState(int p0) throws RemoteException
    {
        m_LockedByState = p0;
        attributeStateSet(p0);
    }

    public void setNotes(AssociationList p0) throws RemoteException
    {
        m_Notes = associationSet(p0, "Notes", LIST_REPLACED);
    }

    public void setNotes(AssociationList p0, int p1) throws RemoteException
    {
        m_Notes = associationSet(p0, "Notes", p1);
    }

    public void setPrimaryPropertyGroup(PropertyGroup p0) throws RemoteException
    {
        m_PrimaryPropertyGroups = associationSet(singleList(p0, "PrimaryPropertyGroup"), "PrimaryPropertyGroup", LIST_REPLACED);
    }

    public void setPrimaryPropertyGroups(AssociationList p0) throws RemoteException
    {
        m_PrimaryPropertyGroups = associationSet(p0, "PrimaryPropertyGroup", LIST_REPLACED);
    }

    public void setPrimaryPropertyGroups(AssociationList p0, int p1) throws RemoteException
    {
        m_PrimaryPropertyGroups = associationSet(p0, "PrimaryPropertyGroup", p1);
    }

    public void setPrompts(AssociationList p0) throws RemoteException
    {
        m_Prompts = associationSet(p0, "Prompts", LIST_REPLACED);
    }

    public void setPrompts(AssociationList p0, int p1) throws RemoteException
    {
        m_Prompts = associationSet(p0, "Prompts", p1);
    }

    public void setProperties(AssociationList p0) throws RemoteException
    {
        m_Properties = associationSet(p0, "Properties", LIST_REPLACED);
    }

    public void setProperties(AssociationList p0, int p1) throws RemoteException
    {
        m_Properties = associationSet(p0, "Properties", p1);
    }

    public void setPropertySets(AssociationList p0) throws RemoteException
    {
        m_PropertySets = associationSet(p0, "PropertySets", LIST_REPLACED);
    }

    public void setPropertySets(AssociationList p0, int p1) throws RemoteException
    {
        m_PropertySets = associationSet(p0, "PropertySets", p1);
    }

    public void setReferencedObjects(AssociationList p0) throws RemoteException
    {
        m_ReferencedObjects = associationSet(p0, "ReferencedObjects", LIST_REPLACED);
    }

    public void setReferencedObjects(AssociationList p0, int p1) throws RemoteException
    {
        m_ReferencedObjects = associationSet(p0, "ReferencedObjects", p1);
    }

    public void setResponsibleParties(AssociationList p0) throws RemoteException
    {
        m_ResponsibleParties = associationSet(p0, "ResponsibleParties", LIST_REPLACED);
    }

    public void setResponsibleParties(AssociationList p0, int p1) throws RemoteException
    {
        m_ResponsibleParties = associationSet(p0, "ResponsibleParties", p1);
    }

    public void setSourceTransformations(AssociationList p0) throws RemoteException
    {
        m_SourceTransformations = associationSet(p0, "SourceTransformations", LIST_REPLACED);
    }

    public void setSourceTransformations(AssociationList p0, int p1) throws RemoteException
    {
        m_SourceTransformations = associationSet(p0, "SourceTransformations", p1);
    }

    public void setSpecSourceTransformations(AssociationList p0) throws RemoteException
    {
        m_SpecSourceTransformations = associationSet(p0, "SpecSourceTransformations", LIST_REPLACED);
    }

    public void setSpecSourceTransformations(AssociationList p0, int p1) throws RemoteException
    {
        m_SpecSourceTransformations = associationSet(p0, "SpecSourceTransformations", p1);
    }

    public void setSpecTargetTransformations(AssociationList p0) throws RemoteException
    {
        m_SpecTargetTransformations = associationSet(p0, "SpecTargetTransformations", LIST_REPLACED);
    }

    public void setSpecTargetTransformations(AssociationList p0, int p1) throws RemoteException
    {
        m_SpecTargetTransformations = associationSet(p0, "SpecTargetTransformations", p1);
    }

    public void setTSObjectNamespace(TSNamespace p0) throws RemoteException
    {
        m_TSObjectNamespaces = associationSet(singleList(p0, "TSObjectNamespace"), "TSObjectNamespace", LIST_REPLACED);
    }

    public void setTSObjectNamespaces(AssociationList p0) throws RemoteException
    {
        m_TSObjectNamespaces = associationSet(p0, "TSObjectNamespace", LIST_REPLACED);
    }

    public void setTSObjectNamespaces(AssociationList p0, int p1) throws RemoteException
    {
        m_TSObjectNamespaces = associationSet(p0, "TSObjectNamespace", p1);
    }

    public void setTargetTransformations(AssociationList p0) throws RemoteException
    {
        m_TargetTransformations = associationSet(p0, "TargetTransformations", LIST_REPLACED);
    }

    public void setTargetTransformations(AssociationList p0, int p1) throws RemoteException
    {
        m_TargetTransformations = associationSet(p0, "TargetTransformations", p1);
    }

    public void setTimestamps(AssociationList p0) throws RemoteException
    {
        m_Timestamps = associationSet(p0, "Timestamps", LIST_REPLACED);
    }

    public void setTimestamps(AssociationList p0, int p1) throws RemoteException
    {
        m_Timestamps = associationSet(p0, "Timestamps", p1);
    }

    public void setTrees(AssociationList p0) throws RemoteException
    {
        m_Trees = associationSet(p0, "Trees", LIST_REPLACED);
    }

    public void setTrees(AssociationList p0, int p1) throws RemoteException
    {
        m_Trees = associationSet(p0, "Trees", p1);
    }

    public void setUsageVersion(double p0) throws RemoteException
    {
        m_UsageVersion = p0;
        m_UsageVersionState = 1;
        attributeStateSet(1);
    }

    public void setUsageVersion(double p0, int p1) throws RemoteException
    {
        m_UsageVersion = p0;
        m_UsageVersionState = p1;
        attributeStateSet(p1);
    }

    public void setUsageVersion(String p0) throws RemoteException
    {
        m_UsageVersion = toDouble(p0);
        m_UsageVersionState = 1;
        attributeStateSet(1);
    }

    public void setUsageVersion(String p0, int p1) throws RemoteException
    {
        m_UsageVersion = toDouble(p0);
        m_UsageVersionState = p1;
        attributeStateSet(p1);
    }

    public void setUsageVersionState(int p0) throws RemoteException
    {
        m_UsageVersionState = p0;
        attributeStateSet(p0);
    }

    public void setUsedByPrototypes(AssociationList p0) throws RemoteException
    {
        m_UsedByPrototypes = associationSet(p0, "UsedByPrototypes", LIST_REPLACED);
    }

    public void setUsedByPrototypes(AssociationList p0, int p1) throws RemoteException
    {
        m_UsedByPrototypes = associationSet(p0, "UsedByPrototypes", p1);
    }

    public void setUsingPrototype(Root p0) throws RemoteException
    {
        m_UsingPrototypes = associationSet(singleList(p0, "UsingPrototype"), "UsingPrototype", LIST_REPLACED);
    }

    public void setUsingPrototypes(AssociationList p0) throws RemoteException
    {
        m_UsingPrototypes = associationSet(p0, "UsingPrototype", LIST_REPLACED);
    }

    public void setUsingPrototypes(AssociationList p0, int p1) throws RemoteException
    {
        m_UsingPrototypes = associationSet(p0, "UsingPrototype", p1);
    }

    public void setVariables(AssociationList p0) throws RemoteException
    {
        m_Variables = associationSet(p0, "Variables", LIST_REPLACED);
    }

    public void setVariables(AssociationList p0, int p1) throws RemoteException
    {
        m_Variables = associationSet(p0, "Variables", p1);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("ChangeState", m_ChangeState);
        map.put("LockedBy", m_LockedBy);
        map.put("UsageVersion", Double.toString(m_UsageVersion));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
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
        if (m_ChangeStateState == 1)
            map.put("ChangeState", m_ChangeState);
        if (m_LockedByState == 1)
            map.put("LockedBy", m_LockedBy);
        if (m_UsageVersionState == 1)
            map.put("UsageVersion", Double.toString(m_UsageVersion));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("ChangeState", Converter.toInteger(m_ChangeStateState));
        map.put("LockedBy", Converter.toInteger(m_LockedByState));
        map.put("UsageVersion", Converter.toInteger(m_UsageVersionState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_ChangeStateState != 0)
            m_ChangeStateState = 2;
        if (m_LockedByState != 0)
            m_LockedByState = 2;
        if (m_UsageVersionState != 0)
            m_UsageVersionState = 2;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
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

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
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
        if (assocName.equals("UsingPrototype"))
            return getUsingPrototypes(false);
        return super.getMdObjectAssociation(assocName);
    }
}
