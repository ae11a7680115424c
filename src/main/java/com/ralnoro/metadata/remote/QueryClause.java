/*
 * Declares the remote view of a query clause that extends SecondaryType and holds two
 * associations, Columns and SourceCode. Each is read as an AssociationList, SourceCode also as a
 * single Text, and each list has a setter with and without an int flags argument.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Query Clause type.
 */
public interface QueryClause extends SecondaryType {
    String ASSOCIATION_COLUMNS_NAME = "Columns";
    String ASSOCIATION_SOURCECODE_NAME = "SourceCode";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    AssociationList getColumns()throws java.rmi.RemoteException, MdException;

    AssociationList getSourceCodes()throws java.rmi.RemoteException, MdException;

    /**
     * SourceCode has both a list reader and a single-object reader typed as Text, while Columns
     * has only the list form.
     */
    Text getSourceCode()throws java.rmi.RemoteException, MdException;

    AssociationList getColumns(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getSourceCodes(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setColumns(AssociationList columns)throws java.rmi.RemoteException;

    void setColumns(AssociationList columns, int xaflags)throws java.rmi.RemoteException;

    void setSourceCodes(AssociationList sourceCodes)throws java.rmi.RemoteException;

    void setSourceCodes(AssociationList sourceCodes, int xaflags)throws java.rmi.RemoteException;

    void setSourceCode(Text sourceCode)throws java.rmi.RemoteException;
}
