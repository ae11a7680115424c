/*
 * Holds an Aggregation's Type and Nway attributes and its Levels, AggregationTables and OwningCube
 * associations on the client, with each attribute paired with an int state. Setters store a value
 * and its state, then report that state through attributeStateSet. Attribute getters first pass
 * their state to populateAttributes, and association getters go through loadAssociation, which can
 * be told to force a reload. The map methods add to the superclass maps, so the whole object can
 * be read or filled by attribute and association name. getUpdatedAttrs collects only
 * STATE_MODIFIED values, and resetStates then marks them STATE_FROM_SERVER.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Aggregation: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class AggregationImpl extends PrimaryTypeImpl implements Aggregation
{
    /**
     * Each attribute value has a state field next to it. The getters, setAttrs, getUpdatedAttrs,
     * getAttrsStates and resetStates all use that pair, so a new attribute needs both fields and
     * an entry in each of those methods.
     */
    protected String m_Type = "";
    protected int m_TypeState = 0;
    protected int m_Nway = 0;
    protected int m_NwayState = 0;
    /**
     * Association lists stay null until they are loaded or set, and getPopulatedAssocs uses that
     * null to leave them out.
     */
    protected AssociationList m_Levels = null;
    protected AssociationList m_AggregationTables = null;
    protected AssociationList m_OwningCubes = null;

    public AggregationImpl() throws RemoteException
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

    public String getType() throws RemoteException
    {
        // The state is handed to populateAttributes before the field is read, so the returned
        // value reflects whatever that call fills in for the current state.
        populateAttributes(m_TypeState);
        return m_Type;
    }

    public int getTypeState() throws RemoteException
    {
        return m_TypeState;
    }

    /**
     * Returns the shared MAX_LENGTH constant rather than a Type-specific limit, and setType does
     * not check it.
     */
    public int getTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getNway() throws RemoteException
    {
        populateAttributes(m_NwayState);
        return m_Nway;
    }

    public int getNwayState() throws RemoteException
    {
        return m_NwayState;
    }

    public AssociationList getLevels() throws RemoteException, MdException
    {
        // Works the same as getLevels(false). The cached list goes into loadAssociation, and
        // whatever comes back replaces the field, so m_Levels holds the cache between calls.
        m_Levels = loadAssociation(m_Levels, "Levels", false);
        return m_Levels;
    }

    public AssociationList getAggregationTables() throws RemoteException, MdException
    {
        m_AggregationTables = loadAssociation(m_AggregationTables, "AggregationTables", false);
        return m_AggregationTables;
    }

    public AssociationList getOwningCubes() throws RemoteException, MdException
    {
        // The association is stored and looked up under the singular name OwningCube while the
        // field and accessors are plural. Every map method below uses that same key, so renaming
        // it means changing all of them.
        m_OwningCubes = loadAssociation(m_OwningCubes, "OwningCube", false);
        return m_OwningCubes;
    }

    public Cube getOwningCube() throws RemoteException, MdException
    {
        // Takes the first entry of the owning-cube list without forcing a reload and casts it to
        // Cube. A non-null entry of another type raises ClassCastException.
        return (Cube) firstOf(getOwningCubes(false));
    }

    public AssociationList getLevels(boolean force) throws RemoteException, MdException
    {
        m_Levels = loadAssociation(m_Levels, "Levels", force);
        return m_Levels;
    }

    public AssociationList getAggregationTables(boolean force) throws RemoteException, MdException
    {
        m_AggregationTables = loadAssociation(m_AggregationTables, "AggregationTables", force);
        return m_AggregationTables;
    }

    public AssociationList getOwningCubes(boolean force) throws RemoteException, MdException
    {
        m_OwningCubes = loadAssociation(m_OwningCubes, "OwningCube", force);
        return m_OwningCubes;
    }

    public void setType(String value) throws RemoteException
    {
        // One-argument setters always mark the attribute STATE_MODIFIED, which is what puts it
        // into getUpdatedAttrs. The two-argument forms store the caller's state instead, as
        // setAttrs does.
        m_Type = value;
        m_TypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setType(String value, int state) throws RemoteException
    {
        m_Type = value;
        m_TypeState = state;
        attributeStateSet(state);
    }

    public void setTypeState(int state) throws RemoteException
    {
        m_TypeState = state;
        attributeStateSet(state);
    }

    public void setNway(int value) throws RemoteException
    {
        m_Nway = value;
        m_NwayState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNway(int value, int state) throws RemoteException
    {
        m_Nway = value;
        m_NwayState = state;
        attributeStateSet(state);
    }

    public void setNway(String value) throws RemoteException
    {
        // This String overload serves setAttrs, whose values arrive as text. toInt turns that text
        // into the int stored here.
        m_Nway = toInt(value);
        m_NwayState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNway(String value, int state) throws RemoteException
    {
        m_Nway = toInt(value);
        m_NwayState = state;
        attributeStateSet(state);
    }

    public void setNwayState(int state) throws RemoteException
    {
        m_NwayState = state;
        attributeStateSet(state);
    }

    public void setLevels(AssociationList value) throws RemoteException
    {
        // Replacing a whole list marks it LIST_REPLACED. The list returned by associationSet, not
        // the argument, becomes the cached field.
        m_Levels = associationSet(value, "Levels", LIST_REPLACED);
    }

    public void setLevels(AssociationList value, int state) throws RemoteException
    {
        m_Levels = associationSet(value, "Levels", state);
    }

    public void setAggregationTables(AssociationList value) throws RemoteException
    {
        m_AggregationTables = associationSet(value, "AggregationTables", LIST_REPLACED);
    }

    public void setAggregationTables(AssociationList value, int state) throws RemoteException
    {
        m_AggregationTables = associationSet(value, "AggregationTables", state);
    }

    public void setOwningCubes(AssociationList value) throws RemoteException
    {
        m_OwningCubes = associationSet(value, "OwningCube", LIST_REPLACED);
    }

    public void setOwningCubes(AssociationList value, int state) throws RemoteException
    {
        m_OwningCubes = associationSet(value, "OwningCube", state);
    }

    public void setOwningCube(Cube value) throws RemoteException
    {
        // Wraps the single cube in a one-entry OwningCube list through singleList, then replaces
        // the whole association with it.
        m_OwningCubes = associationSet(singleList(value, "OwningCube"), "OwningCube", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        // Entries are added after the superclass fills the map, so these keys replace any
        // same-named superclass entries. Nway goes in as text through Converter.toString.
        Map map = super.getAttrs();
        map.put("Type", m_Type);
        map.put("Nway", Converter.toString(m_Nway));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Each attribute is applied only when its key is present, so a missing key leaves the
        // current value and state untouched. Every present value is cast to MdObjectAttribute, so
        // a map holding other value types throws ClassCastException.
        if ((attr = (MdObjectAttribute) attrMap.get("Type")) != null)
            setType(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Nway")) != null)
            setNway(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only attributes whose state equals STATE_MODIFIED are added. After resetStates they drop
        // out again until they are set once more.
        if (m_TypeState == STATE_MODIFIED)
            map.put("Type", m_Type);
        if (m_NwayState == STATE_MODIFIED)
            map.put("Nway", Converter.toString(m_Nway));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Type", Converter.toInteger(m_TypeState));
        map.put("Nway", Converter.toInteger(m_NwayState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Any attribute not at STATE_NOT_SET becomes STATE_FROM_SERVER. For example, Type at
        // STATE_MODIFIED becomes STATE_FROM_SERVER and is missing from the next getUpdatedAttrs,
        // while an unset Nway stays unset.
        if (m_TypeState != STATE_NOT_SET)
            m_TypeState = STATE_FROM_SERVER;
        if (m_NwayState != STATE_NOT_SET)
            m_NwayState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Levels", m_Levels);
        map.put("AggregationTables", m_AggregationTables);
        map.put("OwningCube", m_OwningCubes);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Unlike getAssocs, this skips lists that are still null, meaning lists never loaded or
        // set on this object.
        Map map = super.getPopulatedAssocs();
        if (m_Levels != null)
            map.put("Levels", m_Levels);
        if (m_AggregationTables != null)
            map.put("AggregationTables", m_AggregationTables);
        if (m_OwningCubes != null)
            map.put("OwningCube", m_OwningCubes);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Levels", m_Levels);
        map.put("AggregationTables", m_AggregationTables);
        map.put("OwningCube", m_OwningCubes);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Dispatches on the list's own association name, so a null name throws
        // NullPointerException. The state passed is -1 rather than LIST_REPLACED, and unknown
        // names go to the superclass.
        if (assocName.equals("Levels"))
            m_Levels = associationSet(inList, "Levels", -1);
        else if (assocName.equals("AggregationTables"))
            m_AggregationTables = associationSet(inList, "AggregationTables", -1);
        else if (assocName.equals("OwningCube"))
            m_OwningCubes = associationSet(inList, "OwningCube", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Name dispatch that mirrors setMdObjectAssociation and never forces a reload. A null
        // assocName throws NullPointerException, and unmatched names are resolved by the
        // superclass.
        if (assocName.equals("Levels"))
            return getLevels(false);
        if (assocName.equals("AggregationTables"))
            return getAggregationTables(false);
        if (assocName.equals("OwningCube"))
            return getOwningCubes(false);
        return super.getMdObjectAssociation(assocName);
    }
}
