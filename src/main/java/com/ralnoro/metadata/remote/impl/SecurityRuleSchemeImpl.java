package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SecurityRuleScheme: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class SecurityRuleSchemeImpl extends PrimaryTypeImpl implements SecurityRuleScheme
{
    protected String m_Type = "";
    protected int m_TypeState = 0;
    protected AssociationList m_SecRules = null;

    public SecurityRuleSchemeImpl() throws RemoteException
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

    public String getType() throws RemoteException
    {
        populateAttributes(m_TypeState);
        return m_Type;
    }

    public int getTypeState() throws RemoteException
    {
        return m_TypeState;
    }

    public int getTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public AssociationList getSecRules() throws RemoteException, MdException
    {
        m_SecRules = loadAssociation(m_SecRules, "SecRules", false);
        return m_SecRules;
    }

    public AssociationList getSecRules(boolean p0) throws RemoteException, MdException
    {
        m_SecRules = loadAssociation(m_SecRules, "SecRules", p0);
        return m_SecRules;
    }

    public void setType(String p0) throws RemoteException
    {
        m_Type = p0;
        m_TypeState = 1;
        attributeStateSet(1);
    }

    public void setType(String p0, int p1) throws RemoteException
    {
        m_Type = p0;
        m_TypeState = p1;
        attributeStateSet(p1);
    }

    public void setTypeState(int p0) throws RemoteException
    {
        m_TypeState = p0;
        attributeStateSet(p0);
    }

    public void setSecRules(AssociationList p0) throws RemoteException
    {
        m_SecRules = associationSet(p0, "SecRules", LIST_REPLACED);
    }

    public void setSecRules(AssociationList p0, int p1) throws RemoteException
    {
        m_SecRules = associationSet(p0, "SecRules", p1);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Type", m_Type);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("Type")) != null)
            setType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_TypeState == 1)
            map.put("Type", m_Type);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Type", Converter.toInteger(m_TypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_TypeState != 0)
            m_TypeState = 2;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("SecRules", m_SecRules);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_SecRules != null)
            map.put("SecRules", m_SecRules);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("SecRules", m_SecRules);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("SecRules"))
            m_SecRules = associationSet(inList, "SecRules", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("SecRules"))
            return getSecRules(false);
        return super.getMdObjectAssociation(assocName);
    }
}
