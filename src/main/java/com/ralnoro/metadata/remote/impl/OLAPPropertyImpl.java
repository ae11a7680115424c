/*
 * Adds the OLAPProperty parts of a metadata object on top of FeatureImpl: one string attribute,
 * SASFormat, with its own state, and two association lists, Hierarchies and AssociatedLevel.
 * Association getters pass the stored list to loadAssociation and keep what it returns. Setters
 * pass a list and a state to associationSet and keep its result. The generic
 * setMdObjectAssociation and getMdObjectAssociation route by association name to these same
 * fields, falling back to the superclass. Each association name string links a field to its map
 * key, so it must match in every method here.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type OLAPProperty: its own attributes and associations, the rest
 * from FeatureImpl.
 */
public class OLAPPropertyImpl extends FeatureImpl implements OLAPProperty
{
    protected String m_SASFormat = "";
    /**
     * Changed only by the setters and resetStates. getUpdatedAttrs includes SASFormat only while
     * this equals STATE_MODIFIED.
     */
    protected int m_SASFormatState = 0;
    /**
     * Null until loaded or set. getPopulatedAssocs leaves out a list that is still null, while
     * getAssocs and getAssocsWA put it in as null.
     */
    protected AssociationList m_Hierarchies = null;
    protected AssociationList m_AssociatedLevels = null;

    public OLAPPropertyImpl() throws RemoteException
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

    public String getSASFormat() throws RemoteException
    {
        // The state is handed to populateAttributes before the field is read, so the string
        // returned is the one the field holds after that call.
        populateAttributes(m_SASFormatState);
        return m_SASFormat;
    }

    public int getSASFormatState() throws RemoteException
    {
        return m_SASFormatState;
    }

    public int getSASFormatMaxLength() throws RemoteException
    {
        // Returns the inherited MAX_LENGTH constant, not a length worked out from the current
        // value.
        return MAX_LENGTH;
    }

    public AssociationList getHierarchies() throws RemoteException, MdException
    {
        // Same as getHierarchies(false): the current list goes into loadAssociation and the
        // returned list replaces the field, so the next call starts from it.
        m_Hierarchies = loadAssociation(m_Hierarchies, "Hierarchies", false);
        return m_Hierarchies;
    }

    public AssociationList getAssociatedLevels() throws RemoteException, MdException
    {
        // The field name is plural, but the association name is the singular AssociatedLevel, and
        // every map method here uses that singular key.
        m_AssociatedLevels = loadAssociation(m_AssociatedLevels, "AssociatedLevel", false);
        return m_AssociatedLevels;
    }

    public Level getAssociatedLevel() throws RemoteException, MdException
    {
        // Takes the first entry of the non-forced list. The cast throws ClassCastException if that
        // entry is not a Level.
        return (Level) firstOf(getAssociatedLevels(false));
    }

    public AssociationList getHierarchies(boolean force) throws RemoteException, MdException
    {
        // The only difference from the no-argument getter is that force is passed through to
        // loadAssociation.
        m_Hierarchies = loadAssociation(m_Hierarchies, "Hierarchies", force);
        return m_Hierarchies;
    }

    public AssociationList getAssociatedLevels(boolean force) throws RemoteException, MdException
    {
        m_AssociatedLevels = loadAssociation(m_AssociatedLevels, "AssociatedLevel", force);
        return m_AssociatedLevels;
    }

    public void setSASFormat(String value) throws RemoteException
    {
        m_SASFormat = value;
        m_SASFormatState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSASFormat(String value, int state) throws RemoteException
    {
        m_SASFormat = value;
        m_SASFormatState = state;
        attributeStateSet(state);
    }

    public void setSASFormatState(int state) throws RemoteException
    {
        m_SASFormatState = state;
        attributeStateSet(state);
    }

    public void setHierarchies(AssociationList value) throws RemoteException
    {
        // With no state given, the list is recorded as LIST_REPLACED.
        m_Hierarchies = associationSet(value, "Hierarchies", LIST_REPLACED);
    }

    public void setHierarchies(AssociationList value, int state) throws RemoteException
    {
        m_Hierarchies = associationSet(value, "Hierarchies", state);
    }

    public void setAssociatedLevels(AssociationList value) throws RemoteException
    {
        m_AssociatedLevels = associationSet(value, "AssociatedLevel", LIST_REPLACED);
    }

    public void setAssociatedLevels(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedLevels = associationSet(value, "AssociatedLevel", state);
    }

    public void setAssociatedLevel(Level value) throws RemoteException
    {
        // singleList wraps the one Level under the AssociatedLevel name, and it is then stored
        // through the same LIST_REPLACED path as setAssociatedLevels.
        m_AssociatedLevels = associationSet(singleList(value, "AssociatedLevel"), "AssociatedLevel", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("SASFormat", m_SASFormat);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // If the key is absent the attribute is left alone. If present, the entry's own state is
        // used instead of STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("SASFormat")) != null)
            setSASFormat(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_SASFormatState == STATE_MODIFIED)
            map.put("SASFormat", m_SASFormat);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("SASFormat", Converter.toInteger(m_SASFormatState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // STATE_NOT_SET is kept; any other state becomes STATE_FROM_SERVER.
        if (m_SASFormatState != STATE_NOT_SET)
            m_SASFormatState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Hierarchies", m_Hierarchies);
        map.put("AssociatedLevel", m_AssociatedLevels);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Hierarchies != null)
            map.put("Hierarchies", m_Hierarchies);
        if (m_AssociatedLevels != null)
            map.put("AssociatedLevel", m_AssociatedLevels);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Hierarchies", m_Hierarchies);
        map.put("AssociatedLevel", m_AssociatedLevels);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // inList and its association name must not be null, or this throws NullPointerException.
        // Names other than the two handled here go to the superclass. Lists arriving this way are
        // stored with state -1 rather than LIST_REPLACED.
        if (assocName.equals("Hierarchies"))
            m_Hierarchies = associationSet(inList, "Hierarchies", -1);
        else if (assocName.equals("AssociatedLevel"))
            m_AssociatedLevels = associationSet(inList, "AssociatedLevel", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // assocName must not be null. Both names handled here load without forcing.
        if (assocName.equals("Hierarchies"))
            return getHierarchies(false);
        if (assocName.equals("AssociatedLevel"))
            return getAssociatedLevels(false);
        return super.getMdObjectAssociation(assocName);
    }
}
