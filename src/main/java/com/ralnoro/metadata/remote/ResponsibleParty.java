/*
 * A remote metadata type under SecondaryType, with a Role string attribute and two associations,
 * Persons and Objects, whose names the constants hold. Role has getters for its value, state and
 * maximum length, plus three setters. Each association has a plain getter, a getter with a force
 * flag, and two setters, the second of which also takes an int state.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type ResponsibleParty.
 */
public interface ResponsibleParty extends SecondaryType
{
    String ATTRIBUTE_ROLE_NAME = "Role";
    String ASSOCIATION_PERSONS_NAME = "Persons";
    String ASSOCIATION_OBJECTS_NAME = "Objects";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * The Role methods throw only RemoteException; MdException appears only on the association
     * getters.
     */
    String getRole() throws java.rmi.RemoteException;
    int getRoleState() throws java.rmi.RemoteException;
    int getRoleMaxLength() throws java.rmi.RemoteException;
    void setRole(String value) throws java.rmi.RemoteException;
    void setRole(String value, int state) throws java.rmi.RemoteException;
    void setRoleState(int state) throws java.rmi.RemoteException;
    /**
     * As for Objects, these getters declare MdException alongside RemoteException, while the
     * setters do not.
     */
    AssociationList getPersons() throws java.rmi.RemoteException, MdException;
    AssociationList getPersons(boolean force) throws java.rmi.RemoteException, MdException;
    void setPersons(AssociationList list) throws java.rmi.RemoteException;
    void setPersons(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getObjects() throws java.rmi.RemoteException, MdException;
    AssociationList getObjects(boolean force) throws java.rmi.RemoteException, MdException;
    void setObjects(AssociationList list) throws java.rmi.RemoteException;
    void setObjects(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
