package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * The XML that an object writes for itself: its update, add, refresh and empty-replace requests to the server.
 */
public interface MdObjectBaseXML extends MdObjectBaseUtil
{

    String closeUpdateMetadataXML(String p0, String p1) throws RemoteException;
    String createEmptyXML() throws RemoteException;
    String createObjectRefreshXML(CMetadata p0, boolean p1, boolean p2) throws RemoteException;
    String createObjectXML(CMetadata p0) throws RemoteException;
    String createObjectXML(CMetadata p0, boolean p1) throws RemoteException;
    String createUpdateAssociationXML() throws MdException, RemoteException;
    String createUpdateAssociationXML(CMetadata p0, StringBuffer p1) throws MdException, RemoteException;
    String createUpdateSimpleXML() throws RemoteException;
    String doCreateUpdateXML(CMetadata p0) throws MdException, RemoteException;
    String getUpdateSimpleSubstring() throws RemoteException;
    void updateMetadataAll() throws MdException, RemoteException;
}
