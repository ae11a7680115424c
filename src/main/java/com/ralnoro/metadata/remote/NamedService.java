/*
 * Declares remote accessors for a named-service metadata object: the String attributes ServiceName
 * and Type and the associations NamedComponent and NamingServices, added to what PrimaryType
 * declares. All methods throw RemoteException, so every call can fail remotely, and only the
 * association getters also throw MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface NamedService extends PrimaryType
{
    public static final String ATTRIBUTE_SERVICENAME_NAME = "ServiceName";
    public static final String ATTRIBUTE_TYPE_NAME = "Type";
    public static final String ASSOCIATION_NAMEDCOMPONENT_NAME = "NamedComponent";
    public static final String ASSOCIATION_NAMINGSERVICES_NAME = "NamingServices";

    /**
     * These are the same signatures PrimaryType declares, and Java merges such redeclared abstract
     * methods, so one implementation serves both interfaces.
     */
    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    java.lang.String getServiceName() throws RemoteException;
    int getServiceNameState() throws RemoteException;
    int getServiceNameMaxLength() throws RemoteException;
    java.lang.String getType() throws RemoteException;
    int getTypeState() throws RemoteException;
    int getTypeMaxLength() throws RemoteException;
    com.ralnoro.metadata.remote.AssociationList getNamedComponents() throws RemoteException, MdException;
    /**
     * Gives NamedComponent as a single DeployedComponent. The list-typed forms of this association
     * are getNamedComponents, with and without the flag.
     */
    com.ralnoro.metadata.remote.DeployedComponent getNamedComponent() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getNamingServices() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getNamedComponents(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getNamingServices(boolean required) throws RemoteException, MdException;
    void setServiceName(java.lang.String serviceName) throws RemoteException;
    void setServiceName(java.lang.String serviceName, int state) throws RemoteException;
    void setServiceNameState(int serviceNameState) throws RemoteException;
    void setType(java.lang.String type) throws RemoteException;
    void setType(java.lang.String type, int state) throws RemoteException;
    void setTypeState(int typeState) throws RemoteException;
    void setNamedComponents(AssociationList namedComponents) throws RemoteException;
    void setNamedComponents(AssociationList namedComponents, int state) throws RemoteException;
    /**
     * Unlike the list setters, this single-object setter has no state overload.
     */
    void setNamedComponent(DeployedComponent namedComponent) throws RemoteException;
    void setNamingServices(AssociationList namingServices) throws RemoteException;
    void setNamingServices(AssociationList namingServices, int state) throws RemoteException;
}
