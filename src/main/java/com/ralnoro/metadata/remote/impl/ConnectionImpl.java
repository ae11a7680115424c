/*
 * Holds the three string attributes of a Connection object, each a value with a state field, and
 * its Domain and Source associations, each a cached list with a single-object view. A getter first
 * calls populateAttributes with the attribute's state, which reads unset attributes from the
 * server. A setter stores value and state and calls attributeStateSet, which marks the object
 * changed for a modified state. The association fields go through the base class's loadAssociation
 * and associationSet, and getDomain/setDomain and getSource/setSource wrap the first element of
 * those lists. The map methods add these names to the superclass's maps, so generic code can read,
 * apply and save them by name.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Connection: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class ConnectionImpl extends SecondaryTypeImpl implements Connection
{
    protected String m_AuthenticationType = "";
    /**
     * Starts at 0, the not-yet-read state, so the first getAuthenticationType may read this and
     * every other unset attribute from the server; populateAttributes finds them through
     * getAttrsStates.
     */
    protected int m_AuthenticationTypeState = 0;
    protected String m_ApplicationProtocol = "";
    protected int m_ApplicationProtocolState = 0;
    protected String m_CommunicationProtocol = "";
    protected int m_CommunicationProtocolState = 0;
    protected AssociationList m_Domains = null;
    protected AssociationList m_Sources = null;

    public ConnectionImpl() throws RemoteException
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

    public String getAuthenticationType() throws RemoteException
    {
        populateAttributes(m_AuthenticationTypeState);
        return m_AuthenticationType;
    }

    public int getAuthenticationTypeState() throws RemoteException
    {
        return m_AuthenticationTypeState;
    }

    /**
     * All three string attributes here report the same limit, the base class's MAX_LENGTH of 256.
     */
    public int getAuthenticationTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setAuthenticationType(String value) throws RemoteException
    {
        m_AuthenticationType = value;
        // The one-argument setter always records STATE_MODIFIED, so the value appears in
        // getUpdatedAttrs and the object joins the change list.
        m_AuthenticationTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setAuthenticationType(String value, int state) throws RemoteException
    {
        m_AuthenticationType = value;
        m_AuthenticationTypeState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and keeps the value; a state with the modified bit marks the object
     * changed, and setting it back to 0 lets the next get read it from the server again.
     */
    public void setAuthenticationTypeState(int state) throws RemoteException
    {
        m_AuthenticationTypeState = state;
        attributeStateSet(state);
    }

    public String getApplicationProtocol() throws RemoteException
    {
        populateAttributes(m_ApplicationProtocolState);
        return m_ApplicationProtocol;
    }

    public int getApplicationProtocolState() throws RemoteException
    {
        return m_ApplicationProtocolState;
    }

    public int getApplicationProtocolMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setApplicationProtocol(String value) throws RemoteException
    {
        m_ApplicationProtocol = value;
        m_ApplicationProtocolState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setApplicationProtocol(String value, int state) throws RemoteException
    {
        m_ApplicationProtocol = value;
        m_ApplicationProtocolState = state;
        attributeStateSet(state);
    }

    public void setApplicationProtocolState(int state) throws RemoteException
    {
        m_ApplicationProtocolState = state;
        attributeStateSet(state);
    }

    public String getCommunicationProtocol() throws RemoteException
    {
        populateAttributes(m_CommunicationProtocolState);
        return m_CommunicationProtocol;
    }

    public int getCommunicationProtocolState() throws RemoteException
    {
        return m_CommunicationProtocolState;
    }

    public int getCommunicationProtocolMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setCommunicationProtocol(String value) throws RemoteException
    {
        m_CommunicationProtocol = value;
        m_CommunicationProtocolState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setCommunicationProtocol(String value, int state) throws RemoteException
    {
        m_CommunicationProtocol = value;
        m_CommunicationProtocolState = state;
        attributeStateSet(state);
    }

    public void setCommunicationProtocolState(int state) throws RemoteException
    {
        m_CommunicationProtocolState = state;
        attributeStateSet(state);
    }

    public AssociationList getDomains() throws RemoteException, MdException
    {
        // The field is plural, but the association name used for the server read and in the maps
        // is the singular Domain, which getMdObjectAssociation and setMdObjectAssociation must
        // match.
        m_Domains = loadAssociation(m_Domains, "Domain", false);
        return m_Domains;
    }

    public AssociationList getDomains(boolean force) throws RemoteException, MdException
    {
        m_Domains = loadAssociation(m_Domains, "Domain", force);
        return m_Domains;
    }

    public void setDomains(AssociationList value) throws RemoteException
    {
        m_Domains = associationSet(value, "Domain", LIST_REPLACED);
    }

    public void setDomains(AssociationList value, int state) throws RemoteException
    {
        m_Domains = associationSet(value, "Domain", state);
    }

    public AuthenticationDomain getDomain() throws RemoteException, MdException
    {
        // Loads the Domain list if needed and returns its first element cast to
        // AuthenticationDomain, or null when the list is empty; any further elements are not
        // returned here.
        return (AuthenticationDomain) firstOf(getDomains(false));
    }

    public void setDomain(AuthenticationDomain value) throws RemoteException
    {
        // setDomain(null) stores an empty Domain list rather than null, so the association is
        // replaced by none through associationSet with LIST_REPLACED; setDomains(null) instead
        // leaves the field null.
        m_Domains = associationSet(singleList(value, "Domain"), "Domain", LIST_REPLACED);
    }

    public AssociationList getSources() throws RemoteException, MdException
    {
        m_Sources = loadAssociation(m_Sources, "Source", false);
        return m_Sources;
    }

    public AssociationList getSources(boolean force) throws RemoteException, MdException
    {
        m_Sources = loadAssociation(m_Sources, "Source", force);
        return m_Sources;
    }

    public void setSources(AssociationList value) throws RemoteException
    {
        m_Sources = associationSet(value, "Source", LIST_REPLACED);
    }

    public void setSources(AssociationList value, int state) throws RemoteException
    {
        m_Sources = associationSet(value, "Source", state);
    }

    public DeployedComponent getSource() throws RemoteException, MdException
    {
        // Null for an empty Source list; the cast expects the list to hold DeployedComponent
        // objects.
        return (DeployedComponent) firstOf(getSources(false));
    }

    public void setSource(DeployedComponent value) throws RemoteException
    {
        // Like setDomain, wraps value in a one-element Source list, or in an empty one for null.
        m_Sources = associationSet(singleList(value, "Source"), "Source", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("AuthenticationType", m_AuthenticationType);
        map.put("ApplicationProtocol", m_ApplicationProtocol);
        map.put("CommunicationProtocol", m_CommunicationProtocol);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Applied after the superclass's attributes; only attributes present in attrMap are set,
        // each with the state it carries, and absent ones keep their value and state.
        if ((attr = (MdObjectAttribute) attrMap.get("AuthenticationType")) != null)
            setAuthenticationType(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ApplicationProtocol")) != null)
            setApplicationProtocol(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("CommunicationProtocol")) != null)
            setCommunicationProtocol(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only attributes whose state equals STATE_MODIFIED exactly are listed, so values set with
        // another state, such as ones read from the server, are left out of the update.
        if (m_AuthenticationTypeState == STATE_MODIFIED)
            map.put("AuthenticationType", m_AuthenticationType);
        if (m_ApplicationProtocolState == STATE_MODIFIED)
            map.put("ApplicationProtocol", m_ApplicationProtocol);
        if (m_CommunicationProtocolState == STATE_MODIFIED)
            map.put("CommunicationProtocol", m_CommunicationProtocol);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("AuthenticationType", Converter.toInteger(m_AuthenticationTypeState));
        map.put("ApplicationProtocol", Converter.toInteger(m_ApplicationProtocolState));
        map.put("CommunicationProtocol", Converter.toInteger(m_CommunicationProtocolState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Every attribute that was read or set moves to STATE_FROM_SERVER; those still at
        // STATE_NOT_SET stay there, so they are still read from the server on first get.
        if (m_AuthenticationTypeState != STATE_NOT_SET)
            m_AuthenticationTypeState = STATE_FROM_SERVER;
        if (m_ApplicationProtocolState != STATE_NOT_SET)
            m_ApplicationProtocolState = STATE_FROM_SERVER;
        if (m_CommunicationProtocolState != STATE_NOT_SET)
            m_CommunicationProtocolState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Domain", m_Domains);
        map.put("Source", m_Sources);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Leaves out associations never loaded or set, while getAssocs and getAssocsWA put them
        // with null values.
        if (m_Domains != null)
            map.put("Domain", m_Domains);
        if (m_Sources != null)
            map.put("Source", m_Sources);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Domain", m_Domains);
        map.put("Source", m_Sources);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Lists matched here are taken with state -1 and keep their own state, so a list handed in
        // from a server read does not mark the object changed.
        if (assocName.equals("Domain"))
            m_Domains = associationSet(inList, "Domain", -1);
        else if (assocName.equals("Source"))
            m_Sources = associationSet(inList, "Source", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Name lookups load on first use with force false; any name other than Domain or Source
        // goes to the superclass.
        if (assocName.equals("Domain"))
            return getDomains(false);
        if (assocName.equals("Source"))
            return getSources(false);
        return super.getMdObjectAssociation(assocName);
    }
}
