/*
 * Declares the remote contract for a client-connection metadata object: three attributes,
 * RemoteAddress and Service as strings and Port as an int, plus one SAPW association. Each
 * attribute has a value getter, a state getter, setters with and without an explicit state, and a
 * setter for the state alone. The string attributes also report a maximum length. SAPW is reached
 * both as an AssociationList, with an overload taking a force flag, and as a single SASPassword
 * through getSAPW and setSAPW.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type SASClientConnection.
 */
public interface SASClientConnection extends Connection
{
    /**
     * Name strings for the three attributes and the association, spelled as the accessor suffixes.
     */
    String ATTRIBUTE_REMOTEADDRESS_NAME = "RemoteAddress";
    String ATTRIBUTE_SERVICE_NAME = "Service";
    String ATTRIBUTE_PORT_NAME = "Port";
    String ASSOCIATION_SAPW_NAME = "SAPW";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getRemoteAddress() throws java.rmi.RemoteException;
    int getRemoteAddressState() throws java.rmi.RemoteException;
    int getRemoteAddressMaxLength() throws java.rmi.RemoteException;
    void setRemoteAddress(String value) throws java.rmi.RemoteException;
    void setRemoteAddress(String value, int state) throws java.rmi.RemoteException;
    void setRemoteAddressState(int state) throws java.rmi.RemoteException;
    String getService() throws java.rmi.RemoteException;
    int getServiceState() throws java.rmi.RemoteException;
    int getServiceMaxLength() throws java.rmi.RemoteException;
    void setService(String value) throws java.rmi.RemoteException;
    void setService(String value, int state) throws java.rmi.RemoteException;
    void setServiceState(int state) throws java.rmi.RemoteException;
    int getPort() throws java.rmi.RemoteException;
    int getPortState() throws java.rmi.RemoteException;
    /**
     * Port can be set from a String or an int, each with an optional state, while getPort returns
     * int.
     */
    void setPort(String value) throws java.rmi.RemoteException;
    void setPort(String value, int state) throws java.rmi.RemoteException;
    void setPort(int value) throws java.rmi.RemoteException;
    void setPort(int value, int state) throws java.rmi.RemoteException;
    void setPortState(int state) throws java.rmi.RemoteException;
    AssociationList getSAPWs() throws java.rmi.RemoteException, MdException;
    AssociationList getSAPWs(boolean force) throws java.rmi.RemoteException, MdException;
    void setSAPWs(AssociationList list) throws java.rmi.RemoteException;
    void setSAPWs(AssociationList list, int associationState) throws java.rmi.RemoteException;
    SASPassword getSAPW() throws java.rmi.RemoteException, MdException;
    void setSAPW(SASPassword value) throws java.rmi.RemoteException;
}
