/*
 * Adds to AbstractTransformation an int attribute, IsUserDefined, and two associations, SourceCode
 * and JFJobs. SourceCode has both list accessors and a single ContentLocation form.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Job.
 */
public interface Job extends AbstractTransformation
{
    String ATTRIBUTE_ISUSERDEFINED_NAME = "IsUserDefined";
    String ASSOCIATION_SOURCECODE_NAME = "SourceCode";
    String ASSOCIATION_JFJOBS_NAME = "JFJobs";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * IsUserDefined is read as an int and has no maximum-length getter, unlike the string
     * attributes of the other types.
     */
    int getIsUserDefined() throws java.rmi.RemoteException;
    int getIsUserDefinedState() throws java.rmi.RemoteException;
    /**
     * The value can be set as a String or as an int, each with and without a state.
     */
    void setIsUserDefined(String value) throws java.rmi.RemoteException;
    void setIsUserDefined(String value, int state) throws java.rmi.RemoteException;
    void setIsUserDefined(int value) throws java.rmi.RemoteException;
    void setIsUserDefined(int value, int state) throws java.rmi.RemoteException;
    void setIsUserDefinedState(int state) throws java.rmi.RemoteException;
    AssociationList getSourceCodes() throws java.rmi.RemoteException, MdException;
    AssociationList getSourceCodes(boolean force) throws java.rmi.RemoteException, MdException;
    void setSourceCodes(AssociationList list) throws java.rmi.RemoteException;
    void setSourceCodes(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Single-value form of SourceCode; its constant is singular while its list accessors are
     * plural, as in getSourceCodes.
     */
    ContentLocation getSourceCode() throws java.rmi.RemoteException, MdException;
    void setSourceCode(ContentLocation value) throws java.rmi.RemoteException;
    AssociationList getJFJobs() throws java.rmi.RemoteException, MdException;
    AssociationList getJFJobs(boolean force) throws java.rmi.RemoteException, MdException;
    void setJFJobs(AssociationList list) throws java.rmi.RemoteException;
    void setJFJobs(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
