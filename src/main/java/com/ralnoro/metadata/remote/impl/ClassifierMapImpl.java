/*
 * Keeps the ClassifierSources and ClassifierTargets associations of a ClassifierMap object as
 * lists cached in two fields, on top of what AbstractTransformationImpl holds. Each getter stores
 * whatever loadAssociation returns: the cached list, a list read from the server for an object it
 * already holds, or a new empty list. Each setter stores what associationSet returns for the list
 * given. The association maps and the name-based get and set are extended with both names and pass
 * every other name to the superclass.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ClassifierMap: its own attributes and associations, the rest
 * from AbstractTransformationImpl.
 */
public class ClassifierMapImpl extends AbstractTransformationImpl implements ClassifierMap
{
    /**
     * Null means not yet loaded or set; a list that is set gets this object as its parent.
     */
    protected AssociationList m_ClassifierSources = null;
    protected AssociationList m_ClassifierTargets = null;

    public ClassifierMapImpl() throws RemoteException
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

    public AssociationList getClassifierSources() throws RemoteException, MdException
    {
        // E.g. on a new object that was never saved, isNewObject holds, so no server read is made
        // and an empty ClassifierSources list is stored and reused.
        m_ClassifierSources = loadAssociation(m_ClassifierSources, "ClassifierSources", false);
        return m_ClassifierSources;
    }

    public AssociationList getClassifierSources(boolean force) throws RemoteException, MdException
    {
        m_ClassifierSources = loadAssociation(m_ClassifierSources, "ClassifierSources", force);
        return m_ClassifierSources;
    }

    public void setClassifierSources(AssociationList value) throws RemoteException
    {
        // LIST_REPLACED is passed as the state; a null value makes associationSet return null, so
        // the field is cleared and the next get loads the association again.
        m_ClassifierSources = associationSet(value, "ClassifierSources", LIST_REPLACED);
    }

    public void setClassifierSources(AssociationList value, int state) throws RemoteException
    {
        // A state of -1 keeps the list's own state; a state above LIST_FROM_SERVER also marks this
        // object changed and adds it to the change list.
        m_ClassifierSources = associationSet(value, "ClassifierSources", state);
    }

    public AssociationList getClassifierTargets() throws RemoteException, MdException
    {
        m_ClassifierTargets = loadAssociation(m_ClassifierTargets, "ClassifierTargets", false);
        return m_ClassifierTargets;
    }

    public AssociationList getClassifierTargets(boolean force) throws RemoteException, MdException
    {
        m_ClassifierTargets = loadAssociation(m_ClassifierTargets, "ClassifierTargets", force);
        return m_ClassifierTargets;
    }

    public void setClassifierTargets(AssociationList value) throws RemoteException
    {
        m_ClassifierTargets = associationSet(value, "ClassifierTargets", LIST_REPLACED);
    }

    public void setClassifierTargets(AssociationList value, int state) throws RemoteException
    {
        m_ClassifierTargets = associationSet(value, "ClassifierTargets", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("ClassifierSources", m_ClassifierSources);
        map.put("ClassifierTargets", m_ClassifierTargets);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only lists already loaded or set are put, so a caller sees which associations this
        // object holds without causing server reads.
        if (m_ClassifierSources != null)
            map.put("ClassifierSources", m_ClassifierSources);
        if (m_ClassifierTargets != null)
            map.put("ClassifierTargets", m_ClassifierTargets);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // Same entries as getAssocs, null fields included.
        Map map = super.getAssocsWA();
        map.put("ClassifierSources", m_ClassifierSources);
        map.put("ClassifierTargets", m_ClassifierTargets);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("ClassifierSources"))
            m_ClassifierSources = associationSet(inList, "ClassifierSources", -1);
        else if (assocName.equals("ClassifierTargets"))
            m_ClassifierTargets = associationSet(inList, "ClassifierTargets", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each name is answered through its getter with force false, so an unloaded list is read
        // once and then cached.
        if (assocName.equals("ClassifierSources"))
            return getClassifierSources(false);
        if (assocName.equals("ClassifierTargets"))
            return getClassifierTargets(false);
        return super.getMdObjectAssociation(assocName);
    }
}
