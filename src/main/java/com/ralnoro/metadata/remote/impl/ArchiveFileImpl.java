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

    public AssociationList getArchiveEntries(boolean p0) throws RemoteException, MdException
    {
        m_ArchiveEntries = loadAssociation(m_ArchiveEntries, "ArchiveEntries", p0);
        return m_ArchiveEntries;
    }

    public AssociationList getAssociatedMiningResults(boolean p0) throws RemoteException, MdException
    {
        m_AssociatedMiningResults = loadAssociation(m_AssociatedMiningResults, "AssociatedMiningResult", p0);
        return m_AssociatedMiningResults;
    }

    public AssociationList getOwningChannels(boolean p0) throws RemoteException, MdException
    {
        m_OwningChannels = loadAssociation(m_OwningChannels, "OwningChannel", p0);
        return m_OwningChannels;
    }

    public void setArchiveEntries(AssociationList p0) throws RemoteException
    {
        m_ArchiveEntries = associationSet(p0, "ArchiveEntries", LIST_REPLACED);
    }

    public void setArchiveEntries(AssociationList p0, int p1) throws RemoteException
    {
        m_ArchiveEntries = associationSet(p0, "ArchiveEntries", p1);
    }

    public void setAssociatedMiningResults(AssociationList p0) throws RemoteException
    {
        m_AssociatedMiningResults = associationSet(p0, "AssociatedMiningResult", LIST_REPLACED);
    }

    public void setAssociatedMiningResults(AssociationList p0, int p1) throws RemoteException
    {
        m_AssociatedMiningResults = associationSet(p0, "AssociatedMiningResult", p1);
    }

    public void setAssociatedMiningResult(MiningResult p0) throws RemoteException
    {
        m_AssociatedMiningResults = associationSet(singleList(p0, "AssociatedMiningResult"), "AssociatedMiningResult", LIST_REPLACED);
    }

    public void setOwningChannels(AssociationList p0) throws RemoteException
    {
        m_OwningChannels = associationSet(p0, "OwningChannel", LIST_REPLACED);
    }

    public void setOwningChannels(AssociationList p0, int p1) throws RemoteException
    {
        m_OwningChannels = associationSet(p0, "OwningChannel", p1);
    }

    public void setOwningChannel(ITChannel p0) throws RemoteException
    {
        m_OwningChannels = associationSet(singleList(p0, "OwningChannel"), "OwningChannel", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("ArchiveEntries", m_ArchiveEntries);
        map.put("AssociatedMiningResult", m_AssociatedMiningResults);
        map.put("OwningChannel", m_OwningChannels);
        return map;
    }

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
