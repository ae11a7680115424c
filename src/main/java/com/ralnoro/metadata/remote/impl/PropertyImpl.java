/*
 * Extends the AbstractPropertyImpl client object with six attributes (four strings and two ints)
 * and four associations, each of which also has a single-value accessor. Every attribute pairs a
 * value field with a state field. Getters pass that state to populateAttributes, setters write
 * value and state and notify attributeStateSet, and getUpdatedAttrs exports only STATE_MODIFIED
 * values. Associations are cached lists under singular key strings. The export, reset and dispatch
 * methods call the superclass first and then handle this type's entries.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Property: its own attributes and associations, the rest
 * from AbstractPropertyImpl.
 */
public class PropertyImpl extends AbstractPropertyImpl implements Property
{
    /**
     * The string attributes start as empty strings and the int attributes at 0. Each state field
     * starts at 0 and is what populateAttributes, getUpdatedAttrs and resetStates inspect.
     */
    protected String m_DefaultValue = "";
    protected int m_DefaultValueState = 0;
    protected String m_PropertyRole = "";
    protected int m_PropertyRoleState = 0;
    protected String m_PropertyName = "";
    protected int m_PropertyNameState = 0;
    protected String m_Delimiter = "";
    protected int m_DelimiterState = 0;
    /**
     * UseValueOnly and SQLType are held as ints. Their String setters convert with toInt, and
     * getAttrs and getUpdatedAttrs turn them back with Converter.toString.
     */
    protected int m_UseValueOnly = 0;
    protected int m_UseValueOnlyState = 0;
    protected int m_SQLType = 0;
    protected int m_SQLTypeState = 0;
    /**
     * The four lists use the keys "AssociatedLocalizedObject", "AssociatedObject", "OwningType"
     * and "AssociatedPropertySet". These keys, not the field names, are what loadAssociation,
     * associationSet, the maps and the lookups by name use.
     */
    protected AssociationList m_AssociatedLocalizedObjects = null;
    protected AssociationList m_AssociatedObjects = null;
    protected AssociationList m_OwningTypes = null;
    protected AssociationList m_AssociatedPropertySets = null;

    public PropertyImpl() throws RemoteException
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

    public String getDefaultValue() throws RemoteException
    {
        // The attribute's state reaches populateAttributes before m_DefaultValue is read, so the
        // return value reflects whatever that call did.
        populateAttributes(m_DefaultValueState);
        return m_DefaultValue;
    }

    public int getDefaultValueState() throws RemoteException
    {
        return m_DefaultValueState;
    }

    public int getDefaultValueMaxLength() throws RemoteException
    {
        // All four string attributes report the same MAX_LENGTH, and no setter here checks a value
        // against it.
        return MAX_LENGTH;
    }

    public String getPropertyRole() throws RemoteException
    {
        populateAttributes(m_PropertyRoleState);
        return m_PropertyRole;
    }

    public int getPropertyRoleState() throws RemoteException
    {
        return m_PropertyRoleState;
    }

    public int getPropertyRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getPropertyName() throws RemoteException
    {
        populateAttributes(m_PropertyNameState);
        return m_PropertyName;
    }

    public int getPropertyNameState() throws RemoteException
    {
        return m_PropertyNameState;
    }

    public int getPropertyNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getDelimiter() throws RemoteException
    {
        populateAttributes(m_DelimiterState);
        return m_Delimiter;
    }

    public int getDelimiterState() throws RemoteException
    {
        return m_DelimiterState;
    }

    public int getDelimiterMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getUseValueOnly() throws RemoteException
    {
        // The int getters also call populateAttributes first and return the raw int, not the
        // string form used in the maps.
        populateAttributes(m_UseValueOnlyState);
        return m_UseValueOnly;
    }

    public int getUseValueOnlyState() throws RemoteException
    {
        return m_UseValueOnlyState;
    }

    public int getSQLType() throws RemoteException
    {
        populateAttributes(m_SQLTypeState);
        return m_SQLType;
    }

    public int getSQLTypeState() throws RemoteException
    {
        return m_SQLTypeState;
    }

    public AssociationList getAssociatedLocalizedObjects() throws RemoteException, MdException
    {
        // With force false, the cached field goes to loadAssociation and the result is stored
        // back, so the field and the return value are the same object.
        m_AssociatedLocalizedObjects = loadAssociation(m_AssociatedLocalizedObjects, "AssociatedLocalizedObject", false);
        return m_AssociatedLocalizedObjects;
    }

    public Root getAssociatedLocalizedObject() throws RemoteException, MdException
    {
        // Loads the list without force and casts the entry that firstOf picks to Root; what
        // firstOf gives for an empty list decides the result.
        return (Root) firstOf(getAssociatedLocalizedObjects(false));
    }

    public AssociationList getAssociatedObjects() throws RemoteException, MdException
    {
        m_AssociatedObjects = loadAssociation(m_AssociatedObjects, "AssociatedObject", false);
        return m_AssociatedObjects;
    }

    public Root getAssociatedObject() throws RemoteException, MdException
    {
        return (Root) firstOf(getAssociatedObjects(false));
    }

    public AssociationList getOwningTypes() throws RemoteException, MdException
    {
        m_OwningTypes = loadAssociation(m_OwningTypes, "OwningType", false);
        return m_OwningTypes;
    }

    public PropertyType getOwningType() throws RemoteException, MdException
    {
        // Casting to PropertyType throws ClassCastException if firstOf returns some other type;
        // getAssociatedPropertySet does the same with PropertySet.
        return (PropertyType) firstOf(getOwningTypes(false));
    }

    public AssociationList getAssociatedPropertySets() throws RemoteException, MdException
    {
        m_AssociatedPropertySets = loadAssociation(m_AssociatedPropertySets, "AssociatedPropertySet", false);
        return m_AssociatedPropertySets;
    }

    public PropertySet getAssociatedPropertySet() throws RemoteException, MdException
    {
        return (PropertySet) firstOf(getAssociatedPropertySets(false));
    }

    public AssociationList getAssociatedLocalizedObjects(boolean force) throws RemoteException, MdException
    {
        m_AssociatedLocalizedObjects = loadAssociation(m_AssociatedLocalizedObjects, "AssociatedLocalizedObject", force);
        return m_AssociatedLocalizedObjects;
    }

    public AssociationList getAssociatedObjects(boolean force) throws RemoteException, MdException
    {
        // The boolean overloads pass force to loadAssociation. The lookup by name and the
        // single-value getters always call them with false.
        m_AssociatedObjects = loadAssociation(m_AssociatedObjects, "AssociatedObject", force);
        return m_AssociatedObjects;
    }

    public AssociationList getOwningTypes(boolean force) throws RemoteException, MdException
    {
        m_OwningTypes = loadAssociation(m_OwningTypes, "OwningType", force);
        return m_OwningTypes;
    }

    public AssociationList getAssociatedPropertySets(boolean force) throws RemoteException, MdException
    {
        m_AssociatedPropertySets = loadAssociation(m_AssociatedPropertySets, "AssociatedPropertySet", force);
        return m_AssociatedPropertySets;
    }

    public void setDefaultValue(String value) throws RemoteException
    {
        m_DefaultValue = value;
        m_DefaultValueState = STATE_MODIFIED;
        // The attribute's own state becomes STATE_MODIFIED, and that is what getUpdatedAttrs
        // tests. attributeStateSet records the change at object level.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDefaultValue(String value, int state) throws RemoteException
    {
        m_DefaultValue = value;
        m_DefaultValueState = state;
        // The given state is stored as is. setAttrs uses this form so that values read from a map
        // keep their incoming state.
        attributeStateSet(state);
    }

    public void setDefaultValueState(int state) throws RemoteException
    {
        m_DefaultValueState = state;
        // Changes only the state. Setting STATE_MODIFIED makes getUpdatedAttrs export the current
        // value unchanged.
        attributeStateSet(state);
    }

    public void setPropertyRole(String value) throws RemoteException
    {
        m_PropertyRole = value;
        m_PropertyRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPropertyRole(String value, int state) throws RemoteException
    {
        m_PropertyRole = value;
        m_PropertyRoleState = state;
        attributeStateSet(state);
    }

    public void setPropertyRoleState(int state) throws RemoteException
    {
        m_PropertyRoleState = state;
        attributeStateSet(state);
    }

    public void setPropertyName(String value) throws RemoteException
    {
        m_PropertyName = value;
        m_PropertyNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPropertyName(String value, int state) throws RemoteException
    {
        m_PropertyName = value;
        m_PropertyNameState = state;
        attributeStateSet(state);
    }

    public void setPropertyNameState(int state) throws RemoteException
    {
        m_PropertyNameState = state;
        attributeStateSet(state);
    }

    public void setDelimiter(String value) throws RemoteException
    {
        m_Delimiter = value;
        m_DelimiterState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDelimiter(String value, int state) throws RemoteException
    {
        m_Delimiter = value;
        m_DelimiterState = state;
        attributeStateSet(state);
    }

    public void setDelimiterState(int state) throws RemoteException
    {
        m_DelimiterState = state;
        attributeStateSet(state);
    }

    public void setUseValueOnly(int value) throws RemoteException
    {
        m_UseValueOnly = value;
        m_UseValueOnlyState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUseValueOnly(int value, int state) throws RemoteException
    {
        m_UseValueOnly = value;
        m_UseValueOnlyState = state;
        attributeStateSet(state);
    }

    public void setUseValueOnly(String value) throws RemoteException
    {
        // Example: setUseValueOnly("1") stores toInt("1") and marks the attribute STATE_MODIFIED,
        // the same as setUseValueOnly(1) apart from the conversion.
        m_UseValueOnly = toInt(value);
        m_UseValueOnlyState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUseValueOnly(String value, int state) throws RemoteException
    {
        m_UseValueOnly = toInt(value);
        m_UseValueOnlyState = state;
        attributeStateSet(state);
    }

    public void setUseValueOnlyState(int state) throws RemoteException
    {
        m_UseValueOnlyState = state;
        attributeStateSet(state);
    }

    public void setSQLType(int value) throws RemoteException
    {
        m_SQLType = value;
        m_SQLTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSQLType(int value, int state) throws RemoteException
    {
        m_SQLType = value;
        m_SQLTypeState = state;
        attributeStateSet(state);
    }

    public void setSQLType(String value) throws RemoteException
    {
        // The String forms let setAttrs, which receives text values, fill this int attribute.
        m_SQLType = toInt(value);
        m_SQLTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSQLType(String value, int state) throws RemoteException
    {
        m_SQLType = toInt(value);
        m_SQLTypeState = state;
        attributeStateSet(state);
    }

    public void setSQLTypeState(int state) throws RemoteException
    {
        m_SQLTypeState = state;
        attributeStateSet(state);
    }

    public void setAssociatedLocalizedObjects(AssociationList value) throws RemoteException
    {
        m_AssociatedLocalizedObjects = associationSet(value, "AssociatedLocalizedObject", LIST_REPLACED);
    }

    public void setAssociatedLocalizedObjects(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedLocalizedObjects = associationSet(value, "AssociatedLocalizedObject", state);
    }

    public void setAssociatedLocalizedObject(Root value) throws RemoteException
    {
        // singleList wraps the one value under the same key, and the field then holds what
        // associationSet returns for it with LIST_REPLACED. setAssociatedObject, setOwningType and
        // setAssociatedPropertySet follow the same path.
        m_AssociatedLocalizedObjects = associationSet(singleList(value, "AssociatedLocalizedObject"), "AssociatedLocalizedObject", LIST_REPLACED);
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
        m_AssociatedObjects = associationSet(singleList(value, "AssociatedObject"), "AssociatedObject", LIST_REPLACED);
    }

    public void setOwningTypes(AssociationList value) throws RemoteException
    {
        m_OwningTypes = associationSet(value, "OwningType", LIST_REPLACED);
    }

    public void setOwningTypes(AssociationList value, int state) throws RemoteException
    {
        m_OwningTypes = associationSet(value, "OwningType", state);
    }

    public void setOwningType(PropertyType value) throws RemoteException
    {
        m_OwningTypes = associationSet(singleList(value, "OwningType"), "OwningType", LIST_REPLACED);
    }

    public void setAssociatedPropertySets(AssociationList value) throws RemoteException
    {
        m_AssociatedPropertySets = associationSet(value, "AssociatedPropertySet", LIST_REPLACED);
    }

    public void setAssociatedPropertySets(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedPropertySets = associationSet(value, "AssociatedPropertySet", state);
    }

    public void setAssociatedPropertySet(PropertySet value) throws RemoteException
    {
        m_AssociatedPropertySets = associationSet(singleList(value, "AssociatedPropertySet"), "AssociatedPropertySet", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // String attributes go in as they are and int attributes through Converter.toString. All
        // six are added whatever their state.
        map.put("DefaultValue", m_DefaultValue);
        map.put("PropertyRole", m_PropertyRole);
        map.put("PropertyName", m_PropertyName);
        map.put("Delimiter", m_Delimiter);
        map.put("UseValueOnly", Converter.toString(m_UseValueOnly));
        map.put("SQLType", Converter.toString(m_SQLType));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Superclass attributes are applied first, then these six, each only if its key is
        // present. Values must be MdObjectAttribute, and each attribute's incoming state is kept.
        if ((attr = (MdObjectAttribute) attrMap.get("DefaultValue")) != null)
            setDefaultValue(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("PropertyRole")) != null)
            setPropertyRole(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("PropertyName")) != null)
            setPropertyName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Delimiter")) != null)
            setDelimiter(attr.getAttributeValue(), attr.getAttributeState());
        // The value from getAttributeValue is text, so the String overloads of setUseValueOnly and
        // setSQLType are chosen and toInt converts it.
        if ((attr = (MdObjectAttribute) attrMap.get("UseValueOnly")) != null)
            setUseValueOnly(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("SQLType")) != null)
            setSQLType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Example: after setDelimiter(",") and setUseValueOnly(1), the map holds the superclass
        // entries plus Delimiter "," and UseValueOnly as Converter.toString(1). The other four
        // attributes are added only if their own states are STATE_MODIFIED.
        if (m_DefaultValueState == STATE_MODIFIED)
            map.put("DefaultValue", m_DefaultValue);
        if (m_PropertyRoleState == STATE_MODIFIED)
            map.put("PropertyRole", m_PropertyRole);
        if (m_PropertyNameState == STATE_MODIFIED)
            map.put("PropertyName", m_PropertyName);
        if (m_DelimiterState == STATE_MODIFIED)
            map.put("Delimiter", m_Delimiter);
        if (m_UseValueOnlyState == STATE_MODIFIED)
            map.put("UseValueOnly", Converter.toString(m_UseValueOnly));
        if (m_SQLTypeState == STATE_MODIFIED)
            map.put("SQLType", Converter.toString(m_SQLType));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // Each of the six states is boxed by Converter.toInteger and always added.
        map.put("DefaultValue", Converter.toInteger(m_DefaultValueState));
        map.put("PropertyRole", Converter.toInteger(m_PropertyRoleState));
        map.put("PropertyName", Converter.toInteger(m_PropertyNameState));
        map.put("Delimiter", Converter.toInteger(m_DelimiterState));
        map.put("UseValueOnly", Converter.toInteger(m_UseValueOnlyState));
        map.put("SQLType", Converter.toInteger(m_SQLTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Runs after the superclass reset. For each of the six states, STATE_NOT_SET is kept and
        // any other state becomes STATE_FROM_SERVER.
        if (m_DefaultValueState != STATE_NOT_SET)
            m_DefaultValueState = STATE_FROM_SERVER;
        if (m_PropertyRoleState != STATE_NOT_SET)
            m_PropertyRoleState = STATE_FROM_SERVER;
        if (m_PropertyNameState != STATE_NOT_SET)
            m_PropertyNameState = STATE_FROM_SERVER;
        if (m_DelimiterState != STATE_NOT_SET)
            m_DelimiterState = STATE_FROM_SERVER;
        if (m_UseValueOnlyState != STATE_NOT_SET)
            m_UseValueOnlyState = STATE_FROM_SERVER;
        if (m_SQLTypeState != STATE_NOT_SET)
            m_SQLTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // All four keys are added even when a list is still null.
        map.put("AssociatedLocalizedObject", m_AssociatedLocalizedObjects);
        map.put("AssociatedObject", m_AssociatedObjects);
        map.put("OwningType", m_OwningTypes);
        map.put("AssociatedPropertySet", m_AssociatedPropertySets);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only non-null lists are added, so associations that were never loaded or set are left
        // out.
        if (m_AssociatedLocalizedObjects != null)
            map.put("AssociatedLocalizedObject", m_AssociatedLocalizedObjects);
        if (m_AssociatedObjects != null)
            map.put("AssociatedObject", m_AssociatedObjects);
        if (m_OwningTypes != null)
            map.put("OwningType", m_OwningTypes);
        if (m_AssociatedPropertySets != null)
            map.put("AssociatedPropertySet", m_AssociatedPropertySets);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        // Holds the same four entries as getAssocs in this class.
        map.put("AssociatedLocalizedObject", m_AssociatedLocalizedObjects);
        map.put("AssociatedObject", m_AssociatedObjects);
        map.put("OwningType", m_OwningTypes);
        map.put("AssociatedPropertySet", m_AssociatedPropertySets);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // The incoming list is matched by name and stored with state -1 instead of LIST_REPLACED.
        // A null name throws NullPointerException, and unmatched names go to the superclass.
        if (assocName.equals("AssociatedLocalizedObject"))
            m_AssociatedLocalizedObjects = associationSet(inList, "AssociatedLocalizedObject", -1);
        else if (assocName.equals("AssociatedObject"))
            m_AssociatedObjects = associationSet(inList, "AssociatedObject", -1);
        else if (assocName.equals("OwningType"))
            m_OwningTypes = associationSet(inList, "OwningType", -1);
        else if (assocName.equals("AssociatedPropertySet"))
            m_AssociatedPropertySets = associationSet(inList, "AssociatedPropertySet", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each key maps to its boolean getter with force false; any other name falls through to
        // the superclass.
        if (assocName.equals("AssociatedLocalizedObject"))
            return getAssociatedLocalizedObjects(false);
        if (assocName.equals("AssociatedObject"))
            return getAssociatedObjects(false);
        if (assocName.equals("OwningType"))
            return getOwningTypes(false);
        if (assocName.equals("AssociatedPropertySet"))
            return getAssociatedPropertySets(false);
        return super.getMdObjectAssociation(assocName);
    }
}
