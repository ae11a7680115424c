/*
 * Holds the SASFileRef part of a client-side metadata object: three attributes, each paired with a
 * state int, and two cached association lists. Attribute getters pass the field's state to
 * populateAttributes before reading the field. Association getters run the cached list through
 * loadAssociation and store whatever comes back. Setters record a value with a state and report
 * that state to attributeStateSet. Every map and reset method calls the superclass first and then
 * adds or updates this class's own keys, and name-based association access hands unmatched names
 * up the chain.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SASFileRef: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class SASFileRefImpl extends DeployedDataPackageImpl implements SASFileRef
{
    /**
     * Each attribute value below is paired with a state int that starts at 0; the state decides
     * whether getUpdatedAttrs sends the value and whether resetStates changes it.
     */
    protected String m_Fileref = "";
    protected int m_FilerefState = 0;
    protected String m_AccessMethod = "";
    protected int m_AccessMethodState = 0;
    protected int m_IsPreassigned = 0;
    protected int m_IsPreassignedState = 0;
    /**
     * The lists start null; getPopulatedAssocs leaves a null list out, while getAssocs puts the
     * null in.
     */
    protected AssociationList m_FileRefLocations = null;
    protected AssociationList m_Reports = null;

    public SASFileRefImpl() throws RemoteException
    {
        super();
    }

    /**
     * Only delegates; SASFileRef adds no required objects of its own at this level.
     */
    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    /**
     * The state is handed to populateAttributes first, and the field is read only after that call
     * returns; the other attribute getters follow the same order.
     */
    public String getFileref() throws RemoteException
    {
        populateAttributes(m_FilerefState);
        return m_Fileref;
    }

    public int getFilerefState() throws RemoteException
    {
        return m_FilerefState;
    }

    /**
     * Returns the inherited MAX_LENGTH, the same bound reported for AccessMethod.
     */
    public int getFilerefMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getAccessMethod() throws RemoteException
    {
        populateAttributes(m_AccessMethodState);
        return m_AccessMethod;
    }

    public int getAccessMethodState() throws RemoteException
    {
        return m_AccessMethodState;
    }

    public int getAccessMethodMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * IsPreassigned is an int flag; the String setters convert text with toInt, and getAttrs turns
     * the flag back into text with Converter.toString.
     */
    public int getIsPreassigned() throws RemoteException
    {
        populateAttributes(m_IsPreassignedState);
        return m_IsPreassigned;
    }

    public int getIsPreassignedState() throws RemoteException
    {
        return m_IsPreassignedState;
    }

    /**
     * Same as getFileRefLocations(false): the cached list goes through loadAssociation and its
     * result replaces the field, so the field may change on any read.
     */
    public AssociationList getFileRefLocations() throws RemoteException, MdException
    {
        m_FileRefLocations = loadAssociation(m_FileRefLocations, "FileRefLocations", false);
        return m_FileRefLocations;
    }

    public AssociationList getReports() throws RemoteException, MdException
    {
        m_Reports = loadAssociation(m_Reports, "Reports", false);
        return m_Reports;
    }

    /**
     * force is passed straight to loadAssociation; with false this matches the no-argument getter.
     */
    public AssociationList getFileRefLocations(boolean force) throws RemoteException, MdException
    {
        m_FileRefLocations = loadAssociation(m_FileRefLocations, "FileRefLocations", force);
        return m_FileRefLocations;
    }

    public AssociationList getReports(boolean force) throws RemoteException, MdException
    {
        m_Reports = loadAssociation(m_Reports, "Reports", force);
        return m_Reports;
    }

    /**
     * Marks the value STATE_MODIFIED, so getUpdatedAttrs includes it while the state stays that
     * way; resetStates later moves it to STATE_FROM_SERVER.
     */
    public void setFileref(String value) throws RemoteException
    {
        m_Fileref = value;
        m_FilerefState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * Stores the caller's state as given, such as one read from an MdObjectAttribute in setAttrs,
     * instead of forcing STATE_MODIFIED.
     */
    public void setFileref(String value, int state) throws RemoteException
    {
        m_Fileref = value;
        m_FilerefState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and leaves the value as it is; the field and attributeStateSet both
     * receive the new state.
     */
    public void setFilerefState(int state) throws RemoteException
    {
        m_FilerefState = state;
        attributeStateSet(state);
    }

    public void setAccessMethod(String value) throws RemoteException
    {
        m_AccessMethod = value;
        m_AccessMethodState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setAccessMethod(String value, int state) throws RemoteException
    {
        m_AccessMethod = value;
        m_AccessMethodState = state;
        attributeStateSet(state);
    }

    public void setAccessMethodState(int state) throws RemoteException
    {
        m_AccessMethodState = state;
        attributeStateSet(state);
    }

    public void setIsPreassigned(int value) throws RemoteException
    {
        m_IsPreassigned = value;
        m_IsPreassignedState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsPreassigned(int value, int state) throws RemoteException
    {
        m_IsPreassigned = value;
        m_IsPreassignedState = state;
        attributeStateSet(state);
    }

    /**
     * toInt turns the text into the stored flag; setAttrs reaches the two-argument form of this
     * overload.
     */
    public void setIsPreassigned(String value) throws RemoteException
    {
        m_IsPreassigned = toInt(value);
        m_IsPreassignedState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsPreassigned(String value, int state) throws RemoteException
    {
        m_IsPreassigned = toInt(value);
        m_IsPreassignedState = state;
        attributeStateSet(state);
    }

    public void setIsPreassignedState(int state) throws RemoteException
    {
        m_IsPreassignedState = state;
        attributeStateSet(state);
    }

    /**
     * Without a state argument, the list is recorded as LIST_REPLACED, and associationSet's return
     * value becomes the new cached list.
     */
    public void setFileRefLocations(AssociationList value) throws RemoteException
    {
        m_FileRefLocations = associationSet(value, "FileRefLocations", LIST_REPLACED);
    }

    public void setFileRefLocations(AssociationList value, int state) throws RemoteException
    {
        m_FileRefLocations = associationSet(value, "FileRefLocations", state);
    }

    public void setReports(AssociationList value) throws RemoteException
    {
        m_Reports = associationSet(value, "Reports", LIST_REPLACED);
    }

    public void setReports(AssociationList value, int state) throws RemoteException
    {
        m_Reports = associationSet(value, "Reports", state);
    }

    /**
     * Adds every attribute whatever its state, so the map can carry values that were never set;
     * getUpdatedAttrs is the filtered variant.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Fileref", m_Fileref);
        map.put("AccessMethod", m_AccessMethod);
        map.put("IsPreassigned", Converter.toString(m_IsPreassigned));
        return map;
    }

    /**
     * Each value must be an MdObjectAttribute rather than the plain strings getAttrs produces, or
     * the cast fails. Keys missing from the map leave their fields untouched. For example, an
     * entry under "Fileref" leads to setFileref(value, state), with both taken from the attribute.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("Fileref")) != null)
            setFileref(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("AccessMethod")) != null)
            setAccessMethod(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("IsPreassigned")) != null)
            setIsPreassigned(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Only attributes whose state is STATE_MODIFIED are added; for example, after setFileref("X")
     * alone, only Fileref joins the parent's entries.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_FilerefState == STATE_MODIFIED)
            map.put("Fileref", m_Fileref);
        if (m_AccessMethodState == STATE_MODIFIED)
            map.put("AccessMethod", m_AccessMethod);
        if (m_IsPreassignedState == STATE_MODIFIED)
            map.put("IsPreassigned", Converter.toString(m_IsPreassigned));
        return map;
    }

    /**
     * States are boxed through Converter.toInteger and keyed by the same names as getAttrs.
     */
    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Fileref", Converter.toInteger(m_FilerefState));
        map.put("AccessMethod", Converter.toInteger(m_AccessMethodState));
        map.put("IsPreassigned", Converter.toInteger(m_IsPreassignedState));
        return map;
    }

    /**
     * After the superclass reset, every state other than STATE_NOT_SET becomes STATE_FROM_SERVER,
     * and a state equal to STATE_NOT_SET is left as it is.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_FilerefState != STATE_NOT_SET)
            m_FilerefState = STATE_FROM_SERVER;
        if (m_AccessMethodState != STATE_NOT_SET)
            m_AccessMethodState = STATE_FROM_SERVER;
        if (m_IsPreassignedState != STATE_NOT_SET)
            m_IsPreassignedState = STATE_FROM_SERVER;
    }

    /**
     * Both lists go in even when null; getPopulatedAssocs is the variant that skips null lists.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("FileRefLocations", m_FileRefLocations);
        map.put("Reports", m_Reports);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_FileRefLocations != null)
            map.put("FileRefLocations", m_FileRefLocations);
        if (m_Reports != null)
            map.put("Reports", m_Reports);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("FileRefLocations", m_FileRefLocations);
        map.put("Reports", m_Reports);
        return map;
    }

    /**
     * The association name carried by the list picks the field, and -1 is passed as the state;
     * names not matched here go to the superclass.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("FileRefLocations"))
            m_FileRefLocations = associationSet(inList, "FileRefLocations", -1);
        else if (assocName.equals("Reports"))
            m_Reports = associationSet(inList, "Reports", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Matches the same names as setMdObjectAssociation and reads through the force=false getters,
     * so lookups by name share the cached lists and can trigger a load.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("FileRefLocations"))
            return getFileRefLocations(false);
        if (assocName.equals("Reports"))
            return getReports(false);
        return super.getMdObjectAssociation(assocName);
    }
}
