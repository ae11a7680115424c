/*
 * Holds the SASLibrary part of a client-side metadata object: four attributes, each with its own
 * state int, and three association lists kept as cached fields. Attribute getters pass the field's
 * state to populateAttributes before reading the field. Association getters run the cached list
 * through loadAssociation and store what comes back. Two of the lists also have single-object
 * accessors, which read the first element or replace the list with a one-element list. All map and
 * reset methods call the superclass first and then add or update this class's entries, and
 * name-based association access falls back to the superclass for names not listed here.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SASLibrary: its own attributes and associations, the rest
 * from RelationalSchemaImpl.
 */
public class SASLibraryImpl extends RelationalSchemaImpl implements SASLibrary
{
    /**
     * IsDBMSLibname and IsPreassigned are int flags, while Engine and Libref are strings; each
     * value has a state field that starts at 0 and governs what getUpdatedAttrs and resetStates do
     * with it.
     */
    protected int m_IsDBMSLibname = 0;
    protected int m_IsDBMSLibnameState = 0;
    protected String m_Engine = "";
    protected int m_EngineState = 0;
    protected String m_Libref = "";
    protected int m_LibrefState = 0;
    protected int m_IsPreassigned = 0;
    protected int m_IsPreassignedState = 0;
    /**
     * These lists start null. The first two fields have plural names but use the singular keys
     * "DefaultLogin" and "LibraryConnection", and every map and dispatch method below uses those
     * same singular keys.
     */
    protected AssociationList m_DefaultLogins = null;
    protected AssociationList m_LibraryConnections = null;
    protected AssociationList m_SASCatalogs = null;

    public SASLibraryImpl() throws RemoteException
    {
        super();
    }

    /**
     * Only delegates to the superclass; no required objects are added at this level.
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
     * populateAttributes receives this field's state before the read, and the field is returned as
     * it stands once that call is done.
     */
    public int getIsDBMSLibname() throws RemoteException
    {
        populateAttributes(m_IsDBMSLibnameState);
        return m_IsDBMSLibname;
    }

    public int getIsDBMSLibnameState() throws RemoteException
    {
        return m_IsDBMSLibnameState;
    }

    public String getEngine() throws RemoteException
    {
        populateAttributes(m_EngineState);
        return m_Engine;
    }

    public int getEngineState() throws RemoteException
    {
        return m_EngineState;
    }

    /**
     * Engine and Libref both report the inherited MAX_LENGTH.
     */
    public int getEngineMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getLibref() throws RemoteException
    {
        populateAttributes(m_LibrefState);
        return m_Libref;
    }

    public int getLibrefState() throws RemoteException
    {
        return m_LibrefState;
    }

    public int getLibrefMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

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
     * Loads under the key "DefaultLogin", and the returned list replaces the cached one on every
     * call.
     */
    public AssociationList getDefaultLogins() throws RemoteException, MdException
    {
        m_DefaultLogins = loadAssociation(m_DefaultLogins, "DefaultLogin", false);
        return m_DefaultLogins;
    }

    /**
     * Reads through getDefaultLogins(false) and casts the first element to Login, so the cast
     * fails if the list holds any other type; what comes back for an empty list is up to firstOf.
     */
    public Login getDefaultLogin() throws RemoteException, MdException
    {
        return (Login) firstOf(getDefaultLogins(false));
    }

    public AssociationList getLibraryConnections() throws RemoteException, MdException
    {
        m_LibraryConnections = loadAssociation(m_LibraryConnections, "LibraryConnection", false);
        return m_LibraryConnections;
    }

    /**
     * Same pattern as getDefaultLogin: the first entry of the LibraryConnection list, cast to
     * SASClientConnection.
     */
    public SASClientConnection getLibraryConnection() throws RemoteException, MdException
    {
        return (SASClientConnection) firstOf(getLibraryConnections(false));
    }

    public AssociationList getSASCatalogs() throws RemoteException, MdException
    {
        m_SASCatalogs = loadAssociation(m_SASCatalogs, "SASCatalogs", false);
        return m_SASCatalogs;
    }

    /**
     * force goes straight to loadAssociation. With false the result is the same as the no-argument
     * getter, which is the form the single-object getters use.
     */
    public AssociationList getDefaultLogins(boolean force) throws RemoteException, MdException
    {
        m_DefaultLogins = loadAssociation(m_DefaultLogins, "DefaultLogin", force);
        return m_DefaultLogins;
    }

    public AssociationList getLibraryConnections(boolean force) throws RemoteException, MdException
    {
        m_LibraryConnections = loadAssociation(m_LibraryConnections, "LibraryConnection", force);
        return m_LibraryConnections;
    }

    public AssociationList getSASCatalogs(boolean force) throws RemoteException, MdException
    {
        m_SASCatalogs = loadAssociation(m_SASCatalogs, "SASCatalogs", force);
        return m_SASCatalogs;
    }

    /**
     * Marks the flag STATE_MODIFIED and reports that state to attributeStateSet, so
     * getUpdatedAttrs picks it up.
     */
    public void setIsDBMSLibname(int value) throws RemoteException
    {
        m_IsDBMSLibname = value;
        m_IsDBMSLibnameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * Keeps the caller's state, which is how setAttrs restores values together with their recorded
     * state.
     */
    public void setIsDBMSLibname(int value, int state) throws RemoteException
    {
        m_IsDBMSLibname = value;
        m_IsDBMSLibnameState = state;
        attributeStateSet(state);
    }

    /**
     * toInt turns the text into the int flag before it is stored.
     */
    public void setIsDBMSLibname(String value) throws RemoteException
    {
        m_IsDBMSLibname = toInt(value);
        m_IsDBMSLibnameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsDBMSLibname(String value, int state) throws RemoteException
    {
        m_IsDBMSLibname = toInt(value);
        m_IsDBMSLibnameState = state;
        attributeStateSet(state);
    }

    public void setIsDBMSLibnameState(int state) throws RemoteException
    {
        m_IsDBMSLibnameState = state;
        attributeStateSet(state);
    }

    public void setEngine(String value) throws RemoteException
    {
        m_Engine = value;
        m_EngineState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setEngine(String value, int state) throws RemoteException
    {
        m_Engine = value;
        m_EngineState = state;
        attributeStateSet(state);
    }

    /**
     * Changes the state alone; the Engine value is kept.
     */
    public void setEngineState(int state) throws RemoteException
    {
        m_EngineState = state;
        attributeStateSet(state);
    }

    public void setLibref(String value) throws RemoteException
    {
        m_Libref = value;
        m_LibrefState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLibref(String value, int state) throws RemoteException
    {
        m_Libref = value;
        m_LibrefState = state;
        attributeStateSet(state);
    }

    public void setLibrefState(int state) throws RemoteException
    {
        m_LibrefState = state;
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
     * The list is recorded as LIST_REPLACED, and the list returned by associationSet becomes the
     * cache.
     */
    public void setDefaultLogins(AssociationList value) throws RemoteException
    {
        m_DefaultLogins = associationSet(value, "DefaultLogin", LIST_REPLACED);
    }

    public void setDefaultLogins(AssociationList value, int state) throws RemoteException
    {
        m_DefaultLogins = associationSet(value, "DefaultLogin", state);
    }

    /**
     * Wraps the login in a one-element list via singleList and passes it on as LIST_REPLACED; the
     * field then holds associationSet's result for that list.
     */
    public void setDefaultLogin(Login value) throws RemoteException
    {
        m_DefaultLogins = associationSet(singleList(value, "DefaultLogin"), "DefaultLogin", LIST_REPLACED);
    }

    public void setLibraryConnections(AssociationList value) throws RemoteException
    {
        m_LibraryConnections = associationSet(value, "LibraryConnection", LIST_REPLACED);
    }

    public void setLibraryConnections(AssociationList value, int state) throws RemoteException
    {
        m_LibraryConnections = associationSet(value, "LibraryConnection", state);
    }

    /**
     * Same as setDefaultLogin, but for the LibraryConnection association with a
     * SASClientConnection.
     */
    public void setLibraryConnection(SASClientConnection value) throws RemoteException
    {
        m_LibraryConnections = associationSet(singleList(value, "LibraryConnection"), "LibraryConnection", LIST_REPLACED);
    }

    public void setSASCatalogs(AssociationList value) throws RemoteException
    {
        m_SASCatalogs = associationSet(value, "SASCatalogs", LIST_REPLACED);
    }

    public void setSASCatalogs(AssociationList value, int state) throws RemoteException
    {
        m_SASCatalogs = associationSet(value, "SASCatalogs", state);
    }

    /**
     * Adds all four attributes regardless of state, turning the int flags into strings with
     * Converter.toString.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("IsDBMSLibname", Converter.toString(m_IsDBMSLibname));
        map.put("Engine", m_Engine);
        map.put("Libref", m_Libref);
        map.put("IsPreassigned", Converter.toString(m_IsPreassigned));
        return map;
    }

    /**
     * Each key that maps to an MdObjectAttribute is passed, with its own value and state, to the
     * two-argument setter. Absent keys leave fields alone, and a value of any other type makes the
     * cast fail. For example, "Libref" leads to setLibref(value, state).
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("IsDBMSLibname")) != null)
            setIsDBMSLibname(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Engine")) != null)
            setEngine(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Libref")) != null)
            setLibref(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("IsPreassigned")) != null)
            setIsPreassigned(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Only STATE_MODIFIED attributes go in; for example, after setEngine("V") the map gains
     * Engine, but gains Libref only if that was modified as well.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_IsDBMSLibnameState == STATE_MODIFIED)
            map.put("IsDBMSLibname", Converter.toString(m_IsDBMSLibname));
        if (m_EngineState == STATE_MODIFIED)
            map.put("Engine", m_Engine);
        if (m_LibrefState == STATE_MODIFIED)
            map.put("Libref", m_Libref);
        if (m_IsPreassignedState == STATE_MODIFIED)
            map.put("IsPreassigned", Converter.toString(m_IsPreassigned));
        return map;
    }

    /**
     * Each state is boxed with Converter.toInteger under the attribute's name, including states of
     * attributes never set.
     */
    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("IsDBMSLibname", Converter.toInteger(m_IsDBMSLibnameState));
        map.put("Engine", Converter.toInteger(m_EngineState));
        map.put("Libref", Converter.toInteger(m_LibrefState));
        map.put("IsPreassigned", Converter.toInteger(m_IsPreassignedState));
        return map;
    }

    /**
     * After the superclass reset, every state other than STATE_NOT_SET becomes STATE_FROM_SERVER;
     * attributes still at STATE_NOT_SET keep that state.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_IsDBMSLibnameState != STATE_NOT_SET)
            m_IsDBMSLibnameState = STATE_FROM_SERVER;
        if (m_EngineState != STATE_NOT_SET)
            m_EngineState = STATE_FROM_SERVER;
        if (m_LibrefState != STATE_NOT_SET)
            m_LibrefState = STATE_FROM_SERVER;
        if (m_IsPreassignedState != STATE_NOT_SET)
            m_IsPreassignedState = STATE_FROM_SERVER;
    }

    /**
     * All three lists go in, whether null or not.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("DefaultLogin", m_DefaultLogins);
        map.put("LibraryConnection", m_LibraryConnections);
        map.put("SASCatalogs", m_SASCatalogs);
        return map;
    }

    /**
     * Null lists are skipped, so only associations that have been loaded or set appear.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_DefaultLogins != null)
            map.put("DefaultLogin", m_DefaultLogins);
        if (m_LibraryConnections != null)
            map.put("LibraryConnection", m_LibraryConnections);
        if (m_SASCatalogs != null)
            map.put("SASCatalogs", m_SASCatalogs);
        return map;
    }

    /**
     * Adds the same three entries as getAssocs.
     */
    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("DefaultLogin", m_DefaultLogins);
        map.put("LibraryConnection", m_LibraryConnections);
        map.put("SASCatalogs", m_SASCatalogs);
        return map;
    }

    /**
     * The list's own association name chooses the field, so it must match one of the singular
     * keys. -1 is passed as the state, and any other name goes to the superclass.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("DefaultLogin"))
            m_DefaultLogins = associationSet(inList, "DefaultLogin", -1);
        else if (assocName.equals("LibraryConnection"))
            m_LibraryConnections = associationSet(inList, "LibraryConnection", -1);
        else if (assocName.equals("SASCatalogs"))
            m_SASCatalogs = associationSet(inList, "SASCatalogs", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Dispatches the same keys to the force=false getters, so a lookup by name can trigger
     * loadAssociation just like the typed getter; unknown names go to the superclass.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("DefaultLogin"))
            return getDefaultLogins(false);
        if (assocName.equals("LibraryConnection"))
            return getLibraryConnections(false);
        if (assocName.equals("SASCatalogs"))
            return getSASCatalogs(false);
        return super.getMdObjectAssociation(assocName);
    }
}
