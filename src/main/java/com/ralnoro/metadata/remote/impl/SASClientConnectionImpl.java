/*
 * Holds the RemoteAddress, Service and Port attributes and the SAPW association list for a
 * connection object, pairing each attribute with an int state that records how its value was set.
 * Setters store the value and the state together and report the state through attributeStateSet,
 * and getters pass the current state to populateAttributes before returning the field. The bulk
 * map methods first call the superclass version and then add this class's own keys, so the
 * resulting maps hold the parent's entries plus these. Association access is routed by the name
 * "SAPW", and any other name is delegated to the superclass.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SASClientConnection: its own attributes and associations, the rest
 * from ConnectionImpl.
 */
public class SASClientConnectionImpl extends ConnectionImpl implements SASClientConnection
{
    /**
     * Each attribute field has a companion state field that starts at 0, alongside an empty string
     * or zero value, until a setter or setAttrs assigns it.
     */
    protected String m_RemoteAddress = "";
    protected int m_RemoteAddressState = 0;
    protected String m_Service = "";
    protected int m_ServiceState = 0;
    protected int m_Port = 0;
    protected int m_PortState = 0;
    /**
     * While this is null, getPopulatedAssocs leaves SAPW out, but getAssocs and getAssocsWA still
     * put the null value under "SAPW".
     */
    protected AssociationList m_SAPWs = null;

    public SASClientConnectionImpl() throws RemoteException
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

    public String getRemoteAddress() throws RemoteException
    {
        // The current state is handed to populateAttributes before the field is read, so the
        // returned value depends on what that call does for this state.
        populateAttributes(m_RemoteAddressState);
        return m_RemoteAddress;
    }

    public int getRemoteAddressState() throws RemoteException
    {
        return m_RemoteAddressState;
    }

    public int getRemoteAddressMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setRemoteAddress(String value) throws RemoteException
    {
        m_RemoteAddress = value;
        // The one-argument setter always marks the attribute STATE_MODIFIED, and that is the state
        // getUpdatedAttrs checks before including it.
        m_RemoteAddressState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * This form lets a caller such as setAttrs store a value under any state, so a value stored as
     * STATE_FROM_SERVER is not reported by getUpdatedAttrs.
     */
    public void setRemoteAddress(String value, int state) throws RemoteException
    {
        m_RemoteAddress = value;
        m_RemoteAddressState = state;
        attributeStateSet(state);
    }

    public void setRemoteAddressState(int state) throws RemoteException
    {
        m_RemoteAddressState = state;
        attributeStateSet(state);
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

    public int getPort() throws RemoteException
    {
        populateAttributes(m_PortState);
        return m_Port;
    }

    public int getPortState() throws RemoteException
    {
        return m_PortState;
    }

    public void setPort(String value) throws RemoteException
    {
        // String input is converted with toInt, while the int overloads below store the value
        // directly.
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

    public void setPortState(int state) throws RemoteException
    {
        m_PortState = state;
        attributeStateSet(state);
    }

    public AssociationList getSAPWs() throws RemoteException, MdException
    {
        // The current list and the force flag are passed to loadAssociation, and its result always
        // replaces m_SAPWs.
        m_SAPWs = loadAssociation(m_SAPWs, "SAPW", false);
        return m_SAPWs;
    }

    public AssociationList getSAPWs(boolean force) throws RemoteException, MdException
    {
        m_SAPWs = loadAssociation(m_SAPWs, "SAPW", force);
        return m_SAPWs;
    }

    public void setSAPWs(AssociationList value) throws RemoteException
    {
        // Without an explicit state, the assignment is recorded as LIST_REPLACED.
        m_SAPWs = associationSet(value, "SAPW", LIST_REPLACED);
    }

    public void setSAPWs(AssociationList value, int state) throws RemoteException
    {
        m_SAPWs = associationSet(value, "SAPW", state);
    }

    public SASPassword getSAPW() throws RemoteException, MdException
    {
        // Gives a single-valued view of the SAPW list by casting its first element to SASPassword.
        return (SASPassword) firstOf(getSAPWs(false));
    }

    public void setSAPW(SASPassword value) throws RemoteException
    {
        // Wraps the one password in a "SAPW" list and replaces whatever list m_SAPWs held with it.
        m_SAPWs = associationSet(singleList(value, "SAPW"), "SAPW", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        // The superclass entries come first, then this class's three keys, with Port converted to
        // text so it is stored like the other two.
        Map map = super.getAttrs();
        map.put("RemoteAddress", m_RemoteAddress);
        map.put("Service", m_Service);
        map.put("Port", Converter.toString(m_Port));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // Each of this class's keys is applied only if present, using the value and state from its
        // MdObjectAttribute, so an absent key leaves its field untouched; Port goes through the
        // String setPort overload.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("RemoteAddress")) != null)
            setRemoteAddress(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Service")) != null)
            setService(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Port")) != null)
            setPort(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        // Only attributes in STATE_MODIFIED are added; for example, after setPort(8080) the map
        // gains "Port" -> "8080", but after setPort(8080, STATE_FROM_SERVER) it does not.
        Map map = super.getUpdatedAttrs();
        if (m_RemoteAddressState == STATE_MODIFIED)
            map.put("RemoteAddress", m_RemoteAddress);
        if (m_ServiceState == STATE_MODIFIED)
            map.put("Service", m_Service);
        if (m_PortState == STATE_MODIFIED)
            map.put("Port", Converter.toString(m_Port));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // States are boxed with Converter.toInteger so they can be stored in the map.
        map.put("RemoteAddress", Converter.toInteger(m_RemoteAddressState));
        map.put("Service", Converter.toInteger(m_ServiceState));
        map.put("Port", Converter.toInteger(m_PortState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Every attribute that has been set moves to STATE_FROM_SERVER, so the next
        // getUpdatedAttrs leaves it out, while attributes still in STATE_NOT_SET stay that way.
        if (m_RemoteAddressState != STATE_NOT_SET)
            m_RemoteAddressState = STATE_FROM_SERVER;
        if (m_ServiceState != STATE_NOT_SET)
            m_ServiceState = STATE_FROM_SERVER;
        if (m_PortState != STATE_NOT_SET)
            m_PortState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("SAPW", m_SAPWs);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_SAPWs != null)
            map.put("SAPW", m_SAPWs);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("SAPW", m_SAPWs);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // A list named "SAPW" is stored here through associationSet with state -1, and every other
        // name falls through to the superclass.
        String assocName = inList.getAssociationName();
        if (assocName.equals("SAPW"))
            m_SAPWs = associationSet(inList, "SAPW", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Reads go through getSAPWs(false), so they take the same loadAssociation path as the
        // plain getter.
        if (assocName.equals("SAPW"))
            return getSAPWs(false);
        return super.getMdObjectAssociation(assocName);
    }
}
