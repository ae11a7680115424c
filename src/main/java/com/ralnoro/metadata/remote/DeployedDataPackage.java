/*
 * Declares the remote accessors of a deployed data package. It has three associations,
 * DeployedComponents, UsedByPackages and UsingPackages. Each is read through a pair of getters and
 * written through a pair of setters, and every method declares java.rmi.RemoteException.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type DeployedDataPackage.
 */
public interface DeployedDataPackage extends ContentLocation
{
    /**
     * Each constant's text is the suffix of its association's accessors, e.g. DeployedComponents
     * in getDeployedComponents.
     */
    String ASSOCIATION_DEPLOYEDCOMPONENTS_NAME = "DeployedComponents";
    String ASSOCIATION_USEDBYPACKAGES_NAME = "UsedByPackages";
    String ASSOCIATION_USINGPACKAGES_NAME = "UsingPackages";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * Getters also declare MdException and setters do not. Each getter has a boolean overload, and
     * each setter has an overload taking an int association state.
     */
    AssociationList getDeployedComponents() throws java.rmi.RemoteException, MdException;
    AssociationList getDeployedComponents(boolean force) throws java.rmi.RemoteException, MdException;
    void setDeployedComponents(AssociationList list) throws java.rmi.RemoteException;
    void setDeployedComponents(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getUsedByPackages() throws java.rmi.RemoteException, MdException;
    AssociationList getUsedByPackages(boolean force) throws java.rmi.RemoteException, MdException;
    void setUsedByPackages(AssociationList list) throws java.rmi.RemoteException;
    void setUsedByPackages(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getUsingPackages() throws java.rmi.RemoteException, MdException;
    AssociationList getUsingPackages(boolean force) throws java.rmi.RemoteException, MdException;
    void setUsingPackages(AssociationList list) throws java.rmi.RemoteException;
    void setUsingPackages(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
