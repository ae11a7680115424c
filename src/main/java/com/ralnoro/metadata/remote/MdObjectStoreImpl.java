package com.ralnoro.metadata.remote;

import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import javax.swing.event.EventListenerList;

import org.omg.CORBA.StringHolder;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Store of metadata objects keyed by fully qualified id, layered over an owning store that is
 * either a server store (type 0) or another object store (type 1). Lookups that miss here fall
 * through to the owner and copy the result into this store. Changes flow back up through
 * flushUpdates, and the owner's store events refresh the copies held here. Ids containing '$' mark
 * objects that are created but not yet assigned a real id.
 */
public class MdObjectStoreImpl
    implements MdObjectStore
{

    
    /**
     * Flushes all the updates to the parent store, i.e. either the server store
     * or the current form manager's store.
     */
    public void flushUpdatesToParentStore() throws RemoteException
    {
        //Remove the listener so we don't get events fired from the store.
        getOwningStore().removeMdStoreListener(this);
        List UpdatedIDs = new ArrayList(10);
        //Flush all updates to the parent store
        synchronized(ObjectMap)
        {
            // A synchronized map's key set must be iterated while holding the map's own lock. Any
            // call inside the loop that adds or removes ObjectMap entries would throw
            // ConcurrentModificationException.
            Iterator iter = ObjectMap.keySet().iterator();
            while( iter.hasNext() )
            {
                String id = (String)iter.next();
                // The hash-only lookup returns null for ids that are also in deletedObjects, so
                // deleted objects are not copied up here; the block further down handles them.
                CMetadata updatedObject = getObject( id, true );
                if( updatedObject != null )
                {
                    MdStoreUtil.refreshMetaObject(this, getOwningStore(),id );
                    UpdatedIDs.add( id );
                }
            }
        }
        if( changeList != null )
        {
            Iterator clIter = changeList.iterator();
            while( clIter.hasNext() )
            {
                CMetadata changeListObject = (CMetadata)clIter.next();
                String fqid = changeListObject.getId();
                CMetadata parentObject = null;
                // Store type 1 is implemented by this class and 0 by the server store. For any
                // other type parentObject stays null and the entry is skipped.
                if( OwningStore.getStoreType() == MDSTORETYPE_OBJECTSTORE ) //object store
                {
                    parentObject = ((MdObjectStoreImpl)OwningStore).getObject(fqid,true);
                }
                else if( OwningStore.getStoreType() == MDSTORETYPE_SERVERSTORE ) //server store
                {
                    parentObject = ((MdServerStore)OwningStore).getObject(fqid,true);
                }
                if( parentObject != null )
                {
                    //see if we need to add this to change list of parent also.
                    if( !parentObject.getChangeList().contains(parentObject)) 
                    {
                       parentObject.addElementToChangeList(parentObject);
                    }
                }
            }
        }
        //deleted objects
        if( deletedObjects != null )
        {
            // Deletions are pushed up only when the owner is an object store; under a server store
            // owner the deleted map is left as it is. deleteObject only records the owner's copy
            // in its deleted map. removeElementFromStore then clears its associations and drops it
            // from the owner and from the owner's object-store children, which includes this
            // store.
            if( OwningStore.getStoreType() == MDSTORETYPE_OBJECTSTORE ) //object store
            {
                Iterator delIter = deletedObjects.keySet().iterator();
                while( delIter.hasNext() )
                {
                    String id = (String)delIter.next();
                    CMetadata parentObject = 
                        ((MdObjectStoreImpl)OwningStore).getObject(id,true);
                    if ( parentObject != null )
                    {
                        //this marks it for deletion.
                        OwningStore.deleteObject(parentObject);
                        //this actually removes from store.
                        ((MdObjectStoreImpl)OwningStore).removeElementFromStore( parentObject );
                    }
                }
            }
        }
        //fire an objects modified so the guys at the top care
        getOwningStore().fireMdObjectsModified(new MdEvent(this,this), UpdatedIDs );
        //clear out my change list
        clearChangeList();
        // The listener is re-attached only after the modified event and the change-list clear. If
        // anything above throws, this store stays detached from its owner's events.
        getOwningStore().addMdStoreListener(this);
    }
    
    /**
     * Updates the store. The updates can contain modified, deleted or created objects.
     * This method handles passing those changes to the parent store.
     *
     * @param updatedItems the list of updated items with modified, deleted, or created
     * objects.
     */
    public void flushUpdates( List updatedItems ) throws RemoteException
    {
        synchronized(ObjectMap)
        {
            Iterator iterMap = ObjectMap.keySet().iterator();
            while (iterMap.hasNext())
            {
                String objectId = (String)iterMap.next();
                CMetadata updatedObject = getObject( objectId, true );
    
                if(updatedObject != null)
                {
                    // Under a server store owner, an object is reset and copied up only if the
                    // factory's store already holds its id. With an object store owner, every
                    // local object is copied. The reset comes first, so the copy carries the
                    // cleared state.
                    if((OwningStore.getStoreType() != MDSTORETYPE_SERVERSTORE ) ||
                      (m_factory.getStore().isObjectInServerStore( objectId )))
                    {
                        //Clear the change list items
                        updatedObject.resetObject();
                        //Now copy the changed items to the parent store
                        MdStoreUtil.refreshMetaObject( this, getOwningStore(), objectId );
    
                    }
                }
            }
        }

        // Created ids are reported only to a server store owner. Ids still containing '$' are
        // skipped: getNewObjects treats a '$' id as created but not yet assigned a real id.
        if( (createdItemsSet!= null) && (OwningStore.getStoreType() == MDSTORETYPE_SERVERSTORE ) )
        {
            //see if there are any newly created objects, skipping ids that still contain '$'
            Map objectMap = new LinkedHashMap(10);
            Set createdObjects = new HashSet(10);
            Iterator createdIter = createdItemsSet.iterator();
            while( createdIter.hasNext() )
            {
                String objectID = (String)createdIter.next();
                if( ( objectID.indexOf('$') > -1 ) ||
                    (createdObjects.contains(objectID)))
                    continue;
                createdObjects.add( objectID );
                CMetadata updatedObject = getObject( objectID, true );
                if( updatedObject != null )
                    objectMap.put( objectID, updatedObject.getCMetadataType());
            }
            // Two events are fired. The factory event maps each id to its type and is fired only
            // if at least one id was found locally. The id-list event covers every accepted id,
            // found or not.
            if( createdObjects.size() > 0 )
            {
                if( objectMap.size() > 0 )
                {
                    m_factory.fireMdObjectsCreated( new MdFactoryEvent(m_factory,objectMap));
                }
                //fire created event
                m_factory.fireMdObjectsCreated( new MdEvent(this,this),new ArrayList( createdObjects));
            }
        }  
        
        if( hasChildStores())
        {
            // new ArrayList(keySet) copies through the synchronized key set's toArray, so the
            // snapshot is taken under the map lock without an explicit block. Children get this
            // store as the event source; their MdObjectsModified ignores only events from
            // themselves, so they refresh.
            MdEvent ce = new MdEvent(this,this);
            //recursively fire event so all stores can re-read the item.
            List idList = new ArrayList(ObjectMap.keySet());
            synchronized(childStores)
            {
                Iterator cIter = childStores.iterator();
                while( cIter.hasNext() )
                {
                    MdObjectStore cStore = (MdObjectStore)cIter.next();
                    cStore.fireMdObjectsModified(ce,idList);
                }
                idList = null;
                ce = null;
            }
        }
        
        // The listener is detached so that the modified events the owner fires while flushing do
        // not come back into this store's MdObjectsModified and trigger a refresh of what was just
        // pushed. It is re-attached only if the owner's flush returns normally.
        OwningStore.removeMdStoreListener(this);
        if (OwningStore.getStoreType() == MDSTORETYPE_SERVERSTORE)
            //Get the server store to flush the updates
            ((MdServerStoreImpl)OwningStore).flushUpdates(this, updatedItems );
        else
            //Let the actual objects be in charge so they can fire the right objects changed event
            OwningStore.flushUpdates( updatedItems );
        
        OwningStore.addMdStoreListener(this); 
        //clear out the list
        if( createdItemsSet != null )
            createdItemsSet.clear();
    }
    
    /**
     * Returns the Object referenced with ID strFQID,or null if it is not found.
     *
     * @param strFQID Fully qualified id of the object to return
     * @return Object with an id equal to strFQID
     */
    public CMetadata getObject(String strFQID) throws RemoteException
    {
        // A null map means the store has been disposed.
        if (ObjectMap == null)
        {
            return null;
        }
        // A deleted id is hidden whether it is still in ObjectMap or only in the parent.
        if( isDeletedObject( strFQID) )
            return null;
        CMetadata tempHashObject = (CMetadata) ObjectMap.get(strFQID);
        if (tempHashObject == null)
        {

            CMetadata parentObject = null;
           //Not found in this store. Look in the parent store to see if it's there
            if (OwningStore.getStoreType() == MDSTORETYPE_SERVERSTORE)
            {
               parentObject = ((MdServerStoreImpl)OwningStore).getObjectFromServerStoreOnly(strFQID);
            }
            else
            {
              //      Allow the parent store to look in its parents
               parentObject = OwningStore.getObject(strFQID);
            }
            if (parentObject != null)
            {
                //Found the item in the parent. Copy it and association lists to this store
                MdStore parentStore = OwningStore;
                if( parentStore.getStoreType() == MDSTORETYPE_SERVERSTORE )
                {
                    MdStoreUtil.copyMetaObject((MdServerStore)OwningStore, this, strFQID );
                }
                else if( parentStore.getStoreType() == MDSTORETYPE_OBJECTSTORE )
                {
                    MdStoreUtil.copyMetaObject((MdObjectStoreImpl)OwningStore, this, strFQID );
                }
                // The map is read again after the copy, so the caller always gets this store's own
                // copy, never the parent's instance. The result stays null if the copy added
                // nothing.
                tempHashObject = (CMetadata) ObjectMap.get(strFQID);
            }
        }
        else
        {
            if (isDeletedObject(strFQID))
            {
                return null;
            }
            // A stale object (state bit 4) is refreshed from the server on lookup, except for new
            // objects and while a refresh is already running. refreshObjectFromServer looks up
            // every returned id through getObject, so without the _refreshingObjects guard a stale
            // object would trigger a nested refresh. The flag covers the whole store, so other
            // stale objects fetched during a refresh come back unrefreshed.
            if ((tempHashObject.getState() & 4) > 0 && !_refreshingObjects && !tempHashObject.isNewObject())
            {
                //if its been changed, get the current value from the server
                try
                {
                    _refreshingObjects = true;
                    // Retrieve the updated object from the server
                    // Overwrite the state attributes but leave the entire
                    // structure of the object alone
                    refreshObjectFromServer(tempHashObject, true, true);
                }
                catch (MdException e)
                {
                    // A failed refresh is only logged, and the caller gets the stale local object
                    // as it was.
                    m_Util.printOutputln("DEBUG NOTE: Error refreshing object: Object type=" + tempHashObject.getCMetadataType() + " id=" + tempHashObject.getId());
                }
                finally
                {
                    // Reset in finally so that a RemoteException, which the catch above does not
                    // handle, cannot leave lookups permanently unable to refresh.
                    _refreshingObjects = false;
                }
             }        }
        return tempHashObject;
    }

    /**
     * Returns the Object referenced with ID strFQID ,or null if it is not found. If hash is
     * true, only look in this Store not the parent Store.
     *
     * @param strFQID Fully qualified id of the object to return
     * @param hashonly A Boolean value. Set to true if only searching objects this store.
     */
    public CMetadata getObject(String strFQID,boolean hashonly) throws RemoteException
    {
        CMetadata tempHashObject = null;
        
    	// A hash-only lookup never consults the parent and never triggers a stale refresh.
    	if (hashonly)
        {
            if (ObjectMap == null)
            {
                return null;
            }

            tempHashObject = (CMetadata) ObjectMap.get(strFQID);
            if (tempHashObject != null)
            {
                if (isDeletedObject(strFQID))
                {
                    return null;
                }
            }
            return tempHashObject;
        }
        else
        {
            return getObject(strFQID);
        }
    }

    /**
     * Changes the fully qualified ID in the index and in the item referenced by
     * strOldId
     *
     * @param strOldId The old fully qualified id name
     * @param strNewId The new fully qualified id name
     */
    public void changeHashKey(String strOldId,
                              String strNewId) throws RemoteException
    {
        // The object is re-keyed in place. Listeners get a removed event for the old id, then an
        // added event for the new id.
        CMetadata object = (CMetadata) ObjectMap.get(strOldId);
        //Object impacted
        List itemsOld = new ArrayList(1);
        List itemsNew = new ArrayList(1);
        if (object != null)
        {
            //remove the old object in the store, this is when we move from creating the item to adding it to the store
            ObjectMap.remove(strOldId);
            itemsOld.add(strOldId);
            fireMdObjectsRemoved(new MdEvent(object,this),itemsOld);
            itemsNew.add(strNewId);
            object.setFQID(strNewId);
            ObjectMap.put(strNewId, object);
            fireMdObjectsAdded(new MdEvent(object,this),itemsNew);

            // this may chane the FQID of the object that is a lower level container
            String oldID = object.getFQID();
            if (oldID.equalsIgnoreCase(strOldId))
            {
                object.setFQID(strNewId);
            }
            object.updateAssnsIds(strOldId, strNewId);

        }
        // An old id with '$' past its first character marks a newly created object getting its
        // real id. The new id is recorded in createdItemsSet for flushUpdates to report. This
        // happens even if this store did not hold the object.
        if ( (strOldId != null) && (strOldId.indexOf('$') > 0))
        {
            List created = new ArrayList(1);
            created.add(strNewId);
            fireMdObjectsAdded(new MdEvent(m_factory,this),created);
            initializeCreatedItems();
            createdItemsSet.add(strNewId);
        }
        //also update all child stores.
        if (hasChildStores())
        {
            synchronized (childStores)
            {
                Iterator cIter = childStores.iterator();
                while (cIter.hasNext())
                {
                    MdStore cStore = (MdStore)cIter.next();
                    // Only object-store children take part, and each one re-keys its own map and
                    // tracks its own created ids.
                    if (cStore.getStoreType() == MDSTORETYPE_OBJECTSTORE )
                        ((MdObjectStore)cStore).changeHashKey(strOldId,strNewId);
                }
            }
        }
        // The ID change event fires only when this store actually held the object under the old
        // id.
        if( strOldId != null && strNewId != null && object != null )
            fireMdStoreIDChange( new MdEvent(this,this),itemsOld,itemsNew);
    }


    /**
     * Removes the object passed from the hashmap. This should only be called when specifically
     * implemented in the object classes when removing associations from objects.
     * It removes the object from this store and also from the child stores.
     *
     * @param removeObject Metadata object that is being removed from this store
     */
    public void removeElementFromStore(CMetadata removeObject) throws RemoteException
    {
        // Whether new dependent objects are removed too follows the factory's setting.
        removeElementFromStore(removeObject,m_factory.getRemoveDependentObjects());
    }
    
    /**
     * Removes the object passed from the hashmap. This should only be called when specifically
     * implemented in the object classes when removing associations from objects. It may also 
     * remove certain required objects that are brand new also if removeDependents is TRUE.
     * @param removeObject Metadata object that is being removed from this store
     * @param removeDependents TRUE if required objects are being removed from storm FALSE otherwise.
     */
    public void removeElementFromStore(CMetadata removeObject,boolean removeDependents) throws RemoteException
    {
        //Note: this should only be called when really deleting an object (not just pulling
        // it out of an assoc)
        if (removeObject != null)
        {
            // Nothing is done unless this store holds an entry under the object's id.
            CMetadata storeRemoveObject = (CMetadata)ObjectMap.get(removeObject.getId());
            if ( storeRemoveObject != null )
            {
                    List requiredObjectsToDelete = null;
                    //remove all associated objects also
                    Map assnMap = removeObject.getPopulatedAssocs();
                    Iterator iter = assnMap.keySet().iterator();
                    //remove all associated objects
                    while( iter.hasNext() )
                    {
                        String nameOflist = (String)iter.next();
                        AssociationList list = (AssociationList)assnMap.get(nameOflist);
                        if( list != null )
                        {
                            try
                            {
                                //check for required objects that are new when being removed.
                                //in this case, we should remove the object also.
                                if(removeDependents && removeObject.isNewObject())
                                {
                                    List ids = list.getObjectIDs();
                                    for(int i=0; i<ids.size(); i++) {
                                        String id = (String)ids.get(i);
                                        AssociationList oppositeSideAssoc = ((MdObjectListImpl)list.getInternalListObject()).getOppositeAssn(id);
                                        if(oppositeSideAssoc != null &&
                                           oppositeSideAssoc.getIsRequired() &&
                                           oppositeSideAssoc.size() == 1)
                                        {
                                            
                                            CMetadata meta = (CMetadata)ObjectMap.get(id);
                                            if(meta != null && meta.isNewObject())
                                            {
                                                if(requiredObjectsToDelete == null)
                                                    requiredObjectsToDelete = new ArrayList();
                                                requiredObjectsToDelete.add(meta);
    
                                            } 
                                        }
                                    }
                                }
                                //remove
                                list.removeAllElements(false);
                            }
                            catch(MdException e)
                            {
                                m_Util.printOutputln(e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                    // The association map goes back to MapPool for reuse; the reference is dropped
                    // so it is not touched again.
                    MapPool.instance();
                    MapPool.returnMap( assnMap );
                    assnMap = null;
                //remove this object and its associated objects from me
                ObjectMap.remove(removeObject.getFQID());
                // Each object-store child removes its own copy, found by a hash-only lookup. A
                // child without one gets null, which the null check at the top ignores.
                if ((this.hasChildStores()))
                {
                    synchronized (childStores)
                    {
                        Iterator cIter = childStores.iterator();
                        while (cIter.hasNext())
                        {
                            MdStore cStore = (MdStore)cIter.next();
                            if (cStore.getStoreType() == MDSTORETYPE_OBJECTSTORE)
                                ((MdObjectStore)cStore).removeElementFromStore(((MdObjectStore)cStore).getObject(removeObject.getFQID(),true));
                        }
                    }
                }
                removeElementFromChangeList(storeRemoveObject);
                storeRemoveObject = null;
                //if we removed any objects since they were brand new, purge them from the store also.
                if(requiredObjectsToDelete != null) {
                    int size = requiredObjectsToDelete.size();
                    for (int i = 0; i < size; i++) {
                        CMetadata meta = (CMetadata)requiredObjectsToDelete.get(i);
                        m_Util.printOutputln("DEBUG NOTE: Removing dependent object from store - " + meta.getCMetadataType() + " (" + meta.getName() + ")" );
                        removeElementFromStore(meta);
                    }
                }
            }
        }
    }

    public void updateChangeListObjectIDs(String OldReposID,String NewReposID) throws RemoteException
    {
        updateChangeListObjectIDs(OldReposID,NewReposID,null);
    }

    /*
      * Changes all the IDs of the items in the ChangeList. These items need to be changed when the OldReposID
      * (typically a repos name) changes.
      *
      * @param OldReposID A string that starts the IDs to be changed
      * @param NewReposID A string that is substituted in for the IDs to be changed.
      */
    public void updateChangeListObjectIDs(String OldReposID,String NewReposID, String targetReposID) throws RemoteException
    {
        //since an association is changed, update the objects in change list
        if (changeList != null)
        {
            Iterator iter = changeList.iterator();
            while (iter.hasNext())
            {
                Root changeObject = (Root)iter.next();
                String changeObjectsID = changeObject.getFQID();
                String newID = null;
                // The new id is NewReposID, a dot, and characters 9 to 16 of the old id. For
                // example, "A1234567.B7654321" with "X" becomes "X.B7654321". Any matching id
                // shorter than 17 characters throws StringIndexOutOfBoundsException.
                if (changeObjectsID.startsWith(OldReposID))
                {
                    // The rename goes through the factory, so every store it reaches re-keys the
                    // object, not only this change list.
                    newID = NewReposID + "." + changeObjectsID.substring(9,17);
                    m_factory.changeHashKey(changeObjectsID,newID);
                }
           }
        }
    }


    /**
     * Refreshes the given objects from the owning store and notifies the listeners.
     */
     public void refreshObjects(List items) throws RemoteException
     {
         refreshObjects(getOwningStore(), items);
     }  
    
    /**
     * A null source falls back to the owning store.
     */
    protected void refreshObjects(MdStore sourceStore, List items) throws RemoteException
    {
       //Handles updating the objects (refreshing them)

        if (sourceStore == null)
        {
            sourceStore = getOwningStore();
        }
        Iterator keysIter = items.iterator();
        while (keysIter.hasNext())
        {
            String objectID = (String) keysIter.next();
            MdStoreUtil.refreshMetaObject(sourceStore,this, objectID);
            CMetadata changedObject = getObject(objectID, true);
            if (changedObject != null)
            {
                // The listener is detached while firing so the object's modified event does not
                // reach this store itself.
                changedObject.removeMdObjectListener(this);
                changedObject.fireMdObjectModified(new MdEvent(changedObject, this));
                changedObject.addMdObjectListener(this);
            }
        }
        // One store-level event covers the whole list, including ids that were not found locally.
        fireMdObjectsModified(new MdEvent(this,this),items);
    }

    /**
     *Method to clear all the stable and modified bits on the items in the items
     */
     public void resetStates(List items) throws RemoteException
     {
          Iterator iter = items.iterator();
          while( iter.hasNext() )
          {
            CMetadata objectUpdated = (CMetadata)iter.next();
            if(objectUpdated != null)
                objectUpdated.resetStates();
         }
     }

     /**
      * Marks every object in this store that is not already stale as stale (state 4),
      * so it is refreshed from the server the next time it is retrieved.
      */
     public void setObjectsToStale() throws RemoteException
     {
         synchronized( ObjectMap )
         {
             Iterator iter = ObjectMap.keySet().iterator();
             while( iter.hasNext() )
             {
                 String id = (String)iter.next();
                 CMetadata meta_object = (CMetadata)ObjectMap.get(id);
                 // Only objects without the 4 bit are marked. The next full getObject on them
                 // refreshes from the server; hash-only lookups do not.
                 if( meta_object != null && (meta_object.getState() & 4) == 0 )
                     meta_object.setState(4);
             }
         }
     }
     
     /**
      * This removes an object from the local store and from the child stores.
      */
     public void deleteObjectFromStore(String strFQID) throws RemoteException
     {
         if( isDisposed() )
             return;
         //remove object from my store
         CMetadata object = null;
         // An object already marked deleted is taken from the deleted map, so its associations are
         // still cleared. Its deleted-map entry is kept.
         if( (object = (CMetadata)ObjectMap.get(strFQID)) == null)
         {
             if( isDeletedObject(strFQID) )
                 object = (CMetadata)deletedObjects.get(strFQID);
         }
         if (object != null)
         {
             //delete all the elements in the association lists, this will break all
             //inter-relations as they should get removed in both directions.
             Map assns = object.getPopulatedAssocs();
             //remove all associated objects
             Iterator iter = assns.keySet().iterator();
             while( iter.hasNext() )
             {
                 String assnName = (String)iter.next();
                 AssociationList assn = (AssociationList)assns.get(assnName);
                 if( assn != null )
                 {
                     try
                     {
                         assn.removeAllElements(false);
                     }
                     catch(MdException exp)
                     {
                         m_Util.printOutputln(exp.getLocalizedMessage());
                         exp.printStackTrace();
                     }
                 }
             }
             MapPool.instance();
             MapPool.returnMap( assns );
             assns = null;
             ObjectMap.remove(strFQID);
             removeElementFromChangeList(object);
             object = null;
         }
         //also delete it from all child stores as we need it to resync
         if (hasChildStores())
         {
             synchronized (childStores)
             {
                 Iterator cIter = childStores.iterator();
                 while( cIter.hasNext())
                 {
                     MdStore cStore = (MdStore)cIter.next();
                     if( cStore.getStoreType() == MDSTORETYPE_OBJECTSTORE )
                        ((MdObjectStore)cStore).deleteObjectFromStore(strFQID);
                 }
             }
         }         
     }

    /**
     * Called when an object has been modified. Nothing is done here.
     */
    public void MdObjectModified(MdEvent e) throws RemoteException
    {
 
    }
    
    /**
     * Overriden class that handles when a list of objects change on the server.
     * This needs to update the in memory objects if there are changes to objects
     * in all parent stores.
     * @param e MdEvent with information on the items that changed
     * @param items List changed objects
     */
    public void MdObjectsModified(MdEvent e,List items) throws RemoteException
    {
        //If events were fired by me, don't handle them.
        if( e.getSource().equals(this) )
            return;
        //check if any of the objects changed are contained within my list, only care about those.
        boolean InList = false;
        Iterator it = items.iterator();
        while( it.hasNext() )
        {
            String objectID = (String)it.next();
            // Only the direct map is checked; an id present in the deleted map as well still
            // counts.
            if ( ObjectMap.get(objectID) != null )
            {
                InList = true;
                break;
            }
        }
       if (InList)
       {
           try
           {
               MdStore srcStore = e.getSourceStore();
               String name = "HashMap";
               if( srcStore instanceof MdObjectStore )
                   name = ((MdObjectStore)srcStore).getStoreName();
               // A veto listener can throw PropertyVetoException to cancel the refresh. The
               // property name is the source store's name, or "HashMap" when the source is not an
               // object store.
               if(vetos != null)
                   vetos.fireVetoableChange(name, ObjectMap,items);
               //change all objects in items
               refreshObjects(e.getSourceStore(),items);
           }
           catch (PropertyVetoException eProp)
           {
               // A veto silently skips the whole batch.
               return;
           }
       }
    }

    /**
     * Event that's fired when objects are removed from association lists.
     */
    public void MdObjectsRemoved( MdEvent e,List ids)  throws RemoteException
    {
        
    }
    
    /**
     * This is the list of lower stores
     */
    protected List childStores;
    
    /**
     * Default deep copy value for creating objects and copying them to new stores
     */
    private boolean _deepCopyObjects = true;
    /** The map which holds all objects in this MdObjectStore
     */
    protected Map ObjectMap;
    /**
     * Volatile so that a value set on one thread is seen by the others; it is read and written
     * only through is_write_lock and set_write_lock.
     */
    private volatile boolean _write_lock = false;

    /**
     *Object that keeps track of deleted objects in this set. the key is the fully qualified id
     *and the value is the actual object which can be put back into the store if saved.
     */
    protected Map deletedObjects;

    /**
     *list of objects that have changed.
     */
    protected Vector changeList;
    /**
     *The set of ids of items that were created
     */
    protected Set createdItemsSet;
    
    /** The factory used for the store */
    private MdFactory m_factory = null;
    /** The listener list for this object */
    protected EventListenerList MdStoreListenerList = new EventListenerList();
    /** A listener list other than Store */
    protected EventListenerList MdObjectListenerList;
    /** A listener list other than Store */
    protected EventListenerList MdStoreIDChangeListenerList;
    /**
     * MdStore that owns this store.
     */
    private MdStore OwningStore;
    /**
     * Vetoable change publisher for when changes are made to one of the objects in the Store
     */
    private VetoableChangeSupport vetos ;

    /** The name of the repository id */
    protected String projectReposID;

    /** The name of the new object repository id */
    protected String newObjectReposID;
    
    /**
     * The util class that handles some of the metadata sdk activities
     */
    protected MdUtil m_Util = null;

    /**
      * The flag to indicate whether to go to the server for metadata. Default is true */
    protected boolean goToServerForMetadata = true;

    
    /** A boolean to remember if an object was basically created as a copy from
     * its parent store, or was created because it was not found in its parent
     * store. This is set to true by default because most things are copied from
     * their parent store
     */
    protected boolean IsObjectCopiedFromParentOnCreation = true;
    /**
      * The temporary buffer that holds the write information.
      */
    protected StringBuffer writeBuffer;
    /**
     * The name of the store itself. Currently it's not named, but if it is, it will contain
     *a name here.
     */
    protected String storeName = null;
    /**
     *Flag that is set while an object is being refreshed from the server.
     */
    private boolean _refreshingObjects = false;

    /** Identifier of this store, of the form Store_nnnn */
    protected String _identifier;

    /**
     * MdObjectStore can be a parent Store, or it's own top-level store
     */
    public MdObjectStoreImpl(MdStore owningStore, MdFactory OwningFactory)
        throws RemoteException
    {
        this(owningStore, OwningFactory, null);
    }

    /**
      * Creates a store with the given name.
      *@param NameOfStore the name of this store
      */
    public MdObjectStoreImpl(MdStore owningStore,
                         MdFactory OwningFactory, String NameOfStore)
        throws RemoteException
    {
        // The identifier uses a random int, so it may be negative, for example "Store_-1234", and
        // is not guaranteed unique.
        this(owningStore,OwningFactory,NameOfStore,new Random().nextInt());        
    }
    
    /**
      * Creates a store with the given name.
      *@param NameOfStore the name of this store
      *@param storeCounter the number used in the identifier of this store
      */
    public MdObjectStoreImpl(MdStore owningStore,
                         MdFactory OwningFactory, String NameOfStore, int storeCounter)
        throws RemoteException
    {
        //call default constructor to initialize objects
        this();
        OwningStore = owningStore;
        // The store registers with its owner before m_factory is assigned.
        owningStore.addMdStoreListener(this);
         //add as a lower level store event listener
        owningStore.addChildStore(this);
        m_factory = OwningFactory;
        // An empty name is treated as no name, so toString prints "[UNKNOWN]".
        if( (NameOfStore != null) && (NameOfStore.length() > 0))
            storeName = NameOfStore;        
        _identifier = "Store_" + storeCounter;
        //get an instance of the utility class for the factory
        m_Util = m_factory.getUtil();
        if( m_factory.getDebug() )
            m_Util.printOutputln("DEBUG NOTE: Creating MdObjectStore..." + toString());
        //If we're in a RMI environment, export so this object can be accessed
        if (m_factory.isRemoteEnvironment())
        {
            // Exported only in a remote environment; dispose unexports under the same test.
            UnicastRemoteObject.exportObject(this, 0);
        }
        
    }
    //DO NOT ADD ANYTHING IN THIS CONSTRUCTOR, IT SHOULD JUST INITIALIZE VALUES, NOT OBJECTS
    private MdObjectStoreImpl()
        throws RemoteException
    {

        //synchronized map so the store can be shared between threads
        ObjectMap = Collections.synchronizedMap(new LinkedHashMap(100));
    }



    /** Method to reutrn the MdFactory instance used to create this store */
    public MdFactory getFactory()
        throws RemoteException
    {
        return m_factory;
    }

  /** Indicates whether the object is copied from the parent store or if
    this object was newly created.
    @return boolean is object copied from parent on creation
    */
    public boolean getIsObjectCopiedFromParentOnCreation()
        throws RemoteException
    {
        return IsObjectCopiedFromParentOnCreation;
    }


  
    /**
     * Set a boolean to remember if an object was basically created as a copy from
     * its parent store, or was created because it was not found in its parent
     * store. This is set to true by default because most things are copied from
     * their parent store.
     */
    public void setIsObjectCopiedFromParentOnCreation(boolean inValue)
        throws RemoteException
    {
        IsObjectCopiedFromParentOnCreation = inValue;
    }


    /**
     * Returns the store type.
     */
    public int getStoreType()
        throws RemoteException
    {
        // Other stores compare against this value: 1 for object stores, 0 for server stores.
        return MDSTORETYPE_OBJECTSTORE;
    }
    
    /**
     * Returns the name of the store. Normally stores are unnamed, but in instances such as
     * the form manager, they're named.
     */
    public String getStoreName()
        throws RemoteException
    {
        return storeName;
    }

    /**
     * Returns the vm specific name for this store. This is generated even if the store is given a name
     * such as Repository Store. It look like Store_nnnn where nnnn is the store counter passed
     * to the constructor.
     */
    public String getIdentifier()
        throws RemoteException
    {
        return _identifier;
    }

    
    /**
     * To update all metadata from the server, starting from the first changed object
     * or, if there is none, the first deleted object.
     */
    public void updatedMetadataAll()
        throws MdException, RemoteException
    {
        // Only one object's updateMetadataAll is invoked, and change-list entries take precedence
        // over deleted ones.
        Vector changelist = getChangeList();
        if( (changelist != null) &&
            (changelist.size() > 0) )
        {
            CMetadata firstObject = (CMetadata)changelist.get(0);
            firstObject.updateMetadataAll();
        }
        else if( (deletedObjects != null) &&
                 (deletedObjects.size() > 0) )
        {
            Object[] keys = deletedObjects.keySet().toArray();
            if( keys.length > 0 )
            {
                String firstKey = null;
                for(int i=0; (i<keys.length) && (firstKey == null);i++)
                {
                    firstKey = (String)keys[i];
                }
                if( firstKey != null )
                {
                    CMetadata firstObject = (CMetadata)deletedObjects.get(firstKey);
                    if( firstObject != null )
                        firstObject.updateMetadataAll();
                }
            }
        }
    }
    

    /**
     * Method to get the repository id for the repository this repository is in.
     */
    public String getProjectRepositoryID()
        throws RemoteException
    {
        // Never returns null; an unset id reads as empty.
        return (projectReposID == null ? "" : projectReposID);
    }

    /**
     * Method to set the repository id setting for the repository that was created
     * with a repositoryID.
     */
    public void setProjectRepositoryID(String projReposID)
        throws RemoteException
    {
        // A null argument throws NullPointerException here.
        projectReposID  = new String(projReposID);
    }


    /**
     * Method to get the repository id for the repository this repository is in.
     */
    public String getNewObjectRepositoryID()
        throws RemoteException
    {
        return (newObjectReposID == null ? "" : newObjectReposID);
    }

    /**
     * Method to set the repository id setting for the repository that was created
     * with a repositoryID.
     */
    public void setNewObjectRepositoryID(String newObjReposID)
        throws RemoteException
    {
        newObjectReposID  = new String(newObjReposID);
    }

    /**
     * These methods set the object store to which this store refers.
     */
    public void setOwningStore(MdStore parent)
        throws RemoteException
    {
        OwningStore = parent;
    }

    /**
     * These methods return the object store to which this store refers.
     */
    public MdStore getOwningStore()
        throws RemoteException
    {
        return OwningStore;
    }


    /**
     * Accessor to get the map of objects that have been "deleted"
     * from the repository.
     */
    public Map getDeletedObjects()
        throws RemoteException
    {
        // Created lazily from MapPool, so the result is never null.
        initializeDeletedObjects();
        return deletedObjects;
    }

    /**
     * Boolean accessor to check whether an object has been "deleted" from the store
     * @param id The fully qualified id of the object to return
     */
    public boolean isDeletedObject(String id)
        throws RemoteException
    {
        // Returns false before anything has been deleted.
        return (deletedObjects == null ? false : deletedObjects.containsKey(id));
    }

    /**
     * Accessor for the copy flag for the objects that will be created. This is
     * set to true by default.
     */
    public boolean isDeepCopyObjects()
        throws RemoteException
    {
        return _deepCopyObjects;
    }

    /**
     * Mutator to set the copy flag for the objects that will be created. This is
     * set to true by default becuase most things are copied when they're added
     * to a store.
     */
    public void setDeepCopyObjects(boolean copy)
        throws RemoteException
    {
        _deepCopyObjects = copy;
    }
    /**
     * Used to get the default for going to the server for updating metadata. 
     */
    public boolean getIsGoToServerForMetadata()
        throws RemoteException
    {
        return isGoToServerForMetadata();
    }
    
    public void setIsGotToServerForMetadata(boolean goToServer)
        throws RemoteException
    {
        setGoToServerForMetadata(goToServer);
    }
    
    /** Used to set the default setting for going to the server for updating metadata */
    public void setGoToServerForMetadata(boolean  goToServer)
        throws RemoteException
    {
        goToServerForMetadata = goToServer;
    }

    /** Used to retrieve the default setting for going to the server for updating metadata */
    public boolean isGoToServerForMetadata()
        throws RemoteException
    {
        return goToServerForMetadata;
    }

    /**
     * Boolean accessor to check whether  were refreshing objects or not.
     */
    protected boolean isRefreshingObjects()
        throws RemoteException
    {
        return _refreshingObjects;
    }
    

    /**
     * Method to get the write lock flag of this store
     */
    public boolean is_write_lock()
        throws RemoteException
    {
        return _write_lock;
    }
    
    public void set_write_lock(boolean b)
        throws RemoteException
    {
        _write_lock = b;
    }

    /**
     * Accessor to get the factory's map of objects that have not been fully populated
     * from the server.
     */
    public Map getSimpleObjectMap()
        throws RemoteException
    {
        return m_factory.getSimpleObjectMap();
    }
    
    /**
     * Accessor to get the map of objects held in this store.
     */
    public Map getDetailObjectMap()
        throws RemoteException
    {
        
        return ObjectMap;      
    }
    /** Add an item to the hash map. */
    public void addObjectToMap(String objectID, CMetadata meta)
        throws RemoteException
    {
        ObjectMap.put( objectID, meta );
    }
    /**
     * This implementation does nothing.
     */
    public void deleteComplexMetadataObject(CMetadata oDelete)
        throws RemoteException
    {
        
    }
    /*
     * Clears the change state of the owning object.
     *
     * @param owningObject
     */
    public void createExternalIdentityObject( CMetadata owningObject )
        throws RemoteException
    {
        ((Root)owningObject).setChangeState("");
    }

    /**
     * Removes the object with the given fully qualified id from the store,
     * fires a removed event to the store listeners and disposes the object.
     *
     * @param strFQID fully qualified object id to be removed
     */

    public void deleteDetailMetadataObject(String strFQID)
        throws RemoteException
    {
        CMetadata delobject = (CMetadata) ObjectMap.get(strFQID);
        if (delobject != null)
        {
            List items = new ArrayList(1);
            items.add(strFQID);
            //fire the listener of objects that are removed from the store.
            fireMdObjectsRemoved( new MdEvent(delobject,this),items );
            // The removed event fires before dispose, so listeners still see a live object.
            delobject.dispose();
        }
        // The removal runs even when the id was not present.
        ObjectMap.remove(strFQID);
        delobject = null;
    }


    /**
     * This routine creates a fully qualified ID based on the passed in id string
     * and this objects repository ID.
     *
     * @param shortID The short ID of the object.
     *
     * @return fully qualified object id using the repositories id and the short id
     */
    public String makeID(String shortID) throws RemoteException
    {
        return m_factory.makeID(shortID);
    }

  /**
   * Dumps the contents of the HashMap to the output handler
   */
    public void dumpDetailHashMap()
        throws RemoteException
    {
        if( isDisposed() )
            return;
        synchronized( ObjectMap )
        {
            Collection values = ObjectMap.values();
            if( values.size() == 0 )
            {
                m_factory.getUtil().printOutputln("    DEBUG GOOD NEWS:  Object Store is empty, object=" + this.toString() );
                // An empty store returns here without dumping its child stores.
                return;
            }
            m_factory.getUtil().printOutputln("    DEBUG BAD NEWS:  Object Store is not empty! object=" + this.toString() );
            Iterator iter = values.iterator();
            while(iter.hasNext())
            {
                CMetadata object = (CMetadata) iter.next();
                m_factory.getUtil().printOutputln("      Object type=" + object.getCMetadataType() + " id=" +object.getId());
            }
            if( hasChildStores() )
            {
                synchronized (childStores)
                {
                    Iterator cIter = childStores.iterator();
                    while(cIter.hasNext())
                    {
                        MdStore cStore = (MdStore)cIter.next();
                        cStore.dumpDetailHashMap();
                    }
                }
            }
        }
    }

     /**
      * Boolean method to check if this object is disposed.
      */
     public boolean isDisposed()
         throws RemoteException
     {
         // The store counts as disposed only when both the map and the factory are null. dispose
         // clears m_factory last.
         if( (ObjectMap == null) &&
             (m_factory == null) )
             return true;
         return false;
     }

     /**
      * Disposes the store: the child stores, listeners and all objects of this store
      * are disposed or released, and the factory and ObjectMap are set to null.
      */
     public void dispose()
         throws RemoteException
     {
         // A second dispose does nothing.
         if( isDisposed() )
             return;
         m_Util.printOutputln("DEBUG NOTE: Destroying MdObjectStore..." + toString());
         //dispose all child stores
         if( hasChildStores() )
         {
             synchronized(childStores)
             {
                 // Children are disposed from the last index down because a child's dispose calls
                 // removeStore on this store, which takes it out of childStores. Counting down
                 // keeps the indices of the children not yet disposed valid. The list lock is
                 // reentrant, so that nested removal does not block.
                 for(int i=childStores.size();i>0;i--) {
                     MdStore cStore = (MdStore)childStores.get(i-1);
                     cStore.dispose();
                 }
             }
             childStores = null;
         }
         
         if( deletedObjects != null )
         {
             MapPool.instance();
             MapPool.returnMap( deletedObjects );
             deletedObjects = null;
         }
         
         //get rid of appropriate things since we won't be needing them
         if (MdObjectListenerList != null)
         {
             Object[] listeners = MdObjectListenerList.getListenerList();
             // EventListenerList stores pairs of class and listener, so the array is walked back
             // two at a time from the last pair. Removing during the walk is allowed because
             // remove builds a new array and this loop reads the earlier snapshot.
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdObjectListener.class)
                     removeMdObjectListener((MdObjectListener)listeners[i + 1]);
             }
             MdObjectListenerList = null;
         }
         if (MdStoreListenerList != null)
         {
             Object[] listeners = MdStoreListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdStoreListener.class)
                     removeMdStoreListener((MdStoreListener)listeners[i + 1]);
             }
             MdStoreListenerList = null;
         }
         if (MdStoreIDChangeListenerList != null)
         {
             Object[] listeners = MdStoreIDChangeListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdStoreIDChangeListener.class)
                     removeMdStoreIDChangeListener((MdStoreIDChangeListener)listeners[i + 1]);
             }
             MdStoreIDChangeListenerList = null;
         }
         if (vetos != null)
         {
             VetoableChangeListener[] vetoLs = vetos.getVetoableChangeListeners();
             for (int i = vetoLs.length; i > 0; i--) {
                 vetos.removeVetoableChangeListener(vetoLs[i-1]);
             }
             vetos = null;
         }
         // The store detaches from its owner only while that owner is still alive.
         if( (OwningStore != null ) &&
             (!OwningStore.isDisposed()))
         {
             if ((OwningStore.getStoreType() == MDSTORETYPE_SERVERSTORE)) //server store
             {
                 ((MdServerStore)OwningStore).removeMdStoreListener(this);
                 ((MdServerStore)OwningStore).removeStore(this);
             }
             else if( OwningStore.getStoreType() == MDSTORETYPE_OBJECTSTORE) //object store
             {
                 ((MdObjectStoreImpl)OwningStore).removeMdStoreListener(this);
                 ((MdObjectStoreImpl)OwningStore).removeStore(this);             
             }
         }

         // Only non-empty collections are cleared and dropped; empty ones stay allocated.
         if ( (changeList != null) &&
              (changeList.size() > 0))
         {
             changeList.clear();
             changeList = null;
         }
         if( (createdItemsSet != null) &&
             (createdItemsSet.size() > 0))
         {
             createdItemsSet.clear();
             createdItemsSet = null;
         }
         //dispose all the associated objects
         if (ObjectMap != null)
         {
              // Objects are disposed in place, and the map is then dropped as a whole.
              synchronized (ObjectMap)
              {
                  Iterator mIter = ObjectMap.keySet().iterator();
                  while( mIter.hasNext() )
                  {
                      Object key = mIter.next();
                      CMetadata object = (CMetadata)ObjectMap.get(key);
                      if (object != null)
                      {
                          object.dispose();
                      }
                  }
              }
              ObjectMap = null;
         }

         OwningStore = null;
         newObjectReposID = null;
         projectReposID = null;
         
         //If we're in a RMI environment, the store will be exported,
         //so this will unexport it
         if (m_factory.isRemoteEnvironment()) {
             try {
                 UnicastRemoteObject.unexportObject(this,true);
             }
             catch(NoSuchObjectException nsoe) {}
         }
         m_factory = null;
     }

     /**
      * Called when objects are added. Nothing is done here.
      */
     public void MdObjectsAdded(MdEvent e,List ids)
         throws RemoteException
     {
     }

     /**
      * Removes the store from the child store list
      * @param childStore The store to remove from the child store list
      */
     public void removeStore(MdStore childStore)
         throws RemoteException
     {
         removeChildStore(childStore);
     }

     /**
      * adds a property change listener to the vetoable change listener queue. This will get
      * fired on vetoes.
      */
     public void addVetoableChangeListener(VetoableChangeListener l)
         throws RemoteException
     {
         if (vetos == null)
         {
             vetos = new VetoableChangeSupport(this);
         }
         vetos.addVetoableChangeListener(l);
     }

     public void removeVetoableChangeListener(VetoableChangeListener l)
         throws RemoteException
     {
         if (vetos != null)
         {
             vetos.removeVetoableChangeListener(l);
         }
     }
     
     
     /**
      * Adds a store listener.
      */
     public void addMdStoreListener(MdStoreListener l)
         throws RemoteException
     {
         // After dispose the list is null and new listeners are ignored.
         if (MdStoreListenerList != null)
         {
             MdStoreListenerList.add(MdStoreListener.class, l);

         }
     }

     /**
      * Removes a store listener.
      */
     public void removeMdStoreListener(MdStoreListener l)
         throws RemoteException
     {
         if (MdStoreListenerList != null)
         {
             MdStoreListenerList.remove(MdStoreListener.class, l);
         }
     }

     /**
      * Adds an object listener.
      */
     public void addMdObjectListener(MdObjectListener l)
         throws RemoteException
     {
         if (MdObjectListenerList == null)
         {
             MdObjectListenerList = new EventListenerList();
         }
         MdObjectListenerList.add(MdObjectListener.class, l);
     }

     /**
      * Removes an object listener.
      */
     public void removeMdObjectListener(MdObjectListener l)
         throws RemoteException
     {
         if (MdObjectListenerList != null)
         {
             MdObjectListenerList.remove(MdObjectListener.class, l);
         }
     }
     
     /**
      * Adds an ID change listener, which is also registered as a store listener.
      */
     public void addMdStoreIDChangeListener(MdStoreIDChangeListener l)
         throws RemoteException
     {
         if (MdStoreIDChangeListenerList == null)
         {
             MdStoreIDChangeListenerList = new EventListenerList();
         }
         MdStoreIDChangeListenerList.add(MdStoreIDChangeListener.class, l);
         // An ID change listener is also added as a store listener. EventListenerList.add rejects
         // it with IllegalArgumentException unless it is an MdStoreListener.
         if (MdStoreListenerList != null)
         {
             MdStoreListenerList.add(MdStoreListener.class, l);

         }        
     }

     /**
      * Removes an ID change listener, also as a store listener.
      */
     public void removeMdStoreIDChangeListener(MdStoreIDChangeListener l)
         throws RemoteException
     {
         if (MdStoreIDChangeListenerList != null)
         {
             MdStoreIDChangeListenerList.remove(MdStoreIDChangeListener.class, l);
         }
         if (MdStoreListenerList != null)
         {
             MdStoreListenerList.remove(MdStoreListener.class, l);
         }        
     }

     public void fireMdObjectModified(MdEvent e)
         throws RemoteException
     {
         if (MdObjectListenerList != null)
         {
             // Listeners are notified last-added first.
             Object[] listeners = MdObjectListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdObjectListener.class)
                 {
                     ((MdObjectListener)listeners[i + 1]).MdObjectModified(e);
                 }
             }
         }
     }
     /**
      * Notifies the ID change listeners that object ids have changed.
      */
     public void fireMdStoreIDChange(MdEvent e,List idsOld,List idsNew)
         throws RemoteException
     {
         if (MdStoreIDChangeListenerList != null)
         {
             Object[] listeners = MdStoreIDChangeListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdStoreIDChangeListener.class)
                 {
                     ((MdStoreIDChangeListener)listeners[i + 1]).MdStoreIDChange(e,idsOld,idsNew);
                 }
             }
         }    
     }

     /**
      * This event is fired when any changes are made to the store. It is published to registered listeners.
      */
     public void fireMdObjectsModified(MdEvent e,List items)
         throws RemoteException
     {
         if (MdStoreListenerList != null)
         {
             Object[] listeners = MdStoreListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdStoreListener.class)
                 {
                     ((MdStoreListener)listeners[i + 1]).MdObjectsModified(e,items);
                 }
             }
         }
     }
     /**
      * This event is fired when objects are added to the store. It is published to registered listeners.
      */
     public void fireMdObjectsAdded(MdEvent e,List ids)
         throws RemoteException
     {
         if (MdStoreListenerList != null)
         {
             Object[] listeners = MdStoreListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdStoreListener.class)
                 {
                     ((MdStoreListener)listeners[i + 1]).MdObjectsAdded(e,ids);
                 }
             }
         }
     }
     /**
      * This event is fired when objects are removed from the store. It is published to registered listeners.
      */
     public void fireMdObjectsRemoved(MdEvent e,List ids)
         throws RemoteException
     {
         if (MdStoreListenerList != null)
         {
             Object[] listeners = MdStoreListenerList.getListenerList();
             for (int i = listeners.length - 2; i >= 0; i -= 2)
             {
                 if (listeners[i] == MdStoreListener.class)
                 {
                     ((MdStoreListener)listeners[i + 1]).MdObjectsRemoved(e,ids);
                 }
             }
         }
     }

     /**
      * Marks an object as deleted by adding it to the deleted objects map,
      * keyed by its fully qualified id.
      */
     public boolean deleteObject(CMetadata inObject)
         throws RemoteException
     {
         // The deleted map is created even when the argument is null.
         initializeDeletedObjects();

         if (inObject != null)
         {
             //get the id for the hash
             String id = inObject.getFQID();
             // A null or empty id is rejected and returns false. The object stays in ObjectMap;
             // lookups hide it.
             if ( (id != null) &&
                  (id.length() > 0))
             {
                 //add it to deleted items
                 deletedObjects.put(id,inObject);
                 return true;
             }
         }    
         return false;
         
     }


     /**
      * Returns a deleted object to the active store.
      *
      * @param objectID Fully qualified object ID of the object to restore
      * @return returnObject The object that's being put back into the store
      */
     public CMetadata restoreObject(String objectID)
         throws RemoteException
     {
         if( (objectID != null) &&
             (deletedObjects != null ))
         {
             // The object is not put back into ObjectMap; the caller decides where it goes.
             // Returns null for an id that was not deleted.
             CMetadata delobject = (CMetadata) deletedObjects.get(objectID);
             //remove it from list of deleted objects
             deletedObjects.remove(objectID);
             //return it to caller to be managed
             return delobject;
         }
         return null;
     }

     
      /**
       * Gets the list of objects that have changed in this store.
       *
       * @return changedObjects The list of objects that have been changed in the store.
       */
      public List getChangedObjects()
          throws RemoteException
      {
          List changedObjects = new ArrayList(10);
          synchronized( ObjectMap )
          {
              Iterator iter = ObjectMap.keySet().iterator();
              while( iter.hasNext() )
              {
                  String id = (String)iter.next();
                  CMetadata obj = (CMetadata)ObjectMap.get(id);
                  // State bit 1 marks a changed object. Every map value is assumed non-null.
                  if( (obj.getState() & 1 ) > 0 )
                    changedObjects.add(obj);
              }
          }
           //return the list of objects with changes
           return changedObjects;
      }

      /**
       * Gets the list of objects that have been created in this store, i.e. whose
       * fully qualified id contains '$'.
       *
       * @return newObjects The list of objects that have been created in the store.
       */
      public List getNewObjects()
          throws RemoteException
      {
          List newObjects = new ArrayList(10);
          synchronized( ObjectMap )
          {
              Iterator iter = ObjectMap.keySet().iterator();
              while( iter.hasNext() )
              {
                  String id = (String)iter.next();
                  CMetadata obj = (CMetadata)ObjectMap.get(id);
                  // A '$' anywhere in the id marks a created object.
                  if( obj.getFQID().indexOf('$') > -1)
                      newObjects.add(obj);
              }
          }
           //return the list of new objects
           return newObjects;
      }



    /*************************************************************************************************
       * Add element to the end of the changes list
       */
      public void addElementToChangeList(CMetadata object)
          throws RemoteException
      {
          initializeChangeList();
          if ( (object != null))
          {
              //verify the object isn't in here already, no dupes
              if (!changeList.contains(object))
                  changeList.add(object);
          }
      }

      /**
       * Remove element from changes list
       *@param object element to remove from changes list
       */
      public void removeElementFromChangeList(CMetadata object)
          throws RemoteException
      {
          if ( (object != null) &&
               (changeList != null) )
          {
              if( changeList.contains(object) )
                changeList.remove(object);
          }
      }

      /**
       * Clear the changes list
       */
      public void clearChangeList()
          throws RemoteException
      {
          if (changeList != null)
          {
              changeList.clear();
          }
      }
      
      public String createRefreshXMLforStore(boolean includeLocallyChangedItems,boolean getFullObjectUpdate) 
          throws RemoteException {
          StringBuffer outXML = new StringBuffer();
          synchronized( ObjectMap )
          {
              Iterator storeIter = ObjectMap.keySet().iterator();
              while( storeIter.hasNext() )
              {
                  String objectID = (String)storeIter.next();
                  CMetadata inObject = getObject( objectID,true );
                  //Objects that are created brand new will not be part of a refresh
                  if( inObject != null && !inObject.isNewObject() )
                  {
                      outXML.append( m_factory.getOMIUtil().createRefreshXML(inObject,false,getFullObjectUpdate));
                  }
              }
          }
          return outXML.toString();      
      }
      
      
      public String createXMLforStore()
          throws RemoteException
      {
          return createXMLforStore(false);
      }
      /** This returns the XML of all objects in the store
       * @param beautifyOutput Beautify the XML output for readability
       */
      public String createXMLforStore(boolean beautifyOutput)
          throws RemoteException 
          
      {
          StringBuffer outXML = new StringBuffer();
          
          synchronized( ObjectMap )
          {
              // Keys are copied to an array while the lock is held.
              Object[] map = ObjectMap.keySet().toArray();
              for(int i=0;i<map.length;i++) {
                  String objectID = (String)map[i];
                  CMetadata inObject = getObject( objectID,true );
                  outXML.append(inObject.createObjectXML(inObject,beautifyOutput));
              }
          }
          if(beautifyOutput)
            return m_factory.getOMIUtil().formatXML(outXML.toString());
          else
            return outXML.toString();
      }

          
    /**
     * Refreshes the objects of this store from the server.
     */
     public void refreshStoreFromServer(boolean includeLocallyChangedItems,boolean getFullObjectUpdate) 
     throws MdException, RemoteException
     {
         // Parsing type 0 hands the whole refresh to the OMI utility.
         if( m_factory.getParsingType() == 0 )
         {
             m_factory.getOMIUtil().getOMIUtility().refreshStoreFromServer(this,includeLocallyChangedItems,getFullObjectUpdate );
             return;
         }
         String updateXML = createRefreshXMLforStore(includeLocallyChangedItems,getFullObjectUpdate);

         String strFQID = null;

         // Call MdFactory method to complete the server request
         int flags = 2312;

         // Bit 1 requests a full update; 2312 becomes 2313.
         if( getFullObjectUpdate )
             flags |= 1;
         
         // With dates transformed, 2312 becomes 67111176, and 67111177 for a full update.
         if( !m_factory.getUseServerFormattedDates() ) //turn on bit for server to transform the dates
            flags |=  0x4000000;
         
         StringHolder outXML = new StringHolder();
         if( m_factory.getLoggingEnabled() )
         {
             StringBuffer inputXML = new StringBuffer(40 + 62 + updateXML.length() );
             inputXML.append( "<GetMetadata><Metadata>");
             inputXML.append( updateXML );
             inputXML.append( "</Metadata><NS>");
             inputXML.append( m_factory.getOMIUtil().getNamespace() );
             inputXML.append( "</NS><Flags>");
             inputXML.append( flags );
             inputXML.append( "</Flags><Options>");
             inputXML.append( "" );
             inputXML.append( "</Options></GetMetadata>");
             m_Util.printLoglnClient( inputXML.toString() );
         }
         try
         {
             getFactory().getConnection().getCMRHandle().GetMetadata(updateXML,
                                        outXML, "", flags, "");
 
         }
         catch (Exception e)
         {
             throw new MdException(e);
         }
 
         // Now parse the result
         StringBuffer outputXML = new StringBuffer(8 + 11 + outXML.value.length() );
 
         // Wrapping gives the response a single root, so the document's first child is the Objects
         // element.
         outputXML.append("<Objects>");
         outputXML.append(outXML.value);
         outputXML.append("</Objects>");
 
         String xml = outputXML.toString();
         m_Util.printLoglnServer(xml);                                                     
         Document doc = m_factory.getOMIUtil().parseXML(xml);
 
         Node firstNode = doc.getFirstChild();
         NodeList secondLevelList = firstNode.getChildNodes();
         CMetadata metaObject;
 
         int allObjects = secondLevelList.getLength();
         for (int k = 0; k < allObjects; k++)
         {
             NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
             // "Id" is tried before "ObjRef". An element with neither aborts the rest, and objects
             // already populated stay populated.
             Node idNode = attributeMap.getNamedItem("Id");
             if( idNode == null )
                 idNode = attributeMap.getNamedItem( "ObjRef" );
             if (idNode == null)
             {
                 throw new MdException("Id node not specified, invalid object XML.");
             }
 
             // Get the id and type of this metadata object
             strFQID = idNode.getNodeValue();
             // A full lookup: an id not held here is first copied from the parent chain, and a
             // stale local object triggers its own refresh.
             metaObject = getObject(strFQID);
             if( metaObject != null )
             {
                 m_factory.getOMIUtil().populateObject(metaObject,secondLevelList.item(k).getAttributes(),secondLevelList.item(k).getChildNodes(),false );
                 //objects held in the server store are reset after being updated
                 if( metaObject.getObjectStore().getStoreType() == MDSTORETYPE_SERVERSTORE )
                 {
                     metaObject.resetObject();
                 }
             }
         }
         //clear out variables.
         doc = null;
    
     }     
                
     /**
      * Method to refresh the object's state from the server.
      */
    public void refreshObjectFromServer(CMetadata inObject, boolean includeLocallyChangedItems,boolean getFullObjectUpdate)
        throws MdException, RemoteException
     {
         refreshObjectFromServer(inObject,includeLocallyChangedItems,getFullObjectUpdate,false);    
     }
     
     /**
      * Method to refresh the object's state from the server. Nothing is done when the
      * object or its id is null.
      */
    public void refreshObjectFromServer(CMetadata inObject, boolean includeLocallyChangedItems,boolean getFullObjectUpdate,boolean refreshAssocsSetByServerOnly)
        throws MdException, RemoteException
    {
        // Nothing is sent for a null object or a null id.
        if( (inObject==null) || (inObject.getId()==null))
            return;

         if( m_factory.getParsingType() == 0 )
         {
             m_factory.getOMIUtil().getOMIUtility().refreshObjectFromServer(inObject,includeLocallyChangedItems,getFullObjectUpdate,refreshAssocsSetByServerOnly );
             return;
         }
         
        String strFQID = null;
        

        // Call MdFactory method to complete the server request
        int flags = 264;

        // An association-only refresh never sets bit 1; otherwise 264 becomes 265 for a full
        // update.
        if( getFullObjectUpdate && !refreshAssocsSetByServerOnly )
            flags |= 1;

        if( !m_factory.getUseServerFormattedDates() ) //turn on bit for server to transform the dates
           flags |=  0x4000000;
        String refreshXML = m_factory.getOMIUtil().createRefreshXML(inObject,refreshAssocsSetByServerOnly,getFullObjectUpdate);

        StringHolder outXML = new StringHolder();
        if( getFactory().getLoggingEnabled() )
        {
            StringBuffer inputXML = new StringBuffer(40 + 62 + refreshXML.length() );
            inputXML.append( "<GetMetadata><Metadata>");
            inputXML.append( refreshXML );
            inputXML.append( "</Metadata><NS>");
            inputXML.append( m_factory.getOMIUtil().getNamespace() );
            inputXML.append( "</NS><Flags>");
            inputXML.append( flags );
            inputXML.append( "</Flags><Options>");
            inputXML.append( "" );
            inputXML.append( "</Options></GetMetadata>");
            m_Util.printLoglnClient( inputXML.toString() );
        }
        try
        {
            getFactory().getConnection().getCMRHandle().GetMetadata(refreshXML,
                                           outXML,
                                           m_factory.getOMIUtil().getNamespace(), flags, "");

        }
        catch (Exception e)
        {
            throw new MdException(e);
        }

        // Now parse the result
        StringBuffer outputXML = new StringBuffer(8 + 11 + outXML.value.length() );

        outputXML.append("<Objects>");
        outputXML.append(outXML.value);
        outputXML.append("</Objects>");

        String xml = outputXML.toString();
        m_Util.printLoglnServer(xml);                                                     
        Document doc = m_factory.getOMIUtil().parseXML(xml);

        Node firstNode = doc.getFirstChild();
        NodeList secondLevelList = firstNode.getChildNodes();
        CMetadata metaObject;

        int allObjects = secondLevelList.getLength();
        for (int k = 0; k < allObjects; k++)
        {
            NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
            Node idNode = attributeMap.getNamedItem("Id");
            if( idNode == null )
                idNode = attributeMap.getNamedItem( "ObjRef" );
            if (idNode == null)
            {
                throw new MdException("Id node not specified, invalid object XML.");
            }

            // Get the id and type of this metadata object
            strFQID = idNode.getNodeValue();
            // When called from getObject, _refreshingObjects is already set, so this lookup does
            // not refresh again.
            metaObject = getObject(strFQID);
            if( metaObject != null )
                m_factory.getOMIUtil().populateObject(metaObject,secondLevelList.item(k).getAttributes(),secondLevelList.item(k).getChildNodes(),false );
            //objects held in the server store are reset after being updated
            if( metaObject != null && metaObject.getObjectStore().getStoreType() == MDSTORETYPE_SERVERSTORE )
            {
                metaObject.resetObject();
            }
        }
        //clear out variables.
        doc = null;
        
    }

    /** Get all the items that have changed in this store.
     * 
     * @return changeList A Vector of objects that were changed in this store
     */
   public java.util.Vector getChangeList()
       throws RemoteException
   {
      initializeChangeList();
       return changeList;
   }
    
   
    /**
    Remove the objects provided from the store
    */
    public void removeObjectsFromStore(List deletedObjects)
       throws MdException, RemoteException
   {
      // The argument is copied first. A list that removal itself modifies, such as this store's
      // change list, would otherwise throw during iteration.
      List objectsToRemove = new ArrayList(deletedObjects.size());

       Iterator inIter = deletedObjects.iterator();
       while( inIter.hasNext() )
       {
           objectsToRemove.add(inIter.next());
       }

       boolean removeDependents = m_factory.getRemoveDependentObjects();
       Iterator iter = objectsToRemove.iterator();
       while(iter.hasNext())
       {
          CMetadata toDeleteObject = (CMetadata)iter.next();
          // Each object is removed from the store before it is recorded as deleted.
          removeElementFromStore(toDeleteObject,removeDependents);
          deleteObject( toDeleteObject );
       }
   }
    /**
      Remove an object and all its related objects. If the deleteTemplate is specified, then only the associated objects
      will be removed.
     */
    public void removeObjectFromStore( CMetadata deleteObject,String deleteTemplate )
        throws MdException, RemoteException
    {
        boolean templateExists = false;
        
        // A template is honoured only when the factory removes dependent objects.
        if( m_factory.getRemoveDependentObjects() )      
            templateExists = ((deleteTemplate != null) && (deleteTemplate.length() > 0));
        
         List objectsToRemove = new ArrayList();

         if( templateExists )
         {
             Document doc = m_factory.getOMIUtil().parseXML(deleteTemplate);
             Node firstNode = doc.getFirstChild();
             removeObjects(deleteObject,firstNode.getAttributes(),firstNode.getChildNodes(),objectsToRemove );
         }
         
         // The top object is added last unless the template already collected it.
         if( !objectsToRemove.contains( deleteObject ))
             objectsToRemove.add( deleteObject );
         
        Iterator iter = objectsToRemove.iterator();
        while(iter.hasNext())
        {
           CMetadata toDeleteObject = (CMetadata)iter.next();
           // Without a template, dependent removal applies; with one, only the template decides
           // what goes.
           removeElementFromStore( toDeleteObject,!templateExists );
           deleteObject( toDeleteObject );
        }

    }
    
    /**
     * Internal method that get associated objects to be removed from store based on the template
     * specified. This is used when items are removed from store and all their associated items also
     * need to be removed. This call with top level calls doRemove().
     */
    private void removeObjects(CMetadata metaObject, NamedNodeMap simpleNodeMap,
                               NodeList nodeList,List outRemoveObjects) throws RemoteException
    {
        doRemove(metaObject,nodeList,outRemoveObjects);
        if( !outRemoveObjects.contains(metaObject ))
            outRemoveObjects.add(metaObject);
    }
    
    /**
     * Internal recursive method to get associated objects to be removed from store based on the template
     * specified. This is used when items are removed from store and all their associated items also
     * need to be removed.
    */
    private void doRemove(CMetadata thisObject, NodeList thisNodeList, List outRemoveObjects) throws RemoteException
    {
        // Process child nodes found under com object
        int numChildLists = thisNodeList.getLength();
        for (int k = 0; k < numChildLists; k++)
        {
            Node childnode = thisNodeList.item(k);
                if (childnode == null) {
                    continue;
                }
                // Get Node name and type to check that it's not a cdata type node
                String nodeName = childnode.getNodeName();
                // Text, comment and CDATA nodes, whose names start with '#', are skipped.
                if (nodeName == null || nodeName.length() == 0 || nodeName.indexOf("#") > -1)
                {
                    continue;
                }

                //Handle recursive calls for property finds, search for this property
                AssociationList associatedObjects=null;
                try
                {
                    // Each template element name is used as an association name.
                    associatedObjects = thisObject.getMdObjectAssociation(nodeName);
                }
                catch(MdException mex)
                {
                    mex.printStackTrace();
                    continue;
                }
                if( associatedObjects != null )
                {
                    for (int i=0;i<associatedObjects.size();i++)
                    {
                        CMetadata objectToRemove = (CMetadata)associatedObjects.get(i);
                        if( objectToRemove != null )
                        {
                            // A nested element recurses into each associated object; a leaf
                            // element collects the objects directly.
                            if( childnode.hasChildNodes() )
                                removeObjects(objectToRemove,childnode.getAttributes(),childnode.getChildNodes(),outRemoveObjects);
                            else
                                outRemoveObjects.add( objectToRemove );
                        }
                    }
                }
                else
                {
                    // An element that names no association applies its children to the same
                    // object.
                    if( childnode.hasChildNodes() )
                        removeObjects(thisObject,childnode.getAttributes(),childnode.getChildNodes(),outRemoveObjects);
                }
            }
    }
        
        
    /** Clear the output buffer of all contents.
     */
    public void clearWriteBuffer()
        throws RemoteException
    {
        if (writeBuffer != null)
        {
            // Replaced only when non-empty; a null buffer stays null.
            if (writeBuffer.length() > 0)
            {
                writeBuffer = null;
                writeBuffer = new StringBuffer();
            }
        }
    }

    /** This returns the output buffer that is used for writing to the server */
    public String getWriteBuffer()
        throws RemoteException
    {
        if (writeBuffer == null)
        {
            return "";
        }
        else
        {
            return writeBuffer.toString();
        }
    }
    /** This appends to the output buffer that that is used for writing to the server */
    public void appendWriteBuffer(String appendText)
        throws RemoteException
    {
        if (writeBuffer == null)
        {
            writeBuffer = new StringBuffer();
        }
        writeBuffer.append(appendText);
    }
    
    /**
     * This removes all objects from the store.
     */
    
    public void clearObjectsFromStore()
        throws RemoteException
    {
        // Keys are copied under the lock, and deletion runs outside it: deleting fires listeners
        // and disposes objects, and removing entries during the key iteration would throw.
        List objects = new ArrayList();
        synchronized(ObjectMap)
        {
            Set keys = getDetailObjectMap().keySet();
            Iterator keyI = keys.iterator();
            while ( keyI.hasNext() )
            {
                objects.add(keyI.next());
            }
        }
        //delete outside of sync block
        Iterator delIt = objects.iterator();
        while (delIt.hasNext())
        {
            String Id = (String)delIt.next();
            if( Id != null )
                deleteDetailMetadataObject(Id);
        }
    }
    
    /**
     * Returns a list of the ids of the created items.
     */
    public List getCreatedItemsList()
        throws RemoteException
    {
        if ( createdItemsSet == null )
            return new ArrayList();
        
        List items = new ArrayList(createdItemsSet.size());
        items.addAll( createdItemsSet );
        return items;
    }
    
    /**
     * Updates the created items list based on the passed in ids. Anything
     * passed in will be removed from the created items list.
     */
    
    public void updateCreatedItemsList(List items)
        throws RemoteException
    {
        // Every child store is updated as well, whatever its type.
        initializeCreatedItems();
        Iterator iter = items.iterator();
        //Remove anything passed in from the created items list.
        while( iter.hasNext() )
        {
            String id = (String)iter.next();
            if ( createdItemsSet.contains( id ) )
            {
                createdItemsSet.remove( id );
            }
        }
        //recursively remove for the child store.
        if ( hasChildStores() )
        {
            synchronized( childStores )
            {
                Iterator cIter = childStores.iterator();
                while(cIter.hasNext())
                {
                    MdStore cStore = (MdStore)cIter.next();
                    cStore.updateCreatedItemsList( items );
                }
            }
        }
    }
    
    public void addChildStore( MdStore inStore )
        throws RemoteException
    {
        if( childStores == null )
            childStores = Collections.synchronizedList(new ArrayList(5));
        // A store is added at most once.
        if( !childStores.contains(inStore) )
            childStores.add( inStore );
    }
    
    public void removeChildStore(MdStore inStore)
        throws RemoteException
    {
        if( hasChildStores() )
        {
            if( childStores.contains(inStore) )
            {
                childStores.remove(inStore);
            }
        }
    }
        
    public String toString()
    {
        if( storeName != null )
            return "["+ storeName + "]" + super.toString();
        return "[UNKNOWN]" + super.toString();        
    }
    
    private boolean hasChildStores()
    {
        if( (childStores != null) &&
            (childStores.size() > 0 ))
            return true;
        return false;
    }
    
    private void initializeDeletedObjects() {
        if( deletedObjects == null ) {
            MapPool.instance();
            deletedObjects = MapPool.getMap();
        }
    }
    
    private void initializeCreatedItems() {
        if( createdItemsSet == null )
            createdItemsSet = new HashSet(20);
    }
    
    private void initializeChangeList() {
        if( changeList == null )
            changeList = new Vector();
    }
            
}
