/*
 * Carries a URI string attribute and an Objects association on top of PrimaryTypeImpl. The URI
 * getter runs populateAttributes with the URI's state before returning the field, and its setters
 * store the value together with a state that attributeStateSet is told about. Objects is held in a
 * field that loadAssociation refreshes on read and associationSet replaces on write. The attribute
 * and association maps start from the superclass result and add these two entries.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Document: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class DocumentImpl extends PrimaryTypeImpl implements Document
{
    protected String m_URI = "";
    /**
     * This state drives getUpdatedAttrs and resetStates: only STATE_MODIFIED is sent, and
     * resetStates leaves STATE_NOT_SET alone.
     */
    protected int m_URIState = 0;
    protected AssociationList m_Objects = null;

    public DocumentImpl() throws RemoteException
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

    public String getURI() throws RemoteException
    {
        populateAttributes(m_URIState);
        return m_URI;
    }

    public int getURIState() throws RemoteException
    {
        return m_URIState;
    }

    public int getURIMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setURI(String value) throws RemoteException
    {
        // Stores the value as given, null included, and marks it modified.
        m_URI = value;
        m_URIState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setURI(String value, int state) throws RemoteException
    {
        // The caller chooses the state here, so a value can be stored without becoming a pending
        // update.
        m_URI = value;
        m_URIState = state;
        attributeStateSet(state);
    }

    public void setURIState(int state) throws RemoteException
    {
        m_URIState = state;
        attributeStateSet(state);
    }

    public AssociationList getObjects() throws RemoteException, MdException
    {
        m_Objects = loadAssociation(m_Objects, "Objects", false);
        return m_Objects;
    }

    public AssociationList getObjects(boolean force) throws RemoteException, MdException
    {
        m_Objects = loadAssociation(m_Objects, "Objects", force);
        return m_Objects;
    }

    public void setObjects(AssociationList value) throws RemoteException
    {
        m_Objects = associationSet(value, "Objects", LIST_REPLACED);
    }

    public void setObjects(AssociationList value, int state) throws RemoteException
    {
        m_Objects = associationSet(value, "Objects", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("URI", m_URI);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A URI entry present in the map must be an MdObjectAttribute, and both its value and its
        // state are applied.
        if ((attr = (MdObjectAttribute) attrMap.get("URI")) != null)
            setURI(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_URIState == STATE_MODIFIED)
            map.put("URI", m_URI);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("URI", Converter.toInteger(m_URIState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_URIState != STATE_NOT_SET)
            m_URIState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Objects", m_Objects);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Example: before getObjects, setObjects or setMdObjectAssociation has stored a list,
        // m_Objects is null and no Objects key is added.
        Map map = super.getPopulatedAssocs();
        if (m_Objects != null)
            map.put("Objects", m_Objects);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Objects", m_Objects);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("Objects"))
            m_Objects = associationSet(inList, "Objects", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Objects is resolved with force false, so it goes through the same loadAssociation path
        // as getObjects(). Other names go to PrimaryTypeImpl.
        if (assocName.equals("Objects"))
            return getObjects(false);
        return super.getMdObjectAssociation(assocName);
    }
}
