/*
 * Declares the remote view of a security rule scheme extending PrimaryType, with one string
 * attribute, Type, and a SecRules association handled only as an AssociationList. Readers declare
 * MdException as well as RemoteException; setters declare only RemoteException.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Security Rule Scheme type.
 */
public interface SecurityRuleScheme extends PrimaryType {
    String ATTRIBUTE_TYPE_NAME = "Type";
    String ASSOCIATION_SECRULES_NAME = "SecRules";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    String getType() throws java.rmi.RemoteException;

    int getTypeState() throws java.rmi.RemoteException;

    int getTypeMaxLength() throws java.rmi.RemoteException;

    /**
     * No single-object reader exists for SecRules, so callers always receive the whole list.
     */
    AssociationList getSecRules()throws java.rmi.RemoteException, MdException;

    AssociationList getSecRules(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setType(String type) throws java.rmi.RemoteException;

    void setType(String type, int xaflags) throws java.rmi.RemoteException;

    void setTypeState(int xatypeState) throws java.rmi.RemoteException;

    void setSecRules(AssociationList secRules)throws java.rmi.RemoteException;

    void setSecRules(AssociationList secRules, int xaflags)throws java.rmi.RemoteException;
}
