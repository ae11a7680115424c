/*
 * Declares the remote view of a SAS Password extending SecondaryType, with string attributes
 * Password and Type and four associations: ProtectedConnections, ProtectedPassthrus,
 * ProtectedTable and TSAssociatedNamespace. Each string attribute has value, state and maximum
 * length getters and value and state setters. ProtectedTable and TSAssociatedNamespace can also be
 * read and set as one PhysicalTable or TSNamespace, while the other two associations exist only as
 * lists.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the SAS Password type.
 */
public interface SASPassword extends SecondaryType {
    String ATTRIBUTE_PASSWORD_NAME = "Password";
    /**
     * The Type constant here has the same text as ATTRIBUTE_TYPE_NAME in SecurityRule and
     * SecurityRuleScheme, but each interface declares its own.
     */
    String ATTRIBUTE_TYPE_NAME = "Type";
    String ASSOCIATION_PROTECTEDCONNECTIONS_NAME = "ProtectedConnections";
    String ASSOCIATION_PROTECTEDPASSTHRUS_NAME = "ProtectedPassthrus";
    String ASSOCIATION_PROTECTEDTABLE_NAME = "ProtectedTable";
    String ASSOCIATION_TSASSOCIATEDNAMESPACE_NAME = "TSAssociatedNamespace";

    /**
     * Redeclares the two initialization methods already declared by SecondaryType, with the same
     * signatures.
     */
    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    /**
     * Password is read as a String through the same remote interface as the other attributes, with
     * its own state and maximum length getters.
     */
    String getPassword() throws java.rmi.RemoteException;

    int getPasswordState() throws java.rmi.RemoteException;

    int getPasswordMaxLength() throws java.rmi.RemoteException;

    String getType() throws java.rmi.RemoteException;

    int getTypeState() throws java.rmi.RemoteException;

    int getTypeMaxLength() throws java.rmi.RemoteException;

    AssociationList getProtectedConnections()throws java.rmi.RemoteException, MdException;

    AssociationList getProtectedPassthrus()throws java.rmi.RemoteException, MdException;

    /**
     * This plural reader returns an AssociationList for ProtectedTable; getProtectedTable below
     * returns a single PhysicalTable under the same association name.
     */
    AssociationList getProtectedTables()throws java.rmi.RemoteException, MdException;

    PhysicalTable getProtectedTable()throws java.rmi.RemoteException, MdException;

    AssociationList getTSAssociatedNamespaces()throws java.rmi.RemoteException, MdException;

    TSNamespace getTSAssociatedNamespace()throws java.rmi.RemoteException, MdException;

    AssociationList getProtectedConnections(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getProtectedPassthrus(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getProtectedTables(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getTSAssociatedNamespaces(boolean refresh)throws java.rmi.RemoteException, MdException;

    /**
     * Both password setters declare only RemoteException, unlike the readers, which also declare
     * MdException.
     */
    void setPassword(String password) throws java.rmi.RemoteException;

    void setPassword(String password, int xaflags) throws java.rmi.RemoteException;

    void setPasswordState(int xapasswordState) throws java.rmi.RemoteException;

    void setType(String type) throws java.rmi.RemoteException;

    void setType(String type, int xaflags) throws java.rmi.RemoteException;

    void setTypeState(int xatypeState) throws java.rmi.RemoteException;

    void setProtectedConnections(AssociationList protectedConnections)throws java.rmi.RemoteException;

    void setProtectedConnections(AssociationList protectedConnections, int xaflags)throws java.rmi.RemoteException;

    void setProtectedPassthrus(AssociationList protectedPassthrus)throws java.rmi.RemoteException;

    void setProtectedPassthrus(AssociationList protectedPassthrus, int xaflags)throws java.rmi.RemoteException;

    void setProtectedTables(AssociationList protectedTables)throws java.rmi.RemoteException;

    void setProtectedTables(AssociationList protectedTables, int xaflags)throws java.rmi.RemoteException;

    void setProtectedTable(PhysicalTable protectedTable)throws java.rmi.RemoteException;

    void setTSAssociatedNamespaces(AssociationList tsAssociatedNamespaces)throws java.rmi.RemoteException;

    void setTSAssociatedNamespaces(AssociationList tsAssociatedNamespaces, int xaflags)throws java.rmi.RemoteException;

    void setTSAssociatedNamespace(TSNamespace tsAssociatedNamespace)throws java.rmi.RemoteException;
}
