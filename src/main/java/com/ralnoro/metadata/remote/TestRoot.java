package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * The base of the test model types: one attribute of each kind (integer, double, date, boolean, string, long string, date-time, time).
 */
public interface TestRoot extends CMetadata
{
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

    String getChangeState() throws RemoteException;
    int getChangeStateMaxLength() throws RemoteException;
    int getChangeStateState() throws RemoteException;
    String getLockedBy() throws RemoteException;
    int getLockedByMaxLength() throws RemoteException;
    int getLockedByState() throws RemoteException;
    int getTestBoolean() throws RemoteException;
    int getTestBooleanState() throws RemoteException;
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
    void setChangeState(String p0) throws RemoteException;
    void setChangeState(String p0, int p1) throws RemoteException;
    void setChangeStateState(int p0) throws RemoteException;
    void setLockedBy(String p0) throws RemoteException;
    void setLockedBy(String p0, int p1) throws RemoteException;
    void setLockedByState(int p0) throws RemoteException;
    void setTestBoolean(int p0) throws RemoteException;
    void setTestBoolean(int p0, int p1) throws RemoteException;
    void setTestBoolean(String p0) throws RemoteException;
    void setTestBoolean(String p0, int p1) throws RemoteException;
    void setTestBooleanState(int p0) throws RemoteException;
    void setTestDate(double p0) throws RemoteException;
    void setTestDate(double p0, int p1) throws RemoteException;
    void setTestDate(String p0) throws RemoteException;
    void setTestDate(String p0, int p1) throws RemoteException;
    void setTestDateState(int p0) throws RemoteException;
    void setTestDateTime(double p0) throws RemoteException;
    void setTestDateTime(double p0, int p1) throws RemoteException;
    void setTestDateTime(String p0) throws RemoteException;
    void setTestDateTime(String p0, int p1) throws RemoteException;
    void setTestDateTimeState(int p0) throws RemoteException;
    void setTestDouble(double p0) throws RemoteException;
    void setTestDouble(double p0, int p1) throws RemoteException;
    void setTestDouble(String p0) throws RemoteException;
    void setTestDouble(String p0, int p1) throws RemoteException;
    void setTestDoubleState(int p0) throws RemoteException;
    void setTestInteger(int p0) throws RemoteException;
    void setTestInteger(int p0, int p1) throws RemoteException;
    void setTestInteger(String p0) throws RemoteException;
    void setTestInteger(String p0, int p1) throws RemoteException;
    void setTestIntegerState(int p0) throws RemoteException;
    void setTestLongString(String p0) throws RemoteException;
    void setTestLongString(String p0, int p1) throws RemoteException;
    void setTestLongStringState(int p0) throws RemoteException;
    void setTestString(String p0) throws RemoteException;
    void setTestString(String p0, int p1) throws RemoteException;
    void setTestStringState(int p0) throws RemoteException;
    void setTestTime(double p0) throws RemoteException;
    void setTestTime(double p0, int p1) throws RemoteException;
    void setTestTime(String p0) throws RemoteException;
    void setTestTime(String p0, int p1) throws RemoteException;
    void setTestTimeState(int p0) throws RemoteException;
}
