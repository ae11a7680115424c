/*
 * Adds the MemberIdentities association to what IdentityImpl keeps. The list is read lazily
 * through loadAssociation and replaced through associationSet. It is published under the key
 * "MemberIdentities" in the three association maps and in the name-based get and set dispatchers,
 * and each of these defers to IdentityImpl for any other name.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type IdentityGroup: its own attributes and associations, the rest
 * from IdentityImpl.
 */
public class IdentityGroupImpl extends IdentityImpl implements IdentityGroup
{
    /**
     * Null until the list is loaded or set; getPopulatedAssocs adds it only once it is non-null.
     */
    protected AssociationList m_MemberIdentities = null;

    public IdentityGroupImpl() throws RemoteException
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
     * Stores whatever loadAssociation returns for the held list with force false, so a later call
     * hands back that stored list.
     */
    public AssociationList getMemberIdentities() throws RemoteException, MdException
    {
        m_MemberIdentities = loadAssociation(m_MemberIdentities, "MemberIdentities", false);
        return m_MemberIdentities;
    }

    /**
     * The force flag goes to loadAssociation unchanged; the overload without arguments passes
     * false.
     */
    public AssociationList getMemberIdentities(boolean force) throws RemoteException, MdException
    {
        m_MemberIdentities = loadAssociation(m_MemberIdentities, "MemberIdentities", force);
        return m_MemberIdentities;
    }

    /**
     * Replaces the whole list with the LIST_REPLACED state; the two-argument form lets the caller
     * choose the state.
     */
    public void setMemberIdentities(AssociationList value) throws RemoteException
    {
        m_MemberIdentities = associationSet(value, "MemberIdentities", LIST_REPLACED);
    }

    public void setMemberIdentities(AssociationList value, int state) throws RemoteException
    {
        m_MemberIdentities = associationSet(value, "MemberIdentities", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("MemberIdentities", m_MemberIdentities);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_MemberIdentities != null)
            map.put("MemberIdentities", m_MemberIdentities);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("MemberIdentities", m_MemberIdentities);
        return map;
    }

    /**
     * A list named "MemberIdentities" is stored here with state -1 and never reaches IdentityImpl;
     * a null inList throws NullPointerException.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("MemberIdentities"))
            m_MemberIdentities = associationSet(inList, "MemberIdentities", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("MemberIdentities"))
            return getMemberIdentities(false);
        return super.getMdObjectAssociation(assocName);
    }
}
