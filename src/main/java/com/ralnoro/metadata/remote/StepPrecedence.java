/*
 * Declares the remote metadata type StepPrecedence, which adds two associations, Successors and
 * Predecessors, to AbstractTransformation. Each is read as an AssociationList, with an overload
 * taking a force flag. Each is written either with the default association state or with one the
 * caller gives. The constants hold the association names.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type StepPrecedence.
 */
public interface StepPrecedence extends AbstractTransformation
{
    String ASSOCIATION_SUCCESSORS_NAME = "Successors";
    String ASSOCIATION_PREDECESSORS_NAME = "Predecessors";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getSuccessors() throws java.rmi.RemoteException, MdException;
    AssociationList getSuccessors(boolean force) throws java.rmi.RemoteException, MdException;
    void setSuccessors(AssociationList list) throws java.rmi.RemoteException;
    void setSuccessors(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getPredecessors() throws java.rmi.RemoteException, MdException;
    AssociationList getPredecessors(boolean force) throws java.rmi.RemoteException, MdException;
    void setPredecessors(AssociationList list) throws java.rmi.RemoteException;
    void setPredecessors(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
