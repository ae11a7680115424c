/*
 * Declares remote accessors for a prototype object: the String attribute MetadataType, with value,
 * state and max-length getters, and two list-only associations, Associations and
 * PrototypeProperties, each with list getters and setters. It also inherits PublicType from
 * PrimaryType.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Prototype extends PrimaryType
{
    public static final String ATTRIBUTE_METADATATYPE_NAME = "MetadataType";
    public static final String ASSOCIATION_ASSOCIATIONS_NAME = "Associations";
    public static final String ASSOCIATION_PROTOTYPEPROPERTIES_NAME = "PrototypeProperties";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    java.lang.String getMetadataType() throws RemoteException;
    int getMetadataTypeState() throws RemoteException;
    int getMetadataTypeMaxLength() throws RemoteException;
    /**
     * Neither association has a single-object getter, so both are read only as AssociationLists,
     * with or without a flag, and all four getters also throw MdException.
     */
    com.ralnoro.metadata.remote.AssociationList getAssociations() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getPrototypeProperties() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getAssociations(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getPrototypeProperties(boolean required) throws RemoteException, MdException;
    /**
     * The setters take the value with or without a state, and setMetadataTypeState changes the
     * state alone.
     */
    void setMetadataType(java.lang.String metadataType) throws RemoteException;
    void setMetadataType(java.lang.String metadataType, int state) throws RemoteException;
    void setMetadataTypeState(int metadataTypeState) throws RemoteException;
    void setAssociations(AssociationList associations) throws RemoteException;
    void setAssociations(AssociationList associations, int state) throws RemoteException;
    void setPrototypeProperties(AssociationList prototypeProperties) throws RemoteException;
    void setPrototypeProperties(AssociationList prototypeProperties, int state) throws RemoteException;
}
