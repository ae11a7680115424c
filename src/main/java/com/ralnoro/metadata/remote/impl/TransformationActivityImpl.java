/*
 * Holds the client-side state of a TransformationActivity's two associations, Jobs and Steps, on
 * top of what TransformationImpl keeps. Each list is cached in a field. Getters refresh that field
 * through the inherited loadAssociation, and setters replace it through associationSet, each keyed
 * by the association name. The map methods and the name-based setMdObjectAssociation and
 * getMdObjectAssociation add the same two names to the superclass results. A name string must
 * therefore match in all of them for the generic paths to reach the right field.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TransformationActivity: its own attributes and associations, the rest
 * from TransformationImpl.
 */
public class TransformationActivityImpl extends TransformationImpl implements TransformationActivity
{
    /**
     * Cached list for the Jobs association; it is null until a getter or setter assigns it, and
     * getPopulatedAssocs leaves it out while it is null.
     */
    protected AssociationList m_Jobs = null;
    protected AssociationList m_Steps = null;

    public TransformationActivityImpl() throws RemoteException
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

    public AssociationList getJobs() throws RemoteException, MdException
    {
        // The result of loadAssociation replaces the field, so the next call passes in whatever
        // this call got; the no-argument getter is the same as getJobs(false).
        m_Jobs = loadAssociation(m_Jobs, "Jobs", false);
        return m_Jobs;
    }

    public AssociationList getJobs(boolean force) throws RemoteException, MdException
    {
        m_Jobs = loadAssociation(m_Jobs, "Jobs", force);
        return m_Jobs;
    }

    public void setJobs(AssociationList value) throws RemoteException
    {
        // Without a state the list is marked LIST_REPLACED; the two-argument form passes the
        // caller's state through unchanged.
        m_Jobs = associationSet(value, "Jobs", LIST_REPLACED);
    }

    public void setJobs(AssociationList value, int state) throws RemoteException
    {
        m_Jobs = associationSet(value, "Jobs", state);
    }

    public AssociationList getSteps() throws RemoteException, MdException
    {
        m_Steps = loadAssociation(m_Steps, "Steps", false);
        return m_Steps;
    }

    public AssociationList getSteps(boolean force) throws RemoteException, MdException
    {
        m_Steps = loadAssociation(m_Steps, "Steps", force);
        return m_Steps;
    }

    public void setSteps(AssociationList value) throws RemoteException
    {
        m_Steps = associationSet(value, "Steps", LIST_REPLACED);
    }

    public void setSteps(AssociationList value, int state) throws RemoteException
    {
        m_Steps = associationSet(value, "Steps", state);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Entries are added even when the field is null, unlike getPopulatedAssocs, and they go
        // into the map returned by the superclass.
        map.put("Jobs", m_Jobs);
        map.put("Steps", m_Steps);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Jobs != null)
            map.put("Jobs", m_Jobs);
        if (m_Steps != null)
            map.put("Steps", m_Steps);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Jobs", m_Jobs);
        map.put("Steps", m_Steps);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // The generic setter passes state -1 rather than LIST_REPLACED. Names other than Jobs and
        // Steps go to the superclass, and a null name throws NullPointerException from equals.
        if (assocName.equals("Jobs"))
            m_Jobs = associationSet(inList, "Jobs", -1);
        else if (assocName.equals("Steps"))
            m_Steps = associationSet(inList, "Steps", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Name-based reads use force false, matching the no-argument getters.
        if (assocName.equals("Jobs"))
            return getJobs(false);
        if (assocName.equals("Steps"))
            return getSteps(false);
        return super.getMdObjectAssociation(assocName);
    }
}
