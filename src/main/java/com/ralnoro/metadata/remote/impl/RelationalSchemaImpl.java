/*
 * Tracks on the client a RelationalSchema's two associations, SchemaPackage and Tables, in list
 * fields that start null and are refilled from loadAssociation on each read. SchemaPackage is also
 * offered as a single DatabaseCatalog, read as the first entry of the list and written by wrapping
 * the value with singleList. Writes go through associationSet with LIST_REPLACED unless a state is
 * given. The map methods and the by-name dispatch add these two names to whatever
 * DeployedDataPackageImpl returns or handles.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type RelationalSchema: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class RelationalSchemaImpl extends DeployedDataPackageImpl implements RelationalSchema
{
    /**
     * Keyed by the singular name "SchemaPackage" in every loadAssociation, associationSet and map
     * call, though the field and list accessors are plural.
     */
    protected AssociationList m_SchemaPackages = null;
    /**
     * Starts null, so until loaded or set it is left out of getPopulatedAssocs but keyed with null
     * in getAssocs and getAssocsWA.
     */
    protected AssociationList m_Tables = null;

    public RelationalSchemaImpl() throws RemoteException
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

    public AssociationList getSchemaPackages() throws RemoteException, MdException
    {
        // Same as getSchemaPackages(false): the stored field is replaced by the load result even
        // when force is false.
        m_SchemaPackages = loadAssociation(m_SchemaPackages, "SchemaPackage", false);
        return m_SchemaPackages;
    }

    public DatabaseCatalog getSchemaPackage() throws RemoteException, MdException
    {
        // The first list entry is cast to DatabaseCatalog, so an entry of another type throws
        // ClassCastException.
        return (DatabaseCatalog) firstOf(getSchemaPackages(false));
    }

    public AssociationList getTables() throws RemoteException, MdException
    {
        m_Tables = loadAssociation(m_Tables, "Tables", false);
        return m_Tables;
    }

    public AssociationList getSchemaPackages(boolean force) throws RemoteException, MdException
    {
        m_SchemaPackages = loadAssociation(m_SchemaPackages, "SchemaPackage", force);
        return m_SchemaPackages;
    }

    public AssociationList getTables(boolean force) throws RemoteException, MdException
    {
        m_Tables = loadAssociation(m_Tables, "Tables", force);
        return m_Tables;
    }

    public void setSchemaPackages(AssociationList value) throws RemoteException
    {
        m_SchemaPackages = associationSet(value, "SchemaPackage", LIST_REPLACED);
    }

    public void setSchemaPackages(AssociationList value, int state) throws RemoteException
    {
        m_SchemaPackages = associationSet(value, "SchemaPackage", state);
    }

    public void setSchemaPackage(DatabaseCatalog value) throws RemoteException
    {
        // Routes through singleList under "SchemaPackage" with LIST_REPLACED, ending in the same
        // state as setSchemaPackages called with that list.
        m_SchemaPackages = associationSet(singleList(value, "SchemaPackage"), "SchemaPackage", LIST_REPLACED);
    }

    public void setTables(AssociationList value) throws RemoteException
    {
        // The one-argument form always records LIST_REPLACED; the two-argument form lets the
        // caller pick the state.
        m_Tables = associationSet(value, "Tables", LIST_REPLACED);
    }

    public void setTables(AssociationList value, int state) throws RemoteException
    {
        m_Tables = associationSet(value, "Tables", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("SchemaPackage", m_SchemaPackages);
        map.put("Tables", m_Tables);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Null fields are skipped, so only lists that were loaded or set are added to the parent's
        // map.
        if (m_SchemaPackages != null)
            map.put("SchemaPackage", m_SchemaPackages);
        if (m_Tables != null)
            map.put("Tables", m_Tables);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("SchemaPackage", m_SchemaPackages);
        map.put("Tables", m_Tables);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Names are compared exactly and a matching list is stored with state -1; anything else
        // goes to DeployedDataPackageImpl, and a null name throws NullPointerException.
        if (assocName.equals("SchemaPackage"))
            m_SchemaPackages = associationSet(inList, "SchemaPackage", -1);
        else if (assocName.equals("Tables"))
            m_Tables = associationSet(inList, "Tables", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Lookups by name use the non-forcing getters, like getSchemaPackages(false) or
        // getTables(false).
        if (assocName.equals("SchemaPackage"))
            return getSchemaPackages(false);
        if (assocName.equals("Tables"))
            return getTables(false);
        return super.getMdObjectAssociation(assocName);
    }
}
