/*
 * Extends the deployed data package with three string attributes, FileName, FileExtension and
 * TextRole, and the association Directories. Each attribute carries a value, an int state and a
 * maximum length. The association is an AssociationList read through two getters and written
 * through two setters.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type File.
 */
public interface File extends DeployedDataPackage
{
    /**
     * The names of the three attributes and the association, each matching the suffix of its
     * accessors.
     */
    String ATTRIBUTE_FILENAME_NAME = "FileName";
    String ATTRIBUTE_FILEEXTENSION_NAME = "FileExtension";
    String ATTRIBUTE_TEXTROLE_NAME = "TextRole";
    String ASSOCIATION_DIRECTORIES_NAME = "Directories";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getFileName() throws java.rmi.RemoteException;
    int getFileNameState() throws java.rmi.RemoteException;
    int getFileNameMaxLength() throws java.rmi.RemoteException;
    void setFileName(String value) throws java.rmi.RemoteException;
    void setFileName(String value, int state) throws java.rmi.RemoteException;
    void setFileNameState(int state) throws java.rmi.RemoteException;
    String getFileExtension() throws java.rmi.RemoteException;
    int getFileExtensionState() throws java.rmi.RemoteException;
    int getFileExtensionMaxLength() throws java.rmi.RemoteException;
    void setFileExtension(String value) throws java.rmi.RemoteException;
    void setFileExtension(String value, int state) throws java.rmi.RemoteException;
    void setFileExtensionState(int state) throws java.rmi.RemoteException;
    /**
     * TextRole has the same six accessors as FileName and FileExtension.
     */
    String getTextRole() throws java.rmi.RemoteException;
    int getTextRoleState() throws java.rmi.RemoteException;
    int getTextRoleMaxLength() throws java.rmi.RemoteException;
    void setTextRole(String value) throws java.rmi.RemoteException;
    void setTextRole(String value, int state) throws java.rmi.RemoteException;
    void setTextRoleState(int state) throws java.rmi.RemoteException;
    /**
     * In this interface only the association getters declare MdException; the attribute accessors
     * and the association setters declare RemoteException alone.
     */
    AssociationList getDirectories() throws java.rmi.RemoteException, MdException;
    AssociationList getDirectories(boolean force) throws java.rmi.RemoteException, MdException;
    void setDirectories(AssociationList list) throws java.rmi.RemoteException;
    void setDirectories(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
