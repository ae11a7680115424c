/*
 * Adds to SecondaryType two string attributes, Context and Identifier, and no associations. Each
 * attribute has a value, an int state and a maximum length, with setters for the value, for value
 * and state together, and for the state alone.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type ExternalIdentity.
 */
public interface ExternalIdentity extends SecondaryType
{
    String ATTRIBUTE_CONTEXT_NAME = "Context";
    String ATTRIBUTE_IDENTIFIER_NAME = "Identifier";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getContext() throws java.rmi.RemoteException;
    int getContextState() throws java.rmi.RemoteException;
    int getContextMaxLength() throws java.rmi.RemoteException;
    void setContext(String value) throws java.rmi.RemoteException;
    void setContext(String value, int state) throws java.rmi.RemoteException;
    void setContextState(int state) throws java.rmi.RemoteException;
    /**
     * Identifier repeats the accessor set of Context one for one.
     */
    String getIdentifier() throws java.rmi.RemoteException;
    int getIdentifierState() throws java.rmi.RemoteException;
    int getIdentifierMaxLength() throws java.rmi.RemoteException;
    void setIdentifier(String value) throws java.rmi.RemoteException;
    void setIdentifier(String value, int state) throws java.rmi.RemoteException;
    void setIdentifierState(int state) throws java.rmi.RemoteException;
}
