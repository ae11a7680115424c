/*
 * Extends the deployed data package with the string attribute DirectoryName and the association
 * Files, read and written through the same kinds of accessors as its parent's associations.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Directory.
 */
public interface Directory extends DeployedDataPackage
{
    String ATTRIBUTE_DIRECTORYNAME_NAME = "DirectoryName";
    String ASSOCIATION_FILES_NAME = "Files";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getDirectoryName() throws java.rmi.RemoteException;
    /**
     * The attribute's int state and its maximum length are read apart from its value; the state
     * can be set alone or together with the value.
     */
    int getDirectoryNameState() throws java.rmi.RemoteException;
    int getDirectoryNameMaxLength() throws java.rmi.RemoteException;
    void setDirectoryName(String value) throws java.rmi.RemoteException;
    void setDirectoryName(String value, int state) throws java.rmi.RemoteException;
    void setDirectoryNameState(int state) throws java.rmi.RemoteException;
    AssociationList getFiles() throws java.rmi.RemoteException, MdException;
    AssociationList getFiles(boolean force) throws java.rmi.RemoteException, MdException;
    void setFiles(AssociationList list) throws java.rmi.RemoteException;
    void setFiles(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
