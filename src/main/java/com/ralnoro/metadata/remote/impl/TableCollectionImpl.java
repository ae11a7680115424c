/*
 * Client-side object that keeps two association lists, CollectionLocations and Tables, on top of
 * what DataTableImpl holds. Each list is cached in a field. Getters hand the cached value, the
 * association name and a force flag to loadAssociation and store its result back, and setters
 * store whatever associationSet returns. The three map builders add both lists under their
 * association names after the superclass entries. setMdObjectAssociation and
 * getMdObjectAssociation route a name to the matching field or getter and pass any other name up
 * to DataTableImpl.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TableCollection: its own attributes and associations, the rest
 * from DataTableImpl.
 */
public class TableCollectionImpl extends DataTableImpl implements TableCollection
{
    /**
     * Cached list for the CollectionLocations association; it stays null until a getter or setter
     * stores a result, and getPopulatedAssocs skips it while null.
     */
    protected AssociationList m_CollectionLocations = null;
    protected AssociationList m_Tables = null;

    public TableCollectionImpl() throws RemoteException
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

    public AssociationList getCollectionLocations() throws RemoteException, MdException
    {
        // The field goes in and is overwritten with the result, so whatever loadAssociation
        // returns, null included, is the cache the next call starts from.
        m_CollectionLocations = loadAssociation(m_CollectionLocations, "CollectionLocations", false);
        return m_CollectionLocations;
    }

    public AssociationList getTables() throws RemoteException, MdException
    {
        m_Tables = loadAssociation(m_Tables, "Tables", false);
        return m_Tables;
    }

    public AssociationList getCollectionLocations(boolean force) throws RemoteException, MdException
    {
        m_CollectionLocations = loadAssociation(m_CollectionLocations, "CollectionLocations", force);
        return m_CollectionLocations;
    }

    public AssociationList getTables(boolean force) throws RemoteException, MdException
    {
        m_Tables = loadAssociation(m_Tables, "Tables", force);
        return m_Tables;
    }

    public void setCollectionLocations(AssociationList value) throws RemoteException
    {
        // The one-argument setter always stores with LIST_REPLACED; the two-argument form lets the
        // caller choose the state.
        m_CollectionLocations = associationSet(value, "CollectionLocations", LIST_REPLACED);
    }

    public void setCollectionLocations(AssociationList value, int state) throws RemoteException
    {
        m_CollectionLocations = associationSet(value, "CollectionLocations", state);
    }

    public void setTables(AssociationList value) throws RemoteException
    {
        m_Tables = associationSet(value, "Tables", LIST_REPLACED);
    }

    public void setTables(AssociationList value, int state) throws RemoteException
    {
        m_Tables = associationSet(value, "Tables", state);
    }

    public Map getAssocs() throws RemoteException
    {
        // Both entries are put even when a field is null, unlike getPopulatedAssocs; an entry the
        // superclass put under the same key would be overwritten.
        Map map = super.getAssocs();
        map.put("CollectionLocations", m_CollectionLocations);
        map.put("Tables", m_Tables);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_CollectionLocations != null)
            map.put("CollectionLocations", m_CollectionLocations);
        if (m_Tables != null)
            map.put("Tables", m_Tables);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // Puts the same two entries as getAssocs, on top of the superclass's getAssocsWA map.
        Map map = super.getAssocsWA();
        map.put("CollectionLocations", m_CollectionLocations);
        map.put("Tables", m_Tables);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // A null list throws NullPointerException here, before any name is compared.
        String assocName = inList.getAssociationName();
        // Names are compared case-sensitively, and a matched list is stored with state -1 rather
        // than the LIST_REPLACED the public setters use.
        if (assocName.equals("CollectionLocations"))
            m_CollectionLocations = associationSet(inList, "CollectionLocations", -1);
        else if (assocName.equals("Tables"))
            m_Tables = associationSet(inList, "Tables", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Lookups by name always pass false, so they never force a reload from this class.
        if (assocName.equals("CollectionLocations"))
            return getCollectionLocations(false);
        if (assocName.equals("Tables"))
            return getTables(false);
        return super.getMdObjectAssociation(assocName);
    }
}
