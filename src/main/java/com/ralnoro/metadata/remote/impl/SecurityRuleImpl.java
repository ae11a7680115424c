/*
 * Holds a security rule's Rule and Type string attributes, each with an int state, and one
 * association, SecRuleScheme, on top of SecondaryTypeImpl. Attribute getters call
 * populateAttributes with the attribute's state before returning the field. Setters store value
 * and state and report the state through attributeStateSet. The map methods extend the superclass
 * maps with these two attributes and the one association. The dispatch methods route the name
 * "SecRuleScheme" to this class's field and pass every other name to the superclass.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SecurityRule: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class SecurityRuleImpl extends SecondaryTypeImpl implements SecurityRule
{
    /**
     * Starts as an empty string, and the state in m_RuleState decides whether getUpdatedAttrs
     * sends it.
     */
    protected String m_Rule = "";
    protected int m_RuleState = 0;
    protected String m_Type = "";
    protected int m_TypeState = 0;
    /**
     * Stays null until loaded or set, and getPopulatedAssocs omits it while null.
     */
    protected AssociationList m_SecRuleSchemes = null;

    public SecurityRuleImpl() throws RemoteException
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

    public String getRule() throws RemoteException
    {
        // The field is read only after populateAttributes has been given the Rule state.
        populateAttributes(m_RuleState);
        return m_Rule;
    }

    public int getRuleState() throws RemoteException
    {
        return m_RuleState;
    }

    public int getRuleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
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

    public AssociationList getSecRuleSchemes() throws RemoteException, MdException
    {
        m_SecRuleSchemes = loadAssociation(m_SecRuleSchemes, "SecRuleScheme", false);
        return m_SecRuleSchemes;
    }

    public SecurityRuleScheme getSecRuleScheme() throws RemoteException, MdException
    {
        // Returns the entry firstOf picks from the SecRuleScheme list, loaded with force false,
        // cast to SecurityRuleScheme.
        return (SecurityRuleScheme) firstOf(getSecRuleSchemes(false));
    }

    public AssociationList getSecRuleSchemes(boolean force) throws RemoteException, MdException
    {
        // The force flag goes straight to loadAssociation, and the returned list replaces the
        // cached one.
        m_SecRuleSchemes = loadAssociation(m_SecRuleSchemes, "SecRuleScheme", force);
        return m_SecRuleSchemes;
    }

    public void setRule(String value) throws RemoteException
    {
        m_Rule = value;
        m_RuleState = STATE_MODIFIED;
        // Reporting STATE_MODIFIED through attributeStateSet as well as in m_RuleState is what
        // makes Rule appear in getUpdatedAttrs.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setRule(String value, int state) throws RemoteException
    {
        m_Rule = value;
        m_RuleState = state;
        attributeStateSet(state);
    }

    public void setRuleState(int state) throws RemoteException
    {
        m_RuleState = state;
        // Only the state changes, and the stored Rule value is kept.
        attributeStateSet(state);
    }

    public void setType(String value) throws RemoteException
    {
        m_Type = value;
        m_TypeState = STATE_MODIFIED;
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
        attributeStateSet(state);
    }

    public void setSecRuleSchemes(AssociationList value) throws RemoteException
    {
        // Marks the replacing list LIST_REPLACED; the two-argument form lets the caller supply the
        // state.
        m_SecRuleSchemes = associationSet(value, "SecRuleScheme", LIST_REPLACED);
    }

    public void setSecRuleSchemes(AssociationList value, int state) throws RemoteException
    {
        m_SecRuleSchemes = associationSet(value, "SecRuleScheme", state);
    }

    public void setSecRuleScheme(SecurityRuleScheme value) throws RemoteException
    {
        // Replaces the whole association with a single-entry list built by singleList around
        // value.
        m_SecRuleSchemes = associationSet(singleList(value, "SecRuleScheme"), "SecRuleScheme", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Rule", m_Rule);
        map.put("Type", m_Type);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Each attribute is copied with the state it carries, so an entry arriving with a state
        // other than STATE_MODIFIED does not appear in getUpdatedAttrs.
        if ((attr = (MdObjectAttribute) attrMap.get("Rule")) != null)
            setRule(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Type")) != null)
            setType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_RuleState == STATE_MODIFIED)
            map.put("Rule", m_Rule);
        if (m_TypeState == STATE_MODIFIED)
            map.put("Type", m_Type);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Rule", Converter.toInteger(m_RuleState));
        map.put("Type", Converter.toInteger(m_TypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Example: Rule at STATE_MODIFIED becomes STATE_FROM_SERVER, while Type still at
        // STATE_NOT_SET stays there.
        if (m_RuleState != STATE_NOT_SET)
            m_RuleState = STATE_FROM_SERVER;
        if (m_TypeState != STATE_NOT_SET)
            m_TypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("SecRuleScheme", m_SecRuleSchemes);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_SecRuleSchemes != null)
            map.put("SecRuleScheme", m_SecRuleSchemes);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("SecRuleScheme", m_SecRuleSchemes);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Incoming lists named SecRuleScheme go to associationSet with state -1, and other names
        // are left to the superclass.
        if (assocName.equals("SecRuleScheme"))
            m_SecRuleSchemes = associationSet(inList, "SecRuleScheme", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // A lookup by name loads with force false, the same as getSecRuleSchemes().
        if (assocName.equals("SecRuleScheme"))
            return getSecRuleSchemes(false);
        return super.getMdObjectAssociation(assocName);
    }
}
