package com.ralnoro.metadata.remote;

import java.beans.VetoableChangeListener;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Every method declares RemoteException, as RMI requires of a Remote interface, so callers must
 * handle a failed call on any of them.
 */
public interface MdStore extends Remote {

   // Constants identifying the store type
   public final static int MDSTORETYPE_SERVERSTORE = 0;
   public final static int MDSTORETYPE_OBJECTSTORE = 1;

   // constants used during import of external associations
   static public final String ExternalIdenty_Context = "OMR Change Management";
   static public final String ExternalIdenty_ImportType = "New";

   /**
    * Must return one of the MDSTORETYPE constants. With any other value the MdStoreUtil
    * dispatchers do nothing.
    */
   public int getStoreType() throws RemoteException;

   public CMetadata getObject(String objectID) throws RemoteException;
   public String makeID(String ObjectType) throws RemoteException;
   public void dumpDetailHashMap() throws RemoteException;
   public void updatedMetadataAll() throws RemoteException, MdException;
   /**
    * changes the hash key for an object hash map
    * 
    * @param oldObjID object id that it is changing from
    * @param newObjID object id that it is changing to
    */
   public void changeHashKey(String oldObjID, String newObjID) throws RemoteException;

   public void setOwningStore(MdStore aStore) throws RemoteException;
   /**
    * MdStoreUtil treats the owning store as the parent. Objects missing from an object store are
    * loaded from it, and copy-on-creation is consulted when the source equals it.
    */
   public MdStore getOwningStore() throws RemoteException;

   public void dispose() throws RemoteException;

   public boolean deleteObject(CMetadata inObject) throws RemoteException;
   public CMetadata restoreObject(String id) throws RemoteException;

   public List getChangedObjects() throws RemoteException;

   public void flushUpdates(List objectIDs) throws RemoteException;
   public void resetStates(List allCreatedObjIDs) throws RemoteException;

   public void addMdStoreListener(MdStoreListener aListener) throws RemoteException;
   public void removeMdStoreListener(MdStoreListener aListener) throws RemoteException;

   public void fireMdObjectsModified(MdEvent aEvent, List aList) throws RemoteException;
   public void fireMdObjectsAdded(MdEvent aEvent, List aList) throws RemoteException;
   public void fireMdObjectsRemoved(MdEvent aEvent, List aList) throws RemoteException;

   public Map getDetailObjectMap() throws RemoteException;

   public MdFactory getFactory() throws RemoteException;

   public boolean getIsGoToServerForMetadata() throws RemoteException;
   public void setIsGotToServerForMetadata(boolean value) throws RemoteException;

   /**
    *  Sets whether the store should obtain metadata from the server
    *  rather than from its parent store.
    *  @param newValue if true, retrieve metadata from the server.
    */
   public void setGoToServerForMetadata(boolean newValue) throws RemoteException;

   /**
    *  Tells whether the store obtains metadata from the server
    *  rather than from its parent store.
    *  @return true if the store obtains metadata from the server,
    *  false otherwise.
    */
   public boolean isGoToServerForMetadata() throws RemoteException;

   public boolean isDisposed() throws RemoteException;

   public void addVetoableChangeListener(VetoableChangeListener inListener)
                     throws RemoteException;
   public void removeVetoableChangeListener(VetoableChangeListener inListener)
                     throws RemoteException;

   /**
    *  Create an external identity object for the given object.
    *  @param inObject a metadata object.
    */
   public void createExternalIdentityObject(CMetadata inObject) throws RemoteException;

   public void updateChangeListObjectIDs(String oldID, String newID) throws RemoteException;
   public void updateChangeListObjectIDs(
                     String oldID, String newID, String inExtensibleType)
                     throws RemoteException;
   public void updateCreatedItemsList(List oldIDs) throws RemoteException;

   /**
    *  add a child store
    *  @param aStore The child store to be added.
    */
   public void addChildStore(MdStore aStore) throws RemoteException;
   /**
    *  remove a child store
    *  @param aStore The child store to be removed.
    */
   public void removeChildStore(MdStore aStore) throws RemoteException;

   /**
    *  Create the refresh XML for the store.
    *  @param doExternal if true, include external objects.
    *  @param removeExternal if true, remove external objects.
    *  @return the result string
    */
   public String createRefreshXMLforStore(boolean doExternal, boolean removeExternal)
                     throws RemoteException;
}
