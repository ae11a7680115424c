/*
 * Declares the XML requests an object builds for itself on top of MdObjectBaseUtil: updates,
 * association updates, adds, refreshes and empty replaces, plus updateMetadataAll. Every method
 * may throw RemoteException, so the object can be called through an RMI stub.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * The XML that an object writes for itself: its update, add, refresh and empty-replace requests to the server.
 */
public interface MdObjectBaseXML extends MdObjectBaseUtil
{

    String closeUpdateMetadataXML(String namespace, String options) throws RemoteException;
    String createEmptyXML() throws RemoteException;
    String createObjectRefreshXML(CMetadata object, boolean includeAssociations, boolean includeProperties) throws RemoteException;
    String createObjectXML(CMetadata object) throws RemoteException;
    String createObjectXML(CMetadata object, boolean beautify) throws RemoteException;
    String createUpdateAssociationXML() throws MdException, RemoteException;
    String createUpdateAssociationXML(CMetadata object, StringBuffer buffer) throws MdException, RemoteException;
    String createUpdateSimpleXML() throws RemoteException;
    String doCreateUpdateXML(CMetadata object) throws MdException, RemoteException;
    String getUpdateSimpleSubstring() throws RemoteException;
    void updateMetadataAll() throws MdException, RemoteException;
}
