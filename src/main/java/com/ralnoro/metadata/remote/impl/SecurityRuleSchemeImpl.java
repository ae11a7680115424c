/*
 * Holds a rule scheme's Type attribute with its int state and the SecRules association list, on
 * top of PrimaryTypeImpl. getType calls populateAttributes with the state before returning the
 * field. The setters store value and state and pass the state to attributeStateSet. The SecRules
 * list is read through loadAssociation and written through associationSet. It appears under the
 * key "SecRules" in the association maps and in both dispatch methods.
 */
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
    /**
     * Paired with m_Type: only STATE_MODIFIED puts Type into getUpdatedAttrs.
     */
    protected int m_TypeState = 0;
    /**
     * Null until loaded or set, and getPopulatedAssocs skips it while null.
     */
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
        // Whatever loadAssociation returns for force false is cached back into the field.
        m_SecRules = loadAssociation(m_SecRules, "SecRules", false);
        return m_SecRules;
    }

    public AssociationList getSecRules(boolean force) throws RemoteException, MdException
    {
        m_SecRules = loadAssociation(m_SecRules, "SecRules", force);
        return m_SecRules;
    }

    public void setType(String value) throws RemoteException
    {
        m_Type = value;
        m_TypeState = STATE_MODIFIED;
        // Reporting the state through attributeStateSet as well as in m_TypeState is what lets
        // getUpdatedAttrs pick up the change.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setType(String value, int state) throws RemoteException
    {
        m_Type = value;
        m_TypeState = state;
        attributeStateSet(state);
    }

    public void setTypeState(int state) throws RemoteException
    {
        m_TypeState = state;
        // Only the state changes, and the stored Type value is kept.
        attributeStateSet(state);
    }

    public void setSecRules(AssociationList value) throws RemoteException
    {
        // Marks the replacing list LIST_REPLACED; the two-argument form lets the caller give the
        // state.
        m_SecRules = associationSet(value, "SecRules", LIST_REPLACED);
    }

    public void setSecRules(AssociationList value, int state) throws RemoteException
    {
        m_SecRules = associationSet(value, "SecRules", state);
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
        // A missing key leaves Type and its state as they were; a present one is copied with its
        // own state.
        if ((attr = (MdObjectAttribute) attrMap.get("Type")) != null)
            setType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_TypeState == STATE_MODIFIED)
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
        // Any state other than STATE_NOT_SET becomes STATE_FROM_SERVER, so Type drops out of
        // getUpdatedAttrs until it is changed again.
        if (m_TypeState != STATE_NOT_SET)
            m_TypeState = STATE_FROM_SERVER;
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
        // SecRules lists are stored with state -1, and every other name goes to the superclass.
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
