/*
 * Adds one association, LayoutComponents, to the PrimaryTypeImpl client object and caches its list
 * in one field. Loading, setting, map export and lookup by name all use the same key string
 * "LayoutComponents", so that string must match across every method here.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PSPortalPage: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class PSPortalPageImpl extends PrimaryTypeImpl implements PSPortalPage
{
    /**
     * Stays null until a getter or setter stores the list that loadAssociation or associationSet
     * returns; getPopulatedAssocs leaves the entry out while it is null.
     */
    protected AssociationList m_LayoutComponents = null;

    public PSPortalPageImpl() throws RemoteException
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

    public AssociationList getLayoutComponents() throws RemoteException, MdException
    {
        // Same as passing force false; whatever loadAssociation returns replaces the cached field
        // and is returned.
        m_LayoutComponents = loadAssociation(m_LayoutComponents, "LayoutComponents", false);
        return m_LayoutComponents;
    }

    public AssociationList getLayoutComponents(boolean force) throws RemoteException, MdException
    {
        m_LayoutComponents = loadAssociation(m_LayoutComponents, "LayoutComponents", force);
        return m_LayoutComponents;
    }

    public void setLayoutComponents(AssociationList value) throws RemoteException
    {
        // A plain set uses LIST_REPLACED; the two-argument overload lets the caller choose the
        // state.
        m_LayoutComponents = associationSet(value, "LayoutComponents", LIST_REPLACED);
    }

    public void setLayoutComponents(AssociationList value, int state) throws RemoteException
    {
        m_LayoutComponents = associationSet(value, "LayoutComponents", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // The key goes in even when the list is null.
        map.put("LayoutComponents", m_LayoutComponents);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_LayoutComponents != null)
            map.put("LayoutComponents", m_LayoutComponents);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("LayoutComponents", m_LayoutComponents);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // A list whose association name is null throws NullPointerException here; lists stored
        // this way get state -1 instead of LIST_REPLACED, and other names go to the superclass.
        if (assocName.equals("LayoutComponents"))
            m_LayoutComponents = associationSet(inList, "LayoutComponents", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // A lookup by name never asks for a forced reload.
        if (assocName.equals("LayoutComponents"))
            return getLayoutComponents(false);
        return super.getMdObjectAssociation(assocName);
    }
}
