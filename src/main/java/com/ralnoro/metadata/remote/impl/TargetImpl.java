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
    protected String m_Event = "";
    protected int m_EventState = 0;
    protected AssociationList m_FitStatistics = null;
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
        populateAttributes(m_EventState);
        return m_Event;
    }

    public int getEventState() throws RemoteException
    {
        return m_EventState;
    }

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
        m_OwningAnalyticColumns = loadAssociation(m_OwningAnalyticColumns, "OwningAnalyticColumn", false);
        return m_OwningAnalyticColumns;
    }

    public AnalyticColumn getOwningAnalyticColumn() throws RemoteException, MdException
    {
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

    public AssociationList getFitStatistics(boolean p0) throws RemoteException, MdException
    {
        m_FitStatistics = loadAssociation(m_FitStatistics, "FitStatistics", p0);
        return m_FitStatistics;
    }

    public AssociationList getOwningAnalyticColumns(boolean p0) throws RemoteException, MdException
    {
        m_OwningAnalyticColumns = loadAssociation(m_OwningAnalyticColumns, "OwningAnalyticColumn", p0);
        return m_OwningAnalyticColumns;
    }

    public AssociationList getTextualInformationObjects(boolean p0) throws RemoteException, MdException
    {
        m_TextualInformationObjects = loadAssociation(m_TextualInformationObjects, "TextualInformationObjects", p0);
        return m_TextualInformationObjects;
    }

    public AssociationList getModels(boolean p0) throws RemoteException, MdException
    {
        m_Models = loadAssociation(m_Models, "Models", p0);
        return m_Models;
    }

    public void setEvent(String p0) throws RemoteException
    {
        m_Event = p0;
        m_EventState = 1;
        attributeStateSet(1);
    }

    public void setEvent(String p0, int p1) throws RemoteException
    {
        m_Event = p0;
        m_EventState = p1;
        attributeStateSet(p1);
    }

    public void setEventState(int p0) throws RemoteException
    {
        m_EventState = p0;
        attributeStateSet(p0);
    }

    public void setFitStatistics(AssociationList p0) throws RemoteException
    {
        m_FitStatistics = associationSet(p0, "FitStatistics", LIST_REPLACED);
    }

    public void setFitStatistics(AssociationList p0, int p1) throws RemoteException
    {
        m_FitStatistics = associationSet(p0, "FitStatistics", p1);
    }

    public void setOwningAnalyticColumns(AssociationList p0) throws RemoteException
    {
        m_OwningAnalyticColumns = associationSet(p0, "OwningAnalyticColumn", LIST_REPLACED);
    }

    public void setOwningAnalyticColumns(AssociationList p0, int p1) throws RemoteException
    {
        m_OwningAnalyticColumns = associationSet(p0, "OwningAnalyticColumn", p1);
    }

    public void setOwningAnalyticColumn(AnalyticColumn p0) throws RemoteException
    {
        m_OwningAnalyticColumns = associationSet(singleList(p0, "OwningAnalyticColumn"), "OwningAnalyticColumn", LIST_REPLACED);
    }

    public void setTextualInformationObjects(AssociationList p0) throws RemoteException
    {
        m_TextualInformationObjects = associationSet(p0, "TextualInformationObjects", LIST_REPLACED);
    }

    public void setTextualInformationObjects(AssociationList p0, int p1) throws RemoteException
    {
        m_TextualInformationObjects = associationSet(p0, "TextualInformationObjects", p1);
    }

    public void setModels(AssociationList p0) throws RemoteException
    {
        m_Models = associationSet(p0, "Models", LIST_REPLACED);
    }

    public void setModels(AssociationList p0, int p1) throws RemoteException
    {
        m_Models = associationSet(p0, "Models", p1);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Event", m_Event);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("Event")) != null)
            setEvent(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_EventState == 1)
            map.put("Event", m_Event);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Event", Converter.toInteger(m_EventState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_EventState != 0)
            m_EventState = 2;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("FitStatistics", m_FitStatistics);
        map.put("OwningAnalyticColumn", m_OwningAnalyticColumns);
        map.put("TextualInformationObjects", m_TextualInformationObjects);
        map.put("Models", m_Models);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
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
        String assocName = inList.getAssociationName();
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
