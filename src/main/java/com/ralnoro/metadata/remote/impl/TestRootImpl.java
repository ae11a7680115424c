package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TestRoot: its own attributes and associations, the rest
 * from CMetadataImpl.
 */
public class TestRootImpl extends CMetadataImpl implements TestRoot
{
    /**
     * Each attribute is a value field followed by its state field; values start at zero or the
     * empty string, and states start at 0.
     */
    protected String ChangeState = "";
    protected int ChangeStateState = 0;
    protected String LockedBy = "";
    protected int LockedByState = 0;
    /**
     * TestBoolean is an int, parsed from strings with toInt and written out with
     * Converter.toString, the same path as TestInteger.
     */
    protected int TestBoolean = 0;
    protected int TestBooleanState = 0;
    protected double TestDate = 0;
    protected int TestDateState = 0;
    protected double TestDateTime = 0;
    protected int TestDateTimeState = 0;
    protected double TestDouble = 0;
    protected int TestDoubleState = 0;
    protected int TestInteger = 0;
    protected int TestIntegerState = 0;
    /**
     * ChangeState, LockedBy, TestLongString and TestString are the string attributes: they have no
     * parsing overloads, and each has a MaxLength getter.
     */
    protected String TestLongString = "";
    protected int TestLongStringState = 0;
    protected String TestString = "";
    protected int TestStringState = 0;
    protected double TestTime = 0;
    protected int TestTimeState = 0;

    public TestRootImpl() throws RemoteException
    {
        super();
    }

    public String getChangeState() throws RemoteException
    {
        // The attribute's own state goes to populateAttributes before the field is read, so any
        // work done for that state comes before the return; every value getter in this class keeps
        // this order.
        populateAttributes(ChangeStateState);
        return ChangeState;
    }

    public int getChangeStateMaxLength() throws RemoteException
    {
        // All four string attributes report the same inherited MAX_LENGTH, TestLongString
        // included, and the setters store strings without comparing them to it.
        return MAX_LENGTH;
    }

    public int getChangeStateState() throws RemoteException
    {
        // State getters read the field only and do not go through populateAttributes.
        return ChangeStateState;
    }

    public String getLockedBy() throws RemoteException
    {
        populateAttributes(LockedByState);
        return LockedBy;
    }

    public int getLockedByMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getLockedByState() throws RemoteException
    {
        return LockedByState;
    }

    public int getTestBoolean() throws RemoteException
    {
        populateAttributes(TestBooleanState);
        return TestBoolean;
    }

    public int getTestBooleanState() throws RemoteException
    {
        return TestBooleanState;
    }

    public double getTestDate() throws RemoteException
    {
        populateAttributes(TestDateState);
        return TestDate;
    }

    public int getTestDateState() throws RemoteException
    {
        return TestDateState;
    }

    public double getTestDateTime() throws RemoteException
    {
        populateAttributes(TestDateTimeState);
        return TestDateTime;
    }

    public int getTestDateTimeState() throws RemoteException
    {
        return TestDateTimeState;
    }

    public double getTestDouble() throws RemoteException
    {
        populateAttributes(TestDoubleState);
        return TestDouble;
    }

    public int getTestDoubleState() throws RemoteException
    {
        return TestDoubleState;
    }

    public int getTestInteger() throws RemoteException
    {
        populateAttributes(TestIntegerState);
        return TestInteger;
    }

    public int getTestIntegerState() throws RemoteException
    {
        return TestIntegerState;
    }

    public String getTestLongString() throws RemoteException
    {
        populateAttributes(TestLongStringState);
        return TestLongString;
    }

    public int getTestLongStringMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getTestLongStringState() throws RemoteException
    {
        return TestLongStringState;
    }

    public String getTestString() throws RemoteException
    {
        populateAttributes(TestStringState);
        return TestString;
    }

    public int getTestStringMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getTestStringState() throws RemoteException
    {
        return TestStringState;
    }

    public double getTestTime() throws RemoteException
    {
        populateAttributes(TestTimeState);
        return TestTime;
    }

    public int getTestTimeState() throws RemoteException
    {
        return TestTimeState;
    }

    public void setChangeState(String value) throws RemoteException
    {
        // Marks ChangeState STATE_MODIFIED and passes that state to attributeStateSet, so
        // getUpdatedAttrs includes the value while the state stays STATE_MODIFIED.
        ChangeState = value;
        ChangeStateState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * The caller's state replaces STATE_MODIFIED; setAttrs uses this overload to apply states that
     * arrive with the values.
     */
    public void setChangeState(String value, int state) throws RemoteException
    {
        ChangeState = value;
        ChangeStateState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and leaves the stored string as it is; marking it STATE_MODIFIED here
     * makes getUpdatedAttrs send the unchanged value.
     */
    public void setChangeStateState(int state) throws RemoteException
    {
        ChangeStateState = state;
        attributeStateSet(state);
    }

    /**
     * LockedBy is set like ChangeState: the value is taken as given, and STATE_MODIFIED is
     * recorded and passed to attributeStateSet.
     */
    public void setLockedBy(String value) throws RemoteException
    {
        LockedBy = value;
        LockedByState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLockedBy(String value, int state) throws RemoteException
    {
        LockedBy = value;
        LockedByState = state;
        attributeStateSet(state);
    }

    public void setLockedByState(int state) throws RemoteException
    {
        LockedByState = state;
        attributeStateSet(state);
    }

    public void setTestBoolean(int value) throws RemoteException
    {
        TestBoolean = value;
        TestBooleanState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestBoolean(int value, int state) throws RemoteException
    {
        TestBoolean = value;
        TestBooleanState = state;
        attributeStateSet(state);
    }

    public void setTestBoolean(String value) throws RemoteException
    {
        // String form of the int-backed boolean: setTestBoolean("1") stores toInt("1") and marks
        // the attribute modified.
        TestBoolean = toInt(value);
        TestBooleanState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestBoolean(String value, int state) throws RemoteException
    {
        TestBoolean = toInt(value);
        TestBooleanState = state;
        attributeStateSet(state);
    }

    public void setTestBooleanState(int state) throws RemoteException
    {
        TestBooleanState = state;
        attributeStateSet(state);
    }

    public void setTestDate(double value) throws RemoteException
    {
        TestDate = value;
        TestDateState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDate(double value, int state) throws RemoteException
    {
        TestDate = value;
        TestDateState = state;
        attributeStateSet(state);
    }

    public void setTestDate(String value) throws RemoteException
    {
        TestDate = toDouble(value);
        TestDateState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDate(String value, int state) throws RemoteException
    {
        TestDate = toDouble(value);
        TestDateState = state;
        attributeStateSet(state);
    }

    public void setTestDateState(int state) throws RemoteException
    {
        TestDateState = state;
        attributeStateSet(state);
    }

    public void setTestDateTime(double value) throws RemoteException
    {
        TestDateTime = value;
        TestDateTimeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDateTime(double value, int state) throws RemoteException
    {
        TestDateTime = value;
        TestDateTimeState = state;
        attributeStateSet(state);
    }

    public void setTestDateTime(String value) throws RemoteException
    {
        TestDateTime = toDouble(value);
        TestDateTimeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDateTime(String value, int state) throws RemoteException
    {
        TestDateTime = toDouble(value);
        TestDateTimeState = state;
        attributeStateSet(state);
    }

    public void setTestDateTimeState(int state) throws RemoteException
    {
        TestDateTimeState = state;
        attributeStateSet(state);
    }

    /**
     * setTestDouble(2.5) stores 2.5 under STATE_MODIFIED, and getAttrs later renders it as "2.5".
     */
    public void setTestDouble(double value) throws RemoteException
    {
        TestDouble = value;
        TestDoubleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDouble(double value, int state) throws RemoteException
    {
        TestDouble = value;
        TestDoubleState = state;
        attributeStateSet(state);
    }

    public void setTestDouble(String value) throws RemoteException
    {
        TestDouble = toDouble(value);
        TestDoubleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestDouble(String value, int state) throws RemoteException
    {
        TestDouble = toDouble(value);
        TestDoubleState = state;
        attributeStateSet(state);
    }

    public void setTestDoubleState(int state) throws RemoteException
    {
        TestDoubleState = state;
        attributeStateSet(state);
    }

    public void setTestInteger(int value) throws RemoteException
    {
        TestInteger = value;
        TestIntegerState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestInteger(int value, int state) throws RemoteException
    {
        TestInteger = value;
        TestIntegerState = state;
        attributeStateSet(state);
    }

    public void setTestInteger(String value) throws RemoteException
    {
        // setTestInteger("42") stores toInt("42") under STATE_MODIFIED, just as setTestInteger(42)
        // stores 42.
        TestInteger = toInt(value);
        TestIntegerState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestInteger(String value, int state) throws RemoteException
    {
        TestInteger = toInt(value);
        TestIntegerState = state;
        attributeStateSet(state);
    }

    public void setTestIntegerState(int state) throws RemoteException
    {
        TestIntegerState = state;
        attributeStateSet(state);
    }

    /**
     * TestLongString has the same setters as TestString and the same MAX_LENGTH, and nothing here
     * limits its length.
     */
    public void setTestLongString(String value) throws RemoteException
    {
        TestLongString = value;
        TestLongStringState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestLongString(String value, int state) throws RemoteException
    {
        TestLongString = value;
        TestLongStringState = state;
        attributeStateSet(state);
    }

    public void setTestLongStringState(int state) throws RemoteException
    {
        TestLongStringState = state;
        attributeStateSet(state);
    }

    public void setTestString(String value) throws RemoteException
    {
        TestString = value;
        TestStringState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestString(String value, int state) throws RemoteException
    {
        TestString = value;
        TestStringState = state;
        attributeStateSet(state);
    }

    public void setTestStringState(int state) throws RemoteException
    {
        TestStringState = state;
        attributeStateSet(state);
    }

    public void setTestTime(double value) throws RemoteException
    {
        TestTime = value;
        TestTimeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestTime(double value, int state) throws RemoteException
    {
        TestTime = value;
        TestTimeState = state;
        attributeStateSet(state);
    }

    public void setTestTime(String value) throws RemoteException
    {
        TestTime = toDouble(value);
        TestTimeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTestTime(String value, int state) throws RemoteException
    {
        TestTime = toDouble(value);
        TestTimeState = state;
        attributeStateSet(state);
    }

    public void setTestTimeState(int state) throws RemoteException
    {
        TestTimeState = state;
        attributeStateSet(state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        // Strings go in as stored, null included. Ints go through Converter.toString and doubles
        // through Double.toString, so a default TestDate of 0 reads "0.0" and 1.0E7 reads "1.0E7".
        map.put("ChangeState", ChangeState);
        map.put("LockedBy", LockedBy);
        map.put("TestBoolean", Converter.toString(TestBoolean));
        map.put("TestDate", Double.toString(TestDate));
        map.put("TestDateTime", Double.toString(TestDateTime));
        map.put("TestDouble", Double.toString(TestDouble));
        map.put("TestInteger", Converter.toString(TestInteger));
        map.put("TestLongString", TestLongString);
        map.put("TestString", TestString);
        map.put("TestTime", Double.toString(TestTime));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        // The superclass applies its part of the map first, then each of the ten keys is looked
        // up; entries must be MdObjectAttribute or the cast throws ClassCastException, and a
        // missing or null entry leaves that attribute untouched.
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Example: "ChangeState" mapped to an attribute with value "x" and state s calls
        // setChangeState("x", s), which stores both and calls attributeStateSet(s);
        // TestReqAttrsImpl runs this through super before its own keys.
        if ((attr = (MdObjectAttribute) attrMap.get("ChangeState")) != null)
            setChangeState(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("LockedBy")) != null)
            setLockedBy(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestBoolean")) != null)
            setTestBoolean(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestDate")) != null)
            setTestDate(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestDateTime")) != null)
            setTestDateTime(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestDouble")) != null)
            setTestDouble(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestInteger")) != null)
            setTestInteger(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestLongString")) != null)
            setTestLongString(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestString")) != null)
            setTestString(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TestTime")) != null)
            setTestTime(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        // Collects only attributes in state STATE_MODIFIED, formatted as in getAttrs; after
        // setTestString("a") and setTestDouble(2.5), this part adds "TestString" -> "a" and
        // "TestDouble" -> "2.5" and nothing else from these ten.
        Map map = super.getUpdatedAttrs();
        if (ChangeStateState == STATE_MODIFIED)
            map.put("ChangeState", ChangeState);
        if (LockedByState == STATE_MODIFIED)
            map.put("LockedBy", LockedBy);
        if (TestBooleanState == STATE_MODIFIED)
            map.put("TestBoolean", Converter.toString(TestBoolean));
        if (TestDateState == STATE_MODIFIED)
            map.put("TestDate", Double.toString(TestDate));
        if (TestDateTimeState == STATE_MODIFIED)
            map.put("TestDateTime", Double.toString(TestDateTime));
        if (TestDoubleState == STATE_MODIFIED)
            map.put("TestDouble", Double.toString(TestDouble));
        if (TestIntegerState == STATE_MODIFIED)
            map.put("TestInteger", Converter.toString(TestInteger));
        if (TestLongStringState == STATE_MODIFIED)
            map.put("TestLongString", TestLongString);
        if (TestStringState == STATE_MODIFIED)
            map.put("TestString", TestString);
        if (TestTimeState == STATE_MODIFIED)
            map.put("TestTime", Double.toString(TestTime));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // All ten states are listed, boxed by Converter.toInteger, whether or not the attribute
        // was set.
        map.put("ChangeState", Converter.toInteger(ChangeStateState));
        map.put("LockedBy", Converter.toInteger(LockedByState));
        map.put("TestBoolean", Converter.toInteger(TestBooleanState));
        map.put("TestDate", Converter.toInteger(TestDateState));
        map.put("TestDateTime", Converter.toInteger(TestDateTimeState));
        map.put("TestDouble", Converter.toInteger(TestDoubleState));
        map.put("TestInteger", Converter.toInteger(TestIntegerState));
        map.put("TestLongString", Converter.toInteger(TestLongStringState));
        map.put("TestString", Converter.toInteger(TestStringState));
        map.put("TestTime", Converter.toInteger(TestTimeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        // The superclass resets first. Then every state except STATE_NOT_SET becomes
        // STATE_FROM_SERVER, so modified and caller-set states alike collapse to that one value,
        // and attributes in STATE_NOT_SET keep it.
        super.resetStates();
        if (ChangeStateState != STATE_NOT_SET)
            ChangeStateState = STATE_FROM_SERVER;
        if (LockedByState != STATE_NOT_SET)
            LockedByState = STATE_FROM_SERVER;
        if (TestBooleanState != STATE_NOT_SET)
            TestBooleanState = STATE_FROM_SERVER;
        if (TestDateState != STATE_NOT_SET)
            TestDateState = STATE_FROM_SERVER;
        if (TestDateTimeState != STATE_NOT_SET)
            TestDateTimeState = STATE_FROM_SERVER;
        if (TestDoubleState != STATE_NOT_SET)
            TestDoubleState = STATE_FROM_SERVER;
        if (TestIntegerState != STATE_NOT_SET)
            TestIntegerState = STATE_FROM_SERVER;
        if (TestLongStringState != STATE_NOT_SET)
            TestLongStringState = STATE_FROM_SERVER;
        if (TestStringState != STATE_NOT_SET)
            TestStringState = STATE_FROM_SERVER;
        if (TestTimeState != STATE_NOT_SET)
            TestTimeState = STATE_FROM_SERVER;
    }
}
