/*
 * Adds two associations to what PrimaryTypeImpl keeps: OwningPage, which can also be read or set
 * as a single PSPortalPage, and Portlets, which is handled only as a list. Getters pass each
 * stored list to loadAssociation and keep what it returns. Setters and setMdObjectAssociation keep
 * what associationSet returns. Both association names serve as keys in the map methods and in the
 * name-based dispatch, so a renamed association must change in all of them.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PSColumnLayoutComponent: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class PSColumnLayoutComponentImpl extends PrimaryTypeImpl implements PSColumnLayoutComponent
{
    /**
     * Both lists are null until loaded or set. getPopulatedAssocs leaves out a null list, while
     * getAssocs and getAssocsWA put it in as null.
     */
    protected AssociationList m_OwningPages = null;
    protected AssociationList m_Portlets = null;

    public PSColumnLayoutComponentImpl() throws RemoteException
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

    public AssociationList getOwningPages() throws RemoteException, MdException
    {
        // The association name is the singular OwningPage, although the field is plural.
        m_OwningPages = loadAssociation(m_OwningPages, "OwningPage", false);
        return m_OwningPages;
    }

    public AssociationList getOwningPages(boolean force) throws RemoteException, MdException
    {
        // force is passed through to loadAssociation, the only difference from the no-argument
        // getter.
        m_OwningPages = loadAssociation(m_OwningPages, "OwningPage", force);
        return m_OwningPages;
    }

    public void setOwningPages(AssociationList value) throws RemoteException
    {
        // With no state given, the list is recorded as LIST_REPLACED.
        m_OwningPages = associationSet(value, "OwningPage", LIST_REPLACED);
    }

    public void setOwningPages(AssociationList value, int state) throws RemoteException
    {
        m_OwningPages = associationSet(value, "OwningPage", state);
    }

    public PSPortalPage getOwningPage() throws RemoteException, MdException
    {
        // Takes the first entry of the non-forced list. The cast throws ClassCastException if it
        // is not a PSPortalPage.
        return (PSPortalPage) firstOf(getOwningPages(false));
    }

    public void setOwningPage(PSPortalPage value) throws RemoteException
    {
        // singleList wraps the one page under the OwningPage name, and it is then stored as a
        // LIST_REPLACED list.
        m_OwningPages = associationSet(singleList(value, "OwningPage"), "OwningPage", LIST_REPLACED);
    }

    public AssociationList getPortlets() throws RemoteException, MdException
    {
        // The current list goes into loadAssociation without forcing, and the result replaces the
        // field for later calls.
        m_Portlets = loadAssociation(m_Portlets, "Portlets", false);
        return m_Portlets;
    }

    public AssociationList getPortlets(boolean force) throws RemoteException, MdException
    {
        m_Portlets = loadAssociation(m_Portlets, "Portlets", force);
        return m_Portlets;
    }

    public void setPortlets(AssociationList value) throws RemoteException
    {
        m_Portlets = associationSet(value, "Portlets", LIST_REPLACED);
    }

    public void setPortlets(AssociationList value, int state) throws RemoteException
    {
        m_Portlets = associationSet(value, "Portlets", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("OwningPage", m_OwningPages);
        map.put("Portlets", m_Portlets);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_OwningPages != null)
            map.put("OwningPage", m_OwningPages);
        if (m_Portlets != null)
            map.put("Portlets", m_Portlets);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("OwningPage", m_OwningPages);
        map.put("Portlets", m_Portlets);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // inList and its association name must not be null, or this throws NullPointerException.
        // Lists arriving this way get state -1 instead of LIST_REPLACED, and other names go to the
        // superclass.
        if (assocName.equals("OwningPage"))
            m_OwningPages = associationSet(inList, "OwningPage", -1);
        else if (assocName.equals("Portlets"))
            m_Portlets = associationSet(inList, "Portlets", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // assocName must not be null. Both handled names load without forcing.
        if (assocName.equals("OwningPage"))
            return getOwningPages(false);
        if (assocName.equals("Portlets"))
            return getPortlets(false);
        return super.getMdObjectAssociation(assocName);
    }
}
