package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdEvent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.MdObjectListener;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Client-side proxy for a remote Permission object. Every interface method packs its arguments,
 * forwards the call through the inherited RemoteRef and narrows the result and exceptions to the
 * declared signature. The class holds no per-instance state of its own beyond that reference.
 */
public final class PermissionImpl_Stub extends RemoteStub implements Permission,
        PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil,
        MdObjectBase {
    /**
     * Each Method handle names the interface method that its matching wrapper forwards. The
     * numeric suffix keeps overloads apart, so createObjectXML_6 and createObjectXML_7 are
     * separate entries. A handle and the hash passed beside it must refer to the same signature.
     */
    private static Method $method_addElementToChangeList_0;

    private static Method $method_addMdObjectListener_1;

    private static Method $method_clearChangeList_2;

    private static Method $method_closeUpdateMetadataXML_3;

    private static Method $method_createEmptyXML_4;

    private static Method $method_createObjectRefreshXML_5;

    private static Method $method_createObjectXML_6;

    private static Method $method_createObjectXML_7;

    private static Method $method_createUpdateAssociationXML_8;

    private static Method $method_createUpdateAssociationXML_9;

    private static Method $method_createUpdateSimpleXML_10;

    private static Method $method_delete_11;

    private static Method $method_dispose_12;

    private static Method $method_doCreateUpdateXML_13;

    private static Method $method_fireMdObjectModified_14;

    private static Method $method_getAccessControlEntries_15;

    private static Method $method_getAccessControlEntries_16;

    private static Method $method_getAccessControls_17;

    private static Method $method_getAccessControls_18;

    private static Method $method_getAssociatedObjects_19;

    private static Method $method_getAssociatedObjects_20;

    private static Method $method_getAssociatedObjects_21;

    private static Method $method_getAssociationNames_22;

    private static Method $method_getAssocs_23;

    private static Method $method_getAssocsWA_24;

    private static Method $method_getAttributeNames_25;

    private static Method $method_getAttrs_26;

    private static Method $method_getAttrsStates_27;

    private static Method $method_getCMetadataType_28;

    private static Method $method_getChangeList_29;

    private static Method $method_getChangeManagementState_30;

    private static Method $method_getChangeState_31;

    private static Method $method_getChangeStateMaxLength_32;

    private static Method $method_getChangeStateState_33;

    private static Method $method_getChanges_34;

    private static Method $method_getChanges_35;

    private static Method $method_getChgMgtExternalIdentityImportType_36;

    private static Method $method_getClientSideOnlyObject_37;

    private static Method $method_getCustomAssociations_38;

    /**
     * The reference carries the remote endpoint; every call below goes through it.
     */
    public PermissionImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Forwards one CMetadata element to the remote object's change list.
     */
    public void addElementToChangeList(CMetadata metadata)
            throws RemoteException {
        try {
            // The long is the operation hash RemoteRef.invoke uses to pick the remote method. It
            // has to match the server's view of this exact signature, which is why each overload
            // carries its own value.
            ref.invoke(this, $method_addElementToChangeList_0,
                    new Object[] { metadata }, 1550051858179261261L);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public void addMdObjectListener(MdObjectListener listener)
            throws RemoteException {
        try {
            ref.invoke(this, $method_addMdObjectListener_1,
                    new Object[] { listener }, 5678864454961963011L);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Loads a class by name and turns the checked lookup failure into an Error, so callers need no
     * try block.
     */
    static Class<?> class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * A no-argument call passes null in place of an empty argument array.
     */
    public void clearChangeList() throws RemoteException {
        try {
            ref
                    .invoke(this, $method_clearChangeList_2, null,
                            -2024542179687915963L);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Arguments travel in declared order, tag name first and XML second. Swapping them would still
     * type-check against the Object array.
     */
    public String closeUpdateMetadataXML(String tagName, String metadataXML)
            throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_closeUpdateMetadataXML_3,
                    new Object[] { tagName, metadataXML },
                    -4746782254993505076L);
            // A result of another type fails here with ClassCastException, which the first catch
            // rethrows unwrapped. A null result is returned as null.
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public String createEmptyXML() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_createEmptyXML_4, null,
                    -4269414655192073366L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Both flags are boxed into Boolean so they can travel in the Object array. Their order in the
     * array must match the parameter order.
     */
    public String createObjectRefreshXML(CMetadata metadata,
            boolean changeAssociations, boolean clearChangeMgtMetadata)
            throws RemoteException {
        try {
            Object result = ref.invoke(
                    this,
                    $method_createObjectRefreshXML_5,
                    new Object[] { metadata, new Boolean(changeAssociations),
                            new Boolean(clearChangeMgtMetadata) },
                    8030438456205959657L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Single-argument overload, with its own handle and hash distinct from the two-argument form
     * below.
     */
    public String createObjectXML(CMetadata metadata) throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_createObjectXML_6,
                    new Object[] { metadata }, 5532605910666027453L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Two-argument overload. Reusing the one-argument handle or hash would dispatch to the wrong
     * remote method.
     */
    public String createObjectXML(CMetadata metadata,
            boolean clearChangeMgtMetadata) throws RemoteException {
        try {
            Object result = ref.invoke(
                    this,
                    $method_createObjectXML_7,
                    new Object[] { metadata,
                            new Boolean(clearChangeMgtMetadata) },
                    -7842320276015895812L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * This method also declares MdException, so it is rethrown as itself rather than wrapped as an
     * UnexpectedException.
     */
    public String createUpdateAssociationXML() throws MdException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_createUpdateAssociationXML_8,
                    null, 350319765615670359L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The metadata object and the buffer are sent as two positional arguments, in that order.
     */
    public String createUpdateAssociationXML(CMetadata metadata,
            StringBuffer sb) throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this,
                    $method_createUpdateAssociationXML_9, new Object[] {
                            metadata, sb }, 6168881615796606129L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Returns whatever string the remote side builds. No argument array is sent.
     */
    public String createUpdateSimpleXML() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_createUpdateSimpleXML_10, null,
                    4091282605462886992L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Unboxing happens inside the try. A null result raises NullPointerException and a non-Boolean
     * raises ClassCastException, and both reach the caller unchanged through the first catch.
     */
    public boolean delete() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_delete_11, null,
                    -4453629704624653432L);
            return ((Boolean) result).booleanValue();
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * A void call, so the invoke result is discarded.
     */
    public void dispose() throws RemoteException {
        try {
            ref.invoke(this, $method_dispose_12, null, 1608810790517582623L);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Forwards one metadata object and can fail with MdException, which keeps its own type on the
     * way out.
     */
    public String doCreateUpdateXML(CMetadata metadata) throws MdException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_doCreateUpdateXML_13,
                    new Object[] { metadata }, -4089285687189669208L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The event is the only argument and is sent as a one-element array.
     */
    public void fireMdObjectModified(MdEvent event) throws RemoteException {
        try {
            ref.invoke(this, $method_fireMdObjectModified_14, new Object[] { event },
                    -7013729365759076223L);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * No-argument form. The boolean overload below is a separate remote operation with a different
     * hash.
     */
    public AssociationList getAccessControlEntries() throws MdException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAccessControlEntries_15,
                    null, -2662532163055962739L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The flag is boxed into a one-element array. True and false reach the same remote method,
     * distinguished only by the argument value.
     */
    public AssociationList getAccessControlEntries(boolean includeEffective)
            throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this,
                    $method_getAccessControlEntries_16,
                    new Object[] { new Boolean(includeEffective) },
                    2216029814818470088L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public AssociationList getAccessControls() throws MdException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAccessControls_17, null,
                    -6078985048711939495L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Same shape as the getAccessControlEntries overload, but with its own handle and hash.
     */
    public AssociationList getAccessControls(boolean includeEffective)
            throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAccessControls_18,
                    new Object[] { new Boolean(includeEffective) },
                    -2044082381187949744L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * One-argument lookup by association name; a null name is sent as a null element.
     */
    public AssociationList getAssociatedObjects(String associationName)
            throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAssociatedObjects_19,
                    new Object[] { associationName }, -2117556732166739133L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Two strings are sent in declared order, association name then metadata type.
     */
    public AssociationList getAssociatedObjects(String associationName,
            String metadataType) throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this,
                    $method_getAssociatedObjects_20, new Object[] {
                            associationName, metadataType },
                    -3197642157781126939L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Five arguments are sent in declared order, with the boolean boxed at the third position.
     * Reordering the array would not fail to compile but would break the remote call.
     */
    public AssociationList getAssociatedObjects(String associationName,
            String metadataType, boolean checkAssociationType,
            String associationTypeName, CMetadata metadata)
            throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAssociatedObjects_21,
                    new Object[] { associationName, metadataType,
                            new Boolean(checkAssociationType),
                            associationTypeName, metadata },
                    4457518404354425938L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The raw List is returned exactly as received, with no copy or element check here.
     */
    public List getAssociationNames() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAssociationNames_22, null,
                    3890851758974744001L);
            return (List) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Returns the raw Map as received. The same applies to the getAssocsWA, getAttrs and
     * getAttrsStates wrappers below.
     */
    public Map getAssocs() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAssocs_23, null,
                    2392936847184099905L);
            return (Map) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public Map getAssocsWA() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAssocsWA_24, null,
                    6968814354579400706L);
            return (Map) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public List getAttributeNames() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAttributeNames_25, null,
                    -8893295288245142044L);
            return (List) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public Map getAttrs() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAttrs_26, null,
                    8142861199929692909L);
            return (Map) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public Map getAttrsStates() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAttrsStates_27, null,
                    2297842177779538392L);
            return (Map) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The cast fails with ClassCastException if the remote side answers with something other than
     * a String.
     */
    public String getCMetadataType() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCMetadataType_28, null,
                    6163895696608770215L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Returned as Vector because that is the declared type. Any other List type from the remote
     * side fails the cast.
     */
    public Vector getChangeList() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChangeList_29, null,
                    -4147826961510871101L);
            return (Vector) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The int travels boxed. A null result raises NullPointerException during unboxing inside the
     * try, and it propagates unchanged.
     */
    public int getChangeManagementState() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChangeManagementState_30,
                    null, 5242063007152336519L);
            return ((Integer) result).intValue();
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public String getChangeState() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChangeState_31, null,
                    570029318228387576L);
            return (String) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Same unboxing rule as getChangeManagementState: a null or non-Integer result becomes a
     * runtime exception, not an UnexpectedException.
     */
    public int getChangeStateMaxLength() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChangeStateMaxLength_32,
                    null, 5050263655183665408L);
            return ((Integer) result).intValue();
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public int getChangeStateState() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChangeStateState_33, null,
                    1767205342568223797L);
            return ((Integer) result).intValue();
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * No-argument form, distinct from the recursive overload by handle and hash.
     */
    public AssociationList getChanges() throws MdException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChanges_34, null,
                    5330931497985161882L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * The recursion flag is boxed into Boolean before sending.
     */
    public AssociationList getChanges(boolean recursive) throws MdException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_getChanges_35,
                    new Object[] { new Boolean(recursive) },
                    5077329296518535524L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Another boxed int result, with the same null and type rules as the other int getters.
     */
    public int getChgMgtExternalIdentityImportType() throws RemoteException {
        try {
            Object result = ref.invoke(this,
                    $method_getChgMgtExternalIdentityImportType_36, null,
                    8834767869111251025L);
            return ((Integer) result).intValue();
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * No cast is applied, so any value, including null, reaches the caller unchanged.
     */
    public Object getClientSideOnlyObject() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getClientSideOnlyObject_37,
                    null, 8813689706677191849L);
            return result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Declares MdException, so that exception keeps its type. Other checked exceptions are
     * wrapped.
     */
    public AssociationList getCustomAssociations() throws MdException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCustomAssociations_38, null,
                    -74812910374140022L);
            return (AssociationList) result;
        } catch (RuntimeException exception) {
            throw exception;
        } catch (RemoteException exception) {
            throw exception;
        } catch (MdException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }
}
