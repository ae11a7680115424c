/*
 * Keeps the client-side state of a PropertyType: the int attribute SQLType with its state, and
 * cached lists for eight associations (array types, customizers, editors, element type, stored
 * configuration, typed att properties, typed properties, validators). Getters pass through
 * populateAttributes or loadAssociation and write the result back into the field. Setters hand a
 * state to attributeStateSet or associationSet. The map methods call the superclass first and then
 * add this type's keys. setMdObjectAssociation and getMdObjectAssociation route a list by its
 * association name to the matching field or to the superclass, so both must use the same key
 * strings as getAssocs.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PropertyType: its own attributes and associations, the rest
 * from LocalizedTypeImpl.
 */
public class PropertyTypeImpl extends LocalizedTypeImpl implements PropertyType
{
    /**
     * SQLType is held as an int with its own state. The String setters convert through toInt and
     * getAttrs converts back with Converter.toString, so the map form of this attribute is text
     * while the field is numeric.
     */
    protected int m_SQLType = 0;
    protected int m_SQLTypeState = 0;
    /**
     * These lists start as null. Two of them, ElementTypes and StoredConfigurations, are keyed by
     * the singular names ElementType and StoredConfiguration in every load, set, map and dispatch.
     * Renaming a key means changing all of those places alike.
     */
    protected AssociationList m_ArrayTypes = null;
    protected AssociationList m_Customizers = null;
    protected AssociationList m_Editors = null;
    protected AssociationList m_ElementTypes = null;
    protected AssociationList m_StoredConfigurations = null;
    protected AssociationList m_TypedAttProperties = null;
    protected AssociationList m_TypedProperties = null;
    protected AssociationList m_Validators = null;

    public PropertyTypeImpl() throws RemoteException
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

    public int getSQLType() throws RemoteException
    {
        // The SQLType state is handed to populateAttributes before the int is read, so the
        // returned value is the one left after that call.
        populateAttributes(m_SQLTypeState);
        return m_SQLType;
    }

    public int getSQLTypeState() throws RemoteException
    {
        return m_SQLTypeState;
    }

    public AssociationList getArrayTypes() throws RemoteException, MdException
    {
        // Each getter stores the list that loadAssociation returns back into its field, so the
        // field and every later read share it. The no-argument getters pass false for force.
        m_ArrayTypes = loadAssociation(m_ArrayTypes, "ArrayTypes", false);
        return m_ArrayTypes;
    }

    public AssociationList getCustomizers() throws RemoteException, MdException
    {
        m_Customizers = loadAssociation(m_Customizers, "Customizers", false);
        return m_Customizers;
    }

    public AssociationList getEditors() throws RemoteException, MdException
    {
        m_Editors = loadAssociation(m_Editors, "Editors", false);
        return m_Editors;
    }

    public AssociationList getElementTypes() throws RemoteException, MdException
    {
        // Loaded under the singular name ElementType, matching getAssocs, getPopulatedAssocs and
        // getMdObjectAssociation.
        m_ElementTypes = loadAssociation(m_ElementTypes, "ElementType", false);
        return m_ElementTypes;
    }

    public PropertyType getElementType() throws RemoteException, MdException
    {
        // Takes the entry chosen by firstOf from the non-forced list and casts it to PropertyType,
        // so the element type is itself a PropertyType.
        return (PropertyType) firstOf(getElementTypes(false));
    }

    public AssociationList getStoredConfigurations() throws RemoteException, MdException
    {
        m_StoredConfigurations = loadAssociation(m_StoredConfigurations, "StoredConfiguration", false);
        return m_StoredConfigurations;
    }

    public Text getStoredConfiguration() throws RemoteException, MdException
    {
        // Same pattern as getElementType, but the entry is cast to Text.
        return (Text) firstOf(getStoredConfigurations(false));
    }

    public AssociationList getTypedAttProperties() throws RemoteException, MdException
    {
        m_TypedAttProperties = loadAssociation(m_TypedAttProperties, "TypedAttProperties", false);
        return m_TypedAttProperties;
    }

    public AssociationList getTypedProperties() throws RemoteException, MdException
    {
        m_TypedProperties = loadAssociation(m_TypedProperties, "TypedProperties", false);
        return m_TypedProperties;
    }

    public AssociationList getValidators() throws RemoteException, MdException
    {
        m_Validators = loadAssociation(m_Validators, "Validators", false);
        return m_Validators;
    }

    public AssociationList getArrayTypes(boolean force) throws RemoteException, MdException
    {
        // The force flag goes straight to loadAssociation. These overloads differ from the
        // no-argument getters in that argument alone.
        m_ArrayTypes = loadAssociation(m_ArrayTypes, "ArrayTypes", force);
        return m_ArrayTypes;
    }

    public AssociationList getCustomizers(boolean force) throws RemoteException, MdException
    {
        m_Customizers = loadAssociation(m_Customizers, "Customizers", force);
        return m_Customizers;
    }

    public AssociationList getEditors(boolean force) throws RemoteException, MdException
    {
        m_Editors = loadAssociation(m_Editors, "Editors", force);
        return m_Editors;
    }

    public AssociationList getElementTypes(boolean force) throws RemoteException, MdException
    {
        m_ElementTypes = loadAssociation(m_ElementTypes, "ElementType", force);
        return m_ElementTypes;
    }

    public AssociationList getStoredConfigurations(boolean force) throws RemoteException, MdException
    {
        m_StoredConfigurations = loadAssociation(m_StoredConfigurations, "StoredConfiguration", force);
        return m_StoredConfigurations;
    }

    public AssociationList getTypedAttProperties(boolean force) throws RemoteException, MdException
    {
        m_TypedAttProperties = loadAssociation(m_TypedAttProperties, "TypedAttProperties", force);
        return m_TypedAttProperties;
    }

    public AssociationList getTypedProperties(boolean force) throws RemoteException, MdException
    {
        m_TypedProperties = loadAssociation(m_TypedProperties, "TypedProperties", force);
        return m_TypedProperties;
    }

    public AssociationList getValidators(boolean force) throws RemoteException, MdException
    {
        m_Validators = loadAssociation(m_Validators, "Validators", force);
        return m_Validators;
    }

    public void setSQLType(int value) throws RemoteException
    {
        m_SQLType = value;
        // A plain int set marks SQLType STATE_MODIFIED, so getUpdatedAttrs reports it until
        // resetStates runs.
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
        // toInt converts the text before it is stored. setAttrs reaches the String overloads,
        // because MdObjectAttribute supplies its value as a String.
        m_SQLType = toInt(value);
        m_SQLTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSQLType(String value, int state) throws RemoteException
    {
        // Like the int form with a state, this keeps the caller's state rather than forcing
        // STATE_MODIFIED.
        m_SQLType = toInt(value);
        m_SQLTypeState = state;
        attributeStateSet(state);
    }

    public void setSQLTypeState(int state) throws RemoteException
    {
        // Changes the state alone; m_SQLType keeps its value.
        m_SQLTypeState = state;
        attributeStateSet(state);
    }

    public void setArrayTypes(AssociationList value) throws RemoteException
    {
        // The one-argument association setters mark the list LIST_REPLACED. The two-argument forms
        // pass the caller's state instead.
        m_ArrayTypes = associationSet(value, "ArrayTypes", LIST_REPLACED);
    }

    public void setArrayTypes(AssociationList value, int state) throws RemoteException
    {
        m_ArrayTypes = associationSet(value, "ArrayTypes", state);
    }

    public void setCustomizers(AssociationList value) throws RemoteException
    {
        m_Customizers = associationSet(value, "Customizers", LIST_REPLACED);
    }

    public void setCustomizers(AssociationList value, int state) throws RemoteException
    {
        m_Customizers = associationSet(value, "Customizers", state);
    }

    public void setEditors(AssociationList value) throws RemoteException
    {
        m_Editors = associationSet(value, "Editors", LIST_REPLACED);
    }

    public void setEditors(AssociationList value, int state) throws RemoteException
    {
        m_Editors = associationSet(value, "Editors", state);
    }

    public void setElementTypes(AssociationList value) throws RemoteException
    {
        m_ElementTypes = associationSet(value, "ElementType", LIST_REPLACED);
    }

    public void setElementTypes(AssociationList value, int state) throws RemoteException
    {
        m_ElementTypes = associationSet(value, "ElementType", state);
    }

    public void setElementType(PropertyType value) throws RemoteException
    {
        // A single element type is wrapped by singleList under ElementType and stored as a
        // replaced list, taking the place of any earlier entries.
        m_ElementTypes = associationSet(singleList(value, "ElementType"), "ElementType", LIST_REPLACED);
    }

    public void setStoredConfigurations(AssociationList value) throws RemoteException
    {
        m_StoredConfigurations = associationSet(value, "StoredConfiguration", LIST_REPLACED);
    }

    public void setStoredConfigurations(AssociationList value, int state) throws RemoteException
    {
        m_StoredConfigurations = associationSet(value, "StoredConfiguration", state);
    }

    public void setStoredConfiguration(Text value) throws RemoteException
    {
        // Same single-value wrapping as setElementType, using the StoredConfiguration name for
        // both singleList and associationSet.
        m_StoredConfigurations = associationSet(singleList(value, "StoredConfiguration"), "StoredConfiguration", LIST_REPLACED);
    }

    public void setTypedAttProperties(AssociationList value) throws RemoteException
    {
        m_TypedAttProperties = associationSet(value, "TypedAttProperties", LIST_REPLACED);
    }

    public void setTypedAttProperties(AssociationList value, int state) throws RemoteException
    {
        m_TypedAttProperties = associationSet(value, "TypedAttProperties", state);
    }

    public void setTypedProperties(AssociationList value) throws RemoteException
    {
        m_TypedProperties = associationSet(value, "TypedProperties", LIST_REPLACED);
    }

    public void setTypedProperties(AssociationList value, int state) throws RemoteException
    {
        m_TypedProperties = associationSet(value, "TypedProperties", state);
    }

    public void setValidators(AssociationList value) throws RemoteException
    {
        m_Validators = associationSet(value, "Validators", LIST_REPLACED);
    }

    public void setValidators(AssociationList value, int state) throws RemoteException
    {
        m_Validators = associationSet(value, "Validators", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // The int is written as text through Converter.toString, the form that setSQLType(String)
        // reads back through toInt.
        map.put("SQLType", Converter.toString(m_SQLType));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A missing SQLType entry leaves the field and its state as they are. A present entry
        // keeps its incoming state through the two-argument String setter.
        if ((attr = (MdObjectAttribute) attrMap.get("SQLType")) != null)
            setSQLType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // For example, after setSQLType(5) the state is STATE_MODIFIED and SQLType is put here as
        // text. Once resetStates turns the state into STATE_FROM_SERVER, the key is left out.
        if (m_SQLTypeState == STATE_MODIFIED)
            map.put("SQLType", Converter.toString(m_SQLType));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("SQLType", Converter.toInteger(m_SQLTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Any state except STATE_NOT_SET becomes STATE_FROM_SERVER, so a modified SQLType counts
        // as current and an unset one stays unset.
        if (m_SQLTypeState != STATE_NOT_SET)
            m_SQLTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // All eight keys are put even when their lists are still null, so callers must allow null
        // values.
        map.put("ArrayTypes", m_ArrayTypes);
        map.put("Customizers", m_Customizers);
        map.put("Editors", m_Editors);
        map.put("ElementType", m_ElementTypes);
        map.put("StoredConfiguration", m_StoredConfigurations);
        map.put("TypedAttProperties", m_TypedAttProperties);
        map.put("TypedProperties", m_TypedProperties);
        map.put("Validators", m_Validators);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only lists that have been loaded or set are added. For example, if Editors alone was
        // ever read, this class contributes just the Editors key.
        if (m_ArrayTypes != null)
            map.put("ArrayTypes", m_ArrayTypes);
        if (m_Customizers != null)
            map.put("Customizers", m_Customizers);
        if (m_Editors != null)
            map.put("Editors", m_Editors);
        if (m_ElementTypes != null)
            map.put("ElementType", m_ElementTypes);
        if (m_StoredConfigurations != null)
            map.put("StoredConfiguration", m_StoredConfigurations);
        if (m_TypedAttProperties != null)
            map.put("TypedAttProperties", m_TypedAttProperties);
        if (m_TypedProperties != null)
            map.put("TypedProperties", m_TypedProperties);
        if (m_Validators != null)
            map.put("Validators", m_Validators);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        // Fills the same keys from the same fields as getAssocs, null lists included.
        map.put("ArrayTypes", m_ArrayTypes);
        map.put("Customizers", m_Customizers);
        map.put("Editors", m_Editors);
        map.put("ElementType", m_ElementTypes);
        map.put("StoredConfiguration", m_StoredConfigurations);
        map.put("TypedAttProperties", m_TypedAttProperties);
        map.put("TypedProperties", m_TypedProperties);
        map.put("Validators", m_Validators);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // inList must not be null, because its association name is read first. A matched list is
        // stored with state -1, and an unmatched name goes to the superclass.
        String assocName = inList.getAssociationName();
        if (assocName.equals("ArrayTypes"))
            m_ArrayTypes = associationSet(inList, "ArrayTypes", -1);
        else if (assocName.equals("Customizers"))
            m_Customizers = associationSet(inList, "Customizers", -1);
        else if (assocName.equals("Editors"))
            m_Editors = associationSet(inList, "Editors", -1);
        else if (assocName.equals("ElementType"))
            m_ElementTypes = associationSet(inList, "ElementType", -1);
        else if (assocName.equals("StoredConfiguration"))
            m_StoredConfigurations = associationSet(inList, "StoredConfiguration", -1);
        else if (assocName.equals("TypedAttProperties"))
            m_TypedAttProperties = associationSet(inList, "TypedAttProperties", -1);
        else if (assocName.equals("TypedProperties"))
            m_TypedProperties = associationSet(inList, "TypedProperties", -1);
        else if (assocName.equals("Validators"))
            m_Validators = associationSet(inList, "Validators", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Dispatches through the non-forced getters using exact key strings. For example,
        // ElementType reaches getElementTypes(false), while ElementTypes matches nothing here and
        // is passed to the superclass.
        if (assocName.equals("ArrayTypes"))
            return getArrayTypes(false);
        if (assocName.equals("Customizers"))
            return getCustomizers(false);
        if (assocName.equals("Editors"))
            return getEditors(false);
        if (assocName.equals("ElementType"))
            return getElementTypes(false);
        if (assocName.equals("StoredConfiguration"))
            return getStoredConfigurations(false);
        if (assocName.equals("TypedAttProperties"))
            return getTypedAttProperties(false);
        if (assocName.equals("TypedProperties"))
            return getTypedProperties(false);
        if (assocName.equals("Validators"))
            return getValidators(false);
        return super.getMdObjectAssociation(assocName);
    }
}
