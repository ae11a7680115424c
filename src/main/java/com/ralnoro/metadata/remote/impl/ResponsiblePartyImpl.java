/*
 * Keeps a ResponsibleParty object's Role string and its Persons and Objects association lists on
 * the client, extending SecondaryTypeImpl. getRole calls populateAttributes with the Role state
 * before returning the field, and each setter records a state with attributeStateSet.
 * getUpdatedAttrs includes Role only while that state is STATE_MODIFIED, and resetStates moves any
 * set state to STATE_FROM_SERVER. Both lists start null, are filled through loadAssociation and
 * replaced through associationSet. The by-name association methods handle "Persons" and "Objects"
 * here and send every other name to SecondaryTypeImpl.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ResponsibleParty: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class ResponsiblePartyImpl extends SecondaryTypeImpl implements ResponsibleParty
{
    /**
     * Empty string until set or populated; getAttrs puts it in the map as is.
     */
    protected String m_Role = "";
    /**
     * State code for m_Role; every Role setter writes it and reports it to attributeStateSet.
     */
    protected int m_RoleState = 0;
    /**
     * Null until getPersons, a setter or setMdObjectAssociation assigns it, so getPopulatedAssocs
     * omits it until then.
     */
    protected AssociationList m_Persons = null;
    /**
     * Same lifecycle as m_Persons, under the key "Objects".
     */
    protected AssociationList m_Objects = null;

    public ResponsiblePartyImpl() throws RemoteException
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

    public String getRole() throws RemoteException
    {
        // populateAttributes is given the Role state before the field is read.
        populateAttributes(m_RoleState);
        return m_Role;
    }

    public int getRoleState() throws RemoteException
    {
        return m_RoleState;
    }

    public int getRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setRole(String value) throws RemoteException
    {
        m_Role = value;
        m_RoleState = STATE_MODIFIED;
        // A plain setter always flags STATE_MODIFIED, which makes Role part of getUpdatedAttrs.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setRole(String value, int state) throws RemoteException
    {
        m_Role = value;
        m_RoleState = state;
        // Keeps the state passed in, so a value stored with any state other than STATE_MODIFIED is
        // not reported as updated.
        attributeStateSet(state);
    }

    public void setRoleState(int state) throws RemoteException
    {
        // Changes only the state; m_Role keeps its value.
        m_RoleState = state;
        attributeStateSet(state);
    }

    public AssociationList getPersons() throws RemoteException, MdException
    {
        // The loaded list is stored back in m_Persons, so later calls hand it to loadAssociation
        // again.
        m_Persons = loadAssociation(m_Persons, "Persons", false);
        return m_Persons;
    }

    public AssociationList getPersons(boolean force) throws RemoteException, MdException
    {
        m_Persons = loadAssociation(m_Persons, "Persons", force);
        return m_Persons;
    }

    public void setPersons(AssociationList value) throws RemoteException
    {
        // LIST_REPLACED marks the whole Persons list as replaced; the two-argument form lets the
        // caller pick the state.
        m_Persons = associationSet(value, "Persons", LIST_REPLACED);
    }

    public void setPersons(AssociationList value, int state) throws RemoteException
    {
        m_Persons = associationSet(value, "Persons", state);
    }

    public AssociationList getObjects() throws RemoteException, MdException
    {
        // Same load-and-store step as getPersons, keyed "Objects".
        m_Objects = loadAssociation(m_Objects, "Objects", false);
        return m_Objects;
    }

    public AssociationList getObjects(boolean force) throws RemoteException, MdException
    {
        m_Objects = loadAssociation(m_Objects, "Objects", force);
        return m_Objects;
    }

    public void setObjects(AssociationList value) throws RemoteException
    {
        m_Objects = associationSet(value, "Objects", LIST_REPLACED);
    }

    public void setObjects(AssociationList value, int state) throws RemoteException
    {
        m_Objects = associationSet(value, "Objects", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Role", m_Role);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Runs after super.setAttrs; a missing Role key leaves the value and its state untouched.
        if ((attr = (MdObjectAttribute) attrMap.get("Role")) != null)
            setRole(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_RoleState == STATE_MODIFIED)
            map.put("Role", m_Role);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Role", Converter.toInteger(m_RoleState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Example: after setRole("x") the state is STATE_MODIFIED; this turns it into
        // STATE_FROM_SERVER, so the next getUpdatedAttrs omits Role.
        if (m_RoleState != STATE_NOT_SET)
            m_RoleState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Persons", m_Persons);
        map.put("Objects", m_Objects);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only non-null lists are added, so an association never loaded or set is left out.
        if (m_Persons != null)
            map.put("Persons", m_Persons);
        if (m_Objects != null)
            map.put("Objects", m_Objects);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Persons", m_Persons);
        map.put("Objects", m_Objects);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Uses the list's own name to pick the field and stores the list with state -1; other
        // names go to SecondaryTypeImpl.
        if (assocName.equals("Persons"))
            m_Persons = associationSet(inList, "Persons", -1);
        else if (assocName.equals("Objects"))
            m_Objects = associationSet(inList, "Objects", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Passes force=false, matching what the no-argument getters pass.
        if (assocName.equals("Persons"))
            return getPersons(false);
        if (assocName.equals("Objects"))
            return getObjects(false);
        return super.getMdObjectAssociation(assocName);
    }
}
