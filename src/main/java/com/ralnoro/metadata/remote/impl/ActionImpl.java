/*
 * Client-side holder for Action objects on top of PrimaryTypeImpl. It adds two string attributes,
 * UniqueIdentifier and ActionType, one int attribute, InstanceVersion, and the ConditionActionSets
 * association. Each attribute keeps a value field and a state field. Getters hand the state to
 * populateAttributes before returning the value. Setters update both fields and report the state
 * through attributeStateSet. The attribute maps carry InstanceVersion through Converter, and
 * setAttrs turns it back into an int with toInt. The association is cached on load or set, like
 * the lists in the other holder classes.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Action: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class ActionImpl extends PrimaryTypeImpl implements Action
{
    /**
     * String attributes start as empty strings, InstanceVersion as 0, and every state as 0.
     */
    protected String m_UniqueIdentifier = "";
    protected int m_UniqueIdentifierState = 0;
    protected String m_ActionType = "";
    protected int m_ActionTypeState = 0;
    protected int m_InstanceVersion = 0;
    protected int m_InstanceVersionState = 0;
    /**
     * Null until loaded through getConditionActionSets or set; getPopulatedAssocs reports it only
     * when non-null.
     */
    protected AssociationList m_ConditionActionSets = null;

    public ActionImpl() throws RemoteException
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

    public String getUniqueIdentifier() throws RemoteException
    {
        populateAttributes(m_UniqueIdentifierState);
        return m_UniqueIdentifier;
    }

    public int getUniqueIdentifierState() throws RemoteException
    {
        return m_UniqueIdentifierState;
    }

    /**
     * Both string attributes share MAX_LENGTH; InstanceVersion, being an int, has no length
     * getter.
     */
    public int getUniqueIdentifierMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getActionType() throws RemoteException
    {
        populateAttributes(m_ActionTypeState);
        return m_ActionType;
    }

    public int getActionTypeState() throws RemoteException
    {
        return m_ActionTypeState;
    }

    public int getActionTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Returned as the int field; the converted form appears only in the attribute maps.
     */
    public int getInstanceVersion() throws RemoteException
    {
        populateAttributes(m_InstanceVersionState);
        return m_InstanceVersion;
    }

    public int getInstanceVersionState() throws RemoteException
    {
        return m_InstanceVersionState;
    }

    /**
     * Calls loadAssociation with the cached list and force false, then caches the list it returns.
     */
    public AssociationList getConditionActionSets() throws RemoteException, MdException
    {
        m_ConditionActionSets = loadAssociation(m_ConditionActionSets, "ConditionActionSets", false);
        return m_ConditionActionSets;
    }

    public AssociationList getConditionActionSets(boolean force) throws RemoteException, MdException
    {
        m_ConditionActionSets = loadAssociation(m_ConditionActionSets, "ConditionActionSets", force);
        return m_ConditionActionSets;
    }

    /**
     * Marks STATE_MODIFIED on both the field and the object. For example, after
     * setUniqueIdentifier("a"), getUpdatedAttrs yields UniqueIdentifier=a until resetStates runs.
     */
    public void setUniqueIdentifier(String value) throws RemoteException
    {
        m_UniqueIdentifier = value;
        m_UniqueIdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * The caller supplies the state, as setAttrs does; a state other than STATE_MODIFIED leaves
     * the value out of getUpdatedAttrs.
     */
    public void setUniqueIdentifier(String value, int state) throws RemoteException
    {
        m_UniqueIdentifier = value;
        m_UniqueIdentifierState = state;
        attributeStateSet(state);
    }

    public void setUniqueIdentifierState(int state) throws RemoteException
    {
        m_UniqueIdentifierState = state;
        attributeStateSet(state);
    }

    public void setActionType(String value) throws RemoteException
    {
        m_ActionType = value;
        m_ActionTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setActionType(String value, int state) throws RemoteException
    {
        m_ActionType = value;
        m_ActionTypeState = state;
        attributeStateSet(state);
    }

    public void setActionTypeState(int state) throws RemoteException
    {
        m_ActionTypeState = state;
        attributeStateSet(state);
    }

    public void setInstanceVersion(int value) throws RemoteException
    {
        m_InstanceVersion = value;
        m_InstanceVersionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setInstanceVersion(int value, int state) throws RemoteException
    {
        m_InstanceVersion = value;
        m_InstanceVersionState = state;
        attributeStateSet(state);
    }

    /**
     * Parses the text with toInt before storing it; what happens on non-numeric input is decided
     * by toInt.
     */
    public void setInstanceVersion(String value) throws RemoteException
    {
        m_InstanceVersion = toInt(value);
        m_InstanceVersionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * Used by setAttrs, which hands over the attribute text and its state together.
     */
    public void setInstanceVersion(String value, int state) throws RemoteException
    {
        m_InstanceVersion = toInt(value);
        m_InstanceVersionState = state;
        attributeStateSet(state);
    }

    public void setInstanceVersionState(int state) throws RemoteException
    {
        m_InstanceVersionState = state;
        attributeStateSet(state);
    }

    /**
     * LIST_REPLACED is the default association state; the next overload lets the caller choose
     * one.
     */
    public void setConditionActionSets(AssociationList value) throws RemoteException
    {
        m_ConditionActionSets = associationSet(value, "ConditionActionSets", LIST_REPLACED);
    }

    public void setConditionActionSets(AssociationList value, int state) throws RemoteException
    {
        m_ConditionActionSets = associationSet(value, "ConditionActionSets", state);
    }

    /**
     * All three attributes are put regardless of state; InstanceVersion is converted with
     * Converter.toString rather than put as an int.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("UniqueIdentifier", m_UniqueIdentifier);
        map.put("ActionType", m_ActionType);
        map.put("InstanceVersion", Converter.toString(m_InstanceVersion));
        return map;
    }

    /**
     * Superclass attributes are applied first. Then each of the three keys, when present, must map
     * to an MdObjectAttribute and goes through the setter that also takes its state. The incoming
     * state is therefore kept rather than forced to STATE_MODIFIED.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("UniqueIdentifier")) != null)
            setUniqueIdentifier(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ActionType")) != null)
            setActionType(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("InstanceVersion")) != null)
            setInstanceVersion(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Each attribute is checked on its own. For example, after setActionType("t") alone, only
     * ActionType appears here, plus whatever the superclass adds.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_UniqueIdentifierState == STATE_MODIFIED)
            map.put("UniqueIdentifier", m_UniqueIdentifier);
        if (m_ActionTypeState == STATE_MODIFIED)
            map.put("ActionType", m_ActionType);
        if (m_InstanceVersionState == STATE_MODIFIED)
            map.put("InstanceVersion", Converter.toString(m_InstanceVersion));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("UniqueIdentifier", Converter.toInteger(m_UniqueIdentifierState));
        map.put("ActionType", Converter.toInteger(m_ActionTypeState));
        map.put("InstanceVersion", Converter.toInteger(m_InstanceVersionState));
        return map;
    }

    /**
     * Leaves STATE_NOT_SET alone and turns every other state, modified or not, into
     * STATE_FROM_SERVER, so a following getUpdatedAttrs omits all three.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_UniqueIdentifierState != STATE_NOT_SET)
            m_UniqueIdentifierState = STATE_FROM_SERVER;
        if (m_ActionTypeState != STATE_NOT_SET)
            m_ActionTypeState = STATE_FROM_SERVER;
        if (m_InstanceVersionState != STATE_NOT_SET)
            m_InstanceVersionState = STATE_FROM_SERVER;
    }

    /**
     * ConditionActionSets is put even when null; getPopulatedAssocs skips it in that case.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("ConditionActionSets", m_ConditionActionSets);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_ConditionActionSets != null)
            map.put("ConditionActionSets", m_ConditionActionSets);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("ConditionActionSets", m_ConditionActionSets);
        return map;
    }

    /**
     * Stores a named list with state -1 when the name is ConditionActionSets and otherwise defers
     * to the superclass; the association name of inList must not be null.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("ConditionActionSets"))
            m_ConditionActionSets = associationSet(inList, "ConditionActionSets", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Loads without force for the owned name; other names go up the class chain.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("ConditionActionSets"))
            return getConditionActionSets(false);
        return super.getMdObjectAssociation(assocName);
    }
}
