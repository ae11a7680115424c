/*
 * Declares the primary metadata type AuthenticationDomain, with two association lists, Logins and
 * Connections. Connection's getDomain returns this type, so a domain and its connections refer to
 * each other.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type AuthenticationDomain.
 */
public interface AuthenticationDomain extends PrimaryType
{
    /**
     * These are the association names, implicitly public static final, used by the list accessors
     * below.
     */
    String ASSOCIATION_LOGINS_NAME = "Logins";
    String ASSOCIATION_CONNECTIONS_NAME = "Connections";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * The boolean overload takes a force flag, and the setters can also take an association state.
     */
    AssociationList getLogins() throws java.rmi.RemoteException, MdException;
    AssociationList getLogins(boolean force) throws java.rmi.RemoteException, MdException;
    void setLogins(AssociationList list) throws java.rmi.RemoteException;
    void setLogins(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getConnections() throws java.rmi.RemoteException, MdException;
    AssociationList getConnections(boolean force) throws java.rmi.RemoteException, MdException;
    void setConnections(AssociationList list) throws java.rmi.RemoteException;
    void setConnections(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
