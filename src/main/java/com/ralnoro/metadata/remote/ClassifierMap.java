/*
 * Declares the metadata type ClassifierMap, which extends AbstractTransformation. It keeps the
 * inherited TransformRole attribute and the transformation source and target lists, and adds its
 * own ClassifierSources and ClassifierTargets associations.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type ClassifierMap.
 */
public interface ClassifierMap extends AbstractTransformation
{
    /**
     * These are the names of the two associations that this type adds on top of the inherited
     * ones.
     */
    String ASSOCIATION_CLASSIFIERSOURCES_NAME = "ClassifierSources";
    String ASSOCIATION_CLASSIFIERTARGETS_NAME = "ClassifierTargets";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * The getters follow the inherited pattern, with a force overload, and declare MdException.
     * The setters can also take an association state.
     */
    AssociationList getClassifierSources() throws java.rmi.RemoteException, MdException;
    AssociationList getClassifierSources(boolean force) throws java.rmi.RemoteException, MdException;
    void setClassifierSources(AssociationList list) throws java.rmi.RemoteException;
    void setClassifierSources(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getClassifierTargets() throws java.rmi.RemoteException, MdException;
    AssociationList getClassifierTargets(boolean force) throws java.rmi.RemoteException, MdException;
    void setClassifierTargets(AssociationList list) throws java.rmi.RemoteException;
    void setClassifierTargets(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
