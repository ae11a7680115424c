/*
 * Adds one string attribute, SchemaName, to the inherited DeployedDataPackageImpl behaviour and
 * keeps a state code beside it. The setters store the value and its state and report that state
 * through attributeStateSet. The getter runs populateAttributes with the current state before it
 * reads the field. Each map method starts from the superclass map and adds this attribute, so the
 * whole hierarchy fills one map, and resetStates marks every set attribute as STATE_FROM_SERVER.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type DatabaseSchema: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class DatabaseSchemaImpl extends DeployedDataPackageImpl implements DatabaseSchema
{
    /**
     * Starts as the empty string with state 0, so getAttrs reports an empty string until a setter
     * or setAttrs stores something else.
     */
    protected String m_SchemaName = "";
    protected int m_SchemaNameState = 0;

    public DatabaseSchemaImpl() throws RemoteException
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

    public String getSchemaName() throws RemoteException
    {
        populateAttributes(m_SchemaNameState);
        return m_SchemaName;
    }

    public int getSchemaNameState() throws RemoteException
    {
        return m_SchemaNameState;
    }

    public int getSchemaNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setSchemaName(String value) throws RemoteException
    {
        m_SchemaName = value;
        m_SchemaNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setSchemaName(String value, int state) throws RemoteException
    {
        m_SchemaName = value;
        m_SchemaNameState = state;
        attributeStateSet(state);
    }

    public void setSchemaNameState(int state) throws RemoteException
    {
        m_SchemaNameState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("SchemaName", m_SchemaName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // An absent key leaves both the value and its state unchanged, and a present key must hold
        // an MdObjectAttribute or the cast fails. The state that comes with the value is kept
        // rather than STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("SchemaName")) != null)
            setSchemaName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only STATE_MODIFIED is sent. After setSchemaName("X") the map gets SchemaName="X", but
        // once resetStates has turned the state into STATE_FROM_SERVER the next call leaves it
        // out.
        if (m_SchemaNameState == STATE_MODIFIED)
            map.put("SchemaName", m_SchemaName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("SchemaName", Converter.toInteger(m_SchemaNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_SchemaNameState != STATE_NOT_SET)
            m_SchemaNameState = STATE_FROM_SERVER;
    }
}
