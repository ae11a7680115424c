/*
 * Remote contract for a content location with a single string property, the protocol. It can be
 * read as a value, a state or a maximum length, and written with or without a state. Every call is
 * an RMI call that declares RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Stream 
    extends ContentLocation 
{
    
    public static final String ATTRIBUTE_PROTOCOL_NAME = "Protocol";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public String getProtocol()
    throws RemoteException;
    public int getProtocolState()
    throws RemoteException;
    public int getProtocolMaxLength()
    throws RemoteException;
    public void setProtocol(String protocol)
    throws RemoteException;
    public void setProtocol(String protocol, int propertyState)
    throws RemoteException;
    public void setProtocolState(int propertyState)
    throws RemoteException;

}
