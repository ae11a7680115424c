/*
 * Adds three association lists to the ContentLocationImpl behaviour, DeployedComponents,
 * UsedByPackages and UsingPackages, and has no attributes of its own. Each getter passes the
 * cached list and a force flag to loadAssociation and stores the returned list, and each setter
 * stores what associationSet returns. The map methods extend the superclass maps, so subclasses
 * such as DatabaseSchemaImpl and DirectoryImpl can add their own entries on top. The by-name
 * methods dispatch on the association name before falling back to the superclass.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type DeployedDataPackage: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class DeployedDataPackageImpl extends ContentLocationImpl implements DeployedDataPackage
{
    /**
     * These lists are null until loaded or set. getPopulatedAssocs treats null as absent, while
     * getAssocs and getAssocsWA still write the key with a null value.
     */
    protected AssociationList m_DeployedComponents = null;
    protected AssociationList m_UsedByPackages = null;
    protected AssociationList m_UsingPackages = null;

    public DeployedDataPackageImpl() throws RemoteException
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

    public AssociationList getDeployedComponents() throws RemoteException, MdException
    {
        // The field is overwritten with loadAssociation's result on every call, so the caller and
        // the cache hold the same list.
        m_DeployedComponents = loadAssociation(m_DeployedComponents, "DeployedComponents", false);
        return m_DeployedComponents;
    }

    public AssociationList getDeployedComponents(boolean force) throws RemoteException, MdException
    {
        m_DeployedComponents = loadAssociation(m_DeployedComponents, "DeployedComponents", force);
        return m_DeployedComponents;
    }

    public void setDeployedComponents(AssociationList value) throws RemoteException
    {
        // LIST_REPLACED marks the whole list as replaced, unlike setMdObjectAssociation, which
        // passes -1 for the same association.
        m_DeployedComponents = associationSet(value, "DeployedComponents", LIST_REPLACED);
    }

    public void setDeployedComponents(AssociationList value, int state) throws RemoteException
    {
        m_DeployedComponents = associationSet(value, "DeployedComponents", state);
    }

    public AssociationList getUsedByPackages() throws RemoteException, MdException
    {
        m_UsedByPackages = loadAssociation(m_UsedByPackages, "UsedByPackages", false);
        return m_UsedByPackages;
    }

    public AssociationList getUsedByPackages(boolean force) throws RemoteException, MdException
    {
        m_UsedByPackages = loadAssociation(m_UsedByPackages, "UsedByPackages", force);
        return m_UsedByPackages;
    }

    public void setUsedByPackages(AssociationList value) throws RemoteException
    {
        m_UsedByPackages = associationSet(value, "UsedByPackages", LIST_REPLACED);
    }

    public void setUsedByPackages(AssociationList value, int state) throws RemoteException
    {
        m_UsedByPackages = associationSet(value, "UsedByPackages", state);
    }

    public AssociationList getUsingPackages() throws RemoteException, MdException
    {
        m_UsingPackages = loadAssociation(m_UsingPackages, "UsingPackages", false);
        return m_UsingPackages;
    }

    public AssociationList getUsingPackages(boolean force) throws RemoteException, MdException
    {
        m_UsingPackages = loadAssociation(m_UsingPackages, "UsingPackages", force);
        return m_UsingPackages;
    }

    public void setUsingPackages(AssociationList value) throws RemoteException
    {
        m_UsingPackages = associationSet(value, "UsingPackages", LIST_REPLACED);
    }

    public void setUsingPackages(AssociationList value, int state) throws RemoteException
    {
        m_UsingPackages = associationSet(value, "UsingPackages", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("DeployedComponents", m_DeployedComponents);
        map.put("UsedByPackages", m_UsedByPackages);
        map.put("UsingPackages", m_UsingPackages);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Example: if only UsingPackages has been loaded, this adds just that key to the
        // superclass map.
        Map map = super.getPopulatedAssocs();
        if (m_DeployedComponents != null)
            map.put("DeployedComponents", m_DeployedComponents);
        if (m_UsedByPackages != null)
            map.put("UsedByPackages", m_UsedByPackages);
        if (m_UsingPackages != null)
            map.put("UsingPackages", m_UsingPackages);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("DeployedComponents", m_DeployedComponents);
        map.put("UsedByPackages", m_UsedByPackages);
        map.put("UsingPackages", m_UsingPackages);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // DirectoryImpl checks its own Files name first and calls this only for other names. A
        // name not matched here goes on to ContentLocationImpl.
        String assocName = inList.getAssociationName();
        if (assocName.equals("DeployedComponents"))
            m_DeployedComponents = associationSet(inList, "DeployedComponents", -1);
        else if (assocName.equals("UsedByPackages"))
            m_UsedByPackages = associationSet(inList, "UsedByPackages", -1);
        else if (assocName.equals("UsingPackages"))
            m_UsingPackages = associationSet(inList, "UsingPackages", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each of the three names is read with force false. Any other name is resolved by the
        // superclass, which can throw MdException.
        if (assocName.equals("DeployedComponents"))
            return getDeployedComponents(false);
        if (assocName.equals("UsedByPackages"))
            return getUsedByPackages(false);
        if (assocName.equals("UsingPackages"))
            return getUsingPackages(false);
        return super.getMdObjectAssociation(assocName);
    }
}
