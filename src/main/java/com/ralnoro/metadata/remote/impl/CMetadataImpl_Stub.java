/*
 * Client-side RMI stub for a remote metadata object: each public method forwards one call through
 * the RemoteRef kept by RemoteStub, passing a cached java.lang.reflect.Method, the arguments
 * packed into an Object array, and a long hash that names the operation to the server. The static
 * initializer resolves every Method once before any call can run, loading the interface and
 * parameter classes by name through class$ and caching them in static Class fields. Results come
 * back from invoke as Object and are cast to the declared return type, or unboxed for int and
 * boolean. Every method follows the same exception policy: runtime and remote exceptions pass
 * through unchanged, MdException passes through where the signature declares it, and any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdEvent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.MdObjectListener;
import com.ralnoro.metadata.remote.MdStore;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Final, so no subclass can change how calls are forwarded. It implements four interfaces, so one
 * stub instance can be used as any of them. Each call's Method is looked up on whichever of
 * MdObjectBase, MdObjectBaseUtil or MdObjectBaseXML the static initializer names for it; CMetadata
 * appears there only as a parameter type.
 */
public final class CMetadataImpl_Stub extends RemoteStub
  implements CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase
{
  /**
   * Sets the version of this class's serialized form. The stub is itself serialized whenever it is
   * passed between JVMs, and standard Java serialization rejects a stream whose recorded value
   * differs from the receiving class's value with InvalidClassException.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Holds one cached Method per remote operation, numbered in the order the static initializer
   * fills them. ref.invoke identifies the target by Method and hash, not by name, so every
   * overload gets its own field.
   */
  private static Method $method_addElementToChangeList_0;
  private static Method $method_addMdObjectListener_1;
  private static Method $method_clearChangeList_2;
  private static Method $method_closeUpdateMetadataXML_3;
  private static Method $method_createEmptyXML_4;
  private static Method $method_createObjectRefreshXML_5;
  private static Method $method_createObjectXML_6;
  /**
   * This is the second createObjectXML overload. It is resolved with an extra boolean parameter,
   * so it never holds the same Method as field 6.
   */
  private static Method $method_createObjectXML_7;
  private static Method $method_createUpdateAssociationXML_8;
  private static Method $method_createUpdateAssociationXML_9;
  private static Method $method_createUpdateSimpleXML_10;
  private static Method $method_delete_11;
  private static Method $method_dispose_12;
  private static Method $method_doCreateUpdateXML_13;
  private static Method $method_fireMdObjectModified_14;
  /**
   * The three getAssociatedObjects overloads, with one, two and five parameters, each have their
   * own field and are told apart by parameter types at lookup time.
   */
  private static Method $method_getAssociatedObjects_15;
  private static Method $method_getAssociatedObjects_16;
  private static Method $method_getAssociatedObjects_17;
  private static Method $method_getAssociationNames_18;
  private static Method $method_getAssocs_19;
  private static Method $method_getAssocsWA_20;
  private static Method $method_getAttributeNames_21;
  private static Method $method_getAttrs_22;
  private static Method $method_getAttrsStates_23;
  private static Method $method_getCMetadataType_24;
  private static Method $method_getChangeList_25;
  private static Method $method_getChangeManagementState_26;
  private static Method $method_getChgMgtExternalIdentityImportType_27;
  private static Method $method_getClientSideOnlyObject_28;
  private static Method $method_getDesc_29;
  private static Method $method_getDescMaxLength_30;
  private static Method $method_getDescState_31;
  private static Method $method_getFQID_32;
  private static Method $method_getId_33;
  private static Method $method_getIdState_34;
  private static Method $method_getMdObjectAssociation_35;
  private static Method $method_getMetadataCreated_36;
  private static Method $method_getMetadataCreatedState_37;
  private static Method $method_getMetadataUpdated_38;
  private static Method $method_getMetadataUpdatedState_39;
  private static Method $method_getName_40;
  private static Method $method_getNameMaxLength_41;
  private static Method $method_getNameState_42;
  private static Method $method_getObjectStore_43;
  private static Method $method_getPopulatedAssocs_44;
  private static Method $method_getPredAssociations_45;
  private static Method $method_getRepositoryID_46;
  private static Method $method_getRequiredAssociations_47;
  private static Method $method_getState_48;
  private static Method $method_getUpdateSimpleSubstring_49;
  private static Method $method_getUpdatedAttrs_50;
  private static Method $method_getViewList_51;
  private static Method $method_initializePredObjects_52;
  private static Method $method_initializeRequiredObjects_53;
  private static Method $method_isAssociationRequired_54;
  private static Method $method_isCheckedOut_55;
  private static Method $method_isLocked_56;
  private static Method $method_isNewObject_57;
  private static Method $method_isPredAssociation_58;
  private static Method $method_objectModified_59;
  private static Method $method_removeElementFromChangeList_60;
  private static Method $method_removeMdObjectListener_61;
  private static Method $method_resetObject_62;
  private static Method $method_resetState_63;
  private static Method $method_resetStates_64;
  private static Method $method_setAttrs_65;
  private static Method $method_setCMetadataType_66;
  private static Method $method_setChangeManagementTargetRepository_67;
  private static Method $method_setChgMgtExternalIdentityImportType_68;
  private static Method $method_setClientSideOnlyObject_69;
  /**
   * The setDesc pair is split by arity: field 70 takes a String and field 71 takes a String and an
   * int. The same split holds for the setFQID, setId, setMetadataCreated, setMetadataUpdated and
   * setName pairs below.
   */
  private static Method $method_setDesc_70;
  private static Method $method_setDesc_71;
  private static Method $method_setDescState_72;
  private static Method $method_setFQID_73;
  private static Method $method_setFQID_74;
  private static Method $method_setId_75;
  private static Method $method_setId_76;
  private static Method $method_setIdState_77;
  private static Method $method_setMdObjectAssociation_78;
  private static Method $method_setMetadataCreated_79;
  private static Method $method_setMetadataCreated_80;
  private static Method $method_setMetadataCreatedState_81;
  private static Method $method_setMetadataUpdated_82;
  private static Method $method_setMetadataUpdated_83;
  private static Method $method_setMetadataUpdatedState_84;
  private static Method $method_setName_85;
  private static Method $method_setName_86;
  private static Method $method_setNameState_87;
  private static Method $method_setObjectStore_88;
  private static Method $method_setState_89;
  private static Method $method_touch_90;
  private static Method $method_updateAssnsIds_91;
  private static Method $method_updateMetadataAll_92;
  /**
   * Lazily filled Class caches shared by every lookup in the static initializer. Each stays null
   * until its first use there, then is reused, so class$ runs at most once per name during
   * initialization.
   */
  static Class class$com$sas$metadata$remote$MdObjectBase;
  static Class class$com$sas$metadata$remote$CMetadata;
  static Class class$com$sas$metadata$remote$MdObjectBaseUtil;
  static Class class$com$sas$metadata$remote$MdObjectListener;
  static Class class$com$sas$metadata$remote$MdObjectBaseXML;
  static Class class$java$lang$String;
  static Class class$java$lang$StringBuffer;
  static Class class$com$sas$metadata$remote$MdEvent;
  static Class class$java$util$Map;
  static Class class$java$lang$Object;
  static Class class$com$sas$metadata$remote$AssociationList;
  static Class class$com$sas$metadata$remote$MdStore;

  /**
   * RemoteStub stores the RemoteRef given here in the inherited ref field, and every method below
   * calls invoke on it. A null ref would surface only at the first call, as a
   * NullPointerException.
   */
  public CMetadataImpl_Stub(RemoteRef ref)
  {
    super(ref);
  }

  /**
   * Sends obj as the only element of the argument array. It is a void call, so invoke's return
   * value is dropped and success means only that no exception came back.
   */
  public void addElementToChangeList(CMetadata obj)
    throws RemoteException
  {
    try
    {
      // The long argument is the method hash RemoteRef.invoke sends with the request. It must
      // equal the hash the server derives for the same Method signature, or the server cannot
      // dispatch the call; every call in this class pairs its Method field with its own fixed
      // hash.
      this.ref.invoke(this, $method_addElementToChangeList_0, new Object[] { obj }, 1550051858179261261L);
    }
    catch (RuntimeException e) {
      // Unchecked exceptions, including any the server-side method threw, are rethrown unchanged.
      // This clause must stay ahead of the catch for Exception, or they would be wrapped as
      // UnexpectedException.
      throw e;
    }
    catch (RemoteException e) {
      // Transport failures and remote exceptions keep their own type, which every signature here
      // already declares.
      throw e;
    }
    catch (Exception e)
    {
      // Only checked exceptions the method does not declare reach this clause. UnexpectedException
      // is a RemoteException subclass, so wrapping them keeps the throws clause accurate. Errors
      // are not Exceptions and pass through all of these clauses untouched.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Hands listener to the remote object's addMdObjectListener. The listener is marshalled like any
   * other argument, and if it cannot be marshalled, invoke fails with a RemoteException.
   */
  public void addMdObjectListener(MdObjectListener listener) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addMdObjectListener_1, new Object[] { listener }, 5678864454961963011L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Resolves a class by name for the static initializer's cached Class fields. A missing class
   * becomes NoClassDefFoundError, which is an Error, so it escapes the initializer's catch of
   * NoSuchMethodException and fails class initialization directly.
   */
  static Class class$(String className)
  {
    try
    {
      // Class.forName(String) loads and initializes the class through the class loader that
      // defined this stub.
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Only the message of the ClassNotFoundException is copied into the Error; the original
      // exception is not attached as its cause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * A no-argument call, so null is passed in place of an argument array. Every zero-parameter
   * method in this class does the same.
   */
  public void clearChangeList() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_clearChangeList_2, null, -2024542179687915963L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends first and then second, in that order, matching the Method resolved with two String
   * parameters, and returns the String the server produced.
   */
  public String closeUpdateMetadataXML(String first, String second) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_closeUpdateMetadataXML_3, new Object[] { first, second }, -4746782254993505076L);

      // The cast does no conversion. A result that is not a String raises ClassCastException,
      // which the next clause rethrows unchanged; a null result casts to null and is returned.
      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends no arguments and returns the server's String, cast the same way as above.
   */
  public String createEmptyXML() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_createEmptyXML_4, null, -4269414655192073366L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Both boolean flags are boxed into Boolean objects because invoke takes an Object array. The
   * Method they are matched against was resolved with two Boolean.TYPE parameters, the primitive
   * boolean.
   */
  public String createObjectRefreshXML(CMetadata metadata, boolean firstFlag, boolean secondFlag) throws RemoteException
  {
    try
    {
      // The array must keep the declared parameter order: metadata, then firstFlag, then
      // secondFlag. Swapping the two flags would not be detected, since both have the same type.
      Object result = this.ref.invoke(this, $method_createObjectRefreshXML_5, new Object[] { metadata, new Boolean(firstFlag), new Boolean(secondFlag) }, 8030438456205959657L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The one-parameter createObjectXML overload. It uses its own Method field and hash, separate
   * from the overload that also takes a flag.
   */
  public String createObjectXML(CMetadata obj) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_createObjectXML_6, new Object[] { obj }, 5532605910666027453L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The overload with a flag. Its hash differs from the one-argument version, so the server can
   * tell the two apart even though they share a name; flag is boxed to Boolean for transport.
   */
  public String createObjectXML(CMetadata metadata, boolean flag) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_createObjectXML_7, new Object[] { metadata, new Boolean(flag) }, -7842320276015895812L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Declares MdException, so it has an extra catch clause between the RemoteException clause and
   * the Exception clause.
   */
  public String createUpdateAssociationXML() throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_createUpdateAssociationXML_8, null, 350319765615670359L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      // Because MdException is declared, a server-side MdException reaches the caller as itself.
      // Without this clause it would fall into the Exception handler and arrive wrapped in
      // UnexpectedException.
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * StringBuffer is a final, serializable, non-remote class, so RMI sends the server a copy of
   * buffer. Anything the server appends is not visible in the caller's buffer after the call; only
   * the returned String carries a result back.
   */
  public String createUpdateAssociationXML(CMetadata metadata, StringBuffer buffer) throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_createUpdateAssociationXML_9, new Object[] { metadata, buffer }, 6168881615796606129L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends no arguments and returns a String, which may be null.
   */
  public String createUpdateSimpleXML() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_createUpdateSimpleXML_10, null, 4091282605462886992L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * boolean results arrive boxed as Boolean and are unboxed here. A null result would throw
   * NullPointerException during unboxing, and that is rethrown unchanged as a RuntimeException.
   */
  public boolean delete() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_delete_11, null, -4453629704624653432L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * A void call with no arguments. The stub keeps its ref afterwards, and no code in this class
   * blocks further invocations once it returns.
   */
  public void dispose() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_dispose_12, null, 1608810790517582623L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Declares MdException. obj is the only argument, and the String result is cast as in the other
   * XML builders.
   */
  public String doCreateUpdateXML(CMetadata obj) throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_doCreateUpdateXML_13, new Object[] { obj }, -4089285687189669208L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * event is marshalled with the call and handed to the remote object's fireMdObjectModified.
   * Nothing comes back but exceptions.
   */
  public void fireMdObjectModified(MdEvent event) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_fireMdObjectModified_14, new Object[] { event }, -7013729365759076223L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-parameter overload: name alone is sent, and the result must be an AssociationList or the
   * cast throws ClassCastException.
   */
  public AssociationList getAssociatedObjects(String name) throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAssociatedObjects_15, new Object[] { name }, -2117556732166739133L);

      return (AssociationList)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Two-String overload: name and type are sent in that order, matching the Method resolved with
   * two String parameters.
   */
  public AssociationList getAssociatedObjects(String name, String type) throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAssociatedObjects_16, new Object[] { name, type }, -3197642157781126939L);

      return (AssociationList)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends five arguments in declared order, with flag boxed to Boolean. The Method was resolved
   * with String, String, boolean, String and CMetadata, so the array must keep exactly that order.
   */
  public AssociationList getAssociatedObjects(String name, String type, boolean flag, String option, CMetadata metadata) throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAssociatedObjects_17, new Object[] { name, type, new Boolean(flag), option, metadata }, 4457518404354425938L);

      return (AssociationList)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The raw List result is cast only to List. Its element types are not checked here, so a wrong
   * element type shows up later at the caller's own cast.
   */
  public List getAssociationNames() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAssociationNames_18, null, 3890851758974744001L);

      return (List)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The raw Map result is cast only to Map; its keys and values are not checked.
   */
  public Map getAssocs() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAssocs_19, null, 2392936847184099905L);

      return (Map)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Same shape as getAssocs, but a separate remote operation with its own Method and hash.
   */
  public Map getAssocsWA() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAssocsWA_20, null, 6968814354579400706L);

      return (Map)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a raw List; a result that is not a List fails the cast with ClassCastException.
   */
  public List getAttributeNames() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAttributeNames_21, null, -8893295288245142044L);

      return (List)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a raw Map resolved on MdObjectBaseUtil; null from the server is returned as null.
   */
  public Map getAttrs() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAttrs_22, null, 8142861199929692909L);

      return (Map)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Another raw Map getter, distinct from getAttrs only by its Method and hash.
   */
  public Map getAttrsStates() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAttrsStates_23, null, 2297842177779538392L);

      return (Map)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Resolved on MdObjectBase; returns a String, and null passes through.
   */
  public String getCMetadataType() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getCMetadataType_24, null, 6163895696608770215L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The result is cast to the concrete class Vector, not to List, so a server returning another
   * List implementation fails with ClassCastException. The Vector that passes the cast is a local
   * object after unmarshalling, so changes to it stay on the client.
   */
  public Vector getChangeList() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getChangeList_25, null, -4147826961510871101L);

      return (Vector)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * int results come back as Integer and are unboxed with intValue. A null result would throw
   * NullPointerException.
   */
  public int getChangeManagementState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getChangeManagementState_26, null, 5242063007152336519L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from the Integer in the same way as getChangeManagementState.
   */
  public int getChgMgtExternalIdentityImportType() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getChgMgtExternalIdentityImportType_27, null, 8834767869111251025L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The only non-void method whose result is returned without a cast, because the declared return
   * type is Object.
   */
  public Object getClientSideOnlyObject() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getClientSideOnlyObject_28, null, 8813689706677191849L);

      return result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Resolved on MdObjectBase; the String result is returned as cast.
   */
  public String getDesc() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getDesc_29, null, 1984666277108958352L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The int is unboxed from the returned Integer. This stub does not apply the value to any
   * argument; setDesc sends desc unchanged.
   */
  public int getDescMaxLength() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getDescMaxLength_30, null, 5467306474692023777L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from Integer, that is read on the server for each call.
   */
  public int getDescState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getDescState_31, null, -9060511088702895929L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a String resolved on MdObjectBase; nothing is cached on the client, so every call is a
   * round trip.
   */
  public String getFQID() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getFQID_32, null, 7982066021981849224L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a String; each call asks the server again rather than reusing an earlier answer.
   */
  public String getId() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getId_33, null, -2624672516422252640L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from Integer.
   */
  public int getIdState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getIdState_34, null, -4994937770117960840L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Declares MdException and returns an AssociationList, like getAssociatedObjects(String), but it
   * is a separate remote operation on MdObjectBaseUtil.
   */
  public AssociationList getMdObjectAssociation(String name) throws MdException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getMdObjectAssociation_35, new Object[] { name }, 3892236232095873002L);

      return (AssociationList)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a String cast from the invoke result.
   */
  public String getMetadataCreated() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getMetadataCreated_36, null, 937748237164910261L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from Integer; null from the server would fail during unboxing.
   */
  public int getMetadataCreatedState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getMetadataCreatedState_37, null, 4241877121733347313L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a String; null passes through unchanged.
   */
  public String getMetadataUpdated() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getMetadataUpdated_38, null, -2246041512531293767L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from Integer.
   */
  public int getMetadataUpdatedState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getMetadataUpdatedState_39, null, -8180682151175242569L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a String; a result that is not a String fails with ClassCastException.
   */
  public String getName() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getName_40, null, 6317137956467216454L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int. setName sends name unchanged, so this stub applies no length rule itself.
   */
  public int getNameMaxLength() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getNameMaxLength_41, null, 8682622800832896703L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from the Integer sent back by the server.
   */
  public int getNameState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getNameState_42, null, 3816273025498677832L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Whatever object the server returns must be castable to MdStore on this side, or the call fails
   * with ClassCastException.
   */
  public MdStore getObjectStore() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getObjectStore_43, null, 1532113574039269299L);

      return (MdStore)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a raw Map resolved on MdObjectBaseUtil.
   */
  public Map getPopulatedAssocs() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getPopulatedAssocs_44, null, 5708679723137466759L);

      return (Map)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The result is cast to Vector, as in getChangeList; any other List type fails the cast.
   */
  public Vector getPredAssociations() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getPredAssociations_45, null, 4850576326869181412L);

      return (Vector)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a String, with null passed through.
   */
  public String getRepositoryID() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getRepositoryID_46, null, -2386727345406880386L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The result is cast to Vector, so the server must return that exact class or a subclass of it.
   */
  public Vector getRequiredAssociations() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getRequiredAssociations_47, null, 2389111145141389876L);

      return (Vector)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns an int, unboxed from Integer.
   */
  public int getState() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getState_48, null, 905183520575560769L);

      return ((Integer)result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Resolved on MdObjectBaseXML; returns a String.
   */
  public String getUpdateSimpleSubstring() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getUpdateSimpleSubstring_49, null, -5382590585776292488L);

      return (String)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a raw Map resolved on MdObjectBaseUtil; its contents are not checked.
   */
  public Map getUpdatedAttrs() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getUpdatedAttrs_50, null, 4929451090321535401L);

      return (Map)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The cast is to ArrayList specifically, not List, so a Vector or other List from the server
   * fails with ClassCastException.
   */
  public ArrayList getViewList() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getViewList_51, null, 654708622065309999L);

      return (ArrayList)result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Void with no arguments; resolved on MdObjectBase.
   */
  public void initializePredObjects() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_initializePredObjects_52, null, -7563716478436807167L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Void with no arguments; resolved on MdObjectBaseUtil, unlike initializePredObjects.
   */
  public void initializeRequiredObjects() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_initializeRequiredObjects_53, null, -6660198038472955313L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends name and unboxes the Boolean reply; a null reply would throw NullPointerException.
   */
  public boolean isAssociationRequired(String name) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_isAssociationRequired_54, new Object[] { name }, 7574811914038952638L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends no arguments and returns a boolean, unboxed from Boolean.
   */
  public boolean isCheckedOut() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_isCheckedOut_55, null, -5440802933091083448L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a boolean read on the server for each call.
   */
  public boolean isLocked() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_isLocked_56, null, -2216507720426532093L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a boolean resolved on MdObjectBase.
   */
  public boolean isNewObject() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_isNewObject_57, null, -6243098741926299522L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends name and returns a boolean, unboxed from Boolean.
   */
  public boolean isPredAssociation(String name) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_isPredAssociation_58, new Object[] { name }, -996735587793880408L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a boolean from the server, unboxed like the other boolean getters.
   */
  public boolean objectModified() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_objectModified_59, null, -7418845200768882831L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * obj is sent as the single argument, the same shape as addElementToChangeList but a different
   * Method and hash.
   */
  public void removeElementFromChangeList(CMetadata obj) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_removeElementFromChangeList_60, new Object[] { obj }, 2748797786781064753L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends listener to the server. It is the counterpart of addMdObjectListener, with its own
   * Method and hash.
   */
  public void removeMdObjectListener(MdObjectListener listener) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_removeMdObjectListener_61, new Object[] { listener }, 8959087460864113083L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Void with no arguments.
   */
  public void resetObject() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_resetObject_62, null, 2824033697787272831L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer for transport. The Method was resolved with Integer.TYPE, the
   * primitive int, and that is the signature the server dispatches to.
   */
  public void resetState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_resetState_63, new Object[] { new Integer(state) }, 7792273717243236089L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Void with no arguments; a separate operation from resetState(int).
   */
  public void resetStates() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_resetStates_64, null, 2589931561306668718L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * attrs is marshalled with the request. If the Map or any of its entries cannot be serialized,
   * invoke fails with a RemoteException.
   */
  public void setAttrs(Map attrs) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setAttrs_65, new Object[] { attrs }, 3318790422543892628L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends type as a single String argument.
   */
  public void setCMetadataType(String type) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setCMetadataType_66, new Object[] { type }, -3188403249584354052L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends repository as a single String argument.
   */
  public void setChangeManagementTargetRepository(String repository) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setChangeManagementTargetRepository_67, new Object[] { repository }, -8206388818105121339L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * type is boxed to Integer, matching the Integer.TYPE parameter used at lookup.
   */
  public void setChgMgtExternalIdentityImportType(int type) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setChgMgtExternalIdentityImportType_68, new Object[] { new Integer(type) }, -448680480502680556L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * obj is declared as Object, so any value compiles. It must still be marshallable, or invoke
   * throws a RemoteException such as MarshalException before the server sees it.
   */
  public void setClientSideOnlyObject(Object obj) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setClientSideOnlyObject_69, new Object[] { obj }, -7329865292556427488L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-argument setDesc, resolved with a single String parameter.
   */
  public void setDesc(String desc) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setDesc_70, new Object[] { desc }, -3013828243797376349L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The two-argument setDesc sends desc and state boxed to Integer. Its hash differs from the
   * one-argument form.
   */
  public void setDesc(String desc, int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setDesc_71, new Object[] { desc, new Integer(state) }, 6544136976504361742L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer before sending.
   */
  public void setDescState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setDescState_72, new Object[] { new Integer(state) }, 3109907915441790272L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-argument setFQID, resolved with a single String parameter.
   */
  public void setFQID(String fqid) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setFQID_73, new Object[] { fqid }, 6396939698352385628L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends fqid and state, with state boxed to Integer; this is the two-parameter overload.
   */
  public void setFQID(String fqid, int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setFQID_74, new Object[] { fqid, new Integer(state) }, 8382677185149471612L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-argument setId.
   */
  public void setId(String id) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setId_75, new Object[] { id }, 1849970576786029260L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends id and state in that order, with state boxed to Integer.
   */
  public void setId(String id, int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setId_76, new Object[] { id, new Integer(state) }, 893631669378561486L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer, matching the int parameter used at lookup.
   */
  public void setIdState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setIdState_77, new Object[] { new Integer(state) }, -579420811810356063L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The AssociationList is marshalled with the call.
   */
  public void setMdObjectAssociation(AssociationList list) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMdObjectAssociation_78, new Object[] { list }, -2897726356583145327L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-argument setMetadataCreated, resolved with a single String.
   */
  public void setMetadataCreated(String created) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMetadataCreated_79, new Object[] { created }, -4003249916051804578L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends created and state, with state boxed to Integer.
   */
  public void setMetadataCreated(String created, int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMetadataCreated_80, new Object[] { created, new Integer(state) }, 1772433398526984148L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer before sending.
   */
  public void setMetadataCreatedState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMetadataCreatedState_81, new Object[] { new Integer(state) }, -301080107281414592L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-argument setMetadataUpdated.
   */
  public void setMetadataUpdated(String updated) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMetadataUpdated_82, new Object[] { updated }, 2807225722906535807L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends updated and state in that order, with state boxed to Integer.
   */
  public void setMetadataUpdated(String updated, int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMetadataUpdated_83, new Object[] { updated, new Integer(state) }, 6405714252253613342L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer, matching the int parameter used at lookup.
   */
  public void setMetadataUpdatedState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setMetadataUpdatedState_84, new Object[] { new Integer(state) }, 5192706451433099556L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * One-argument setName. name is sent unchanged, with no length check on this side.
   */
  public void setName(String name) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setName_85, new Object[] { name }, 1344297395548290975L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends name and state, with state boxed to Integer.
   */
  public void setName(String name, int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setName_86, new Object[] { name, new Integer(state) }, -2345526860782089268L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer before sending.
   */
  public void setNameState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setNameState_87, new Object[] { new Integer(state) }, 8108437519974794226L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * store is marshalled as the only argument.
   */
  public void setObjectStore(MdStore store) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setObjectStore_88, new Object[] { store }, -8194725514777797347L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * state is boxed to Integer; resolved on MdObjectBase.
   */
  public void setState(int state) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_setState_89, new Object[] { new Integer(state) }, -2106430383632207935L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Void with no arguments; resolved on MdObjectBaseUtil.
   */
  public void touch() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_touch_90, null, 4893357934183611758L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Sends oldId and then newId. Both are Strings, so swapping them would not be caught by the
   * types.
   */
  public void updateAssnsIds(String oldId, String newId) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_updateAssnsIds_91, new Object[] { oldId, newId }, -8346207150197553099L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The only void method that declares MdException, so the extra catch clause sits around a call
   * with no result.
   */
  public void updateMetadataAll() throws MdException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_updateMetadataAll_92, null, -1876142820724600706L);
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (MdException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  static {
    // All lookups share one try, so the first failure skips every later assignment and
    // initialization fails as a whole, leaving no partly usable stub.
    try {
      // Uses the cached-Class pattern: if the field is null it is filled through class$, otherwise
      // the cached value is reused. The lookup is on MdObjectBase with one CMetadata parameter.
      $method_addElementToChangeList_0 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("addElementToChangeList", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata });

      // Looked up on MdObjectBaseUtil with one MdObjectListener parameter.
      $method_addMdObjectListener_1 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("addMdObjectListener", new Class[] { class$com$sas$metadata$remote$MdObjectListener == null ? (class$com$sas$metadata$remote$MdObjectListener = class$("com.ralnoro.metadata.remote.MdObjectListener")) : class$com$sas$metadata$remote$MdObjectListener });

      // An empty Class array selects the zero-parameter clearChangeList on MdObjectBase.
      $method_clearChangeList_2 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("clearChangeList", new Class[0]);

      // The String Class is fetched twice in one expression. After the first fetch fills the
      // cache, the second reuses it.
      $method_closeUpdateMetadataXML_3 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("closeUpdateMetadataXML", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Zero-parameter lookup on MdObjectBaseXML.
      $method_createEmptyXML_4 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createEmptyXML", new Class[0]);

      // Boolean.TYPE, not Boolean.class, is used for the flags, because getMethod matches
      // parameter types exactly and the interface declares primitive booleans.
      $method_createObjectRefreshXML_5 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createObjectRefreshXML", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata, Boolean.TYPE, Boolean.TYPE });

      // The parameter list of just CMetadata selects the one-argument createObjectXML.
      $method_createObjectXML_6 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createObjectXML", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata });

      // Adding Boolean.TYPE selects the other createObjectXML overload, so fields 6 and 7 get
      // different Methods.
      $method_createObjectXML_7 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createObjectXML", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata, Boolean.TYPE });

      // The empty parameter list picks the no-argument createUpdateAssociationXML.
      $method_createUpdateAssociationXML_8 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createUpdateAssociationXML", new Class[0]);

      // CMetadata and StringBuffer pick the two-argument overload of createUpdateAssociationXML.
      $method_createUpdateAssociationXML_9 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createUpdateAssociationXML", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata, class$java$lang$StringBuffer == null ? (class$java$lang$StringBuffer = class$("java.lang.StringBuffer")) : class$java$lang$StringBuffer });

      // Zero-parameter lookup on MdObjectBaseXML.
      $method_createUpdateSimpleXML_10 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("createUpdateSimpleXML", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_delete_11 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("delete", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_dispose_12 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("dispose", new Class[0]);

      // Looked up on MdObjectBaseXML with one CMetadata parameter.
      $method_doCreateUpdateXML_13 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("doCreateUpdateXML", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata });

      // Looked up on MdObjectBaseUtil with one MdEvent parameter.
      $method_fireMdObjectModified_14 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("fireMdObjectModified", new Class[] { class$com$sas$metadata$remote$MdEvent == null ? (class$com$sas$metadata$remote$MdEvent = class$("com.ralnoro.metadata.remote.MdEvent")) : class$com$sas$metadata$remote$MdEvent });

      // The single String parameter picks the one-argument getAssociatedObjects.
      $method_getAssociatedObjects_15 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAssociatedObjects", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Two String parameters pick the two-argument overload.
      $method_getAssociatedObjects_16 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAssociatedObjects", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Five parameter classes in declared order, one of them the primitive Boolean.TYPE, select
      // the widest overload.
      $method_getAssociatedObjects_17 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAssociatedObjects", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Boolean.TYPE, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata });

      // Zero-parameter lookup on MdObjectBaseUtil.
      $method_getAssociationNames_18 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAssociationNames", new Class[0]);

      // Zero-parameter lookup on MdObjectBaseUtil.
      $method_getAssocs_19 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAssocs", new Class[0]);

      // Zero-parameter lookup, separate from getAssocs.
      $method_getAssocsWA_20 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAssocsWA", new Class[0]);

      // Zero-parameter lookup on MdObjectBaseUtil.
      $method_getAttributeNames_21 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAttributeNames", new Class[0]);

      // Zero-parameter lookup on MdObjectBaseUtil.
      $method_getAttrs_22 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAttrs", new Class[0]);

      // Zero-parameter lookup on MdObjectBaseUtil.
      $method_getAttrsStates_23 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getAttrsStates", new Class[0]);

      // Resolved on MdObjectBase rather than MdObjectBaseUtil.
      $method_getCMetadataType_24 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getCMetadataType", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getChangeList_25 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getChangeList", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_getChangeManagementState_26 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getChangeManagementState", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_getChgMgtExternalIdentityImportType_27 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getChgMgtExternalIdentityImportType", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_getClientSideOnlyObject_28 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getClientSideOnlyObject", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getDesc_29 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getDesc", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getDescMaxLength_30 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getDescMaxLength", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getDescState_31 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getDescState", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getFQID_32 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getFQID", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getId_33 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getId", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getIdState_34 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getIdState", new Class[0]);

      // Looked up on MdObjectBaseUtil with one String parameter.
      $method_getMdObjectAssociation_35 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getMdObjectAssociation", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Resolved on MdObjectBase with no parameters.
      $method_getMetadataCreated_36 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getMetadataCreated", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getMetadataCreatedState_37 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getMetadataCreatedState", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getMetadataUpdated_38 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getMetadataUpdated", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getMetadataUpdatedState_39 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getMetadataUpdatedState", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getName_40 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getName", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getNameMaxLength_41 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getNameMaxLength", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getNameState_42 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getNameState", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getObjectStore_43 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getObjectStore", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_getPopulatedAssocs_44 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getPopulatedAssocs", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getPredAssociations_45 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getPredAssociations", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getRepositoryID_46 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getRepositoryID", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getRequiredAssociations_47 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getRequiredAssociations", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_getState_48 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("getState", new Class[0]);

      // Resolved on MdObjectBaseXML with no parameters.
      $method_getUpdateSimpleSubstring_49 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("getUpdateSimpleSubstring", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_getUpdatedAttrs_50 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getUpdatedAttrs", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_getViewList_51 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("getViewList", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_initializePredObjects_52 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("initializePredObjects", new Class[0]);

      // Resolved on MdObjectBaseUtil, not MdObjectBase, with no parameters.
      $method_initializeRequiredObjects_53 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("initializeRequiredObjects", new Class[0]);

      // Looked up on MdObjectBase with one String parameter.
      $method_isAssociationRequired_54 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("isAssociationRequired", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_isCheckedOut_55 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("isCheckedOut", new Class[0]);

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_isLocked_56 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("isLocked", new Class[0]);

      // Resolved on MdObjectBase with no parameters.
      $method_isNewObject_57 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("isNewObject", new Class[0]);

      // Looked up on MdObjectBase with one String parameter.
      $method_isPredAssociation_58 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("isPredAssociation", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_objectModified_59 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("objectModified", new Class[0]);

      // Looked up on MdObjectBase with one CMetadata parameter.
      $method_removeElementFromChangeList_60 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("removeElementFromChangeList", new Class[] { class$com$sas$metadata$remote$CMetadata == null ? (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")) : class$com$sas$metadata$remote$CMetadata });

      // Looked up on MdObjectBaseUtil with one MdObjectListener parameter.
      $method_removeMdObjectListener_61 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("removeMdObjectListener", new Class[] { class$com$sas$metadata$remote$MdObjectListener == null ? (class$com$sas$metadata$remote$MdObjectListener = class$("com.ralnoro.metadata.remote.MdObjectListener")) : class$com$sas$metadata$remote$MdObjectListener });

      // Resolved on MdObjectBase with no parameters.
      $method_resetObject_62 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("resetObject", new Class[0]);

      // Integer.TYPE matches the primitive int parameter; Integer.class would not be found.
      $method_resetState_63 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("resetState", new Class[] { Integer.TYPE });

      // Zero-parameter lookup, distinct from resetState(int).
      $method_resetStates_64 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("resetStates", new Class[0]);

      // Looked up on MdObjectBaseUtil with java.util.Map as the parameter type.
      $method_setAttrs_65 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("setAttrs", new Class[] { class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map });

      // Looked up on MdObjectBase with one String parameter.
      $method_setCMetadataType_66 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setCMetadataType", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Looked up on MdObjectBaseUtil with one String parameter.
      $method_setChangeManagementTargetRepository_67 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("setChangeManagementTargetRepository", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Looked up with one primitive int parameter.
      $method_setChgMgtExternalIdentityImportType_68 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("setChgMgtExternalIdentityImportType", new Class[] { Integer.TYPE });

      // Object as the parameter class matches a method declared to take Object exactly.
      $method_setClientSideOnlyObject_69 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("setClientSideOnlyObject", new Class[] { class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object });

      // A single String parameter selects the one-argument setDesc.
      $method_setDesc_70 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setDesc", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // String plus Integer.TYPE selects the two-argument setDesc.
      $method_setDesc_71 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setDesc", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Integer.TYPE });

      // Looked up with one primitive int parameter.
      $method_setDescState_72 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setDescState", new Class[] { Integer.TYPE });

      // The one-argument setFQID.
      $method_setFQID_73 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setFQID", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // The String and int form of setFQID.
      $method_setFQID_74 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setFQID", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Integer.TYPE });

      // The one-argument setId.
      $method_setId_75 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // The String and int form of setId.
      $method_setId_76 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Integer.TYPE });

      // Looked up with one primitive int parameter.
      $method_setIdState_77 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setIdState", new Class[] { Integer.TYPE });

      // Looked up on MdObjectBaseUtil with one AssociationList parameter.
      $method_setMdObjectAssociation_78 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("setMdObjectAssociation", new Class[] { class$com$sas$metadata$remote$AssociationList == null ? (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")) : class$com$sas$metadata$remote$AssociationList });

      // The one-argument setMetadataCreated.
      $method_setMetadataCreated_79 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setMetadataCreated", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // The String and int form of setMetadataCreated.
      $method_setMetadataCreated_80 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setMetadataCreated", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Integer.TYPE });

      // Looked up with one primitive int parameter.
      $method_setMetadataCreatedState_81 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setMetadataCreatedState", new Class[] { Integer.TYPE });

      // The one-argument setMetadataUpdated.
      $method_setMetadataUpdated_82 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setMetadataUpdated", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // The String and int form of setMetadataUpdated.
      $method_setMetadataUpdated_83 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setMetadataUpdated", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Integer.TYPE });

      // Looked up with one primitive int parameter.
      $method_setMetadataUpdatedState_84 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setMetadataUpdatedState", new Class[] { Integer.TYPE });

      // The one-argument setName.
      $method_setName_85 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setName", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // The String and int form of setName.
      $method_setName_86 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setName", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, Integer.TYPE });

      // Looked up with one primitive int parameter.
      $method_setNameState_87 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setNameState", new Class[] { Integer.TYPE });

      // Looked up on MdObjectBase with one MdStore parameter.
      $method_setObjectStore_88 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setObjectStore", new Class[] { class$com$sas$metadata$remote$MdStore == null ? (class$com$sas$metadata$remote$MdStore = class$("com.ralnoro.metadata.remote.MdStore")) : class$com$sas$metadata$remote$MdStore });

      // Looked up with one primitive int parameter.
      $method_setState_89 = (class$com$sas$metadata$remote$MdObjectBase == null ? (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase")) : class$com$sas$metadata$remote$MdObjectBase).getMethod("setState", new Class[] { Integer.TYPE });

      // Resolved on MdObjectBaseUtil with no parameters.
      $method_touch_90 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("touch", new Class[0]);

      // Looked up with two String parameters, reusing the cached String Class for both.
      $method_updateAssnsIds_91 = (class$com$sas$metadata$remote$MdObjectBaseUtil == null ? (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil")) : class$com$sas$metadata$remote$MdObjectBaseUtil).getMethod("updateAssnsIds", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });

      // Resolved on MdObjectBaseXML with no parameters. This is the last lookup, so reaching its
      // end means every Method field is set.
      $method_updateMetadataAll_92 = (class$com$sas$metadata$remote$MdObjectBaseXML == null ? (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML")) : class$com$sas$metadata$remote$MdObjectBaseXML).getMethod("updateMetadataAll", new Class[0]);
    }
    catch (NoSuchMethodException e) {
      // NoSuchMethodError is an Error, so it leaves the static initializer without being wrapped.
      // Class initialization fails, and any later use of this class in the same JVM fails with
      // NoClassDefFoundError.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
}
