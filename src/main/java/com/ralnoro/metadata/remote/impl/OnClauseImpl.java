/*
 * Adds one association, OwningJoin, to what QueryClauseImpl keeps. It can be used as a list or as
 * a single Join taken from that list's first entry. The getter feeds the stored list through
 * loadAssociation, and setters store what associationSet returns. The map methods and the
 * name-based dispatch use the same OwningJoin key.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type OnClause: its own attributes and associations, the rest
 * from QueryClauseImpl.
 */
public class OnClauseImpl extends QueryClauseImpl implements OnClause
{
    /**
     * Null until loaded or set, so getPopulatedAssocs leaves it out until then.
     */
    protected AssociationList m_OwningJoins = null;

    public OnClauseImpl() throws RemoteException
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

    public AssociationList getOwningJoins() throws RemoteException, MdException
    {
        // The current list goes into loadAssociation without forcing, and the result replaces the
        // field.
        m_OwningJoins = loadAssociation(m_OwningJoins, "OwningJoin", false);
        return m_OwningJoins;
    }

    public Join getOwningJoin() throws RemoteException, MdException
    {
        // Takes the first entry of the non-forced list. The cast throws ClassCastException if it
        // is not a Join.
        return (Join) firstOf(getOwningJoins(false));
    }

    public AssociationList getOwningJoins(boolean force) throws RemoteException, MdException
    {
        m_OwningJoins = loadAssociation(m_OwningJoins, "OwningJoin", force);
        return m_OwningJoins;
    }

    public void setOwningJoins(AssociationList value) throws RemoteException
    {
        // With no state given, the list is recorded as LIST_REPLACED.
        m_OwningJoins = associationSet(value, "OwningJoin", LIST_REPLACED);
    }

    public void setOwningJoins(AssociationList value, int state) throws RemoteException
    {
        m_OwningJoins = associationSet(value, "OwningJoin", state);
    }

    public void setOwningJoin(Join value) throws RemoteException
    {
        // The single Join is wrapped by singleList and stored as a LIST_REPLACED list.
        m_OwningJoins = associationSet(singleList(value, "OwningJoin"), "OwningJoin", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("OwningJoin", m_OwningJoins);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_OwningJoins != null)
            map.put("OwningJoin", m_OwningJoins);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("OwningJoin", m_OwningJoins);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // inList and its association name must not be null. Lists arriving this way get state -1,
        // and other names go to the superclass.
        if (assocName.equals("OwningJoin"))
            m_OwningJoins = associationSet(inList, "OwningJoin", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // assocName must not be null. The list loads without forcing.
        if (assocName.equals("OwningJoin"))
            return getOwningJoins(false);
        return super.getMdObjectAssociation(assocName);
    }
}
