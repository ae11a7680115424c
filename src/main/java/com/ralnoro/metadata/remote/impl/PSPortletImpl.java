/*
 * Extends the PrimaryTypeImpl client object with a PortletType string attribute and a
 * LayoutComponents association. The attribute has a value field and a separate state field. A
 * one-argument setter marks it STATE_MODIFIED, setAttrs copies both value and state from a map,
 * getUpdatedAttrs exports it only while modified, and resetStates moves any set state to
 * STATE_FROM_SERVER. Each export method takes the superclass map and adds this type's entries to
 * it.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PSPortlet: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class PSPortletImpl extends PrimaryTypeImpl implements PSPortlet
{
    protected String m_PortletType = "";
    /**
     * The state of m_PortletType, checked by getUpdatedAttrs and resetStates and passed to
     * populateAttributes before every read.
     */
    protected int m_PortletTypeState = 0;
    protected AssociationList m_LayoutComponents = null;

    public PSPortletImpl() throws RemoteException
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

    public String getPortletType() throws RemoteException
    {
        // The attribute's state goes to populateAttributes before the field is read, so anything
        // that call does for this state happens first.
        populateAttributes(m_PortletTypeState);
        return m_PortletType;
    }

    public int getPortletTypeState() throws RemoteException
    {
        return m_PortletTypeState;
    }

    public int getPortletTypeMaxLength() throws RemoteException
    {
        // Returns the shared MAX_LENGTH; setPortletType does not check values against it.
        return MAX_LENGTH;
    }

    public void setPortletType(String value) throws RemoteException
    {
        m_PortletType = value;
        m_PortletTypeState = STATE_MODIFIED;
        // Records the change both in this attribute's own state and at object level through
        // attributeStateSet.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPortletType(String value, int state) throws RemoteException
    {
        m_PortletType = value;
        m_PortletTypeState = state;
        attributeStateSet(state);
    }

    public void setPortletTypeState(int state) throws RemoteException
    {
        m_PortletTypeState = state;
        attributeStateSet(state);
    }

    public AssociationList getLayoutComponents() throws RemoteException, MdException
    {
        m_LayoutComponents = loadAssociation(m_LayoutComponents, "LayoutComponents", false);
        return m_LayoutComponents;
    }

    public AssociationList getLayoutComponents(boolean force) throws RemoteException, MdException
    {
        m_LayoutComponents = loadAssociation(m_LayoutComponents, "LayoutComponents", force);
        return m_LayoutComponents;
    }

    public void setLayoutComponents(AssociationList value) throws RemoteException
    {
        m_LayoutComponents = associationSet(value, "LayoutComponents", LIST_REPLACED);
    }

    public void setLayoutComponents(AssociationList value, int state) throws RemoteException
    {
        m_LayoutComponents = associationSet(value, "LayoutComponents", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("PortletType", m_PortletType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // The map's values must be MdObjectAttribute, not the plain strings that getAttrs returns.
        // A missing key leaves PortletType as it was, and the state from the map is kept instead
        // of being forced to STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("PortletType")) != null)
            setPortletType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only a value in STATE_MODIFIED is exported; a value left in any other state is skipped.
        if (m_PortletTypeState == STATE_MODIFIED)
            map.put("PortletType", m_PortletType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("PortletType", Converter.toInteger(m_PortletTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // A never-set attribute keeps STATE_NOT_SET; any other state, including STATE_MODIFIED,
        // becomes STATE_FROM_SERVER.
        if (m_PortletTypeState != STATE_NOT_SET)
            m_PortletTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("LayoutComponents", m_LayoutComponents);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // A null list has been neither loaded nor set, and it is left out here.
        if (m_LayoutComponents != null)
            map.put("LayoutComponents", m_LayoutComponents);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("LayoutComponents", m_LayoutComponents);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // A list that arrives by name gets state -1 instead of the LIST_REPLACED that
        // setLayoutComponents uses. A null association name throws NullPointerException.
        if (assocName.equals("LayoutComponents"))
            m_LayoutComponents = associationSet(inList, "LayoutComponents", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // A lookup by name always uses force false.
        if (assocName.equals("LayoutComponents"))
            return getLayoutComponents(false);
        return super.getMdObjectAssociation(assocName);
    }
}
