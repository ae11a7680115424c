/*
 * Adds a Columns association to a DataTable object, reachable only through the association maps
 * and the name-based get and set, since this class has no typed getter or setter for it.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type DataTable: its own attributes and associations (Columns), the rest
 * from ClassifierImpl.
 */
public class DataTableImpl extends ClassifierImpl implements DataTable
{
    /**
     * Null until setMdObjectAssociation sets it or getMdObjectAssociation loads it;
     * getPopulatedAssocs omits it while it is null.
     */
    protected AssociationList m_Columns = null;

    public DataTableImpl() throws RemoteException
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

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Columns", m_Columns);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Columns != null)
            map.put("Columns", m_Columns);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Columns", m_Columns);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        if (inList.getAssociationName().equals("Columns"))
            m_Columns = associationSet(inList, "Columns", -1);
        else
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // The loaded list is assigned to the field as well as returned, so later calls reuse it
        // instead of reading from the server again.
        if (assocName.equals("Columns"))
            return m_Columns = loadAssociation(m_Columns, "Columns", false);
        return super.getMdObjectAssociation(assocName);
    }
}
