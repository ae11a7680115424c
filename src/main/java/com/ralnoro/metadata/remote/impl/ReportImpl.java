/*
 * Keeps a Report object's one string attribute, ReportType, and its two association lists on the
 * client, on top of ClassifierImpl. Before reading ReportType, the code calls populateAttributes
 * with that attribute's state. Every write records a state through attributeStateSet, so
 * getUpdatedAttrs reports the value only while it is STATE_MODIFIED, and resetStates turns any set
 * state into STATE_FROM_SERVER. Each list getter hands the current field to loadAssociation and
 * stores the result back, and each setter stores what associationSet returns. The map and state
 * methods call super first and add their own keys, while the two by-name association methods
 * handle their own names and pass any other name to ClassifierImpl.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Report: its own attributes and associations, the rest
 * from ClassifierImpl.
 */
public class ReportImpl extends ClassifierImpl implements Report
{
    /**
     * Starts as an empty string, which getAttrs puts in the map if nothing has set the value.
     */
    protected String m_ReportType = "";
    /**
     * State code of m_ReportType, passed to populateAttributes on each read and checked by
     * getUpdatedAttrs and resetStates.
     */
    protected int m_ReportTypeState = 0;
    /**
     * List for the association keyed "ReportLocation", singular unlike the field; null until a
     * load or set assigns it, and getPopulatedAssocs skips it while null.
     */
    protected AssociationList m_ReportLocations = null;
    protected AssociationList m_FileRefs = null;

    public ReportImpl() throws RemoteException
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

    public String getReportType() throws RemoteException
    {
        // populateAttributes runs with this attribute's state before the field is read, so the
        // value returned is the field as it stands after that call.
        populateAttributes(m_ReportTypeState);
        return m_ReportType;
    }

    public int getReportTypeState() throws RemoteException
    {
        return m_ReportTypeState;
    }

    public int getReportTypeMaxLength() throws RemoteException
    {
        // Returns the shared MAX_LENGTH constant; no setter in this class checks a value against
        // it.
        return MAX_LENGTH;
    }

    public AssociationList getReportLocations() throws RemoteException, MdException
    {
        // Hands the current list, its key and force=false to loadAssociation and keeps the result,
        // so the next call passes that list back in.
        m_ReportLocations = loadAssociation(m_ReportLocations, "ReportLocation", false);
        return m_ReportLocations;
    }

    public ContentLocation getReportLocation() throws RemoteException, MdException
    {
        // Reads the first entry of the ReportLocation list through firstOf; the cast needs that
        // entry to be a ContentLocation.
        return (ContentLocation) firstOf(getReportLocations(false));
    }

    public AssociationList getFileRefs() throws RemoteException, MdException
    {
        m_FileRefs = loadAssociation(m_FileRefs, "FileRefs", false);
        return m_FileRefs;
    }

    public AssociationList getReportLocations(boolean force) throws RemoteException, MdException
    {
        m_ReportLocations = loadAssociation(m_ReportLocations, "ReportLocation", force);
        return m_ReportLocations;
    }

    public AssociationList getFileRefs(boolean force) throws RemoteException, MdException
    {
        m_FileRefs = loadAssociation(m_FileRefs, "FileRefs", force);
        return m_FileRefs;
    }

    public void setReportType(String value) throws RemoteException
    {
        m_ReportType = value;
        // Always marks the value STATE_MODIFIED, so getUpdatedAttrs reports it until resetStates
        // runs.
        m_ReportTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setReportType(String value, int state) throws RemoteException
    {
        m_ReportType = value;
        // The caller's state is kept as given; unless it is STATE_MODIFIED, getUpdatedAttrs will
        // not report this value.
        m_ReportTypeState = state;
        attributeStateSet(state);
    }

    public void setReportTypeState(int state) throws RemoteException
    {
        m_ReportTypeState = state;
        attributeStateSet(state);
    }

    public void setReportLocations(AssociationList value) throws RemoteException
    {
        m_ReportLocations = associationSet(value, "ReportLocation", LIST_REPLACED);
    }

    public void setReportLocations(AssociationList value, int state) throws RemoteException
    {
        m_ReportLocations = associationSet(value, "ReportLocation", state);
    }

    public void setReportLocation(ContentLocation value) throws RemoteException
    {
        // singleList wraps the one object in a list named ReportLocation, which then replaces the
        // whole association with state LIST_REPLACED.
        m_ReportLocations = associationSet(singleList(value, "ReportLocation"), "ReportLocation", LIST_REPLACED);
    }

    public void setFileRefs(AssociationList value) throws RemoteException
    {
        m_FileRefs = associationSet(value, "FileRefs", LIST_REPLACED);
    }

    public void setFileRefs(AssociationList value, int state) throws RemoteException
    {
        m_FileRefs = associationSet(value, "FileRefs", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("ReportType", m_ReportType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // The superclass attributes are applied first; ReportType changes only when its key is
        // present, and that entry must be an MdObjectAttribute.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("ReportType")) != null)
            setReportType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_ReportTypeState == STATE_MODIFIED)
            map.put("ReportType", m_ReportType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("ReportType", Converter.toInteger(m_ReportTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Example: a STATE_MODIFIED value becomes STATE_FROM_SERVER and drops out of
        // getUpdatedAttrs, while STATE_NOT_SET stays as it is.
        if (m_ReportTypeState != STATE_NOT_SET)
            m_ReportTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Both keys go in even when a list is still null, unlike getPopulatedAssocs.
        map.put("ReportLocation", m_ReportLocations);
        map.put("FileRefs", m_FileRefs);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_ReportLocations != null)
            map.put("ReportLocation", m_ReportLocations);
        if (m_FileRefs != null)
            map.put("FileRefs", m_FileRefs);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("ReportLocation", m_ReportLocations);
        map.put("FileRefs", m_FileRefs);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Picks the field by the list's own association name and stores the list with state -1;
        // any other name goes to ClassifierImpl.
        if (assocName.equals("ReportLocation"))
            m_ReportLocations = associationSet(inList, "ReportLocation", -1);
        else if (assocName.equals("FileRefs"))
            m_FileRefs = associationSet(inList, "FileRefs", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Delegates with force=false, so for these two names it returns the same as the
        // no-argument getters.
        if (assocName.equals("ReportLocation"))
            return getReportLocations(false);
        if (assocName.equals("FileRefs"))
            return getFileRefs(false);
        return super.getMdObjectAssociation(assocName);
    }
}
