/*
 * Declares a remote extension holding one double attribute, NumericValue. It has a state getter
 * and setters that take a double or a String, each with or without a state.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface NumericExtension extends AbstractExtension
{
    public static final String ATTRIBUTE_NUMERICVALUE_NAME = "NumericValue";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException;
    double getNumericValue() throws RemoteException;
    int getNumericValueState() throws RemoteException;
    void setNumericValue(double numericValue) throws RemoteException;
    void setNumericValue(double numericValue, int state) throws RemoteException;
    /**
     * This is the text overload, and the interface does not fix how the String maps to the double.
     */
    void setNumericValue(java.lang.String numericValue) throws RemoteException;
    void setNumericValue(java.lang.String numericValue, int state) throws RemoteException;
    void setNumericValueState(int numericValueState) throws RemoteException;
}
