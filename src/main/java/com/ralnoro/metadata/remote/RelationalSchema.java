/*
 * Declares the remote view of a relational schema extending DeployedDataPackage. Its SchemaPackage
 * association can be read as a list or as one DatabaseCatalog, and its Tables association only as
 * a list. Readers declare MdException as well as RemoteException; setters declare only
 * RemoteException.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Relational Schema type.
 */
public interface RelationalSchema extends DeployedDataPackage {
    String ASSOCIATION_SCHEMAPACKAGE_NAME = "SchemaPackage";
    String ASSOCIATION_TABLES_NAME = "Tables";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    AssociationList getSchemaPackages()throws java.rmi.RemoteException, MdException;

    DatabaseCatalog getSchemaPackage()throws java.rmi.RemoteException, MdException;

    AssociationList getTables()throws java.rmi.RemoteException, MdException;

    AssociationList getSchemaPackages(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getTables(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setSchemaPackages(AssociationList schemaPackages)throws java.rmi.RemoteException;

    void setSchemaPackages(AssociationList schemaPackages, int xaflags)throws java.rmi.RemoteException;

    /**
     * Single-object setter for SchemaPackage; Tables has no such form, so tables are replaced only
     * as a whole AssociationList.
     */
    void setSchemaPackage(DatabaseCatalog schemaPackage)throws java.rmi.RemoteException;

    void setTables(AssociationList tables)throws java.rmi.RemoteException;

    void setTables(AssociationList tables, int xaflags)throws java.rmi.RemoteException;
}
