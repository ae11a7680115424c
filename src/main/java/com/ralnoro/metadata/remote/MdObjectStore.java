/*
 * Declares the remote contract of a metadata object store. Because it extends Remote along with
 * MdStore, MetadataObjects and the two listener interfaces, every method declares RemoteException.
 * An implementation can therefore be reached through RMI and also passed wherever an
 * MdObjectListener or MdStoreListener is expected. The methods fall into groups around the store's
 * state: behaviour flags, and the simple, detail and deleted object maps keyed by ID. Further
 * groups cover refresh from the server driven by generated XML, and change tracking through the
 * change list, created-items list and write buffer. Listener registration is paired with fire
 * methods that pass on an MdEvent.
 */
package com.ralnoro.metadata.remote;

import java.beans.VetoableChangeListener;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface MdObjectStore extends MdStore, MetadataObjects, MdObjectListener, MdStoreListener, Remote
{
	public MdFactory getFactory() throws RemoteException;
	int getStoreType() throws RemoteException;

	String getStoreName() throws RemoteException;

	String getIdentifier() throws RemoteException;

	boolean isDeepCopyObjects() throws RemoteException;

	void setDeepCopyObjects(boolean isDeepCopy) throws RemoteException;

	boolean getIsGoToServerForMetadata() throws RemoteException;

	boolean isGoToServerForMetadata() throws RemoteException;

	void setIsGotToServerForMetadata(boolean isGoToServer) throws RemoteException;

	void setGoToServerForMetadata(boolean isGoToServer) throws RemoteException;

	boolean getIsObjectCopiedFromParentOnCreation() throws RemoteException;

	void setIsObjectCopiedFromParentOnCreation(boolean isObjectCreatedFromParent) throws RemoteException;

	void updatedMetadataAll() throws MdException, RemoteException;

	String getProjectRepositoryID() throws RemoteException;

	void setProjectRepositoryID(String inProjectRepositoryID) throws RemoteException;

	String getNewObjectRepositoryID() throws RemoteException;

	void setNewObjectRepositoryID(String inNewObjectRepositoryID) throws RemoteException;

	void setOwningStore(MdStore inMdStore) throws RemoteException;

	MdStore getOwningStore() throws RemoteException;

	Map getDeletedObjects() throws RemoteException;

	boolean isDeletedObject(String objectID) throws RemoteException;

	Map getSimpleObjectMap() throws RemoteException;

	Map getDetailObjectMap() throws RemoteException;

	void addObjectToMap(String id, CMetadata mo) throws RemoteException;

	void deleteComplexMetadataObject(CMetadata mo) throws RemoteException;

	String createRefreshXMLforStore(boolean withDetails, boolean withFullMetadata) throws RemoteException;

	String createXMLforStore() throws RemoteException;

	void refreshStoreFromServer(boolean withDetails, boolean withFullMetadata) throws MdException, RemoteException;
	

	/**
	 * The three-argument form leaves out createIfNonExistent and the four-argument form below adds
	 * it, so changes to one overload have to be matched in the other.
	 */
	void refreshObjectFromServer(CMetadata inMDO, boolean useSimpleObject, boolean serverRefreshRequired) throws MdException, RemoteException;
	
	void refreshObjectFromServer(CMetadata inMDO, boolean useSimpleObject, boolean serverRefreshRequired, boolean createIfNonExistent) throws MdException,RemoteException;
	
	void createExternalIdentityObject(CMetadata inMDO) throws RemoteException;

	void deleteDetailMetadataObject(String id) throws RemoteException;

	String makeID(String defaultNamePrefix) throws RemoteException;

	void dumpDetailHashMap() throws RemoteException;

	void dispose() throws RemoteException;

	void flushUpdates(List removeURIs) throws RemoteException;
	
	void flushUpdatesToParentStore() throws RemoteException;
	
	void removeStore(MdStore inStore) throws RemoteException;
	
	/**
	 * The one-argument overload below takes only the ID, without the useFullObjectID choice.
	 */
	CMetadata getObject(String id, boolean useFullObjectID) throws RemoteException;
	
	CMetadata getObject(String id) throws RemoteException;
	
	void changeHashKey(String oldKey, String newKey) throws RemoteException;
	
	void removeElementFromStore(CMetadata element) throws RemoteException;
	
	/**
	 * bKeepFromList is the only difference from the one-argument overload above.
	 */
	void removeElementFromStore(CMetadata element, boolean bKeepFromList) throws RemoteException;
	
	/**
	 * The three-argument form also receives a type string, while the two-argument form below takes
	 * only the old and new ID.
	 */
	void updateChangeListObjectIDs(String id, String newID, String type) throws RemoteException;
	
	void updateChangeListObjectIDs(String oldID, String newID) throws RemoteException;
	
	void refreshObjects(List objectList) throws RemoteException;
	
	void resetStates(List objectList) throws RemoteException;
	
	void setObjectsToStale() throws RemoteException;
	
	void deleteObjectFromStore(String objURI) throws RemoteException;
	
	/**
	 * These are incoming event callbacks. The fire methods further down take the same MdEvent and,
	 * for the list forms, the same objectList argument.
	 */
	void MdObjectModified(MdEvent e) throws RemoteException;
	
	void MdObjectsModified(MdEvent e, List objectList) throws RemoteException;
	
	void MdObjectsRemoved(MdEvent e, List objectList) throws RemoteException;
	
	void MdObjectsAdded(MdEvent e, List objectList) throws RemoteException;
	
	/**
	 * Registration comes in add/remove pairs for four listener kinds: vetoable change, store,
	 * object and store ID change.
	 */
	void addVetoableChangeListener(VetoableChangeListener l) throws RemoteException;
	
	void removeVetoableChangeListener(VetoableChangeListener l) throws RemoteException;
	void addMdStoreListener(MdStoreListener l) throws RemoteException;
	void removeMdStoreListener(MdStoreListener l) throws RemoteException;
	void addMdObjectListener(MdObjectListener l) throws RemoteException;
	void removeMdObjectListener(MdObjectListener l) throws RemoteException;
	void addMdStoreIDChangeListener(MdStoreIDChangeListener l) throws RemoteException;
	void removeMdStoreIDChangeListener(MdStoreIDChangeListener l) throws RemoteException;
	
	void fireMdObjectModified(MdEvent e) throws RemoteException;
	
	/**
	 * Unlike the other fire methods it takes two lists, one of old IDs and one of new IDs, next to
	 * the event.
	 */
	void fireMdStoreIDChange(MdEvent e, List oldIDs, List newIDs) throws RemoteException;
	
	void fireMdObjectsModified(MdEvent e, List objectList) throws RemoteException;
	
	void fireMdObjectsAdded(MdEvent e, List objectList) throws RemoteException;
	
	void fireMdObjectsRemoved(MdEvent e, List objectList) throws RemoteException;
	
	
	boolean deleteObject(CMetadata element) throws RemoteException;
	
	CMetadata restoreObject(String id) throws RemoteException;

	List getChangedObjects() throws RemoteException;
	
	List getNewObjects() throws RemoteException;
	
	void addElementToChangeList(CMetadata newElem) throws RemoteException;
	
	void removeElementFromChangeList(CMetadata oldElem) throws RemoteException;
	
	void clearChangeList() throws RemoteException;
	
	Vector getChangeList() throws RemoteException;
	
	/**
	 * Both removal methods declare MdException as well as RemoteException, so callers must handle
	 * store-level failures in addition to transport failures.
	 */
	void removeObjectsFromStore(List objectList) throws MdException, RemoteException;
	
	void removeObjectFromStore(CMetadata element, String key) throws MdException, RemoteException;
	
	void clearWriteBuffer() throws RemoteException;
	
	String getWriteBuffer() throws RemoteException;
	
	void appendWriteBuffer(String writeXML) throws RemoteException;
	
	List getCreatedItemsList() throws RemoteException;
	
	void updateCreatedItemsList(List objectIDs) throws RemoteException;
	
	void clearObjectsFromStore() throws RemoteException;
	
	boolean is_write_lock() throws RemoteException;
	
	void set_write_lock(boolean write_lock) throws RemoteException;
}
