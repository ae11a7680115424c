/*
 * Adds one numeric attribute, NumericValue, and its int state to what AbstractExtensionImpl keeps.
 * Every setter stores the value, records a state and reports it through attributeStateSet. The map
 * methods call the superclass first and then add this key to the same map. getUpdatedAttrs sends
 * the value only while its state is STATE_MODIFIED.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type NumericExtension: its own attributes and associations, the rest
 * from AbstractExtensionImpl.
 */
public class NumericExtensionImpl extends AbstractExtensionImpl implements NumericExtension
{
    /**
     * Value and state both start at 0 and keep those until a setter or setAttrs runs. The state,
     * not the value, decides what getUpdatedAttrs reports.
     */
    protected double m_NumericValue = 0;
    protected int m_NumericValueState = 0;

    public NumericExtensionImpl() throws RemoteException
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

    public double getNumericValue() throws RemoteException
    {
        // The field's current state is passed to populateAttributes before the field is read, so
        // the result is whatever the field holds once that call returns.
        populateAttributes(m_NumericValueState);
        return m_NumericValue;
    }

    public int getNumericValueState() throws RemoteException
    {
        return m_NumericValueState;
    }

    public void setNumericValue(double value) throws RemoteException
    {
        m_NumericValue = value;
        m_NumericValueState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNumericValue(double value, int state) throws RemoteException
    {
        m_NumericValue = value;
        m_NumericValueState = state;
        attributeStateSet(state);
    }

    public void setNumericValue(String value) throws RemoteException
    {
        m_NumericValue = toDouble(value);
        m_NumericValueState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setNumericValue(String value, int state) throws RemoteException
    {
        m_NumericValue = toDouble(value);
        m_NumericValueState = state;
        attributeStateSet(state);
    }

    public void setNumericValueState(int state) throws RemoteException
    {
        m_NumericValueState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // Written with Double.toString, so 3 becomes "3.0" and 2.5 becomes "2.5".
        map.put("NumericValue", Double.toString(m_NumericValue));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // The entry must be an MdObjectAttribute or the cast throws. If the key is absent, value
        // and state stay as they were; if present, the state comes from the entry rather than
        // STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("NumericValue")) != null)
            setNumericValue(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_NumericValueState == STATE_MODIFIED)
            map.put("NumericValue", Double.toString(m_NumericValue));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("NumericValue", Converter.toInteger(m_NumericValueState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // STATE_NOT_SET is kept; any other state becomes STATE_FROM_SERVER.
        if (m_NumericValueState != STATE_NOT_SET)
            m_NumericValueState = STATE_FROM_SERVER;
    }
}
