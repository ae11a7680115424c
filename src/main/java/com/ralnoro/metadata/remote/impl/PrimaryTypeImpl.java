/*
 * Adds the PublicType string attribute to the RootImpl client object. Each subclass adds its own
 * attributes on top of this one. The value and its state are read and written together: getters
 * consult the state through populateAttributes, setters update both, and the four map methods and
 * resetStates first call RootImpl, then handle PublicType.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PrimaryType: its own attributes and associations, the rest
 * from RootImpl.
 */
public class PrimaryTypeImpl extends RootImpl implements PrimaryType
{
    protected String m_PublicType = "";
    /**
     * The state of PublicType, checked by getUpdatedAttrs and resetStates.
     */
    protected int m_PublicTypeState = 0;

    public PrimaryTypeImpl() throws RemoteException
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

    public String getPublicType() throws RemoteException
    {
        // This attribute's state is passed to populateAttributes first, so the returned field
        // reflects whatever that call does.
        populateAttributes(m_PublicTypeState);
        return m_PublicType;
    }

    public int getPublicTypeState() throws RemoteException
    {
        return m_PublicTypeState;
    }

    public int getPublicTypeMaxLength() throws RemoteException
    {
        // Returns the shared MAX_LENGTH; setPublicType does not check against it.
        return MAX_LENGTH;
    }

    public void setPublicType(String value) throws RemoteException
    {
        m_PublicType = value;
        m_PublicTypeState = STATE_MODIFIED;
        // Sets the field's own state and the object-level state through attributeStateSet.
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPublicType(String value, int state) throws RemoteException
    {
        m_PublicType = value;
        m_PublicTypeState = state;
        attributeStateSet(state);
    }

    public void setPublicTypeState(int state) throws RemoteException
    {
        m_PublicTypeState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("PublicType", m_PublicType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Values must be MdObjectAttribute. A missing key leaves PublicType alone, and the
        // incoming state is kept.
        if ((attr = (MdObjectAttribute) attrMap.get("PublicType")) != null)
            setPublicType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only a modified PublicType is exported.
        if (m_PublicTypeState == STATE_MODIFIED)
            map.put("PublicType", m_PublicType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("PublicType", Converter.toInteger(m_PublicTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Only STATE_NOT_SET is kept; every other state becomes STATE_FROM_SERVER.
        if (m_PublicTypeState != STATE_NOT_SET)
            m_PublicTypeState = STATE_FROM_SERVER;
    }
}
