/*
 * Declares the remote metadata type Timestamp with one attribute, DateandTime, held as a double.
 * It can be set from a double or from a String, each with or without an explicit state, or have
 * only its state changed.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Timestamp.
 */
public interface Timestamp extends SecondaryType
{
    String ATTRIBUTE_DATEANDTIME_NAME = "DateandTime";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    double getDateandTime() throws java.rmi.RemoteException;
    int getDateandTimeState() throws java.rmi.RemoteException;
    void setDateandTime(String value) throws java.rmi.RemoteException;
    void setDateandTime(String value, int state) throws java.rmi.RemoteException;
    void setDateandTime(double value) throws java.rmi.RemoteException;
    void setDateandTime(double value, int state) throws java.rmi.RemoteException;
    void setDateandTimeState(int state) throws java.rmi.RemoteException;
}
