/*
 * Adds one association, OwningSelect, to what QueryClauseImpl keeps. It can be used as a list or
 * as a single Select read from that list's first entry. Getters pass the stored list to
 * loadAssociation and keep the result, and setters keep what associationSet returns. The map
 * methods and the name-based dispatch use the same OwningSelect key.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type OrderByClause: its own attributes and associations, the rest
 * from QueryClauseImpl.
 */
public class OrderByClauseImpl extends QueryClauseImpl implements OrderByClause
{
    /**
     * Null until loaded or set. getPopulatedAssocs skips it while null, but getAssocs and
     * getAssocsWA include it anyway.
     */
    protected AssociationList m_OwningSelects = null;

    public OrderByClauseImpl() throws RemoteException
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

    public AssociationList getOwningSelects() throws RemoteException, MdException
    {
        // The current list goes into loadAssociation without forcing, and the returned list
        // replaces the field.
        m_OwningSelects = loadAssociation(m_OwningSelects, "OwningSelect", false);
        return m_OwningSelects;
    }

    public Select getOwningSelect() throws RemoteException, MdException
    {
        // Takes the first entry of the non-forced list. The cast throws ClassCastException if it
        // is not a Select.
        return (Select) firstOf(getOwningSelects(false));
    }

    public AssociationList getOwningSelects(boolean force) throws RemoteException, MdException
    {
        m_OwningSelects = loadAssociation(m_OwningSelects, "OwningSelect", force);
        return m_OwningSelects;
    }

    public void setOwningSelects(AssociationList value) throws RemoteException
    {
        // With no state given, the list is recorded as LIST_REPLACED.
        m_OwningSelects = associationSet(value, "OwningSelect", LIST_REPLACED);
    }

    public void setOwningSelects(AssociationList value, int state) throws RemoteException
    {
        m_OwningSelects = associationSet(value, "OwningSelect", state);
    }

    public void setOwningSelect(Select value) throws RemoteException
    {
        // The single Select is wrapped by singleList and stored as a LIST_REPLACED list.
        m_OwningSelects = associationSet(singleList(value, "OwningSelect"), "OwningSelect", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("OwningSelect", m_OwningSelects);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_OwningSelects != null)
            map.put("OwningSelect", m_OwningSelects);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("OwningSelect", m_OwningSelects);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // inList and its association name must not be null. Lists arriving this way get state -1,
        // and other names go to the superclass.
        if (assocName.equals("OwningSelect"))
            m_OwningSelects = associationSet(inList, "OwningSelect", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // assocName must not be null. The list loads without forcing.
        if (assocName.equals("OwningSelect"))
            return getOwningSelects(false);
        return super.getMdObjectAssociation(assocName);
    }
}
