/*
 * Declares the remote view of a SAS FileRef extending DeployedDataPackage, with string attributes
 * Fileref and AccessMethod, an int attribute IsPreassigned, and list-only associations
 * FileRefLocations and Reports. String attributes have value, state and maximum length getters;
 * IsPreassigned has value and state getters but no maximum length getter. Every value and
 * association setter comes with and without an int flags argument.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the SAS FileRef type.
 */
public interface SASFileRef extends DeployedDataPackage {
    String ATTRIBUTE_FILEREF_NAME = "Fileref";
    String ATTRIBUTE_ACCESSMETHOD_NAME = "AccessMethod";
    /**
     * Holds the same text as the IsPreassigned constant in SASLibrary.
     */
    String ATTRIBUTE_ISPREASSIGNED_NAME = "IsPreassigned";
    String ASSOCIATION_FILEREFLOCATIONS_NAME = "FileRefLocations";
    String ASSOCIATION_REPORTS_NAME = "Reports";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    String getFileref() throws java.rmi.RemoteException;

    int getFilerefState() throws java.rmi.RemoteException;

    int getFilerefMaxLength() throws java.rmi.RemoteException;

    String getAccessMethod() throws java.rmi.RemoteException;

    int getAccessMethodState() throws java.rmi.RemoteException;

    int getAccessMethodMaxLength() throws java.rmi.RemoteException;

    /**
     * IsPreassigned is read back only as an int, though the setters below also take it as a
     * String.
     */
    int getIsPreassigned() throws java.rmi.RemoteException;

    int getIsPreassignedState() throws java.rmi.RemoteException;

    /**
     * Neither association has a single-object reader, so callers always work with the
     * AssociationList form.
     */
    AssociationList getFileRefLocations()throws java.rmi.RemoteException, MdException;

    AssociationList getReports()throws java.rmi.RemoteException, MdException;

    AssociationList getFileRefLocations(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getReports(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setFileref(String fileref) throws java.rmi.RemoteException;

    void setFileref(String fileref, int xaflags) throws java.rmi.RemoteException;

    /**
     * State setters take one int and have no flags overload, unlike the value setters.
     */
    void setFilerefState(int xafilerefState) throws java.rmi.RemoteException;

    void setAccessMethod(String accessMethod) throws java.rmi.RemoteException;

    void setAccessMethod(String accessMethod, int xaflags) throws java.rmi.RemoteException;

    void setAccessMethodState(int xaaccessMethodState) throws java.rmi.RemoteException;

    void setIsPreassigned(int isPreassigned) throws java.rmi.RemoteException;

    void setIsPreassigned(int isPreassigned, int xaflags) throws java.rmi.RemoteException;

    void setIsPreassigned(String isPreassigned) throws java.rmi.RemoteException;

    void setIsPreassigned(String isPreassigned, int xaflags) throws java.rmi.RemoteException;

    void setIsPreassignedState(int xaisPreassignedState) throws java.rmi.RemoteException;

    void setFileRefLocations(AssociationList fileRefLocations)throws java.rmi.RemoteException;

    void setFileRefLocations(AssociationList fileRefLocations, int xaflags)throws java.rmi.RemoteException;

    void setReports(AssociationList reports)throws java.rmi.RemoteException;

    void setReports(AssociationList reports, int xaflags)throws java.rmi.RemoteException;
}
