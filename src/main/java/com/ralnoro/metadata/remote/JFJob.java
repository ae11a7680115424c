/*
 * Extends Job with five associations: AssociatedJob, ComputeLocations, SourceSpecifications,
 * TargetSpecifications and Steps. Each is read as an AssociationList through a getter and its
 * boolean overload, and written through a setter and its int-state overload. AssociatedJob also
 * has accessors for a single Job.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type JFJob.
 */
public interface JFJob extends Job
{
    /**
     * The AssociatedJob constant is singular while its list accessors are getAssociatedJobs and
     * setAssociatedJobs, so the constant does not match their suffix.
     */
    String ASSOCIATION_ASSOCIATEDJOB_NAME = "AssociatedJob";
    String ASSOCIATION_COMPUTELOCATIONS_NAME = "ComputeLocations";
    String ASSOCIATION_SOURCESPECIFICATIONS_NAME = "SourceSpecifications";
    String ASSOCIATION_TARGETSPECIFICATIONS_NAME = "TargetSpecifications";
    String ASSOCIATION_STEPS_NAME = "Steps";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getAssociatedJobs() throws java.rmi.RemoteException, MdException;
    AssociationList getAssociatedJobs(boolean force) throws java.rmi.RemoteException, MdException;
    void setAssociatedJobs(AssociationList list) throws java.rmi.RemoteException;
    void setAssociatedJobs(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Single-value form of AssociatedJob: it reads or writes one Job instead of a list, and only
     * the getter declares MdException.
     */
    Job getAssociatedJob() throws java.rmi.RemoteException, MdException;
    void setAssociatedJob(Job value) throws java.rmi.RemoteException;
    /**
     * ComputeLocations, SourceSpecifications, TargetSpecifications and Steps have only the list
     * accessors, with no single-value form.
     */
    AssociationList getComputeLocations() throws java.rmi.RemoteException, MdException;
    AssociationList getComputeLocations(boolean force) throws java.rmi.RemoteException, MdException;
    void setComputeLocations(AssociationList list) throws java.rmi.RemoteException;
    void setComputeLocations(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getSourceSpecifications() throws java.rmi.RemoteException, MdException;
    AssociationList getSourceSpecifications(boolean force) throws java.rmi.RemoteException, MdException;
    void setSourceSpecifications(AssociationList list) throws java.rmi.RemoteException;
    void setSourceSpecifications(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getTargetSpecifications() throws java.rmi.RemoteException, MdException;
    AssociationList getTargetSpecifications(boolean force) throws java.rmi.RemoteException, MdException;
    void setTargetSpecifications(AssociationList list) throws java.rmi.RemoteException;
    void setTargetSpecifications(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Steps has the same four accessors as the other list associations.
     */
    AssociationList getSteps() throws java.rmi.RemoteException, MdException;
    AssociationList getSteps(boolean force) throws java.rmi.RemoteException, MdException;
    void setSteps(AssociationList list) throws java.rmi.RemoteException;
    void setSteps(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
