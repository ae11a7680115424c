package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TestReqAttrs: its own attributes and associations, the rest
 * from TestRootImpl.
 */
public class TestReqAttrsImpl extends TestRootImpl implements TestReqAttrs
{
    /**
     * Each attribute is a value field followed by its state field; values start at zero or the
     * empty string, and states start at 0.
     */
    protected int TestIntegerReq = 0;
    protected int TestIntegerReqState = 0;
    protected double TestDoubleReq = 0;
    protected int TestDoubleReqState = 0;
    protected double TestDateReq = 0;
    protected int TestDateReqState = 0;
    /**
     * The boolean is stored as an int, parsed from strings with toInt and written out with
     * Converter.toString, the same path as the integer.
     */
    protected int TestBooleanReq = 0;
    protected int TestBooleanReqState = 0;
    protected String TestStringReq = "";
    protected int TestStringReqState = 0;
    protected double TestDateTimeReq = 0;
    protected int TestDateTimeReqState = 0;
    protected double TestTimeReq = 0;
    protected int TestTimeReqState = 0;

    public TestReqAttrsImpl() throws RemoteException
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

    public int getTestIntegerReq() throws RemoteException
    {
        // populateAttributes receives this attribute's current state before the field is read, so
        // whatever it does for that state happens before the return; every value getter here
        // follows this order.
        populateAttributes(TestIntegerReqState);
        return TestIntegerReq;
    }

    public int getTestIntegerReqState() throws RemoteException
    {
        // State getters read the field only and do not go through populateAttributes.
        return TestIntegerReqState;
    }

    public double getTestDoubleReq() throws RemoteException
    {
        populateAttributes(TestDoubleReqState);
        return TestDoubleReq;
    }

    public int getTestDoubleReqState() throws RemoteException
    {
        return TestDoubleReqState;
    }

    public double getTestDateReq() throws RemoteException
    {
        populateAttributes(TestDateReqState);
        return TestDateReq;
    }

    public int getTestDateReqState() throws RemoteException
    {
        return TestDateReqState;
    }

    public int getTestBooleanReq() throws RemoteException
    {
        populateAttributes(TestBooleanReqState);
        return TestBooleanReq;
    }

    public int getTestBooleanReqState() throws RemoteException
    {
        return TestBooleanReqState;
    }

    public String getTestStringReq() throws RemoteException
    {
        populateAttributes(TestStringReqState);
        return TestStringReq;
    }

    public int getTestStringReqState() throws RemoteException
    {
        return TestStringReqState;
    }

    public int getTestStringReqMaxLength() throws RemoteException
    {
        // Returns the inherited MAX_LENGTH constant rather than a limit specific to this
        // attribute; the setters store strings of any length as given.
        return MAX_LENGTH;
    }

    public double getTestDateTimeReq() throws RemoteException
    {
        populateAttributes(TestDateTimeReqState);
        return TestDateTimeReq;
    }

    public int getTestDateTimeReqState() throws RemoteException
    {
        return TestDateTimeReqState;
    }

    public double getTestTimeReq() throws RemoteException
    {
        populateAttributes(TestTimeReqState);
        return TestTimeReq;
    }

    public int getTestTimeReqState() throws RemoteException
    {
        return TestTimeReqState;
    }

    public void setTestIntegerReq(int value) throws RemoteException
    {
        // The plain setter marks the attribute STATE_MODIFIED and tells attributeStateSet the same
        // state, so getUpdatedAttrs reports it while the state stays STATE_MODIFIED.
        TestIntegerReq = value;
        TestIntegerReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestIntegerReq(int value, int state) throws RemoteException
    {
        // This variant stores the caller's state instead; if that is not STATE_MODIFIED, the new
        // value is left out of getUpdatedAttrs.
        TestIntegerReq = value;
        TestIntegerReqState = state;
        attributeStateSet(state);
    }

    public void setTestIntegerReq(String value) throws RemoteException
    {
        // String input goes through the inherited toInt; for example setTestIntegerReq("42")
        // stores toInt("42") and marks the attribute modified.
        TestIntegerReq = toInt(value);
        TestIntegerReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestIntegerReq(String value, int state) throws RemoteException
    {
        TestIntegerReq = toInt(value);
        TestIntegerReqState = state;
        attributeStateSet(state);
    }

    /**
     * Changes the state without touching the value; setting STATE_MODIFIED here makes
     * getUpdatedAttrs send the current value even though it did not change.
     */
    public void setTestIntegerReqState(int state) throws RemoteException
    {
        TestIntegerReqState = state;
        attributeStateSet(state);
    }

    public void setTestDoubleReq(double value) throws RemoteException
    {
        TestDoubleReq = value;
        TestDoubleReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDoubleReq(double value, int state) throws RemoteException
    {
        TestDoubleReq = value;
        TestDoubleReqState = state;
        attributeStateSet(state);
    }

    public void setTestDoubleReq(String value) throws RemoteException
    {
        TestDoubleReq = toDouble(value);
        TestDoubleReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDoubleReq(String value, int state) throws RemoteException
    {
        TestDoubleReq = toDouble(value);
        TestDoubleReqState = state;
        attributeStateSet(state);
    }

    public void setTestDoubleReqState(int state) throws RemoteException
    {
        TestDoubleReqState = state;
        attributeStateSet(state);
    }

    public void setTestDateReq(double value) throws RemoteException
    {
        TestDateReq = value;
        TestDateReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDateReq(double value, int state) throws RemoteException
    {
        TestDateReq = value;
        TestDateReqState = state;
        attributeStateSet(state);
    }

    public void setTestDateReq(String value) throws RemoteException
    {
        TestDateReq = toDouble(value);
        TestDateReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDateReq(String value, int state) throws RemoteException
    {
        TestDateReq = toDouble(value);
        TestDateReqState = state;
        attributeStateSet(state);
    }

    public void setTestDateReqState(int state) throws RemoteException
    {
        TestDateReqState = state;
        attributeStateSet(state);
    }

    public void setTestBooleanReq(int value) throws RemoteException
    {
        TestBooleanReq = value;
        TestBooleanReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestBooleanReq(int value, int state) throws RemoteException
    {
        TestBooleanReq = value;
        TestBooleanReqState = state;
        attributeStateSet(state);
    }

    public void setTestBooleanReq(String value) throws RemoteException
    {
        TestBooleanReq = toInt(value);
        TestBooleanReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestBooleanReq(String value, int state) throws RemoteException
    {
        TestBooleanReq = toInt(value);
        TestBooleanReqState = state;
        attributeStateSet(state);
    }

    public void setTestBooleanReqState(int state) throws RemoteException
    {
        TestBooleanReqState = state;
        attributeStateSet(state);
    }

    public void setTestStringReq(String value) throws RemoteException
    {
        // The string is stored as given, null included, and getAttrs puts it into the map without
        // conversion.
        TestStringReq = value;
        TestStringReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestStringReq(String value, int state) throws RemoteException
    {
        TestStringReq = value;
        TestStringReqState = state;
        attributeStateSet(state);
    }

    public void setTestStringReqState(int state) throws RemoteException
    {
        TestStringReqState = state;
        attributeStateSet(state);
    }

    public void setTestDateTimeReq(double value) throws RemoteException
    {
        TestDateTimeReq = value;
        TestDateTimeReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDateTimeReq(double value, int state) throws RemoteException
    {
        TestDateTimeReq = value;
        TestDateTimeReqState = state;
        attributeStateSet(state);
    }

    public void setTestDateTimeReq(String value) throws RemoteException
    {
        TestDateTimeReq = toDouble(value);
        TestDateTimeReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDateTimeReq(String value, int state) throws RemoteException
    {
        TestDateTimeReq = toDouble(value);
        TestDateTimeReqState = state;
        attributeStateSet(state);
    }

    public void setTestDateTimeReqState(int state) throws RemoteException
    {
        TestDateTimeReqState = state;
        attributeStateSet(state);
    }

    public void setTestTimeReq(double value) throws RemoteException
    {
        TestTimeReq = value;
        TestTimeReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestTimeReq(double value, int state) throws RemoteException
    {
        TestTimeReq = value;
        TestTimeReqState = state;
        attributeStateSet(state);
    }

    public void setTestTimeReq(String value) throws RemoteException
    {
        TestTimeReq = toDouble(value);
        TestTimeReqState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestTimeReq(String value, int state) throws RemoteException
    {
        TestTimeReq = toDouble(value);
        TestTimeReqState = state;
        attributeStateSet(state);
    }

    public void setTestTimeReqState(int state) throws RemoteException
    {
        TestTimeReqState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // Integers and booleans go through Converter.toString and doubles through Double.toString,
        // so a default TestDoubleReq of 0 appears as "0.0" and 12345678.0 as "1.2345678E7".
        map.put("TestIntegerReq", Converter.toString(TestIntegerReq));
        map.put("TestDoubleReq", Double.toString(TestDoubleReq));
        map.put("TestDateReq", Double.toString(TestDateReq));
        map.put("TestBooleanReq", Converter.toString(TestBooleanReq));
        map.put("TestStringReq", TestStringReq);
        map.put("TestDateTimeReq", Double.toString(TestDateTimeReq));
        map.put("TestTimeReq", Double.toString(TestTimeReq));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // The superclass applies its part first. Each key found here is then cast to
        // MdObjectAttribute, so a value of another type raises ClassCastException, while absent or
        // null entries leave their fields unchanged.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Example: "TestIntegerReq" mapped to an attribute with value "7" and state s calls
        // setTestIntegerReq("7", s), storing toInt("7") and s and calling attributeStateSet(s).
        if ((attr = (MdObjectAttribute) attrMap.get("TestIntegerReq")) != null)
            setTestIntegerReq(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestDoubleReq")) != null)
            setTestDoubleReq(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestDateReq")) != null)
            setTestDateReq(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestBooleanReq")) != null)
            setTestBooleanReq(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestStringReq")) != null)
            setTestStringReq(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestDateTimeReq")) != null)
            setTestDateTimeReq(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestTimeReq")) != null)
            setTestTimeReq(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only attributes in state STATE_MODIFIED are added, formatted as in getAttrs; after
        // setTestIntegerReq(5) alone, this class adds just "TestIntegerReq" to whatever the
        // superclass returns.
        if (TestIntegerReqState == STATE_MODIFIED)
            map.put("TestIntegerReq", Converter.toString(TestIntegerReq));
        if (TestDoubleReqState == STATE_MODIFIED)
            map.put("TestDoubleReq", Double.toString(TestDoubleReq));
        if (TestDateReqState == STATE_MODIFIED)
            map.put("TestDateReq", Double.toString(TestDateReq));
        if (TestBooleanReqState == STATE_MODIFIED)
            map.put("TestBooleanReq", Converter.toString(TestBooleanReq));
        if (TestStringReqState == STATE_MODIFIED)
            map.put("TestStringReq", TestStringReq);
        if (TestDateTimeReqState == STATE_MODIFIED)
            map.put("TestDateTimeReq", Double.toString(TestDateTimeReq));
        if (TestTimeReqState == STATE_MODIFIED)
            map.put("TestTimeReq", Double.toString(TestTimeReq));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // Every state is reported, boxed by Converter.toInteger, whether or not the attribute was
        // ever set.
        map.put("TestIntegerReq", Converter.toInteger(TestIntegerReqState));
        map.put("TestDoubleReq", Converter.toInteger(TestDoubleReqState));
        map.put("TestDateReq", Converter.toInteger(TestDateReqState));
        map.put("TestBooleanReq", Converter.toInteger(TestBooleanReqState));
        map.put("TestStringReq", Converter.toInteger(TestStringReqState));
        map.put("TestDateTimeReq", Converter.toInteger(TestDateTimeReqState));
        map.put("TestTimeReq", Converter.toInteger(TestTimeReqState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        // The superclass resets its states first. Here any state other than STATE_NOT_SET, whether
        // modified or set by a caller, becomes STATE_FROM_SERVER, and STATE_NOT_SET is kept as it
        // is.
        super.resetStates();
        if (TestIntegerReqState != STATE_NOT_SET)
            TestIntegerReqState = STATE_FROM_SERVER;
        if (TestDoubleReqState != STATE_NOT_SET)
            TestDoubleReqState = STATE_FROM_SERVER;
        if (TestDateReqState != STATE_NOT_SET)
            TestDateReqState = STATE_FROM_SERVER;
        if (TestBooleanReqState != STATE_NOT_SET)
            TestBooleanReqState = STATE_FROM_SERVER;
        if (TestStringReqState != STATE_NOT_SET)
            TestStringReqState = STATE_FROM_SERVER;
        if (TestDateTimeReqState != STATE_NOT_SET)
            TestDateTimeReqState = STATE_FROM_SERVER;
        if (TestTimeReqState != STATE_NOT_SET)
            TestTimeReqState = STATE_FROM_SERVER;
    }
}
