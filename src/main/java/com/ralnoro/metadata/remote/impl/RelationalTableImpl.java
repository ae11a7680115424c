/*
 * Keeps the client-side state of a RelationalTable: the string attribute MemberType with its state
 * code and four association lists, XPaths, AnalyticTables, AssociatedXMLMap and ModelResults.
 * Setters record a state and report it through attributeStateSet, getUpdatedAttrs sends MemberType
 * only while it is STATE_MODIFIED, and resetStates turns any set state into STATE_FROM_SERVER.
 * Each list getter stores what loadAssociation returns, and each setter stores what associationSet
 * returns. Every map method calls DataTableImpl first and then adds its own keys, so
 * QueryTableImpl, which overrides none of them, gets these entries unchanged.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type RelationalTable: its own attributes and associations, the rest
 * from DataTableImpl.
 */
public class RelationalTableImpl extends DataTableImpl implements RelationalTable
{
    /**
     * Starts as the empty string with state 0; both change together in the two-argument setter,
     * while setMemberTypeState changes only the state.
     */
    protected String m_MemberType = "";
    protected int m_MemberTypeState = 0;
    /**
     * The four lists start null; a null field is left out of getPopulatedAssocs but still keyed in
     * getAssocs and getAssocsWA.
     */
    protected AssociationList m_XPaths = null;
    protected AssociationList m_AnalyticTables = null;
    /**
     * Keyed by the singular "AssociatedXMLMap" in every load, set, map and lookup, though the
     * field and list accessors are plural.
     */
    protected AssociationList m_AssociatedXMLMaps = null;
    protected AssociationList m_ModelResults = null;

    public RelationalTableImpl() throws RemoteException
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

    public String getMemberType() throws RemoteException
    {
        // populateAttributes receives the current state before the field is read, so the value
        // returned is whatever the field holds after that call.
        populateAttributes(m_MemberTypeState);
        return m_MemberType;
    }

    public int getMemberTypeState() throws RemoteException
    {
        return m_MemberTypeState;
    }

    public int getMemberTypeMaxLength() throws RemoteException
    {
        // Returns the shared inherited MAX_LENGTH, not a limit kept for MemberType alone.
        return MAX_LENGTH;
    }

    public AssociationList getXPaths() throws RemoteException, MdException
    {
        // The no-argument getters pass false, and the field is replaced by the load result either
        // way.
        m_XPaths = loadAssociation(m_XPaths, "XPaths", false);
        return m_XPaths;
    }

    public AssociationList getAnalyticTables() throws RemoteException, MdException
    {
        m_AnalyticTables = loadAssociation(m_AnalyticTables, "AnalyticTables", false);
        return m_AnalyticTables;
    }

    public AssociationList getAssociatedXMLMaps() throws RemoteException, MdException
    {
        m_AssociatedXMLMaps = loadAssociation(m_AssociatedXMLMaps, "AssociatedXMLMap", false);
        return m_AssociatedXMLMaps;
    }

    public SXLEMap getAssociatedXMLMap() throws RemoteException, MdException
    {
        // Reads the list through getAssociatedXMLMaps(false) and casts the first entry to SXLEMap;
        // an entry of another type throws ClassCastException.
        return (SXLEMap) firstOf(getAssociatedXMLMaps(false));
    }

    public AssociationList getModelResults() throws RemoteException, MdException
    {
        m_ModelResults = loadAssociation(m_ModelResults, "ModelResults", false);
        return m_ModelResults;
    }

    public AssociationList getXPaths(boolean force) throws RemoteException, MdException
    {
        m_XPaths = loadAssociation(m_XPaths, "XPaths", force);
        return m_XPaths;
    }

    public AssociationList getAnalyticTables(boolean force) throws RemoteException, MdException
    {
        m_AnalyticTables = loadAssociation(m_AnalyticTables, "AnalyticTables", force);
        return m_AnalyticTables;
    }

    public AssociationList getAssociatedXMLMaps(boolean force) throws RemoteException, MdException
    {
        m_AssociatedXMLMaps = loadAssociation(m_AssociatedXMLMaps, "AssociatedXMLMap", force);
        return m_AssociatedXMLMaps;
    }

    public AssociationList getModelResults(boolean force) throws RemoteException, MdException
    {
        m_ModelResults = loadAssociation(m_ModelResults, "ModelResults", force);
        return m_ModelResults;
    }

    public void setMemberType(String value) throws RemoteException
    {
        m_MemberType = value;
        // STATE_MODIFIED is what makes getUpdatedAttrs send the value; after resetStates it
        // becomes STATE_FROM_SERVER and is no longer sent.
        m_MemberTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMemberType(String value, int state) throws RemoteException
    {
        m_MemberType = value;
        m_MemberTypeState = state;
        // The caller chooses the state, so a value stored as STATE_FROM_SERVER this way is left
        // out of getUpdatedAttrs.
        attributeStateSet(state);
    }

    public void setMemberTypeState(int state) throws RemoteException
    {
        m_MemberTypeState = state;
        // Only the state changes; setting STATE_MODIFIED here is enough to make getUpdatedAttrs
        // send the current value.
        attributeStateSet(state);
    }

    public void setXPaths(AssociationList value) throws RemoteException
    {
        // The one-argument list setters always record LIST_REPLACED, whereas
        // setMdObjectAssociation passes -1.
        m_XPaths = associationSet(value, "XPaths", LIST_REPLACED);
    }

    public void setXPaths(AssociationList value, int state) throws RemoteException
    {
        m_XPaths = associationSet(value, "XPaths", state);
    }

    public void setAnalyticTables(AssociationList value) throws RemoteException
    {
        m_AnalyticTables = associationSet(value, "AnalyticTables", LIST_REPLACED);
    }

    public void setAnalyticTables(AssociationList value, int state) throws RemoteException
    {
        m_AnalyticTables = associationSet(value, "AnalyticTables", state);
    }

    public void setAssociatedXMLMaps(AssociationList value) throws RemoteException
    {
        m_AssociatedXMLMaps = associationSet(value, "AssociatedXMLMap", LIST_REPLACED);
    }

    public void setAssociatedXMLMaps(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedXMLMaps = associationSet(value, "AssociatedXMLMap", state);
    }

    public void setAssociatedXMLMap(SXLEMap value) throws RemoteException
    {
        // The value is wrapped by singleList under "AssociatedXMLMap" and stored with
        // LIST_REPLACED, the same as setAssociatedXMLMaps with that list.
        m_AssociatedXMLMaps = associationSet(singleList(value, "AssociatedXMLMap"), "AssociatedXMLMap", LIST_REPLACED);
    }

    public void setModelResults(AssociationList value) throws RemoteException
    {
        m_ModelResults = associationSet(value, "ModelResults", LIST_REPLACED);
    }

    public void setModelResults(AssociationList value, int state) throws RemoteException
    {
        m_ModelResults = associationSet(value, "ModelResults", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // The raw string goes under "MemberType", whereas setAttrs expects an MdObjectAttribute
        // under the same key.
        map.put("MemberType", m_MemberType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // The parent's attributes are applied first; a missing key leaves MemberType as it was,
        // and a value of another type throws ClassCastException from the cast.
        if ((attr = (MdObjectAttribute) attrMap.get("MemberType")) != null)
            setMemberType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // For example, after setMemberType("x") this adds MemberType, and after resetStates it
        // does not.
        if (m_MemberTypeState == STATE_MODIFIED)
            map.put("MemberType", m_MemberType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // The int state is stored in the map through Converter.toInteger, next to the parent's
        // states.
        map.put("MemberType", Converter.toInteger(m_MemberTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // STATE_MODIFIED and any other set state become STATE_FROM_SERVER, while STATE_NOT_SET is
        // kept; the parent is reset first.
        if (m_MemberTypeState != STATE_NOT_SET)
            m_MemberTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("XPaths", m_XPaths);
        map.put("AnalyticTables", m_AnalyticTables);
        map.put("AssociatedXMLMap", m_AssociatedXMLMaps);
        map.put("ModelResults", m_ModelResults);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Each null list is skipped, so only lists that were loaded or set reach the map.
        if (m_XPaths != null)
            map.put("XPaths", m_XPaths);
        if (m_AnalyticTables != null)
            map.put("AnalyticTables", m_AnalyticTables);
        if (m_AssociatedXMLMaps != null)
            map.put("AssociatedXMLMap", m_AssociatedXMLMaps);
        if (m_ModelResults != null)
            map.put("ModelResults", m_ModelResults);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("XPaths", m_XPaths);
        map.put("AnalyticTables", m_AnalyticTables);
        map.put("AssociatedXMLMap", m_AssociatedXMLMaps);
        map.put("ModelResults", m_ModelResults);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Names are compared exactly, including the singular "AssociatedXMLMap"; a matching list
        // is stored with state -1, any other name goes to DataTableImpl, and a null name throws
        // NullPointerException.
        if (assocName.equals("XPaths"))
            m_XPaths = associationSet(inList, "XPaths", -1);
        else if (assocName.equals("AnalyticTables"))
            m_AnalyticTables = associationSet(inList, "AnalyticTables", -1);
        else if (assocName.equals("AssociatedXMLMap"))
            m_AssociatedXMLMaps = associationSet(inList, "AssociatedXMLMap", -1);
        else if (assocName.equals("ModelResults"))
            m_ModelResults = associationSet(inList, "ModelResults", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Lookups by name use the non-forcing getters, so each behaves like the matching getter
        // called with false.
        if (assocName.equals("XPaths"))
            return getXPaths(false);
        if (assocName.equals("AnalyticTables"))
            return getAnalyticTables(false);
        if (assocName.equals("AssociatedXMLMap"))
            return getAssociatedXMLMaps(false);
        if (assocName.equals("ModelResults"))
            return getModelResults(false);
        return super.getMdObjectAssociation(assocName);
    }
}
