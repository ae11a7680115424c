package com.ralnoro.metadata.remote;

import java.beans.VetoableChangeListener;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * This class is the implementation class for MdServerStore.
 * The MD Server Store collates the metadata objects of the factory
 * and keeps track of the child stores that use them.
 */
public class MdServerStoreImpl implements MdServerStore {
    static final long serialVersionUID = 5311145227666408757L;
    /**
     * Simple Object Map Holder.
     * <p>Holds simple objects (usually auxiliary objects) kept apart from the detail object map.
     */
    protected Map simpleObjectMap;
    /**
     * Listener list for Store changes.
     * <p>Contains a "list list" of registered listeners to the metadata store.
     */
    protected EventListenerList MdStoreListenerList =
    new EventListenerList();
    /**
     * Listener list for Object changes.
     * <p>Contains a "list list" of registered listeners to metadata object changes.
     */
    protected EventListenerList MdObjectListenerList =
    new EventListenerList();
    /**
     * Listener list for ID changes.
     * <p>Contains a "list list" of registered listeners that support key or id changes.
     */
    protected EventListenerList MdStoreIDChangeListenerList =
    new EventListenerList();
    /**
     * Instance reference to ensure the reference is valid.
     */
    private MdServerStoreImpl m_MdServerStoreInstance=null;


    /** Holds a reference to the factory that created this store object.
     */
    protected MdFactory m_factory = null;
    /**
     * Holds the state flag to drive local load operations or communication operations to the repository or its IOM servers.
     */
    protected boolean goToServerForMetadata = true;

    /**
     * Child stores list.
     * <p>The child stores are maintained in a synchronized list.
     */
    protected List childStores = Collections.synchronizedList(new ArrayList(5));

    private class InternalObjectStore extends MdObjectStoreImpl
    {
        public InternalObjectStore(MdServerStore owner,
                                      MdFactory inFactory)
                                    throws RemoteException
        {
            super(owner,inFactory, "ServerStore");
            // This store is taken out of the owner's child list and store-listener list, whatever
            // the super constructor registered there. The child loops in deleteObjectFromStores,
            // isChildUsingObject, getObjectInChildStore and disposeAllStoresAndExit must never
            // visit the server store's own map. If they did, every object would look "in use by a
            // child" and would never be freed.
            owner.removeChildStore(InternalObjectStore.this);
            owner.removeMdStoreListener(InternalObjectStore.this);
        }

        public CMetadata getObjectFromMap(String inFQID) throws RemoteException
        {
            // Any stored value that is not a CMetadata throws ClassCastException here.
            return (CMetadata) ObjectMap.get(inFQID);
        }

        public void addObjectToMap(String key, Object value) throws RemoteException
        {
            m_Util.printOutputln("Adding object to server store map: " + value + " (" + key + ")");
            ObjectMap.put(key, value);
        }

        public void removeObjectFromMap(String inFQID) throws RemoteException
        {
            ObjectMap.remove(inFQID);
        }

        public void addChildStore(MdStore inStore)
        {
            // The internal store backs this server store only and refuses to own children of its
            // own.
            throw new UnsupportedOperationException("Cannot create child stores");
        }

        public void updatedMetadataAll() throws MdException, RemoteException
        {
            // The message comes from the factory's resource bundle, so m_factory must not be null
            // when this is called.
            throw new MdException(MdServerStoreImpl.this.m_factory.getBundle().getString("MdServerStore.NoUpdatedMetadataAll.txt"));
        }
    }

    private InternalObjectStore _objectStore;

    /**
     * Constructor for a new MD Server Store instance.
     * <p>Creates the internal object store and exports this store
     * when the factory runs in a remote environment.
     *
     * @param owner The factory that owns this store.
     *
     */
    public MdServerStoreImpl(MdFactory owner) throws RemoteException
    {
        this(owner, null);
    }

    protected MdServerStoreImpl(MdFactory owner, String ownerPassthroughFlag) throws RemoteException
    {
        m_MdServerStoreInstance = this;
        m_factory = owner;
        // This runs after the field initializers, so childStores and the listener lists already
        // exist when the inner constructor calls back into removeChildStore and
        // removeMdStoreListener.
        _objectStore = new InternalObjectStore( (MdServerStore) m_MdServerStoreInstance,m_factory);
        if( m_factory.isRemoteEnvironment() )
        {
            // The store is exported only after the internal store is built, so remote callers
            // never see a store without a backing map. unexportObject in disposeAllStoresAndExit
            // is guarded by the same isRemoteEnvironment test.
            UnicastRemoteObject.exportObject(this, 0);
        }
    }

    public MdFactory getFactory() throws RemoteException
    {
        return m_factory;
    }

    public void setOwningStore(MdStore owningStore) throws RemoteException
    {
        // Nothing to do
    }


    /**
     * Get the store type.
     * <p>Returns constant to indicate type to the caller after a runtime
     * query.
     * @return 0 always
     */
    public int getStoreType() throws RemoteException
    {
        // Type 0 marks the server store. Type 1 marks the object stores that the child loops act
        // on.
        return (MDSTORETYPE_SERVERSTORE);
    }

    /**
     * Not supported on a Server store
     */
    public void updatedMetadataAll() throws MdException, RemoteException
    {
        throw new MdException("Unsupported: updatedMetadataAll() on MdServerStore");
    }

    /**
     * Get the flag to go to the server for discovery metadata.
     *
     * @return True implies discovery metadata is to be read from the server.
     *
     * @see #setIsGotToServerForMetadata(boolean)
     *
     */

    public boolean getIsGoToServerForMetadata() throws RemoteException
    {
        return goToServerForMetadata;
    }

    /**
     * Set the flag to go to the server for discovery metadata.
     *
     * @param goToServer If true, then go to the server to read metadata to fill the discovery layer.
     * @see #getIsGoToServerForMetadata()
     */

    public void setIsGotToServerForMetadata(boolean goToServer)  throws RemoteException
    {
        goToServerForMetadata = goToServer;
    }

    /**
     * Set the flag to go to the server for discovery metadata.
     * <p>Same as setIsGotToServerForMetadata(boolean).
     * @param goToServer true to go to the server for discovery metadata
     */

    public void setGoToServerForMetadata(boolean goToServer)
    {
        goToServerForMetadata = goToServer;
    }

    /**
     * Get the flag to go to the server for discovery metadata.
     *
     * @return true if discovery metadata is to be read from the server.
     *
     */

    public boolean isGoToServerForMetadata()
    {
        return goToServerForMetadata;
    }

    /**
     * True if this server store has been disposed of.
     * Attempts to use this store are expected to have undefined or unexpected results.
     * @return true if it has been disposed.
     */
    public boolean isDisposed() throws RemoteException
    {
        // Both conditions must hold. The detail map must be gone and m_factory must be null, and
        // m_factory is cleared only as the last step of disposeAllStoresAndExit. A plain dispose()
        // therefore leaves the store reported as not disposed.
        return _objectStore.getDetailObjectMap() == null &&
                m_factory == null;
    }

    /**
     * Get the store that owns this store.
     * <p>The server store has no owning store.
     * @return      null always
     * @see         #getStoreType()
     */
    public MdStore getOwningStore() throws RemoteException
    {
        return null;
    }

    /**
     * Return the objects collated in this store.
     * <p>The phrase "detail object map" is used to indicate the primary store for CMetadata objects.
     *
     * @return The <b>map</b> containing the collated objects of this store.
     * @see CMetadata
     */

    public Map getDetailObjectMap() throws RemoteException
    {
        return _objectStore.getDetailObjectMap();
    }

    /**
     * Returns the map of simple objects.
     * <p>The map is created and synchronized on first use.
     * @return a Map is returned.
     * @see Map
     */
    public Map getSimpleObjectMap() throws RemoteException
    {
        // The map is created and wrapped once. All later callers get the same synchronized map,
        // with an initial capacity of 100.
        if (simpleObjectMap == null)
        {
            simpleObjectMap =
            new HashMap(100);
            simpleObjectMap =
            Collections.synchronizedMap(simpleObjectMap);
        }

        return simpleObjectMap;
    }

    /**
     * Delete an object.
     * <p>Not supported by the server store.
     *
     * @param inObject The object to delete.
     * @return false always
     * @see #deleteDetailMetadataObject(String)
     */
    public boolean deleteObject(CMetadata inObject) throws RemoteException
    {
        return (false);
    }

    /**
     * Delete the object from this store and from all child object stores.
     * <p>The association lists of the object are emptied before it is removed.
     * @param strFQID is the object id
     * @throws RemoteException the connection is broken
     */
    public void deleteObjectFromStores(String strFQID) throws RemoteException
    {
        CMetadata object =
        _objectStore.getObjectFromMap(strFQID);

        if (object != null)
        {
            // Every populated association list of the object is emptied before the object leaves
            // this store.
            Map assns = object.getPopulatedAssocs();

            Iterator iter =
            assns.keySet().iterator();

            while (iter.hasNext())
            {
                String assnName =
                (String) iter.next();

                AssociationList assn =
                (AssociationList) assns.get(assnName);

                if (assn != null)
                {
                    assn.removeAllElements();
                }
            }

            MapPool.instance();

            // The association map is handed to MapPool here and is not used again after this
            // point.
            MapPool.returnMap(assns);

            assns = null;

            _objectStore.removeObjectFromMap(strFQID);
            object = null;
        }

        // Only child stores of type 1 are asked to drop the object. Other store types are skipped.
        synchronized(childStores)
        {
            Iterator cIter = childStores.iterator();
            while (cIter.hasNext() )
            {
                MdStore cStore = (MdStore) cIter.next();
                // store type 1 is an object store
                if( cStore.getStoreType () == 1 )
                {
                    ((MdObjectStore) cStore).deleteObjectFromStore(strFQID);
                }
            }
        }

    }

    /**
     * Make the composite ID in reference to the current store and return it.
     *
     * @param shortFQID - the short object id to concatenate.
     * @return String   - the composite ID.
     */

    public String makeID(String shortFQID) throws RemoteException
    {
        // The composite ID is built by the factory, not by the store. This fails once m_factory
        // has been cleared by disposeAllStoresAndExit.
        return m_factory.makeID(shortFQID);
    }

    /**
     * Restore a object from disposed state to undisposed state.
     * <p>Not supported by the server store.
     * @param oFQID is the object FQID to restore to operation.
     * @return null always
     */

    public CMetadata restoreObject(String oFQID) throws RemoteException
    {
        return null;
    }

    /**
     * Delete a complex object.
     * <p>Not used by the server store.
     * @param oDelete    - CMetadata of object defined as complex object to be deleted.
     */

    public void deleteComplexMetadataObject(CMetadata oDelete)
        throws RemoteException
    {
        // Nothing to do
    }

    /**
     * Resets the context of the list objects after a successful commit or save.
     * <p>Not used by the server store.
     * @param changedObjects CMetadata List
     */

    public void resetStates(List changedObjects)
        throws RemoteException
    {
        // Nothing to do
    }

    /**
     * Delete an object from this store.
     * <p>Listeners are notified of the removal if the object was in the store.
     * @param strFQID string of the object
     */
    public void deleteDetailMetadataObject(String strFQID) throws RemoteException
    {
        // Notify listeners
        CMetadata delobject =
        _objectStore.getObjectFromMap(strFQID);

        if( delobject != null )
        {
            List items = new ArrayList(1);
            items.add( strFQID );
            // Listeners are told before the removal, while the object is still in the map. The
            // event source is the deleted object itself, not this store. Nothing is fired when the
            // id is unknown, but the remove below still runs.
            fireMdObjectsRemoved(new MdEvent(delobject, this), items);
        }
        _objectStore.removeObjectFromMap(strFQID);
    }

    /**
     * Dump the server store.
     * @exception RemoteException the connection is broken
     */

    public void dumpDetailHashMap() throws RemoteException
    {
        // Nothing is printed unless the factory's debug switch is on.
        if( m_factory.getDebug() )
        {
            Map objectMap =
            _objectStore.getDetailObjectMap();

            synchronized (objectMap)
            {
                // The values are copied under the map lock, so the printout is a consistent
                // snapshot.
                Vector values = new Vector(objectMap.values());

                if (values.size() != 0)
                {
                    m_factory.getUtil()
                            .printOutputln("DEBUG BAD NEWS:  Server Store Map is not empty!");

                    for (int i = 0; i < values.size(); i++)
                    {
                        m_factory.getUtil().printOutputln(

                                "  Object type=" + ((CMetadata) values.elementAt(i)).getCMetadataType() +
                                " id=" + ((CMetadata) values.elementAt(i)).getFQID());
                    }
                }
                else
                {
                    m_factory.getUtil().printOutputln("DEBUG GOOD NEWS:  Server Store Map is empty");
                }
            }
        }
    }

    /**
     * Dump all of the stores in detail for debugging.
     * <p>Provide this output to the factory's {@code getUtil().printOutputln(String)}
     * method.  This method emits text if the debug switch of the
     * factory is on.
     * @exception RemoteException the connection is broken
     */

    public void dumpDetailAllHashMaps() throws RemoteException
    {
        if( m_factory.getDebug() )
        {
            // The server store's own map is printed before the maps of each child.
            dumpDetailHashMap();
            synchronized(childStores)
            {
                Iterator cIter = childStores.iterator();
                while (cIter.hasNext() )
                {
                    MdStore cStore = (MdStore) cIter.next();
                    // Dump the child store map
                    cStore.dumpDetailHashMap();
                }
            }
        }
    }

    /* Searches this store first, then the child object stores. */
    public CMetadata getObject(String strFQID, boolean hashonly) throws RemoteException
    {
        CMetadata meta =
        _objectStore.getObjectFromMap(strFQID);

        if( meta == null )
        {
            meta = getObjectInChildStore( strFQID );
        }

        return meta;
    }

    /**
     * Query the store for an object using its identifier.
     * <p> returns nulls if objectID does not
     * have a complementary object in the store or its child stores, and
     * no exceptions are thrown.
     *
     * @param  strFQID  The ID of the object to query.
     * @return  The returned object.
     *
     * @see CMetadata
     * @see #isObjectInServerStore(String)
     */
    public CMetadata getObject(String strFQID) throws RemoteException
    {
        return getObject(strFQID, true);
    }

    /**
     * Test if an object is in the Server Store only.
     * @param strFQID object
     * @return true if so
     */
    public boolean isObjectInServerStore(String strFQID) throws RemoteException
    {
        CMetadata meta =
        _objectStore.getObjectFromMap(strFQID);

        return ( meta != null ? true : false );
    }

    /**
     * Internal entry point for getObject. This is the direct method
     * for reading the object from the map of this store without looking
     * in the child stores.
     * @param strFQID metadata object identifier
     * @return CMetadata metadata object
     */
    protected CMetadata getObjectFromServerStoreOnly(String strFQID) throws RemoteException
    {
        return
        _objectStore.getObjectFromMap(strFQID);
    }

    /**
     * Replace the current hashmap key with a new key.
     *
     * @param strOldID The old key value.
     * @param strNewID The new key value.
     * @see         MdStore
     */

    public void changeHashKey(String strOldID, String strNewID) throws RemoteException
    {
        Object object = _objectStore.getObjectFromMap(strOldID);
        List itemsOld = null;
        List itemsNew = null;
        if (object != null)
        {
            // remove objects from my map
            itemsOld = new ArrayList(1);
            itemsNew = new ArrayList(1);
            // The order is fixed: remove the old key, fire removed, add under the new key, fire
            // added. Listeners therefore never see both keys mapped at once.
            _objectStore.removeObjectFromMap(strOldID);
            itemsOld.add( strOldID );
            // Notify listeners that the object is removed
            fireMdObjectsRemoved( new MdEvent(this, this),itemsOld );

            // Map object to new key in my map
            itemsNew.add( strNewID );
            _objectStore.addObjectToMap(strNewID, object);
            // Notify listeners of the add
            fireMdObjectsAdded( new MdEvent(this, this), itemsNew);

            // First check myself to make sure this is the right thing
            // to do.
            if (((CMetadata) object).getFQID().equalsIgnoreCase(strOldID))
            {
                // Update the object now with the new key
                ((CMetadata) object).setFQID(strNewID);
            }

            // Now run down all of the objects associations,
            // for each object and update the references
            ((CMetadata) object).updateAssnsIds(strOldID, strNewID);
        }
        // Diddle with the children now
        synchronized(childStores)
        {
            // Child stores are always told of the key change, even when this store did not hold
            // the object.
            Iterator cIter = childStores.iterator();
            while (cIter.hasNext() )
            {
                MdStore cStore = (MdStore) cIter.next();
                cStore.changeHashKey( strOldID,strNewID );
            }
        }

        // notify Listeners which IDS have been changed
        if (object != null && itemsOld != null )
        {
            // The ID-change event fires only when this store held the object. It fires after the
            // children have been updated, with one-element lists such as [old] and [new].
            fireMdStoreIDChange( new MdEvent(this, this), itemsOld, itemsNew );
        }
    }

    /**
     * Register an external identity object in the store.
     * <p>Not used by the server store.
     *
     * @param extObject object that holds the reference to the association.
     *
     */
    public void createExternalIdentityObject(CMetadata extObject)
        throws RemoteException
    {
        // Nothing to do
    }

    /**
     * Notifies the store listeners and the factory that the given
     * objects have been modified.
     *
     * @param changedObjects Top level Changed objects
     */
    public void flushUpdates(List changedObjects) throws RemoteException
    {
        flushUpdates( this,changedObjects );
    }

    /* Internal use only...lets updated stores notify listeners */
    protected void flushUpdates(MdStore m_store, List changedObjects) throws RemoteException
    {
        // Outline
        // -----------------------------
        //
        // Whenever a store receives a flush updates
        // notification it should notify the factory when
        // its done so the factory can advise listeners
        //
        // a List for holding the results
        int nItems = changedObjects.size();
        // Duplicate ids appear twice in idList but only once in objectMap, and the last type wins.
        // LinkedHashMap keeps the order of first insertion for the factory event. An empty list
        // still fires both events with empty contents. A null element throws NullPointerException.
        List idList = new ArrayList(nItems);
        // a Map for holding the factory values
        Map objectMap = new LinkedHashMap(nItems);

        // loop through the list you gained
        for (int iItem = 0; iItem < nItems; iItem++)
        {
            CMetadata meta =
            (CMetadata) changedObjects.get(iItem);
            String id = meta.getFQID();
            String key =
            meta.getCMetadataType();

            // add it to the list and put the ID,Type into the Map
            idList.add( meta.getFQID() );
            objectMap.put(id, key);
        }
        // notify store listeners of event change
        fireMdObjectsModified( new MdEvent(this,m_store), idList );

        // fire factory event
        MdFactoryEvent event = new MdFactoryEvent(m_factory, objectMap);
        // inform the factory that the objects have been
        // modified
        m_factory.fireMdObjectsModified(event);
    }

    /**
     * Dispose of the objects of the metadata server store.
     * <p>Every object in this store that no child store uses is deleted.
     *
     * @see #disposeAllStoresAndExit()
     */

    public void dispose() throws RemoteException
    {
        // reach in and collect all of the objects in there
        // keys into an array
        Map objectMap =
        _objectStore.getDetailObjectMap();

        synchronized (objectMap)
        {
            // The keys are copied first because deleteDetailMetadataObject removes entries through
            // the internal store while this loop runs. The map lock is held across the listener
            // callbacks that those deletes fire.
            Object[] objects = objectMap.keySet().toArray();
            // iterate through the objects and remove the object
            // that is unknown to any other store
            for (int i = 0; i < objects.length; i++)
            {
                String id = (String)objects[i];
                // see if anybody else uses this object
                if (!isChildUsingObject(id))
                {
                    // delete the object
                    deleteDetailMetadataObject(id);
                }
            }
        }
    }

    /**
     * Dispose all stores.
     * <p>Each child store is disposed, then the internal object store and the
     * simple objects are disposed, and the store is unexported in a remote environment.
     * @see #dispose()
     */

    public void disposeAllStoresAndExit() throws RemoteException
    {
        // cascade down and delete the dependent stores
        if (this.isDisposed())
        {
            if (m_factory != null)
            {
                m_factory.getUtil()
                        .printOutputln("DEBUG NOTE: MdServerStore already disposed...");
            }
        }
        else
        {
            // dispose all child stores
            synchronized(childStores)
            {
                // This counts down and reads by index instead of iterating. If a child removes
                // itself from childStores while disposing, the remaining lower indices stay valid.
                // For example, with 3 children the indices visited are 2, 1, 0.
                for (int i = childStores.size();i > 0;i--)
                {
                    MdStore cStore = (MdStore) childStores.get(i-1);
                    if( cStore != null )
                    {
                        cStore.dispose();  // Remove any dependencies here...
                    }
                }
            }

            _objectStore.dispose();

            // Only the object and ID-change listener lists are dropped. MdStoreListenerList stays
            // set. After this, addMdObjectListener, removeMdObjectListener, fireMdObjectModified
            // and the ID-change methods throw NullPointerException.
            MdObjectListenerList = null;
            MdStoreIDChangeListenerList = null;
            m_MdServerStoreInstance = null;

            if (simpleObjectMap != null)
            {
                // reach in and collect all of the objects in there
                // keys into an array
                synchronized(simpleObjectMap)
                {
                    // The keys are copied to an array, and each simple object is disposed in
                    // place. The entries stay in simpleObjectMap.
                    Object[] simples =
                    simpleObjectMap.keySet().toArray();
                    // iterate through the objects and remove the object
                    for (int j = 0; j < simples.length; j++)
                    {
                        // This cast assumes every simple object is a CMetadata. Any other value
                        // throws ClassCastException here.
                        CMetadata simpleObject =
                        (CMetadata)simpleObjectMap.get(simples[j]);
                        if (simpleObject != null)
                        {
                            simpleObject.dispose();
                        }
                        simpleObject = null;
                    }
                    simples = null;
                }
            }
            // m_factory is still read here, so clearing it must stay the final step. Clearing it
            // is also what makes isDisposed report true.
            if( m_factory.isRemoteEnvironment() )
            {
                try
                {
                    // The force flag true unexports even while calls are in progress.
                    // NoSuchObjectException only means the store was not exported or was already
                    // unexported, so it is ignored.
                    UnicastRemoteObject.unexportObject(this,true);
                }
                catch (NoSuchObjectException nsoe)
                {
                    // we feel better since we tried
                }
            }
            m_factory = null;
        }
    }

    /**
     * Remove a child store.
     * <p>The child store is removed from the child list, and the objects of an
     * object store are deleted from it and, if no other child uses them, from this store.
     * @param deleteStore the child store to delete
     *
     * @see #disposeAllStoresAndExit()
     */
    public void removeStore(MdStore deleteStore) throws RemoteException
    {
        // The child is removed from the list first, so isChildUsingObject no longer counts the
        // store being removed. Its objects are then dropped from this store only when no remaining
        // child object store holds them.
        removeChildStore (deleteStore);

        // and you just lost the objects
        if (deleteStore.getStoreType() == MDSTORETYPE_OBJECTSTORE)
        {
            Map objectMap =
            ((MdObjectStore) deleteStore).getDetailObjectMap();
            if (objectMap != null)
            {
                Object[] detailObjects =
                objectMap.keySet().toArray();
                for (int i = 0; i < detailObjects.length; i++)
                {
                    String id = (String)detailObjects[i];
                    // delete from the server store
                    if (!isChildUsingObject(id))
                    {
                        // delete the object from the server store
                        deleteDetailMetadataObject(id);
                    }
                    ((MdObjectStore) deleteStore).deleteDetailMetadataObject(id);
                }
            }
            deleteStore = null;
        }

        // This runs for every store type, not only object stores. It also sweeps every
        // server-store object that no remaining child uses, including ones the removed store never
        // held.
        dispose();
    }

    /**
     * Checks whether any child object store holds the object.
     * @param objectID metadata id
     * @return true if a child object store holds the object.
     */
    public boolean isChildUsingObject(String objectID) throws RemoteException
    {
        synchronized(childStores)
        {
            Iterator cIter = childStores.iterator();
            while (cIter.hasNext() )
            {
                MdStore cStore = (MdStore) cIter.next();
                // This returns on the first child object store that yields the object. Each lookup
                // happens while the childStores lock is held.
                if( cStore.getStoreType () == 1 )
                {
                    CMetadata metaObject =
                    ((MdObjectStore) cStore).getObject (objectID, true);
                    if( metaObject != null )
                    {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Get the object from the first child object store that holds it.
     * @param objectID metadata id
     * @return metadata object, or null if no child object store holds it
     */
    public CMetadata getObjectInChildStore(String objectID) throws RemoteException
    {
        synchronized(childStores)
        {
            Iterator iter = childStores.iterator();
            while(iter.hasNext() )
            {
                MdStore child =
                (MdStore) iter.next();
                // Children are searched in list order, so the first object store added wins when
                // several hold the same id.
                if( child.getStoreType() == MDSTORETYPE_OBJECTSTORE )
                {
                    CMetadata metaObject =
                    ((MdObjectStore) child).getObject(objectID, true);
                    if( metaObject != null )
                    {
                        return metaObject;
                    }
                }
            }
        }

        // Seek no further and return null if we did not find one
        return null;
    }

    /** The stores this store owns. */
    public List getChildStores()
    {
        synchronized (childStores)
        {
            return new ArrayList(childStores);
        }
    }

    /**
     * Returns a list of changed objects
     * @return an empty list
     */
    public List getChangedObjects() throws RemoteException
    {
        return new ArrayList();
    }

    /**
     * Called when an object has been modified. This is an internal API left undefined.
     * @param e is the MdEvent
     * @exception RemoteException
     */
    public void MdObjectModified(MdEvent e) throws RemoteException
    {
        // left undefined
    }

    /**
     * Called when list objects have been added. This is an internal API left undefined.
     * @param e is the MdEvent
     * @exception RemoteException
     */
    public void MdObjectsAdded(MdEvent e, List l) throws RemoteException
    {
        // left undefined
    }

    /**
     * Called when list objects have been removed. This is an internal API left undefined
     * @param e is the MdEvent
     * @exception RemoteException
     */
    public void MdObjectsRemoved(MdEvent e, List l) throws RemoteException
    {
        // left undefined
    }

    /**
     * Called when list objects have been modified. This is an internal API left undefined
     * @param e is the MdEvent
     * @exception RemoteException
     */
    public void MdObjectsModified(MdEvent e, List l) throws RemoteException
    {
        // left undefined
    }

    /**
     * Add a listener to receive event for object modifications.
     * <p>Listener to be added must implement the {@code MdObjectListener}
     * interface to receive events for object modifications.
     *
     * @param l object of the listener
     *
     */

    public void addMdObjectListener(MdObjectListener l) throws RemoteException
    {
        MdObjectListenerList.add(MdObjectListener.class,l);
    }

    /**
     * Remove a listener that had been added to receive event objects modifications.
     *
     * @param l The listener to remove
     * @see MdObjectListener
     */

    public void removeMdObjectListener(MdObjectListener l) throws RemoteException
    {
        MdObjectListenerList.remove(MdObjectListener.class,l);
    }

    /**
     * Add a listener to receive notification of object ID changes.
     * <p>The listener is also registered as a store listener.
     *
     * @param l listener object to be added
     * @see MdStoreIDChangeListener
     */

    public void addMdStoreIDChangeListener(MdStoreIDChangeListener l) throws RemoteException
    {
        // An ID-change listener is also registered as a store listener, so it receives added,
        // removed and modified events too. The remove method below undoes both registrations.
        MdStoreIDChangeListenerList.add(MdStoreIDChangeListener.class, l);
        MdStoreListenerList.add(MdStoreListener.class, l);
    }

    /**
     * Remove a listener that had been added to receive notification of object ID changes.
     *
     * @param l The listener to remove
     * @see #addMdStoreIDChangeListener(MdStoreIDChangeListener)
     * @see MdStoreIDChangeListener
     */

    public void removeMdStoreIDChangeListener(MdStoreIDChangeListener l) throws RemoteException
    {
        MdStoreIDChangeListenerList.remove(MdStoreIDChangeListener.class,l);
        MdStoreListenerList.remove(MdStoreListener.class,l);
    }

    /**
     * Add a listener to receive notification of objects added, removed or modified in the store.
     *
     * @param l listener to be added
     */

    public void addMdStoreListener(MdStoreListener l) throws RemoteException
    {
        MdStoreListenerList.add(MdStoreListener.class, l);
    }

    /**
     * Remove a listener that had been added to receive store notifications.
     *
     * @param l listener to remove
     * @see #addMdStoreListener(MdStoreListener)
     * @see #fireMdObjectsModified(MdEvent,List)
     */

    public void removeMdStoreListener(MdStoreListener l) throws RemoteException
    {
        MdStoreListenerList.remove(MdStoreListener.class,l);
    }

    /**
     * Fires event when an object has been modified.
     *
     * @param e   The event generated.
     *
     * @exception RemoteException Generated at message.
     * @see MdObjectListener
     */


    public void fireMdObjectModified(MdEvent e) throws RemoteException
    {
        Object[] listeners = MdObjectListenerList.
        getListenerList();
        // Loop through the listener list
        for (int i = listeners.length - 2;i >= 0;i -= 2)
        {
            if (listeners[i] == MdObjectListener.class)
            {
                ((MdObjectListener)listeners[i + 1]).
                MdObjectModified(e);
            }
        }
    }

    /**
     * Fires event when list objects has been modified.
     * @param e The event generated.
     *
     * @param list   The list of modified objects.
     *
     * @exception RemoteException   Generate at message.
     * @see MdStoreListener
     */

    public void fireMdObjectsModified(MdEvent e, List list)
                                    throws RemoteException
    {
        Object[] listeners =
        MdStoreListenerList.getListenerList();

        // Loop through the listener list
        for (int i = listeners.length - 2;i >= 0;i -= 2)
        {
            if (listeners[i] == MdStoreListener.class)
            {
                ((MdStoreListener)listeners[i + 1]).
                MdObjectsModified(e, list);
            }
        }
    }

    /**
     * Fires event to indicate that a change of ID keys occurred.
     * <p>
     * Every listener registered in {@code MdStoreIDChangeListenerList} is sent
     * a notification of the key ID change through its {@code MdStoreIDChange()} method.</p>
     *
     * @param e the event
     * @param listOld list of the old IDs in the ID key change
     * @param listNew list of the new IDs in the ID key change
     *
     * @exception RemoteException thrown by MdStoreIDChange method.
     * @see #addMdStoreIDChangeListener
     */
    public void fireMdStoreIDChange(MdEvent e, List listOld, List listNew)
                                   throws RemoteException
    {
        Object[] listeners =
        MdStoreIDChangeListenerList.getListenerList();
        // Loop through the listener list
        for (int i = listeners.length - 2;i >= 0;i -= 2)
        {
            if (listeners[i] == MdStoreIDChangeListener.class)
            {
                ((MdStoreIDChangeListener)listeners[i + 1]).MdStoreIDChange(
                e, listOld, listNew);
            }
        }
    }

    /**
     * Fires event when list objects are added.
     *
     * @param e   The event.
     * @param list   The list of the added objects.
     *
     *
     * @exception RemoteException   Generated in all methods.
     * @see MdStoreListener
     */

    public void fireMdObjectsAdded(MdEvent e, List list)
                                 throws RemoteException
    {
        Object[] listeners =
        MdStoreListenerList.getListenerList();

        // Loop through the listener list
        for (int i = listeners.length - 2;i >= 0;i -= 2)
        {
            if (listeners[i] == MdStoreListener.class)
            {
                ((MdStoreListener)listeners[i + 1]).
                MdObjectsAdded(e, list);
            }
        }
    }

    /**
     * Fires event when list objects are removed.
     *
     * @param e The event.
     *
     * @param list The list of the removed objects.
     *
     * @exception RemoteException Generated in all methods.
     * @see MdStoreListener
     */

    public void fireMdObjectsRemoved(MdEvent e, List list)
                                   throws RemoteException
    {
        Object[] listeners =
        MdStoreListenerList.getListenerList();

        // Loop through the listener list
        for (int i = listeners.length - 2;i >= 0;i -= 2)
        {
            if (listeners[i] == MdStoreListener.class)
            {
                ((MdStoreListener)listeners[i + 1]).
                MdObjectsRemoved(e, list);
            }
        }
    }

    /* Unsupported */
    public void addVetoableChangeListener(VetoableChangeListener l)
        throws RemoteException
    {
        // Left undefined
    }

    /* Unsupported */
    public void removeVetoableChangeListener(VetoableChangeListener l)
        throws RemoteException
    {
        // Left undefined
    }

    /**
     * Update the object IDs for objects in the Change List.
     * <p>Not used by the server store.
     *
     * @param OldReposID repository ID to match and replace
     * @param NewReposID repository ID to replace
     */
    public void updateChangeListObjectIDs(String OldReposID, String NewReposID)
                                        throws RemoteException
    {
        // Nothing to do
    }

    /**
     * Update the object IDs for objects in the Change List
     * that match or are in the repository target store.
     * <p>Not used by the server store.
     *
     * @param OldReposID repository ID to match and replace
     * @param NewReposID repository ID to replace
     * @param targetReposID repository ID of the target
     */
    public void updateChangeListObjectIDs(String OldReposID,String NewReposID,
                                        String targetReposID)
                                throws RemoteException
    {
        // Nothing to do
    }

    /**
     * Clears all objects from the store, leaving the store in a empty state.
     */
    public void clearObjectsFromStore() throws RemoteException
    {
        // The keys are copied under the map lock, but the deletes run outside it. The listener
        // callbacks fired by deleteDetailMetadataObject therefore do not hold the map lock. Null
        // keys are skipped.
        List objects = new ArrayList();

        Map objectMap =
        _objectStore.getDetailObjectMap();

        synchronized (objectMap)
        {
            Iterator keyI =
            objectMap.keySet().iterator();

            while (keyI.hasNext())
            {
                objects.add(keyI.next());
            }
        }

        Iterator delIt = objects.iterator();

        while (delIt.hasNext())
        {
            String id = (String)delIt.next();

            if (id != null)
            {
                this.deleteDetailMetadataObject(id);
            }
        }
    }

    /**
     * Get the list of objects created in the store.
     * <p>The server store does not track created objects.
     *
     * @return an empty list
     */
    public List getCreatedItemsList() throws RemoteException
    {
        return new ArrayList();
    }

    /**
     * Updates the Create Items List of every child store.
     *
     * @param changeList the list passed on to the child stores.
     *
     * @see #getCreatedItemsList()
     */
    public void updateCreatedItemsList(List changeList)
        throws RemoteException
    {
        synchronized(childStores)
        {
            // Update my children
            Iterator cIter = childStores.iterator();
            while (cIter.hasNext() )
            {
                MdStore cStore = (MdStore) cIter.next();
                // The same list is passed to every child in list order. The server store keeps no
                // created items of its own.
                cStore.updateCreatedItemsList( changeList );
            }
        }
    }

    /**
     * Add a child store to the list of children.
     * <p>A store already in the list is not added again.
     * @param inStore the child store
     */

    public void addChildStore(MdStore inStore) throws RemoteException
    {
        // Duplicates are judged by equals on the store, so adding the same store twice keeps one
        // entry.
        if(childStores.contains(inStore) == false)
        {
            childStores.add(inStore);
        }
    }

    /**
     * Removes a child store.
     * @param inStore object store
     */

    public void removeChildStore(MdStore inStore) throws RemoteException
    {
        if(childStores.contains(inStore))
        {
            // This removes only the first entry equal to inStore.
            childStores.remove(inStore);
        }
    }

    /**
     * Create the refresh XML for the store.
     * <p>Not supported by the server store.
     * @return null always
     */

    public String createRefreshXMLforStore(boolean refreshAll,boolean refreshBaseline)
                                throws RemoteException
    {
        return null;
    }
}
