/*
 * Declares the secondary metadata type Connection. It has three string attributes,
 * AuthenticationType, ApplicationProtocol and CommunicationProtocol, each with a state and a
 * maximum length. Its Domain and Source associations can each be read as a list or as a single
 * object. Every method can throw RemoteException.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Connection.
 */
public interface Connection extends SecondaryType
{
    /**
     * The attribute constants name the three string attributes, and the association constants name
     * Domain and Source. All are implicitly public static final.
     */
    String ATTRIBUTE_AUTHENTICATIONTYPE_NAME = "AuthenticationType";
    String ATTRIBUTE_APPLICATIONPROTOCOL_NAME = "ApplicationProtocol";
    String ATTRIBUTE_COMMUNICATIONPROTOCOL_NAME = "CommunicationProtocol";
    String ASSOCIATION_DOMAIN_NAME = "Domain";
    String ASSOCIATION_SOURCE_NAME = "Source";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * Each attribute has a value getter, a state getter and a maximum length getter. Its setters
     * take the value, the value and a state, or the state alone.
     */
    String getAuthenticationType() throws java.rmi.RemoteException;
    int getAuthenticationTypeState() throws java.rmi.RemoteException;
    int getAuthenticationTypeMaxLength() throws java.rmi.RemoteException;
    void setAuthenticationType(String value) throws java.rmi.RemoteException;
    void setAuthenticationType(String value, int state) throws java.rmi.RemoteException;
    void setAuthenticationTypeState(int state) throws java.rmi.RemoteException;
    String getApplicationProtocol() throws java.rmi.RemoteException;
    int getApplicationProtocolState() throws java.rmi.RemoteException;
    int getApplicationProtocolMaxLength() throws java.rmi.RemoteException;
    void setApplicationProtocol(String value) throws java.rmi.RemoteException;
    void setApplicationProtocol(String value, int state) throws java.rmi.RemoteException;
    void setApplicationProtocolState(int state) throws java.rmi.RemoteException;
    String getCommunicationProtocol() throws java.rmi.RemoteException;
    int getCommunicationProtocolState() throws java.rmi.RemoteException;
    int getCommunicationProtocolMaxLength() throws java.rmi.RemoteException;
    void setCommunicationProtocol(String value) throws java.rmi.RemoteException;
    void setCommunicationProtocol(String value, int state) throws java.rmi.RemoteException;
    void setCommunicationProtocolState(int state) throws java.rmi.RemoteException;
    /**
     * The plural methods reach the Domain association as an AssociationList, with a force overload
     * and a setter that can take an association state.
     */
    AssociationList getDomains() throws java.rmi.RemoteException, MdException;
    AssociationList getDomains(boolean force) throws java.rmi.RemoteException, MdException;
    void setDomains(AssociationList list) throws java.rmi.RemoteException;
    void setDomains(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * The single-object getter returns an AuthenticationDomain, the type that declares a
     * Connections association. Unlike the setter, it declares MdException.
     */
    AuthenticationDomain getDomain() throws java.rmi.RemoteException, MdException;
    void setDomain(AuthenticationDomain value) throws java.rmi.RemoteException;
    /**
     * The Source association has the same two views as Domain: an AssociationList through the
     * plural methods and one object through getSource and setSource.
     */
    AssociationList getSources() throws java.rmi.RemoteException, MdException;
    AssociationList getSources(boolean force) throws java.rmi.RemoteException, MdException;
    void setSources(AssociationList list) throws java.rmi.RemoteException;
    void setSources(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * The single-object getter returns a DeployedComponent, the type that declares a
     * SourceConnections association.
     */
    DeployedComponent getSource() throws java.rmi.RemoteException, MdException;
    void setSource(DeployedComponent value) throws java.rmi.RemoteException;
}
