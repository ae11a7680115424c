/*
 * Keeps a NamedService's ServiceName and Type attributes and its NamedComponent and NamingServices
 * associations, extending the attribute, state and association maps that PrimaryTypeImpl builds.
 * Each attribute is a value plus a state int: the setters store both and report the state through
 * attributeStateSet, and the getters first hand the state to populateAttributes. getUpdatedAttrs
 * picks out modified values for an update, and resetStates marks every set state as from the
 * server. The lists are read through loadAssociation, replaced through associationSet, and reached
 * by name through getMdObjectAssociation and setMdObjectAssociation.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type NamedService: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class NamedServiceImpl extends PrimaryTypeImpl implements NamedService
{
    /**
     * Starts as an empty string, so getAttrs yields "" rather than null until a setter stores
     * another value.
     */
    protected String m_ServiceName = "";
    protected int m_ServiceNameState = 0;
    protected String m_Type = "";
    protected int m_TypeState = 0;
    /**
     * Null until loaded or assigned; the map methods use the keys "NamedComponent" and
     * "NamingServices" for these two fields.
     */
    protected AssociationList m_NamedComponents = null;
    protected AssociationList m_NamingServices = null;

    public NamedServiceImpl() throws RemoteException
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

    public String getServiceName() throws RemoteException
    {
        // Reading always goes through populateAttributes with the current state first, whereas
        // getServiceNameState skips that call and returns the stored state as it is.
        populateAttributes(m_ServiceNameState);
        return m_ServiceName;
    }

    public int getServiceNameState() throws RemoteException
    {
        return m_ServiceNameState;
    }

    public int getServiceNameMaxLength() throws RemoteException
    {
        // Both attributes return the shared MAX_LENGTH, and the setters do not enforce it.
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

    public AssociationList getNamedComponents() throws RemoteException, MdException
    {
        // The list that loadAssociation returns is stored back, so this getter and
        // getNamedComponents(false) work on the same field.
        m_NamedComponents = loadAssociation(m_NamedComponents, "NamedComponent", false);
        return m_NamedComponents;
    }

    public DeployedComponent getNamedComponent() throws RemoteException, MdException
    {
        // Casts the first entry that firstOf picks from the list to DeployedComponent.
        return (DeployedComponent) firstOf(getNamedComponents(false));
    }

    public AssociationList getNamingServices() throws RemoteException, MdException
    {
        m_NamingServices = loadAssociation(m_NamingServices, "NamingServices", false);
        return m_NamingServices;
    }

    public AssociationList getNamedComponents(boolean force) throws RemoteException, MdException
    {
        m_NamedComponents = loadAssociation(m_NamedComponents, "NamedComponent", force);
        return m_NamedComponents;
    }

    public AssociationList getNamingServices(boolean force) throws RemoteException, MdException
    {
        m_NamingServices = loadAssociation(m_NamingServices, "NamingServices", force);
        return m_NamingServices;
    }

    public void setServiceName(String value) throws RemoteException
    {
        // Forcing STATE_MODIFIED here is what puts ServiceName into getUpdatedAttrs; for example,
        // setServiceName("svc") makes that map hold ServiceName mapped to "svc".
        m_ServiceName = value;
        m_ServiceNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setServiceName(String value, int state) throws RemoteException
    {
        m_ServiceName = value;
        m_ServiceNameState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state, so a stored value can be marked STATE_MODIFIED, or given another
     * state, without rewriting the value.
     */
    public void setServiceNameState(int state) throws RemoteException
    {
        m_ServiceNameState = state;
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

    public void setNamedComponents(AssociationList value) throws RemoteException
    {
        m_NamedComponents = associationSet(value, "NamedComponent", LIST_REPLACED);
    }

    public void setNamedComponents(AssociationList value, int state) throws RemoteException
    {
        m_NamedComponents = associationSet(value, "NamedComponent", state);
    }

    public void setNamedComponent(DeployedComponent value) throws RemoteException
    {
        // Replaces the whole NamedComponent list with a one-member list built by singleList;
        // NamingServices has no such single-object setter here.
        m_NamedComponents = associationSet(singleList(value, "NamedComponent"), "NamedComponent", LIST_REPLACED);
    }

    public void setNamingServices(AssociationList value) throws RemoteException
    {
        m_NamingServices = associationSet(value, "NamingServices", LIST_REPLACED);
    }

    public void setNamingServices(AssociationList value, int state) throws RemoteException
    {
        m_NamingServices = associationSet(value, "NamingServices", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("ServiceName", m_ServiceName);
        map.put("Type", m_Type);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Each attribute is applied through the two-argument setter, so both its value and its
        // state come from the MdObjectAttribute, and attributeStateSet is told that state.
        if ((attr = (MdObjectAttribute) attrMap.get("ServiceName")) != null)
            setServiceName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Type")) != null)
            setType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only a state equal to STATE_MODIFIED counts: setServiceName("s") puts ServiceName mapped
        // to "s" here, while a Type stored through setType with any other state is left out.
        if (m_ServiceNameState == STATE_MODIFIED)
            map.put("ServiceName", m_ServiceName);
        if (m_TypeState == STATE_MODIFIED)
            map.put("Type", m_Type);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // States are boxed by Converter.toInteger so they can sit in the same map as the
        // superclass's entries.
        map.put("ServiceName", Converter.toInteger(m_ServiceNameState));
        map.put("Type", Converter.toInteger(m_TypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // STATE_NOT_SET survives, and every other state, including one a caller passed in, becomes
        // STATE_FROM_SERVER.
        if (m_ServiceNameState != STATE_NOT_SET)
            m_ServiceNameState = STATE_FROM_SERVER;
        if (m_TypeState != STATE_NOT_SET)
            m_TypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("NamedComponent", m_NamedComponents);
        map.put("NamingServices", m_NamingServices);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Null lists are skipped because callers such as createObjectXML call size on each value.
        if (m_NamedComponents != null)
            map.put("NamedComponent", m_NamedComponents);
        if (m_NamingServices != null)
            map.put("NamingServices", m_NamingServices);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("NamedComponent", m_NamedComponents);
        map.put("NamingServices", m_NamingServices);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Matches the list's association name against the same keys as getAssocs. A match is
        // stored with state -1, and anything else goes to the superclass.
        if (assocName.equals("NamedComponent"))
            m_NamedComponents = associationSet(inList, "NamedComponent", -1);
        else if (assocName.equals("NamingServices"))
            m_NamingServices = associationSet(inList, "NamingServices", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("NamedComponent"))
            return getNamedComponents(false);
        if (assocName.equals("NamingServices"))
            return getNamingServices(false);
        // Names not handled here fall through to the superclass lookup.
        return super.getMdObjectAssociation(assocName);
    }
}
