/*
 * Client-side proxy that turns each call on the MdObjectStore interface into a remote invocation
 * through a RemoteRef. When the class loads, a static block resolves one java.lang.reflect.Method
 * per remote operation and caches each interface Class in a static field, so each is loaded once.
 * The constructor stores the RemoteRef it is given. Every public method then packs its arguments
 * into an Object array, boxes any primitives, calls ref.invoke with its cached Method and a fixed
 * long operation number, and casts or unboxes the result. Runtime and remote exceptions pass
 * through unchanged, as does MdException where declared, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.ralnoro.metadata.remote;

import java.beans.VetoableChangeListener;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Final and holds no instance state of its own apart from the inherited ref, so every behaviour a
 * caller observes comes from the remote object; methods never read or cache anything locally
 * between calls, and two calls in a row always make two separate round trips.
 */
public final class MdObjectStoreImpl_Stub extends RemoteStub implements MdObjectStore
{
    /**
     * RemoteStub is Serializable, so the stub itself is written out whenever it is passed between
     * JVMs; the receiving side must see the same serialVersionUID or deserialization fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * One cached reflective handle per remote operation, assigned once by the static initializer
     * and afterwards only read. Overloaded operations share a base name and differ only in the
     * numeric suffix, so each overload keeps its own handle.
     */
    private static java.lang.reflect.Method $method_MdObjectModified_0;
    private static java.lang.reflect.Method $method_MdObjectsAdded_1;
    private static java.lang.reflect.Method $method_MdObjectsModified_2;
    private static java.lang.reflect.Method $method_MdObjectsRemoved_3;
    private static java.lang.reflect.Method $method_addChildStore_4;
    private static java.lang.reflect.Method $method_addElementToChangeList_5;
    private static java.lang.reflect.Method $method_addMdObjectListener_6;
    private static java.lang.reflect.Method $method_addMdStoreIDChangeListener_7;
    private static java.lang.reflect.Method $method_addMdStoreListener_8;
    private static java.lang.reflect.Method $method_addObjectToMap_9;
    private static java.lang.reflect.Method $method_addVetoableChangeListener_10;
    private static java.lang.reflect.Method $method_appendWriteBuffer_11;
    private static java.lang.reflect.Method $method_changeHashKey_12;
    private static java.lang.reflect.Method $method_clearChangeList_13;
    private static java.lang.reflect.Method $method_clearObjectsFromStore_14;
    private static java.lang.reflect.Method $method_clearWriteBuffer_15;
    private static java.lang.reflect.Method $method_createExternalIdentityObject_16;
    private static java.lang.reflect.Method $method_createRefreshXMLforStore_17;
    private static java.lang.reflect.Method $method_createXMLforStore_18;
    private static java.lang.reflect.Method $method_deleteComplexMetadataObject_19;
    private static java.lang.reflect.Method $method_deleteDetailMetadataObject_20;
    private static java.lang.reflect.Method $method_deleteObject_21;
    private static java.lang.reflect.Method $method_deleteObjectFromStore_22;
    private static java.lang.reflect.Method $method_dispose_23;
    private static java.lang.reflect.Method $method_dumpDetailHashMap_24;
    private static java.lang.reflect.Method $method_fireMdObjectModified_25;
    private static java.lang.reflect.Method $method_fireMdObjectsAdded_26;
    private static java.lang.reflect.Method $method_fireMdObjectsModified_27;
    private static java.lang.reflect.Method $method_fireMdObjectsRemoved_28;
    private static java.lang.reflect.Method $method_fireMdStoreIDChange_29;
    private static java.lang.reflect.Method $method_flushUpdates_30;
    private static java.lang.reflect.Method $method_flushUpdatesToParentStore_31;
    private static java.lang.reflect.Method $method_getChangeList_32;
    private static java.lang.reflect.Method $method_getChangedObjects_33;
    private static java.lang.reflect.Method $method_getCreatedItemsList_34;
    private static java.lang.reflect.Method $method_getDeletedObjects_35;
    private static java.lang.reflect.Method $method_getDetailObjectMap_36;
    private static java.lang.reflect.Method $method_getFactory_37;
    private static java.lang.reflect.Method $method_getIdentifier_38;
    private static java.lang.reflect.Method $method_getIsGoToServerForMetadata_39;
    private static java.lang.reflect.Method $method_getIsObjectCopiedFromParentOnCreation_40;
    private static java.lang.reflect.Method $method_getNewObjectRepositoryID_41;
    private static java.lang.reflect.Method $method_getNewObjects_42;
    /**
     * Two getObject handles: this one matches getObject(String) looked up on MdStore, the next one
     * getObject(String, boolean) looked up on MdObjectStore; each stub overload must keep using
     * its own handle so the call is described with the right parameter list.
     */
    private static java.lang.reflect.Method $method_getObject_43;
    private static java.lang.reflect.Method $method_getObject_44;
    private static java.lang.reflect.Method $method_getOwningStore_45;
    private static java.lang.reflect.Method $method_getProjectRepositoryID_46;
    private static java.lang.reflect.Method $method_getSimpleObjectMap_47;
    private static java.lang.reflect.Method $method_getStoreName_48;
    private static java.lang.reflect.Method $method_getStoreType_49;
    private static java.lang.reflect.Method $method_getWriteBuffer_50;
    private static java.lang.reflect.Method $method_isDeepCopyObjects_51;
    private static java.lang.reflect.Method $method_isDeletedObject_52;
    private static java.lang.reflect.Method $method_isDisposed_53;
    private static java.lang.reflect.Method $method_isGoToServerForMetadata_54;
    private static java.lang.reflect.Method $method_is_write_lock_55;
    private static java.lang.reflect.Method $method_makeID_56;
    /**
     * Two refreshObjectFromServer handles, one with two trailing boolean parameters and one with
     * three; they are separate operations to the remote side.
     */
    private static java.lang.reflect.Method $method_refreshObjectFromServer_57;
    private static java.lang.reflect.Method $method_refreshObjectFromServer_58;
    private static java.lang.reflect.Method $method_refreshObjects_59;
    private static java.lang.reflect.Method $method_refreshStoreFromServer_60;
    private static java.lang.reflect.Method $method_removeChildStore_61;
    private static java.lang.reflect.Method $method_removeElementFromChangeList_62;
    /**
     * Two removeElementFromStore handles, the second with an extra boolean parameter; mixing them
     * up between the stub overloads would describe the call with the wrong signature.
     */
    private static java.lang.reflect.Method $method_removeElementFromStore_63;
    private static java.lang.reflect.Method $method_removeElementFromStore_64;
    private static java.lang.reflect.Method $method_removeMdObjectListener_65;
    private static java.lang.reflect.Method $method_removeMdStoreIDChangeListener_66;
    private static java.lang.reflect.Method $method_removeMdStoreListener_67;
    private static java.lang.reflect.Method $method_removeObjectFromStore_68;
    private static java.lang.reflect.Method $method_removeObjectsFromStore_69;
    private static java.lang.reflect.Method $method_removeStore_70;
    private static java.lang.reflect.Method $method_removeVetoableChangeListener_71;
    private static java.lang.reflect.Method $method_resetStates_72;
    private static java.lang.reflect.Method $method_restoreObject_73;
    private static java.lang.reflect.Method $method_setDeepCopyObjects_74;
    private static java.lang.reflect.Method $method_setGoToServerForMetadata_75;
    private static java.lang.reflect.Method $method_setIsGotToServerForMetadata_76;
    private static java.lang.reflect.Method $method_setIsObjectCopiedFromParentOnCreation_77;
    private static java.lang.reflect.Method $method_setNewObjectRepositoryID_78;
    private static java.lang.reflect.Method $method_setObjectsToStale_79;
    private static java.lang.reflect.Method $method_setOwningStore_80;
    private static java.lang.reflect.Method $method_setProjectRepositoryID_81;
    private static java.lang.reflect.Method $method_set_write_lock_82;
    /**
     * Two updateChangeListObjectIDs handles, taking two and three String parameters respectively.
     */
    private static java.lang.reflect.Method $method_updateChangeListObjectIDs_83;
    private static java.lang.reflect.Method $method_updateChangeListObjectIDs_84;
    private static java.lang.reflect.Method $method_updateCreatedItemsList_85;
    private static java.lang.reflect.Method $method_updatedMetadataAll_86;
    /**
     * Lazily filled Class caches for the interfaces and JDK types used in the lookups below; each
     * is null until the static block first needs it and then holds the loaded Class so later
     * lookups reuse it. Only the static initializer writes them, and the JVM runs that block once
     * under its class-initialization lock.
     */
    static java.lang.Class _class$com$sas$metadata$remote$MdObjectListener;
    static java.lang.Class _class$com$sas$metadata$remote$MdEvent;
    static java.lang.Class _class$com$sas$metadata$remote$MdStoreListener;
    static java.lang.Class _class$java$util$List;
    static java.lang.Class _class$com$sas$metadata$remote$MdStore;
    static java.lang.Class _class$com$sas$metadata$remote$MdObjectStore;
    static java.lang.Class _class$com$sas$metadata$remote$CMetadata;
    static java.lang.Class _class$com$sas$metadata$remote$MdStoreIDChangeListener;
    static java.lang.Class _class$java$lang$String;
    static java.lang.Class _class$java$beans$VetoableChangeListener;
    
    static {
        // Each lookup calls getMethod on the interface that declares the operation (one of the
        // listener interfaces, MdStore or MdObjectStore) with the exact parameter types in
        // declaration order; a name or type mismatch raises NoSuchMethodException and ends the
        // whole block.
        try {
            // Pattern used on every line: if the cached Class field is still null, assign it from
            // classForName inside the expression and use that value, otherwise use the cached one.
            // Here MdObjectListener and MdEvent are loaded for the first time, so later lines find
            // both fields already set.
            $method_MdObjectModified_0 = (_class$com$sas$metadata$remote$MdObjectListener == null ? _class$com$sas$metadata$remote$MdObjectListener = classForName("com.ralnoro.metadata.remote.MdObjectListener") : _class$com$sas$metadata$remote$MdObjectListener).getMethod("MdObjectModified", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent });
            // The MdStoreListener lookups take an MdEvent followed by a List, the List type coming
            // from the same lazy cache, loaded here for the first time.
            $method_MdObjectsAdded_1 = (_class$com$sas$metadata$remote$MdStoreListener == null ? _class$com$sas$metadata$remote$MdStoreListener = classForName("com.ralnoro.metadata.remote.MdStoreListener") : _class$com$sas$metadata$remote$MdStoreListener).getMethod("MdObjectsAdded", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_MdObjectsModified_2 = (_class$com$sas$metadata$remote$MdStoreListener == null ? _class$com$sas$metadata$remote$MdStoreListener = classForName("com.ralnoro.metadata.remote.MdStoreListener") : _class$com$sas$metadata$remote$MdStoreListener).getMethod("MdObjectsModified", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_MdObjectsRemoved_3 = (_class$com$sas$metadata$remote$MdStoreListener == null ? _class$com$sas$metadata$remote$MdStoreListener = classForName("com.ralnoro.metadata.remote.MdStoreListener") : _class$com$sas$metadata$remote$MdStoreListener).getMethod("MdObjectsRemoved", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            // MdStore is both the type searched and the parameter type; Java evaluates the
            // receiver before building the argument array, so the second operand already finds the
            // field set by the first and reuses it.
            $method_addChildStore_4 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("addChildStore", new Class[] { _class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore });
            $method_addElementToChangeList_5 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("addElementToChangeList", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            $method_addMdObjectListener_6 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("addMdObjectListener", new Class[] { _class$com$sas$metadata$remote$MdObjectListener == null ? _class$com$sas$metadata$remote$MdObjectListener = classForName("com.ralnoro.metadata.remote.MdObjectListener") : _class$com$sas$metadata$remote$MdObjectListener });
            $method_addMdStoreIDChangeListener_7 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("addMdStoreIDChangeListener", new Class[] { _class$com$sas$metadata$remote$MdStoreIDChangeListener == null ? _class$com$sas$metadata$remote$MdStoreIDChangeListener = classForName("com.ralnoro.metadata.remote.MdStoreIDChangeListener") : _class$com$sas$metadata$remote$MdStoreIDChangeListener });
            $method_addMdStoreListener_8 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("addMdStoreListener", new Class[] { _class$com$sas$metadata$remote$MdStoreListener == null ? _class$com$sas$metadata$remote$MdStoreListener = classForName("com.ralnoro.metadata.remote.MdStoreListener") : _class$com$sas$metadata$remote$MdStoreListener });
            // addObjectToMap is resolved with String first and CMetadata second; the stub method
            // must pass its arguments in that same order.
            $method_addObjectToMap_9 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("addObjectToMap", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String, _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            $method_addVetoableChangeListener_10 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("addVetoableChangeListener", new Class[] { _class$java$beans$VetoableChangeListener == null ? _class$java$beans$VetoableChangeListener = classForName("java.beans.VetoableChangeListener") : _class$java$beans$VetoableChangeListener });
            $method_appendWriteBuffer_11 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("appendWriteBuffer", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_changeHashKey_12 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("changeHashKey", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String, _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            // An empty Class array selects the no-argument form of the operation; getMethod treats
            // it the same as passing no parameter types.
            $method_clearChangeList_13 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("clearChangeList", new Class[] {  });
            $method_clearObjectsFromStore_14 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("clearObjectsFromStore", new Class[] {  });
            $method_clearWriteBuffer_15 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("clearWriteBuffer", new Class[] {  });
            $method_createExternalIdentityObject_16 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("createExternalIdentityObject", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            // Boolean.TYPE is the Class object for primitive boolean; the operation takes two
            // boolean parameters, and getMethod would not find it if Boolean.class were given
            // instead.
            $method_createRefreshXMLforStore_17 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("createRefreshXMLforStore", new Class[] { Boolean.TYPE, Boolean.TYPE });
            $method_createXMLforStore_18 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("createXMLforStore", new Class[] {  });
            $method_deleteComplexMetadataObject_19 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("deleteComplexMetadataObject", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            $method_deleteDetailMetadataObject_20 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("deleteDetailMetadataObject", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_deleteObject_21 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("deleteObject", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            $method_deleteObjectFromStore_22 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("deleteObjectFromStore", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_dispose_23 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("dispose", new Class[] {  });
            $method_dumpDetailHashMap_24 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("dumpDetailHashMap", new Class[] {  });
            $method_fireMdObjectModified_25 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("fireMdObjectModified", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent });
            $method_fireMdObjectsAdded_26 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("fireMdObjectsAdded", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_fireMdObjectsModified_27 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("fireMdObjectsModified", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_fireMdObjectsRemoved_28 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("fireMdObjectsRemoved", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            // List appears twice because the operation takes an MdEvent followed by two List
            // arguments; the order here must match the interface declaration exactly.
            $method_fireMdStoreIDChange_29 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("fireMdStoreIDChange", new Class[] { _class$com$sas$metadata$remote$MdEvent == null ? _class$com$sas$metadata$remote$MdEvent = classForName("com.ralnoro.metadata.remote.MdEvent") : _class$com$sas$metadata$remote$MdEvent, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List, _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_flushUpdates_30 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("flushUpdates", new Class[] { _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_flushUpdatesToParentStore_31 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("flushUpdatesToParentStore", new Class[] {  });
            $method_getChangeList_32 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getChangeList", new Class[] {  });
            $method_getChangedObjects_33 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getChangedObjects", new Class[] {  });
            $method_getCreatedItemsList_34 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getCreatedItemsList", new Class[] {  });
            $method_getDeletedObjects_35 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getDeletedObjects", new Class[] {  });
            $method_getDetailObjectMap_36 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getDetailObjectMap", new Class[] {  });
            $method_getFactory_37 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getFactory", new Class[] {  });
            $method_getIdentifier_38 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getIdentifier", new Class[] {  });
            $method_getIsGoToServerForMetadata_39 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getIsGoToServerForMetadata", new Class[] {  });
            $method_getIsObjectCopiedFromParentOnCreation_40 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getIsObjectCopiedFromParentOnCreation", new Class[] {  });
            $method_getNewObjectRepositoryID_41 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getNewObjectRepositoryID", new Class[] {  });
            $method_getNewObjects_42 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getNewObjects", new Class[] {  });
            $method_getObject_43 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getObject", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            // Overload of the previous lookup, told apart only by the trailing Boolean.TYPE; it is
            // searched on MdObjectStore, while the one-argument form is searched on MdStore.
            $method_getObject_44 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getObject", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String, Boolean.TYPE });
            $method_getOwningStore_45 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getOwningStore", new Class[] {  });
            $method_getProjectRepositoryID_46 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getProjectRepositoryID", new Class[] {  });
            $method_getSimpleObjectMap_47 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getSimpleObjectMap", new Class[] {  });
            $method_getStoreName_48 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getStoreName", new Class[] {  });
            $method_getStoreType_49 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("getStoreType", new Class[] {  });
            $method_getWriteBuffer_50 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("getWriteBuffer", new Class[] {  });
            $method_isDeepCopyObjects_51 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("isDeepCopyObjects", new Class[] {  });
            $method_isDeletedObject_52 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("isDeletedObject", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_isDisposed_53 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("isDisposed", new Class[] {  });
            $method_isGoToServerForMetadata_54 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("isGoToServerForMetadata", new Class[] {  });
            $method_is_write_lock_55 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("is_write_lock", new Class[] {  });
            $method_makeID_56 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("makeID", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            // Two-flag form of refreshObjectFromServer; the next line resolves the three-flag
            // form, and both are searched on MdObjectStore.
            $method_refreshObjectFromServer_57 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("refreshObjectFromServer", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata, Boolean.TYPE, Boolean.TYPE });
            $method_refreshObjectFromServer_58 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("refreshObjectFromServer", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE });
            $method_refreshObjects_59 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("refreshObjects", new Class[] { _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_refreshStoreFromServer_60 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("refreshStoreFromServer", new Class[] { Boolean.TYPE, Boolean.TYPE });
            $method_removeChildStore_61 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("removeChildStore", new Class[] { _class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore });
            $method_removeElementFromChangeList_62 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeElementFromChangeList", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            $method_removeElementFromStore_63 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeElementFromStore", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata });
            // Overload of the line above with a trailing boolean; without Boolean.TYPE in the
            // array getMethod would return the one-argument form again.
            $method_removeElementFromStore_64 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeElementFromStore", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata, Boolean.TYPE });
            $method_removeMdObjectListener_65 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeMdObjectListener", new Class[] { _class$com$sas$metadata$remote$MdObjectListener == null ? _class$com$sas$metadata$remote$MdObjectListener = classForName("com.ralnoro.metadata.remote.MdObjectListener") : _class$com$sas$metadata$remote$MdObjectListener });
            $method_removeMdStoreIDChangeListener_66 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeMdStoreIDChangeListener", new Class[] { _class$com$sas$metadata$remote$MdStoreIDChangeListener == null ? _class$com$sas$metadata$remote$MdStoreIDChangeListener = classForName("com.ralnoro.metadata.remote.MdStoreIDChangeListener") : _class$com$sas$metadata$remote$MdStoreIDChangeListener });
            $method_removeMdStoreListener_67 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("removeMdStoreListener", new Class[] { _class$com$sas$metadata$remote$MdStoreListener == null ? _class$com$sas$metadata$remote$MdStoreListener = classForName("com.ralnoro.metadata.remote.MdStoreListener") : _class$com$sas$metadata$remote$MdStoreListener });
            $method_removeObjectFromStore_68 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeObjectFromStore", new Class[] { _class$com$sas$metadata$remote$CMetadata == null ? _class$com$sas$metadata$remote$CMetadata = classForName("com.ralnoro.metadata.remote.CMetadata") : _class$com$sas$metadata$remote$CMetadata, _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_removeObjectsFromStore_69 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeObjectsFromStore", new Class[] { _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_removeStore_70 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("removeStore", new Class[] { _class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore });
            $method_removeVetoableChangeListener_71 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("removeVetoableChangeListener", new Class[] { _class$java$beans$VetoableChangeListener == null ? _class$java$beans$VetoableChangeListener = classForName("java.beans.VetoableChangeListener") : _class$java$beans$VetoableChangeListener });
            $method_resetStates_72 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("resetStates", new Class[] { _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_restoreObject_73 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("restoreObject", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_setDeepCopyObjects_74 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("setDeepCopyObjects", new Class[] { Boolean.TYPE });
            $method_setGoToServerForMetadata_75 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("setGoToServerForMetadata", new Class[] { Boolean.TYPE });
            // setIsGotToServerForMetadata is a separate operation name from
            // setGoToServerForMetadata on the line above; both take one boolean and each gets its
            // own handle.
            $method_setIsGotToServerForMetadata_76 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("setIsGotToServerForMetadata", new Class[] { Boolean.TYPE });
            $method_setIsObjectCopiedFromParentOnCreation_77 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("setIsObjectCopiedFromParentOnCreation", new Class[] { Boolean.TYPE });
            $method_setNewObjectRepositoryID_78 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("setNewObjectRepositoryID", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_setObjectsToStale_79 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("setObjectsToStale", new Class[] {  });
            $method_setOwningStore_80 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("setOwningStore", new Class[] { _class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore });
            $method_setProjectRepositoryID_81 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("setProjectRepositoryID", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_set_write_lock_82 = (_class$com$sas$metadata$remote$MdObjectStore == null ? _class$com$sas$metadata$remote$MdObjectStore = classForName("com.ralnoro.metadata.remote.MdObjectStore") : _class$com$sas$metadata$remote$MdObjectStore).getMethod("set_write_lock", new Class[] { Boolean.TYPE });
            $method_updateChangeListObjectIDs_83 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("updateChangeListObjectIDs", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String, _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            // Three-String form of updateChangeListObjectIDs, distinct from the two-String form on
            // the previous line only by parameter count.
            $method_updateChangeListObjectIDs_84 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("updateChangeListObjectIDs", new Class[] { _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String, _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String, _class$java$lang$String == null ? _class$java$lang$String = classForName("java.lang.String") : _class$java$lang$String });
            $method_updateCreatedItemsList_85 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("updateCreatedItemsList", new Class[] { _class$java$util$List == null ? _class$java$util$List = classForName("java.util.List") : _class$java$util$List });
            $method_updatedMetadataAll_86 = (_class$com$sas$metadata$remote$MdStore == null ? _class$com$sas$metadata$remote$MdStore = classForName("com.ralnoro.metadata.remote.MdStore") : _class$com$sas$metadata$remote$MdStore).getMethod("updatedMetadataAll", new Class[] {  });
        }
        catch (NoSuchMethodException e) {
            // A missing method becomes NoSuchMethodError, an Error that aborts class
            // initialization; any later attempt to use this class in the same loader then fails
            // with NoClassDefFoundError. Class-loading failures from classForName are already
            // Errors and bypass this catch entirely.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * Hands the RemoteRef to RemoteStub, which keeps it in the protected ref field inherited from
     * RemoteObject; every method below sends its call through that field, so a null reference
     * would make each call fail with NullPointerException.
     */
    public MdObjectStoreImpl_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Sends one MdEvent to the remote object through the handle looked up on MdObjectListener.
     * Nothing is returned, so the value of invoke is discarded.
     */
    public void MdObjectModified(final MdEvent mdEvent) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_MdObjectModified_0, new Object[] { mdEvent }, -4466180737199921821L);
        }
        catch (RuntimeException e) {
            // Unchecked exceptions, whether raised locally or rethrown by the reference from the
            // remote side, propagate as they are; this catch must stay ahead of the Exception
            // catch below or they would be wrapped.
            throw e;
        }
        catch (RemoteException e) {
            // RemoteException covers transport and marshalling failures as well as remote
            // exceptions from the far side; the method declares it, so it is rethrown unchanged.
            throw e;
        }
        catch (Exception e) {
            // RemoteRef.invoke is declared to throw Exception, so any checked exception this
            // method does not declare is wrapped here; UnexpectedException extends
            // RemoteException, which keeps the throws clause limited to RemoteException and lets
            // callers handle both in one catch.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Passes the event and the List in that order as a two-element argument array. RMI marshals
     * the List and its elements, so any element that is neither serializable nor an exported
     * remote object makes the call fail with a RemoteException subclass before it reaches the
     * remote side.
     */
    public void MdObjectsAdded(final MdEvent mdEvent, final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_MdObjectsAdded_1, new Object[] { mdEvent, list }, -1576642124877473879L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Same two-argument shape as MdObjectsAdded, but with its own Method handle and operation
     * number so the far side dispatches to MdObjectsModified; copying a neighbour's handle and
     * number here would route the call to the other operation.
     */
    public void MdObjectsModified(final MdEvent mdEvent, final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_MdObjectsModified_2, new Object[] { mdEvent, list }, 1941994691623912986L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Third of the MdStoreListener operations, again an event plus a List; all three share the
     * exception policy described on MdObjectModified.
     */
    public void MdObjectsRemoved(final MdEvent mdEvent, final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_MdObjectsRemoved_3, new Object[] { mdEvent, list }, 4665983925593889176L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Forwards a store argument. RMI decides at marshalling time how it travels: an exported
     * remote object goes as its stub, anything else as a serialized copy, so the remote side may
     * not see the caller's own instance.
     */
    public void addChildStore(final MdStore mdStore) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addChildStore_4, new Object[] { mdStore }, 1871856070868152691L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one CMetadata through a handle looked up on MdObjectStore. A normal return only means
     * the remote call completed; any change to a change list happens in the remote object, never
     * in this stub.
     */
    public void addElementToChangeList(final CMetadata cMetadata) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addElementToChangeList_5, new Object[] { cMetadata }, 1550051858179261261L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Registers a listener on the remote object. If the listener is not an exported remote object,
     * RMI sends a serialized copy, and notifications the remote side sends to that copy never
     * reach the caller's instance.
     */
    public void addMdObjectListener(final MdObjectListener mdObjectListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addMdObjectListener_6, new Object[] { mdObjectListener }, 5678864454961963011L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Same marshalling rule as addMdObjectListener applies to the MdStoreIDChangeListener
     * argument; the handle comes from MdObjectStore.
     */
    public void addMdStoreIDChangeListener(final MdStoreIDChangeListener mdStoreIDChangeListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addMdStoreIDChangeListener_7, new Object[] { mdStoreIDChangeListener }, -4171632203965736179L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Listener registration whose handle is looked up on MdStore rather than MdObjectStore; the
     * argument travels under the same marshalling rule as the other listener methods.
     */
    public void addMdStoreListener(final MdStoreListener mdStoreListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addMdStoreListener_8, new Object[] { mdStoreListener }, -111186278475233420L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Arguments go in the order key, then cMetadata, matching the String, CMetadata parameter
     * types used when the handle was resolved.
     */
    public void addObjectToMap(final String key, final CMetadata cMetadata) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addObjectToMap_9, new Object[] { key, cMetadata }, 4275926744424874990L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The argument type is java.beans.VetoableChangeListener and the handle is looked up on
     * MdStore; the listener is marshalled like any other argument, so a plain local listener
     * arrives on the remote side as a copy.
     */
    public void addVetoableChangeListener(final VetoableChangeListener vetoableChangeListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_addVetoableChangeListener_10, new Object[] { vetoableChangeListener }, 4046464775259742374L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends a single String; the remote side decides what the buffer holds, and this stub keeps no
     * copy of it, so getWriteBuffer is the only way to read it back.
     */
    public void appendWriteBuffer(final String text) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_appendWriteBuffer_11, new Object[] { text }, 6244525806718595216L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Both parameters are String, so passing them in the wrong order still compiles and marshals
     * but swaps their meaning on the remote side; oldKey must come first.
     */
    public void changeHashKey(final String oldKey, final String newKey) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_changeHashKey_12, new Object[] { oldKey, newKey }, 8938415423354368523L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Loads a class by fully qualified name through Class.forName, which uses this class's
     * defining loader and initializes the loaded class. A missing class becomes
     * NoClassDefFoundError, an unchecked Error, so the static block needs no extra catch for it.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * No parameters, so null is passed in place of an argument array; the operation number still
     * identifies which remote method runs.
     */
    public void clearChangeList() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_clearChangeList_13, null, -2024542179687915963L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Another parameterless void operation; its effect on the remote store is not visible to the
     * caller until a later query.
     */
    public void clearObjectsFromStore() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_clearObjectsFromStore_14, null, -5386705722753143293L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Parameterless void call; clearing happens on the remote object, so a getWriteBuffer issued
     * afterwards through any stub for the same object reflects it.
     */
    public void clearWriteBuffer() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_clearWriteBuffer_15, null, -209827020817100530L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Only the CMetadata argument travels and the method is void, so whatever the remote side does
     * with it can be seen only through later calls.
     */
    public void createExternalIdentityObject(final CMetadata cMetadata) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_createExternalIdentityObject_16, new Object[] { cMetadata }, -5324394895629658609L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Both flags are boxed into Boolean objects because the argument array holds Objects, and they
     * are placed in declaration order. The result is cast to String; a null result passes through
     * as null, since casting null never fails.
     */
    public String createRefreshXMLforStore(final boolean flag1, final boolean flag2) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_createRefreshXMLforStore_17, new Object[] { new Boolean(flag1), new Boolean(flag2) }, 8099778626810820546L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the remote String unchanged; a result of any other type would throw
     * ClassCastException on the cast, which the RuntimeException catch then rethrows without
     * wrapping.
     */
    public String createXMLforStore() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_createXMLforStore_18, null, -3178776767776708473L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Forwards the CMetadata to the remote deleteComplexMetadataObject; compare
     * deleteDetailMetadataObject, which takes a String identifier instead of the object.
     */
    public void deleteComplexMetadataObject(final CMetadata cMetadata) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_deleteComplexMetadataObject_19, new Object[] { cMetadata }, -3665685277066662225L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends only the identifier string rather than an object, so the remote side looks the item up
     * itself; nothing is returned to confirm the outcome.
     */
    public void deleteDetailMetadataObject(final String id) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_deleteDetailMetadataObject_20, new Object[] { id }, 5412724539585291715L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The (boolean) cast on an Object first casts to Boolean and then unboxes; a result of another
     * type raises ClassCastException, and a null result would raise NullPointerException, both
     * passed on by the RuntimeException catch.
     */
    public boolean deleteObject(final CMetadata cMetadata) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_deleteObject_21, new Object[] { cMetadata }, -6485463899370897591L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Takes an identifier string, unlike deleteObject which takes the object and reports a
     * boolean; this variant returns nothing.
     */
    public void deleteObjectFromStore(final String id) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_deleteObjectFromStore_22, new Object[] { id }, 1745070722888943566L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Nothing here changes local state: after dispose the stub still holds its RemoteRef, so later
     * calls are still sent and their outcome depends on the remote object.
     */
    public void dispose() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_dispose_23, null, 1608810790517582623L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Parameterless void call; any output it produces happens on the remote side's JVM, not the
     * caller's.
     */
    public void dumpDetailHashMap() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_dumpDetailHashMap_24, null, -6068533571101855627L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Handle is looked up on MdObjectStore, whereas MdObjectModified uses MdObjectListener; the
     * two are separate operations even though both take one MdEvent.
     */
    public void fireMdObjectModified(final MdEvent mdEvent) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_fireMdObjectModified_25, new Object[] { mdEvent }, -7013729365759076223L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Handle from MdStore; the event and List are sent in that order, just as for MdObjectsAdded,
     * but the operation number differs.
     */
    public void fireMdObjectsAdded(final MdEvent mdEvent, final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_fireMdObjectsAdded_26, new Object[] { mdEvent, list }, 8440847097970668250L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Event plus List forwarded through the MdStore handle; the argument order is fixed by the
     * Class array used when the handle was resolved.
     */
    public void fireMdObjectsModified(final MdEvent mdEvent, final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_fireMdObjectsModified_27, new Object[] { mdEvent, list }, -1334373512618292431L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Last of the three list-carrying fire operations; like the others it returns nothing, so
     * delivery to listeners can only be observed on the remote side.
     */
    public void fireMdObjectsRemoved(final MdEvent mdEvent, final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_fireMdObjectsRemoved_28, new Object[] { mdEvent, list }, 2422369540262004217L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Three arguments travel in declaration order: the event, then list, then list2. Both lists
     * have the same static type, so swapping them is not caught at compile time.
     */
    public void fireMdStoreIDChange(final MdEvent mdEvent, final List list, final List list2) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_fireMdStoreIDChange_29, new Object[] { mdEvent, list, list2 }, 3252298806175392337L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends a List to the remote flushUpdates; its contents are marshalled at call time, so later
     * local changes to the list do not reach the remote side.
     */
    public void flushUpdates(final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_flushUpdates_30, new Object[] { list }, -710648922473343438L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Parameterless void call through the MdObjectStore handle; the parent relationship it refers
     * to lives entirely in the remote object.
     */
    public void flushUpdatesToParentStore() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_flushUpdatesToParentStore_31, null, -8728598443136089838L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * RMI returns non-remote objects by copy, so the Vector the caller gets is a deserialized
     * snapshot and changes made to it do not reach the remote object.
     */
    public Vector getChangeList() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getChangeList_32, null, -4147826961510871101L);
            return (Vector)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The List returned is a copy taken when the call completes; calling again is the only way to
     * see later changes on the remote side.
     */
    public List getChangedObjects() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getChangedObjects_33, null, 6405279263802058522L);
            return (List)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns a fresh deserialized List on each call; two calls produce two distinct objects even
     * if the remote contents are unchanged.
     */
    public List getCreatedItemsList() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getCreatedItemsList_34, null, 7167473597258620951L);
            return (List)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The Map result is cast without checking key or value types; those depend on what the remote
     * side put in it.
     */
    public Map getDeletedObjects() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getDeletedObjects_35, null, 978586772544128096L);
            return (Map)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Like the other map getters, the caller receives its own copy of the Map, so removing entries
     * from it leaves the remote map as it was.
     */
    public Map getDetailObjectMap() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getDetailObjectMap_36, null, -7050683095228662561L);
            return (Map)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * If the remote side returns an exported remote object, the caller receives its stub, which
     * must implement MdFactory for this cast to succeed; otherwise a serialized copy is returned.
     */
    public MdFactory getFactory() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getFactory_37, null, 8846555210552039617L);
            return (MdFactory)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Plain String result, cast from the invoke value; null passes through unchanged.
     */
    public String getIdentifier() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getIdentifier_38, null, -8978735495292764410L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A separate remote operation from isGoToServerForMetadata further down; this stub does not
     * relate the two, each going to its own remote method.
     */
    public boolean getIsGoToServerForMetadata() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getIsGoToServerForMetadata_39, null, 3638378053370412131L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Boolean result unboxed by the cast; the value reflects the remote flag at call time only.
     */
    public boolean getIsObjectCopiedFromParentOnCreation() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getIsObjectCopiedFromParentOnCreation_40, null, 4068277407302143894L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the remote String; pairs with setNewObjectRepositoryID, and both act only on the
     * remote object.
     */
    public String getNewObjectRepositoryID() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getNewObjectRepositoryID_41, null, -8091048958293056225L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns a copied List, so iterating it while the remote store changes cannot raise a
     * concurrent-modification error from the remote side.
     */
    public List getNewObjects() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getNewObjects_42, null, 4209069727099276222L);
            return (List)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * One-argument getObject, resolved on MdStore; the CMetadata result arrives as a stub if it is
     * an exported remote object, otherwise as a copy.
     */
    public CMetadata getObject(final String id) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getObject_43, new Object[] { id }, -2289300373633629457L);
            return (CMetadata)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Two-argument overload: the id plus a flag boxed into a Boolean, sent with the handle
     * resolved on MdObjectStore and its own operation number.
     */
    public CMetadata getObject(final String id, final boolean flag) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getObject_44, new Object[] { id, new Boolean(flag) }, -5337311283078053679L);
            return (CMetadata)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The returned MdStore is whatever the remote side hands back, marshalled by RMI as a stub or
     * a copy; a null result is returned as null.
     */
    public MdStore getOwningStore() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getOwningStore_45, null, -752269649394527990L);
            return (MdStore)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * String getter forwarded unchanged; setProjectRepositoryID further down sets the same remote
     * value.
     */
    public String getProjectRepositoryID() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getProjectRepositoryID_46, null, -4995155637731404093L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Map result returned as the caller's own copy; the cast does not check entry types.
     */
    public Map getSimpleObjectMap() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getSimpleObjectMap_47, null, 5629227850173314084L);
            return (Map)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the remote String; nothing is cached, so each call is a fresh round trip.
     */
    public String getStoreName() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getStoreName_48, null, 8699348071746982864L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The (int) cast on an Object casts to Integer and then unboxes; a result of any other type
     * raises ClassCastException.
     */
    public int getStoreType() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getStoreType_49, null, -1498612797986312653L);
            return (int)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the remote buffer as a String snapshot; appendWriteBuffer and clearWriteBuffer
     * change the remote buffer, not this value.
     */
    public String getWriteBuffer() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_getWriteBuffer_50, null, 842050190359336721L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Boolean result from the remote flag; setDeepCopyObjects sets it, but this stub keeps no
     * local copy.
     */
    public boolean isDeepCopyObjects() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_isDeepCopyObjects_51, null, 4005131212368047581L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one identifier string and unboxes the boolean reply; any failure in transit surfaces
     * as RemoteException, never as false.
     */
    public boolean isDeletedObject(final String id) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_isDeletedObject_52, new Object[] { id }, 3765071346438107435L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Parameterless query unboxed to boolean; the stub cannot answer it locally because dispose
     * leaves no local trace.
     */
    public boolean isDisposed() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_isDisposed_53, null, -6411480063232166360L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Distinct operation from getIsGoToServerForMetadata, with its own handle on MdStore and its
     * own operation number.
     */
    public boolean isGoToServerForMetadata() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_isGoToServerForMetadata_54, null, 7195428984722798501L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Boolean query forwarded to the remote object; the flag is read there at call time.
     */
    public boolean is_write_lock() throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_is_write_lock_55, null, -1258758644253742261L);
            return (boolean)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one String and casts the reply to String; the value is computed entirely on the remote
     * side.
     */
    public String makeID(final String value) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_makeID_56, new Object[] { value }, 8292992918705331912L);
            return (String)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Two-flag form: the object and both boxed flags are sent in declaration order. Unlike most
     * operations here, this one also declares MdException.
     */
    public void refreshObjectFromServer(final CMetadata cMetadata, final boolean flag1, final boolean flag2) throws MdException, RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_refreshObjectFromServer_57, new Object[] { cMetadata, new Boolean(flag1), new Boolean(flag2) }, -8403511460554102844L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (MdException e) {
            // MdException is caught before the generic Exception catch so it reaches the caller as
            // itself; without this catch it would arrive wrapped in UnexpectedException.
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Three-flag overload with its own handle and operation number; it passes MdException through
     * unwrapped, just like the two-flag form.
     */
    public void refreshObjectFromServer(final CMetadata cMetadata, final boolean flag1, final boolean flag2, final boolean flag3) throws MdException, RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_refreshObjectFromServer_58, new Object[] { cMetadata, new Boolean(flag1), new Boolean(flag2), new Boolean(flag3) }, -2763858095879993052L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (MdException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Takes a List and declares only RemoteException, so an MdException from the remote side,
     * unlike in refreshStoreFromServer, would reach the caller wrapped in UnexpectedException.
     */
    public void refreshObjects(final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_refreshObjects_59, new Object[] { list }, 4011619595080577537L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Two flags boxed and sent; MdException is rethrown unwrapped, and every other checked
     * exception is wrapped.
     */
    public void refreshStoreFromServer(final boolean flag1, final boolean flag2) throws MdException, RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_refreshStoreFromServer_60, new Object[] { new Boolean(flag1), new Boolean(flag2) }, 1867823313021815443L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (MdException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Handle looked up on MdStore; compare removeStore, a separate operation looked up on
     * MdObjectStore that also takes an MdStore.
     */
    public void removeChildStore(final MdStore mdStore) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeChildStore_61, new Object[] { mdStore }, 4076310421409013095L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one CMetadata; RMI marshals the object as a stub if it is exported, otherwise as a
     * copy.
     */
    public void removeElementFromChangeList(final CMetadata cMetadata) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeElementFromChangeList_62, new Object[] { cMetadata }, 2748797786781064753L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * One-argument overload; the two-argument form below differs only by its boolean and uses a
     * different handle.
     */
    public void removeElementFromStore(final CMetadata cMetadata) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeElementFromStore_63, new Object[] { cMetadata }, -3904751851573070967L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The flag is boxed and appended after the object, matching the CMetadata, boolean order used
     * to resolve this overload.
     */
    public void removeElementFromStore(final CMetadata cMetadata, final boolean flag) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeElementFromStore_64, new Object[] { cMetadata, new Boolean(flag) }, -2911016396367578558L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Removal is matched on the remote side against the argument it receives; a listener sent as a
     * serialized copy may not match the one that was registered.
     */
    public void removeMdObjectListener(final MdObjectListener mdObjectListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeMdObjectListener_65, new Object[] { mdObjectListener }, 8959087460864113083L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Forwards the listener to the remote removal; as with the other remove calls, matching
     * happens remotely.
     */
    public void removeMdStoreIDChangeListener(final MdStoreIDChangeListener mdStoreIDChangeListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeMdStoreIDChangeListener_66, new Object[] { mdStoreIDChangeListener }, 3861425148462349036L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Handle from MdStore; same marshalling rule for the listener argument as addMdStoreListener.
     */
    public void removeMdStoreListener(final MdStoreListener mdStoreListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeMdStoreListener_67, new Object[] { mdStoreListener }, -3252583312107212834L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Object first, then identifier, matching the CMetadata, String parameter order; declares
     * MdException and passes it through unwrapped.
     */
    public void removeObjectFromStore(final CMetadata cMetadata, final String id) throws MdException, RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeObjectFromStore_68, new Object[] { cMetadata, id }, 647798539645912851L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (MdException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * List version of removal; declares MdException, so that is rethrown as is while other checked
     * exceptions are wrapped.
     */
    public void removeObjectsFromStore(final List list) throws MdException, RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeObjectsFromStore_69, new Object[] { list }, 8071126039057869240L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (MdException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Looked up on MdObjectStore, distinct from removeChildStore on MdStore even though both take
     * one store.
     */
    public void removeStore(final MdStore mdStore) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeStore_70, new Object[] { mdStore }, 1867455292628578321L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Forwards the VetoableChangeListener to the remote removal operation declared on MdStore.
     */
    public void removeVetoableChangeListener(final VetoableChangeListener vetoableChangeListener) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_removeVetoableChangeListener_71, new Object[] { vetoableChangeListener }, 5138825983637390695L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends a List to the remote resetStates; the list is copied at call time.
     */
    public void resetStates(final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_resetStates_72, new Object[] { list }, 7242230161745066531L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends an identifier and casts the reply to CMetadata; null passes through, and a result of
     * another type raises ClassCastException.
     */
    public CMetadata restoreObject(final String id) throws RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_restoreObject_73, new Object[] { id }, -2337195107968118841L);
            return (CMetadata)invoke;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The flag is boxed into a Boolean for the argument array; the setting lives only on the
     * remote object.
     */
    public void setDeepCopyObjects(final boolean deepCopy) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setDeepCopyObjects_74, new Object[] { new Boolean(deepCopy) }, -9142243612887484656L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Boxed boolean forwarded; setIsGotToServerForMetadata below is a separate remote operation.
     */
    public void setGoToServerForMetadata(final boolean goToServer) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setGoToServerForMetadata_75, new Object[] { new Boolean(goToServer) }, 4300473641393181363L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Separate operation from setGoToServerForMetadata with the same parameter shape; the stub
     * keeps them apart only by handle and operation number.
     */
    public void setIsGotToServerForMetadata(final boolean goToServer) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setIsGotToServerForMetadata_76, new Object[] { new Boolean(goToServer) }, -5908375528106476406L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Boolean setter; getIsObjectCopiedFromParentOnCreation reads the same remote flag back.
     */
    public void setIsObjectCopiedFromParentOnCreation(final boolean copied) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setIsObjectCopiedFromParentOnCreation_77, new Object[] { new Boolean(copied) }, 4230430751281380799L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one String to the remote setter; getNewObjectRepositoryID returns it later.
     */
    public void setNewObjectRepositoryID(final String repositoryId) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setNewObjectRepositoryID_78, new Object[] { repositoryId }, -4801020311082102693L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Parameterless void call; the stub holds no objects, so nothing local becomes stale.
     */
    public void setObjectsToStale() throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setObjectsToStale_79, null, -7968448345677009846L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The MdStore argument is marshalled as a stub or a copy depending on whether it is exported.
     */
    public void setOwningStore(final MdStore mdStore) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setOwningStore_80, new Object[] { mdStore }, -6233818405880146077L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one String; getProjectRepositoryID reads it back from the remote object.
     */
    public void setProjectRepositoryID(final String repositoryId) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_setProjectRepositoryID_81, new Object[] { repositoryId }, 9030838076617128439L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * This stub keeps no state beyond ref, so the flag is set only in the remote object; nothing
     * in this class orders concurrent calls made through the same stub.
     */
    public void set_write_lock(final boolean locked) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_set_write_lock_82, new Object[] { new Boolean(locked) }, -1648421130995997099L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Two-String form; oldId must come before newId, and since both are String the compiler cannot
     * catch a swap.
     */
    public void updateChangeListObjectIDs(final String oldId, final String newId) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_updateChangeListObjectIDs_83, new Object[] { oldId, newId }, -6929774837984965673L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Three-String overload with its own handle and operation number; the three values are sent in
     * parameter order.
     */
    public void updateChangeListObjectIDs(final String value1, final String value2, final String value3) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_updateChangeListObjectIDs_84, new Object[] { value1, value2, value3 }, -7249004827631562685L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends a List to the remote updateCreatedItemsList; getCreatedItemsList returns a fresh copy
     * afterwards.
     */
    public void updateCreatedItemsList(final List list) throws RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_updateCreatedItemsList_85, new Object[] { list }, -8698102525264238518L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Parameterless call that declares MdException, so it gets the extra pass-through catch and is
     * never wrapped in UnexpectedException.
     */
    public void updatedMetadataAll() throws MdException, RemoteException {
        try {
            this.ref.invoke(this, MdObjectStoreImpl_Stub.$method_updatedMetadataAll_86, null, 5262507796683354897L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (MdException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
