/*
 * Declares the remote metadata type TransformationStep, extending Transformation with five
 * associations: Activities, PredecessorDependencies, SuccessorDependencies, Transformations and
 * TriggeringEvents. Each follows the same four-method shape: a plain getter, a getter taking a
 * force flag, and setters with and without an association state. None of them has a single-value
 * accessor, so callers always work with whole AssociationList objects.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type TransformationStep.
 */
public interface TransformationStep extends Transformation
{
    /**
     * Association names as strings; each matches the suffix of its accessors.
     */
    String ASSOCIATION_ACTIVITIES_NAME = "Activities";
    String ASSOCIATION_PREDECESSORDEPENDENCIES_NAME = "PredecessorDependencies";
    String ASSOCIATION_SUCCESSORDEPENDENCIES_NAME = "SuccessorDependencies";
    String ASSOCIATION_TRANSFORMATIONS_NAME = "Transformations";
    String ASSOCIATION_TRIGGERINGEVENTS_NAME = "TriggeringEvents";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * Getters can throw MdException as well as RemoteException, while the setters declare only
     * RemoteException.
     */
    AssociationList getActivities() throws java.rmi.RemoteException, MdException;
    AssociationList getActivities(boolean force) throws java.rmi.RemoteException, MdException;
    void setActivities(AssociationList list) throws java.rmi.RemoteException;
    void setActivities(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Predecessor and successor dependencies are two independent lists; setting one does not, by
     * anything declared here, touch the other.
     */
    AssociationList getPredecessorDependencies() throws java.rmi.RemoteException, MdException;
    AssociationList getPredecessorDependencies(boolean force) throws java.rmi.RemoteException, MdException;
    void setPredecessorDependencies(AssociationList list) throws java.rmi.RemoteException;
    void setPredecessorDependencies(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getSuccessorDependencies() throws java.rmi.RemoteException, MdException;
    AssociationList getSuccessorDependencies(boolean force) throws java.rmi.RemoteException, MdException;
    void setSuccessorDependencies(AssociationList list) throws java.rmi.RemoteException;
    void setSuccessorDependencies(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getTransformations() throws java.rmi.RemoteException, MdException;
    AssociationList getTransformations(boolean force) throws java.rmi.RemoteException, MdException;
    void setTransformations(AssociationList list) throws java.rmi.RemoteException;
    void setTransformations(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * TriggeringEvents is handled as a list like the others, with no single-value getter or
     * setter.
     */
    AssociationList getTriggeringEvents() throws java.rmi.RemoteException, MdException;
    AssociationList getTriggeringEvents(boolean force) throws java.rmi.RemoteException, MdException;
    void setTriggeringEvents(AssociationList list) throws java.rmi.RemoteException;
    void setTriggeringEvents(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
