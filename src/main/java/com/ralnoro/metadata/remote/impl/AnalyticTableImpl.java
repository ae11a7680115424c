/*
 * Holds the client-side values of five attributes (UseExternalData, SamplingRate, Segment,
 * AnalyticTableRole, AnalyticTableType) and of the AnalyticTrainingTable association, and pairs
 * each attribute with an int state field. Getters pass the attribute's state to populateAttributes
 * before returning the cached field. Setters store a value and a state and report that state
 * through attributeStateSet. Each map method first takes the superclass map or handling, then adds
 * or matches this type's own keys. After resetStates, every attribute that was ever set counts as
 * STATE_FROM_SERVER, so getUpdatedAttrs reports only attributes marked modified after the reset.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type AnalyticTable: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class AnalyticTableImpl extends SecondaryTypeImpl implements AnalyticTable
{
    /**
     * Every attribute has a matching ...State field that starts at 0. getUpdatedAttrs sends the
     * value only while that state equals STATE_MODIFIED. resetStates turns any state other than
     * STATE_NOT_SET into STATE_FROM_SERVER.
     */
    protected int m_UseExternalData = 0;
    protected int m_UseExternalDataState = 0;
    protected double m_SamplingRate = 0;
    protected int m_SamplingRateState = 0;
    protected String m_Segment = "";
    protected int m_SegmentState = 0;
    protected String m_AnalyticTableRole = "";
    protected int m_AnalyticTableRoleState = 0;
    protected String m_AnalyticTableType = "";
    protected int m_AnalyticTableTypeState = 0;
    /**
     * Stays null until it is loaded or set. While it is null, getPopulatedAssocs leaves the
     * association out, but getAssocs and getAssocsWA still put the null in.
     */
    protected AssociationList m_AnalyticTrainingTables = null;

    public AnalyticTableImpl() throws RemoteException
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
     * The state is passed to populateAttributes before the field is read, so the value returned is
     * the field as it stands after that call. The field starts at 0.
     */
    public int getUseExternalData() throws RemoteException
    {
        populateAttributes(m_UseExternalDataState);
        return m_UseExternalData;
    }

    /**
     * Returns the stored state without calling populateAttributes, unlike the value getter.
     */
    public int getUseExternalDataState() throws RemoteException
    {
        return m_UseExternalDataState;
    }

    public double getSamplingRate() throws RemoteException
    {
        populateAttributes(m_SamplingRateState);
        return m_SamplingRate;
    }

    public int getSamplingRateState() throws RemoteException
    {
        return m_SamplingRateState;
    }

    public String getSegment() throws RemoteException
    {
        populateAttributes(m_SegmentState);
        return m_Segment;
    }

    public int getSegmentState() throws RemoteException
    {
        return m_SegmentState;
    }

    /**
     * Every string attribute of this type reports the same shared MAX_LENGTH. The setters in this
     * class store strings without comparing them to this limit.
     */
    public int getSegmentMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getAnalyticTableRole() throws RemoteException
    {
        populateAttributes(m_AnalyticTableRoleState);
        return m_AnalyticTableRole;
    }

    public int getAnalyticTableRoleState() throws RemoteException
    {
        return m_AnalyticTableRoleState;
    }

    public int getAnalyticTableRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getAnalyticTableType() throws RemoteException
    {
        populateAttributes(m_AnalyticTableTypeState);
        return m_AnalyticTableType;
    }

    public int getAnalyticTableTypeState() throws RemoteException
    {
        return m_AnalyticTableTypeState;
    }

    public int getAnalyticTableTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Behaves the same as calling the boolean overload with false. The loaded list is written back
     * into the field, so the next call passes the cached list to loadAssociation.
     */
    public AssociationList getAnalyticTrainingTables() throws RemoteException, MdException
    {
        m_AnalyticTrainingTables = loadAssociation(m_AnalyticTrainingTables, "AnalyticTrainingTable", false);
        return m_AnalyticTrainingTables;
    }

    /**
     * Takes the first entry of the list through firstOf and casts it. An entry of another type
     * would throw ClassCastException at the cast.
     */
    public RelationalTable getAnalyticTrainingTable() throws RemoteException, MdException
    {
        return (RelationalTable) firstOf(getAnalyticTrainingTables(false));
    }

    /**
     * force goes straight to loadAssociation, together with the current field and the association
     * name. Whatever comes back replaces the field, even null.
     */
    public AssociationList getAnalyticTrainingTables(boolean force) throws RemoteException, MdException
    {
        m_AnalyticTrainingTables = loadAssociation(m_AnalyticTrainingTables, "AnalyticTrainingTable", force);
        return m_AnalyticTrainingTables;
    }

    /**
     * The plain setters always mark the attribute STATE_MODIFIED, so getUpdatedAttrs includes the
     * new value until resetStates runs.
     */
    public void setUseExternalData(int value) throws RemoteException
    {
        m_UseExternalData = value;
        m_UseExternalDataState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * The state-taking overloads store the caller's state unchanged. Any state other than
     * STATE_MODIFIED keeps the value out of getUpdatedAttrs.
     */
    public void setUseExternalData(int value, int state) throws RemoteException
    {
        m_UseExternalData = value;
        m_UseExternalDataState = state;
        attributeStateSet(state);
    }

    /**
     * The text is converted with toInt before it is stored. setAttrs reaches these String
     * overloads with the value it takes from each attribute.
     */
    public void setUseExternalData(String value) throws RemoteException
    {
        m_UseExternalData = toInt(value);
        m_UseExternalDataState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUseExternalData(String value, int state) throws RemoteException
    {
        m_UseExternalData = toInt(value);
        m_UseExternalDataState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and leaves the stored value as it is. For example, setting
     * STATE_MODIFIED here makes getUpdatedAttrs send the existing value again.
     */
    public void setUseExternalDataState(int state) throws RemoteException
    {
        m_UseExternalDataState = state;
        attributeStateSet(state);
    }

    public void setSamplingRate(double value) throws RemoteException
    {
        m_SamplingRate = value;
        m_SamplingRateState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSamplingRate(double value, int state) throws RemoteException
    {
        m_SamplingRate = value;
        m_SamplingRateState = state;
        attributeStateSet(state);
    }

    public void setSamplingRate(String value) throws RemoteException
    {
        m_SamplingRate = toDouble(value);
        m_SamplingRateState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSamplingRate(String value, int state) throws RemoteException
    {
        m_SamplingRate = toDouble(value);
        m_SamplingRateState = state;
        attributeStateSet(state);
    }

    public void setSamplingRateState(int state) throws RemoteException
    {
        m_SamplingRateState = state;
        attributeStateSet(state);
    }

    /**
     * The string is stored exactly as given. This method checks neither for null nor for length.
     */
    public void setSegment(String value) throws RemoteException
    {
        m_Segment = value;
        m_SegmentState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSegment(String value, int state) throws RemoteException
    {
        m_Segment = value;
        m_SegmentState = state;
        attributeStateSet(state);
    }

    public void setSegmentState(int state) throws RemoteException
    {
        m_SegmentState = state;
        attributeStateSet(state);
    }

    public void setAnalyticTableRole(String value) throws RemoteException
    {
        m_AnalyticTableRole = value;
        m_AnalyticTableRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setAnalyticTableRole(String value, int state) throws RemoteException
    {
        m_AnalyticTableRole = value;
        m_AnalyticTableRoleState = state;
        attributeStateSet(state);
    }

    public void setAnalyticTableRoleState(int state) throws RemoteException
    {
        m_AnalyticTableRoleState = state;
        attributeStateSet(state);
    }

    public void setAnalyticTableType(String value) throws RemoteException
    {
        m_AnalyticTableType = value;
        m_AnalyticTableTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setAnalyticTableType(String value, int state) throws RemoteException
    {
        m_AnalyticTableType = value;
        m_AnalyticTableTypeState = state;
        attributeStateSet(state);
    }

    public void setAnalyticTableTypeState(int state) throws RemoteException
    {
        m_AnalyticTableTypeState = state;
        attributeStateSet(state);
    }

    /**
     * The association setters touch no attribute state. They hand the list, the association name
     * and a list state to associationSet and keep whatever it returns. This form uses
     * LIST_REPLACED.
     */
    public void setAnalyticTrainingTables(AssociationList value) throws RemoteException
    {
        m_AnalyticTrainingTables = associationSet(value, "AnalyticTrainingTable", LIST_REPLACED);
    }

    public void setAnalyticTrainingTables(AssociationList value, int state) throws RemoteException
    {
        m_AnalyticTrainingTables = associationSet(value, "AnalyticTrainingTable", state);
    }

    /**
     * Wraps a single table in a one-entry list through singleList, then replaces the association
     * with that list, as setAnalyticTrainingTables(list) does.
     */
    public void setAnalyticTrainingTable(RelationalTable value) throws RemoteException
    {
        m_AnalyticTrainingTables = associationSet(singleList(value, "AnalyticTrainingTable"), "AnalyticTrainingTable", LIST_REPLACED);
    }

    /**
     * Starts from the superclass map and adds all five attributes whatever their state, with
     * numbers rendered as strings. A key that the superclass also uses is overwritten here.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("UseExternalData", Converter.toString(m_UseExternalData));
        map.put("SamplingRate", Double.toString(m_SamplingRate));
        map.put("Segment", m_Segment);
        map.put("AnalyticTableRole", m_AnalyticTableRole);
        map.put("AnalyticTableType", m_AnalyticTableType);
        return map;
    }

    /**
     * The superclass applies its keys first. Each of the five names found in the map is then cast
     * to MdObjectAttribute and applied with its own value and state. Names missing from the map
     * leave the current value and state alone.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("UseExternalData")) != null)
            setUseExternalData(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("SamplingRate")) != null)
            setSamplingRate(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Segment")) != null)
            setSegment(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("AnalyticTableRole")) != null)
            setAnalyticTableRole(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("AnalyticTableType")) != null)
            setAnalyticTableType(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Adds only attributes whose state is exactly STATE_MODIFIED. For example, if setSegment("x")
     * is the only change, the map gains just the Segment key beyond the superclass entries.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_UseExternalDataState == STATE_MODIFIED)
            map.put("UseExternalData", Converter.toString(m_UseExternalData));
        if (m_SamplingRateState == STATE_MODIFIED)
            map.put("SamplingRate", Double.toString(m_SamplingRate));
        if (m_SegmentState == STATE_MODIFIED)
            map.put("Segment", m_Segment);
        if (m_AnalyticTableRoleState == STATE_MODIFIED)
            map.put("AnalyticTableRole", m_AnalyticTableRole);
        if (m_AnalyticTableTypeState == STATE_MODIFIED)
            map.put("AnalyticTableType", m_AnalyticTableType);
        return map;
    }

    /**
     * Reports the state of all five attributes, boxed through Converter.toInteger, whatever their
     * values.
     */
    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("UseExternalData", Converter.toInteger(m_UseExternalDataState));
        map.put("SamplingRate", Converter.toInteger(m_SamplingRateState));
        map.put("Segment", Converter.toInteger(m_SegmentState));
        map.put("AnalyticTableRole", Converter.toInteger(m_AnalyticTableRoleState));
        map.put("AnalyticTableType", Converter.toInteger(m_AnalyticTableTypeState));
        return map;
    }

    /**
     * STATE_NOT_SET is kept, so attributes that never got a value stay unset. Every other state,
     * including STATE_MODIFIED, becomes STATE_FROM_SERVER. The association field is not touched.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_UseExternalDataState != STATE_NOT_SET)
            m_UseExternalDataState = STATE_FROM_SERVER;
        if (m_SamplingRateState != STATE_NOT_SET)
            m_SamplingRateState = STATE_FROM_SERVER;
        if (m_SegmentState != STATE_NOT_SET)
            m_SegmentState = STATE_FROM_SERVER;
        if (m_AnalyticTableRoleState != STATE_NOT_SET)
            m_AnalyticTableRoleState = STATE_FROM_SERVER;
        if (m_AnalyticTableTypeState != STATE_NOT_SET)
            m_AnalyticTableTypeState = STATE_FROM_SERVER;
    }

    /**
     * Unlike getPopulatedAssocs, this puts the key in even while the list is still null.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("AnalyticTrainingTable", m_AnalyticTrainingTables);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_AnalyticTrainingTables != null)
            map.put("AnalyticTrainingTable", m_AnalyticTrainingTables);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("AnalyticTrainingTable", m_AnalyticTrainingTables);
        return map;
    }

    /**
     * The name is matched exactly and case-sensitively. A match is stored with state -1 rather
     * than LIST_REPLACED, and any other name goes to the superclass. A list whose association name
     * is null throws NullPointerException at equals.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("AnalyticTrainingTable"))
            m_AnalyticTrainingTables = associationSet(inList, "AnalyticTrainingTable", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Loads with force false, the same call that getAnalyticTrainingTables() makes. Unknown names
     * are resolved by the superclass.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("AnalyticTrainingTable"))
            return getAnalyticTrainingTables(false);
        return super.getMdObjectAssociation(assocName);
    }
}
