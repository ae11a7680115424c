/*
 * Keeps a name object's NameObjectName attribute and its TSContainingNamespace association on top
 * of PrimaryTypeImpl. The attribute pairs a value with a state that populateAttributes,
 * attributeStateSet and resetStates work with. The association is a cached list refreshed through
 * loadAssociation and replaced through associationSet. The field name is plural, but every map key
 * and association name it uses is the singular TSContainingNamespace, and the single-object getter
 * and setter wrap that same list. The map and dispatch methods add the local entries after the
 * superclass and pass other names up.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TSNameObject: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class TSNameObjectImpl extends PrimaryTypeImpl implements TSNameObject
{
    /**
     * NameObjectName value and its state; getUpdatedAttrs includes the value only while the state
     * is STATE_MODIFIED.
     */
    protected String m_NameObjectName = "";
    protected int m_NameObjectNameState = 0;
    /**
     * Cached list stored under the name TSContainingNamespace. It is null until loaded or set, and
     * getPopulatedAssocs checks for that null.
     */
    protected AssociationList m_TSContainingNamespaces = null;

    public TSNameObjectImpl() throws RemoteException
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

    /**
     * The state goes to populateAttributes first, so the string returned is whatever the field
     * holds after that call.
     */
    public String getNameObjectName() throws RemoteException
    {
        populateAttributes(m_NameObjectNameState);
        return m_NameObjectName;
    }

    public int getNameObjectNameState() throws RemoteException
    {
        return m_NameObjectNameState;
    }

    public int getNameObjectNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Same as getTSContainingNamespaces(false): the cache goes through loadAssociation and takes
     * its result.
     */
    public AssociationList getTSContainingNamespaces() throws RemoteException, MdException
    {
        m_TSContainingNamespaces = loadAssociation(m_TSContainingNamespaces, "TSContainingNamespace", false);
        return m_TSContainingNamespaces;
    }

    /**
     * Takes firstOf the non-forced list and casts it; an element that is not a TSNamespace throws
     * ClassCastException.
     */
    public TSNamespace getTSContainingNamespace() throws RemoteException, MdException
    {
        return (TSNamespace) firstOf(getTSContainingNamespaces(false));
    }

    public AssociationList getTSContainingNamespaces(boolean force) throws RemoteException, MdException
    {
        m_TSContainingNamespaces = loadAssociation(m_TSContainingNamespaces, "TSContainingNamespace", force);
        return m_TSContainingNamespaces;
    }

    /**
     * Always records STATE_MODIFIED; setAttrs uses the overload with a state instead.
     */
    public void setNameObjectName(String value) throws RemoteException
    {
        m_NameObjectName = value;
        m_NameObjectNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNameObjectName(String value, int state) throws RemoteException
    {
        m_NameObjectName = value;
        m_NameObjectNameState = state;
        attributeStateSet(state);
    }

    public void setNameObjectNameState(int state) throws RemoteException
    {
        m_NameObjectNameState = state;
        attributeStateSet(state);
    }

    public void setTSContainingNamespaces(AssociationList value) throws RemoteException
    {
        m_TSContainingNamespaces = associationSet(value, "TSContainingNamespace", LIST_REPLACED);
    }

    public void setTSContainingNamespaces(AssociationList value, int state) throws RemoteException
    {
        m_TSContainingNamespaces = associationSet(value, "TSContainingNamespace", state);
    }

    /**
     * Wraps the one namespace with singleList, then stores it with LIST_REPLACED through
     * associationSet, without appending to the cached list.
     */
    public void setTSContainingNamespace(TSNamespace value) throws RemoteException
    {
        m_TSContainingNamespaces = associationSet(singleList(value, "TSContainingNamespace"), "TSContainingNamespace", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("NameObjectName", m_NameObjectName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Only a present entry changes the attribute, and the attribute keeps the state carried by
        // that entry.
        if ((attr = (MdObjectAttribute) attrMap.get("NameObjectName")) != null)
            setNameObjectName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_NameObjectNameState == STATE_MODIFIED)
            map.put("NameObjectName", m_NameObjectName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("NameObjectName", Converter.toInteger(m_NameObjectNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // An attribute still at STATE_NOT_SET keeps that state; any other state becomes
        // STATE_FROM_SERVER.
        if (m_NameObjectNameState != STATE_NOT_SET)
            m_NameObjectNameState = STATE_FROM_SERVER;
    }

    /**
     * Puts the key even when the list is null; getAssocsWA does the same.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("TSContainingNamespace", m_TSContainingNamespaces);
        return map;
    }

    /**
     * Skips the list while it is null, so this map only names associations that were loaded or
     * set.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_TSContainingNamespaces != null)
            map.put("TSContainingNamespace", m_TSContainingNamespaces);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("TSContainingNamespace", m_TSContainingNamespaces);
        return map;
    }

    /**
     * Matches the singular name only, so a list named TSContainingNamespaces falls through to the
     * superclass. Local matches are stored with state -1.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("TSContainingNamespace"))
            m_TSContainingNamespaces = associationSet(inList, "TSContainingNamespace", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Reads through the non-forced getter; a null name throws NullPointerException at equals.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("TSContainingNamespace"))
            return getTSContainingNamespaces(false);
        return super.getMdObjectAssociation(assocName);
    }
}
