/*
 * Keeps a stream object's Protocol attribute, pairing the value with a state field. The getter
 * first calls populateAttributes with that state. Setters store the value and the state together
 * and report the state through attributeStateSet. getAttrs, getUpdatedAttrs and getAttrsStates
 * extend the superclass maps, setAttrs reads back MdObjectAttribute entries, and resetStates moves
 * any state other than STATE_NOT_SET to STATE_FROM_SERVER.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Stream: its own attributes and associations, the rest
 * from ContentLocationImpl.
 */
public class StreamImpl extends ContentLocationImpl implements Stream
{
    /**
     * Protocol value and its state; the state decides whether getUpdatedAttrs includes the value
     * and what resetStates changes.
     */
    protected String m_Protocol = "";
    protected int m_ProtocolState = 0;

    public StreamImpl() throws RemoteException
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

    public String getProtocol() throws RemoteException
    {
        // The state is passed to populateAttributes first, so the string returned is whatever the
        // field holds after that call.
        populateAttributes(m_ProtocolState);
        return m_Protocol;
    }

    public int getProtocolState() throws RemoteException
    {
        return m_ProtocolState;
    }

    /**
     * Returns the shared MAX_LENGTH constant, not a limit specific to Protocol.
     */
    public int getProtocolMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setProtocol(String value) throws RemoteException
    {
        m_Protocol = value;
        m_ProtocolState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProtocol(String value, int state) throws RemoteException
    {
        m_Protocol = value;
        m_ProtocolState = state;
        attributeStateSet(state);
    }

    public void setProtocolState(int state) throws RemoteException
    {
        m_ProtocolState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Protocol", m_Protocol);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A missing key leaves Protocol untouched; a value that is not an MdObjectAttribute throws
        // ClassCastException.
        if ((attr = (MdObjectAttribute) attrMap.get("Protocol")) != null)
            setProtocol(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_ProtocolState == STATE_MODIFIED)
            map.put("Protocol", m_Protocol);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Protocol", Converter.toInteger(m_ProtocolState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Example: STATE_MODIFIED becomes STATE_FROM_SERVER, while STATE_NOT_SET stays as it is.
        if (m_ProtocolState != STATE_NOT_SET)
            m_ProtocolState = STATE_FROM_SERVER;
    }
}
