/*
 * Client-side object that adds one string attribute, Event, and four association lists to what
 * SecondaryTypeImpl holds. Event keeps a value and a state side by side. Setters mark the state,
 * getUpdatedAttrs reports Event only while it is STATE_MODIFIED, and resetStates moves any set
 * state to STATE_FROM_SERVER, so a later update pass skips it. Association lists are cached in
 * fields that loadAssociation and associationSet overwrite, and the map builders and name-based
 * lookups expose them by association name. The field m_OwningAnalyticColumns is stored and looked
 * up under the singular name OwningAnalyticColumn, so that string, not the field name, is the key
 * callers use.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Target: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class TargetImpl extends SecondaryTypeImpl implements Target
{
    /**
     * Event value and its state. In this class the state starts at 0 and is assigned only by the
     * setters and resetStates.
     */
    protected String m_Event = "";
    protected int m_EventState = 0;
    protected AssociationList m_FitStatistics = null;
    /**
     * Holds the list for the association named OwningAnalyticColumn; getOwningAnalyticColumn
     * returns its first element.
     */
    protected AssociationList m_OwningAnalyticColumns = null;
    protected AssociationList m_TextualInformationObjects = null;
    protected AssociationList m_Models = null;

    public TargetImpl() throws RemoteException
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

    public String getEvent() throws RemoteException
    {
        // The current state is passed to populateAttributes before the value is read, so whatever
        // that call does for this state happens before m_Event is returned.
        populateAttributes(m_EventState);
        return m_Event;
    }

    public int getEventState() throws RemoteException
    {
        return m_EventState;
    }

    /**
     * Returns MAX_LENGTH as it stands; setEvent does not compare a value's length against it.
     */
    public int getEventMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public AssociationList getFitStatistics() throws RemoteException, MdException
    {
        m_FitStatistics = loadAssociation(m_FitStatistics, "FitStatistics", false);
        return m_FitStatistics;
    }

    public AssociationList getOwningAnalyticColumns() throws RemoteException, MdException
    {
        // The association name is the singular OwningAnalyticColumn, matching the key used in the
        // maps and in setMdObjectAssociation.
        m_OwningAnalyticColumns = loadAssociation(m_OwningAnalyticColumns, "OwningAnalyticColumn", false);
        return m_OwningAnalyticColumns;
    }

    public AnalyticColumn getOwningAnalyticColumn() throws RemoteException, MdException
    {
        // Reads the list without forcing a reload, then casts the element firstOf returns; an
        // element of another type raises ClassCastException.
        return (AnalyticColumn) firstOf(getOwningAnalyticColumns(false));
    }

    public AssociationList getTextualInformationObjects() throws RemoteException, MdException
    {
        m_TextualInformationObjects = loadAssociation(m_TextualInformationObjects, "TextualInformationObjects", false);
        return m_TextualInformationObjects;
    }

    public AssociationList getModels() throws RemoteException, MdException
    {
        m_Models = loadAssociation(m_Models, "Models", false);
        return m_Models;
    }

    public AssociationList getFitStatistics(boolean force) throws RemoteException, MdException
    {
        m_FitStatistics = loadAssociation(m_FitStatistics, "FitStatistics", force);
        return m_FitStatistics;
    }

    public AssociationList getOwningAnalyticColumns(boolean force) throws RemoteException, MdException
    {
        m_OwningAnalyticColumns = loadAssociation(m_OwningAnalyticColumns, "OwningAnalyticColumn", force);
        return m_OwningAnalyticColumns;
    }

    public AssociationList getTextualInformationObjects(boolean force) throws RemoteException, MdException
    {
        m_TextualInformationObjects = loadAssociation(m_TextualInformationObjects, "TextualInformationObjects", force);
        return m_TextualInformationObjects;
    }

    public AssociationList getModels(boolean force) throws RemoteException, MdException
    {
        m_Models = loadAssociation(m_Models, "Models", force);
        return m_Models;
    }

    public void setEvent(String value) throws RemoteException
    {
        m_Event = value;
        // Any direct set marks the attribute STATE_MODIFIED, which makes getUpdatedAttrs include
        // Event until resetStates runs.
        m_EventState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setEvent(String value, int state) throws RemoteException
    {
        // The caller's state is stored unchecked: passing STATE_FROM_SERVER, for example, keeps
        // Event out of getUpdatedAttrs even though the value changed.
        m_Event = value;
        m_EventState = state;
        attributeStateSet(state);
    }

    public void setEventState(int state) throws RemoteException
    {
        // Changes only the state and leaves m_Event as it is; setting STATE_MODIFIED here is
        // enough for getUpdatedAttrs to report the current value.
        m_EventState = state;
        attributeStateSet(state);
    }

    public void setFitStatistics(AssociationList value) throws RemoteException
    {
        m_FitStatistics = associationSet(value, "FitStatistics", LIST_REPLACED);
    }

    public void setFitStatistics(AssociationList value, int state) throws RemoteException
    {
        m_FitStatistics = associationSet(value, "FitStatistics", state);
    }

    public void setOwningAnalyticColumns(AssociationList value) throws RemoteException
    {
        m_OwningAnalyticColumns = associationSet(value, "OwningAnalyticColumn", LIST_REPLACED);
    }

    public void setOwningAnalyticColumns(AssociationList value, int state) throws RemoteException
    {
        m_OwningAnalyticColumns = associationSet(value, "OwningAnalyticColumn", state);
    }

    public void setOwningAnalyticColumn(AnalyticColumn value) throws RemoteException
    {
        // Wraps the single column in a one-entry list with singleList under the
        // OwningAnalyticColumn name, then replaces the whole list with LIST_REPLACED.
        m_OwningAnalyticColumns = associationSet(singleList(value, "OwningAnalyticColumn"), "OwningAnalyticColumn", LIST_REPLACED);
    }

    public void setTextualInformationObjects(AssociationList value) throws RemoteException
    {
        m_TextualInformationObjects = associationSet(value, "TextualInformationObjects", LIST_REPLACED);
    }

    public void setTextualInformationObjects(AssociationList value, int state) throws RemoteException
    {
        m_TextualInformationObjects = associationSet(value, "TextualInformationObjects", state);
    }

    public void setModels(AssociationList value) throws RemoteException
    {
        m_Models = associationSet(value, "Models", LIST_REPLACED);
    }

    public void setModels(AssociationList value, int state) throws RemoteException
    {
        m_Models = associationSet(value, "Models", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // The plain String is put here, while setAttrs reads the Event entry as an
        // MdObjectAttribute that carries both value and state.
        map.put("Event", m_Event);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A missing Event key leaves the attribute untouched; when present, its own state is
        // applied through setEvent instead of STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("Event")) != null)
            setEvent(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Example: after setEvent("x") the state is STATE_MODIFIED and Event is included; after
        // resetStates it becomes STATE_FROM_SERVER and is left out.
        if (m_EventState == STATE_MODIFIED)
            map.put("Event", m_Event);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // The int state is converted with Converter.toInteger before it goes into the map.
        map.put("Event", Converter.toInteger(m_EventState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // An attribute still at STATE_NOT_SET stays there; any other state, STATE_MODIFIED
        // included, becomes STATE_FROM_SERVER.
        if (m_EventState != STATE_NOT_SET)
            m_EventState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("FitStatistics", m_FitStatistics);
        // The key is the singular association name, not the field name, so it matches what
        // setMdObjectAssociation and getMdObjectAssociation compare against.
        map.put("OwningAnalyticColumn", m_OwningAnalyticColumns);
        map.put("TextualInformationObjects", m_TextualInformationObjects);
        map.put("Models", m_Models);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only non-null lists are added, so associations that were never loaded or set stay out of
        // this map.
        if (m_FitStatistics != null)
            map.put("FitStatistics", m_FitStatistics);
        if (m_OwningAnalyticColumns != null)
            map.put("OwningAnalyticColumn", m_OwningAnalyticColumns);
        if (m_TextualInformationObjects != null)
            map.put("TextualInformationObjects", m_TextualInformationObjects);
        if (m_Models != null)
            map.put("Models", m_Models);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("FitStatistics", m_FitStatistics);
        map.put("OwningAnalyticColumn", m_OwningAnalyticColumns);
        map.put("TextualInformationObjects", m_TextualInformationObjects);
        map.put("Models", m_Models);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // A null list throws NullPointerException here, before any name is compared.
        String assocName = inList.getAssociationName();
        // Each branch stores with state -1 rather than LIST_REPLACED; a name matching none of the
        // four goes to SecondaryTypeImpl.
        if (assocName.equals("FitStatistics"))
            m_FitStatistics = associationSet(inList, "FitStatistics", -1);
        else if (assocName.equals("OwningAnalyticColumn"))
            m_OwningAnalyticColumns = associationSet(inList, "OwningAnalyticColumn", -1);
        else if (assocName.equals("TextualInformationObjects"))
            m_TextualInformationObjects = associationSet(inList, "TextualInformationObjects", -1);
        else if (assocName.equals("Models"))
            m_Models = associationSet(inList, "Models", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Every branch passes false, so a lookup by name reuses the cached list instead of forcing
        // a reload.
        if (assocName.equals("FitStatistics"))
            return getFitStatistics(false);
        if (assocName.equals("OwningAnalyticColumn"))
            return getOwningAnalyticColumns(false);
        if (assocName.equals("TextualInformationObjects"))
            return getTextualInformationObjects(false);
        if (assocName.equals("Models"))
            return getModels(false);
        return super.getMdObjectAssociation(assocName);
    }
}
