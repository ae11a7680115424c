/*
 * Client-side RMI proxy for a TestRoot object. Each call on its TestRoot, CMetadata, MdObjectBase,
 * MdObjectBaseUtil and MdObjectBaseXML methods is packed into an Object array and sent through the
 * inherited RemoteRef to the remote implementation, and the reply is cast back to the declared
 * return type. A static initializer reflects every interface method once into a shared $method_
 * field, so a stub instance holds only its RemoteRef. Primitive arguments are boxed before sending
 * and primitive results are unboxed afterwards. Runtime, remote and declared MdException failures
 * pass through unchanged, and any other checked exception is wrapped in UnexpectedException.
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
import com.ralnoro.metadata.remote.TestRoot;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Final, and it holds no instance state of its own: the only per-instance data is the ref
 * inherited through RemoteStub, and the reflected methods are static. Because the class is
 * concrete and implements all five interfaces, a method added to any of them needs a matching
 * $method_ field, a lookup in the static block and a forwarding method here before this class
 * compiles again.
 */
public final class TestRootImpl_Stub extends RemoteStub implements TestRoot, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase {
  /**
   * Fixes the serialization version of the stub class. A stub travels between processes as a
   * serialized object, and if the sending and receiving sides hold different values here,
   * deserialization fails with InvalidClassException.
   */
  private static final long serialVersionUID = 2;
  
  /**
   * Each $method_ field holds one reflected interface method. The static initializer assigns it
   * once and every stub instance then shares it. The trailing number only keeps overload names
   * apart, so removing a method means renumbering nothing, only deleting its field, lookup and
   * forwarding method together.
   */
  private static java.lang.reflect.Method $method_addElementToChangeList_0;
  private static java.lang.reflect.Method $method_addMdObjectListener_1;
  private static java.lang.reflect.Method $method_clearChangeList_2;
  private static java.lang.reflect.Method $method_closeUpdateMetadataXML_3;
  private static java.lang.reflect.Method $method_createEmptyXML_4;
  private static java.lang.reflect.Method $method_createObjectRefreshXML_5;
  /**
   * createObjectXML has two overloads and so two fields. The _6 field is looked up with the
   * parameter list (CMetadata) and the _7 field with (CMetadata, boolean). Each forwarding
   * overload must use its own field, because the runtime marshals the arguments by the parameter
   * types of the Method it is given.
   */
  private static java.lang.reflect.Method $method_createObjectXML_6;
  private static java.lang.reflect.Method $method_createObjectXML_7;
  /**
   * createUpdateAssociationXML also has two overloads: _8 takes no arguments and _9 takes
   * (CMetadata, StringBuffer). Both forwarding methods declare MdException, and they differ only
   * in the field, the argument array and the hash they pass.
   */
  private static java.lang.reflect.Method $method_createUpdateAssociationXML_8;
  private static java.lang.reflect.Method $method_createUpdateAssociationXML_9;
  private static java.lang.reflect.Method $method_createUpdateSimpleXML_10;
  private static java.lang.reflect.Method $method_delete_11;
  private static java.lang.reflect.Method $method_dispose_12;
  private static java.lang.reflect.Method $method_doCreateUpdateXML_13;
  private static java.lang.reflect.Method $method_fireMdObjectModified_14;
  /**
   * getAssociatedObjects has three overloads with one String, with two Strings, and with five
   * parameters. Fields _15, _16 and _17 keep them apart, and each is paired with its own hash
   * constant in the matching forwarding method.
   */
  private static java.lang.reflect.Method $method_getAssociatedObjects_15;
  private static java.lang.reflect.Method $method_getAssociatedObjects_16;
  private static java.lang.reflect.Method $method_getAssociatedObjects_17;
  private static java.lang.reflect.Method $method_getAssociationNames_18;
  private static java.lang.reflect.Method $method_getAssocs_19;
  private static java.lang.reflect.Method $method_getAssocsWA_20;
  private static java.lang.reflect.Method $method_getAttributeNames_21;
  private static java.lang.reflect.Method $method_getAttrs_22;
  private static java.lang.reflect.Method $method_getAttrsStates_23;
  private static java.lang.reflect.Method $method_getCMetadataType_24;
  private static java.lang.reflect.Method $method_getChangeList_25;
  private static java.lang.reflect.Method $method_getChangeManagementState_26;
  private static java.lang.reflect.Method $method_getChangeState_27;
  private static java.lang.reflect.Method $method_getChangeStateMaxLength_28;
  private static java.lang.reflect.Method $method_getChangeStateState_29;
  private static java.lang.reflect.Method $method_getChgMgtExternalIdentityImportType_30;
  private static java.lang.reflect.Method $method_getClientSideOnlyObject_31;
  private static java.lang.reflect.Method $method_getDesc_32;
  private static java.lang.reflect.Method $method_getDescMaxLength_33;
  private static java.lang.reflect.Method $method_getDescState_34;
  private static java.lang.reflect.Method $method_getFQID_35;
  private static java.lang.reflect.Method $method_getId_36;
  private static java.lang.reflect.Method $method_getIdState_37;
  private static java.lang.reflect.Method $method_getLockedBy_38;
  private static java.lang.reflect.Method $method_getLockedByMaxLength_39;
  private static java.lang.reflect.Method $method_getLockedByState_40;
  private static java.lang.reflect.Method $method_getMdObjectAssociation_41;
  private static java.lang.reflect.Method $method_getMetadataCreated_42;
  private static java.lang.reflect.Method $method_getMetadataCreatedState_43;
  private static java.lang.reflect.Method $method_getMetadataUpdated_44;
  private static java.lang.reflect.Method $method_getMetadataUpdatedState_45;
  private static java.lang.reflect.Method $method_getName_46;
  private static java.lang.reflect.Method $method_getNameMaxLength_47;
  private static java.lang.reflect.Method $method_getNameState_48;
  private static java.lang.reflect.Method $method_getObjectStore_49;
  private static java.lang.reflect.Method $method_getPopulatedAssocs_50;
  private static java.lang.reflect.Method $method_getPredAssociations_51;
  private static java.lang.reflect.Method $method_getRepositoryID_52;
  private static java.lang.reflect.Method $method_getRequiredAssociations_53;
  private static java.lang.reflect.Method $method_getState_54;
  private static java.lang.reflect.Method $method_getTestBoolean_55;
  private static java.lang.reflect.Method $method_getTestBooleanState_56;
  private static java.lang.reflect.Method $method_getTestDate_57;
  private static java.lang.reflect.Method $method_getTestDateState_58;
  private static java.lang.reflect.Method $method_getTestDateTime_59;
  private static java.lang.reflect.Method $method_getTestDateTimeState_60;
  private static java.lang.reflect.Method $method_getTestDouble_61;
  private static java.lang.reflect.Method $method_getTestDoubleState_62;
  private static java.lang.reflect.Method $method_getTestInteger_63;
  private static java.lang.reflect.Method $method_getTestIntegerState_64;
  private static java.lang.reflect.Method $method_getTestLongString_65;
  private static java.lang.reflect.Method $method_getTestLongStringMaxLength_66;
  private static java.lang.reflect.Method $method_getTestLongStringState_67;
  private static java.lang.reflect.Method $method_getTestString_68;
  private static java.lang.reflect.Method $method_getTestStringMaxLength_69;
  private static java.lang.reflect.Method $method_getTestStringState_70;
  private static java.lang.reflect.Method $method_getTestTime_71;
  private static java.lang.reflect.Method $method_getTestTimeState_72;
  private static java.lang.reflect.Method $method_getUpdateSimpleSubstring_73;
  private static java.lang.reflect.Method $method_getUpdatedAttrs_74;
  private static java.lang.reflect.Method $method_getViewList_75;
  private static java.lang.reflect.Method $method_initializePredObjects_76;
  private static java.lang.reflect.Method $method_initializeRequiredObjects_77;
  private static java.lang.reflect.Method $method_isAssociationRequired_78;
  private static java.lang.reflect.Method $method_isCheckedOut_79;
  private static java.lang.reflect.Method $method_isLocked_80;
  private static java.lang.reflect.Method $method_isNewObject_81;
  private static java.lang.reflect.Method $method_isPredAssociation_82;
  private static java.lang.reflect.Method $method_objectModified_83;
  private static java.lang.reflect.Method $method_removeElementFromChangeList_84;
  private static java.lang.reflect.Method $method_removeMdObjectListener_85;
  private static java.lang.reflect.Method $method_resetObject_86;
  private static java.lang.reflect.Method $method_resetState_87;
  private static java.lang.reflect.Method $method_resetStates_88;
  private static java.lang.reflect.Method $method_setAttrs_89;
  private static java.lang.reflect.Method $method_setCMetadataType_90;
  private static java.lang.reflect.Method $method_setChangeManagementTargetRepository_91;
  /**
   * setChangeState takes either a String or a String plus an int. Both overloads are stored
   * separately, a pattern repeated for setDesc, setFQID, setId, setLockedBy, setMetadataCreated,
   * setMetadataUpdated, setName, setTestLongString and setTestString.
   */
  private static java.lang.reflect.Method $method_setChangeState_92;
  private static java.lang.reflect.Method $method_setChangeState_93;
  private static java.lang.reflect.Method $method_setChangeStateState_94;
  private static java.lang.reflect.Method $method_setChgMgtExternalIdentityImportType_95;
  private static java.lang.reflect.Method $method_setClientSideOnlyObject_96;
  private static java.lang.reflect.Method $method_setDesc_97;
  private static java.lang.reflect.Method $method_setDesc_98;
  private static java.lang.reflect.Method $method_setDescState_99;
  private static java.lang.reflect.Method $method_setFQID_100;
  private static java.lang.reflect.Method $method_setFQID_101;
  private static java.lang.reflect.Method $method_setId_102;
  private static java.lang.reflect.Method $method_setId_103;
  private static java.lang.reflect.Method $method_setIdState_104;
  private static java.lang.reflect.Method $method_setLockedBy_105;
  private static java.lang.reflect.Method $method_setLockedBy_106;
  private static java.lang.reflect.Method $method_setLockedByState_107;
  private static java.lang.reflect.Method $method_setMdObjectAssociation_108;
  private static java.lang.reflect.Method $method_setMetadataCreated_109;
  private static java.lang.reflect.Method $method_setMetadataCreated_110;
  private static java.lang.reflect.Method $method_setMetadataCreatedState_111;
  private static java.lang.reflect.Method $method_setMetadataUpdated_112;
  private static java.lang.reflect.Method $method_setMetadataUpdated_113;
  private static java.lang.reflect.Method $method_setMetadataUpdatedState_114;
  private static java.lang.reflect.Method $method_setName_115;
  private static java.lang.reflect.Method $method_setName_116;
  private static java.lang.reflect.Method $method_setNameState_117;
  private static java.lang.reflect.Method $method_setObjectStore_118;
  private static java.lang.reflect.Method $method_setState_119;
  /**
   * setTestBoolean has four overloads, taking (int), (int, int), (String) and (String, int).
   * setTestInteger follows the same four shapes. The date, date-time, double and time setters use
   * double in place of the first int.
   */
  private static java.lang.reflect.Method $method_setTestBoolean_120;
  private static java.lang.reflect.Method $method_setTestBoolean_121;
  private static java.lang.reflect.Method $method_setTestBoolean_122;
  private static java.lang.reflect.Method $method_setTestBoolean_123;
  private static java.lang.reflect.Method $method_setTestBooleanState_124;
  private static java.lang.reflect.Method $method_setTestDate_125;
  private static java.lang.reflect.Method $method_setTestDate_126;
  private static java.lang.reflect.Method $method_setTestDate_127;
  private static java.lang.reflect.Method $method_setTestDate_128;
  private static java.lang.reflect.Method $method_setTestDateState_129;
  private static java.lang.reflect.Method $method_setTestDateTime_130;
  private static java.lang.reflect.Method $method_setTestDateTime_131;
  private static java.lang.reflect.Method $method_setTestDateTime_132;
  private static java.lang.reflect.Method $method_setTestDateTime_133;
  private static java.lang.reflect.Method $method_setTestDateTimeState_134;
  private static java.lang.reflect.Method $method_setTestDouble_135;
  private static java.lang.reflect.Method $method_setTestDouble_136;
  private static java.lang.reflect.Method $method_setTestDouble_137;
  private static java.lang.reflect.Method $method_setTestDouble_138;
  private static java.lang.reflect.Method $method_setTestDoubleState_139;
  private static java.lang.reflect.Method $method_setTestInteger_140;
  private static java.lang.reflect.Method $method_setTestInteger_141;
  private static java.lang.reflect.Method $method_setTestInteger_142;
  private static java.lang.reflect.Method $method_setTestInteger_143;
  private static java.lang.reflect.Method $method_setTestIntegerState_144;
  private static java.lang.reflect.Method $method_setTestLongString_145;
  private static java.lang.reflect.Method $method_setTestLongString_146;
  private static java.lang.reflect.Method $method_setTestLongStringState_147;
  private static java.lang.reflect.Method $method_setTestString_148;
  private static java.lang.reflect.Method $method_setTestString_149;
  private static java.lang.reflect.Method $method_setTestStringState_150;
  private static java.lang.reflect.Method $method_setTestTime_151;
  private static java.lang.reflect.Method $method_setTestTime_152;
  private static java.lang.reflect.Method $method_setTestTime_153;
  private static java.lang.reflect.Method $method_setTestTime_154;
  private static java.lang.reflect.Method $method_setTestTimeState_155;
  private static java.lang.reflect.Method $method_touch_156;
  private static java.lang.reflect.Method $method_updateAssnsIds_157;
  /**
   * This is the last Method field; the indices run from 0 to 158 without gaps, giving one field
   * per forwarding method below.
   */
  private static java.lang.reflect.Method $method_updateMetadataAll_158;
  
  /**
   * Class objects cached for the static initializer. Each starts null and is filled by loadClass
   * the first time a lookup needs that type, and later lookups reuse the same reference. The
   * fields are static, non-final and package-visible, so any class in this package can read or
   * overwrite them.
   */
  static Class class$com$sas$metadata$remote$MdObjectBase;
  
  static Class class$com$sas$metadata$remote$CMetadata;
  
  static Class class$com$sas$metadata$remote$MdObjectBaseUtil;
  
  static Class class$com$sas$metadata$remote$MdObjectListener;
  
  static Class class$com$sas$metadata$remote$MdObjectBaseXML;
  
  /**
   * JDK types such as String, StringBuffer, Map and Object are resolved by name through the same
   * cache as the project interfaces. String appears in dozens of lookups but is loaded only once.
   */
  static Class class$java$lang$String;
  
  static Class class$java$lang$StringBuffer;
  
  static Class class$com$sas$metadata$remote$MdEvent;
  
  static Class class$com$sas$metadata$remote$TestRoot;
  
  static Class class$java$util$Map;
  
  static Class class$java$lang$Object;
  
  static Class class$com$sas$metadata$remote$AssociationList;
  
  static Class class$com$sas$metadata$remote$MdStore;
  
  static {
    // All reflection happens here, once, when the class is initialized. If any interface lacks a
    // public method with the exact name and parameter types requested, getMethod throws
    // NoSuchMethodException and the catch below makes class initialization fail.
    try {
      // Example of the lookup pattern: if the MdObjectBase cache field is still null, loadClass
      // fills it and the assignment expression yields that Class; otherwise the cached value is
      // used directly. getMethod then finds addElementToChangeList taking one CMetadata, resolving
      // CMetadata through its own cache the same way.
      $method_addElementToChangeList_0 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("addElementToChangeList", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata")))});
      // Methods are looked up on the interface that the lookup names: listener registration comes
      // from MdObjectBaseUtil, while the change-list methods come from MdObjectBase. getMethod on
      // an interface also finds public methods inherited from its superinterfaces.
      $method_addMdObjectListener_1 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("addMdObjectListener", new Class[] {(class$com$sas$metadata$remote$MdObjectListener != null ? class$com$sas$metadata$remote$MdObjectListener : (class$com$sas$metadata$remote$MdObjectListener = loadClass("com.ralnoro.metadata.remote.MdObjectListener")))});
      // An empty Class array selects the overload with no parameters. Its forwarding method passes
      // null as the argument array, which is enough because there are no parameter types to
      // marshal.
      $method_clearChangeList_2 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("clearChangeList", new Class[] {});
      // Both parameters are String. The first array element loads and caches String, and the
      // second element reads the cache that the first just filled, because array initializers are
      // evaluated left to right.
      $method_closeUpdateMetadataXML_3 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("closeUpdateMetadataXML", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_createEmptyXML_4 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createEmptyXML", new Class[] {});
      // Primitive parameters are named by Boolean.TYPE, the Class object for boolean, not by
      // Boolean.class. A lookup with the wrapper class would match no method and fail
      // initialization.
      $method_createObjectRefreshXML_5 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectRefreshXML", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata"))), Boolean.TYPE, Boolean.TYPE});
      $method_createObjectXML_6 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectXML", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata")))});
      $method_createObjectXML_7 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectXML", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata"))), Boolean.TYPE});
      $method_createUpdateAssociationXML_8 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateAssociationXML", new Class[] {});
      // StringBuffer is resolved by name like the other JDK types, and the lookup selects the
      // (CMetadata, StringBuffer) overload of createUpdateAssociationXML rather than the
      // no-argument one looked up just above.
      $method_createUpdateAssociationXML_9 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateAssociationXML", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata"))), (class$java$lang$StringBuffer != null ? class$java$lang$StringBuffer : (class$java$lang$StringBuffer = loadClass("java.lang.StringBuffer")))});
      $method_createUpdateSimpleXML_10 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateSimpleXML", new Class[] {});
      $method_delete_11 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("delete", new Class[] {});
      $method_dispose_12 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("dispose", new Class[] {});
      $method_doCreateUpdateXML_13 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("doCreateUpdateXML", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata")))});
      // MdEvent is cached on its first use here. fireMdObjectModified is its only lookup in this
      // table.
      $method_fireMdObjectModified_14 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("fireMdObjectModified", new Class[] {(class$com$sas$metadata$remote$MdEvent != null ? class$com$sas$metadata$remote$MdEvent : (class$com$sas$metadata$remote$MdEvent = loadClass("com.ralnoro.metadata.remote.MdEvent")))});
      $method_getAssociatedObjects_15 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_getAssociatedObjects_16 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      // The five-parameter lookup takes String, String, boolean, String and CMetadata in that
      // order. The forwarding method must put its arguments into the Object array in exactly these
      // positions.
      $method_getAssociatedObjects_17 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Boolean.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata")))});
      $method_getAssociationNames_18 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociationNames", new Class[] {});
      $method_getAssocs_19 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssocs", new Class[] {});
      $method_getAssocsWA_20 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssocsWA", new Class[] {});
      $method_getAttributeNames_21 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttributeNames", new Class[] {});
      $method_getAttrs_22 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttrs", new Class[] {});
      $method_getAttrsStates_23 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttrsStates", new Class[] {});
      // getCMetadataType, getChangeList and the name, description, id and timestamp accessors are
      // looked up on MdObjectBase, whereas the association and attribute helpers come from
      // MdObjectBaseUtil.
      $method_getCMetadataType_24 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getCMetadataType", new Class[] {});
      $method_getChangeList_25 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getChangeList", new Class[] {});
      $method_getChangeManagementState_26 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getChangeManagementState", new Class[] {});
      // The change-state, locked-by and Test* accessors are looked up on TestRoot. If one of them
      // moved to another interface, this line would need the new interface or it would fail unless
      // TestRoot inherits it.
      $method_getChangeState_27 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getChangeState", new Class[] {});
      $method_getChangeStateMaxLength_28 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getChangeStateMaxLength", new Class[] {});
      $method_getChangeStateState_29 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getChangeStateState", new Class[] {});
      $method_getChgMgtExternalIdentityImportType_30 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getChgMgtExternalIdentityImportType", new Class[] {});
      $method_getClientSideOnlyObject_31 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getClientSideOnlyObject", new Class[] {});
      $method_getDesc_32 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDesc", new Class[] {});
      $method_getDescMaxLength_33 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDescMaxLength", new Class[] {});
      $method_getDescState_34 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDescState", new Class[] {});
      $method_getFQID_35 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getFQID", new Class[] {});
      $method_getId_36 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getId", new Class[] {});
      $method_getIdState_37 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getIdState", new Class[] {});
      $method_getLockedBy_38 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getLockedBy", new Class[] {});
      $method_getLockedByMaxLength_39 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getLockedByMaxLength", new Class[] {});
      $method_getLockedByState_40 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getLockedByState", new Class[] {});
      $method_getMdObjectAssociation_41 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getMdObjectAssociation", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_getMetadataCreated_42 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataCreated", new Class[] {});
      $method_getMetadataCreatedState_43 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataCreatedState", new Class[] {});
      $method_getMetadataUpdated_44 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataUpdated", new Class[] {});
      $method_getMetadataUpdatedState_45 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataUpdatedState", new Class[] {});
      $method_getName_46 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getName", new Class[] {});
      $method_getNameMaxLength_47 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getNameMaxLength", new Class[] {});
      $method_getNameState_48 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getNameState", new Class[] {});
      $method_getObjectStore_49 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getObjectStore", new Class[] {});
      $method_getPopulatedAssocs_50 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getPopulatedAssocs", new Class[] {});
      $method_getPredAssociations_51 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getPredAssociations", new Class[] {});
      $method_getRepositoryID_52 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getRepositoryID", new Class[] {});
      $method_getRequiredAssociations_53 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getRequiredAssociations", new Class[] {});
      $method_getState_54 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getState", new Class[] {});
      $method_getTestBoolean_55 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestBoolean", new Class[] {});
      $method_getTestBooleanState_56 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestBooleanState", new Class[] {});
      $method_getTestDate_57 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestDate", new Class[] {});
      $method_getTestDateState_58 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestDateState", new Class[] {});
      $method_getTestDateTime_59 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestDateTime", new Class[] {});
      $method_getTestDateTimeState_60 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestDateTimeState", new Class[] {});
      $method_getTestDouble_61 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestDouble", new Class[] {});
      $method_getTestDoubleState_62 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestDoubleState", new Class[] {});
      $method_getTestInteger_63 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestInteger", new Class[] {});
      $method_getTestIntegerState_64 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestIntegerState", new Class[] {});
      $method_getTestLongString_65 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestLongString", new Class[] {});
      $method_getTestLongStringMaxLength_66 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestLongStringMaxLength", new Class[] {});
      $method_getTestLongStringState_67 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestLongStringState", new Class[] {});
      $method_getTestString_68 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestString", new Class[] {});
      $method_getTestStringMaxLength_69 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestStringMaxLength", new Class[] {});
      $method_getTestStringState_70 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestStringState", new Class[] {});
      $method_getTestTime_71 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestTime", new Class[] {});
      $method_getTestTimeState_72 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("getTestTimeState", new Class[] {});
      // getUpdateSimpleSubstring is one of the MdObjectBaseXML lookups, alongside
      // closeUpdateMetadataXML, the create*XML methods, doCreateUpdateXML and updateMetadataAll.
      $method_getUpdateSimpleSubstring_73 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("getUpdateSimpleSubstring", new Class[] {});
      $method_getUpdatedAttrs_74 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getUpdatedAttrs", new Class[] {});
      $method_getViewList_75 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getViewList", new Class[] {});
      $method_initializePredObjects_76 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("initializePredObjects", new Class[] {});
      $method_initializeRequiredObjects_77 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("initializeRequiredObjects", new Class[] {});
      $method_isAssociationRequired_78 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isAssociationRequired", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_isCheckedOut_79 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("isCheckedOut", new Class[] {});
      $method_isLocked_80 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("isLocked", new Class[] {});
      $method_isNewObject_81 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isNewObject", new Class[] {});
      $method_isPredAssociation_82 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isPredAssociation", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_objectModified_83 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("objectModified", new Class[] {});
      $method_removeElementFromChangeList_84 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("removeElementFromChangeList", new Class[] {(class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = loadClass("com.ralnoro.metadata.remote.CMetadata")))});
      $method_removeMdObjectListener_85 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("removeMdObjectListener", new Class[] {(class$com$sas$metadata$remote$MdObjectListener != null ? class$com$sas$metadata$remote$MdObjectListener : (class$com$sas$metadata$remote$MdObjectListener = loadClass("com.ralnoro.metadata.remote.MdObjectListener")))});
      $method_resetObject_86 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetObject", new Class[] {});
      // Integer.TYPE stands for the primitive int parameter. resetState is therefore matched only
      // by an int overload, not one taking Integer.
      $method_resetState_87 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetState", new Class[] {Integer.TYPE});
      $method_resetStates_88 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetStates", new Class[] {});
      // setAttrs is looked up with the Map interface as its parameter type, so the forwarding
      // method can accept any Map implementation, and the runtime serializes whatever object is
      // passed.
      $method_setAttrs_89 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setAttrs", new Class[] {(class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = loadClass("java.util.Map")))});
      $method_setCMetadataType_90 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setCMetadataType", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setChangeManagementTargetRepository_91 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setChangeManagementTargetRepository", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setChangeState_92 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setChangeState", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setChangeState_93 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setChangeState", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setChangeStateState_94 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setChangeStateState", new Class[] {Integer.TYPE});
      $method_setChgMgtExternalIdentityImportType_95 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setChgMgtExternalIdentityImportType", new Class[] {Integer.TYPE});
      // setClientSideOnlyObject takes a plain Object. The lookup uses java.lang.Object loaded by
      // name, which is the same Class as Object.class.
      $method_setClientSideOnlyObject_96 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setClientSideOnlyObject", new Class[] {(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object")))});
      $method_setDesc_97 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setDesc", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setDesc_98 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setDesc", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setDescState_99 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setDescState", new Class[] {Integer.TYPE});
      $method_setFQID_100 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setFQID", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setFQID_101 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setFQID", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setId_102 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setId", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setId_103 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setId", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setIdState_104 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setIdState", new Class[] {Integer.TYPE});
      $method_setLockedBy_105 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setLockedBy", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setLockedBy_106 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setLockedBy", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setLockedByState_107 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setLockedByState", new Class[] {Integer.TYPE});
      // setMdObjectAssociation is looked up with an AssociationList parameter, which
      // getAssociatedObjects and getMdObjectAssociation also return.
      $method_setMdObjectAssociation_108 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setMdObjectAssociation", new Class[] {(class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = loadClass("com.ralnoro.metadata.remote.AssociationList")))});
      $method_setMetadataCreated_109 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataCreated", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setMetadataCreated_110 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataCreated", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setMetadataCreatedState_111 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataCreatedState", new Class[] {Integer.TYPE});
      $method_setMetadataUpdated_112 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataUpdated", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setMetadataUpdated_113 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataUpdated", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setMetadataUpdatedState_114 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataUpdatedState", new Class[] {Integer.TYPE});
      $method_setName_115 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setName", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setName_116 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setName", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setNameState_117 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setNameState", new Class[] {Integer.TYPE});
      // setObjectStore is the only lookup that needs MdStore, so MdStore is loaded here for the
      // first time in the initializer.
      $method_setObjectStore_118 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setObjectStore", new Class[] {(class$com$sas$metadata$remote$MdStore != null ? class$com$sas$metadata$remote$MdStore : (class$com$sas$metadata$remote$MdStore = loadClass("com.ralnoro.metadata.remote.MdStore")))});
      $method_setState_119 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = loadClass("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setState", new Class[] {Integer.TYPE});
      $method_setTestBoolean_120 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestBoolean", new Class[] {Integer.TYPE});
      $method_setTestBoolean_121 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestBoolean", new Class[] {Integer.TYPE, Integer.TYPE});
      $method_setTestBoolean_122 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestBoolean", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestBoolean_123 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestBoolean", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestBooleanState_124 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestBooleanState", new Class[] {Integer.TYPE});
      // Double.TYPE selects the overload whose first parameter is a primitive double. The String
      // forms of setTestDate are looked up two lines later as separate methods.
      $method_setTestDate_125 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDate", new Class[] {Double.TYPE});
      $method_setTestDate_126 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDate", new Class[] {Double.TYPE, Integer.TYPE});
      $method_setTestDate_127 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDate", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestDate_128 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDate", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestDateState_129 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDateState", new Class[] {Integer.TYPE});
      $method_setTestDateTime_130 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDateTime", new Class[] {Double.TYPE});
      $method_setTestDateTime_131 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDateTime", new Class[] {Double.TYPE, Integer.TYPE});
      $method_setTestDateTime_132 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDateTime", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestDateTime_133 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDateTime", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestDateTimeState_134 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDateTimeState", new Class[] {Integer.TYPE});
      $method_setTestDouble_135 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDouble", new Class[] {Double.TYPE});
      $method_setTestDouble_136 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDouble", new Class[] {Double.TYPE, Integer.TYPE});
      $method_setTestDouble_137 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDouble", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestDouble_138 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDouble", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestDoubleState_139 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestDoubleState", new Class[] {Integer.TYPE});
      // setTestInteger is looked up with Integer.TYPE in both slots of the two-int overload, so
      // the forwarding method boxes both values into Integer objects.
      $method_setTestInteger_140 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestInteger", new Class[] {Integer.TYPE});
      $method_setTestInteger_141 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestInteger", new Class[] {Integer.TYPE, Integer.TYPE});
      $method_setTestInteger_142 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestInteger", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestInteger_143 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestInteger", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestIntegerState_144 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestIntegerState", new Class[] {Integer.TYPE});
      $method_setTestLongString_145 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestLongString", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestLongString_146 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestLongString", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestLongStringState_147 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestLongStringState", new Class[] {Integer.TYPE});
      $method_setTestString_148 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestString", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestString_149 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestString", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestStringState_150 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestStringState", new Class[] {Integer.TYPE});
      $method_setTestTime_151 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestTime", new Class[] {Double.TYPE});
      $method_setTestTime_152 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestTime", new Class[] {Double.TYPE, Integer.TYPE});
      $method_setTestTime_153 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestTime", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      $method_setTestTime_154 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestTime", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), Integer.TYPE});
      $method_setTestTimeState_155 = (class$com$sas$metadata$remote$TestRoot != null ? class$com$sas$metadata$remote$TestRoot : (class$com$sas$metadata$remote$TestRoot = loadClass("com.ralnoro.metadata.remote.TestRoot"))).getMethod("setTestTimeState", new Class[] {Integer.TYPE});
      $method_touch_156 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("touch", new Class[] {});
      $method_updateAssnsIds_157 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = loadClass("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("updateAssnsIds", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
      // This is the last lookup. Once it succeeds, every $method_ field is non-null and the stub
      // class is ready for use.
      $method_updateMetadataAll_158 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = loadClass("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("updateMetadataAll", new Class[] {});
    } catch (NoSuchMethodException e) {
      // NoSuchMethodError is an Error, so the JVM rethrows it from class initialization without
      // wrapping it. After that the class is marked unusable, and any later attempt to use it
      // fails with NoClassDefFoundError. The caught exception is not attached, so the message does
      // not name the missing method.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
  
  /**
   * The RMI runtime calls this constructor with the remote reference when it creates a stub for
   * the exported object. The reference is kept by the RemoteStub superclass and read as this.ref
   * by every forwarding method.
   */
  public TestRootImpl_Stub(RemoteRef ref) {
    // No check is made on the reference. A null ref would only show up as a NullPointerException
    // on the first forwarded call, and that call's RuntimeException clause would rethrow it.
    super(ref);
  }
  
  /**
   * Sends one CMetadata to the remote addElementToChangeList and returns once the call completes.
   * The one-slot argument array matches the single parameter type of
   * $method_addElementToChangeList_0.
   */
  public void addElementToChangeList(CMetadata $param_CMetadata_1) throws RemoteException {
    try {
      // invoke receives the stub itself as the Remote target, the reflected method, the arguments
      // and a long method hash. The runtime marshals each array element according to the Method's
      // parameter types, so the array length and order must match the signature exactly.
      this.ref.invoke(this, $method_addElementToChangeList_0, new Object[] { $param_CMetadata_1 }, 1550051858179261261L);
    } catch (RuntimeException e) {
      // Unchecked exceptions pass to the caller unwrapped, including those the remote side threw
      // and the runtime raised again locally. This clause must come first so that the Exception
      // clause below never catches them.
      throw e;
    } catch (RemoteException e) {
      // RemoteException covers transport and server-side failures, and the method declares it, so
      // it is passed on as it is.
      throw e;
    } catch (Exception e) {
      // Any other checked exception is one the interface method does not declare. Wrapping it in
      // UnexpectedException, itself a RemoteException, lets it leave through the declared throws
      // clause while keeping it as the cause.
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the listener as the only argument of the remote addMdObjectListener. RMI sends an
   * exported remote object as a stub and a serializable one as a copy, so which of the two the
   * remote side holds depends on the listener passed.
   */
  public void addMdObjectListener(MdObjectListener $param_MdObjectListener_1) throws RemoteException {
    try {
      // Like every void forwarding method, this ignores the value returned by invoke; only the
      // thrown exceptions matter to the caller.
      this.ref.invoke(this, $method_addMdObjectListener_1, new Object[] { $param_MdObjectListener_1 }, 5678864454961963011L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Resolves a class by name for the static initializer's cache. Class.forName here uses the class
   * loader that loaded this stub, so every named interface must be visible to that loader.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes NoClassDefFoundError that carries only the message text. Being an
      // Error, it leaves the static initializer without being wrapped in
      // ExceptionInInitializerError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * A no-argument call whose only effect is on the remote object; the stub keeps no change list of
   * its own to clear.
   */
  public void clearChangeList() throws RemoteException {
    try {
      // Each forwarding method passes its own hash constant. The constant must stay paired with
      // the $method_ field it accompanies, because the receiving side uses it to identify the
      // method being called.
      this.ref.invoke(this, $method_clearChangeList_2, null, -2024542179687915963L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends both strings in their declared order and casts the reply to String. A null reply casts
   * to null without error. A reply of any other type raises ClassCastException inside the try, and
   * the RuntimeException clause passes it on.
   */
  public String closeUpdateMetadataXML(String $param_String_1, String $param_String_2) throws RemoteException {
    try {
      // invoke returns Object because it is untyped. The return type of the reflected method
      // decides how the runtime reads the reply, and this cast only restores the static type.
      Object object = this.ref.invoke(this, $method_closeUpdateMetadataXML_3, new Object[] { $param_String_1, $param_String_2 }, -4746782254993505076L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends no arguments and returns the remote String unchanged; the stub does not inspect or cache
   * the XML text.
   */
  public String createEmptyXML() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createEmptyXML_4, null, -4269414655192073366L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The two boolean flags are boxed because the argument array holds Objects. For example, (md,
   * true, false) becomes {md, new Boolean(true), new Boolean(false)}, and the runtime unboxes them
   * again because the reflected parameters are primitive boolean.
   */
  public String createObjectRefreshXML(CMetadata $param_CMetadata_1, boolean $param_boolean_2, boolean $param_boolean_3) throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createObjectRefreshXML_5, new Object[] { $param_CMetadata_1, new Boolean($param_boolean_2), new Boolean($param_boolean_3) }, 8030438456205959657L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-argument overload, routed through field _6 and its own hash; the two-argument form
   * below is a separate remote method.
   */
  public String createObjectXML(CMetadata $param_CMetadata_1) throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createObjectXML_6, new Object[] { $param_CMetadata_1 }, 5532605910666027453L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The two-argument overload, routed through _7. The boolean is boxed as the second array element
   * to match the (CMetadata, boolean) lookup.
   */
  public String createObjectXML(CMetadata $param_CMetadata_1, boolean $param_boolean_2) throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createObjectXML_7, new Object[] { $param_CMetadata_1, new Boolean($param_boolean_2) }, -7842320276015895812L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Declares MdException, so this method adds a catch that rethrows that type directly. Without
   * it, an MdException from the call would fall into the Exception clause and reach the caller
   * wrapped in UnexpectedException.
   */
  public String createUpdateAssociationXML() throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createUpdateAssociationXML_8, null, 350319765615670359L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      // Only checked exceptions that are neither RemoteException nor MdException get here, so
      // MdException keeps its own type for callers while anything undeclared is wrapped.
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * StringBuffer is a final JDK class that is not a remote object, so RMI sends a copy of it.
   * Anything the remote method appends to its copy never appears in the caller's buffer, and only
   * the returned String carries data back.
   */
  public String createUpdateAssociationXML(CMetadata $param_CMetadata_1, StringBuffer $param_StringBuffer_2) throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createUpdateAssociationXML_9, new Object[] { $param_CMetadata_1, $param_StringBuffer_2 }, 6168881615796606129L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote String. Unlike the association variants it does not declare MdException, so
   * every checked exception other than RemoteException arrives wrapped.
   */
  public String createUpdateSimpleXML() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_createUpdateSimpleXML_10, null, 4091282605462886992L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The remote boolean comes back boxed; the Boolean cast followed by booleanValue() turns it into
   * a primitive. The stub keeps no record of the outcome, so the return value is the only trace of
   * it here.
   */
  public boolean delete() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_delete_11, null, -4453629704624653432L);
      // Unboxing a reply that is not a Boolean throws ClassCastException, which the
      // RuntimeException clause passes on unwrapped.
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Forwards dispose with no arguments. This class has no disposed flag, so the stub can still be
   * used afterwards as far as it is concerned, and any later call is simply sent to the remote
   * object.
   */
  public void dispose() throws RemoteException {
    try {
      this.ref.invoke(this, $method_dispose_12, null, 1608810790517582623L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Takes one CMetadata and declares MdException, using the same three rethrow clauses as the
   * association XML methods before falling back to UnexpectedException.
   */
  public String doCreateUpdateXML(CMetadata $param_CMetadata_1) throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_doCreateUpdateXML_13, new Object[] { $param_CMetadata_1 }, -4089285687189669208L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The MdEvent is marshalled as the call's only argument. The stub dispatches nothing locally,
   * and its own listener methods just send calls to the remote object.
   */
  public void fireMdObjectModified(MdEvent $param_MdEvent_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_fireMdObjectModified_14, new Object[] { $param_MdEvent_1 }, -7013729365759076223L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the reply cast to AssociationList and rethrows MdException as declared. This is the
   * one-String overload, using field _15.
   */
  public AssociationList getAssociatedObjects(String $param_String_1) throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAssociatedObjects_15, new Object[] { $param_String_1 }, -2117556732166739133L);
      return (AssociationList)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The two-String overload, through field _16. Both strings go in the order given, and neither is
   * checked for null before sending.
   */
  public AssociationList getAssociatedObjects(String $param_String_1, String $param_String_2) throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAssociatedObjects_16, new Object[] { $param_String_1, $param_String_2 }, -3197642157781126939L);
      return (AssociationList)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Arguments go into the array as String, String, boxed boolean, String and CMetadata, matching
   * the parameter list looked up for _17. Swapping positions would marshal values against the
   * wrong parameter types or fail in the runtime.
   */
  public AssociationList getAssociatedObjects(String $param_String_1, String $param_String_2, boolean $param_boolean_3, String $param_String_4, CMetadata $param_CMetadata_5) throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAssociatedObjects_17, new Object[] { $param_String_1, $param_String_2, new Boolean($param_boolean_3), $param_String_4, $param_CMetadata_5 }, 4457518404354425938L);
      return (AssociationList)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the reply as a raw List. The element type is not checked here, so a wrong element type
   * only shows up as a ClassCastException where the caller casts it.
   */
  public List getAssociationNames() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAssociationNames_18, null, 3890851758974744001L);
      return (List)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote map as a raw Map. Keys and values stay plain Objects, and nothing in the
   * stub checks them.
   */
  public Map getAssocs() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAssocs_19, null, 2392936847184099905L);
      return (Map)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The same shape as getAssocs but with a separate Method and hash; the stub treats the two
   * results as unrelated remote calls.
   */
  public Map getAssocsWA() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAssocsWA_20, null, 6968814354579400706L);
      return (Map)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * A raw List of whatever the remote side returns for attribute names, passed on without a copy
   * or check in the stub.
   */
  public List getAttributeNames() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAttributeNames_21, null, -8893295288245142044L);
      return (List)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Each call makes a new round trip. The stub keeps no copy of the attributes, so a value sent
   * earlier through setAttrs is only visible here if the remote object returns it.
   */
  public Map getAttrs() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAttrs_22, null, 8142861199929692909L);
      return (Map)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote Map uncast beyond Map itself. Its entries are not checked here, and how
   * they relate to getAttrs is up to the remote side.
   */
  public Map getAttrsStates() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getAttrsStates_23, null, 2297842177779538392L);
      return (Map)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The stub holds no copy of the type string, so each call asks the remote object. A value stored
   * through setCMetadataType is therefore read back only through this remote call.
   */
  public String getCMetadataType() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getCMetadataType_24, null, 6163895696608770215L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * A stub returned by RMI is never a Vector, so this cast can only succeed on a Vector read from
   * the reply, which makes the result a local copy. Adding to or removing from it leaves the
   * remote list untouched; addElementToChangeList and removeElementFromChangeList make remote
   * calls instead.
   */
  public Vector getChangeList() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getChangeList_25, null, -4147826961510871101L);
      return (Vector)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The remote int arrives as an Integer and is unboxed with intValue().
   */
  public int getChangeManagementState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getChangeManagementState_26, null, 5242063007152336519L);
      // If the reply were not an Integer, the cast would throw ClassCastException, which the
      // clause below passes on without wrapping.
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote change-state string, looked up on TestRoot rather than on one of the base
   * interfaces.
   */
  public String getChangeState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getChangeState_27, null, 570029318228387576L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The stub does not check setChangeState arguments against this value. Any length limit is
   * applied on the remote side, if at all.
   */
  public int getChangeStateMaxLength() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getChangeStateMaxLength_28, null, 5050263655183665408L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the int paired with setChangeStateState. The stub attaches no meaning to the number
   * and only unboxes it.
   */
  public int getChangeStateState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getChangeStateState_29, null, 1767205342568223797L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the int last handled on the remote side for this setting;
   * setChgMgtExternalIdentityImportType sends a new one with the same boxing.
   */
  public int getChgMgtExternalIdentityImportType() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getChgMgtExternalIdentityImportType_30, null, 8834767869111251025L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The only getter that returns a plain Object, so the reply is handed back without a cast. Its
   * runtime class is whatever the remote side sent, and the caller must know what to cast it to.
   */
  public Object getClientSideOnlyObject() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getClientSideOnlyObject_31, null, 8813689706677191849L);
      return object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote description string, or null if the remote side sends null, without trimming
   * or checking its length.
   */
  public String getDesc() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getDesc_32, null, 1984666277108958352L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Like the other MaxLength getters, this returns a remote int that the stub never applies to the
   * setDesc arguments it forwards.
   */
  public int getDescMaxLength() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getDescMaxLength_33, null, 5467306474692023777L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the int paired with setDescState, unboxed from the Integer reply.
   */
  public int getDescState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getDescState_34, null, -9060511088702895929L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote FQID string. The stub does not derive it from getId or getRepositoryID;
   * each is a separate remote call.
   */
  public String getFQID() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getFQID_35, null, 7982066021981849224L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote id string. Both setId overloads write to the remote object, not to any
   * field of this stub.
   */
  public String getId() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getId_36, null, -2624672516422252640L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The state int for the id, unboxed the same way as the other State getters.
   */
  public int getIdState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getIdState_37, null, -4994937770117960840L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote locked-by string. isLocked is a separate remote call, and the stub does not
   * compare the two answers.
   */
  public String getLockedBy() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getLockedBy_38, null, 5286113507560349541L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote length limit for the locked-by value as an int; setLockedBy forwards its
   * argument without comparing it to this value.
   */
  public int getLockedByMaxLength() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getLockedByMaxLength_39, null, -2508989030361369839L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote int paired with setLockedByState.
   */
  public int getLockedByState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getLockedByState_40, null, -4713146496877882887L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns an AssociationList for the given name and rethrows MdException as declared. It shares
   * its return type with getAssociatedObjects but uses its own Method and hash.
   */
  public AssociationList getMdObjectAssociation(String $param_String_1) throws MdException, RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getMdObjectAssociation_41, new Object[] { $param_String_1 }, 3892236232095873002L);
      return (AssociationList)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote created-timestamp string as it is; the stub does no date parsing.
   */
  public String getMetadataCreated() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getMetadataCreated_42, null, 937748237164910261L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the created timestamp, unboxed from the reply.
   */
  public int getMetadataCreatedState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getMetadataCreatedState_43, null, 4241877121733347313L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote updated-timestamp string; the stub does not parse it.
   */
  public String getMetadataUpdated() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getMetadataUpdated_44, null, -2246041512531293767L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the updated timestamp.
   */
  public int getMetadataUpdatedState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getMetadataUpdatedState_45, null, -8180682151175242569L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote name string. The cast lets a null reply through as null.
   */
  public String getName() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getName_46, null, 6317137956467216454L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote name length limit; neither setName overload checks against it before
   * sending.
   */
  public int getNameMaxLength() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getNameMaxLength_47, null, 8682622800832896703L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the name, paired with setNameState.
   */
  public int getNameState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getNameState_48, null, 3816273025498677832L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the reply cast to MdStore. If the remote side returns an exported store, the caller
   * gets a stub for it; otherwise a copy is read from the reply.
   */
  public MdStore getObjectStore() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getObjectStore_49, null, 1532113574039269299L);
      return (MdStore)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns a raw Map from the remote getPopulatedAssocs. Its result is not derived from getAssocs
   * or getAssocsWA in the stub.
   */
  public Map getPopulatedAssocs() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getPopulatedAssocs_50, null, 5708679723137466759L);
      return (Map)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * As with getChangeList, a successful Vector cast means a local copy read from the reply, so
   * editing it does not affect the remote object.
   */
  public Vector getPredAssociations() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getPredAssociations_51, null, 4850576326869181412L);
      return (Vector)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote repository id string; the stub does not parse it or check it against
   * getFQID.
   */
  public String getRepositoryID() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getRepositoryID_52, null, -2386727345406880386L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns a local Vector copy of the remote required associations. isAssociationRequired asks
   * the remote side about one name without sending this list.
   */
  public Vector getRequiredAssociations() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getRequiredAssociations_53, null, 2389111145141389876L);
      return (Vector)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the object-level state int, paired with setState and resetStates, which each make
   * their own remote call.
   */
  public int getState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getState_54, null, 905183520575560769L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The boolean test attribute is carried as an int, not a Java boolean. The reply is unboxed from
   * Integer, and its range is not checked here.
   */
  public int getTestBoolean() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestBoolean_55, null, 8137763241901550719L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the boolean test attribute.
   */
  public int getTestBooleanState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestBooleanState_56, null, 6441623922155362126L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The date value travels as a double. The reply is unboxed from Double with doubleValue(), and
   * no date conversion happens in the stub.
   */
  public double getTestDate() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestDate_57, null, -5354832963501007294L);
      // The Double cast requires exactly a Double in the reply. Because the reflected return type
      // is primitive double, the runtime reads the value as a double and boxes it.
      return ((Double)object).doubleValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the test date.
   */
  public int getTestDateState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestDateState_58, null, -1680511104536688494L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the date-time test value as a double, unboxed like getTestDate.
   */
  public double getTestDateTime() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestDateTime_59, null, 546098931859959649L);
      return ((Double)object).doubleValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the date-time value.
   */
  public int getTestDateTimeState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestDateTimeState_60, null, -1215437450385971260L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the double test value unboxed from the reply.
   */
  public double getTestDouble() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestDouble_61, null, -5550174381881573652L);
      return ((Double)object).doubleValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the double value.
   */
  public int getTestDoubleState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestDoubleState_62, null, 6773240649297121690L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the int test value unboxed from the Integer reply.
   */
  public int getTestInteger() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestInteger_63, null, -1649185801526788195L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the integer value.
   */
  public int getTestIntegerState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestIntegerState_64, null, 6392678311438388583L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the long-string test value uncast beyond String; its length is not checked here
   * against getTestLongStringMaxLength.
   */
  public String getTestLongString() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestLongString_65, null, -8700845244194151061L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote length limit for the long string.
   */
  public int getTestLongStringMaxLength() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestLongStringMaxLength_66, null, 6322287655279535141L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the long string.
   */
  public int getTestLongStringState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestLongStringState_67, null, -1876208470486833799L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the short test string from the remote side.
   */
  public String getTestString() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestString_68, null, -8465792071643284265L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote length limit for the test string; setTestString sends its argument without
   * comparing it to this value.
   */
  public int getTestStringMaxLength() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestStringMaxLength_69, null, -1767647939780493470L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the test string.
   */
  public int getTestStringState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestStringState_70, null, 8678228727245749027L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the time test value as a double, with the same unboxing as the other double getters.
   */
  public double getTestTime() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestTime_71, null, -1084897291961779257L);
      return ((Double)object).doubleValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the state int for the time value.
   */
  public int getTestTimeState() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getTestTimeState_72, null, -5624556562898611119L);
      return ((Integer)object).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns a String from the remote MdObjectBaseXML method. The stub does not combine it with the
   * result of createUpdateSimpleXML.
   */
  public String getUpdateSimpleSubstring() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getUpdateSimpleSubstring_73, null, -5382590585776292488L);
      return (String)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns a raw Map of updated attributes from the remote side. It is a separate call from
   * getAttrs, and the stub does not compare the two.
   */
  public Map getUpdatedAttrs() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getUpdatedAttrs_74, null, 4929451090321535401L);
      return (Map)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * A stub is never an ArrayList, so a successful cast means the list was read from the reply, and
   * changes to it stay local.
   */
  public ArrayList getViewList() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_getViewList_75, null, 654708622065309999L);
      return (ArrayList)object;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * A no-argument void call; any objects it initializes exist on the remote side, and nothing is
   * returned to the stub.
   */
  public void initializePredObjects() throws RemoteException {
    try {
      this.ref.invoke(this, $method_initializePredObjects_76, null, -7563716478436807167L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Declared on MdObjectBaseUtil, unlike initializePredObjects, which comes from MdObjectBase. The
   * two are separate remote calls with separate hashes.
   */
  public void initializeRequiredObjects() throws RemoteException {
    try {
      this.ref.invoke(this, $method_initializeRequiredObjects_77, null, -6660198038472955313L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the association name and unboxes the Boolean reply. The stub does not consult
   * getRequiredAssociations to answer.
   */
  public boolean isAssociationRequired(String $param_String_1) throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_isAssociationRequired_78, new Object[] { $param_String_1 }, 7574811914038952638L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote checked-out flag, unboxed from Boolean.
   */
  public boolean isCheckedOut() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_isCheckedOut_79, null, -5440802933091083448L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote locked flag. It is separate from getLockedBy, and the stub does not derive
   * one from the other.
   */
  public boolean isLocked() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_isLocked_80, null, -2216507720426532093L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns the remote new-object flag, unboxed from Boolean.
   */
  public boolean isNewObject() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_isNewObject_81, null, -6243098741926299522L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends one association name and returns the remote answer as a primitive boolean.
   */
  public boolean isPredAssociation(String $param_String_1) throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_isPredAssociation_82, new Object[] { $param_String_1 }, -996735587793880408L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Returns a boolean despite its verb-like name; the value is the remote reply, unboxed.
   */
  public boolean objectModified() throws RemoteException {
    try {
      Object object = this.ref.invoke(this, $method_objectModified_83, null, -7418845200768882831L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the CMetadata to the remote removeElementFromChangeList. This is the way to change the
   * remote list, since lists from getChangeList are copies.
   */
  public void removeElementFromChangeList(CMetadata $param_CMetadata_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_removeElementFromChangeList_84, new Object[] { $param_CMetadata_1 }, 2748797786781064753L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the listener to the remote removeMdObjectListener. RMI serializes it again for this
   * call, so removal depends on the remote side matching it against what it registered.
   */
  public void removeMdObjectListener(MdObjectListener $param_MdObjectListener_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_removeMdObjectListener_85, new Object[] { $param_MdObjectListener_1 }, 8959087460864113083L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * A no-argument reset of the remote object; the stub holds nothing that needs resetting.
   */
  public void resetObject() throws RemoteException {
    try {
      this.ref.invoke(this, $method_resetObject_86, null, 2824033697787272831L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The int argument is boxed into an Integer for the array, and the runtime marshals it back as a
   * primitive because the reflected parameter is int.
   */
  public void resetState(int $param_int_1) throws RemoteException {
    try {
      // For example, resetState(3) sends {new Integer(3)}, and the one-element array matches the
      // single Integer.TYPE parameter of $method_resetState_87.
      this.ref.invoke(this, $method_resetState_87, new Object[] { new Integer($param_int_1) }, 7792273717243236089L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Resets all states remotely in one call, as opposed to resetState, which sends a single int.
   */
  public void resetStates() throws RemoteException {
    try {
      this.ref.invoke(this, $method_resetStates_88, null, 2589931561306668718L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The Map argument is marshalled as it is. If it is an ordinary serializable map, the remote
   * side receives a copy, and later changes to the caller's map are not sent.
   */
  public void setAttrs(Map $param_Map_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setAttrs_89, new Object[] { $param_Map_1 }, 3318790422543892628L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the type string to the remote object and keeps no local copy.
   */
  public void setCMetadataType(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setCMetadataType_90, new Object[] { $param_String_1 }, -3188403249584354052L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the repository string; the stub makes no local check against getRepositoryID.
   */
  public void setChangeManagementTargetRepository(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setChangeManagementTargetRepository_91, new Object[] { $param_String_1 }, -8206388818105121339L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String overload, through field _92.
   */
  public void setChangeState(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setChangeState_92, new Object[] { $param_String_1 }, -4406033684402317133L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _93. The int is boxed as the second element, for example
   * ("x", 1) becomes {"x", new Integer(1)}.
   */
  public void setChangeState(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setChangeState_93, new Object[] { $param_String_1, new Integer($param_int_2) }, 2136018774369569659L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the state int and forwards it; getChangeStateState reads the value back only through
   * another remote call.
   */
  public void setChangeStateState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setChangeStateState_94, new Object[] { new Integer($param_int_1) }, 3037674134586385715L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the int into an Integer; the remote getter of the same name returns an int through the
   * reverse unboxing.
   */
  public void setChgMgtExternalIdentityImportType(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setChgMgtExternalIdentityImportType_95, new Object[] { new Integer($param_int_1) }, -448680480502680556L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The argument is any Object, so it must be something RMI can marshal. A value that is neither
   * serializable nor remote makes the call fail with a RemoteException subclass.
   */
  public void setClientSideOnlyObject(Object $param_Object_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setClientSideOnlyObject_96, new Object[] { $param_Object_1 }, -7329865292556427488L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-argument setDesc overload, through _97.
   */
  public void setDesc(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setDesc_97, new Object[] { $param_String_1 }, -3013828243797376349L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _98, with the int boxed as the second array element.
   */
  public void setDesc(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setDesc_98, new Object[] { $param_String_1, new Integer($param_int_2) }, 6544136976504361742L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the state int and forwards it to the remote setDescState.
   */
  public void setDescState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setDescState_99, new Object[] { new Integer($param_int_1) }, 3109907915441790272L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String setFQID overload, through _100.
   */
  public void setFQID(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setFQID_100, new Object[] { $param_String_1 }, 6396939698352385628L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload of setFQID, through _101.
   */
  public void setFQID(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setFQID_101, new Object[] { $param_String_1, new Integer($param_int_2) }, 8382677185149471612L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String setId overload, through _102. getId does not change locally; the new value
   * exists only on the remote side.
   */
  public void setId(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setId_102, new Object[] { $param_String_1 }, 1849970576786029260L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload of setId, through _103.
   */
  public void setId(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setId_103, new Object[] { $param_String_1, new Integer($param_int_2) }, 893631669378561486L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the id state int and forwards it.
   */
  public void setIdState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setIdState_104, new Object[] { new Integer($param_int_1) }, -579420811810356063L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String setLockedBy overload, through _105.
   */
  public void setLockedBy(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setLockedBy_105, new Object[] { $param_String_1 }, 1710636636555670343L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload of setLockedBy, through _106.
   */
  public void setLockedBy(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setLockedBy_106, new Object[] { $param_String_1, new Integer($param_int_2) }, -6749904415179095945L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the locked-by state int and forwards it.
   */
  public void setLockedByState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setLockedByState_107, new Object[] { new Integer($param_int_1) }, 7995803699643248663L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the AssociationList as the only argument. It is the type that getMdObjectAssociation and
   * getAssociatedObjects return, so a value read through them can be passed straight back.
   */
  public void setMdObjectAssociation(AssociationList $param_AssociationList_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMdObjectAssociation_108, new Object[] { $param_AssociationList_1 }, -2897726356583145327L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String overload of setMetadataCreated, through _109.
   */
  public void setMetadataCreated(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMetadataCreated_109, new Object[] { $param_String_1 }, -4003249916051804578L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload of setMetadataCreated, through _110.
   */
  public void setMetadataCreated(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMetadataCreated_110, new Object[] { $param_String_1, new Integer($param_int_2) }, 1772433398526984148L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the created-timestamp state int and forwards it.
   */
  public void setMetadataCreatedState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMetadataCreatedState_111, new Object[] { new Integer($param_int_1) }, -301080107281414592L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String overload of setMetadataUpdated, through _112.
   */
  public void setMetadataUpdated(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMetadataUpdated_112, new Object[] { $param_String_1 }, 2807225722906535807L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload of setMetadataUpdated, through _113.
   */
  public void setMetadataUpdated(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMetadataUpdated_113, new Object[] { $param_String_1, new Integer($param_int_2) }, 6405714252253613342L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the updated-timestamp state int and forwards it.
   */
  public void setMetadataUpdatedState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setMetadataUpdatedState_114, new Object[] { new Integer($param_int_1) }, 5192706451433099556L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String setName overload, through _115.
   */
  public void setName(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setName_115, new Object[] { $param_String_1 }, 1344297395548290975L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) setName overload, through _116. Neither overload checks the name against
   * getNameMaxLength first.
   */
  public void setName(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setName_116, new Object[] { $param_String_1, new Integer($param_int_2) }, -2345526860782089268L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the name state int and forwards it.
   */
  public void setNameState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setNameState_117, new Object[] { new Integer($param_int_1) }, 8108437519974794226L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends the MdStore as the only argument. Whether the remote side receives a stub or a copy
   * depends on whether the store passed is an exported remote object.
   */
  public void setObjectStore(MdStore $param_MdStore_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setObjectStore_118, new Object[] { $param_MdStore_1 }, -8194725514777797347L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the object-level state int and forwards it to the remote setState.
   */
  public void setState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setState_119, new Object[] { new Integer($param_int_1) }, -2106430383632207935L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (int) overload of setTestBoolean, through _120. The int is boxed and not range-checked.
   */
  public void setTestBoolean(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestBoolean_120, new Object[] { new Integer($param_int_1) }, -1649505361565562857L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Both ints are boxed in order, for example (1, 2) becomes {new Integer(1), new Integer(2)},
   * matching the (int, int) lookup for _121.
   */
  public void setTestBoolean(int $param_int_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestBoolean_121, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, 3031354968627887918L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String) overload of setTestBoolean, through _122. Any parsing of the text happens
   * remotely.
   */
  public void setTestBoolean(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestBoolean_122, new Object[] { $param_String_1 }, 2311197200441487416L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _123.
   */
  public void setTestBoolean(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestBoolean_123, new Object[] { $param_String_1, new Integer($param_int_2) }, 7475403555660072613L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the boolean-attribute state int and forwards it.
   */
  public void setTestBooleanState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestBooleanState_124, new Object[] { new Integer($param_int_1) }, 6154108941453675939L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double) overload of setTestDate. The value is boxed into a Double for the array.
   */
  public void setTestDate(double $param_double_1) throws RemoteException {
    try {
      // For example, setTestDate(2.5) sends {new Double(2.5)}, and the runtime writes it as a
      // primitive double because the lookup used Double.TYPE.
      this.ref.invoke(this, $method_setTestDate_125, new Object[] { new Double($param_double_1) }, -1522761632542715359L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double, int) overload, through _126. The Double and the Integer are placed in parameter
   * order.
   */
  public void setTestDate(double $param_double_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDate_126, new Object[] { new Double($param_double_1), new Integer($param_int_2) }, -2789004130794734802L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String) overload of setTestDate, through _127. Any parsing of the text happens remotely.
   */
  public void setTestDate(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDate_127, new Object[] { $param_String_1 }, 7819889602664264930L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload of setTestDate, through _128.
   */
  public void setTestDate(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDate_128, new Object[] { $param_String_1, new Integer($param_int_2) }, -3999317405984390479L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the date state int and forwards it.
   */
  public void setTestDateState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDateState_129, new Object[] { new Integer($param_int_1) }, -474726847951474545L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double) overload of setTestDateTime, through _130, with the value boxed into a Double.
   */
  public void setTestDateTime(double $param_double_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDateTime_130, new Object[] { new Double($param_double_1) }, -7672092159928493699L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double, int) overload, through _131.
   */
  public void setTestDateTime(double $param_double_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDateTime_131, new Object[] { new Double($param_double_1), new Integer($param_int_2) }, -382178067674239139L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String) overload of setTestDateTime, through _132.
   */
  public void setTestDateTime(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDateTime_132, new Object[] { $param_String_1 }, 7926109620344197984L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _133.
   */
  public void setTestDateTime(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDateTime_133, new Object[] { $param_String_1, new Integer($param_int_2) }, -6646079351707338643L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the date-time state int and forwards it.
   */
  public void setTestDateTimeState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDateTimeState_134, new Object[] { new Integer($param_int_1) }, 4186064009822942456L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double) overload of setTestDouble, through _135.
   */
  public void setTestDouble(double $param_double_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDouble_135, new Object[] { new Double($param_double_1) }, -4695683707322153769L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double, int) overload, through _136.
   */
  public void setTestDouble(double $param_double_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDouble_136, new Object[] { new Double($param_double_1), new Integer($param_int_2) }, 2591865999107986663L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String) overload of setTestDouble, through _137. Any number parsing happens on the remote
   * side.
   */
  public void setTestDouble(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDouble_137, new Object[] { $param_String_1 }, -3987487385593880952L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _138.
   */
  public void setTestDouble(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDouble_138, new Object[] { $param_String_1, new Integer($param_int_2) }, -2381444518038399488L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the double-attribute state int and forwards it.
   */
  public void setTestDoubleState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestDoubleState_139, new Object[] { new Integer($param_int_1) }, -6065737467021560297L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (int) overload of setTestInteger, through _140, boxing one Integer.
   */
  public void setTestInteger(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestInteger_140, new Object[] { new Integer($param_int_1) }, 435646336814497355L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (int, int) overload, through _141. Each int gets its own Integer, for example (5, 2)
   * becomes {new Integer(5), new Integer(2)}.
   */
  public void setTestInteger(int $param_int_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestInteger_141, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, -3455165401513362456L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String) overload, through _142. Any number parsing happens remotely.
   */
  public void setTestInteger(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestInteger_142, new Object[] { $param_String_1 }, 1644216303186410009L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _143.
   */
  public void setTestInteger(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestInteger_143, new Object[] { $param_String_1, new Integer($param_int_2) }, 4774286479491885044L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the integer-attribute state int and forwards it.
   */
  public void setTestIntegerState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestIntegerState_144, new Object[] { new Integer($param_int_1) }, -5114940208920679499L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String overload of setTestLongString, through _145. The text is sent whole, with no
   * length check here.
   */
  public void setTestLongString(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestLongString_145, new Object[] { $param_String_1 }, 6393692115488713484L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _146.
   */
  public void setTestLongString(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestLongString_146, new Object[] { $param_String_1, new Integer($param_int_2) }, 8274943622945321025L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the long-string state int and forwards it.
   */
  public void setTestLongStringState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestLongStringState_147, new Object[] { new Integer($param_int_1) }, 204470009485863268L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The one-String overload of setTestString, through _148.
   */
  public void setTestString(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestString_148, new Object[] { $param_String_1 }, 7349582821934733907L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _149.
   */
  public void setTestString(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestString_149, new Object[] { $param_String_1, new Integer($param_int_2) }, -5378762895907039171L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the test-string state int and forwards it.
   */
  public void setTestStringState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestStringState_150, new Object[] { new Integer($param_int_1) }, 3395322262953948439L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double) overload of setTestTime, through _151.
   */
  public void setTestTime(double $param_double_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestTime_151, new Object[] { new Double($param_double_1) }, 8159307494717754994L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (double, int) overload, through _152, with the Double and the Integer in parameter order.
   */
  public void setTestTime(double $param_double_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestTime_152, new Object[] { new Double($param_double_1), new Integer($param_int_2) }, 1919047996682565567L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String) overload of setTestTime, through _153.
   */
  public void setTestTime(String $param_String_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestTime_153, new Object[] { $param_String_1 }, -4372761881422057812L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * The (String, int) overload, through _154.
   */
  public void setTestTime(String $param_String_1, int $param_int_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestTime_154, new Object[] { $param_String_1, new Integer($param_int_2) }, 5627221474196011871L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Boxes the time state int and forwards it.
   */
  public void setTestTimeState(int $param_int_1) throws RemoteException {
    try {
      this.ref.invoke(this, $method_setTestTimeState_155, new Object[] { new Integer($param_int_1) }, 8719971343957500594L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * A no-argument void call whose effect exists only on the remote object; the stub records
   * nothing.
   */
  public void touch() throws RemoteException {
    try {
      this.ref.invoke(this, $method_touch_156, null, 4893357934183611758L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Sends two strings in their declared order. Swapping them would still marshal, since both are
   * String, so order mistakes are not caught here.
   */
  public void updateAssnsIds(String $param_String_1, String $param_String_2) throws RemoteException {
    try {
      this.ref.invoke(this, $method_updateAssnsIds_157, new Object[] { $param_String_1, $param_String_2 }, -8346207150197553099L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
  
  /**
   * Declares MdException, so it has the extra rethrow clause. It is one of the eight forwarding
   * methods that do, together with the two createUpdateAssociationXML overloads,
   * doCreateUpdateXML, the three getAssociatedObjects overloads and getMdObjectAssociation.
   */
  public void updateMetadataAll() throws MdException, RemoteException {
    try {
      this.ref.invoke(this, $method_updateMetadataAll_158, null, -1876142820724600706L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (MdException e) {
      // MdException is rethrown as its own type so callers can catch it apart from
      // RemoteException; any other undeclared checked exception still ends in UnexpectedException.
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    } 
  }
}
