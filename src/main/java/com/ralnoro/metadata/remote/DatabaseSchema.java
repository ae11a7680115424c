/*
 * Declares the metadata type DatabaseSchema, a DeployedDataPackage that adds one string attribute,
 * SchemaName.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type DatabaseSchema.
 */
public interface DatabaseSchema extends DeployedDataPackage
{
    String ATTRIBUTE_SCHEMANAME_NAME = "SchemaName";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * The value, state and maximum length of SchemaName are read separately. The setters take the
     * value, the value and a state, or the state alone.
     */
    String getSchemaName() throws java.rmi.RemoteException;
    int getSchemaNameState() throws java.rmi.RemoteException;
    int getSchemaNameMaxLength() throws java.rmi.RemoteException;
    void setSchemaName(String value) throws java.rmi.RemoteException;
    void setSchemaName(String value, int state) throws java.rmi.RemoteException;
    void setSchemaNameState(int state) throws java.rmi.RemoteException;
}
