/*
 * Holds a Login's two string attributes, UserID and Password, each with a state int, and two
 * associations, Domain and AssociatedIdentity, adding them to the maps that SecondaryTypeImpl
 * builds. Setters record a value with its state and report that state through attributeStateSet.
 * getUpdatedAttrs then returns only fields whose state is STATE_MODIFIED, and resetStates turns
 * every set state into STATE_FROM_SERVER. Association lists are read through loadAssociation and
 * replaced through associationSet, and the single-object accessors work on the first member of
 * those lists.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Login: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class LoginImpl extends SecondaryTypeImpl implements Login
{
    /**
     * Starts as an empty string, so getAttrs returns "" rather than null until a setter stores
     * another value.
     */
    protected String m_UserID = "";
    protected int m_UserIDState = 0;
    protected String m_Password = "";
    protected int m_PasswordState = 0;
    /**
     * Null until loaded or set; getPopulatedAssocs skips the association while it is null.
     */
    protected AssociationList m_Domains = null;
    protected AssociationList m_AssociatedIdentities = null;

    public LoginImpl() throws RemoteException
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

    public String getUserID() throws RemoteException
    {
        // The field's state is passed to populateAttributes before the field is read, so whatever
        // that call fills is in place for the return.
        populateAttributes(m_UserIDState);
        return m_UserID;
    }

    public int getUserIDState() throws RemoteException
    {
        return m_UserIDState;
    }

    public int getUserIDMaxLength() throws RemoteException
    {
        // Both string attributes report the same shared MAX_LENGTH constant; nothing here checks a
        // value's length against it.
        return MAX_LENGTH;
    }

    public void setUserID(String value) throws RemoteException
    {
        // Setting the state to STATE_MODIFIED is what makes getUpdatedAttrs include UserID; for
        // example, setUserID("u1") followed by getUpdatedAttrs yields UserID mapped to "u1".
        m_UserID = value;
        m_UserIDState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUserID(String value, int state) throws RemoteException
    {
        // The caller chooses the state, so a value stored with any state other than STATE_MODIFIED
        // is kept but not returned by getUpdatedAttrs.
        m_UserID = value;
        m_UserIDState = state;
        attributeStateSet(state);
    }

    public void setUserIDState(int state) throws RemoteException
    {
        m_UserIDState = state;
        attributeStateSet(state);
    }

    public String getPassword() throws RemoteException
    {
        populateAttributes(m_PasswordState);
        return m_Password;
    }

    public int getPasswordState() throws RemoteException
    {
        return m_PasswordState;
    }

    public int getPasswordMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setPassword(String value) throws RemoteException
    {
        m_Password = value;
        m_PasswordState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPassword(String value, int state) throws RemoteException
    {
        m_Password = value;
        m_PasswordState = state;
        attributeStateSet(state);
    }

    public void setPasswordState(int state) throws RemoteException
    {
        m_PasswordState = state;
        attributeStateSet(state);
    }

    public AssociationList getDomains() throws RemoteException, MdException
    {
        m_Domains = loadAssociation(m_Domains, "Domain", false);
        return m_Domains;
    }

    public AssociationList getDomains(boolean force) throws RemoteException, MdException
    {
        m_Domains = loadAssociation(m_Domains, "Domain", force);
        return m_Domains;
    }

    public void setDomains(AssociationList value) throws RemoteException
    {
        m_Domains = associationSet(value, "Domain", LIST_REPLACED);
    }

    public void setDomains(AssociationList value, int state) throws RemoteException
    {
        m_Domains = associationSet(value, "Domain", state);
    }

    public AuthenticationDomain getDomain() throws RemoteException, MdException
    {
        // Takes the first entry of the Domain list through firstOf and casts it, so a member of
        // another type would throw ClassCastException here.
        return (AuthenticationDomain) firstOf(getDomains(false));
    }

    public void setDomain(AuthenticationDomain value) throws RemoteException
    {
        // Wraps the single value in a list and replaces the whole Domain list with it, so earlier
        // members are dropped from this field.
        m_Domains = associationSet(singleList(value, "Domain"), "Domain", LIST_REPLACED);
    }

    public AssociationList getAssociatedIdentities() throws RemoteException, MdException
    {
        m_AssociatedIdentities = loadAssociation(m_AssociatedIdentities, "AssociatedIdentity", false);
        return m_AssociatedIdentities;
    }

    public AssociationList getAssociatedIdentities(boolean force) throws RemoteException, MdException
    {
        m_AssociatedIdentities = loadAssociation(m_AssociatedIdentities, "AssociatedIdentity", force);
        return m_AssociatedIdentities;
    }

    public void setAssociatedIdentities(AssociationList value) throws RemoteException
    {
        m_AssociatedIdentities = associationSet(value, "AssociatedIdentity", LIST_REPLACED);
    }

    public void setAssociatedIdentities(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedIdentities = associationSet(value, "AssociatedIdentity", state);
    }

    public Identity getAssociatedIdentity() throws RemoteException, MdException
    {
        return (Identity) firstOf(getAssociatedIdentities(false));
    }

    public void setAssociatedIdentity(Identity value) throws RemoteException
    {
        m_AssociatedIdentities = associationSet(singleList(value, "AssociatedIdentity"), "AssociatedIdentity", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("UserID", m_UserID);
        map.put("Password", m_Password);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Only keys present in attrMap are applied, each with the value and state carried by its
        // MdObjectAttribute; absent keys leave the fields unchanged.
        if ((attr = (MdObjectAttribute) attrMap.get("UserID")) != null)
            setUserID(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Password")) != null)
            setPassword(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // An attribute is included only when its state is exactly STATE_MODIFIED. For an existing
        // object, this map is what getUpdateSimpleSubstring turns into XML attribute text.
        if (m_UserIDState == STATE_MODIFIED)
            map.put("UserID", m_UserID);
        if (m_PasswordState == STATE_MODIFIED)
            map.put("Password", m_Password);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("UserID", Converter.toInteger(m_UserIDState));
        map.put("Password", Converter.toInteger(m_PasswordState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // A field never set keeps STATE_NOT_SET, while any other state, modified or not, becomes
        // STATE_FROM_SERVER.
        if (m_UserIDState != STATE_NOT_SET)
            m_UserIDState = STATE_FROM_SERVER;
        if (m_PasswordState != STATE_NOT_SET)
            m_PasswordState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Puts both keys even when a list is null. These keys must be the same strings as in
        // getPopulatedAssocs, setMdObjectAssociation and getMdObjectAssociation.
        map.put("Domain", m_Domains);
        map.put("AssociatedIdentity", m_AssociatedIdentities);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Null lists are left out because createObjectXML and the commit code treat each value of
        // this map as a list and call methods on it.
        if (m_Domains != null)
            map.put("Domain", m_Domains);
        if (m_AssociatedIdentities != null)
            map.put("AssociatedIdentity", m_AssociatedIdentities);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Domain", m_Domains);
        map.put("AssociatedIdentity", m_AssociatedIdentities);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Dispatches on the list's own association name, and other names go to the superclass. A
        // null name throws NullPointerException from equals.
        if (assocName.equals("Domain"))
            m_Domains = associationSet(inList, "Domain", -1);
        else if (assocName.equals("AssociatedIdentity"))
            m_AssociatedIdentities = associationSet(inList, "AssociatedIdentity", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Both branches pass force false, so a list already held is handed to loadAssociation as
        // it is.
        if (assocName.equals("Domain"))
            return getDomains(false);
        if (assocName.equals("AssociatedIdentity"))
            return getAssociatedIdentities(false);
        return super.getMdObjectAssociation(assocName);
    }
}
