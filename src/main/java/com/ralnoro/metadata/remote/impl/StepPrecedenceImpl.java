/*
 * Keeps two association lists for a step precedence object, Successors and Predecessors, on top of
 * AbstractTransformationImpl. Each list is cached in a field. Getters pass the field through
 * loadAssociation and store what it returns, and setters store what associationSet returns. The
 * map methods add both lists under their association names to the maps the superclass builds. The
 * generic get/set dispatch sends those two names to this class and every other name to the
 * superclass.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type StepPrecedence: its own attributes and associations, the rest
 * from AbstractTransformationImpl.
 */
public class StepPrecedenceImpl extends AbstractTransformationImpl implements StepPrecedence
{
    /**
     * Cached Successors list. It starts null and stays null until a getter or setter stores a
     * result; getPopulatedAssocs uses that null to leave the list out.
     */
    protected AssociationList m_Successors = null;
    protected AssociationList m_Predecessors = null;

    public StepPrecedenceImpl() throws RemoteException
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
     * Same as getSuccessors(false): the field is handed to loadAssociation and replaced by its
     * result, so the cache holds whatever that call returns.
     */
    public AssociationList getSuccessors() throws RemoteException, MdException
    {
        m_Successors = loadAssociation(m_Successors, "Successors", false);
        return m_Successors;
    }

    public AssociationList getSuccessors(boolean force) throws RemoteException, MdException
    {
        m_Successors = loadAssociation(m_Successors, "Successors", force);
        return m_Successors;
    }

    /**
     * Records the change with LIST_REPLACED; use the two-argument form to record any other state.
     */
    public void setSuccessors(AssociationList value) throws RemoteException
    {
        m_Successors = associationSet(value, "Successors", LIST_REPLACED);
    }

    public void setSuccessors(AssociationList value, int state) throws RemoteException
    {
        m_Successors = associationSet(value, "Successors", state);
    }

    public AssociationList getPredecessors() throws RemoteException, MdException
    {
        m_Predecessors = loadAssociation(m_Predecessors, "Predecessors", false);
        return m_Predecessors;
    }

    public AssociationList getPredecessors(boolean force) throws RemoteException, MdException
    {
        m_Predecessors = loadAssociation(m_Predecessors, "Predecessors", force);
        return m_Predecessors;
    }

    public void setPredecessors(AssociationList value) throws RemoteException
    {
        m_Predecessors = associationSet(value, "Predecessors", LIST_REPLACED);
    }

    public void setPredecessors(AssociationList value, int state) throws RemoteException
    {
        m_Predecessors = associationSet(value, "Predecessors", state);
    }

    /**
     * Puts both keys even when a list is still null, unlike getPopulatedAssocs.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Successors", m_Successors);
        map.put("Predecessors", m_Predecessors);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Successors != null)
            map.put("Successors", m_Successors);
        if (m_Predecessors != null)
            map.put("Predecessors", m_Predecessors);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Successors", m_Successors);
        map.put("Predecessors", m_Predecessors);
        return map;
    }

    /**
     * Routes a list by its own association name. The two local names are stored with state -1
     * rather than LIST_REPLACED. A null inList or a null name throws NullPointerException before
     * anything is stored.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("Successors"))
            m_Successors = associationSet(inList, "Successors", -1);
        else if (assocName.equals("Predecessors"))
            m_Predecessors = associationSet(inList, "Predecessors", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Reads through the non-forced getters, so a cached list is passed to loadAssociation with
     * force false.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Successors"))
            return getSuccessors(false);
        if (assocName.equals("Predecessors"))
            return getPredecessors(false);
        return super.getMdObjectAssociation(assocName);
    }
}
