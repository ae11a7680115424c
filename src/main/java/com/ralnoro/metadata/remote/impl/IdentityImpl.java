/*
 * Holds the client-side DisplayName attribute and three associations of an identity, on top of
 * PrimaryTypeImpl. DisplayName follows the value-plus-state pattern: the getter calls
 * populateAttributes with the state, setters record a state through attributeStateSet, and
 * resetStates turns any set state into STATE_FROM_SERVER. IdentityGroups, Logins and
 * Responsibilities each start null, are filled through loadAssociation and replaced through
 * associationSet. Each map method and each name dispatcher starts from or falls back to the
 * superclass, so a subclass such as an identity group adds its entries on top of these.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Identity: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class IdentityImpl extends PrimaryTypeImpl implements Identity
{
    /**
     * The value defaults to the empty string and the state to 0 until populateAttributes or a
     * setter changes them.
     */
    protected String m_DisplayName = "";
    protected int m_DisplayNameState = 0;
    /**
     * All three lists stay null until they are read or set; a null list is left out of
     * getPopulatedAssocs but still put in getAssocs and getAssocsWA.
     */
    protected AssociationList m_IdentityGroups = null;
    protected AssociationList m_Logins = null;
    protected AssociationList m_Responsibilities = null;

    public IdentityImpl() throws RemoteException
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

    /**
     * populateAttributes receives this attribute's own state before the field is read, so the
     * return reflects any change made during that call.
     */
    public String getDisplayName() throws RemoteException
    {
        populateAttributes(m_DisplayNameState);
        return m_DisplayName;
    }

    public int getDisplayNameState() throws RemoteException
    {
        return m_DisplayNameState;
    }

    /**
     * Returns the inherited MAX_LENGTH; the setters do not enforce it.
     */
    public int getDisplayNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Sets STATE_MODIFIED, which is the one state that getUpdatedAttrs checks for.
     */
    public void setDisplayName(String value) throws RemoteException
    {
        m_DisplayName = value;
        m_DisplayNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * The caller supplies the state; setAttrs uses this form so that a loaded value keeps the
     * state carried by its attribute.
     */
    public void setDisplayName(String value, int state) throws RemoteException
    {
        m_DisplayName = value;
        m_DisplayNameState = state;
        attributeStateSet(state);
    }

    /**
     * Changes the state without touching the value.
     */
    public void setDisplayNameState(int state) throws RemoteException
    {
        m_DisplayNameState = state;
        attributeStateSet(state);
    }

    /**
     * Passes the held list with force false and keeps the result; the Logins and Responsibilities
     * getters follow the same steps under their own names.
     */
    public AssociationList getIdentityGroups() throws RemoteException, MdException
    {
        m_IdentityGroups = loadAssociation(m_IdentityGroups, "IdentityGroups", false);
        return m_IdentityGroups;
    }

    public AssociationList getIdentityGroups(boolean force) throws RemoteException, MdException
    {
        m_IdentityGroups = loadAssociation(m_IdentityGroups, "IdentityGroups", force);
        return m_IdentityGroups;
    }

    /**
     * Stores associationSet's result for the list tagged LIST_REPLACED.
     */
    public void setIdentityGroups(AssociationList value) throws RemoteException
    {
        m_IdentityGroups = associationSet(value, "IdentityGroups", LIST_REPLACED);
    }

    public void setIdentityGroups(AssociationList value, int state) throws RemoteException
    {
        m_IdentityGroups = associationSet(value, "IdentityGroups", state);
    }

    public AssociationList getLogins() throws RemoteException, MdException
    {
        m_Logins = loadAssociation(m_Logins, "Logins", false);
        return m_Logins;
    }

    public AssociationList getLogins(boolean force) throws RemoteException, MdException
    {
        m_Logins = loadAssociation(m_Logins, "Logins", force);
        return m_Logins;
    }

    public void setLogins(AssociationList value) throws RemoteException
    {
        m_Logins = associationSet(value, "Logins", LIST_REPLACED);
    }

    public void setLogins(AssociationList value, int state) throws RemoteException
    {
        m_Logins = associationSet(value, "Logins", state);
    }

    public AssociationList getResponsibilities() throws RemoteException, MdException
    {
        m_Responsibilities = loadAssociation(m_Responsibilities, "Responsibilities", false);
        return m_Responsibilities;
    }

    public AssociationList getResponsibilities(boolean force) throws RemoteException, MdException
    {
        m_Responsibilities = loadAssociation(m_Responsibilities, "Responsibilities", force);
        return m_Responsibilities;
    }

    public void setResponsibilities(AssociationList value) throws RemoteException
    {
        m_Responsibilities = associationSet(value, "Responsibilities", LIST_REPLACED);
    }

    public void setResponsibilities(AssociationList value, int state) throws RemoteException
    {
        m_Responsibilities = associationSet(value, "Responsibilities", state);
    }

    /**
     * Adds DisplayName whatever its state, so it appears even as the empty-string default.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("DisplayName", m_DisplayName);
        return map;
    }

    /**
     * Superclass keys are applied first; a present "DisplayName" entry must be an
     * MdObjectAttribute, or the cast throws; an absent key changes nothing.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("DisplayName")) != null)
            setDisplayName(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Only a DisplayName in STATE_MODIFIED is added.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_DisplayNameState == STATE_MODIFIED)
            map.put("DisplayName", m_DisplayName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("DisplayName", Converter.toInteger(m_DisplayNameState));
        return map;
    }

    /**
     * A DisplayName still in STATE_NOT_SET stays that way; any other state, including
     * STATE_MODIFIED, becomes STATE_FROM_SERVER.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_DisplayNameState != STATE_NOT_SET)
            m_DisplayNameState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("IdentityGroups", m_IdentityGroups);
        map.put("Logins", m_Logins);
        map.put("Responsibilities", m_Responsibilities);
        return map;
    }

    /**
     * Only the non-null lists are added, on top of the superclass's populated ones.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_IdentityGroups != null)
            map.put("IdentityGroups", m_IdentityGroups);
        if (m_Logins != null)
            map.put("Logins", m_Logins);
        if (m_Responsibilities != null)
            map.put("Responsibilities", m_Responsibilities);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("IdentityGroups", m_IdentityGroups);
        map.put("Logins", m_Logins);
        map.put("Responsibilities", m_Responsibilities);
        return map;
    }

    /**
     * Checks the three names in turn and stores a match with state -1; an unmatched name goes to
     * PrimaryTypeImpl, and a null inList throws NullPointerException.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("IdentityGroups"))
            m_IdentityGroups = associationSet(inList, "IdentityGroups", -1);
        else if (assocName.equals("Logins"))
            m_Logins = associationSet(inList, "Logins", -1);
        else if (assocName.equals("Responsibilities"))
            m_Responsibilities = associationSet(inList, "Responsibilities", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Each match reads through its getter with force false, and unmatched names fall through to
     * the superclass.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("IdentityGroups"))
            return getIdentityGroups(false);
        if (assocName.equals("Logins"))
            return getLogins(false);
        if (assocName.equals("Responsibilities"))
            return getResponsibilities(false);
        return super.getMdObjectAssociation(assocName);
    }
}
