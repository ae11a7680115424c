/*
 * Adds to PrimaryType the string attribute DisplayName and three associations, IdentityGroups,
 * Logins and Responsibilities. Each association has getter overloads with and without a boolean,
 * and setter overloads with and without an int association state.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Identity.
 */
public interface Identity extends PrimaryType
{
    String ATTRIBUTE_DISPLAYNAME_NAME = "DisplayName";
    String ASSOCIATION_IDENTITYGROUPS_NAME = "IdentityGroups";
    String ASSOCIATION_LOGINS_NAME = "Logins";
    String ASSOCIATION_RESPONSIBILITIES_NAME = "Responsibilities";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * DisplayName's value, state and maximum length are read separately; setDisplayNameState takes
     * only the state.
     */
    String getDisplayName() throws java.rmi.RemoteException;
    int getDisplayNameState() throws java.rmi.RemoteException;
    int getDisplayNameMaxLength() throws java.rmi.RemoteException;
    void setDisplayName(String value) throws java.rmi.RemoteException;
    void setDisplayName(String value, int state) throws java.rmi.RemoteException;
    void setDisplayNameState(int state) throws java.rmi.RemoteException;
    /**
     * The three association groups below share one shape and differ only in the association they
     * name.
     */
    AssociationList getIdentityGroups() throws java.rmi.RemoteException, MdException;
    AssociationList getIdentityGroups(boolean force) throws java.rmi.RemoteException, MdException;
    void setIdentityGroups(AssociationList list) throws java.rmi.RemoteException;
    void setIdentityGroups(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getLogins() throws java.rmi.RemoteException, MdException;
    AssociationList getLogins(boolean force) throws java.rmi.RemoteException, MdException;
    void setLogins(AssociationList list) throws java.rmi.RemoteException;
    void setLogins(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getResponsibilities() throws java.rmi.RemoteException, MdException;
    AssociationList getResponsibilities(boolean force) throws java.rmi.RemoteException, MdException;
    void setResponsibilities(AssociationList list) throws java.rmi.RemoteException;
    void setResponsibilities(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
