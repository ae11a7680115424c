/*
 * Adds three association lists to what DeployedDataPackageImpl keeps: Cubes, LogFile and
 * Dimensions. LogFile also has single-object accessors that read or replace the first entry.
 * Getters pass each stored list to loadAssociation and keep the result. Setters and
 * setMdObjectAssociation store what associationSet returns. The same three name strings key the
 * fields in every map method and in the name-based dispatch.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type OLAPSchema: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class OLAPSchemaImpl extends DeployedDataPackageImpl implements OLAPSchema
{
    /**
     * Null until loaded or set. getPopulatedAssocs skips a null list, while getAssocs and
     * getAssocsWA put it in as null.
     */
    protected AssociationList m_Cubes = null;
    protected AssociationList m_LogFiles = null;
    protected AssociationList m_Dimensions = null;

    public OLAPSchemaImpl() throws RemoteException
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

    public AssociationList getCubes() throws RemoteException, MdException
    {
        // The current list goes into loadAssociation without forcing, and the returned list
        // replaces the field for later calls.
        m_Cubes = loadAssociation(m_Cubes, "Cubes", false);
        return m_Cubes;
    }

    public AssociationList getLogFiles() throws RemoteException, MdException
    {
        // The association name is the singular LogFile even though the field is plural.
        m_LogFiles = loadAssociation(m_LogFiles, "LogFile", false);
        return m_LogFiles;
    }

    public File getLogFile() throws RemoteException, MdException
    {
        // Takes the first entry of the non-forced list. The cast throws ClassCastException if it
        // is not a File.
        return (File) firstOf(getLogFiles(false));
    }

    public AssociationList getDimensions() throws RemoteException, MdException
    {
        m_Dimensions = loadAssociation(m_Dimensions, "Dimensions", false);
        return m_Dimensions;
    }

    public AssociationList getCubes(boolean force) throws RemoteException, MdException
    {
        m_Cubes = loadAssociation(m_Cubes, "Cubes", force);
        return m_Cubes;
    }

    public AssociationList getLogFiles(boolean force) throws RemoteException, MdException
    {
        m_LogFiles = loadAssociation(m_LogFiles, "LogFile", force);
        return m_LogFiles;
    }

    public AssociationList getDimensions(boolean force) throws RemoteException, MdException
    {
        m_Dimensions = loadAssociation(m_Dimensions, "Dimensions", force);
        return m_Dimensions;
    }

    public void setCubes(AssociationList value) throws RemoteException
    {
        // With no state given, the list is recorded as LIST_REPLACED.
        m_Cubes = associationSet(value, "Cubes", LIST_REPLACED);
    }

    public void setCubes(AssociationList value, int state) throws RemoteException
    {
        m_Cubes = associationSet(value, "Cubes", state);
    }

    public void setLogFiles(AssociationList value) throws RemoteException
    {
        m_LogFiles = associationSet(value, "LogFile", LIST_REPLACED);
    }

    public void setLogFiles(AssociationList value, int state) throws RemoteException
    {
        m_LogFiles = associationSet(value, "LogFile", state);
    }

    public void setLogFile(File value) throws RemoteException
    {
        // singleList wraps the one File under the LogFile name before it is stored as a
        // LIST_REPLACED list.
        m_LogFiles = associationSet(singleList(value, "LogFile"), "LogFile", LIST_REPLACED);
    }

    public void setDimensions(AssociationList value) throws RemoteException
    {
        m_Dimensions = associationSet(value, "Dimensions", LIST_REPLACED);
    }

    public void setDimensions(AssociationList value, int state) throws RemoteException
    {
        m_Dimensions = associationSet(value, "Dimensions", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Cubes", m_Cubes);
        map.put("LogFile", m_LogFiles);
        map.put("Dimensions", m_Dimensions);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Cubes != null)
            map.put("Cubes", m_Cubes);
        if (m_LogFiles != null)
            map.put("LogFile", m_LogFiles);
        if (m_Dimensions != null)
            map.put("Dimensions", m_Dimensions);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Cubes", m_Cubes);
        map.put("LogFile", m_LogFiles);
        map.put("Dimensions", m_Dimensions);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // inList and its association name must not be null. Unknown names fall through to the
        // superclass. Lists arriving this way are stored with state -1 rather than LIST_REPLACED.
        if (assocName.equals("Cubes"))
            m_Cubes = associationSet(inList, "Cubes", -1);
        else if (assocName.equals("LogFile"))
            m_LogFiles = associationSet(inList, "LogFile", -1);
        else if (assocName.equals("Dimensions"))
            m_Dimensions = associationSet(inList, "Dimensions", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // assocName must not be null. Each handled name goes to its getter with force false.
        if (assocName.equals("Cubes"))
            return getCubes(false);
        if (assocName.equals("LogFile"))
            return getLogFiles(false);
        if (assocName.equals("Dimensions"))
            return getDimensions(false);
        return super.getMdObjectAssociation(assocName);
    }
}
