/*
 * Adds the SASColumnType string attribute to a Column object as a value with a state field, read
 * from the server on first access and included in the attribute maps the superclass builds.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Column: its own attributes (SASColumnType: C or N) and associations, the rest
 * from SecondaryTypeImpl.
 */
public class ColumnImpl extends SecondaryTypeImpl implements Column
{
    protected String m_SASColumnType = "";
    /**
     * Starts at 0, so the first getSASColumnType may fetch every unread attribute from the server
     * before returning; a set with a modified state marks the object changed.
     */
    protected int m_SASColumnTypeState = 0;

    public ColumnImpl() throws RemoteException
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

    public String getSASColumnType() throws RemoteException
    {
        populateAttributes(m_SASColumnTypeState);
        return m_SASColumnType;
    }

    public void setSASColumnType(String value, int state) throws RemoteException
    {
        m_SASColumnType = value;
        m_SASColumnTypeState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("SASColumnType", m_SASColumnType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("SASColumnType")) != null)
            setSASColumnType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Listed only when the state equals STATE_MODIFIED exactly.
        if (m_SASColumnTypeState == STATE_MODIFIED)
            map.put("SASColumnType", m_SASColumnType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // This entry is how populateAttributes learns that SASColumnType is still unread and asks
        // the server for it.
        map.put("SASColumnType", Converter.toInteger(m_SASColumnTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // An unread attribute stays unread; any other state becomes STATE_FROM_SERVER.
        if (m_SASColumnTypeState != STATE_NOT_SET)
            m_SASColumnTypeState = STATE_FROM_SERVER;
    }
}
