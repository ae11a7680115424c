/*
 * Keeps a QueryClause's Columns and SourceCode associations on the client, each in a list field
 * that starts null. Getters pass the current field, the association name and a force flag to
 * loadAssociation and keep the result; the no-argument getters pass false. Setters pass the new
 * list and a state to associationSet, LIST_REPLACED by default, and SourceCode can also be read or
 * written as a single Text. The map methods and the by-name dispatch call the parent first, or
 * fall back to it, so inherited associations stay reachable through the same calls.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type QueryClause: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class QueryClauseImpl extends SecondaryTypeImpl implements QueryClause
{
    protected AssociationList m_Columns = null;
    /**
     * Stored under the singular association name "SourceCode", which is the key used in every map
     * and by-name lookup, unlike the plural field and list accessors.
     */
    protected AssociationList m_SourceCodes = null;

    public QueryClauseImpl() throws RemoteException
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

    public AssociationList getColumns() throws RemoteException, MdException
    {
        // The field is replaced by the load result on every call, forced or not.
        m_Columns = loadAssociation(m_Columns, "Columns", false);
        return m_Columns;
    }

    public AssociationList getSourceCodes() throws RemoteException, MdException
    {
        m_SourceCodes = loadAssociation(m_SourceCodes, "SourceCode", false);
        return m_SourceCodes;
    }

    public Text getSourceCode() throws RemoteException, MdException
    {
        // Reads the list without forcing, then casts its first entry to Text; an entry of another
        // type throws ClassCastException.
        return (Text) firstOf(getSourceCodes(false));
    }

    public AssociationList getColumns(boolean force) throws RemoteException, MdException
    {
        m_Columns = loadAssociation(m_Columns, "Columns", force);
        return m_Columns;
    }

    public AssociationList getSourceCodes(boolean force) throws RemoteException, MdException
    {
        m_SourceCodes = loadAssociation(m_SourceCodes, "SourceCode", force);
        return m_SourceCodes;
    }

    public void setColumns(AssociationList value) throws RemoteException
    {
        m_Columns = associationSet(value, "Columns", LIST_REPLACED);
    }

    public void setColumns(AssociationList value, int state) throws RemoteException
    {
        m_Columns = associationSet(value, "Columns", state);
    }

    public void setSourceCodes(AssociationList value) throws RemoteException
    {
        m_SourceCodes = associationSet(value, "SourceCode", LIST_REPLACED);
    }

    public void setSourceCodes(AssociationList value, int state) throws RemoteException
    {
        m_SourceCodes = associationSet(value, "SourceCode", state);
    }

    public void setSourceCode(Text value) throws RemoteException
    {
        // The value is wrapped by singleList under the same name and stored with LIST_REPLACED,
        // ending in the same state as setSourceCodes called with that list.
        m_SourceCodes = associationSet(singleList(value, "SourceCode"), "SourceCode", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Columns", m_Columns);
        map.put("SourceCode", m_SourceCodes);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Null fields are left out here, so only lists that were loaded or set appear, while
        // getAssocs and getAssocsWA add both keys even when null.
        if (m_Columns != null)
            map.put("Columns", m_Columns);
        if (m_SourceCodes != null)
            map.put("SourceCode", m_SourceCodes);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Columns", m_Columns);
        map.put("SourceCode", m_SourceCodes);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Names are compared exactly; a list named "Columns" or "SourceCode" is stored with state
        // -1 rather than LIST_REPLACED, and any other name goes to SecondaryTypeImpl.
        if (assocName.equals("Columns"))
            m_Columns = associationSet(inList, "Columns", -1);
        else if (assocName.equals("SourceCode"))
            m_SourceCodes = associationSet(inList, "SourceCode", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Lookups by name use the non-forcing getters, so they behave like getColumns(false) or
        // getSourceCodes(false).
        if (assocName.equals("Columns"))
            return getColumns(false);
        if (assocName.equals("SourceCode"))
            return getSourceCodes(false);
        return super.getMdObjectAssociation(assocName);
    }
}
