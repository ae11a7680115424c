/*
 * Declares the remote view of a SAS library that extends RelationalSchema, so it carries that
 * type's SchemaPackage and Tables associations as well as its own. It adds string attributes
 * Engine and Libref, int attributes IsDBMSLibname and IsPreassigned, and associations
 * DefaultLogin, LibraryConnection and SASCatalogs. Each string attribute has value, state and
 * maximum length getters; the int attributes have no maximum length getter. Readers declare
 * MdException and RemoteException, setters only RemoteException.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the SAS Library type.
 */
public interface SASLibrary extends RelationalSchema {
    /**
     * Constant names are ATTRIBUTE_ or ASSOCIATION_ plus the upper-cased name, and each value is
     * the name in its original mixed case, as in IsDBMSLibname.
     */
    String ATTRIBUTE_ISDBMSLIBNAME_NAME = "IsDBMSLibname";
    String ATTRIBUTE_ENGINE_NAME = "Engine";
    String ATTRIBUTE_LIBREF_NAME = "Libref";
    /**
     * Holds the same text as the IsPreassigned constant in SASFileRef.
     */
    String ATTRIBUTE_ISPREASSIGNED_NAME = "IsPreassigned";
    String ASSOCIATION_DEFAULTLOGIN_NAME = "DefaultLogin";
    String ASSOCIATION_LIBRARYCONNECTION_NAME = "LibraryConnection";
    String ASSOCIATION_SASCATALOGS_NAME = "SASCatalogs";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    /**
     * IsDBMSLibname is returned as an int, while its setters accept an int or a String.
     */
    int getIsDBMSLibname() throws java.rmi.RemoteException;

    int getIsDBMSLibnameState() throws java.rmi.RemoteException;

    String getEngine() throws java.rmi.RemoteException;

    int getEngineState() throws java.rmi.RemoteException;

    int getEngineMaxLength() throws java.rmi.RemoteException;

    String getLibref() throws java.rmi.RemoteException;

    int getLibrefState() throws java.rmi.RemoteException;

    int getLibrefMaxLength() throws java.rmi.RemoteException;

    int getIsPreassigned() throws java.rmi.RemoteException;

    int getIsPreassignedState() throws java.rmi.RemoteException;

    AssociationList getDefaultLogins()throws java.rmi.RemoteException, MdException;

    /**
     * DefaultLogin and LibraryConnection each have a single-object reader, typed as Login and
     * SASClientConnection, beside their list readers; SASCatalogs has only the list form.
     */
    Login getDefaultLogin()throws java.rmi.RemoteException, MdException;

    AssociationList getLibraryConnections()throws java.rmi.RemoteException, MdException;

    SASClientConnection getLibraryConnection()throws java.rmi.RemoteException, MdException;

    AssociationList getSASCatalogs()throws java.rmi.RemoteException, MdException;

    AssociationList getDefaultLogins(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getLibraryConnections(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getSASCatalogs(boolean refresh)throws java.rmi.RemoteException, MdException;

    /**
     * Each int attribute has four value setters, taking an int or a String, each with or without
     * an int flags argument, plus a separate state setter.
     */
    void setIsDBMSLibname(int isDBMSLibname) throws java.rmi.RemoteException;

    void setIsDBMSLibname(int isDBMSLibname, int xaflags) throws java.rmi.RemoteException;

    void setIsDBMSLibname(String isDBMSLibname) throws java.rmi.RemoteException;

    void setIsDBMSLibname(String isDBMSLibname, int xaflags) throws java.rmi.RemoteException;

    void setIsDBMSLibnameState(int xaisDBMSLibnameState) throws java.rmi.RemoteException;

    void setEngine(String engine) throws java.rmi.RemoteException;

    void setEngine(String engine, int xaflags) throws java.rmi.RemoteException;

    void setEngineState(int xaengineState) throws java.rmi.RemoteException;

    void setLibref(String libref) throws java.rmi.RemoteException;

    void setLibref(String libref, int xaflags) throws java.rmi.RemoteException;

    void setLibrefState(int xalibrefState) throws java.rmi.RemoteException;

    void setIsPreassigned(int isPreassigned) throws java.rmi.RemoteException;

    void setIsPreassigned(int isPreassigned, int xaflags) throws java.rmi.RemoteException;

    void setIsPreassigned(String isPreassigned) throws java.rmi.RemoteException;

    void setIsPreassigned(String isPreassigned, int xaflags) throws java.rmi.RemoteException;

    void setIsPreassignedState(int xaisPreassignedState) throws java.rmi.RemoteException;

    void setDefaultLogins(AssociationList defaultLogins)throws java.rmi.RemoteException;

    void setDefaultLogins(AssociationList defaultLogins, int xaflags)throws java.rmi.RemoteException;

    void setDefaultLogin(Login defaultLogin)throws java.rmi.RemoteException;

    void setLibraryConnections(AssociationList libraryConnections)throws java.rmi.RemoteException;

    void setLibraryConnections(AssociationList libraryConnections, int xaflags)throws java.rmi.RemoteException;

    void setLibraryConnection(SASClientConnection libraryConnection)throws java.rmi.RemoteException;

    /**
     * SASCatalogs is replaced only as a whole AssociationList; there is no single-object setter
     * for it.
     */
    void setSASCatalogs(AssociationList sasCatalogs)throws java.rmi.RemoteException;

    void setSASCatalogs(AssociationList sasCatalogs, int xaflags)throws java.rmi.RemoteException;
}
