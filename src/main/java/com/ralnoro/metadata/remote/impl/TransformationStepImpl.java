/*
 * Holds the client-side state of a TransformationStep's five associations (Activities,
 * PredecessorDependencies, SuccessorDependencies, Transformations and TriggeringEvents) on top of
 * what TransformationImpl keeps. Each association has a cached field that its getters refresh
 * through the inherited loadAssociation and its setters replace through associationSet. The map
 * builders and the name-based setMdObjectAssociation and getMdObjectAssociation add the same five
 * names to the superclass results and hand any other name to the superclass. Adding an association
 * therefore means touching the field, its four accessors and all five of these methods, with one
 * identical name string.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TransformationStep: its own attributes and associations, the rest
 * from TransformationImpl.
 */
public class TransformationStepImpl extends TransformationImpl implements TransformationStep
{
    /**
     * Each of these five fields starts null and stays null until its getter or setter runs;
     * getPopulatedAssocs uses that null to skip associations never touched on this object.
     */
    protected AssociationList m_Activities = null;
    protected AssociationList m_PredecessorDependencies = null;
    protected AssociationList m_SuccessorDependencies = null;
    protected AssociationList m_Transformations = null;
    protected AssociationList m_TriggeringEvents = null;

    public TransformationStepImpl() throws RemoteException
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

    public AssociationList getActivities() throws RemoteException, MdException
    {
        // The field is both input and output of loadAssociation: the current cached list goes in
        // and whatever comes back is kept, so the next call starts from that result.
        m_Activities = loadAssociation(m_Activities, "Activities", false);
        return m_Activities;
    }

    public AssociationList getActivities(boolean force) throws RemoteException, MdException
    {
        // The force flag is passed through unchanged; the no-argument getter above is exactly this
        // call with false.
        m_Activities = loadAssociation(m_Activities, "Activities", force);
        return m_Activities;
    }

    public void setActivities(AssociationList value) throws RemoteException
    {
        // The one-argument setter always uses LIST_REPLACED as the state; use the two-argument
        // form to pass a different state.
        m_Activities = associationSet(value, "Activities", LIST_REPLACED);
    }

    public void setActivities(AssociationList value, int state) throws RemoteException
    {
        m_Activities = associationSet(value, "Activities", state);
    }

    public AssociationList getPredecessorDependencies() throws RemoteException, MdException
    {
        // Same load pattern as Activities, keyed by the name PredecessorDependencies, which must
        // match the key used in the map and dispatch methods below.
        m_PredecessorDependencies = loadAssociation(m_PredecessorDependencies, "PredecessorDependencies", false);
        return m_PredecessorDependencies;
    }

    public AssociationList getPredecessorDependencies(boolean force) throws RemoteException, MdException
    {
        m_PredecessorDependencies = loadAssociation(m_PredecessorDependencies, "PredecessorDependencies", force);
        return m_PredecessorDependencies;
    }

    public void setPredecessorDependencies(AssociationList value) throws RemoteException
    {
        m_PredecessorDependencies = associationSet(value, "PredecessorDependencies", LIST_REPLACED);
    }

    public void setPredecessorDependencies(AssociationList value, int state) throws RemoteException
    {
        m_PredecessorDependencies = associationSet(value, "PredecessorDependencies", state);
    }

    public AssociationList getSuccessorDependencies() throws RemoteException, MdException
    {
        m_SuccessorDependencies = loadAssociation(m_SuccessorDependencies, "SuccessorDependencies", false);
        return m_SuccessorDependencies;
    }

    public AssociationList getSuccessorDependencies(boolean force) throws RemoteException, MdException
    {
        m_SuccessorDependencies = loadAssociation(m_SuccessorDependencies, "SuccessorDependencies", force);
        return m_SuccessorDependencies;
    }

    public void setSuccessorDependencies(AssociationList value) throws RemoteException
    {
        m_SuccessorDependencies = associationSet(value, "SuccessorDependencies", LIST_REPLACED);
    }

    public void setSuccessorDependencies(AssociationList value, int state) throws RemoteException
    {
        m_SuccessorDependencies = associationSet(value, "SuccessorDependencies", state);
    }

    public AssociationList getTransformations() throws RemoteException, MdException
    {
        m_Transformations = loadAssociation(m_Transformations, "Transformations", false);
        return m_Transformations;
    }

    public AssociationList getTransformations(boolean force) throws RemoteException, MdException
    {
        m_Transformations = loadAssociation(m_Transformations, "Transformations", force);
        return m_Transformations;
    }

    public void setTransformations(AssociationList value) throws RemoteException
    {
        m_Transformations = associationSet(value, "Transformations", LIST_REPLACED);
    }

    public void setTransformations(AssociationList value, int state) throws RemoteException
    {
        m_Transformations = associationSet(value, "Transformations", state);
    }

    public AssociationList getTriggeringEvents() throws RemoteException, MdException
    {
        // If loadAssociation throws MdException or RemoteException, the assignment never happens
        // and the field keeps its previous list.
        m_TriggeringEvents = loadAssociation(m_TriggeringEvents, "TriggeringEvents", false);
        return m_TriggeringEvents;
    }

    public AssociationList getTriggeringEvents(boolean force) throws RemoteException, MdException
    {
        m_TriggeringEvents = loadAssociation(m_TriggeringEvents, "TriggeringEvents", force);
        return m_TriggeringEvents;
    }

    public void setTriggeringEvents(AssociationList value) throws RemoteException
    {
        m_TriggeringEvents = associationSet(value, "TriggeringEvents", LIST_REPLACED);
    }

    public void setTriggeringEvents(AssociationList value, int state) throws RemoteException
    {
        m_TriggeringEvents = associationSet(value, "TriggeringEvents", state);
    }

    public Map getAssocs() throws RemoteException
    {
        // All five names are put, with null values for associations not yet loaded or set; they
        // are added to the map returned by the superclass.
        Map map = super.getAssocs();
        map.put("Activities", m_Activities);
        map.put("PredecessorDependencies", m_PredecessorDependencies);
        map.put("SuccessorDependencies", m_SuccessorDependencies);
        map.put("Transformations", m_Transformations);
        map.put("TriggeringEvents", m_TriggeringEvents);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Only non-null fields are added. For example, after only getActivities and
        // setTriggeringEvents have run, this adds just Activities and TriggeringEvents to the
        // superclass entries.
        Map map = super.getPopulatedAssocs();
        if (m_Activities != null)
            map.put("Activities", m_Activities);
        if (m_PredecessorDependencies != null)
            map.put("PredecessorDependencies", m_PredecessorDependencies);
        if (m_SuccessorDependencies != null)
            map.put("SuccessorDependencies", m_SuccessorDependencies);
        if (m_Transformations != null)
            map.put("Transformations", m_Transformations);
        if (m_TriggeringEvents != null)
            map.put("TriggeringEvents", m_TriggeringEvents);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // Same five entries as getAssocs, nulls included, added to the superclass's getAssocsWA
        // map.
        Map map = super.getAssocsWA();
        map.put("Activities", m_Activities);
        map.put("PredecessorDependencies", m_PredecessorDependencies);
        map.put("SuccessorDependencies", m_SuccessorDependencies);
        map.put("Transformations", m_Transformations);
        map.put("TriggeringEvents", m_TriggeringEvents);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // Dispatches on the list's own association name. Each handled name is stored with state -1
        // instead of LIST_REPLACED, and a null list or name throws NullPointerException.
        String assocName = inList.getAssociationName();
        if (assocName.equals("Activities"))
            m_Activities = associationSet(inList, "Activities", -1);
        else if (assocName.equals("PredecessorDependencies"))
            m_PredecessorDependencies = associationSet(inList, "PredecessorDependencies", -1);
        else if (assocName.equals("SuccessorDependencies"))
            m_SuccessorDependencies = associationSet(inList, "SuccessorDependencies", -1);
        else if (assocName.equals("Transformations"))
            m_Transformations = associationSet(inList, "Transformations", -1);
        else if (assocName.equals("TriggeringEvents"))
            m_TriggeringEvents = associationSet(inList, "TriggeringEvents", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Checks the five names in turn and reads with force false. A name such as Jobs, which
        // this class does not hold, goes up the superclass chain, not to
        // TransformationActivityImpl.
        if (assocName.equals("Activities"))
            return getActivities(false);
        if (assocName.equals("PredecessorDependencies"))
            return getPredecessorDependencies(false);
        if (assocName.equals("SuccessorDependencies"))
            return getSuccessorDependencies(false);
        if (assocName.equals("Transformations"))
            return getTransformations(false);
        if (assocName.equals("TriggeringEvents"))
            return getTriggeringEvents(false);
        return super.getMdObjectAssociation(assocName);
    }
}
