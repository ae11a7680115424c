/*
 * Keeps the client-side values of a PropertySet: two string attributes, SetRole and
 * PropertySetName, each paired with an int state, and cached lists for the OwningObject and
 * SetProperties associations. Getters call populateAttributes or loadAssociation from the
 * superclass before returning the field. Setters record a state and pass it to attributeStateSet
 * or associationSet. Each map method calls the superclass first and then adds this type's entries,
 * so a caller collecting attributes, states, updates or associations gets the inherited entries
 * together with these.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PropertySet: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class PropertySetImpl extends SecondaryTypeImpl implements PropertySet
{
    /**
     * Each attribute value has a companion state field. getUpdatedAttrs and resetStates read the
     * state, not the value, to decide what is reported or reset.
     */
    protected String m_SetRole = "";
    protected int m_SetRoleState = 0;
    protected String m_PropertySetName = "";
    protected int m_PropertySetNameState = 0;
    /**
     * The association lists start as null and are replaced by whatever loadAssociation or
     * associationSet returns. getPopulatedAssocs treats null as a list that was never filled in.
     * The OwningObjects list is keyed by the singular name OwningObject in every call and map.
     */
    protected AssociationList m_OwningObjects = null;
    protected AssociationList m_SetProperties = null;

    public PropertySetImpl() throws RemoteException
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

    public String getSetRole() throws RemoteException
    {
        // The attribute's own state is handed to populateAttributes before the field is read, so
        // the value returned is the one left after that call has run.
        populateAttributes(m_SetRoleState);
        return m_SetRole;
    }

    public int getSetRoleState() throws RemoteException
    {
        return m_SetRoleState;
    }

    public int getSetRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getPropertySetName() throws RemoteException
    {
        populateAttributes(m_PropertySetNameState);
        return m_PropertySetName;
    }

    public int getPropertySetNameState() throws RemoteException
    {
        return m_PropertySetNameState;
    }

    public int getPropertySetNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public AssociationList getOwningObjects() throws RemoteException, MdException
    {
        // The returned list is written back into the field, so later reads and the map methods see
        // the same list that was handed to the caller. This no-argument form passes false for
        // force.
        m_OwningObjects = loadAssociation(m_OwningObjects, "OwningObject", false);
        return m_OwningObjects;
    }

    public Root getOwningObject() throws RemoteException, MdException
    {
        // Reads the list through the non-forced overload and casts the entry chosen by firstOf to
        // Root.
        return (Root) firstOf(getOwningObjects(false));
    }

    public AssociationList getSetProperties() throws RemoteException, MdException
    {
        m_SetProperties = loadAssociation(m_SetProperties, "SetProperties", false);
        return m_SetProperties;
    }

    public AssociationList getOwningObjects(boolean force) throws RemoteException, MdException
    {
        m_OwningObjects = loadAssociation(m_OwningObjects, "OwningObject", force);
        return m_OwningObjects;
    }

    public AssociationList getSetProperties(boolean force) throws RemoteException, MdException
    {
        m_SetProperties = loadAssociation(m_SetProperties, "SetProperties", force);
        return m_SetProperties;
    }

    public void setSetRole(String value) throws RemoteException
    {
        m_SetRole = value;
        // A plain set marks the attribute STATE_MODIFIED, which keeps it in getUpdatedAttrs until
        // resetStates runs.
        m_SetRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSetRole(String value, int state) throws RemoteException
    {
        // This overload keeps the caller's state instead of forcing STATE_MODIFIED. setAttrs uses
        // it so incoming attribute states are carried over.
        m_SetRole = value;
        m_SetRoleState = state;
        attributeStateSet(state);
    }

    public void setSetRoleState(int state) throws RemoteException
    {
        // Changes the state alone; the stored value stays as it was.
        m_SetRoleState = state;
        attributeStateSet(state);
    }

    public void setPropertySetName(String value) throws RemoteException
    {
        m_PropertySetName = value;
        m_PropertySetNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPropertySetName(String value, int state) throws RemoteException
    {
        m_PropertySetName = value;
        m_PropertySetNameState = state;
        attributeStateSet(state);
    }

    public void setPropertySetNameState(int state) throws RemoteException
    {
        m_PropertySetNameState = state;
        attributeStateSet(state);
    }

    public void setOwningObjects(AssociationList value) throws RemoteException
    {
        m_OwningObjects = associationSet(value, "OwningObject", LIST_REPLACED);
    }

    public void setOwningObjects(AssociationList value, int state) throws RemoteException
    {
        m_OwningObjects = associationSet(value, "OwningObject", state);
    }

    public void setOwningObject(Root value) throws RemoteException
    {
        // A single owner is wrapped by singleList under the OwningObject name and stored as a
        // LIST_REPLACED list, so it stands in for any earlier owners.
        m_OwningObjects = associationSet(singleList(value, "OwningObject"), "OwningObject", LIST_REPLACED);
    }

    public void setSetProperties(AssociationList value) throws RemoteException
    {
        m_SetProperties = associationSet(value, "SetProperties", LIST_REPLACED);
    }

    public void setSetProperties(AssociationList value, int state) throws RemoteException
    {
        m_SetProperties = associationSet(value, "SetProperties", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("SetRole", m_SetRole);
        map.put("PropertySetName", m_PropertySetName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A key missing from the map leaves that attribute untouched. A present entry must be an
        // MdObjectAttribute, or the cast fails.
        if ((attr = (MdObjectAttribute) attrMap.get("SetRole")) != null)
            setSetRole(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("PropertySetName")) != null)
            setPropertySetName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // For example, after setSetRole("x") the state is STATE_MODIFIED and SetRole is put here.
        // After resetStates it becomes STATE_FROM_SERVER and is left out.
        if (m_SetRoleState == STATE_MODIFIED)
            map.put("SetRole", m_SetRole);
        if (m_PropertySetNameState == STATE_MODIFIED)
            map.put("PropertySetName", m_PropertySetName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("SetRole", Converter.toInteger(m_SetRoleState));
        map.put("PropertySetName", Converter.toInteger(m_PropertySetNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // States other than STATE_NOT_SET become STATE_FROM_SERVER. Modified values therefore
        // count as current, while attributes that were never set stay unset.
        if (m_SetRoleState != STATE_NOT_SET)
            m_SetRoleState = STATE_FROM_SERVER;
        if (m_PropertySetNameState != STATE_NOT_SET)
            m_PropertySetNameState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Unlike getPopulatedAssocs, this puts both keys even when a list is still null.
        map.put("OwningObject", m_OwningObjects);
        map.put("SetProperties", m_SetProperties);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_OwningObjects != null)
            map.put("OwningObject", m_OwningObjects);
        if (m_SetProperties != null)
            map.put("SetProperties", m_SetProperties);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("OwningObject", m_OwningObjects);
        map.put("SetProperties", m_SetProperties);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // inList must not be null, because its association name is read first. Matched lists are
        // stored with state -1, and names this class does not own fall through to the superclass.
        String assocName = inList.getAssociationName();
        if (assocName.equals("OwningObject"))
            m_OwningObjects = associationSet(inList, "OwningObject", -1);
        else if (assocName.equals("SetProperties"))
            m_SetProperties = associationSet(inList, "SetProperties", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Dispatches on the same key strings that getAssocs uses and reads through the non-forced
        // getters. Any other name goes to the superclass.
        if (assocName.equals("OwningObject"))
            return getOwningObjects(false);
        if (assocName.equals("SetProperties"))
            return getSetProperties(false);
        return super.getMdObjectAssociation(assocName);
    }
}
