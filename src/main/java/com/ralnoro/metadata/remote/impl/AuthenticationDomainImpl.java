/*
 * Keeps the Logins and Connections associations of an AuthenticationDomain object as lists cached
 * in two fields and read on first use. Getters hand the field to the base class's loadAssociation
 * and store what it returns. Setters hand the new list to associationSet, which makes this object
 * its parent and, for a change state, marks the object changed. The map methods and the name-based
 * get and set add these two names to what the superclass gives, so code that walks associations by
 * name reaches them.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type AuthenticationDomain: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class AuthenticationDomainImpl extends PrimaryTypeImpl implements AuthenticationDomain
{
    /**
     * Null until first read or set; a null field means the association was never loaded, and
     * getPopulatedAssocs leaves it out for that reason.
     */
    protected AssociationList m_Logins = null;
    protected AssociationList m_Connections = null;

    public AuthenticationDomainImpl() throws RemoteException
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

    public AssociationList getLogins() throws RemoteException, MdException
    {
        // With force false a non-null cached list comes back unchanged; e.g. the first call on a
        // new object finds null, makes no server read and stores an empty Logins list that later
        // calls reuse.
        m_Logins = loadAssociation(m_Logins, "Logins", false);
        return m_Logins;
    }

    public AssociationList getLogins(boolean force) throws RemoteException, MdException
    {
        // With force true the list is read again when the object is on the server and a connection
        // exists; if that read yields null, the cached list stays, or an empty one is made if
        // there was none.
        m_Logins = loadAssociation(m_Logins, "Logins", force);
        return m_Logins;
    }

    public void setLogins(AssociationList value) throws RemoteException
    {
        m_Logins = associationSet(value, "Logins", LIST_REPLACED);
    }

    public void setLogins(AssociationList value, int state) throws RemoteException
    {
        m_Logins = associationSet(value, "Logins", state);
    }

    public AssociationList getConnections() throws RemoteException, MdException
    {
        m_Connections = loadAssociation(m_Connections, "Connections", false);
        return m_Connections;
    }

    public AssociationList getConnections(boolean force) throws RemoteException, MdException
    {
        m_Connections = loadAssociation(m_Connections, "Connections", force);
        return m_Connections;
    }

    public void setConnections(AssociationList value) throws RemoteException
    {
        m_Connections = associationSet(value, "Connections", LIST_REPLACED);
    }

    public void setConnections(AssociationList value, int state) throws RemoteException
    {
        m_Connections = associationSet(value, "Connections", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Logins", m_Logins);
        map.put("Connections", m_Connections);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Logins != null)
            map.put("Logins", m_Logins);
        if (m_Connections != null)
            map.put("Connections", m_Connections);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Logins", m_Logins);
        map.put("Connections", m_Connections);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // inList must be non-null, since its name is read first; a matching list is taken with
        // state -1, which keeps its own state and does not mark this object changed, and any other
        // name goes to the superclass.
        String assocName = inList.getAssociationName();
        if (assocName.equals("Logins"))
            m_Logins = associationSet(inList, "Logins", -1);
        else if (assocName.equals("Connections"))
            m_Connections = associationSet(inList, "Connections", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Logins"))
            return getLogins(false);
        if (assocName.equals("Connections"))
            return getConnections(false);
        return super.getMdObjectAssociation(assocName);
    }
}
