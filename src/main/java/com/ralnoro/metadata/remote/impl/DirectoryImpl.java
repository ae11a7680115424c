/*
 * Extends the DeployedDataPackageImpl behaviour with a DirectoryName string attribute and a Files
 * association. The attribute keeps a value and a state: setters record the state and tell
 * attributeStateSet, the getter calls populateAttributes first, and getUpdatedAttrs reports the
 * value only while its state is STATE_MODIFIED. The Files list is cached in a field that
 * loadAssociation or associationSet replaces. Each map method and by-name method handles its own
 * entry and defers everything else to the superclass chain.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Directory: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class DirectoryImpl extends DeployedDataPackageImpl implements Directory
{
    /**
     * Starts as the empty string with state 0, so getAttrs reports an empty DirectoryName until a
     * setter or setAttrs stores a value.
     */
    protected String m_DirectoryName = "";
    protected int m_DirectoryNameState = 0;
    /**
     * Null until getFiles, setFiles or setMdObjectAssociation stores a list, which decides whether
     * getPopulatedAssocs includes it.
     */
    protected AssociationList m_Files = null;

    public DirectoryImpl() throws RemoteException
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

    public String getDirectoryName() throws RemoteException
    {
        populateAttributes(m_DirectoryNameState);
        return m_DirectoryName;
    }

    public int getDirectoryNameState() throws RemoteException
    {
        return m_DirectoryNameState;
    }

    public int getDirectoryNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setDirectoryName(String value) throws RemoteException
    {
        // After this, getUpdatedAttrs includes DirectoryName until resetStates turns its state
        // into STATE_FROM_SERVER.
        m_DirectoryName = value;
        m_DirectoryNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDirectoryName(String value, int state) throws RemoteException
    {
        m_DirectoryName = value;
        m_DirectoryNameState = state;
        attributeStateSet(state);
    }

    public void setDirectoryNameState(int state) throws RemoteException
    {
        m_DirectoryNameState = state;
        attributeStateSet(state);
    }

    public AssociationList getFiles() throws RemoteException, MdException
    {
        m_Files = loadAssociation(m_Files, "Files", false);
        return m_Files;
    }

    public AssociationList getFiles(boolean force) throws RemoteException, MdException
    {
        m_Files = loadAssociation(m_Files, "Files", force);
        return m_Files;
    }

    public void setFiles(AssociationList value) throws RemoteException
    {
        m_Files = associationSet(value, "Files", LIST_REPLACED);
    }

    public void setFiles(AssociationList value, int state) throws RemoteException
    {
        m_Files = associationSet(value, "Files", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("DirectoryName", m_DirectoryName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("DirectoryName")) != null)
            setDirectoryName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_DirectoryNameState == STATE_MODIFIED)
            map.put("DirectoryName", m_DirectoryName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("DirectoryName", Converter.toInteger(m_DirectoryNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        // The superclass reset runs first. Then STATE_NOT_SET is kept and any other state becomes
        // STATE_FROM_SERVER.
        super.resetStates();
        if (m_DirectoryNameState != STATE_NOT_SET)
            m_DirectoryNameState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        // Files is added even when it is null, after the superclass's DeployedComponents,
        // UsedByPackages and UsingPackages entries.
        Map map = super.getAssocs();
        map.put("Files", m_Files);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Files != null)
            map.put("Files", m_Files);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Files", m_Files);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Only the exact name Files is handled here. DeployedComponents and the other inherited
        // names pass through to DeployedDataPackageImpl unchanged.
        if (assocName.equals("Files"))
            m_Files = associationSet(inList, "Files", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Files"))
            return getFiles(false);
        return super.getMdObjectAssociation(assocName);
    }
}
