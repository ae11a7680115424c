/*
 * Adds a TypeName string attribute with its own int state to everything SecurityRuleImpl holds,
 * and no further associations. getTypeName calls populateAttributes with that state first. The
 * setters store value and state and report the state through attributeStateSet. Each map method
 * and resetStates calls the superclass first, so the inherited Rule and Type handling runs before
 * TypeName is added or reset.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SecurityTypeContainmentRule: its own attributes and associations, the rest
 * from SecurityRuleImpl.
 */
public class SecurityTypeContainmentRuleImpl extends SecurityRuleImpl implements SecurityTypeContainmentRule
{
    protected String m_TypeName = "";
    /**
     * Only STATE_MODIFIED puts TypeName into getUpdatedAttrs; resetStates turns any state other
     * than STATE_NOT_SET into STATE_FROM_SERVER.
     */
    protected int m_TypeNameState = 0;

    public SecurityTypeContainmentRuleImpl() throws RemoteException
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

    public String getTypeName() throws RemoteException
    {
        populateAttributes(m_TypeNameState);
        return m_TypeName;
    }

    public int getTypeNameState() throws RemoteException
    {
        return m_TypeNameState;
    }

    public int getTypeNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setTypeName(String value) throws RemoteException
    {
        m_TypeName = value;
        m_TypeNameState = STATE_MODIFIED;
        // Marks the object's attribute state as well as the field's, so the new TypeName shows up
        // in getUpdatedAttrs.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTypeName(String value, int state) throws RemoteException
    {
        m_TypeName = value;
        m_TypeNameState = state;
        attributeStateSet(state);
    }

    public void setTypeNameState(int state) throws RemoteException
    {
        m_TypeNameState = state;
        // Changes the state alone and keeps the stored TypeName.
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("TypeName", m_TypeName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Copies value and state from the incoming attribute; with no TypeName key, the field and
        // its state stay unchanged.
        if ((attr = (MdObjectAttribute) attrMap.get("TypeName")) != null)
            setTypeName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_TypeNameState == STATE_MODIFIED)
            map.put("TypeName", m_TypeName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("TypeName", Converter.toInteger(m_TypeNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_TypeNameState != STATE_NOT_SET)
            m_TypeNameState = STATE_FROM_SERVER;
    }
}
