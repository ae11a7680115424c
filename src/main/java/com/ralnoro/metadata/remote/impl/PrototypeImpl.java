/*
 * Holds the client-side copy of a Prototype: one string attribute, MetadataType, with its own
 * state code, and two association lists, Associations and PrototypeProperties. Attribute reads
 * call populateAttributes before returning the field, and writes record a state and report it
 * through attributeStateSet. Each list getter or setter stores whatever loadAssociation or
 * associationSet returns back into its field, so later calls start from that result. Every map
 * method calls the parent first and then adds this class's keys, so parent entries are kept and
 * these names win on a clash.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Prototype: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class PrototypeImpl extends PrimaryTypeImpl implements Prototype
{
    /**
     * Starts as the empty string with state 0; the two-argument setter replaces value and state
     * together, while setMetadataTypeState changes only the state.
     */
    protected String m_MetadataType = "";
    protected int m_MetadataTypeState = 0;
    /**
     * Both lists start null, which getPopulatedAssocs leaves out, while getAssocs and getAssocsWA
     * still add the key with a null value.
     */
    protected AssociationList m_Associations = null;
    protected AssociationList m_PrototypeProperties = null;

    public PrototypeImpl() throws RemoteException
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

    public String getMetadataType() throws RemoteException
    {
        // The current state goes to populateAttributes before the field is read, so the value
        // returned is whatever the field holds after that call.
        populateAttributes(m_MetadataTypeState);
        return m_MetadataType;
    }

    public int getMetadataTypeState() throws RemoteException
    {
        return m_MetadataTypeState;
    }

    public int getMetadataTypeMaxLength() throws RemoteException
    {
        // MAX_LENGTH is the inherited constant, so this limit is not kept for MetadataType alone.
        return MAX_LENGTH;
    }

    public AssociationList getAssociations() throws RemoteException, MdException
    {
        // The no-argument getters make the same call as passing false, and the field is replaced
        // by the load result either way.
        m_Associations = loadAssociation(m_Associations, "Associations", false);
        return m_Associations;
    }

    public AssociationList getPrototypeProperties() throws RemoteException, MdException
    {
        m_PrototypeProperties = loadAssociation(m_PrototypeProperties, "PrototypeProperties", false);
        return m_PrototypeProperties;
    }

    public AssociationList getAssociations(boolean force) throws RemoteException, MdException
    {
        m_Associations = loadAssociation(m_Associations, "Associations", force);
        return m_Associations;
    }

    public AssociationList getPrototypeProperties(boolean force) throws RemoteException, MdException
    {
        m_PrototypeProperties = loadAssociation(m_PrototypeProperties, "PrototypeProperties", force);
        return m_PrototypeProperties;
    }

    public void setMetadataType(String value) throws RemoteException
    {
        m_MetadataType = value;
        // Marking the value STATE_MODIFIED is what makes getUpdatedAttrs include it; the
        // two-argument form lets a caller record any other state instead.
        m_MetadataTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setMetadataType(String value, int state) throws RemoteException
    {
        m_MetadataType = value;
        m_MetadataTypeState = state;
        attributeStateSet(state);
    }

    public void setMetadataTypeState(int state) throws RemoteException
    {
        m_MetadataTypeState = state;
        attributeStateSet(state);
    }

    public void setAssociations(AssociationList value) throws RemoteException
    {
        // The one-argument list setters always record LIST_REPLACED, whereas
        // setMdObjectAssociation passes -1.
        m_Associations = associationSet(value, "Associations", LIST_REPLACED);
    }

    public void setAssociations(AssociationList value, int state) throws RemoteException
    {
        m_Associations = associationSet(value, "Associations", state);
    }

    public void setPrototypeProperties(AssociationList value) throws RemoteException
    {
        m_PrototypeProperties = associationSet(value, "PrototypeProperties", LIST_REPLACED);
    }

    public void setPrototypeProperties(AssociationList value, int state) throws RemoteException
    {
        m_PrototypeProperties = associationSet(value, "PrototypeProperties", state);
    }

    public Map getAttrs() throws RemoteException
    {
        // The parent fills the map first and MetadataType is added as the raw string, unlike
        // setAttrs, which expects an MdObjectAttribute under the same key.
        Map map = super.getAttrs();
        map.put("MetadataType", m_MetadataType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A missing key leaves the attribute and its state as they were; a present value must be
        // an MdObjectAttribute or the cast throws ClassCastException, and the state it carries is
        // copied rather than STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("MetadataType")) != null)
            setMetadataType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only a STATE_MODIFIED value is sent: after setMetadataType("x") the key appears, and
        // after resetStates it is dropped again.
        if (m_MetadataTypeState == STATE_MODIFIED)
            map.put("MetadataType", m_MetadataType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("MetadataType", Converter.toInteger(m_MetadataTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Any set state, STATE_MODIFIED included, becomes STATE_FROM_SERVER, while STATE_NOT_SET
        // is kept as it is; the parent's states are reset first.
        if (m_MetadataTypeState != STATE_NOT_SET)
            m_MetadataTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Associations", m_Associations);
        map.put("PrototypeProperties", m_PrototypeProperties);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Null fields are skipped, so only lists that were loaded or set appear.
        if (m_Associations != null)
            map.put("Associations", m_Associations);
        if (m_PrototypeProperties != null)
            map.put("PrototypeProperties", m_PrototypeProperties);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Associations", m_Associations);
        map.put("PrototypeProperties", m_PrototypeProperties);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Dispatches on the list's own association name, compared exactly and with case; a
        // matching list is stored with state -1, any other name goes to the parent, and a null
        // name throws NullPointerException.
        if (assocName.equals("Associations"))
            m_Associations = associationSet(inList, "Associations", -1);
        else if (assocName.equals("PrototypeProperties"))
            m_PrototypeProperties = associationSet(inList, "PrototypeProperties", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Lookups by name go through the non-forcing getters, the same as calling
        // getAssociations(false) or getPrototypeProperties(false).
        if (assocName.equals("Associations"))
            return getAssociations(false);
        if (assocName.equals("PrototypeProperties"))
            return getPrototypeProperties(false);
        return super.getMdObjectAssociation(assocName);
    }
}
