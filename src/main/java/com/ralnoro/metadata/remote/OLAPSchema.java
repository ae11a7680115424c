/*
 * Declares remote accessors for an OLAP schema package with three associations: Cubes, Dimensions
 * and LogFile. It adds no attributes of its own, and its association getters throw MdException as
 * well as RemoteException, while its setters throw only RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface OLAPSchema extends DeployedDataPackage
{
    public static final String ASSOCIATION_CUBES_NAME = "Cubes";
    public static final String ASSOCIATION_LOGFILE_NAME = "LogFile";
    public static final String ASSOCIATION_DIMENSIONS_NAME = "Dimensions";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    com.ralnoro.metadata.remote.AssociationList getCubes() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getLogFiles() throws RemoteException, MdException;
    /**
     * Returns this package's own File type, not java.io.File. setLogFile below resolves to the
     * same type because the package is in scope and java.io is not imported.
     */
    com.ralnoro.metadata.remote.File getLogFile() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getDimensions() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getCubes(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getLogFiles(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getDimensions(boolean required) throws RemoteException, MdException;
    void setCubes(AssociationList cubes) throws RemoteException;
    void setCubes(AssociationList cubes, int state) throws RemoteException;
    void setLogFiles(AssociationList logFiles) throws RemoteException;
    void setLogFiles(AssociationList logFiles, int state) throws RemoteException;
    void setLogFile(File logFile) throws RemoteException;
    void setDimensions(AssociationList dimensions) throws RemoteException;
    void setDimensions(AssociationList dimensions, int state) throws RemoteException;
}
