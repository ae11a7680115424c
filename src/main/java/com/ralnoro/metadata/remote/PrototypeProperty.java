/*
 * Declares the remote view of a prototype property, whose one association, OwningPrototype, can be
 * read as an AssociationList or as a single Prototype and written in the same two ways. Every
 * method declares java.rmi.RemoteException, and the readers also declare MdException.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Prototype property type.
 */
public interface PrototypeProperty extends AbstractProperty {
    String ASSOCIATION_OWNINGPROTOTYPE_NAME = "OwningPrototype";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    AssociationList getOwningPrototypes()throws java.rmi.RemoteException, MdException;

    Prototype getOwningPrototype()throws java.rmi.RemoteException, MdException;

    AssociationList getOwningPrototypes(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setOwningPrototypes(AssociationList owningPrototypes)throws java.rmi.RemoteException;

    void setOwningPrototypes(AssociationList owningPrototypes, int xaflags)throws java.rmi.RemoteException;

    void setOwningPrototype(Prototype owningPrototype)throws java.rmi.RemoteException;
}
