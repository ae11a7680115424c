/*
 * Adds two string attributes, EntryName and Path, and the OwningArchive association, whose
 * single-entry accessors use ArchiveFile, on top of TextImpl. Attribute getters pass the
 * attribute's state to populateAttributes first. Setters store a value and a state and report the
 * state to attributeStateSet. The association field stays null until loadAssociation or
 * associationSet returns a list for it. The map methods add these names after the superclass
 * entries.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type ArchiveEntry: its own attributes and associations, the rest
 * from TextImpl.
 */
public class ArchiveEntryImpl extends TextImpl implements ArchiveEntry
{
    /**
     * The states start at 0. getUpdatedAttrs sends a value only while its state is STATE_MODIFIED.
     */
    protected String m_EntryName = "";
    protected int m_EntryNameState = 0;
    protected String m_Path = "";
    protected int m_PathState = 0;
    /**
     * Null until it is loaded or set. getPopulatedAssocs skips it while it is null.
     */
    protected AssociationList m_OwningArchives = null;

    public ArchiveEntryImpl() throws RemoteException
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

    public String getEntryName() throws RemoteException
    {
        populateAttributes(m_EntryNameState);
        return m_EntryName;
    }

    public int getEntryNameState() throws RemoteException
    {
        return m_EntryNameState;
    }

    public int getEntryNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Returns the field after populateAttributes has run for its state. The field starts as the
     * empty string.
     */
    public String getPath() throws RemoteException
    {
        populateAttributes(m_PathState);
        return m_Path;
    }

    public int getPathState() throws RemoteException
    {
        return m_PathState;
    }

    /**
     * Returns the same shared MAX_LENGTH as EntryName. setPath stores the string without checking
     * it against this limit.
     */
    public int getPathMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Behaves the same as getOwningArchives(false). The result is stored back into the field for
     * later calls.
     */
    public AssociationList getOwningArchives() throws RemoteException, MdException
    {
        m_OwningArchives = loadAssociation(m_OwningArchives, "OwningArchive", false);
        return m_OwningArchives;
    }

    /**
     * Returns the first list entry through firstOf, cast to ArchiveFile. An entry of another type
     * throws ClassCastException at the cast.
     */
    public ArchiveFile getOwningArchive() throws RemoteException, MdException
    {
        return (ArchiveFile) firstOf(getOwningArchives(false));
    }

    public AssociationList getOwningArchives(boolean force) throws RemoteException, MdException
    {
        m_OwningArchives = loadAssociation(m_OwningArchives, "OwningArchive", force);
        return m_OwningArchives;
    }

    /**
     * Marks the attribute STATE_MODIFIED, so getUpdatedAttrs sends the new name until resetStates
     * changes the state to STATE_FROM_SERVER.
     */
    public void setEntryName(String value) throws RemoteException
    {
        m_EntryName = value;
        m_EntryNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setEntryName(String value, int state) throws RemoteException
    {
        m_EntryName = value;
        m_EntryNameState = state;
        attributeStateSet(state);
    }

    public void setEntryNameState(int state) throws RemoteException
    {
        m_EntryNameState = state;
        attributeStateSet(state);
    }

    public void setPath(String value) throws RemoteException
    {
        m_Path = value;
        m_PathState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPath(String value, int state) throws RemoteException
    {
        m_Path = value;
        m_PathState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state. For example, setting STATE_MODIFIED makes getUpdatedAttrs resend the
     * current path.
     */
    public void setPathState(int state) throws RemoteException
    {
        m_PathState = state;
        attributeStateSet(state);
    }

    /**
     * Replaces the whole association using LIST_REPLACED. The two-argument form passes the
     * caller's state instead.
     */
    public void setOwningArchives(AssociationList value) throws RemoteException
    {
        m_OwningArchives = associationSet(value, "OwningArchive", LIST_REPLACED);
    }

    public void setOwningArchives(AssociationList value, int state) throws RemoteException
    {
        m_OwningArchives = associationSet(value, "OwningArchive", state);
    }

    /**
     * Builds a one-entry list with singleList and replaces the association with it.
     */
    public void setOwningArchive(ArchiveFile value) throws RemoteException
    {
        m_OwningArchives = associationSet(singleList(value, "OwningArchive"), "OwningArchive", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("EntryName", m_EntryName);
        map.put("Path", m_Path);
        return map;
    }

    /**
     * The superclass is applied first. Each key present is then cast to MdObjectAttribute and
     * applied with its own state, and missing keys change nothing.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("EntryName")) != null)
            setEntryName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Path")) != null)
            setPath(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_EntryNameState == STATE_MODIFIED)
            map.put("EntryName", m_EntryName);
        if (m_PathState == STATE_MODIFIED)
            map.put("Path", m_Path);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("EntryName", Converter.toInteger(m_EntryNameState));
        map.put("Path", Converter.toInteger(m_PathState));
        return map;
    }

    /**
     * Any state except STATE_NOT_SET becomes STATE_FROM_SERVER, including STATE_MODIFIED, so
     * earlier changes stop showing in getUpdatedAttrs.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_EntryNameState != STATE_NOT_SET)
            m_EntryNameState = STATE_FROM_SERVER;
        if (m_PathState != STATE_NOT_SET)
            m_PathState = STATE_FROM_SERVER;
    }

    /**
     * Puts the OwningArchive key in even while the field is still null.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("OwningArchive", m_OwningArchives);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_OwningArchives != null)
            map.put("OwningArchive", m_OwningArchives);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("OwningArchive", m_OwningArchives);
        return map;
    }

    /**
     * The association name is matched exactly and case-sensitively. A match is stored with state
     * -1, and other names go to the superclass.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("OwningArchive"))
            m_OwningArchives = associationSet(inList, "OwningArchive", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Loads without force. Names other than OwningArchive are resolved by the superclass.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("OwningArchive"))
            return getOwningArchives(false);
        return super.getMdObjectAssociation(assocName);
    }
}
