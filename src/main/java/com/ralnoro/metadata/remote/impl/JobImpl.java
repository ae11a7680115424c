/*
 * Holds the client-side IsUserDefined attribute and the SourceCode and JFJobs associations of a
 * job, on top of AbstractTransformationImpl. IsUserDefined is an int. Its setters accept either an
 * int or a String that toInt converts. The map methods turn it back into text with
 * Converter.toString. The associations are null until loadAssociation or associationSet fills
 * them, and SourceCode also has single-object accessors over its list; the map and dispatch
 * methods extend the superclass's and fall back to it for other names.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Job: its own attributes and associations, the rest
 * from AbstractTransformationImpl.
 */
public class JobImpl extends AbstractTransformationImpl implements Job
{
    /**
     * The int value and its state both start at 0; there is no max-length accessor here, unlike
     * the string attributes.
     */
    protected int m_IsUserDefined = 0;
    protected int m_IsUserDefinedState = 0;
    protected AssociationList m_SourceCodes = null;
    protected AssociationList m_JFJobs = null;

    public JobImpl() throws RemoteException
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
     * Calls populateAttributes with the attribute's state before it reads the int.
     */
    public int getIsUserDefined() throws RemoteException
    {
        populateAttributes(m_IsUserDefinedState);
        return m_IsUserDefined;
    }

    public int getIsUserDefinedState() throws RemoteException
    {
        return m_IsUserDefinedState;
    }

    /**
     * The text goes through the inherited toInt before it is stored, and the state is set to
     * STATE_MODIFIED.
     */
    public void setIsUserDefined(String value) throws RemoteException
    {
        m_IsUserDefined = toInt(value);
        m_IsUserDefinedState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsUserDefined(String value, int state) throws RemoteException
    {
        m_IsUserDefined = toInt(value);
        m_IsUserDefinedState = state;
        attributeStateSet(state);
    }

    /**
     * The int overloads store the value as given, with no conversion.
     */
    public void setIsUserDefined(int value) throws RemoteException
    {
        m_IsUserDefined = value;
        m_IsUserDefinedState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsUserDefined(int value, int state) throws RemoteException
    {
        m_IsUserDefined = value;
        m_IsUserDefinedState = state;
        attributeStateSet(state);
    }

    /**
     * Only the state changes; setting STATE_MODIFIED makes getUpdatedAttrs send the current value.
     */
    public void setIsUserDefinedState(int state) throws RemoteException
    {
        m_IsUserDefinedState = state;
        attributeStateSet(state);
    }

    /**
     * The field is plural, but the association key is "SourceCode" throughout this class.
     */
    public AssociationList getSourceCodes() throws RemoteException, MdException
    {
        m_SourceCodes = loadAssociation(m_SourceCodes, "SourceCode", false);
        return m_SourceCodes;
    }

    public AssociationList getSourceCodes(boolean force) throws RemoteException, MdException
    {
        m_SourceCodes = loadAssociation(m_SourceCodes, "SourceCode", force);
        return m_SourceCodes;
    }

    public void setSourceCodes(AssociationList value) throws RemoteException
    {
        m_SourceCodes = associationSet(value, "SourceCode", LIST_REPLACED);
    }

    public void setSourceCodes(AssociationList value, int state) throws RemoteException
    {
        m_SourceCodes = associationSet(value, "SourceCode", state);
    }

    /**
     * Casts the first element of the list, loaded with force false, to ContentLocation; any other
     * type throws ClassCastException.
     */
    public ContentLocation getSourceCode() throws RemoteException, MdException
    {
        return (ContentLocation) firstOf(getSourceCodes(false));
    }

    /**
     * Wraps the location with singleList, so any earlier entries are dropped when the list is
     * replaced.
     */
    public void setSourceCode(ContentLocation value) throws RemoteException
    {
        m_SourceCodes = associationSet(singleList(value, "SourceCode"), "SourceCode", LIST_REPLACED);
    }

    /**
     * Loads or keeps the JFJobs list with force false and stores the result.
     */
    public AssociationList getJFJobs() throws RemoteException, MdException
    {
        m_JFJobs = loadAssociation(m_JFJobs, "JFJobs", false);
        return m_JFJobs;
    }

    public AssociationList getJFJobs(boolean force) throws RemoteException, MdException
    {
        m_JFJobs = loadAssociation(m_JFJobs, "JFJobs", force);
        return m_JFJobs;
    }

    public void setJFJobs(AssociationList value) throws RemoteException
    {
        m_JFJobs = associationSet(value, "JFJobs", LIST_REPLACED);
    }

    public void setJFJobs(AssociationList value, int state) throws RemoteException
    {
        m_JFJobs = associationSet(value, "JFJobs", state);
    }

    /**
     * The int goes into the map as text from Converter.toString, so getAttrs returns strings for
     * this attribute as for the inherited ones.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("IsUserDefined", Converter.toString(m_IsUserDefined));
        return map;
    }

    /**
     * getAttributeValue's result also feeds the String-taking setters in sibling types, so the
     * call here resolves to the String overload and toInt parses the text.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("IsUserDefined")) != null)
            setIsUserDefined(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Only a value in STATE_MODIFIED is sent, and it is converted to text the same way as in
     * getAttrs.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_IsUserDefinedState == STATE_MODIFIED)
            map.put("IsUserDefined", Converter.toString(m_IsUserDefined));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("IsUserDefined", Converter.toInteger(m_IsUserDefinedState));
        return map;
    }

    /**
     * Any state other than STATE_NOT_SET becomes STATE_FROM_SERVER after the superclass resets its
     * own.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_IsUserDefinedState != STATE_NOT_SET)
            m_IsUserDefinedState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("SourceCode", m_SourceCodes);
        map.put("JFJobs", m_JFJobs);
        return map;
    }

    /**
     * Adds SourceCode and JFJobs only when they are non-null.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_SourceCodes != null)
            map.put("SourceCode", m_SourceCodes);
        if (m_JFJobs != null)
            map.put("JFJobs", m_JFJobs);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("SourceCode", m_SourceCodes);
        map.put("JFJobs", m_JFJobs);
        return map;
    }

    /**
     * A list named "SourceCode" or "JFJobs" is stored here with state -1; any other name goes up
     * the chain, and a null inList throws NullPointerException.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("SourceCode"))
            m_SourceCodes = associationSet(inList, "SourceCode", -1);
        else if (assocName.equals("JFJobs"))
            m_JFJobs = associationSet(inList, "JFJobs", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Both names read through their getters with force false; every other name is resolved by
     * AbstractTransformationImpl or above.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("SourceCode"))
            return getSourceCodes(false);
        if (assocName.equals("JFJobs"))
            return getJFJobs(false);
        return super.getMdObjectAssociation(assocName);
    }
}
