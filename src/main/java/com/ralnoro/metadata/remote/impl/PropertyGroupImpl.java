/*
 * Extends the LocalizedTypeImpl client object with three int attributes (IsVisible, Minimum,
 * Maximum) and five associations, two of which also have single-value accessors. Each attribute
 * keeps a value and a state. Getters pass the state to populateAttributes. Setters store a value
 * and a state, and the String forms convert the text with toInt. getUpdatedAttrs sends only
 * modified values, and resetStates moves any set state to STATE_FROM_SERVER. Associations are
 * cached lists filled by loadAssociation or associationSet and are looked up by the key strings
 * used in the maps.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PropertyGroup: its own attributes and associations, the rest
 * from LocalizedTypeImpl.
 */
public class PropertyGroupImpl extends LocalizedTypeImpl implements PropertyGroup
{
    /**
     * The int attributes start at 0 with state 0. Their String setters let setAttrs pass text
     * values, and getAttrs turns them back into strings with Converter.toString.
     */
    protected int m_IsVisible = 0;
    protected int m_IsVisibleState = 0;
    protected int m_Minimum = 0;
    protected int m_MinimumState = 0;
    protected int m_Maximum = 0;
    protected int m_MaximumState = 0;
    /**
     * Uses the key "AssociatedObject", not the field name, in loadAssociation, associationSet, the
     * maps and the lookups by name.
     */
    protected AssociationList m_AssociatedObjects = null;
    protected AssociationList m_Customizers = null;
    /**
     * Uses the key "ParentGroup"; getParentGroup and setParentGroup treat this list as holding a
     * single PropertyGroup.
     */
    protected AssociationList m_ParentGroups = null;
    protected AssociationList m_GroupedProperties = null;
    protected AssociationList m_SubpropertyGroups = null;

    public PropertyGroupImpl() throws RemoteException
    {
        super();
    }

    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    public int getIsVisible() throws RemoteException
    {
        // Each int getter passes its own state to populateAttributes before returning the raw int.
        populateAttributes(m_IsVisibleState);
        return m_IsVisible;
    }

    public int getIsVisibleState() throws RemoteException
    {
        return m_IsVisibleState;
    }

    public int getMinimum() throws RemoteException
    {
        populateAttributes(m_MinimumState);
        return m_Minimum;
    }

    public int getMinimumState() throws RemoteException
    {
        return m_MinimumState;
    }

    public int getMaximum() throws RemoteException
    {
        populateAttributes(m_MaximumState);
        return m_Maximum;
    }

    public int getMaximumState() throws RemoteException
    {
        return m_MaximumState;
    }

    public AssociationList getAssociatedObjects() throws RemoteException, MdException
    {
        // The no-argument getters all act as force false; the field is replaced by the list that
        // loadAssociation returns.
        m_AssociatedObjects = loadAssociation(m_AssociatedObjects, "AssociatedObject", false);
        return m_AssociatedObjects;
    }

    public Root getAssociatedObject() throws RemoteException, MdException
    {
        // Loads the list without force and casts the entry that firstOf gives to Root; a different
        // type throws ClassCastException.
        return (Root) firstOf(getAssociatedObjects(false));
    }

    public AssociationList getCustomizers() throws RemoteException, MdException
    {
        m_Customizers = loadAssociation(m_Customizers, "Customizers", false);
        return m_Customizers;
    }

    public AssociationList getParentGroups() throws RemoteException, MdException
    {
        m_ParentGroups = loadAssociation(m_ParentGroups, "ParentGroup", false);
        return m_ParentGroups;
    }

    public PropertyGroup getParentGroup() throws RemoteException, MdException
    {
        // The same as getAssociatedObject, but it casts to PropertyGroup.
        return (PropertyGroup) firstOf(getParentGroups(false));
    }

    public AssociationList getGroupedProperties() throws RemoteException, MdException
    {
        m_GroupedProperties = loadAssociation(m_GroupedProperties, "GroupedProperties", false);
        return m_GroupedProperties;
    }

    public AssociationList getSubpropertyGroups() throws RemoteException, MdException
    {
        m_SubpropertyGroups = loadAssociation(m_SubpropertyGroups, "SubpropertyGroups", false);
        return m_SubpropertyGroups;
    }

    /**
     * The boolean overloads hand force on to loadAssociation. getMdObjectAssociation and the
     * single-value getters always pass false.
     */
    public AssociationList getAssociatedObjects(boolean force) throws RemoteException, MdException
    {
        m_AssociatedObjects = loadAssociation(m_AssociatedObjects, "AssociatedObject", force);
        return m_AssociatedObjects;
    }

    public AssociationList getCustomizers(boolean force) throws RemoteException, MdException
    {
        m_Customizers = loadAssociation(m_Customizers, "Customizers", force);
        return m_Customizers;
    }

    public AssociationList getParentGroups(boolean force) throws RemoteException, MdException
    {
        m_ParentGroups = loadAssociation(m_ParentGroups, "ParentGroup", force);
        return m_ParentGroups;
    }

    public AssociationList getGroupedProperties(boolean force) throws RemoteException, MdException
    {
        m_GroupedProperties = loadAssociation(m_GroupedProperties, "GroupedProperties", force);
        return m_GroupedProperties;
    }

    public AssociationList getSubpropertyGroups(boolean force) throws RemoteException, MdException
    {
        m_SubpropertyGroups = loadAssociation(m_SubpropertyGroups, "SubpropertyGroups", force);
        return m_SubpropertyGroups;
    }

    public void setIsVisible(int value) throws RemoteException
    {
        m_IsVisible = value;
        m_IsVisibleState = STATE_MODIFIED;
        // Stores the value, marks its own state STATE_MODIFIED and calls attributeStateSet, so
        // getUpdatedAttrs will include IsVisible.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsVisible(int value, int state) throws RemoteException
    {
        m_IsVisible = value;
        m_IsVisibleState = state;
        attributeStateSet(state);
    }

    public void setIsVisible(String value) throws RemoteException
    {
        // The text goes through toInt, then the attribute is marked modified just like the int
        // overload.
        m_IsVisible = toInt(value);
        m_IsVisibleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsVisible(String value, int state) throws RemoteException
    {
        m_IsVisible = toInt(value);
        m_IsVisibleState = state;
        attributeStateSet(state);
    }

    public void setIsVisibleState(int state) throws RemoteException
    {
        // Changes only the state and keeps the value; setting STATE_MODIFIED makes the current
        // value count as an update.
        m_IsVisibleState = state;
        attributeStateSet(state);
    }

    public void setMinimum(int value) throws RemoteException
    {
        m_Minimum = value;
        m_MinimumState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMinimum(int value, int state) throws RemoteException
    {
        m_Minimum = value;
        m_MinimumState = state;
        attributeStateSet(state);
    }

    public void setMinimum(String value) throws RemoteException
    {
        // Example: setMinimum("2") stores toInt("2") in m_Minimum with STATE_MODIFIED, the same
        // path as setMinimum(2) except for the conversion.
        m_Minimum = toInt(value);
        m_MinimumState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMinimum(String value, int state) throws RemoteException
    {
        m_Minimum = toInt(value);
        m_MinimumState = state;
        attributeStateSet(state);
    }

    public void setMinimumState(int state) throws RemoteException
    {
        m_MinimumState = state;
        attributeStateSet(state);
    }

    public void setMaximum(int value) throws RemoteException
    {
        m_Maximum = value;
        m_MaximumState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMaximum(int value, int state) throws RemoteException
    {
        m_Maximum = value;
        m_MaximumState = state;
        attributeStateSet(state);
    }

    public void setMaximum(String value) throws RemoteException
    {
        m_Maximum = toInt(value);
        m_MaximumState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMaximum(String value, int state) throws RemoteException
    {
        m_Maximum = toInt(value);
        m_MaximumState = state;
        attributeStateSet(state);
    }

    public void setMaximumState(int state) throws RemoteException
    {
        m_MaximumState = state;
        attributeStateSet(state);
    }

    public void setAssociatedObjects(AssociationList value) throws RemoteException
    {
        m_AssociatedObjects = associationSet(value, "AssociatedObject", LIST_REPLACED);
    }

    public void setAssociatedObjects(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedObjects = associationSet(value, "AssociatedObject", state);
    }

    public void setAssociatedObject(Root value) throws RemoteException
    {
        // The single Root is wrapped by singleList under the "AssociatedObject" key, and the field
        // then holds whatever associationSet returns for that list with LIST_REPLACED.
        m_AssociatedObjects = associationSet(singleList(value, "AssociatedObject"), "AssociatedObject", LIST_REPLACED);
    }

    public void setCustomizers(AssociationList value) throws RemoteException
    {
        m_Customizers = associationSet(value, "Customizers", LIST_REPLACED);
    }

    public void setCustomizers(AssociationList value, int state) throws RemoteException
    {
        m_Customizers = associationSet(value, "Customizers", state);
    }

    public void setParentGroups(AssociationList value) throws RemoteException
    {
        m_ParentGroups = associationSet(value, "ParentGroup", LIST_REPLACED);
    }

    public void setParentGroups(AssociationList value, int state) throws RemoteException
    {
        m_ParentGroups = associationSet(value, "ParentGroup", state);
    }

    public void setParentGroup(PropertyGroup value) throws RemoteException
    {
        // The same single-value path as setAssociatedObject, but it uses the "ParentGroup" key and
        // takes a PropertyGroup.
        m_ParentGroups = associationSet(singleList(value, "ParentGroup"), "ParentGroup", LIST_REPLACED);
    }

    public void setGroupedProperties(AssociationList value) throws RemoteException
    {
        m_GroupedProperties = associationSet(value, "GroupedProperties", LIST_REPLACED);
    }

    public void setGroupedProperties(AssociationList value, int state) throws RemoteException
    {
        m_GroupedProperties = associationSet(value, "GroupedProperties", state);
    }

    public void setSubpropertyGroups(AssociationList value) throws RemoteException
    {
        m_SubpropertyGroups = associationSet(value, "SubpropertyGroups", LIST_REPLACED);
    }

    public void setSubpropertyGroups(AssociationList value, int state) throws RemoteException
    {
        m_SubpropertyGroups = associationSet(value, "SubpropertyGroups", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // The int values go into the map through Converter.toString; setAttrs, by contrast, reads
        // MdObjectAttribute objects.
        map.put("IsVisible", Converter.toString(m_IsVisible));
        map.put("Minimum", Converter.toString(m_Minimum));
        map.put("Maximum", Converter.toString(m_Maximum));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // The superclass attributes are applied first, then IsVisible, Minimum and Maximum, each
        // only if its key is present. The text value chooses the String overload, so toInt
        // converts it, and the map's state is kept.
        if ((attr = (MdObjectAttribute) attrMap.get("IsVisible")) != null)
            setIsVisible(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Minimum")) != null)
            setMinimum(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Maximum")) != null)
            setMaximum(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Example: after setMinimum(2), only Minimum is exported, as Converter.toString(2).
        // IsVisible and Maximum are added only if their own states are STATE_MODIFIED.
        if (m_IsVisibleState == STATE_MODIFIED)
            map.put("IsVisible", Converter.toString(m_IsVisible));
        if (m_MinimumState == STATE_MODIFIED)
            map.put("Minimum", Converter.toString(m_Minimum));
        if (m_MaximumState == STATE_MODIFIED)
            map.put("Maximum", Converter.toString(m_Maximum));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // All three states are listed, boxed by Converter.toInteger, whatever their values.
        map.put("IsVisible", Converter.toInteger(m_IsVisibleState));
        map.put("Minimum", Converter.toInteger(m_MinimumState));
        map.put("Maximum", Converter.toInteger(m_MaximumState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Each of the three states is reset separately. STATE_NOT_SET stays, and any other state
        // becomes STATE_FROM_SERVER.
        if (m_IsVisibleState != STATE_NOT_SET)
            m_IsVisibleState = STATE_FROM_SERVER;
        if (m_MinimumState != STATE_NOT_SET)
            m_MinimumState = STATE_FROM_SERVER;
        if (m_MaximumState != STATE_NOT_SET)
            m_MaximumState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // All five keys are added even when their lists are still null.
        map.put("AssociatedObject", m_AssociatedObjects);
        map.put("Customizers", m_Customizers);
        map.put("ParentGroup", m_ParentGroups);
        map.put("GroupedProperties", m_GroupedProperties);
        map.put("SubpropertyGroups", m_SubpropertyGroups);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only non-null lists are added, so associations that were never loaded or set are left
        // out.
        if (m_AssociatedObjects != null)
            map.put("AssociatedObject", m_AssociatedObjects);
        if (m_Customizers != null)
            map.put("Customizers", m_Customizers);
        if (m_ParentGroups != null)
            map.put("ParentGroup", m_ParentGroups);
        if (m_GroupedProperties != null)
            map.put("GroupedProperties", m_GroupedProperties);
        if (m_SubpropertyGroups != null)
            map.put("SubpropertyGroups", m_SubpropertyGroups);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        // Holds the same five entries as getAssocs in this class.
        map.put("AssociatedObject", m_AssociatedObjects);
        map.put("Customizers", m_Customizers);
        map.put("ParentGroup", m_ParentGroups);
        map.put("GroupedProperties", m_GroupedProperties);
        map.put("SubpropertyGroups", m_SubpropertyGroups);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Matches the incoming list's name against the five keys and stores it with state -1. A
        // null name throws NullPointerException, and any other name goes to the superclass.
        if (assocName.equals("AssociatedObject"))
            m_AssociatedObjects = associationSet(inList, "AssociatedObject", -1);
        else if (assocName.equals("Customizers"))
            m_Customizers = associationSet(inList, "Customizers", -1);
        else if (assocName.equals("ParentGroup"))
            m_ParentGroups = associationSet(inList, "ParentGroup", -1);
        else if (assocName.equals("GroupedProperties"))
            m_GroupedProperties = associationSet(inList, "GroupedProperties", -1);
        else if (assocName.equals("SubpropertyGroups"))
            m_SubpropertyGroups = associationSet(inList, "SubpropertyGroups", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each key maps to its boolean getter with force false; unmatched names fall through to
        // the superclass.
        if (assocName.equals("AssociatedObject"))
            return getAssociatedObjects(false);
        if (assocName.equals("Customizers"))
            return getCustomizers(false);
        if (assocName.equals("ParentGroup"))
            return getParentGroups(false);
        if (assocName.equals("GroupedProperties"))
            return getGroupedProperties(false);
        if (assocName.equals("SubpropertyGroups"))
            return getSubpropertyGroups(false);
        return super.getMdObjectAssociation(assocName);
    }
}
