package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Timestamp: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class TimestampImpl extends SecondaryTypeImpl implements Timestamp
{
    /**
     * If no setter is ever called, the default 0 shows in getAttrs as "0.0", the Double.toString
     * form.
     */
    protected double m_DateandTime = 0;
    protected int m_DateandTimeState = 0;

    public TimestampImpl() throws RemoteException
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

    public double getDateandTime() throws RemoteException
    {
        populateAttributes(m_DateandTimeState);
        return m_DateandTime;
    }

    public int getDateandTimeState() throws RemoteException
    {
        return m_DateandTimeState;
    }

    public void setDateandTime(String value) throws RemoteException
    {
        m_DateandTime = toDouble(value);
        m_DateandTimeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDateandTime(String value, int state) throws RemoteException
    {
        m_DateandTime = toDouble(value);
        m_DateandTimeState = state;
        attributeStateSet(state);
    }

    /**
     * The double setters skip conversion but handle state the same way as the string ones.
     */
    public void setDateandTime(double value) throws RemoteException
    {
        m_DateandTime = value;
        m_DateandTimeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDateandTime(double value, int state) throws RemoteException
    {
        m_DateandTime = value;
        m_DateandTimeState = state;
        attributeStateSet(state);
    }

    public void setDateandTimeState(int state) throws RemoteException
    {
        m_DateandTimeState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // Text is produced by Double.toString, so 1.5 gives "1.5". Only the double is stored, so
        // the original string form of a value is not kept.
        map.put("DateandTime", Double.toString(m_DateandTime));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("DateandTime")) != null)
            setDateandTime(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Included only when the state is STATE_MODIFIED.
        if (m_DateandTimeState == STATE_MODIFIED)
            map.put("DateandTime", Double.toString(m_DateandTime));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("DateandTime", Converter.toInteger(m_DateandTimeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // A set value moves to STATE_FROM_SERVER, and an unset one stays STATE_NOT_SET.
        if (m_DateandTimeState != STATE_NOT_SET)
            m_DateandTimeState = STATE_FROM_SERVER;
    }
}
