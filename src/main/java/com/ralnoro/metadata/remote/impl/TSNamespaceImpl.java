/*
 * Keeps a namespace object's three attributes (NamespaceType, Flags, NamespaceName) and six
 * association lists on top of PrimaryTypeImpl. Attributes pair a value with a state. Getters call
 * populateAttributes with that state, setters report their state through attributeStateSet, and
 * resetStates, getUpdatedAttrs and getAttrsStates read the states. Association lists are cached
 * fields read through loadAssociation and stored through associationSet, each with a forced and a
 * non-forced getter. Every map and dispatch method lets the superclass go first, then adds or
 * handles the local names and passes unknown names up.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TSNamespace: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class TSNamespaceImpl extends PrimaryTypeImpl implements TSNamespace
{
    /**
     * NamespaceType value and state; the two string attributes have a max-length getter, and Flags
     * does not.
     */
    protected String m_NamespaceType = "";
    protected int m_NamespaceTypeState = 0;
    /**
     * Flags is kept as an int but crosses attribute maps as a string: getAttrs and getUpdatedAttrs
     * use Converter.toString, and setAttrs goes through the String setter and toInt.
     */
    protected int m_Flags = 0;
    protected int m_FlagsState = 0;
    protected String m_NamespaceName = "";
    protected int m_NamespaceNameState = 0;
    /**
     * The six cached association lists, each null until a getter or setter stores a result.
     * getPopulatedAssocs leaves out any list that is still null.
     */
    protected AssociationList m_TSAccessKeys = null;
    protected AssociationList m_TSContainedNames = null;
    protected AssociationList m_TSNamespaceLocations = null;
    /**
     * The parent list uses the singular name TSParentNamespace in every map key, load and dispatch
     * call, unlike its plural field name.
     */
    protected AssociationList m_TSParentNamespaces = null;
    protected AssociationList m_TSObjects = null;
    protected AssociationList m_TSSubNamespaces = null;

    public TSNamespaceImpl() throws RemoteException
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
     * Each attribute getter passes its own state to populateAttributes before reading the field.
     */
    public String getNamespaceType() throws RemoteException
    {
        populateAttributes(m_NamespaceTypeState);
        return m_NamespaceType;
    }

    public int getNamespaceTypeState() throws RemoteException
    {
        return m_NamespaceTypeState;
    }

    public int getNamespaceTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * The int returned is what m_Flags holds after populateAttributes runs with the Flags state.
     */
    public int getFlags() throws RemoteException
    {
        populateAttributes(m_FlagsState);
        return m_Flags;
    }

    public int getFlagsState() throws RemoteException
    {
        return m_FlagsState;
    }

    public String getNamespaceName() throws RemoteException
    {
        populateAttributes(m_NamespaceNameState);
        return m_NamespaceName;
    }

    public int getNamespaceNameState() throws RemoteException
    {
        return m_NamespaceNameState;
    }

    public int getNamespaceNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Non-forced getters pass false to loadAssociation; each does the same as its boolean overload
     * called with false.
     */
    public AssociationList getTSAccessKeys() throws RemoteException, MdException
    {
        m_TSAccessKeys = loadAssociation(m_TSAccessKeys, "TSAccessKeys", false);
        return m_TSAccessKeys;
    }

    public AssociationList getTSContainedNames() throws RemoteException, MdException
    {
        m_TSContainedNames = loadAssociation(m_TSContainedNames, "TSContainedNames", false);
        return m_TSContainedNames;
    }

    public AssociationList getTSNamespaceLocations() throws RemoteException, MdException
    {
        m_TSNamespaceLocations = loadAssociation(m_TSNamespaceLocations, "TSNamespaceLocations", false);
        return m_TSNamespaceLocations;
    }

    public AssociationList getTSParentNamespaces() throws RemoteException, MdException
    {
        m_TSParentNamespaces = loadAssociation(m_TSParentNamespaces, "TSParentNamespace", false);
        return m_TSParentNamespaces;
    }

    /**
     * First element of the non-forced parent list, cast to TSNamespace; an element of another type
     * throws ClassCastException.
     */
    public TSNamespace getTSParentNamespace() throws RemoteException, MdException
    {
        return (TSNamespace) firstOf(getTSParentNamespaces(false));
    }

    public AssociationList getTSObjects() throws RemoteException, MdException
    {
        m_TSObjects = loadAssociation(m_TSObjects, "TSObjects", false);
        return m_TSObjects;
    }

    public AssociationList getTSSubNamespaces() throws RemoteException, MdException
    {
        m_TSSubNamespaces = loadAssociation(m_TSSubNamespaces, "TSSubNamespaces", false);
        return m_TSSubNamespaces;
    }

    /**
     * Forced overloads hand the flag straight to loadAssociation and keep whatever it returns as
     * the new cache.
     */
    public AssociationList getTSAccessKeys(boolean force) throws RemoteException, MdException
    {
        m_TSAccessKeys = loadAssociation(m_TSAccessKeys, "TSAccessKeys", force);
        return m_TSAccessKeys;
    }

    public AssociationList getTSContainedNames(boolean force) throws RemoteException, MdException
    {
        m_TSContainedNames = loadAssociation(m_TSContainedNames, "TSContainedNames", force);
        return m_TSContainedNames;
    }

    public AssociationList getTSNamespaceLocations(boolean force) throws RemoteException, MdException
    {
        m_TSNamespaceLocations = loadAssociation(m_TSNamespaceLocations, "TSNamespaceLocations", force);
        return m_TSNamespaceLocations;
    }

    public AssociationList getTSParentNamespaces(boolean force) throws RemoteException, MdException
    {
        m_TSParentNamespaces = loadAssociation(m_TSParentNamespaces, "TSParentNamespace", force);
        return m_TSParentNamespaces;
    }

    public AssociationList getTSObjects(boolean force) throws RemoteException, MdException
    {
        m_TSObjects = loadAssociation(m_TSObjects, "TSObjects", force);
        return m_TSObjects;
    }

    public AssociationList getTSSubNamespaces(boolean force) throws RemoteException, MdException
    {
        m_TSSubNamespaces = loadAssociation(m_TSSubNamespaces, "TSSubNamespaces", force);
        return m_TSSubNamespaces;
    }

    public void setNamespaceType(String value) throws RemoteException
    {
        m_NamespaceType = value;
        m_NamespaceTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNamespaceType(String value, int state) throws RemoteException
    {
        m_NamespaceType = value;
        m_NamespaceTypeState = state;
        attributeStateSet(state);
    }

    public void setNamespaceTypeState(int state) throws RemoteException
    {
        m_NamespaceTypeState = state;
        attributeStateSet(state);
    }

    /**
     * Plain setters record STATE_MODIFIED, so getUpdatedAttrs includes the value until resetStates
     * moves the state to STATE_FROM_SERVER.
     */
    public void setFlags(int value) throws RemoteException
    {
        m_Flags = value;
        m_FlagsState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setFlags(int value, int state) throws RemoteException
    {
        m_Flags = value;
        m_FlagsState = state;
        attributeStateSet(state);
    }

    /**
     * Text form used by setAttrs; the string is converted with toInt before it is stored.
     */
    public void setFlags(String value) throws RemoteException
    {
        m_Flags = toInt(value);
        m_FlagsState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setFlags(String value, int state) throws RemoteException
    {
        m_Flags = toInt(value);
        m_FlagsState = state;
        attributeStateSet(state);
    }

    public void setFlagsState(int state) throws RemoteException
    {
        m_FlagsState = state;
        attributeStateSet(state);
    }

    public void setNamespaceName(String value) throws RemoteException
    {
        m_NamespaceName = value;
        m_NamespaceNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNamespaceName(String value, int state) throws RemoteException
    {
        m_NamespaceName = value;
        m_NamespaceNameState = state;
        attributeStateSet(state);
    }

    public void setNamespaceNameState(int state) throws RemoteException
    {
        m_NamespaceNameState = state;
        attributeStateSet(state);
    }

    /**
     * One-argument association setters record LIST_REPLACED; the two-argument forms take the state
     * from the caller.
     */
    public void setTSAccessKeys(AssociationList value) throws RemoteException
    {
        m_TSAccessKeys = associationSet(value, "TSAccessKeys", LIST_REPLACED);
    }

    public void setTSAccessKeys(AssociationList value, int state) throws RemoteException
    {
        m_TSAccessKeys = associationSet(value, "TSAccessKeys", state);
    }

    public void setTSContainedNames(AssociationList value) throws RemoteException
    {
        m_TSContainedNames = associationSet(value, "TSContainedNames", LIST_REPLACED);
    }

    public void setTSContainedNames(AssociationList value, int state) throws RemoteException
    {
        m_TSContainedNames = associationSet(value, "TSContainedNames", state);
    }

    public void setTSNamespaceLocations(AssociationList value) throws RemoteException
    {
        m_TSNamespaceLocations = associationSet(value, "TSNamespaceLocations", LIST_REPLACED);
    }

    public void setTSNamespaceLocations(AssociationList value, int state) throws RemoteException
    {
        m_TSNamespaceLocations = associationSet(value, "TSNamespaceLocations", state);
    }

    public void setTSParentNamespaces(AssociationList value) throws RemoteException
    {
        m_TSParentNamespaces = associationSet(value, "TSParentNamespace", LIST_REPLACED);
    }

    public void setTSParentNamespaces(AssociationList value, int state) throws RemoteException
    {
        m_TSParentNamespaces = associationSet(value, "TSParentNamespace", state);
    }

    /**
     * Wraps a single namespace with singleList under TSParentNamespace and stores it with
     * LIST_REPLACED, the same path as setTSParentNamespaces.
     */
    public void setTSParentNamespace(TSNamespace value) throws RemoteException
    {
        m_TSParentNamespaces = associationSet(singleList(value, "TSParentNamespace"), "TSParentNamespace", LIST_REPLACED);
    }

    public void setTSObjects(AssociationList value) throws RemoteException
    {
        m_TSObjects = associationSet(value, "TSObjects", LIST_REPLACED);
    }

    public void setTSObjects(AssociationList value, int state) throws RemoteException
    {
        m_TSObjects = associationSet(value, "TSObjects", state);
    }

    public void setTSSubNamespaces(AssociationList value) throws RemoteException
    {
        m_TSSubNamespaces = associationSet(value, "TSSubNamespaces", LIST_REPLACED);
    }

    public void setTSSubNamespaces(AssociationList value, int state) throws RemoteException
    {
        m_TSSubNamespaces = associationSet(value, "TSSubNamespaces", state);
    }

    /**
     * Flags is the only value here that needs converting to a string.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("NamespaceType", m_NamespaceType);
        map.put("Flags", Converter.toString(m_Flags));
        map.put("NamespaceName", m_NamespaceName);
        return map;
    }

    /**
     * Each attribute is changed only when its key is present. Each value must be an
     * MdObjectAttribute or the cast throws ClassCastException, and the attribute keeps the state
     * carried by the entry.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("NamespaceType")) != null)
            setNamespaceType(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Flags")) != null)
            setFlags(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("NamespaceName")) != null)
            setNamespaceName(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Example: after setFlags(4) alone, Flags is added here as the string form of 4, and the other
     * two are added only if their states are STATE_MODIFIED.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_NamespaceTypeState == STATE_MODIFIED)
            map.put("NamespaceType", m_NamespaceType);
        if (m_FlagsState == STATE_MODIFIED)
            map.put("Flags", Converter.toString(m_Flags));
        if (m_NamespaceNameState == STATE_MODIFIED)
            map.put("NamespaceName", m_NamespaceName);
        return map;
    }

    /**
     * Adds all three states through Converter.toInteger, whether or not the attribute was ever
     * set.
     */
    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("NamespaceType", Converter.toInteger(m_NamespaceTypeState));
        map.put("Flags", Converter.toInteger(m_FlagsState));
        map.put("NamespaceName", Converter.toInteger(m_NamespaceNameState));
        return map;
    }

    /**
     * Example: NamespaceType at STATE_MODIFIED, Flags at STATE_NOT_SET and NamespaceName at
     * STATE_FROM_SERVER end as STATE_FROM_SERVER, STATE_NOT_SET and STATE_FROM_SERVER.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_NamespaceTypeState != STATE_NOT_SET)
            m_NamespaceTypeState = STATE_FROM_SERVER;
        if (m_FlagsState != STATE_NOT_SET)
            m_FlagsState = STATE_FROM_SERVER;
        if (m_NamespaceNameState != STATE_NOT_SET)
            m_NamespaceNameState = STATE_FROM_SERVER;
    }

    /**
     * Adds all six keys even when a list is null, so callers can get null values here.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("TSAccessKeys", m_TSAccessKeys);
        map.put("TSContainedNames", m_TSContainedNames);
        map.put("TSNamespaceLocations", m_TSNamespaceLocations);
        map.put("TSParentNamespace", m_TSParentNamespaces);
        map.put("TSObjects", m_TSObjects);
        map.put("TSSubNamespaces", m_TSSubNamespaces);
        return map;
    }

    /**
     * Adds only lists that were loaded or set; a list never touched stays out of the map.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_TSAccessKeys != null)
            map.put("TSAccessKeys", m_TSAccessKeys);
        if (m_TSContainedNames != null)
            map.put("TSContainedNames", m_TSContainedNames);
        if (m_TSNamespaceLocations != null)
            map.put("TSNamespaceLocations", m_TSNamespaceLocations);
        if (m_TSParentNamespaces != null)
            map.put("TSParentNamespace", m_TSParentNamespaces);
        if (m_TSObjects != null)
            map.put("TSObjects", m_TSObjects);
        if (m_TSSubNamespaces != null)
            map.put("TSSubNamespaces", m_TSSubNamespaces);
        return map;
    }

    /**
     * Adds the same six entries as getAssocs, nulls included.
     */
    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("TSAccessKeys", m_TSAccessKeys);
        map.put("TSContainedNames", m_TSContainedNames);
        map.put("TSNamespaceLocations", m_TSNamespaceLocations);
        map.put("TSParentNamespace", m_TSParentNamespaces);
        map.put("TSObjects", m_TSObjects);
        map.put("TSSubNamespaces", m_TSSubNamespaces);
        return map;
    }

    /**
     * Dispatches on the incoming list's name. Local matches are stored with state -1 instead of
     * LIST_REPLACED, and the parent list matches only the singular TSParentNamespace.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("TSAccessKeys"))
            m_TSAccessKeys = associationSet(inList, "TSAccessKeys", -1);
        else if (assocName.equals("TSContainedNames"))
            m_TSContainedNames = associationSet(inList, "TSContainedNames", -1);
        else if (assocName.equals("TSNamespaceLocations"))
            m_TSNamespaceLocations = associationSet(inList, "TSNamespaceLocations", -1);
        else if (assocName.equals("TSParentNamespace"))
            m_TSParentNamespaces = associationSet(inList, "TSParentNamespace", -1);
        else if (assocName.equals("TSObjects"))
            m_TSObjects = associationSet(inList, "TSObjects", -1);
        else if (assocName.equals("TSSubNamespaces"))
            m_TSSubNamespaces = associationSet(inList, "TSSubNamespaces", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Reads through the non-forced getters. A name not matched here goes to the superclass, and a
     * null name throws NullPointerException at equals.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("TSAccessKeys"))
            return getTSAccessKeys(false);
        if (assocName.equals("TSContainedNames"))
            return getTSContainedNames(false);
        if (assocName.equals("TSNamespaceLocations"))
            return getTSNamespaceLocations(false);
        if (assocName.equals("TSParentNamespace"))
            return getTSParentNamespaces(false);
        if (assocName.equals("TSObjects"))
            return getTSObjects(false);
        if (assocName.equals("TSSubNamespaces"))
            return getTSSubNamespaces(false);
        return super.getMdObjectAssociation(assocName);
    }
}
