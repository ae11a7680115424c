/*
 * Client-side holder for AccessControlEntry objects, which add no attributes of their own but two
 * association lists, Identities and Permissions. Each list is cached in a field that stays null
 * until a getter loads it through loadAssociation or a setter stores what associationSet returns.
 * The association maps and the name-based dispatch methods add these two entries to what
 * SecondaryTypeImpl provides, and hand every other name to it.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type AccessControlEntry: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class AccessControlEntryImpl extends SecondaryTypeImpl implements AccessControlEntry
{
    /**
     * Null until first loaded or set; getPopulatedAssocs uses that null to leave the entry out.
     */
    protected AssociationList m_Identities = null;
    protected AssociationList m_Permissions = null;

    public AccessControlEntryImpl() throws RemoteException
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
     * Same as getIdentities(false): the cached list and force false go to loadAssociation, and its
     * result is cached.
     */
    public AssociationList getIdentities() throws RemoteException, MdException
    {
        m_Identities = loadAssociation(m_Identities, "Identities", false);
        return m_Identities;
    }

    public AssociationList getIdentities(boolean force) throws RemoteException, MdException
    {
        m_Identities = loadAssociation(m_Identities, "Identities", force);
        return m_Identities;
    }

    /**
     * Replaces the cached list with associationSet's result under LIST_REPLACED; the two-argument
     * form lets the caller choose the state.
     */
    public void setIdentities(AssociationList value) throws RemoteException
    {
        m_Identities = associationSet(value, "Identities", LIST_REPLACED);
    }

    public void setIdentities(AssociationList value, int state) throws RemoteException
    {
        m_Identities = associationSet(value, "Identities", state);
    }

    public AssociationList getPermissions() throws RemoteException, MdException
    {
        m_Permissions = loadAssociation(m_Permissions, "Permissions", false);
        return m_Permissions;
    }

    public AssociationList getPermissions(boolean force) throws RemoteException, MdException
    {
        m_Permissions = loadAssociation(m_Permissions, "Permissions", force);
        return m_Permissions;
    }

    public void setPermissions(AssociationList value) throws RemoteException
    {
        m_Permissions = associationSet(value, "Permissions", LIST_REPLACED);
    }

    public void setPermissions(AssociationList value, int state) throws RemoteException
    {
        m_Permissions = associationSet(value, "Permissions", state);
    }

    /**
     * Both entries are added even when null, unlike in getPopulatedAssocs.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Identities", m_Identities);
        map.put("Permissions", m_Permissions);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Identities != null)
            map.put("Identities", m_Identities);
        if (m_Permissions != null)
            map.put("Permissions", m_Permissions);
        return map;
    }

    /**
     * Same entries as getAssocs, null values included.
     */
    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Identities", m_Identities);
        map.put("Permissions", m_Permissions);
        return map;
    }

    /**
     * Lists arriving by name are stored with state -1; the association name from inList must not
     * be null.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("Identities"))
            m_Identities = associationSet(inList, "Identities", -1);
        else if (assocName.equals("Permissions"))
            m_Permissions = associationSet(inList, "Permissions", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Owned names load without force; anything else goes to SecondaryTypeImpl.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Identities"))
            return getIdentities(false);
        if (assocName.equals("Permissions"))
            return getPermissions(false);
        return super.getMdObjectAssociation(assocName);
    }
}
