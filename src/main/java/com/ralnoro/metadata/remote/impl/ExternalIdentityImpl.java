/*
 * Adds two string attributes, Context and Identifier, to SecondaryTypeImpl and has no
 * associations. Each attribute keeps a value and a state code. The setters update both and report
 * the state to attributeStateSet, and the getters call populateAttributes with that state before
 * returning the value. getAttrs, getUpdatedAttrs and getAttrsStates extend the superclass maps
 * with these two keys, setAttrs reads them back, and resetStates moves any set state to
 * STATE_FROM_SERVER.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ExternalIdentity: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class ExternalIdentityImpl extends SecondaryTypeImpl implements ExternalIdentity
{
    /**
     * Context and Identifier have separate states, so changing one leaves the other out of
     * getUpdatedAttrs.
     */
    protected String m_Context = "";
    protected int m_ContextState = 0;
    protected String m_Identifier = "";
    protected int m_IdentifierState = 0;

    public ExternalIdentityImpl() throws RemoteException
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

    public String getContext() throws RemoteException
    {
        // The field is read only after populateAttributes has run with Context's own state.
        populateAttributes(m_ContextState);
        return m_Context;
    }

    public int getContextState() throws RemoteException
    {
        return m_ContextState;
    }

    public int getContextMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setContext(String value) throws RemoteException
    {
        m_Context = value;
        m_ContextState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setContext(String value, int state) throws RemoteException
    {
        m_Context = value;
        m_ContextState = state;
        attributeStateSet(state);
    }

    public void setContextState(int state) throws RemoteException
    {
        // Only the state changes. Passing STATE_MODIFIED makes getUpdatedAttrs send the current
        // Context value.
        m_ContextState = state;
        attributeStateSet(state);
    }

    public String getIdentifier() throws RemoteException
    {
        populateAttributes(m_IdentifierState);
        return m_Identifier;
    }

    public int getIdentifierState() throws RemoteException
    {
        return m_IdentifierState;
    }

    public int getIdentifierMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setIdentifier(String value) throws RemoteException
    {
        m_Identifier = value;
        m_IdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIdentifier(String value, int state) throws RemoteException
    {
        m_Identifier = value;
        m_IdentifierState = state;
        attributeStateSet(state);
    }

    public void setIdentifierState(int state) throws RemoteException
    {
        m_IdentifierState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Context", m_Context);
        map.put("Identifier", m_Identifier);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // Each key is applied on its own, so a map holding only Identifier leaves Context and its
        // state unchanged.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("Context")) != null)
            setContext(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Identifier")) != null)
            setIdentifier(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_ContextState == STATE_MODIFIED)
            map.put("Context", m_Context);
        if (m_IdentifierState == STATE_MODIFIED)
            map.put("Identifier", m_Identifier);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        // Gives one entry per attribute, holding the state as converted by Converter.toInteger.
        Map map = super.getAttrsStates();
        map.put("Context", Converter.toInteger(m_ContextState));
        map.put("Identifier", Converter.toInteger(m_IdentifierState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        // Example: with Context in STATE_MODIFIED and Identifier in STATE_NOT_SET, Context becomes
        // STATE_FROM_SERVER and Identifier stays STATE_NOT_SET.
        super.resetStates();
        if (m_ContextState != STATE_NOT_SET)
            m_ContextState = STATE_FROM_SERVER;
        if (m_IdentifierState != STATE_NOT_SET)
            m_IdentifierState = STATE_FROM_SERVER;
    }
}
