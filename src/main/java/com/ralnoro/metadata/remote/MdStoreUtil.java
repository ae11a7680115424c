/*
 * Copies and refreshes metadata objects between server stores and object stores, using
 * getStoreType to pick typed overloads. copyMetaObject creates a missing target object through the
 * target store's factory and then copies its content; when the target already holds the ID it
 * hands off to refreshMetaObject. refreshMetaObject updates an existing target and hands back to
 * copyMetaObject when the target lacks the ID. Both push attributes through
 * setMetaObjectAttributes and associations through setMetaObjectAssociations, which also pulls in
 * associated objects that an object-store target lacks. Maps and attribute objects are borrowed
 * from MapPool and MdObjectAttributePool and handed back once their values have been passed on.
 */
package com.ralnoro.metadata.remote;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Utility methods for copying and refreshing metadata objects between stores.
 */
public class MdStoreUtil {

    /**
     * Server-to-object-store copy. If the target already has objID the call becomes a refresh, and
     * if the source lacks it nothing is created. The new object keeps the source's name, type and
     * FQID.
     */
    public static void copyMetaObject (MdServerStore sourceStore,
                                       MdObjectStore targetStore,
                                       String objID)
        throws RemoteException {

        // Copy and refresh test this same lookup with opposite outcomes, so the hand-off between
        // them happens at most once per call instead of looping.
        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject != null) {
            refreshMetaObject (sourceStore, targetStore, objID);
            return;
        }
        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        MdFactory myFactory = targetStore.getFactory();
        // The object is created before any content is copied, so association loading that later
        // reaches this ID finds the object present and does not load it again.
        outObject = myFactory.createComplexMetadataObjectStoreOnly (targetStore,
                                                                    inObject.getName(),
                                                                    inObject.getCMetadataType(),
                                                                    inObject.getFQID());

        // Only the empty object is created unless the store copies from its parent.
        if (!targetStore.getIsObjectCopiedFromParentOnCreation())
            return;

        // Only attributes whose source state is present and non-zero reach the target; see
        // setMetaObjectAttributes.
        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);
        // The caller owns the maps it gets from getAttrs and getAssocsWA, and returns each one to
        // the pool after the setter has read it.
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        Map inAssocs = inObject.getAssocsWA();
        setMetaObjectAssociations (inObject, outObject, inAssocs);
        MapPool.instance().returnMap(inAssocs);
        inAssocs = null;
    }

    /**
     * copyMetaObject copies a metadata object from an object store to a server store.
     * @param sourceStore
     * @param targetStore
     * @param objID
     * @throws RemoteException
     */
    public static void copyMetaObject (MdObjectStore sourceStore,
                                       MdServerStore targetStore,
                                       String objID)
        throws RemoteException {

        // Object-store-to-server copy. Unlike the object-store targets, a newly created object
        // gets its content copied without any check of a parent-copy setting.
        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject != null) {
            MdStoreUtil.refreshMetaObject(sourceStore, targetStore, objID);
            return;
        }
        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        MdFactory myFactory = targetStore.getFactory();
        outObject = myFactory.createComplexMetadataObjectServerStoreOnly(
            inObject.getName(),
            inObject.getCMetadataType(),
            inObject.getFQID());

        // Attributes are copied first and associations second, each from its own borrowed map.
        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        Map inAssocs = inObject.getAssocsWA();
        setMetaObjectAssociations (inObject, outObject, inAssocs);
        MapPool.instance().returnMap(inAssocs);
        inAssocs = null;
    }

    /**
     * Object-store-to-object-store copy. The parent-copy setting is consulted only when the source
     * is the target's owning store; copying from any other object store copies attributes and
     * associations into the new object.
     */
    public static void copyMetaObject (MdObjectStore sourceStore,
                                       MdObjectStore targetStore,
                                       String objID)
        throws RemoteException {

        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject != null) {
            refreshMetaObject (sourceStore, targetStore, objID);
            return;
        }
        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        MdFactory myFactory = targetStore.getFactory();
        outObject = myFactory.createComplexMetadataObjectStoreOnly (targetStore,
                                                                    inObject.getName(),
                                                                    inObject.getCMetadataType(),
                                                                    inObject.getFQID());

        // When copying from the owning store, only copy the content if the store
        // copies from its parent on creation.
        if (targetStore.getOwningStore().equals (sourceStore))
            if (!targetStore.getIsObjectCopiedFromParentOnCreation())
                return;

        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);

        // Both maps stay borrowed until the associations have been set, and are then returned
        // together.
        Map inAssocs = inObject.getAssocsWA();
        setMetaObjectAssociations (inObject, outObject, inAssocs);

        // Return the maps to the pool.
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        MapPool.instance().returnMap(inAssocs);
        inAssocs = null;
        inObject = null;
        outObject = null;
    }

    /**
     * Public dispatcher that casts both stores to the overload matching their store types. Server
     * to object, object to server and object to object are handled; any other pairing, such as
     * server to server, does nothing.
     */
    public static void copyMetaObject (MdStore sourceStore,
                                       MdStore targetStore,
                                       String objID)
        throws RemoteException {

        if ((sourceStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) &&
            (targetStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE))
            copyMetaObject ((MdServerStore) sourceStore,
                            (MdObjectStore) targetStore,
                            objID);
        else if ((sourceStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) &&
                 (targetStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE))
            copyMetaObject ((MdObjectStore) sourceStore,
                            (MdServerStore) targetStore,
                            objID);
        else if ((sourceStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) &&
                 (targetStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE))
            copyMetaObject ((MdObjectStore) sourceStore,
                            (MdObjectStore) targetStore,
                            objID);
    }

    /**
     * Refresh dispatcher with the same three handled pairings as the copy dispatcher; an unhandled
     * pairing does nothing.
     */
    public static void refreshMetaObject (MdStore sourceStore,
                                          MdStore targetStore,
                                          String objID)
        throws RemoteException {

        if ((sourceStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) &&
            (targetStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE))
            refreshMetaObject ((MdServerStore) sourceStore,
                               (MdObjectStore) targetStore,
                               objID);
        else if ((sourceStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) &&
                 (targetStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE))
            refreshMetaObject ((MdObjectStore) sourceStore,
                               (MdServerStore) targetStore,
                               objID);
        else if ((sourceStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) &&
                 (targetStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE))
            refreshMetaObject ((MdObjectStore) sourceStore,
                               (MdObjectStore) targetStore,
                               objID);
    }

    /**
     * Server-to-object-store refresh. A missing target object is created by copy unless the target
     * has recorded objID as deleted, so a refresh does not bring back an object removed in the
     * object store.
     */
    public static void refreshMetaObject (MdServerStore sourceStore,
                                          MdObjectStore targetStore,
                                          String objID)
        throws RemoteException {

        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject == null) {
            if (targetStore.isDeletedObject (objID))
                return;

            copyMetaObject (sourceStore, targetStore, objID);
            return;
        }

        // If the source no longer holds objID, the existing target is left unchanged.
        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        // The existing target receives the source attribute values that have a non-zero state, and
        // its associations are then set from the source.
        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        Map inAssocs = inObject.getAssocsWA();
        setMetaObjectAssociations (inObject, outObject, inAssocs);
        MapPool.instance().returnMap(inAssocs);
        inAssocs = null;
        inObject = null;
        outObject= null;
    }


    /**
     * Object-to-object refresh, with the same steps as the server-to-object variant, including the
     * deleted-ID check.
     */
    public static void refreshMetaObject (MdObjectStore sourceStore,
                                          MdObjectStore targetStore,
                                          String objID)
        throws RemoteException {

        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject == null) {
            if (targetStore.isDeletedObject (objID))
                return;

            copyMetaObject (sourceStore, targetStore, objID);
            return;
        }

        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        Map inAssocs = inObject.getAssocsWA();
        setMetaObjectAssociations (inObject, outObject, inAssocs);
        MapPool.instance().returnMap(inAssocs);
        inAssocs = null;
        inObject = null;
        outObject= null;
    }


    /**
     * Object-to-server refresh. The server target is never asked about deleted IDs, so a missing
     * object is always handed to copy.
     */
    public static void refreshMetaObject (MdObjectStore sourceStore,
                                          MdServerStore targetStore,
                                          String objID)
        throws RemoteException {

         CMetadata outObject = targetStore.getObject(objID, true);
         if (outObject == null) {
             copyMetaObject (sourceStore, targetStore, objID);
             return;
         }

         CMetadata inObject = sourceStore.getObject(objID);
         if (inObject == null) return;

         Map inAttrs = inObject.getAttrs();
         setMetaObjectAttributes (inObject, outObject, inAttrs);
         MapPool.instance().returnMap(inAttrs);
         inAttrs = null;

         Map inAssocs = inObject.getAssocsWA();
         setMetaObjectAssociations (inObject, outObject, inAssocs);
         MapPool.instance().returnMap(inAssocs);
         inAssocs = null;
         inObject = null;
         outObject= null;
    }

    /**
     * Object-store refresh used while loading associated objects. fullyLoad decides whether
     * associations are copied as well; when it is false only attributes arrive, so the recursion
     * through setMetaObjectAssociations stops at this object. Example: with deep copy off, loading
     * B for A's association copies B's attributes but not B's own associations.
     */
    private static void refreshMetaObject (MdStore sourceStore,
                                           MdObjectStore targetStore,
                                           String objID,
                                           boolean fullyLoad)
        throws RemoteException {

        // Same deleted-ID guard as the public refresh overloads.
        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject == null) {
            if (targetStore.isDeletedObject (objID))
                return;
            // Hands off to the private copy, carrying fullyLoad along.
            copyMetaObject (sourceStore, targetStore, objID, fullyLoad);
            return;
        }

        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        // Each association copied here can load further objects through setMetaObjectAssociation,
        // which calls back into this method.
        if (fullyLoad) {
            Map inAssocs = inObject.getAssocsWA();
            setMetaObjectAssociations (inObject, outObject, inAssocs);
            MapPool.instance().returnMap(inAssocs);
            inAssocs = null;
        }

        inObject = null;
        outObject= null;
    }

    /**
     * Private copy counterpart of the fullyLoad refresh. sourceStore may be of either store type
     * because it is only read through getObject and compared with the owning store.
     */
    private static void copyMetaObject (MdStore sourceStore,
                                        MdObjectStore targetStore,
                                        String objID,
                                        boolean fullyLoad)
        throws RemoteException {

        CMetadata outObject = targetStore.getObject(objID, true);
        if (outObject != null) {
            refreshMetaObject (sourceStore, targetStore, objID, fullyLoad);
            return;
        }
        CMetadata inObject = sourceStore.getObject(objID);
        if (inObject == null) return;

        MdFactory myFactory = targetStore.getFactory();
        // Created before associations are copied, so a cycle such as A to B to A finds A already
        // present on the way back and stops there.
        outObject = myFactory.createComplexMetadataObjectStoreOnly (targetStore,
                                                                    inObject.getName(),
                                                                    inObject.getCMetadataType(),
                                                                    inObject.getFQID());

        // When copying from the owning store, only copy the content if the store
        // copies from its parent on creation.
        if (targetStore.getOwningStore().equals (sourceStore))
            if (!targetStore.getIsObjectCopiedFromParentOnCreation())
                return;

        // Attributes are copied even when fullyLoad is false.
        Map inAttrs = inObject.getAttrs();
        setMetaObjectAttributes (inObject, outObject, inAttrs);
        MapPool.instance().returnMap(inAttrs);
        inAttrs = null;

        if (fullyLoad) {
            Map inAssocs = inObject.getAssocsWA();
            setMetaObjectAssociations (inObject, outObject, inAssocs);
            MapPool.instance().returnMap(inAssocs);
            inAssocs = null;
        }

        inObject = null;
        outObject = null;
    }

    /**
     * Builds one pooled MdObjectAttribute for each source attribute whose state in sourceObject's
     * state map is present and non-zero, then hands the whole map to targetObject.setAttrs in one
     * call. Example: attributes {Name, Desc} with states {Name:1, Desc:0} pass only Name, with
     * state 1. The attributes map stays owned by the caller; only the state map and the working
     * map are returned here.
     */
    public static void setMetaObjectAttributes (CMetadata sourceObject,
                                                CMetadata targetObject,
                                                Map attributes)
        throws RemoteException {

        // Retrieve a map from the map pool from which targetObject can pull its
        // attributes.
        Map setAttrs;
        setAttrs = MapPool.instance().getMap();

        Map attrStates = sourceObject.getAttrsStates();
        Iterator it = attributes.keySet().iterator();
        while (it.hasNext()) {
            String attrName = (String) it.next();
            // The state comes from the source object rather than from the attributes map, so a
            // name with no state entry is skipped.
            Integer attrState = (Integer) attrStates.get(attrName);
            if (attrState == null) continue;
            // Attributes with state 0 are not copied
            if (attrState.intValue() == 0)
                continue;
            String attrValue = (String) attributes.get(attrName);

            // Take an attribute from the pool, populate its member data, then put it
            // into setAttrs
            MdObjectAttribute attribute =
                MdObjectAttributePool.instance().getMdObjectAttribute();
            attribute.setAttributeName (attrName);
            attribute.setAttributeValue (attrValue);
            attribute.setAttributeState (attrState);
            setAttrs.put (attrName, attribute);
        }
        // The attribute objects go back to their pool right after this call, so the target must
        // take what it needs from them and not keep references to them.
        targetObject.setAttrs (setAttrs);

        // Return attributes to the pool.
        MdObjectAttributePool.instance().returnMapOfMdObjectAttributes (setAttrs);
        MapPool.instance().returnMap(setAttrs);
        setAttrs = null;

        // The state map from getAttrsStates is borrowed from the pool and returned once the loop
        // has finished.
        MapPool.instance().returnMap(attrStates);
        attrStates = null;
    }

    /**
     * Variant that copies every entry of attributes and gives each the same state AttrValueState,
     * ignoring any per-attribute state held by the source. copyObjectAttributes relies on it.
     */
    public static void setMetaObjectAttributes (CMetadata sourceObject,
                                                CMetadata targetObject,
                                                Map attributes,
                                                int AttrValueState)
        throws RemoteException {

        // Retrieve a map from the map pool from which targetObject can pull its
        // attributes.
        Map setAttrs;
        setAttrs = MapPool.instance().getMap();

        Iterator it = attributes.keySet().iterator();
        while (it.hasNext()) {
            String AttrName = (String) it.next();
            // Values are cast to String, so the map must hold String values; any other type throws
            // ClassCastException.
            String AttrValue = (String) attributes.get(AttrName);

            // Take an attribute from the pool, populate its member data, then put it
            // into setAttrs
            MdObjectAttribute attribute =
                MdObjectAttributePool.instance().getMdObjectAttribute();
            attribute.setAttributeName (AttrName);
            attribute.setAttributeValue (AttrValue);
            attribute.setAttributeState (AttrValueState);
            setAttrs.put (AttrName, attribute);
        }
        targetObject.setAttrs (setAttrs);

        // Return attributes to the pool.
        MdObjectAttributePool.instance().returnMapOfMdObjectAttributes (setAttrs);
        MapPool.instance().returnMap(setAttrs);
        setAttrs = null;
    }

    /**
     * Reads the target's association map once and passes it to every setMetaObjectAssociation
     * call, where it is used to find existing lists by name. Null entries are skipped.
     */
    public static void setMetaObjectAssociations (CMetadata sourceObject,
                                                  CMetadata targetObject,
                                                  Map associations)
        throws RemoteException {

        // Copy each non-null association into the target object's associations.
        Map targetAssocs = targetObject.getAssocsWA();

        Iterator it = associations.keySet().iterator();
        while (it.hasNext()) {
            String AssnName = (String) it.next();
            AssociationList AssnValue = (AssociationList) associations.get(AssnName);
            if (AssnValue == null) continue;

            // The name used on the target comes from the association list itself, not from this
            // map key.
            setMetaObjectAssociation (sourceObject, targetObject, AssnValue, targetAssocs);
        }
        // The borrowed target map is returned only after all associations have been processed.
        MapPool.instance().returnMap(targetAssocs);
        targetAssocs = null;
    }

    /**
     * Copies one association list into targetObject in a fixed order: deleted items first, then
     * the ID list, then, for object-store targets, the associated objects the store lacks, then
     * the opposite side, and finally the source's state.
     */
    public static void setMetaObjectAssociation (CMetadata sourceObject,
                                                 CMetadata targetObject,
                                                 AssociationList assocValue,
                                                 Map targetAssocs)
        throws RemoteException
    {
        // A null list leaves the target untouched.
        if (assocValue == null) return;

        AssociationList targetObjectList = null;
        String assocName = assocValue.getAssociationName();
        targetObjectList = (AssociationList) targetAssocs.get (assocName);
        // A missing list is created with the remote-environment flag of the target store's factory
        // and attached to the target before anything is added to it.
        if (targetObjectList == null) {
            targetObjectList = new AssociationList (assocName,
                targetObject.getObjectStore().getFactory().isRemoteEnvironment());
            targetObject.setMdObjectAssociation (targetObjectList);
        }

        // Get the deleted items and add them to the association list object
        List deletedObjects = assocValue.getDeletedItems();
        // Deleted items are added one at a time before the ID list is set.
        if (deletedObjects != null && deletedObjects.size () > 0) {
            for (int i = 0; i < deletedObjects.size (); i++) {
                targetObjectList._addDeletedItem (deletedObjects.get (i), false);
            }
        }

        // Extract the ident vector
        List ids = assocValue.getObjectIDs();

         // The target list takes the source's ID list, and the loading loop below walks that same
         // list.
         targetObjectList.setObjectIDs (ids);
         boolean processOpposite = false;

         // get the target store
         MdStore targetStore = targetObject.getObjectStore();
         if (targetStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) {

             // Load associated objects that are neither present nor deleted in the
             // object store from the source object's store.
             MdObjectStore targetObjectStore = (MdObjectStore) targetStore;
             // The store's deep-copy setting becomes fullyLoad for every object loaded below, so
             // it decides whether those objects bring their own associations along.
             boolean isGoToSource = targetObjectStore.isDeepCopyObjects();

             for (int i = 0; i < ids.size(); i++) {
                 String id = (String) ids.get(i);
                 // An ID counts as missing only if the store neither holds it nor has recorded it
                 // as deleted, so deleted IDs stay out of the store.
                 CMetadata otherObject = targetObjectStore.getObject (id, true);
                 if (otherObject == null && !targetObjectStore.isDeletedObject (id)) {
                     // Records that at least one object was loaded, so updateOppositeSideAssn runs
                     // once after the loop and is skipped when nothing was loaded.
                     processOpposite = true;
                     // An object of another store that the source holds (a commit carries those
                     // along) is loaded from its own store.
                     MdStore from = sourceObject.getObjectStore();
                     // The loader defaults to the source object's store. If that store does not
                     // hold the ID but the source list's element at the same index is a CMetadata,
                     // that object's own store is used instead. This relies on get(i) and the ID
                     // at index i referring to the same entry.
                     if (from.getObject(id) == null && assocValue.get(i) instanceof CMetadata)
                         from = ((CMetadata) assocValue.get(i)).getObjectStore();
                     // Calls the private fullyLoad refresh, which copies the object into this
                     // store because it is missing here.
                     MdStoreUtil.refreshMetaObject (from,
                                                    targetObjectStore,
                                                    id,
                                                    isGoToSource);
                 }
             }
         }

         // Update the opposite side if associated objects were loaded
         if (processOpposite) targetObjectList.updateOppositeSideAssn();

         // Set the state of the association from the source association
         targetObjectList.setState (assocValue.getState(), false);
         targetObjectList = null;
    }

    /**
     * Variant that uses a caller-supplied association map and does not return it. When
     * AssociationValue is null it only makes sure a list named AssociationName exists, leaving its
     * IDs and state alone. Here the ID list is set before deleted items are added, and missing
     * objects are loaded from the store's owning store.
     */
    public static void setMetaObjectAssociation (CMetadata inObject,
                                                 String AssociationName,
                                                 AssociationList AssociationValue,
                                                 int AssociationState,
                                                 Map assocs)
        throws RemoteException {
            // variable to hold the association list for the association
            AssociationList inObjectList = null;

            // Does this association still exist
            inObjectList = (AssociationList) assocs.get (AssociationName);
            // A new list here uses the one-argument constructor, without the remote-environment
            // flag that the other overload passes.
            if (inObjectList == null) {
                // set up a new association for this relationship
                inObjectList =
                    new AssociationList (AssociationName);
                // set the new association for the container
                inObject.setMdObjectAssociation (inObjectList);
            }

            // set the association list if there is anything in it.
            if (AssociationValue != null) {
                // Extract the ident vector
                Vector ids = AssociationValue.getObjectIDs();

                // set the object id list for the association
                inObjectList.setObjectIDs (ids);

                // Get the deleted items and add them to the association list object
                List deletedObjects = AssociationValue.getDeletedItems();
                if (deletedObjects != null && deletedObjects.size () > 0) {
                    for (int i = 0; i < deletedObjects.size (); i++) {
                        inObjectList._addDeletedItem (deletedObjects.get (i), false);
                    }
                }

                 // get the response store
                 MdStore inStore = inObject.getObjectStore();
                 boolean processOpposite = false;

                 // Load associated objects that are neither present nor deleted in the
                 // object store from its owning store.
                 if (inStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) {
                     Iterator assnIter = ids.iterator();
                     while (assnIter.hasNext()) {
                         String id = (String) assnIter.next();
                         CMetadata otherObject =
                             ((MdObjectStore) inStore).getObject (id, true);
                         // An ID is loaded only if the store lacks it and its deleted-object map
                         // is either null or does not contain the ID.
                         if (otherObject == null &&
                             (((MdObjectStore) inStore).getDeletedObjects() == null ||
                              !((MdObjectStore) inStore).
                                 getDeletedObjects().containsKey (id))) {

                             processOpposite = true;
                             // Loads through the public refresh dispatcher, so the owning store's
                             // type selects the overload.
                             refreshMetaObject (inStore.getOwningStore(), inStore, id);
                         }
                     }
                 }

                 // Update the opposite side if associated objects were loaded
                 if (processOpposite) inObjectList.updateOppositeSideAssn();

                 // Set the state of the association
                 inObjectList.setState (AssociationState, false);
             }
             inObjectList = null;
    }

    /**
     * Same as the overload above, except that it reads inObject's association map itself and
     * returns it to the pool at the end.
     */
    public static void setMetaObjectAssociation (CMetadata inObject,
                                                 String AssociationName,
                                                 AssociationList AssociationValue,
                                                 int AssociationState)
        throws RemoteException
    {
        // variable to hold the association list for the association
        AssociationList inObjectList = null;

        // Does this association still exist
        Map assocs = inObject.getAssocsWA();
        inObjectList = (AssociationList) assocs.get (AssociationName);
        if (inObjectList == null) {
            // set up a new association for this relationship
            inObjectList = new AssociationList (AssociationName);
            // set the new association for the container
            inObject.setMdObjectAssociation (inObjectList);
        }

        // set the association list if there is anything in it.
        if (AssociationValue != null) {
            // Extract the ident vector
            Vector ids = AssociationValue.getObjectIDs();

            // set the object id list for the association
            inObjectList.setObjectIDs (ids);

            // Get the deleted items and add them to the association list object
            List deletedObjects = AssociationValue.getDeletedItems();
            if (deletedObjects != null && deletedObjects.size () > 0) {
                for (int i = 0; i < deletedObjects.size (); i++) {
                    inObjectList._addDeletedItem (deletedObjects.get (i), false);
                }
            }

             // get the response store
             MdStore inStore = inObject.getObjectStore();
             boolean processOpposite = false;

             // Load associated objects that are neither present nor deleted in the
             // object store from its owning store.
             if (inStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) {
                 Iterator assnIter = ids.iterator();
                 while (assnIter.hasNext()) {
                     String id = (String) assnIter.next();
                     CMetadata otherObject =
                         ((MdObjectStore) inStore).getObject (id, true);
                     if (otherObject == null &&
                         (((MdObjectStore) inStore).getDeletedObjects() == null ||
                          !((MdObjectStore) inStore).
                             getDeletedObjects().containsKey (id))) {

                         processOpposite = true;
                         refreshMetaObject (inStore.getOwningStore(), inStore, id);
                     }
                 }
             }

             // Update the opposite side if associated objects were loaded
             if (processOpposite) inObjectList.updateOppositeSideAssn();

             // Set the state of the association
             inObjectList.setState (AssociationState, false);
         }
         inObjectList = null;
         // The map is returned on every path, including the one where AssociationValue is null.
         MapPool.instance().returnMap(assocs);
         assocs = null;
    }

    // Parameter types of the attribute setter looked up by reflection.
    private static final Class attr_classes[] = {
        String.class, int.class
    };

    /**
     * Sets one attribute by reflection. For AttributeName "Name" it looks up setName(String, int)
     * on the object's runtime class and calls it with the value and the state.
     */
    public static void setMetaObjectAttribute (CMetadata inObject,
                                               String AttributeName,
                                               String AttributeValue,
                                               int AttributeValueState)
        throws RemoteException
    {
        try {
            StringBuffer strTemp = new StringBuffer ("set");
            strTemp.append (AttributeName);
            // The state is passed in wrapped form; Method.invoke unwraps it for the int parameter.
            Object[] args = {
                AttributeValue,
                Converter.toInteger(AttributeValueState)
             };
            // getMethod finds only public methods, including inherited ones, whose parameter types
            // match exactly.
            Method method =
                inObject.getClass().getMethod (strTemp.toString(), attr_classes);
            method.invoke (inObject, args);
        } catch (Exception e) {
            // Any failure, such as no matching setter or an exception thrown by the setter, is
            // printed and swallowed, so the caller cannot tell whether the attribute was set.
            e.printStackTrace ();
        }
    }

    /**
     * Returns the attribute's state from the object's state map, or 0 when the attribute has no
     * entry there: unboxing the null Integer throws, and the catch turns that into the default.
     * Example: with states {Name:2}, "Name" gives 2 and "Desc" gives 0.
     */
    public static int getMetaObjectAttributeState (CMetadata inObject,
                                                   String AttributeName)
        throws RemoteException {
        int returnvalue = 0;

        try {
            Map stateMap = inObject.getAttrsStates();
            Integer returnInt = (Integer) stateMap.get (AttributeName);
            // The map goes back to the pool before the value is unboxed, which is possible because
            // the Integer has already been read out.
            MapPool.instance().returnMap(stateMap);
            stateMap = null;
            returnvalue = returnInt.intValue();
        } catch (Exception e) {
            e.printStackTrace ();
        }

        return returnvalue;
    }

    /**
     * Returns the named association list's state, or 0 when the object has no such list. It reads
     * getAssocs, not getAssocsWA.
     */
    public static int getMetaObjectAssociationState (CMetadata inObject,
                                                     String AssociationName)
        throws RemoteException {
        int returnvalue = 0;

        Map myAssocs = inObject.getAssocs();
        AssociationList myList = (AssociationList) myAssocs.get (AssociationName);
        if (myList != null)
            returnvalue = myList.getState();
        MapPool.instance().returnMap(myAssocs);
        myAssocs = null;

        return returnvalue;
    }

    public static void copyObjectAttributes (CMetadata sourceObject,
                                             CMetadata targetObject)
        throws RemoteException {

        // Copies the attributes with state 1.
        copyObjectAttributes (sourceObject, targetObject, 1);
    }


     /**
      * Copies every attribute except Id, ChangeState and LockedBy, giving each the state State
      * whatever its state is in the source.
      */
     public static void copyObjectAttributes (CMetadata sourceObject,
                                              CMetadata targetObject,
                                              int State)
         throws RemoteException {
        // The removals act on the map returned by getAttrs, which goes back to the pool after the
        // copy.
        Map sourceAttrs = sourceObject.getAttrs();

        // Don't include attributes that only have meaning in, or that
        // are unique to, the source object.
        sourceAttrs.remove ("Id");
        sourceAttrs.remove ("ChangeState");
        sourceAttrs.remove ("LockedBy");

        setMetaObjectAttributes (sourceObject, targetObject, sourceAttrs, State);
        MapPool.instance().returnMap(sourceAttrs);
        sourceAttrs = null;
    }

}
