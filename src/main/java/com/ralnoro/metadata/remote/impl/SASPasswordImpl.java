/*
 * Holds a password object's two string attributes, Password and Type, each paired with an int
 * state, plus four association lists, on top of what SecondaryTypeImpl provides. Attribute getters
 * hand the attribute's state to populateAttributes before returning the value. Association getters
 * pass the cached list to loadAssociation and store whatever comes back. Setters record the new
 * value with STATE_MODIFIED or a given state and report it through attributeStateSet, and
 * getUpdatedAttrs later filters on that state. The map methods call the superclass before adding
 * entries, and the two dispatch methods fall back to the superclass for unmatched names, so each
 * key string here must match the one used when loading and setting.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SASPassword: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class SASPasswordImpl extends SecondaryTypeImpl implements SASPassword
{
    /**
     * Starts as an empty string rather than null, so the field holds "" until the attribute is set
     * or populated.
     */
    protected String m_Password = "";
    /**
     * State paired with m_Password: getUpdatedAttrs sends Password only while this equals
     * STATE_MODIFIED, and resetStates turns any value other than STATE_NOT_SET into
     * STATE_FROM_SERVER.
     */
    protected int m_PasswordState = 0;
    protected String m_Type = "";
    protected int m_TypeState = 0;
    /**
     * Association lists start null; getPopulatedAssocs leaves out any list still null, while
     * getAssocs and getAssocsWA put the null in under its key.
     */
    protected AssociationList m_ProtectedConnections = null;
    protected AssociationList m_ProtectedPassthrus = null;
    /**
     * Exchanged under the singular association name "ProtectedTable" in loading, setting, every
     * map and both dispatch methods, so that spelling must stay the same in each place.
     */
    protected AssociationList m_ProtectedTables = null;
    protected AssociationList m_TSAssociatedNamespaces = null;

    public SASPasswordImpl() throws RemoteException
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

    public String getPassword() throws RemoteException
    {
        // Passes this attribute's own state to populateAttributes before reading the field, so the
        // value returned is whatever the field holds after that call.
        populateAttributes(m_PasswordState);
        return m_Password;
    }

    public int getPasswordState() throws RemoteException
    {
        return m_PasswordState;
    }

    public int getPasswordMaxLength() throws RemoteException
    {
        // Password and Type both report the same inherited MAX_LENGTH, and none of the setters
        // here checks a value against it.
        return MAX_LENGTH;
    }

    public String getType() throws RemoteException
    {
        populateAttributes(m_TypeState);
        return m_Type;
    }

    public int getTypeState() throws RemoteException
    {
        return m_TypeState;
    }

    public int getTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public AssociationList getProtectedConnections() throws RemoteException, MdException
    {
        // Passes force false along with the cached list, and the result is stored back, so the
        // field keeps whatever loadAssociation returns.
        m_ProtectedConnections = loadAssociation(m_ProtectedConnections, "ProtectedConnections", false);
        return m_ProtectedConnections;
    }

    public AssociationList getProtectedPassthrus() throws RemoteException, MdException
    {
        m_ProtectedPassthrus = loadAssociation(m_ProtectedPassthrus, "ProtectedPassthrus", false);
        return m_ProtectedPassthrus;
    }

    public AssociationList getProtectedTables() throws RemoteException, MdException
    {
        m_ProtectedTables = loadAssociation(m_ProtectedTables, "ProtectedTable", false);
        return m_ProtectedTables;
    }

    public PhysicalTable getProtectedTable() throws RemoteException, MdException
    {
        // Single-object view of the ProtectedTable association: the entry firstOf picks from the
        // list loaded with force false, cast to PhysicalTable.
        return (PhysicalTable) firstOf(getProtectedTables(false));
    }

    public AssociationList getTSAssociatedNamespaces() throws RemoteException, MdException
    {
        m_TSAssociatedNamespaces = loadAssociation(m_TSAssociatedNamespaces, "TSAssociatedNamespace", false);
        return m_TSAssociatedNamespaces;
    }

    public TSNamespace getTSAssociatedNamespace() throws RemoteException, MdException
    {
        return (TSNamespace) firstOf(getTSAssociatedNamespaces(false));
    }

    public AssociationList getProtectedConnections(boolean force) throws RemoteException, MdException
    {
        // Same as the no-argument form, except the caller chooses the force flag given to
        // loadAssociation instead of false.
        m_ProtectedConnections = loadAssociation(m_ProtectedConnections, "ProtectedConnections", force);
        return m_ProtectedConnections;
    }

    public AssociationList getProtectedPassthrus(boolean force) throws RemoteException, MdException
    {
        m_ProtectedPassthrus = loadAssociation(m_ProtectedPassthrus, "ProtectedPassthrus", force);
        return m_ProtectedPassthrus;
    }

    public AssociationList getProtectedTables(boolean force) throws RemoteException, MdException
    {
        m_ProtectedTables = loadAssociation(m_ProtectedTables, "ProtectedTable", force);
        return m_ProtectedTables;
    }

    public AssociationList getTSAssociatedNamespaces(boolean force) throws RemoteException, MdException
    {
        m_TSAssociatedNamespaces = loadAssociation(m_TSAssociatedNamespaces, "TSAssociatedNamespace", force);
        return m_TSAssociatedNamespaces;
    }

    public void setPassword(String value) throws RemoteException
    {
        // Marks the attribute STATE_MODIFIED both in its own state field and, through
        // attributeStateSet, for the object, which is what makes the new value appear in
        // getUpdatedAttrs.
        m_Password = value;
        m_PasswordState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPassword(String value, int state) throws RemoteException
    {
        // Takes the state from the caller unchanged; setAttrs uses this form to copy value and
        // state from an incoming MdObjectAttribute, so a value given any state other than
        // STATE_MODIFIED is left out of getUpdatedAttrs.
        m_Password = value;
        m_PasswordState = state;
        attributeStateSet(state);
    }

    public void setPasswordState(int state) throws RemoteException
    {
        // Changes only the state and keeps the stored value, so passing STATE_MODIFIED here makes
        // the current value count as updated.
        m_PasswordState = state;
        attributeStateSet(state);
    }

    public void setType(String value) throws RemoteException
    {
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

    public void setProtectedConnections(AssociationList value) throws RemoteException
    {
        // The one-argument association setters mark the whole list LIST_REPLACED; the two-argument
        // forms pass the caller's state to associationSet instead.
        m_ProtectedConnections = associationSet(value, "ProtectedConnections", LIST_REPLACED);
    }

    public void setProtectedConnections(AssociationList value, int state) throws RemoteException
    {
        m_ProtectedConnections = associationSet(value, "ProtectedConnections", state);
    }

    public void setProtectedPassthrus(AssociationList value) throws RemoteException
    {
        m_ProtectedPassthrus = associationSet(value, "ProtectedPassthrus", LIST_REPLACED);
    }

    public void setProtectedPassthrus(AssociationList value, int state) throws RemoteException
    {
        m_ProtectedPassthrus = associationSet(value, "ProtectedPassthrus", state);
    }

    public void setProtectedTables(AssociationList value) throws RemoteException
    {
        m_ProtectedTables = associationSet(value, "ProtectedTable", LIST_REPLACED);
    }

    public void setProtectedTables(AssociationList value, int state) throws RemoteException
    {
        m_ProtectedTables = associationSet(value, "ProtectedTable", state);
    }

    public void setProtectedTable(PhysicalTable value) throws RemoteException
    {
        // Wraps the one table with singleList under the ProtectedTable name and replaces the whole
        // list with it, so tables held in the field before are no longer in it.
        m_ProtectedTables = associationSet(singleList(value, "ProtectedTable"), "ProtectedTable", LIST_REPLACED);
    }

    public void setTSAssociatedNamespaces(AssociationList value) throws RemoteException
    {
        m_TSAssociatedNamespaces = associationSet(value, "TSAssociatedNamespace", LIST_REPLACED);
    }

    public void setTSAssociatedNamespaces(AssociationList value, int state) throws RemoteException
    {
        m_TSAssociatedNamespaces = associationSet(value, "TSAssociatedNamespace", state);
    }

    public void setTSAssociatedNamespace(TSNamespace value) throws RemoteException
    {
        m_TSAssociatedNamespaces = associationSet(singleList(value, "TSAssociatedNamespace"), "TSAssociatedNamespace", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // Values go in whatever their state, including untouched empty strings; getUpdatedAttrs is
        // the filtered form of this map.
        map.put("Password", m_Password);
        map.put("Type", m_Type);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // Superclass attributes are applied first, and a key absent from attrMap leaves that
        // attribute and its state as they were.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("Password")) != null)
            setPassword(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Type")) != null)
            setType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // For example, after setPassword("x") with Type never set, the map gains Password but not
        // Type.
        if (m_PasswordState == STATE_MODIFIED)
            map.put("Password", m_Password);
        if (m_TypeState == STATE_MODIFIED)
            map.put("Type", m_Type);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // States are boxed through Converter.toInteger before they go into the map.
        map.put("Password", Converter.toInteger(m_PasswordState));
        map.put("Type", Converter.toInteger(m_TypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Example: Password at STATE_MODIFIED and Type at STATE_NOT_SET end as STATE_FROM_SERVER
        // and STATE_NOT_SET, so getUpdatedAttrs then lists neither until a setter runs again.
        if (m_PasswordState != STATE_NOT_SET)
            m_PasswordState = STATE_FROM_SERVER;
        if (m_TypeState != STATE_NOT_SET)
            m_TypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("ProtectedConnections", m_ProtectedConnections);
        map.put("ProtectedPassthrus", m_ProtectedPassthrus);
        map.put("ProtectedTable", m_ProtectedTables);
        map.put("TSAssociatedNamespace", m_TSAssociatedNamespaces);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // A list that is still null is left out here rather than sent as a null entry.
        if (m_ProtectedConnections != null)
            map.put("ProtectedConnections", m_ProtectedConnections);
        if (m_ProtectedPassthrus != null)
            map.put("ProtectedPassthrus", m_ProtectedPassthrus);
        if (m_ProtectedTables != null)
            map.put("ProtectedTable", m_ProtectedTables);
        if (m_TSAssociatedNamespaces != null)
            map.put("TSAssociatedNamespace", m_TSAssociatedNamespaces);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // Puts the same four entries as getAssocs, null lists included.
        Map map = super.getAssocsWA();
        map.put("ProtectedConnections", m_ProtectedConnections);
        map.put("ProtectedPassthrus", m_ProtectedPassthrus);
        map.put("ProtectedTable", m_ProtectedTables);
        map.put("TSAssociatedNamespace", m_TSAssociatedNamespaces);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // Routes an incoming list to its field by the list's own association name, passing state
        // -1 to associationSet; names not matched here go to the superclass, and a null name
        // throws at the first equals call.
        String assocName = inList.getAssociationName();
        if (assocName.equals("ProtectedConnections"))
            m_ProtectedConnections = associationSet(inList, "ProtectedConnections", -1);
        else if (assocName.equals("ProtectedPassthrus"))
            m_ProtectedPassthrus = associationSet(inList, "ProtectedPassthrus", -1);
        else if (assocName.equals("ProtectedTable"))
            m_ProtectedTables = associationSet(inList, "ProtectedTable", -1);
        else if (assocName.equals("TSAssociatedNamespace"))
            m_TSAssociatedNamespaces = associationSet(inList, "TSAssociatedNamespace", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Every branch loads with force false, so a lookup by name behaves like the no-argument
        // getters; names not matched fall through to the superclass.
        if (assocName.equals("ProtectedConnections"))
            return getProtectedConnections(false);
        if (assocName.equals("ProtectedPassthrus"))
            return getProtectedPassthrus(false);
        if (assocName.equals("ProtectedTable"))
            return getProtectedTables(false);
        if (assocName.equals("TSAssociatedNamespace"))
            return getTSAssociatedNamespaces(false);
        return super.getMdObjectAssociation(assocName);
    }
}
