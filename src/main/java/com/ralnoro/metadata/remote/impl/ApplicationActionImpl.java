/*
 * Keeps two string attributes, ActionIdentifier and ActionType, each with a state field, and adds
 * no associations of its own. Getters pass the attribute's state to populateAttributes before
 * returning the value. Setters record a value and a state and report the state through
 * attributeStateSet. The map methods extend the superclass maps with these two keys.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ApplicationAction: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class ApplicationActionImpl extends PrimaryTypeImpl implements ApplicationAction
{
    /**
     * The strings start empty and the states start at 0. resetStates moves any state except
     * STATE_NOT_SET to STATE_FROM_SERVER.
     */
    protected String m_ActionIdentifier = "";
    protected int m_ActionIdentifierState = 0;
    protected String m_ActionType = "";
    protected int m_ActionTypeState = 0;

    public ApplicationActionImpl() throws RemoteException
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

    public String getActionIdentifier() throws RemoteException
    {
        populateAttributes(m_ActionIdentifierState);
        return m_ActionIdentifier;
    }

    /**
     * Reads the stored state without calling populateAttributes.
     */
    public int getActionIdentifierState() throws RemoteException
    {
        return m_ActionIdentifierState;
    }

    public int getActionIdentifierMaxLength() throws RemoteException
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
     * Marks the attribute STATE_MODIFIED, so getUpdatedAttrs includes it. The overload below
     * stores whatever state it is given instead.
     */
    public void setActionIdentifier(String value) throws RemoteException
    {
        m_ActionIdentifier = value;
        m_ActionIdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setActionIdentifier(String value, int state) throws RemoteException
    {
        m_ActionIdentifier = value;
        m_ActionIdentifierState = state;
        attributeStateSet(state);
    }

    public void setActionIdentifierState(int state) throws RemoteException
    {
        m_ActionIdentifierState = state;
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

    /**
     * Changes only the state; the stored string stays as it was.
     */
    public void setActionTypeState(int state) throws RemoteException
    {
        m_ActionTypeState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("ActionIdentifier", m_ActionIdentifier);
        map.put("ActionType", m_ActionType);
        return map;
    }

    /**
     * The superclass is handled first. Only keys present in the map are applied, each with the
     * state carried by its MdObjectAttribute.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("ActionIdentifier")) != null)
            setActionIdentifier(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ActionType")) != null)
            setActionType(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Includes a value only when its state equals STATE_MODIFIED. If neither attribute changed,
     * the map holds only what the superclass added.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_ActionIdentifierState == STATE_MODIFIED)
            map.put("ActionIdentifier", m_ActionIdentifier);
        if (m_ActionTypeState == STATE_MODIFIED)
            map.put("ActionType", m_ActionType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("ActionIdentifier", Converter.toInteger(m_ActionIdentifierState));
        map.put("ActionType", Converter.toInteger(m_ActionTypeState));
        return map;
    }

    /**
     * The superclass resets first. An attribute in STATE_NOT_SET keeps that state, so it still
     * reads as never set.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_ActionIdentifierState != STATE_NOT_SET)
            m_ActionIdentifierState = STATE_FROM_SERVER;
        if (m_ActionTypeState != STATE_NOT_SET)
            m_ActionTypeState = STATE_FROM_SERVER;
    }
}
