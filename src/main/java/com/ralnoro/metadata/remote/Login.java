/*
 * Adds to SecondaryType the string attributes UserID and Password and the associations Domain and
 * AssociatedIdentity. Each attribute has a value, an int state and a maximum length. Each
 * association has list accessors and a single-value form: an AuthenticationDomain for Domain and
 * an Identity for AssociatedIdentity.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Login.
 */
public interface Login extends SecondaryType
{
    String ATTRIBUTE_USERID_NAME = "UserID";
    String ATTRIBUTE_PASSWORD_NAME = "Password";
    String ASSOCIATION_DOMAIN_NAME = "Domain";
    String ASSOCIATION_ASSOCIATEDIDENTITY_NAME = "AssociatedIdentity";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getUserID() throws java.rmi.RemoteException;
    int getUserIDState() throws java.rmi.RemoteException;
    int getUserIDMaxLength() throws java.rmi.RemoteException;
    void setUserID(String value) throws java.rmi.RemoteException;
    void setUserID(String value, int state) throws java.rmi.RemoteException;
    void setUserIDState(int state) throws java.rmi.RemoteException;
    /**
     * Password has the same accessors as UserID, including a maximum length.
     */
    String getPassword() throws java.rmi.RemoteException;
    int getPasswordState() throws java.rmi.RemoteException;
    int getPasswordMaxLength() throws java.rmi.RemoteException;
    void setPassword(String value) throws java.rmi.RemoteException;
    void setPassword(String value, int state) throws java.rmi.RemoteException;
    void setPasswordState(int state) throws java.rmi.RemoteException;
    /**
     * The list accessors are named in the plural, getDomains and setDomains, while the constant
     * gives the singular Domain.
     */
    AssociationList getDomains() throws java.rmi.RemoteException, MdException;
    AssociationList getDomains(boolean force) throws java.rmi.RemoteException, MdException;
    void setDomains(AssociationList list) throws java.rmi.RemoteException;
    void setDomains(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Single-value Domain accessors; only the getter declares MdException.
     */
    AuthenticationDomain getDomain() throws java.rmi.RemoteException, MdException;
    void setDomain(AuthenticationDomain value) throws java.rmi.RemoteException;
    /**
     * Plural list form of AssociatedIdentity, named as for Domain.
     */
    AssociationList getAssociatedIdentities() throws java.rmi.RemoteException, MdException;
    AssociationList getAssociatedIdentities(boolean force) throws java.rmi.RemoteException, MdException;
    void setAssociatedIdentities(AssociationList list) throws java.rmi.RemoteException;
    void setAssociatedIdentities(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Single-value AssociatedIdentity accessors, typed as Identity.
     */
    Identity getAssociatedIdentity() throws java.rmi.RemoteException, MdException;
    void setAssociatedIdentity(Identity value) throws java.rmi.RemoteException;
}
