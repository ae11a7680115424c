/*
 * Adds five associations to everything JobImpl holds: the associated job, compute locations,
 * source and target specifications, and steps. Each list starts null, is filled through
 * loadAssociation on a read and replaced through associationSet. The associated job is stored in a
 * list under the key "AssociatedJob", but it also has single-object accessors that read the first
 * element or replace the list with one element. The three association maps and the name-based
 * dispatchers add these keys on top of JobImpl's and defer to it for any other name.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type JFJob: its own attributes and associations, the rest
 * from JobImpl.
 */
public class JFJobImpl extends JobImpl implements JFJob
{
    /**
     * The field name is plural, but every call and map in this class uses the key "AssociatedJob"
     * for it.
     */
    protected AssociationList m_AssociatedJobs = null;
    protected AssociationList m_ComputeLocations = null;
    protected AssociationList m_SourceSpecifications = null;
    protected AssociationList m_TargetSpecifications = null;
    protected AssociationList m_Steps = null;

    public JFJobImpl() throws RemoteException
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
     * Loads or returns the held list under "AssociatedJob" with force false, storing the result
     * back in the field.
     */
    public AssociationList getAssociatedJobs() throws RemoteException, MdException
    {
        m_AssociatedJobs = loadAssociation(m_AssociatedJobs, "AssociatedJob", false);
        return m_AssociatedJobs;
    }

    /**
     * The force flag goes straight to loadAssociation; the overload without arguments passes
     * false.
     */
    public AssociationList getAssociatedJobs(boolean force) throws RemoteException, MdException
    {
        m_AssociatedJobs = loadAssociation(m_AssociatedJobs, "AssociatedJob", force);
        return m_AssociatedJobs;
    }

    /**
     * The whole list is replaced with state LIST_REPLACED; the two-argument form takes the state
     * from the caller.
     */
    public void setAssociatedJobs(AssociationList value) throws RemoteException
    {
        m_AssociatedJobs = associationSet(value, "AssociatedJob", LIST_REPLACED);
    }

    public void setAssociatedJobs(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedJobs = associationSet(value, "AssociatedJob", state);
    }

    /**
     * Goes through getAssociatedJobs(false) and casts firstOf's result to Job; a first element
     * that is not a Job throws ClassCastException.
     */
    public Job getAssociatedJob() throws RemoteException, MdException
    {
        return (Job) firstOf(getAssociatedJobs(false));
    }

    /**
     * Wraps the job with singleList and replaces the whole list, so a list that held two jobs ends
     * up holding only this one.
     */
    public void setAssociatedJob(Job value) throws RemoteException
    {
        m_AssociatedJobs = associationSet(singleList(value, "AssociatedJob"), "AssociatedJob", LIST_REPLACED);
    }

    /**
     * Same load-and-store steps as the other list getters, under "ComputeLocations"; the
     * specification and step getters below differ only in name.
     */
    public AssociationList getComputeLocations() throws RemoteException, MdException
    {
        m_ComputeLocations = loadAssociation(m_ComputeLocations, "ComputeLocations", false);
        return m_ComputeLocations;
    }

    public AssociationList getComputeLocations(boolean force) throws RemoteException, MdException
    {
        m_ComputeLocations = loadAssociation(m_ComputeLocations, "ComputeLocations", force);
        return m_ComputeLocations;
    }

    /**
     * Replaces the list with LIST_REPLACED; the setters for the specifications and steps behave
     * the same under their own keys.
     */
    public void setComputeLocations(AssociationList value) throws RemoteException
    {
        m_ComputeLocations = associationSet(value, "ComputeLocations", LIST_REPLACED);
    }

    public void setComputeLocations(AssociationList value, int state) throws RemoteException
    {
        m_ComputeLocations = associationSet(value, "ComputeLocations", state);
    }

    public AssociationList getSourceSpecifications() throws RemoteException, MdException
    {
        m_SourceSpecifications = loadAssociation(m_SourceSpecifications, "SourceSpecifications", false);
        return m_SourceSpecifications;
    }

    public AssociationList getSourceSpecifications(boolean force) throws RemoteException, MdException
    {
        m_SourceSpecifications = loadAssociation(m_SourceSpecifications, "SourceSpecifications", force);
        return m_SourceSpecifications;
    }

    public void setSourceSpecifications(AssociationList value) throws RemoteException
    {
        m_SourceSpecifications = associationSet(value, "SourceSpecifications", LIST_REPLACED);
    }

    public void setSourceSpecifications(AssociationList value, int state) throws RemoteException
    {
        m_SourceSpecifications = associationSet(value, "SourceSpecifications", state);
    }

    public AssociationList getTargetSpecifications() throws RemoteException, MdException
    {
        m_TargetSpecifications = loadAssociation(m_TargetSpecifications, "TargetSpecifications", false);
        return m_TargetSpecifications;
    }

    public AssociationList getTargetSpecifications(boolean force) throws RemoteException, MdException
    {
        m_TargetSpecifications = loadAssociation(m_TargetSpecifications, "TargetSpecifications", force);
        return m_TargetSpecifications;
    }

    public void setTargetSpecifications(AssociationList value) throws RemoteException
    {
        m_TargetSpecifications = associationSet(value, "TargetSpecifications", LIST_REPLACED);
    }

    public void setTargetSpecifications(AssociationList value, int state) throws RemoteException
    {
        m_TargetSpecifications = associationSet(value, "TargetSpecifications", state);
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

    /**
     * Adds all five lists, null ones included, after JobImpl's own entries.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("AssociatedJob", m_AssociatedJobs);
        map.put("ComputeLocations", m_ComputeLocations);
        map.put("SourceSpecifications", m_SourceSpecifications);
        map.put("TargetSpecifications", m_TargetSpecifications);
        map.put("Steps", m_Steps);
        return map;
    }

    /**
     * Adds only the lists that are non-null; a list that was never loaded or set is left out.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_AssociatedJobs != null)
            map.put("AssociatedJob", m_AssociatedJobs);
        if (m_ComputeLocations != null)
            map.put("ComputeLocations", m_ComputeLocations);
        if (m_SourceSpecifications != null)
            map.put("SourceSpecifications", m_SourceSpecifications);
        if (m_TargetSpecifications != null)
            map.put("TargetSpecifications", m_TargetSpecifications);
        if (m_Steps != null)
            map.put("Steps", m_Steps);
        return map;
    }

    /**
     * Adds the same five entries as getAssocs, nulls included.
     */
    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("AssociatedJob", m_AssociatedJobs);
        map.put("ComputeLocations", m_ComputeLocations);
        map.put("SourceSpecifications", m_SourceSpecifications);
        map.put("TargetSpecifications", m_TargetSpecifications);
        map.put("Steps", m_Steps);
        return map;
    }

    /**
     * The first name that matches has its list stored here with state -1, and the list never
     * reaches JobImpl; an unmatched name goes to the superclass, and a null inList throws
     * NullPointerException.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("AssociatedJob"))
            m_AssociatedJobs = associationSet(inList, "AssociatedJob", -1);
        else if (assocName.equals("ComputeLocations"))
            m_ComputeLocations = associationSet(inList, "ComputeLocations", -1);
        else if (assocName.equals("SourceSpecifications"))
            m_SourceSpecifications = associationSet(inList, "SourceSpecifications", -1);
        else if (assocName.equals("TargetSpecifications"))
            m_TargetSpecifications = associationSet(inList, "TargetSpecifications", -1);
        else if (assocName.equals("Steps"))
            m_Steps = associationSet(inList, "Steps", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Maps each name to its getter with force false; note that the key here is "AssociatedJob",
     * not the plural form.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("AssociatedJob"))
            return getAssociatedJobs(false);
        if (assocName.equals("ComputeLocations"))
            return getComputeLocations(false);
        if (assocName.equals("SourceSpecifications"))
            return getSourceSpecifications(false);
        if (assocName.equals("TargetSpecifications"))
            return getTargetSpecifications(false);
        if (assocName.equals("Steps"))
            return getSteps(false);
        return super.getMdObjectAssociation(assocName);
    }
}
