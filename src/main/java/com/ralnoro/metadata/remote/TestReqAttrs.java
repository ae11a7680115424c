/*
 * Remote test type with no associations and seven properties, one per value kind: integer, double,
 * date, boolean, string, date-time and time. Each property has a value getter and a state getter,
 * and each can be set alone, with an int property state, or through a separate state setter. Apart
 * from the string, each property also has String setter overloads that take the value as text.
 * Only the string property exposes a maximum length.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestReqAttrs 
    extends TestRoot 
{
    
    /**
     * String names of the seven attributes, matching the accessor names below.
     */
    public static final String ATTRIBUTE_TESTINTEGERREQ_NAME = "TestIntegerReq";
    public static final String ATTRIBUTE_TESTDOUBLEREQ_NAME = "TestDoubleReq";
    public static final String ATTRIBUTE_TESTDATEREQ_NAME = "TestDateReq";
    public static final String ATTRIBUTE_TESTBOOLEANREQ_NAME = "TestBooleanReq";
    public static final String ATTRIBUTE_TESTSTRINGREQ_NAME = "TestStringReq";
    public static final String ATTRIBUTE_TESTDATETIMEREQ_NAME = "TestDateTimeReq";
    public static final String ATTRIBUTE_TESTTIMEREQ_NAME = "TestTimeReq";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public int getTestIntegerReq()
    throws RemoteException;
    public int getTestIntegerReqState()
    throws RemoteException;
    public double getTestDoubleReq()
    throws RemoteException;
    public int getTestDoubleReqState()
    throws RemoteException;
    /**
     * The date is returned as a double, the same type as the double property; date-time and time
     * below are doubles too.
     */
    public double getTestDateReq()
    throws RemoteException;
    public int getTestDateReqState()
    throws RemoteException;
    /**
     * The boolean is read as an int rather than a Java boolean.
     */
    public int getTestBooleanReq()
    throws RemoteException;
    public int getTestBooleanReqState()
    throws RemoteException;
    public String getTestStringReq()
    throws RemoteException;
    public int getTestStringReqState()
    throws RemoteException;
    /**
     * The only maximum-length getter in this type, since the string is the only text property.
     */
    public int getTestStringReqMaxLength()
    throws RemoteException;
    public double getTestDateTimeReq()
    throws RemoteException;
    public int getTestDateTimeReqState()
    throws RemoteException;
    public double getTestTimeReq()
    throws RemoteException;
    public int getTestTimeReqState()
    throws RemoteException;
    public void setTestIntegerReq(int testIntegerReq)
    throws RemoteException;
    public void setTestIntegerReq(int testIntegerReq, int propertyState)
    throws RemoteException;
    /**
     * These overloads take the integer as a String, with or without a state, alongside the int
     * forms above.
     */
    public void setTestIntegerReq(String testIntegerReq)
    throws RemoteException;
    public void setTestIntegerReq(String testIntegerReq, int propertyState)
    throws RemoteException;
    public void setTestIntegerReqState(int propertyState)
    throws RemoteException;
    public void setTestDoubleReq(double testDoubleReq)
    throws RemoteException;
    public void setTestDoubleReq(double testDoubleReq, int propertyState)
    throws RemoteException;
    public void setTestDoubleReq(String testDoubleReq)
    throws RemoteException;
    public void setTestDoubleReq(String testDoubleReq, int propertyState)
    throws RemoteException;
    public void setTestDoubleReqState(int propertyState)
    throws RemoteException;
    public void setTestDateReq(double testDateReq)
    throws RemoteException;
    public void setTestDateReq(double testDateReq, int propertyState)
    throws RemoteException;
    /**
     * Dates can be set either as a double, matching getTestDateReq, or as a String.
     */
    public void setTestDateReq(String testDateReq)
    throws RemoteException;
    public void setTestDateReq(String testDateReq, int propertyState)
    throws RemoteException;
    public void setTestDateReqState(int propertyState)
    throws RemoteException;
    /**
     * The boolean is set as an int, matching its getter, or as a String through the overloads
     * below.
     */
    public void setTestBooleanReq(int testBooleanReq)
    throws RemoteException;
    public void setTestBooleanReq(int testBooleanReq, int propertyState)
    throws RemoteException;
    public void setTestBooleanReq(String testBooleanReq)
    throws RemoteException;
    public void setTestBooleanReq(String testBooleanReq, int propertyState)
    throws RemoteException;
    public void setTestBooleanReqState(int propertyState)
    throws RemoteException;
    /**
     * The string property has only the value and value-with-state setters, since its value is
     * already text.
     */
    public void setTestStringReq(String testStringReq)
    throws RemoteException;
    public void setTestStringReq(String testStringReq, int propertyState)
    throws RemoteException;
    public void setTestStringReqState(int propertyState)
    throws RemoteException;
    public void setTestDateTimeReq(double testDateTimeReq)
    throws RemoteException;
    public void setTestDateTimeReq(double testDateTimeReq, int propertyState)
    throws RemoteException;
    /**
     * Date-time, like date and time, accepts either a double or a String.
     */
    public void setTestDateTimeReq(String testDateTimeReq)
    throws RemoteException;
    public void setTestDateTimeReq(String testDateTimeReq, int propertyState)
    throws RemoteException;
    public void setTestDateTimeReqState(int propertyState)
    throws RemoteException;
    public void setTestTimeReq(double testTimeReq)
    throws RemoteException;
    public void setTestTimeReq(double testTimeReq, int propertyState)
    throws RemoteException;
    public void setTestTimeReq(String testTimeReq)
    throws RemoteException;
    public void setTestTimeReq(String testTimeReq, int propertyState)
    throws RemoteException;
    /**
     * State setters take just an int property state and no value.
     */
    public void setTestTimeReqState(int propertyState)
    throws RemoteException;

}
