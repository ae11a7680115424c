/*
 * Declares the remote face of a metadata store, combining the store, listener and metadata-object
 * contracts with Serializable and Remote so that one object can be called over Java RMI. Its
 * methods cover looking up, creating IDs for, re-keying, deleting and restoring CMetadata objects
 * by string ID, tracking changed and created objects, linking a store to its owning store and
 * child stores, and registering listeners and firing events to them. Every method declares
 * RemoteException, so callers must handle network or server failure on each call.
 */
package com.ralnoro.metadata.remote;

import java.beans.VetoableChangeListener;
import java.io.Serializable;
import java.rmi.Remote;
import java.util.List;
import java.util.Map;

/**
 * This is the remote instance of MdStore.
 */

public interface MdServerStore extends MdStore, MdStoreListener, MetadataObjects, MdObjectListener, Serializable, Remote {

  /**
   * Under RMI the returned factory must itself be Remote or serializable to reach the caller.
   */
  public MdFactory getFactory() throws java.rmi.RemoteException;

  public boolean getIsGoToServerForMetadata() throws java.rmi.RemoteException;

  public void setIsGotToServerForMetadata(final boolean isToServer) throws java.rmi.RemoteException;
  public boolean isGoToServerForMetadata() throws java.rmi.RemoteException;

  public void setGoToServerForMetadata(final boolean flag) throws java.rmi.RemoteException;

  public void setOwningStore(MdStore store) throws java.rmi.RemoteException;

   public int getStoreType() throws java.rmi.RemoteException;

  /**
   * This is the only method here that also declares the checked MdException, so callers need a
   * separate handler for it.
   */
  public void updatedMetadataAll() throws MdException, java.rmi.RemoteException;

  public MdStore getOwningStore() throws java.rmi.RemoteException;
  
  /**
   * When called through an RMI stub, a non-remote Map arrives as a serialized copy, so changes the
   * caller makes to it do not reach the server's map.
   */
  public Map getDetailObjectMap() throws java.rmi.RemoteException;
  
  public Map getSimpleObjectMap() throws java.rmi.RemoteException;

  public boolean deleteObject(CMetadata md) throws java.rmi.RemoteException;

  public void deleteObjectFromStores(String id) throws java.rmi.RemoteException;

  public String makeID(String type) throws java.rmi.RemoteException;

  public CMetadata restoreObject(String id) throws java.rmi.RemoteException;

  public void deleteComplexMetadataObject(CMetadata md) throws java.rmi.RemoteException;

  public void resetStates(List changedObjects) throws java.rmi.RemoteException;

  public void deleteDetailMetadataObject(String id) throws java.rmi.RemoteException;

  public void dumpDetailHashMap() throws java.rmi.RemoteException;

  public void dumpDetailAllHashMaps() throws java.rmi.RemoteException;

  /**
   * Overload of the getObject query that takes a flag for checking deleted objects.
   */
  public CMetadata getObject(String id, boolean checkForDeleted) throws java.rmi.RemoteException;

  /**
   * @stereotype query
   */
  public CMetadata getObject(String id) throws java.rmi.RemoteException;

  public boolean isObjectInServerStore(String id) throws java.rmi.RemoteException;

  /**
   * Takes an old key and a new key and is separate from updateChangeListObjectIDs, which also
   * takes an old ID and a new ID.
   */
  public void changeHashKey(String oldKey, String newKey) throws java.rmi.RemoteException;

  public void createExternalIdentityObject(CMetadata mdObject) throws java.rmi.RemoteException;

  public void flushUpdates(List mdObjects) throws java.rmi.RemoteException;

  public void dispose() throws java.rmi.RemoteException;

  public void disposeAllStoresAndExit() throws java.rmi.RemoteException;

  public void removeStore(MdStore store) throws java.rmi.RemoteException;

  /**
   * @stereotype query
   */
  public boolean isChildUsingObject(String objectId) throws java.rmi.RemoteException;

  public CMetadata getObjectInChildStore(String id) throws java.rmi.RemoteException;

  public List getChildStores() throws java.rmi.RemoteException;
  
  public List getChangedObjects() throws java.rmi.RemoteException;

  /**
   * These callbacks take the events that the fire methods below send out, and the list forms carry
   * the affected objects.
   */
  public void MdObjectModified(MdEvent e) throws java.rmi.RemoteException;

  public void MdObjectsAdded(MdEvent e, List md) throws java.rmi.RemoteException;

  public void MdObjectsRemoved(MdEvent e, List md) throws java.rmi.RemoteException;

  public void MdObjectsModified(MdEvent e, List md) throws java.rmi.RemoteException;

  /**
   * A listener passed through RMI is copied unless it is itself an exported remote object, so
   * callbacks to a copy run on the server side, not in the caller.
   */
  public void addMdObjectListener(MdObjectListener l) throws java.rmi.RemoteException;

  public void removeMdObjectListener(MdObjectListener l) throws java.rmi.RemoteException;

  void addMdStoreIDChangeListener(MdStoreIDChangeListener l) throws java.rmi.RemoteException;

  void removeMdStoreIDChangeListener(MdStoreIDChangeListener l) throws java.rmi.RemoteException;

  void addMdStoreListener(MdStoreListener l) throws java.rmi.RemoteException;

  void removeMdStoreListener(MdStoreListener l) throws java.rmi.RemoteException;

  public void fireMdObjectModified(MdEvent e) throws java.rmi.RemoteException; 

  public void fireMdObjectsModified(MdEvent e, List md) throws java.rmi.RemoteException; 

  /**
   * Carries a source ID list and a destination ID list alongside the event.
   */
  public void fireMdStoreIDChange(MdEvent e, List srcIDList, List dstIDList) throws java.rmi.RemoteException; 

  public void fireMdObjectsAdded(MdEvent e, List md) throws java.rmi.RemoteException; 

  public void fireMdObjectsRemoved(MdEvent e, List md) throws java.rmi.RemoteException; 

  public void addVetoableChangeListener(VetoableChangeListener l) throws java.rmi.RemoteException;

  public void removeVetoableChangeListener(VetoableChangeListener l) throws java.rmi.RemoteException;

  public void updateChangeListObjectIDs(String oldID, String newID) throws java.rmi.RemoteException;

  /**
   * Overload that adds a string flag to the same old and new ID pair.
   */
  public void updateChangeListObjectIDs(String oldID, String newID, String flag) throws java.rmi.RemoteException;

  public void clearObjectsFromStore() throws java.rmi.RemoteException;

  public List getCreatedItemsList() throws java.rmi.RemoteException;

  public void updateCreatedItemsList(List objectsToBeAdded) throws java.rmi.RemoteException;

}
