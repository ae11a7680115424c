/*
 * Keeps one association, "Objects", for a Keyword on top of what SecondaryTypeImpl handles. The
 * list lives in m_Objects: the getters fill it through loadAssociation and the setters through
 * associationSet, each storing the returned list back. The map methods and the name-based dispatch
 * read that same field under the same key.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Keyword: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class KeywordImpl extends SecondaryTypeImpl implements Keyword
{
    /**
     * Stays null until a getter or setter assigns it; while it is null, getPopulatedAssocs leaves
     * the key out.
     */
    protected AssociationList m_Objects = null;

    public KeywordImpl() throws RemoteException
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

    public AssociationList getObjects() throws RemoteException, MdException
    {
        // loadAssociation receives the current list and force false, and its result replaces the
        // field, so later calls start from that list.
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

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Unlike getPopulatedAssocs, this puts the key even when the list is null.
        map.put("Objects", m_Objects);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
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
        // The key must be the same string the other methods use. A name not matched here goes to
        // the superclass, and a matched list is stored with state -1 instead of LIST_REPLACED.
        if (assocName.equals("Objects"))
            m_Objects = associationSet(inList, "Objects", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Objects"))
            return getObjects(false);
        return super.getMdObjectAssociation(assocName);
    }
}
