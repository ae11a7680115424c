package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Query Table type.
 */
public interface QueryTable extends RelationalTable {
    /**
     * Redeclares RelationalTable's two initializers and adds no other members.
     */
    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;
}
