/*
 * Client-side holder for AbstractTransformation objects. It keeps the TransformRole string with
 * its own state, plus the TransformationSources and TransformationTargets association lists. Each
 * is layered onto the maps and name-based dispatch inherited from PrimaryTypeImpl. The
 * map-building overrides start from the superclass map and add their own entries, so full maps are
 * built bottom-up through the class chain. Setters record a per-attribute state that
 * getUpdatedAttrs uses to pick changed values and that resetStates folds back to
 * STATE_FROM_SERVER. Association lists stay null until loaded or set.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type AbstractTransformation: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class AbstractTransformationImpl extends PrimaryTypeImpl implements AbstractTransformation
{
    /**
     * Starts as an empty string with state 0; the getter passes this state to populateAttributes
     * before reading the value.
     */
    protected String m_TransformRole = "";
    protected int m_TransformRoleState = 0;
    /**
     * Null means not yet loaded or set; loadAssociation receives the current value and its result
     * replaces the field.
     */
    protected AssociationList m_TransformationSources = null;
    protected AssociationList m_TransformationTargets = null;

    public AbstractTransformationImpl() throws RemoteException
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

    public String getTransformRole() throws RemoteException
    {
        populateAttributes(m_TransformRoleState);
        return m_TransformRole;
    }

    public int getTransformRoleState() throws RemoteException
    {
        return m_TransformRoleState;
    }

    /**
     * Returns the shared MAX_LENGTH constant rather than a per-attribute limit.
     */
    public int getTransformRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Marks STATE_MODIFIED on the field and through attributeStateSet. For example,
     * setTransformRole("x") puts TransformRole=x into getUpdatedAttrs until resetStates turns the
     * state into STATE_FROM_SERVER.
     */
    public void setTransformRole(String value) throws RemoteException
    {
        m_TransformRole = value;
        m_TransformRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * Takes the state from the caller, as setAttrs does; a state other than STATE_MODIFIED keeps
     * the value out of getUpdatedAttrs.
     */
    public void setTransformRole(String value, int state) throws RemoteException
    {
        m_TransformRole = value;
        m_TransformRoleState = state;
        attributeStateSet(state);
    }

    public void setTransformRoleState(int state) throws RemoteException
    {
        m_TransformRoleState = state;
        attributeStateSet(state);
    }

    public AssociationList getTransformationSources() throws RemoteException, MdException
    {
        m_TransformationSources = loadAssociation(m_TransformationSources, "TransformationSources", false);
        return m_TransformationSources;
    }

    /**
     * Passes force and the cached list to loadAssociation and caches the list it returns.
     */
    public AssociationList getTransformationSources(boolean force) throws RemoteException, MdException
    {
        m_TransformationSources = loadAssociation(m_TransformationSources, "TransformationSources", force);
        return m_TransformationSources;
    }

    /**
     * Uses LIST_REPLACED as the association state; the list that associationSet returns becomes
     * the cached field.
     */
    public void setTransformationSources(AssociationList value) throws RemoteException
    {
        m_TransformationSources = associationSet(value, "TransformationSources", LIST_REPLACED);
    }

    public void setTransformationSources(AssociationList value, int state) throws RemoteException
    {
        m_TransformationSources = associationSet(value, "TransformationSources", state);
    }

    public AssociationList getTransformationTargets() throws RemoteException, MdException
    {
        m_TransformationTargets = loadAssociation(m_TransformationTargets, "TransformationTargets", false);
        return m_TransformationTargets;
    }

    public AssociationList getTransformationTargets(boolean force) throws RemoteException, MdException
    {
        m_TransformationTargets = loadAssociation(m_TransformationTargets, "TransformationTargets", force);
        return m_TransformationTargets;
    }

    public void setTransformationTargets(AssociationList value) throws RemoteException
    {
        m_TransformationTargets = associationSet(value, "TransformationTargets", LIST_REPLACED);
    }

    public void setTransformationTargets(AssociationList value, int state) throws RemoteException
    {
        m_TransformationTargets = associationSet(value, "TransformationTargets", state);
    }

    /**
     * Adds TransformRole whatever its state, so an attribute never set contributes its initial
     * empty string.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("TransformRole", m_TransformRole);
        return map;
    }

    /**
     * Only keys present in attrMap are applied. Each value must be an MdObjectAttribute, whose
     * value and state go through the two-argument setter.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("TransformRole")) != null)
            setTransformRole(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_TransformRoleState == STATE_MODIFIED)
            map.put("TransformRole", m_TransformRole);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("TransformRole", Converter.toInteger(m_TransformRoleState));
        return map;
    }

    /**
     * Any state other than STATE_NOT_SET, STATE_MODIFIED included, becomes STATE_FROM_SERVER, so
     * afterwards getUpdatedAttrs no longer reports TransformRole.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_TransformRoleState != STATE_NOT_SET)
            m_TransformRoleState = STATE_FROM_SERVER;
    }

    /**
     * getAssocs and getAssocsWA put both lists even when they are null; getPopulatedAssocs skips
     * null ones.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("TransformationSources", m_TransformationSources);
        map.put("TransformationTargets", m_TransformationTargets);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_TransformationSources != null)
            map.put("TransformationSources", m_TransformationSources);
        if (m_TransformationTargets != null)
            map.put("TransformationTargets", m_TransformationTargets);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("TransformationSources", m_TransformationSources);
        map.put("TransformationTargets", m_TransformationTargets);
        return map;
    }

    /**
     * Dispatches on the list's association name and passes state -1 to associationSet instead of
     * LIST_REPLACED. Names this class does not own go to the superclass. The name must not be
     * null, since equals is called on it.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("TransformationSources"))
            m_TransformationSources = associationSet(inList, "TransformationSources", -1);
        else if (assocName.equals("TransformationTargets"))
            m_TransformationTargets = associationSet(inList, "TransformationTargets", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Returns the non-forced load for either owned name and defers any other name to the
     * superclass; assocName must not be null.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("TransformationSources"))
            return getTransformationSources(false);
        if (assocName.equals("TransformationTargets"))
            return getTransformationTargets(false);
        return super.getMdObjectAssociation(assocName);
    }
}
