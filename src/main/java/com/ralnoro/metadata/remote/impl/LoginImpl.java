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
    protected String m_UserID = "";
    protected int m_UserIDState = 0;
    protected String m_Password = "";
    protected int m_PasswordState = 0;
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
        populateAttributes(m_UserIDState);
        return m_UserID;
    }

    public int getUserIDState() throws RemoteException
    {
        return m_UserIDState;
    }

    public int getUserIDMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setUserID(String p0) throws RemoteException
    {
        m_UserID = p0;
        m_UserIDState = 1;
        attributeStateSet(1);
    }

    public void setUserID(String p0, int p1) throws RemoteException
    {
        m_UserID = p0;
        m_UserIDState = p1;
        attributeStateSet(p1);
    }

    public void setUserIDState(int p0) throws RemoteException
    {
        m_UserIDState = p0;
        attributeStateSet(p0);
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

    public void setPassword(String p0) throws RemoteException
    {
        m_Password = p0;
        m_PasswordState = 1;
        attributeStateSet(1);
    }

    public void setPassword(String p0, int p1) throws RemoteException
    {
        m_Password = p0;
        m_PasswordState = p1;
        attributeStateSet(p1);
    }

    public void setPasswordState(int p0) throws RemoteException
    {
        m_PasswordState = p0;
        attributeStateSet(p0);
    }

    public AssociationList getDomains() throws RemoteException, MdException
    {
        m_Domains = loadAssociation(m_Domains, "Domain", false);
        return m_Domains;
    }

    public AssociationList getDomains(boolean p0) throws RemoteException, MdException
    {
        m_Domains = loadAssociation(m_Domains, "Domain", p0);
        return m_Domains;
    }

    public void setDomains(AssociationList p0) throws RemoteException
    {
        m_Domains = associationSet(p0, "Domain", LIST_REPLACED);
    }

    public void setDomains(AssociationList p0, int p1) throws RemoteException
    {
        m_Domains = associationSet(p0, "Domain", p1);
    }

    public AuthenticationDomain getDomain() throws RemoteException, MdException
    {
        return (AuthenticationDomain) firstOf(getDomains(false));
    }

    public void setDomain(AuthenticationDomain p0) throws RemoteException
    {
        m_Domains = associationSet(singleList(p0, "Domain"), "Domain", LIST_REPLACED);
    }

    public AssociationList getAssociatedIdentities() throws RemoteException, MdException
    {
        m_AssociatedIdentities = loadAssociation(m_AssociatedIdentities, "AssociatedIdentity", false);
        return m_AssociatedIdentities;
    }

    public AssociationList getAssociatedIdentities(boolean p0) throws RemoteException, MdException
    {
        m_AssociatedIdentities = loadAssociation(m_AssociatedIdentities, "AssociatedIdentity", p0);
        return m_AssociatedIdentities;
    }

    public void setAssociatedIdentities(AssociationList p0) throws RemoteException
    {
        m_AssociatedIdentities = associationSet(p0, "AssociatedIdentity", LIST_REPLACED);
    }

    public void setAssociatedIdentities(AssociationList p0, int p1) throws RemoteException
    {
        m_AssociatedIdentities = associationSet(p0, "AssociatedIdentity", p1);
    }

    public Identity getAssociatedIdentity() throws RemoteException, MdException
    {
        return (Identity) firstOf(getAssociatedIdentities(false));
    }

    public void setAssociatedIdentity(Identity p0) throws RemoteException
    {
        m_AssociatedIdentities = associationSet(singleList(p0, "AssociatedIdentity"), "AssociatedIdentity", LIST_REPLACED);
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
        if ((attr = (MdObjectAttribute) attrMap.get("UserID")) != null)
            setUserID(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Password")) != null)
            setPassword(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_UserIDState == 1)
            map.put("UserID", m_UserID);
        if (m_PasswordState == 1)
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
        if (m_UserIDState != 0)
            m_UserIDState = 2;
        if (m_PasswordState != 0)
            m_PasswordState = 2;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Domain", m_Domains);
        map.put("AssociatedIdentity", m_AssociatedIdentities);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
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
        if (assocName.equals("Domain"))
            m_Domains = associationSet(inList, "Domain", -1);
        else if (assocName.equals("AssociatedIdentity"))
            m_AssociatedIdentities = associationSet(inList, "AssociatedIdentity", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Domain"))
            return getDomains(false);
        if (assocName.equals("AssociatedIdentity"))
            return getAssociatedIdentities(false);
        return super.getMdObjectAssociation(assocName);
    }
}
