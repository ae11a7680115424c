/*
 * Holds three associations on top of FileImpl and no attributes of its own: ArchiveEntries,
 * AssociatedMiningResult (single form MiningResult) and OwningChannel (single form ITChannel).
 * Each lives in a field that stays null until loadAssociation or associationSet returns a list for
 * it. Getters go through loadAssociation and write the result back, and setters replace the list
 * through associationSet. The map and by-name methods route these three names here and every other
 * name to the superclass.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ArchiveFile: its own attributes and associations, the rest
 * from FileImpl.
 */
public class ArchiveFileImpl extends FileImpl implements ArchiveFile
{
    /**
     * This field's map key is the plural "ArchiveEntries", while the other two use singular keys.
     * It has no single-entry getter or setter.
     */
    protected AssociationList m_ArchiveEntries = null;
    protected AssociationList m_AssociatedMiningResults = null;
    protected AssociationList m_OwningChannels = null;

    public ArchiveFileImpl() throws RemoteException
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
     * Behaves the same as getArchiveEntries(false). The returned list replaces the field, so the
     * next call passes it to loadAssociation.
     */
    public AssociationList getArchiveEntries() throws RemoteException, MdException
    {
        m_ArchiveEntries = loadAssociation(m_ArchiveEntries, "ArchiveEntries", false);
        return m_ArchiveEntries;
    }

    public AssociationList getAssociatedMiningResults() throws RemoteException, MdException
    {
        m_AssociatedMiningResults = loadAssociation(m_AssociatedMiningResults, "AssociatedMiningResult", false);
        return m_AssociatedMiningResults;
    }

    /**
     * Returns the first list entry through firstOf, cast to MiningResult. An entry of any other
     * type would throw ClassCastException.
     */
    public MiningResult getAssociatedMiningResult() throws RemoteException, MdException
    {
        return (MiningResult) firstOf(getAssociatedMiningResults(false));
    }

    public AssociationList getOwningChannels() throws RemoteException, MdException
    {
        m_OwningChannels = loadAssociation(m_OwningChannels, "OwningChannel", false);
        return m_OwningChannels;
    }

    public ITChannel getOwningChannel() throws RemoteException, MdException
    {
        return (ITChannel) firstOf(getOwningChannels(false));
    }

    /**
     * The force flag goes straight to loadAssociation, together with the cached field and the
     * association name.
     */
    public AssociationList getArchiveEntries(boolean force) throws RemoteException, MdException
    {
        m_ArchiveEntries = loadAssociation(m_ArchiveEntries, "ArchiveEntries", force);
        return m_ArchiveEntries;
    }

    public AssociationList getAssociatedMiningResults(boolean force) throws RemoteException, MdException
    {
        m_AssociatedMiningResults = loadAssociation(m_AssociatedMiningResults, "AssociatedMiningResult", force);
        return m_AssociatedMiningResults;
    }

    public AssociationList getOwningChannels(boolean force) throws RemoteException, MdException
    {
        m_OwningChannels = loadAssociation(m_OwningChannels, "OwningChannel", force);
        return m_OwningChannels;
    }

    /**
     * Uses LIST_REPLACED as the list state. The overload with a state passes the caller's value
     * instead.
     */
    public void setArchiveEntries(AssociationList value) throws RemoteException
    {
        m_ArchiveEntries = associationSet(value, "ArchiveEntries", LIST_REPLACED);
    }

    public void setArchiveEntries(AssociationList value, int state) throws RemoteException
    {
        m_ArchiveEntries = associationSet(value, "ArchiveEntries", state);
    }

    public void setAssociatedMiningResults(AssociationList value) throws RemoteException
    {
        m_AssociatedMiningResults = associationSet(value, "AssociatedMiningResult", LIST_REPLACED);
    }

    public void setAssociatedMiningResults(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedMiningResults = associationSet(value, "AssociatedMiningResult", state);
    }

    /**
     * Wraps one MiningResult in a list through singleList and replaces the association with it.
     */
    public void setAssociatedMiningResult(MiningResult value) throws RemoteException
    {
        m_AssociatedMiningResults = associationSet(singleList(value, "AssociatedMiningResult"), "AssociatedMiningResult", LIST_REPLACED);
    }

    public void setOwningChannels(AssociationList value) throws RemoteException
    {
        m_OwningChannels = associationSet(value, "OwningChannel", LIST_REPLACED);
    }

    public void setOwningChannels(AssociationList value, int state) throws RemoteException
    {
        m_OwningChannels = associationSet(value, "OwningChannel", state);
    }

    /**
     * Does the same single-entry replacement for the owning channel.
     */
    public void setOwningChannel(ITChannel value) throws RemoteException
    {
        m_OwningChannels = associationSet(singleList(value, "OwningChannel"), "OwningChannel", LIST_REPLACED);
    }

    /**
     * Adds all three keys, even when their fields are null. getPopulatedAssocs below adds only the
     * non-null ones.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("ArchiveEntries", m_ArchiveEntries);
        map.put("AssociatedMiningResult", m_AssociatedMiningResults);
        map.put("OwningChannel", m_OwningChannels);
        return map;
    }

    /**
     * For example, if only OwningChannel is loaded, just that key is added beyond the superclass
     * entries.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_ArchiveEntries != null)
            map.put("ArchiveEntries", m_ArchiveEntries);
        if (m_AssociatedMiningResults != null)
            map.put("AssociatedMiningResult", m_AssociatedMiningResults);
        if (m_OwningChannels != null)
            map.put("OwningChannel", m_OwningChannels);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("ArchiveEntries", m_ArchiveEntries);
        map.put("AssociatedMiningResult", m_AssociatedMiningResults);
        map.put("OwningChannel", m_OwningChannels);
        return map;
    }

    /**
     * Names are matched exactly and case-sensitively, in this order. A match is stored with state
     * -1, and an unmatched name goes to the superclass. A null association name throws
     * NullPointerException at the first equals.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("ArchiveEntries"))
            m_ArchiveEntries = associationSet(inList, "ArchiveEntries", -1);
        else if (assocName.equals("AssociatedMiningResult"))
            m_AssociatedMiningResults = associationSet(inList, "AssociatedMiningResult", -1);
        else if (assocName.equals("OwningChannel"))
            m_OwningChannels = associationSet(inList, "OwningChannel", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Each match loads without force. Unmatched names are looked up by the superclass.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("ArchiveEntries"))
            return getArchiveEntries(false);
        if (assocName.equals("AssociatedMiningResult"))
            return getAssociatedMiningResults(false);
        if (assocName.equals("OwningChannel"))
            return getOwningChannels(false);
        return super.getMdObjectAssociation(assocName);
    }
}
