/*
 * Holds two string attributes, ClassIdentifier and ProductName, each with a state code, and four
 * association lists reached by name. Attribute getters call populateAttributes with the
 * attribute's state before returning the field, and setters record a state and pass it to
 * attributeStateSet. Association getters hand the cached list to loadAssociation and keep whatever
 * it returns, and setters keep the result of associationSet. The map methods build on the
 * superclass maps, and the two by-name methods dispatch on the association name and fall back to
 * PrimaryTypeImpl.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type DeployedComponent: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class DeployedComponentImpl extends PrimaryTypeImpl implements DeployedComponent
{
    /**
     * Each attribute is a value/state pair. getUpdatedAttrs and resetStates read only the state,
     * so a value changed without its state becoming STATE_MODIFIED is not picked up as an update.
     */
    protected String m_ClassIdentifier = "";
    protected int m_ClassIdentifierState = 0;
    protected String m_ProductName = "";
    protected int m_ProductNameState = 0;
    /**
     * A null list means the association has not been loaded or set here; getPopulatedAssocs relies
     * on that to skip it.
     */
    protected AssociationList m_UsedByComponents = null;
    protected AssociationList m_UsingComponents = null;
    protected AssociationList m_SourceConnections = null;
    protected AssociationList m_DataPackages = null;

    public DeployedComponentImpl() throws RemoteException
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

    public String getClassIdentifier() throws RemoteException
    {
        // The attribute's own state is passed in, and the field is returned as it stands after
        // populateAttributes has run.
        populateAttributes(m_ClassIdentifierState);
        return m_ClassIdentifier;
    }

    public int getClassIdentifierState() throws RemoteException
    {
        return m_ClassIdentifierState;
    }

    public int getClassIdentifierMaxLength() throws RemoteException
    {
        // Every string attribute in these classes returns the same inherited MAX_LENGTH, and the
        // setters shown store values without comparing them to it.
        return MAX_LENGTH;
    }

    /**
     * Marks the value as modified, so getUpdatedAttrs includes it until resetStates runs.
     */
    public void setClassIdentifier(String value) throws RemoteException
    {
        m_ClassIdentifier = value;
        m_ClassIdentifierState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * setAttrs calls this form to keep the state that came with the value, so a value can be
     * stored without being flagged as modified.
     */
    public void setClassIdentifier(String value, int state) throws RemoteException
    {
        m_ClassIdentifier = value;
        m_ClassIdentifierState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and leaves the value. Setting STATE_MODIFIED here makes
     * getUpdatedAttrs send the current value.
     */
    public void setClassIdentifierState(int state) throws RemoteException
    {
        m_ClassIdentifierState = state;
        attributeStateSet(state);
    }

    public String getProductName() throws RemoteException
    {
        populateAttributes(m_ProductNameState);
        return m_ProductName;
    }

    public int getProductNameState() throws RemoteException
    {
        return m_ProductNameState;
    }

    public int getProductNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setProductName(String value) throws RemoteException
    {
        m_ProductName = value;
        m_ProductNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProductName(String value, int state) throws RemoteException
    {
        m_ProductName = value;
        m_ProductNameState = state;
        attributeStateSet(state);
    }

    public void setProductNameState(int state) throws RemoteException
    {
        m_ProductNameState = state;
        attributeStateSet(state);
    }

    public AssociationList getUsedByComponents() throws RemoteException, MdException
    {
        // Same as the force overload with false. The cached list goes to loadAssociation, and the
        // returned list replaces the field so later calls see it.
        m_UsedByComponents = loadAssociation(m_UsedByComponents, "UsedByComponents", false);
        return m_UsedByComponents;
    }

    public AssociationList getUsedByComponents(boolean force) throws RemoteException, MdException
    {
        // force is passed to loadAssociation unchanged, and what happens to a non-null cached list
        // is decided there.
        m_UsedByComponents = loadAssociation(m_UsedByComponents, "UsedByComponents", force);
        return m_UsedByComponents;
    }

    public void setUsedByComponents(AssociationList value) throws RemoteException
    {
        // The one-argument setter tags the change as LIST_REPLACED. The field keeps the result of
        // associationSet, not the argument itself.
        m_UsedByComponents = associationSet(value, "UsedByComponents", LIST_REPLACED);
    }

    public void setUsedByComponents(AssociationList value, int state) throws RemoteException
    {
        m_UsedByComponents = associationSet(value, "UsedByComponents", state);
    }

    public AssociationList getUsingComponents() throws RemoteException, MdException
    {
        m_UsingComponents = loadAssociation(m_UsingComponents, "UsingComponents", false);
        return m_UsingComponents;
    }

    public AssociationList getUsingComponents(boolean force) throws RemoteException, MdException
    {
        m_UsingComponents = loadAssociation(m_UsingComponents, "UsingComponents", force);
        return m_UsingComponents;
    }

    public void setUsingComponents(AssociationList value) throws RemoteException
    {
        m_UsingComponents = associationSet(value, "UsingComponents", LIST_REPLACED);
    }

    public void setUsingComponents(AssociationList value, int state) throws RemoteException
    {
        m_UsingComponents = associationSet(value, "UsingComponents", state);
    }

    public AssociationList getSourceConnections() throws RemoteException, MdException
    {
        m_SourceConnections = loadAssociation(m_SourceConnections, "SourceConnections", false);
        return m_SourceConnections;
    }

    public AssociationList getSourceConnections(boolean force) throws RemoteException, MdException
    {
        m_SourceConnections = loadAssociation(m_SourceConnections, "SourceConnections", force);
        return m_SourceConnections;
    }

    public void setSourceConnections(AssociationList value) throws RemoteException
    {
        m_SourceConnections = associationSet(value, "SourceConnections", LIST_REPLACED);
    }

    public void setSourceConnections(AssociationList value, int state) throws RemoteException
    {
        m_SourceConnections = associationSet(value, "SourceConnections", state);
    }

    public AssociationList getDataPackages() throws RemoteException, MdException
    {
        m_DataPackages = loadAssociation(m_DataPackages, "DataPackages", false);
        return m_DataPackages;
    }

    public AssociationList getDataPackages(boolean force) throws RemoteException, MdException
    {
        m_DataPackages = loadAssociation(m_DataPackages, "DataPackages", force);
        return m_DataPackages;
    }

    public void setDataPackages(AssociationList value) throws RemoteException
    {
        m_DataPackages = associationSet(value, "DataPackages", LIST_REPLACED);
    }

    public void setDataPackages(AssociationList value, int state) throws RemoteException
    {
        m_DataPackages = associationSet(value, "DataPackages", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("ClassIdentifier", m_ClassIdentifier);
        map.put("ProductName", m_ProductName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // The superclass entries are applied first, then ClassIdentifier and ProductName, each
        // only if its key is present; each present key must map to an MdObjectAttribute.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("ClassIdentifier")) != null)
            setClassIdentifier(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ProductName")) != null)
            setProductName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        // Example: after setProductName("P"), with ClassIdentifier in STATE_FROM_SERVER, only
        // ProductName is added to the superclass map.
        Map map = super.getUpdatedAttrs();
        if (m_ClassIdentifierState == STATE_MODIFIED)
            map.put("ClassIdentifier", m_ClassIdentifier);
        if (m_ProductNameState == STATE_MODIFIED)
            map.put("ProductName", m_ProductName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("ClassIdentifier", Converter.toInteger(m_ClassIdentifierState));
        map.put("ProductName", Converter.toInteger(m_ProductNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        // STATE_NOT_SET is kept, so an attribute never filled in stays unset. Every other state,
        // including STATE_MODIFIED, becomes STATE_FROM_SERVER.
        super.resetStates();
        if (m_ClassIdentifierState != STATE_NOT_SET)
            m_ClassIdentifierState = STATE_FROM_SERVER;
        if (m_ProductNameState != STATE_NOT_SET)
            m_ProductNameState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        // All four lists are put, nulls included, so the keys name every association of this type
        // whether it is loaded or not.
        Map map = super.getAssocs();
        map.put("UsedByComponents", m_UsedByComponents);
        map.put("UsingComponents", m_UsingComponents);
        map.put("SourceConnections", m_SourceConnections);
        map.put("DataPackages", m_DataPackages);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Only lists that have been loaded or set are added. With nothing loaded here, the map
        // holds just what the superclasses put in it.
        Map map = super.getPopulatedAssocs();
        if (m_UsedByComponents != null)
            map.put("UsedByComponents", m_UsedByComponents);
        if (m_UsingComponents != null)
            map.put("UsingComponents", m_UsingComponents);
        if (m_SourceConnections != null)
            map.put("SourceConnections", m_SourceConnections);
        if (m_DataPackages != null)
            map.put("DataPackages", m_DataPackages);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // In the shown code this builds the same entries as getAssocs, nulls kept.
        Map map = super.getAssocsWA();
        map.put("UsedByComponents", m_UsedByComponents);
        map.put("UsingComponents", m_UsingComponents);
        map.put("SourceConnections", m_SourceConnections);
        map.put("DataPackages", m_DataPackages);
        return map;
    }

    /**
     * Routes a list to its field by case-sensitive association name, and any other name goes to
     * the superclass. associationSet gets -1 as the state here, not the LIST_REPLACED that the
     * public setters pass.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // A null list or a null association name throws NullPointerException here, before any
        // dispatch.
        String assocName = inList.getAssociationName();
        if (assocName.equals("UsedByComponents"))
            m_UsedByComponents = associationSet(inList, "UsedByComponents", -1);
        else if (assocName.equals("UsingComponents"))
            m_UsingComponents = associationSet(inList, "UsingComponents", -1);
        else if (assocName.equals("SourceConnections"))
            m_SourceConnections = associationSet(inList, "SourceConnections", -1);
        else if (assocName.equals("DataPackages"))
            m_DataPackages = associationSet(inList, "DataPackages", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each name is resolved with force false, so access by name goes through the same caching
        // as the no-argument getters.
        if (assocName.equals("UsedByComponents"))
            return getUsedByComponents(false);
        if (assocName.equals("UsingComponents"))
            return getUsingComponents(false);
        if (assocName.equals("SourceConnections"))
            return getSourceConnections(false);
        if (assocName.equals("DataPackages"))
            return getDataPackages(false);
        return super.getMdObjectAssociation(assocName);
    }
}
