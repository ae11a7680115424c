/*
 * Declares the remote metadata type TextStore with two string attributes, StoredText and TextRole,
 * on top of ContentLocation. Each has value, state and maximum-length getters. Each also has a
 * setter with and without an explicit state and a setter for the state alone. The constants name
 * the two attributes.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type TextStore.
 */
public interface TextStore extends ContentLocation
{
    String ATTRIBUTE_STOREDTEXT_NAME = "StoredText";
    String ATTRIBUTE_TEXTROLE_NAME = "TextRole";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getStoredText() throws java.rmi.RemoteException;
    int getStoredTextState() throws java.rmi.RemoteException;
    int getStoredTextMaxLength() throws java.rmi.RemoteException;
    void setStoredText(String value) throws java.rmi.RemoteException;
    void setStoredText(String value, int state) throws java.rmi.RemoteException;
    void setStoredTextState(int state) throws java.rmi.RemoteException;
    String getTextRole() throws java.rmi.RemoteException;
    int getTextRoleState() throws java.rmi.RemoteException;
    int getTextRoleMaxLength() throws java.rmi.RemoteException;
    void setTextRole(String value) throws java.rmi.RemoteException;
    void setTextRole(String value, int state) throws java.rmi.RemoteException;
    void setTextRoleState(int state) throws java.rmi.RemoteException;
}
