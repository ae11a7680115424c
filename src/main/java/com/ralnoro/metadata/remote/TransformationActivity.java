/*
 * Declares the remote metadata type TransformationActivity, extending Transformation with two
 * associations, Jobs and Steps. Each is read as an AssociationList, either plainly or with a force
 * flag. Each is replaced either with the default state or with one the caller gives. The constants
 * hold the association names.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type TransformationActivity.
 */
public interface TransformationActivity extends Transformation
{
    String ASSOCIATION_JOBS_NAME = "Jobs";
    String ASSOCIATION_STEPS_NAME = "Steps";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getJobs() throws java.rmi.RemoteException, MdException;
    AssociationList getJobs(boolean force) throws java.rmi.RemoteException, MdException;
    void setJobs(AssociationList list) throws java.rmi.RemoteException;
    void setJobs(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getSteps() throws java.rmi.RemoteException, MdException;
    AssociationList getSteps(boolean force) throws java.rmi.RemoteException, MdException;
    void setSteps(AssociationList list) throws java.rmi.RemoteException;
    void setSteps(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
