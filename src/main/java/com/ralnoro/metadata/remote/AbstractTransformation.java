/*
 * Declares the remote interface of the primary metadata type AbstractTransformation. It has one
 * string attribute, TransformRole, and two association lists, TransformationSources and
 * TransformationTargets. Every method declares RemoteException, and the association getters also
 * declare MdException.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type AbstractTransformation.
 */
public interface AbstractTransformation extends PrimaryType
{
    /**
     * Interface fields are implicitly public static final. These hold the names of the attribute
     * and associations that the accessors below read and write.
     */
    String ATTRIBUTE_TRANSFORMROLE_NAME = "TransformRole";
    String ASSOCIATION_TRANSFORMATIONSOURCES_NAME = "TransformationSources";
    String ASSOCIATION_TRANSFORMATIONTARGETS_NAME = "TransformationTargets";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * The attribute has a value, an int state and a maximum length, and its setter also comes in a
     * form that takes the value and a state together.
     */
    String getTransformRole() throws java.rmi.RemoteException;
    int getTransformRoleState() throws java.rmi.RemoteException;
    int getTransformRoleMaxLength() throws java.rmi.RemoteException;
    void setTransformRole(String value) throws java.rmi.RemoteException;
    void setTransformRole(String value, int state) throws java.rmi.RemoteException;
    void setTransformRoleState(int state) throws java.rmi.RemoteException;
    /**
     * Each association getter has a second form with a boolean force flag, and each setter has a
     * form that takes an association state.
     */
    AssociationList getTransformationSources() throws java.rmi.RemoteException, MdException;
    AssociationList getTransformationSources(boolean force) throws java.rmi.RemoteException, MdException;
    void setTransformationSources(AssociationList list) throws java.rmi.RemoteException;
    void setTransformationSources(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getTransformationTargets() throws java.rmi.RemoteException, MdException;
    AssociationList getTransformationTargets(boolean force) throws java.rmi.RemoteException, MdException;
    void setTransformationTargets(AssociationList list) throws java.rmi.RemoteException;
    void setTransformationTargets(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
