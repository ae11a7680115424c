/*
 * Declares a security rule that adds one string attribute, TypeName, to everything SecurityRule
 * declares, including its Rule and Type attributes and its SecRuleScheme association. TypeName has
 * value, state and maximum length getters and matching setters.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Security Type Containment Rule type.
 */
public interface SecurityTypeContainmentRule extends SecurityRule {
    String ATTRIBUTE_TYPENAME_NAME = "TypeName";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    String getTypeName() throws java.rmi.RemoteException;

    int getTypeNameState() throws java.rmi.RemoteException;

    int getTypeNameMaxLength() throws java.rmi.RemoteException;

    void setTypeName(String typeName) throws java.rmi.RemoteException;

    void setTypeName(String typeName, int xaflags) throws java.rmi.RemoteException;

    void setTypeNameState(int xatypeNameState) throws java.rmi.RemoteException;
}
