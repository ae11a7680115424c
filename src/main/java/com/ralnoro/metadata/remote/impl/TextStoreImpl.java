/*
 * Holds the client-side copy of a TextStore metadata object: two string attributes, StoredText and
 * TextRole, each with a state code, and no associations of its own. Getters call
 * populateAttributes with the attribute's state before returning the field. Setters record a state
 * and pass it to attributeStateSet. The map methods add these two entries on top of the
 * ContentLocationImpl maps.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TextStore: its own attributes and associations, the rest
 * from ContentLocationImpl.
 */
public class TextStoreImpl extends ContentLocationImpl implements TextStore
{
    /**
     * Values start as empty strings. Each paired state field decides whether getUpdatedAttrs
     * reports the value and what resetStates sets it to.
     */
    protected String m_StoredText = "";
    protected int m_StoredTextState = 0;
    protected String m_TextRole = "";
    protected int m_TextRoleState = 0;

    public TextStoreImpl() throws RemoteException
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

    public String getStoredText() throws RemoteException
    {
        // populateAttributes receives the state first, and the field is then returned as it
        // stands.
        populateAttributes(m_StoredTextState);
        return m_StoredText;
    }

    public int getStoredTextState() throws RemoteException
    {
        return m_StoredTextState;
    }

    public int getStoredTextMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setStoredText(String value) throws RemoteException
    {
        m_StoredText = value;
        // A plain set always marks the value STATE_MODIFIED so that getUpdatedAttrs will include
        // it. The two-argument form lets setAttrs keep the state that came with the value.
        m_StoredTextState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setStoredText(String value, int state) throws RemoteException
    {
        m_StoredText = value;
        m_StoredTextState = state;
        attributeStateSet(state);
    }

    public void setStoredTextState(int state) throws RemoteException
    {
        m_StoredTextState = state;
        attributeStateSet(state);
    }

    public String getTextRole() throws RemoteException
    {
        populateAttributes(m_TextRoleState);
        return m_TextRole;
    }

    public int getTextRoleState() throws RemoteException
    {
        return m_TextRoleState;
    }

    public int getTextRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setTextRole(String value) throws RemoteException
    {
        m_TextRole = value;
        m_TextRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTextRole(String value, int state) throws RemoteException
    {
        m_TextRole = value;
        m_TextRoleState = state;
        attributeStateSet(state);
    }

    public void setTextRoleState(int state) throws RemoteException
    {
        m_TextRoleState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        // Fields are copied as held, without populateAttributes, so an attribute never loaded
        // appears as an empty string.
        Map map = super.getAttrs();
        map.put("StoredText", m_StoredText);
        map.put("TextRole", m_TextRole);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Superclass entries are applied first. Missing keys leave the matching attribute
        // unchanged, and present ones must be MdObjectAttribute values.
        if ((attr = (MdObjectAttribute) attrMap.get("StoredText")) != null)
            setStoredText(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TextRole")) != null)
            setTextRole(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // For example, after setStoredText("a") alone, StoredText is added, and TextRole is added
        // only if it was already STATE_MODIFIED.
        if (m_StoredTextState == STATE_MODIFIED)
            map.put("StoredText", m_StoredText);
        if (m_TextRoleState == STATE_MODIFIED)
            map.put("TextRole", m_TextRole);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("StoredText", Converter.toInteger(m_StoredTextState));
        map.put("TextRole", Converter.toInteger(m_TextRoleState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // After the superclass reset, unset attributes keep STATE_NOT_SET and all others become
        // STATE_FROM_SERVER.
        if (m_StoredTextState != STATE_NOT_SET)
            m_StoredTextState = STATE_FROM_SERVER;
        if (m_TextRoleState != STATE_NOT_SET)
            m_TextRoleState = STATE_FROM_SERVER;
    }
}
