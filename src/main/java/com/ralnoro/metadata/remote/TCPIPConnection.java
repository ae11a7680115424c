/*
 * Remote contract for an open client connection addressed by host name, service and port. Host
 * name and service are strings and, like the other string properties, expose a maximum length; the
 * port is an int and has none. Each property has a value getter, a state getter, setters with and
 * without an int state, and a separate state setter.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TCPIPConnection 
    extends OpenClientConnection 
{
    
    public static final String ATTRIBUTE_HOSTNAME_NAME = "HostName";
    public static final String ATTRIBUTE_SERVICE_NAME = "Service";
    public static final String ATTRIBUTE_PORT_NAME = "Port";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public String getHostName()
    throws RemoteException;
    public int getHostNameState()
    throws RemoteException;
    public int getHostNameMaxLength()
    throws RemoteException;
    public String getService()
    throws RemoteException;
    public int getServiceState()
    throws RemoteException;
    public int getServiceMaxLength()
    throws RemoteException;
    public int getPort()
    throws RemoteException;
    public int getPortState()
    throws RemoteException;
    public void setHostName(String hostName)
    throws RemoteException;
    public void setHostName(String hostName, int propertyState)
    throws RemoteException;
    public void setHostNameState(int propertyState)
    throws RemoteException;
    public void setService(String service)
    throws RemoteException;
    public void setService(String service, int propertyState)
    throws RemoteException;
    public void setServiceState(int propertyState)
    throws RemoteException;
    public void setPort(int port)
    throws RemoteException;
    public void setPort(int port, int propertyState)
    throws RemoteException;
    /**
     * Besides the int forms above, the port can be passed as a String, with or without a state.
     */
    public void setPort(String port)
    throws RemoteException;
    public void setPort(String port, int propertyState)
    throws RemoteException;
    public void setPortState(int propertyState)
    throws RemoteException;

}
