/*
 * Keeps a TCP/IP connection's HostName, Service and Port attributes on top of
 * OpenClientConnectionImpl. Each attribute pairs a value field with a state field. Getters pass
 * the state to populateAttributes before reading, and every setter writes the value and the state
 * together and reports the state through attributeStateSet. Port is an int, so it has String
 * setters that go through toInt, and Converter.toString turns it into a string whenever it goes
 * into an attribute map. setAttrs, getUpdatedAttrs, getAttrsStates and resetStates call the
 * superclass first and then handle the three local attributes.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TCPIPConnection: its own attributes and associations, the rest
 * from OpenClientConnectionImpl.
 */
public class TCPIPConnectionImpl extends OpenClientConnectionImpl implements TCPIPConnection
{
    /**
     * Value and state pairs for the three attributes. getUpdatedAttrs only includes an attribute
     * whose state equals STATE_MODIFIED.
     */
    protected String m_HostName = "";
    protected int m_HostNameState = 0;
    protected String m_Service = "";
    protected int m_ServiceState = 0;
    /**
     * Port has no max-length getter, unlike the two string attributes.
     */
    protected int m_Port = 0;
    protected int m_PortState = 0;

    public TCPIPConnectionImpl() throws RemoteException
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

    public String getHostName() throws RemoteException
    {
        populateAttributes(m_HostNameState);
        return m_HostName;
    }

    public int getHostNameState() throws RemoteException
    {
        return m_HostNameState;
    }

    public int getHostNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getService() throws RemoteException
    {
        populateAttributes(m_ServiceState);
        return m_Service;
    }

    public int getServiceState() throws RemoteException
    {
        return m_ServiceState;
    }

    public int getServiceMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * The Port state goes to populateAttributes before the int is read.
     */
    public int getPort() throws RemoteException
    {
        populateAttributes(m_PortState);
        return m_Port;
    }

    public int getPortState() throws RemoteException
    {
        return m_PortState;
    }

    /**
     * Plain setters always record STATE_MODIFIED. setAttrs uses the overloads with a state, so
     * values read back keep the state their entry carries.
     */
    public void setHostName(String value) throws RemoteException
    {
        m_HostName = value;
        m_HostNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setHostName(String value, int state) throws RemoteException
    {
        m_HostName = value;
        m_HostNameState = state;
        attributeStateSet(state);
    }

    public void setHostNameState(int state) throws RemoteException
    {
        m_HostNameState = state;
        attributeStateSet(state);
    }

    public void setService(String value) throws RemoteException
    {
        m_Service = value;
        m_ServiceState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setService(String value, int state) throws RemoteException
    {
        m_Service = value;
        m_ServiceState = state;
        attributeStateSet(state);
    }

    public void setServiceState(int state) throws RemoteException
    {
        m_ServiceState = state;
        attributeStateSet(state);
    }

    public void setPort(int value) throws RemoteException
    {
        m_Port = value;
        m_PortState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPort(int value, int state) throws RemoteException
    {
        m_Port = value;
        m_PortState = state;
        attributeStateSet(state);
    }

    /**
     * Text form used by setAttrs; the string is converted with toInt before it is stored.
     */
    public void setPort(String value) throws RemoteException
    {
        m_Port = toInt(value);
        m_PortState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPort(String value, int state) throws RemoteException
    {
        m_Port = toInt(value);
        m_PortState = state;
        attributeStateSet(state);
    }

    public void setPortState(int state) throws RemoteException
    {
        m_PortState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("HostName", m_HostName);
        map.put("Service", m_Service);
        // Port is put in as a string, like the two values above it.
        map.put("Port", Converter.toString(m_Port));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("HostName")) != null)
            setHostName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Service")) != null)
            setService(attr.getAttributeValue(), attr.getAttributeState());
        // Port arrives as the attribute's text value and so takes the String overload of setPort.
        if ((attr = (MdObjectAttribute) attrMap.get("Port")) != null)
            setPort(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Example: after setHostName("h") alone, HostName is the only one of the three added here;
     * Service and Port are added only when their states are STATE_MODIFIED.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_HostNameState == STATE_MODIFIED)
            map.put("HostName", m_HostName);
        if (m_ServiceState == STATE_MODIFIED)
            map.put("Service", m_Service);
        if (m_PortState == STATE_MODIFIED)
            map.put("Port", Converter.toString(m_Port));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("HostName", Converter.toInteger(m_HostNameState));
        map.put("Service", Converter.toInteger(m_ServiceState));
        map.put("Port", Converter.toInteger(m_PortState));
        return map;
    }

    /**
     * Example: HostName at STATE_MODIFIED, Service at STATE_NOT_SET and Port at STATE_FROM_SERVER
     * end as STATE_FROM_SERVER, STATE_NOT_SET and STATE_FROM_SERVER.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_HostNameState != STATE_NOT_SET)
            m_HostNameState = STATE_FROM_SERVER;
        if (m_ServiceState != STATE_NOT_SET)
            m_ServiceState = STATE_FROM_SERVER;
        if (m_PortState != STATE_NOT_SET)
            m_PortState = STATE_FROM_SERVER;
    }
}
