/*
 * Declares the attribute contract for the test model root on top of CMetadata. Four attributes are
 * strings: ChangeState, LockedBy, TestString and TestLongString. TestBoolean and TestInteger are
 * int, and TestDate, TestDateTime, TestDouble and TestTime are double. Every attribute has a value
 * getter, a state getter, setters with and without an explicit state, and a state-only setter.
 * Only the string attributes report a maximum length, and only the non-string ones also accept
 * their value as a String. Unlike the other types here it declares no initialization methods and
 * no associations.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * The base of the test model types: one attribute of each kind (integer, double, date, boolean, string, long string, date-time, time).
 */
public interface TestRoot extends CMetadata
{
    /**
     * Name constants, one per attribute, in the same spelling as the accessor suffixes;
     * ChangeState and LockedBy sit alongside the Test-prefixed ones.
     */
    public static final String ATTRIBUTE_TESTBOOLEAN_NAME = "TestBoolean";
    public static final String ATTRIBUTE_TESTDATE_NAME = "TestDate";
    public static final String ATTRIBUTE_TESTDATETIME_NAME = "TestDateTime";
    public static final String ATTRIBUTE_TESTDOUBLE_NAME = "TestDouble";
    public static final String ATTRIBUTE_TESTINTEGER_NAME = "TestInteger";
    public static final String ATTRIBUTE_TESTTIME_NAME = "TestTime";
    public static final String ATTRIBUTE_CHANGESTATE_NAME = "ChangeState";
    public static final String ATTRIBUTE_LOCKEDBY_NAME = "LockedBy";
    public static final String ATTRIBUTE_TESTLONGSTRING_NAME = "TestLongString";
    public static final String ATTRIBUTE_TESTSTRING_NAME = "TestString";

    /**
     * Getters come first, in alphabetical order of attribute, each followed by its max-length and
     * state getters where those exist.
     */
    String getChangeState() throws RemoteException;
    int getChangeStateMaxLength() throws RemoteException;
    int getChangeStateState() throws RemoteException;
    String getLockedBy() throws RemoteException;
    int getLockedByMaxLength() throws RemoteException;
    int getLockedByState() throws RemoteException;
    /**
     * TestBoolean is carried as an int rather than a boolean, matching its int-based setters.
     */
    int getTestBoolean() throws RemoteException;
    int getTestBooleanState() throws RemoteException;
    /**
     * Dates, date-times and times are all returned as double, the same representation as
     * TestDouble.
     */
    double getTestDate() throws RemoteException;
    int getTestDateState() throws RemoteException;
    double getTestDateTime() throws RemoteException;
    int getTestDateTimeState() throws RemoteException;
    double getTestDouble() throws RemoteException;
    int getTestDoubleState() throws RemoteException;
    int getTestInteger() throws RemoteException;
    int getTestIntegerState() throws RemoteException;
    String getTestLongString() throws RemoteException;
    int getTestLongStringMaxLength() throws RemoteException;
    int getTestLongStringState() throws RemoteException;
    String getTestString() throws RemoteException;
    int getTestStringMaxLength() throws RemoteException;
    int getTestStringState() throws RemoteException;
    double getTestTime() throws RemoteException;
    int getTestTimeState() throws RemoteException;
    /**
     * Setters follow, again in alphabetical order; each value setter has a form that also takes
     * the state, and a separate method changes only the state.
     */
    void setChangeState(String value) throws RemoteException;
    void setChangeState(String value, int state) throws RemoteException;
    void setChangeStateState(int state) throws RemoteException;
    void setLockedBy(String value) throws RemoteException;
    void setLockedBy(String value, int state) throws RemoteException;
    void setLockedByState(int state) throws RemoteException;
    /**
     * TestBoolean can be set from an int or a String; which String values are accepted is left to
     * the implementation.
     */
    void setTestBoolean(int value) throws RemoteException;
    void setTestBoolean(int value, int state) throws RemoteException;
    void setTestBoolean(String value) throws RemoteException;
    void setTestBoolean(String value, int state) throws RemoteException;
    void setTestBooleanState(int state) throws RemoteException;
    /**
     * Each date-like attribute, like TestDouble, takes either its double value or a String.
     */
    void setTestDate(double value) throws RemoteException;
    void setTestDate(double value, int state) throws RemoteException;
    void setTestDate(String value) throws RemoteException;
    void setTestDate(String value, int state) throws RemoteException;
    void setTestDateState(int state) throws RemoteException;
    void setTestDateTime(double value) throws RemoteException;
    void setTestDateTime(double value, int state) throws RemoteException;
    void setTestDateTime(String value) throws RemoteException;
    void setTestDateTime(String value, int state) throws RemoteException;
    void setTestDateTimeState(int state) throws RemoteException;
    void setTestDouble(double value) throws RemoteException;
    void setTestDouble(double value, int state) throws RemoteException;
    void setTestDouble(String value) throws RemoteException;
    void setTestDouble(String value, int state) throws RemoteException;
    void setTestDoubleState(int state) throws RemoteException;
    void setTestInteger(int value) throws RemoteException;
    void setTestInteger(int value, int state) throws RemoteException;
    void setTestInteger(String value) throws RemoteException;
    void setTestInteger(String value, int state) throws RemoteException;
    void setTestIntegerState(int state) throws RemoteException;
    /**
     * TestLongString and TestString are declared with identical signatures and differ here only in
     * name.
     */
    void setTestLongString(String value) throws RemoteException;
    void setTestLongString(String value, int state) throws RemoteException;
    void setTestLongStringState(int state) throws RemoteException;
    void setTestString(String value) throws RemoteException;
    void setTestString(String value, int state) throws RemoteException;
    void setTestStringState(int state) throws RemoteException;
    void setTestTime(double value) throws RemoteException;
    void setTestTime(double value, int state) throws RemoteException;
    void setTestTime(String value) throws RemoteException;
    void setTestTime(String value, int state) throws RemoteException;
    void setTestTimeState(int state) throws RemoteException;
}
