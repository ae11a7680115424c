/*
 * Client-side RMI proxy for a remote permission metadata object: a method packs its arguments into
 * an Object array, passes them with a cached java.lang.reflect.Method handle and a long operation
 * hash to the RemoteRef held by RemoteStub, and casts or unboxes the reply to the declared return
 * type. The static initializer resolves the Method handles once, by name and parameter types, from
 * the remote interfaces, and caches each interface's Class in the class$ fields through the class$
 * helper. The state the methods share is those static caches plus the RemoteRef given to the
 * constructor; the stub imposes no call order of its own. Checked exceptions that a method does
 * not declare come back wrapped in UnexpectedException.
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
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.PropertyGroup;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TSNamespace;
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
 * Remote stub for the permission type. It holds the cached reflective method
 * handles used to dispatch calls to the remote object.
 */
public final class PermissionImpl_Stub extends RemoteStub implements
    Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil,
    MdObjectBase {
  /**
   * Serialization version of the stub class. A stub travels by serialization when it is passed or
   * returned across RMI, so the sending and receiving sides need matching values or
   * deserialization of the stub fails with an InvalidClassException.
   */
  private static final long            serialVersionUID = 2L;

  /**
   * Handle for MdObjectBase.addElementToChangeList(CMetadata). Like the other $method_ fields it
   * is written once in the static block and then only read by its stub method, which hands it to
   * RemoteRef.invoke; being private, nothing outside this class can replace it.
   */
  private static Method                $method_addElementToChangeList_0;

  private static Method                $method_addMdObjectListener_1;

  private static Method                $method_clearChangeList_2;

  private static Method                $method_closeUpdateMetadataXML_3;

  /**
   * Handle for the no-argument MdObjectBaseXML.createEmptyXML(); the static block looks it up with
   * an empty Class array, so a parameterised overload would not be matched.
   */
  private static Method                $method_createEmptyXML_4;

  /**
   * Handle for createObjectRefreshXML(CMetadata, boolean, boolean), resolved with Boolean.TYPE
   * twice, so the interface method must take primitive booleans and not Boolean wrappers.
   */
  private static Method                $method_createObjectRefreshXML_5;

  /**
   * Handle for the one-argument createObjectXML(CMetadata); the two-argument overload with a
   * trailing boolean has its own handle in the next field, and each stub overload must use its own
   * handle and hash.
   */
  private static Method                $method_createObjectXML_6;

  /**
   * Handle for createObjectXML(CMetadata, boolean), the overload that adds a primitive boolean
   * after the CMetadata argument.
   */
  private static Method                $method_createObjectXML_7;

  /**
   * Handle for the no-argument createUpdateAssociationXML(); its sibling below takes a CMetadata
   * and a StringBuffer.
   */
  private static Method                $method_createUpdateAssociationXML_8;

  /**
   * Handle for createUpdateAssociationXML(CMetadata, StringBuffer). The StringBuffer argument is
   * marshalled by value, so changes the remote side makes to it are not seen in the caller's
   * buffer.
   */
  private static Method                $method_createUpdateAssociationXML_9;

  private static Method                $method_createUpdateSimpleXML_10;

  /**
   * Handle for MdObjectBaseUtil.delete(), whose stub unboxes a Boolean reply.
   */
  private static Method                $method_delete_11;

  private static Method                $method_dispose_12;

  /**
   * Handle for doCreateUpdateXML(CMetadata), one of the XML methods that can also raise
   * MdException.
   */
  private static Method                $method_doCreateUpdateXML_13;

  private static Method                $method_fireMdObjectModified_14;

  /**
   * Handle for Permission.getAccessControlEntries() with no arguments; the next field holds the
   * boolean overload, and the two differ only by the Boolean.TYPE entry in their lookup arrays.
   */
  private static Method                $method_getAccessControlEntries_15;

  /**
   * Handle for Permission.getAccessControlEntries(boolean).
   */
  private static Method                $method_getAccessControlEntries_16;

  /**
   * Handle for Root.getAccessControls() with no arguments, distinct from the Permission-declared
   * access control entry methods above; its boolean overload follows.
   */
  private static Method                $method_getAccessControls_17;

  private static Method                $method_getAccessControls_18;

  /**
   * Handle for getAssociatedObjects(String). Three overloads share this name, numbered 19 to 21
   * with one, two and five parameters; mixing up their handles would send the wrong argument
   * count.
   */
  private static Method                $method_getAssociatedObjects_19;

  private static Method                $method_getAssociatedObjects_20;

  /**
   * Handle for the five-parameter getAssociatedObjects(String, String, boolean, String,
   * CMetadata), the widest lookup in the static block.
   */
  private static Method                $method_getAssociatedObjects_21;

  private static Method                $method_getAssociationNames_22;

  private static Method                $method_getAssocs_23;

  private static Method                $method_getAssocsWA_24;

  private static Method                $method_getAttributeNames_25;

  private static Method                $method_getAttrs_26;

  private static Method                $method_getAttrsStates_27;

  /**
   * Handle for MdObjectBase.getCMetadataType(); setCMetadataType(String) further down has its own
   * handle at index 143.
   */
  private static Method                $method_getCMetadataType_28;

  private static Method                $method_getChangeList_29;

  private static Method                $method_getChangeManagementState_30;

  private static Method                $method_getChangeState_31;

  private static Method                $method_getChangeStateMaxLength_32;

  private static Method                $method_getChangeStateState_33;

  /**
   * Handle for Root.getChanges() with no arguments; index 35 is the overload taking a primitive
   * boolean.
   */
  private static Method                $method_getChanges_34;

  private static Method                $method_getChanges_35;

  private static Method                $method_getChgMgtExternalIdentityImportType_36;

  /**
   * Handle for MdObjectBaseUtil.getClientSideOnlyObject(), the one stub getter here that returns
   * its reply uncast because the declared type is Object.
   */
  private static Method                $method_getClientSideOnlyObject_37;

  private static Method                $method_getCustomAssociations_38;

  private static Method                $method_getCustomAssociations_39;

  private static Method                $method_getDesc_40;

  private static Method                $method_getDescMaxLength_41;

  private static Method                $method_getDescState_42;

  private static Method                $method_getDocuments_43;

  private static Method                $method_getDocuments_44;

  private static Method                $method_getExtensions_45;

  private static Method                $method_getExtensions_46;

  private static Method                $method_getExternalIdentities_47;

  private static Method                $method_getExternalIdentities_48;

  /**
   * Handle for MdObjectBase.getFQID(); setFQID has two overloads at indexes 163 and 164.
   */
  private static Method                $method_getFQID_49;

  private static Method                $method_getGroups_50;

  private static Method                $method_getGroups_51;

  private static Method                $method_getId_52;

  private static Method                $method_getIdState_53;

  private static Method                $method_getImplementors_54;

  private static Method                $method_getImplementors_55;

  private static Method                $method_getKeywords_56;

  private static Method                $method_getKeywords_57;

  private static Method                $method_getLocalizedAttributes_58;

  private static Method                $method_getLocalizedAttributes_59;

  private static Method                $method_getLockedBy_60;

  private static Method                $method_getLockedByMaxLength_61;

  private static Method                $method_getLockedByState_62;

  /**
   * Handle for MdObjectBaseUtil.getMdObjectAssociation(String), resolved with a single String
   * parameter.
   */
  private static Method                $method_getMdObjectAssociation_63;

  private static Method                $method_getMetadataCreated_64;

  private static Method                $method_getMetadataCreatedState_65;

  private static Method                $method_getMetadataUpdated_66;

  private static Method                $method_getMetadataUpdatedState_67;

  private static Method                $method_getName_68;

  private static Method                $method_getNameMaxLength_69;

  private static Method                $method_getNameState_70;

  private static Method                $method_getNotes_71;

  private static Method                $method_getNotes_72;

  /**
   * Handle for MdObjectBase.getObjectStore(); its reply is cast to MdStore.
   */
  private static Method                $method_getObjectStore_73;

  private static Method                $method_getPopulatedAssocs_74;

  private static Method                $method_getPredAssociations_75;

  /**
   * Handle for Root.getPrimaryPropertyGroup(), the singular form returning a PropertyGroup; the
   * plural getPrimaryPropertyGroups overloads follow at 77 and 78.
   */
  private static Method                $method_getPrimaryPropertyGroup_76;

  private static Method                $method_getPrimaryPropertyGroups_77;

  private static Method                $method_getPrimaryPropertyGroups_78;

  private static Method                $method_getPrompts_79;

  private static Method                $method_getPrompts_80;

  private static Method                $method_getProperties_81;

  private static Method                $method_getProperties_82;

  private static Method                $method_getPropertySets_83;

  private static Method                $method_getPropertySets_84;

  /**
   * Handle for PrimaryType.getPublicType(); this and the related PublicType handles are looked up
   * on PrimaryType rather than on Root or Permission.
   */
  private static Method                $method_getPublicType_85;

  private static Method                $method_getPublicTypeMaxLength_86;

  private static Method                $method_getPublicTypeState_87;

  private static Method                $method_getReferencedObjects_88;

  private static Method                $method_getReferencedObjects_89;

  private static Method                $method_getRepositoryID_90;

  private static Method                $method_getRequiredAssociations_91;

  private static Method                $method_getResponsibleParties_92;

  private static Method                $method_getResponsibleParties_93;

  private static Method                $method_getSourceTransformations_94;

  private static Method                $method_getSourceTransformations_95;

  private static Method                $method_getSpecSourceTransformations_96;

  private static Method                $method_getSpecSourceTransformations_97;

  private static Method                $method_getSpecTargetTransformations_98;

  private static Method                $method_getSpecTargetTransformations_99;

  /**
   * Handle for MdObjectBase.getState(), unrelated to the per-attribute ...State getters that Root,
   * Permission and PrimaryType declare.
   */
  private static Method                $method_getState_100;

  /**
   * Handle for Root.getTSObjectNamespace(), singular and returning a TSNamespace; the plural
   * AssociationList overloads follow.
   */
  private static Method                $method_getTSObjectNamespace_101;

  private static Method                $method_getTSObjectNamespaces_102;

  private static Method                $method_getTSObjectNamespaces_103;

  private static Method                $method_getTargetTransformations_104;

  private static Method                $method_getTargetTransformations_105;

  private static Method                $method_getTimestamps_106;

  private static Method                $method_getTimestamps_107;

  private static Method                $method_getTrees_108;

  private static Method                $method_getTrees_109;

  /**
   * Handle for Permission.getType(); with getTypeMaxLength and getTypeState these three are the
   * Permission-declared getters besides the access control entries.
   */
  private static Method                $method_getType_110;

  private static Method                $method_getTypeMaxLength_111;

  private static Method                $method_getTypeState_112;

  private static Method                $method_getUpdateSimpleSubstring_113;

  private static Method                $method_getUpdatedAttrs_114;

  /**
   * Handle for Root.getUsageVersion(), whose stub unboxes a Double to a primitive double.
   */
  private static Method                $method_getUsageVersion_115;

  private static Method                $method_getUsageVersionState_116;

  private static Method                $method_getUsedByPrototypes_117;

  private static Method                $method_getUsedByPrototypes_118;

  private static Method                $method_getUsingPrototype_119;

  private static Method                $method_getUsingPrototypes_120;

  private static Method                $method_getUsingPrototypes_121;

  private static Method                $method_getVariables_122;

  private static Method                $method_getVariables_123;

  /**
   * Handle for MdObjectBaseUtil.getViewList(), whose reply is cast to ArrayList rather than List.
   */
  private static Method                $method_getViewList_124;

  private static Method                $method_initializePredObjects_125;

  private static Method                $method_initializeRequiredObjects_126;

  /**
   * Handle for MdObjectBase.isAssociationRequired(String).
   */
  private static Method                $method_isAssociationRequired_127;

  private static Method                $method_isCheckedOut_128;

  private static Method                $method_isLocked_129;

  private static Method                $method_isNewObject_130;

  private static Method                $method_isPredAssociation_131;

  private static Method                $method_objectModified_132;

  private static Method                $method_removeElementFromChangeList_133;

  private static Method                $method_removeMdObjectListener_134;

  private static Method                $method_resetObject_135;

  /**
   * Handle for MdObjectBase.resetState(int), resolved with Integer.TYPE so a primitive int
   * parameter is required.
   */
  private static Method                $method_resetState_136;

  private static Method                $method_resetStates_137;

  /**
   * Handle for Permission.setAccessControlEntries(AssociationList); index 139 adds a trailing int.
   */
  private static Method                $method_setAccessControlEntries_138;

  private static Method                $method_setAccessControlEntries_139;

  private static Method                $method_setAccessControls_140;

  private static Method                $method_setAccessControls_141;

  /**
   * Handle for MdObjectBaseUtil.setAttrs(Map), resolved against java.util.Map, so an overload
   * taking a concrete map class would not match.
   */
  private static Method                $method_setAttrs_142;

  private static Method                $method_setCMetadataType_143;

  private static Method                $method_setChangeManagementTargetRepository_144;

  /**
   * Handle for Root.setChangeState(String); index 146 is the (String, int) overload.
   */
  private static Method                $method_setChangeState_145;

  private static Method                $method_setChangeState_146;

  private static Method                $method_setChangeStateState_147;

  private static Method                $method_setChanges_148;

  private static Method                $method_setChanges_149;

  private static Method                $method_setChgMgtExternalIdentityImportType_150;

  /**
   * Handle for setClientSideOnlyObject(Object), the only lookup here that uses java.lang.Object as
   * a parameter type.
   */
  private static Method                $method_setClientSideOnlyObject_151;

  private static Method                $method_setCustomAssociations_152;

  private static Method                $method_setCustomAssociations_153;

  /**
   * Handle for MdObjectBase.setDesc(String); index 155 is the overload with an extra int, and 156
   * is setDescState(int).
   */
  private static Method                $method_setDesc_154;

  private static Method                $method_setDesc_155;

  private static Method                $method_setDescState_156;

  private static Method                $method_setDocuments_157;

  private static Method                $method_setDocuments_158;

  private static Method                $method_setExtensions_159;

  private static Method                $method_setExtensions_160;

  private static Method                $method_setExternalIdentities_161;

  private static Method                $method_setExternalIdentities_162;

  private static Method                $method_setFQID_163;

  private static Method                $method_setFQID_164;

  private static Method                $method_setGroups_165;

  private static Method                $method_setGroups_166;

  private static Method                $method_setId_167;

  private static Method                $method_setId_168;

  private static Method                $method_setIdState_169;

  private static Method                $method_setImplementors_170;

  private static Method                $method_setImplementors_171;

  private static Method                $method_setKeywords_172;

  private static Method                $method_setKeywords_173;

  private static Method                $method_setLocalizedAttributes_174;

  private static Method                $method_setLocalizedAttributes_175;

  private static Method                $method_setLockedBy_176;

  private static Method                $method_setLockedBy_177;

  private static Method                $method_setLockedByState_178;

  private static Method                $method_setMdObjectAssociation_179;

  private static Method                $method_setMetadataCreated_180;

  private static Method                $method_setMetadataCreated_181;

  private static Method                $method_setMetadataCreatedState_182;

  private static Method                $method_setMetadataUpdated_183;

  private static Method                $method_setMetadataUpdated_184;

  private static Method                $method_setMetadataUpdatedState_185;

  private static Method                $method_setName_186;

  private static Method                $method_setName_187;

  private static Method                $method_setNameState_188;

  private static Method                $method_setNotes_189;

  private static Method                $method_setNotes_190;

  /**
   * Handle for MdObjectBase.setObjectStore(MdStore).
   */
  private static Method                $method_setObjectStore_191;

  /**
   * Handle for Root.setPrimaryPropertyGroup(PropertyGroup), the single-group setter, as opposed to
   * the AssociationList setters at 193 and 194.
   */
  private static Method                $method_setPrimaryPropertyGroup_192;

  private static Method                $method_setPrimaryPropertyGroups_193;

  private static Method                $method_setPrimaryPropertyGroups_194;

  private static Method                $method_setPrompts_195;

  private static Method                $method_setPrompts_196;

  private static Method                $method_setProperties_197;

  private static Method                $method_setProperties_198;

  private static Method                $method_setPropertySets_199;

  private static Method                $method_setPropertySets_200;

  private static Method                $method_setPublicType_201;

  private static Method                $method_setPublicType_202;

  private static Method                $method_setPublicTypeState_203;

  private static Method                $method_setReferencedObjects_204;

  private static Method                $method_setReferencedObjects_205;

  private static Method                $method_setResponsibleParties_206;

  private static Method                $method_setResponsibleParties_207;

  private static Method                $method_setSourceTransformations_208;

  private static Method                $method_setSourceTransformations_209;

  private static Method                $method_setSpecSourceTransformations_210;

  private static Method                $method_setSpecSourceTransformations_211;

  private static Method                $method_setSpecTargetTransformations_212;

  private static Method                $method_setSpecTargetTransformations_213;

  /**
   * Handle for MdObjectBase.setState(int).
   */
  private static Method                $method_setState_214;

  /**
   * Handle for Root.setTSObjectNamespace(TSNamespace).
   */
  private static Method                $method_setTSObjectNamespace_215;

  private static Method                $method_setTSObjectNamespaces_216;

  private static Method                $method_setTSObjectNamespaces_217;

  private static Method                $method_setTargetTransformations_218;

  private static Method                $method_setTargetTransformations_219;

  private static Method                $method_setTimestamps_220;

  private static Method                $method_setTimestamps_221;

  private static Method                $method_setTrees_222;

  private static Method                $method_setTrees_223;

  /**
   * Handle for Permission.setType(String); 225 adds an int and 226 is setTypeState(int).
   */
  private static Method                $method_setType_224;

  private static Method                $method_setType_225;

  private static Method                $method_setTypeState_226;

  /**
   * First of four setUsageVersion handles, 227 to 230: (double), (double, int), (String), (String,
   * int). The stub picks among them by the static types of the caller's arguments.
   */
  private static Method                $method_setUsageVersion_227;

  private static Method                $method_setUsageVersion_228;

  private static Method                $method_setUsageVersion_229;

  private static Method                $method_setUsageVersion_230;

  private static Method                $method_setUsageVersionState_231;

  private static Method                $method_setUsedByPrototypes_232;

  private static Method                $method_setUsedByPrototypes_233;

  /**
   * Handle for Root.setUsingPrototype(Root), whose parameter type is the same Root interface that
   * declares it.
   */
  private static Method                $method_setUsingPrototype_234;

  private static Method                $method_setUsingPrototypes_235;

  private static Method                $method_setUsingPrototypes_236;

  private static Method                $method_setVariables_237;

  private static Method                $method_setVariables_238;

  private static Method                $method_touch_239;

  /**
   * Handle for MdObjectBaseUtil.updateAssnsIds(String, String).
   */
  private static Method                $method_updateAssnsIds_240;

  /**
   * Handle for MdObjectBaseXML.updateMetadataAll(), the last lookup the static block performs.
   */
  private static Method                $method_updateMetadataAll_241;

    // The Class of each type that the static block looks up, resolved once by class$.
    static Class class$com$sas$metadata$remote$AssociationList;
    static Class class$com$sas$metadata$remote$CMetadata;
    static Class class$com$sas$metadata$remote$MdEvent;
    static Class class$com$sas$metadata$remote$MdObjectBase;
    static Class class$com$sas$metadata$remote$MdObjectBaseUtil;
    static Class class$com$sas$metadata$remote$MdObjectBaseXML;
    static Class class$com$sas$metadata$remote$MdObjectListener;
    static Class class$com$sas$metadata$remote$MdStore;
    static Class class$com$sas$metadata$remote$Permission;
    static Class class$com$sas$metadata$remote$PrimaryType;
    static Class class$com$sas$metadata$remote$PropertyGroup;
    static Class class$com$sas$metadata$remote$Root;
    static Class class$com$sas$metadata$remote$TSNamespace;
    /**
     * Platform types used as parameter types in the lookups; they are cached and resolved by name
     * through class$ like the project interfaces above them.
     */
    static Class class$java$lang$Object;
    static Class class$java$lang$String;
    static Class class$java$lang$StringBuffer;
    static Class class$java$util$Map;

    static {
        // Resolves the Method handles when the JVM initializes this class, so an interface that
        // lacks a matching method stops the stub from loading instead of failing on a later call.
        // Each lookup names the interface that declares the method and passes the exact parameter
        // Class array that tells overloads apart.
        try {
            // Example of the caching ternary: on the first lookup the MdObjectBase Class field is
            // null, so class$ loads the class by name and the assignment stores it; the CMetadata
            // parameter goes through the same step. Later lines find both fields non-null and
            // reuse them without another Class.forName.
            $method_addElementToChangeList_0 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("addElementToChangeList", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            // Looked up on MdObjectBaseUtil, not MdObjectBase; getMethod only needs the named
            // interface to expose the method, and the listener parameter type must match exactly.
            $method_addMdObjectListener_1 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("addMdObjectListener", new Class[]{class$com$sas$metadata$remote$MdObjectListener != null ? class$com$sas$metadata$remote$MdObjectListener : (class$com$sas$metadata$remote$MdObjectListener = class$("com.ralnoro.metadata.remote.MdObjectListener"))});
            // An empty Class array selects the overload that takes no arguments.
            $method_clearChangeList_2 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("clearChangeList", new Class[0]);
            // Both parameters are String: the first array element may load and store the String
            // Class, and the second element, evaluated afterwards, finds the field filled and
            // reuses it.
            $method_closeUpdateMetadataXML_3 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("closeUpdateMetadataXML", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_createEmptyXML_4 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createEmptyXML", new Class[0]);
            // Boolean.TYPE is the Class for primitive boolean; passing Boolean.class here would
            // look for a wrapper-typed method and throw NoSuchMethodException.
            $method_createObjectRefreshXML_5 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectRefreshXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")), Boolean.TYPE, Boolean.TYPE});
            // The one-argument createObjectXML; the next line differs only by the extra
            // Boolean.TYPE, which is how the two overloads get separate handles.
            $method_createObjectXML_6 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            $method_createObjectXML_7 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")), Boolean.TYPE});
            $method_createUpdateAssociationXML_8 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateAssociationXML", new Class[0]);
            // StringBuffer is cached in its own class$ field like the project types.
            $method_createUpdateAssociationXML_9 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateAssociationXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")), class$java$lang$StringBuffer != null ? class$java$lang$StringBuffer : (class$java$lang$StringBuffer = class$("java.lang.StringBuffer"))});
            $method_createUpdateSimpleXML_10 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateSimpleXML", new Class[0]);
            $method_delete_11 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("delete", new Class[0]);
            $method_dispose_12 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("dispose", new Class[0]);
            $method_doCreateUpdateXML_13 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("doCreateUpdateXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            $method_fireMdObjectModified_14 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("fireMdObjectModified", new Class[]{class$com$sas$metadata$remote$MdEvent != null ? class$com$sas$metadata$remote$MdEvent : (class$com$sas$metadata$remote$MdEvent = class$("com.ralnoro.metadata.remote.MdEvent"))});
            // Declared on Permission, so this lookup loads the Permission interface the first time
            // it is needed.
            $method_getAccessControlEntries_15 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getAccessControlEntries", new Class[0]);
            $method_getAccessControlEntries_16 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getAccessControlEntries", new Class[]{Boolean.TYPE});
            // getAccessControls comes from Root, a different interface from the
            // Permission-declared getAccessControlEntries two lines above.
            $method_getAccessControls_17 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getAccessControls", new Class[0]);
            $method_getAccessControls_18 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getAccessControls", new Class[]{Boolean.TYPE});
            $method_getAssociatedObjects_19 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_getAssociatedObjects_20 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // The widest lookup: five parameters mixing String, primitive boolean and CMetadata,
            // in the order the interface declares them; reordering the array would find no method.
            $method_getAssociatedObjects_21 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Boolean.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            $method_getAssociationNames_22 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociationNames", new Class[0]);
            $method_getAssocs_23 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssocs", new Class[0]);
            $method_getAssocsWA_24 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssocsWA", new Class[0]);
            $method_getAttributeNames_25 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttributeNames", new Class[0]);
            $method_getAttrs_26 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttrs", new Class[0]);
            $method_getAttrsStates_27 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttrsStates", new Class[0]);
            $method_getCMetadataType_28 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getCMetadataType", new Class[0]);
            $method_getChangeList_29 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getChangeList", new Class[0]);
            $method_getChangeManagementState_30 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getChangeManagementState", new Class[0]);
            $method_getChangeState_31 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChangeState", new Class[0]);
            $method_getChangeStateMaxLength_32 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChangeStateMaxLength", new Class[0]);
            $method_getChangeStateState_33 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChangeStateState", new Class[0]);
            $method_getChanges_34 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChanges", new Class[0]);
            $method_getChanges_35 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChanges", new Class[]{Boolean.TYPE});
            $method_getChgMgtExternalIdentityImportType_36 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getChgMgtExternalIdentityImportType", new Class[0]);
            $method_getClientSideOnlyObject_37 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getClientSideOnlyObject", new Class[0]);
            $method_getCustomAssociations_38 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getCustomAssociations", new Class[0]);
            $method_getCustomAssociations_39 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getCustomAssociations", new Class[]{Boolean.TYPE});
            $method_getDesc_40 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDesc", new Class[0]);
            $method_getDescMaxLength_41 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDescMaxLength", new Class[0]);
            $method_getDescState_42 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDescState", new Class[0]);
            $method_getDocuments_43 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getDocuments", new Class[0]);
            $method_getDocuments_44 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getDocuments", new Class[]{Boolean.TYPE});
            $method_getExtensions_45 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExtensions", new Class[0]);
            $method_getExtensions_46 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExtensions", new Class[]{Boolean.TYPE});
            $method_getExternalIdentities_47 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExternalIdentities", new Class[0]);
            $method_getExternalIdentities_48 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExternalIdentities", new Class[]{Boolean.TYPE});
            $method_getFQID_49 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getFQID", new Class[0]);
            $method_getGroups_50 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getGroups", new Class[0]);
            $method_getGroups_51 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getGroups", new Class[]{Boolean.TYPE});
            $method_getId_52 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getId", new Class[0]);
            $method_getIdState_53 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getIdState", new Class[0]);
            $method_getImplementors_54 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getImplementors", new Class[0]);
            $method_getImplementors_55 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getImplementors", new Class[]{Boolean.TYPE});
            $method_getKeywords_56 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getKeywords", new Class[0]);
            $method_getKeywords_57 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getKeywords", new Class[]{Boolean.TYPE});
            $method_getLocalizedAttributes_58 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLocalizedAttributes", new Class[0]);
            $method_getLocalizedAttributes_59 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLocalizedAttributes", new Class[]{Boolean.TYPE});
            $method_getLockedBy_60 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLockedBy", new Class[0]);
            $method_getLockedByMaxLength_61 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLockedByMaxLength", new Class[0]);
            $method_getLockedByState_62 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLockedByState", new Class[0]);
            // Single-String lookup on MdObjectBaseUtil; its stub method is one of the few
            // MdObjectBaseUtil calls that declares MdException.
            $method_getMdObjectAssociation_63 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getMdObjectAssociation", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_getMetadataCreated_64 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataCreated", new Class[0]);
            $method_getMetadataCreatedState_65 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataCreatedState", new Class[0]);
            $method_getMetadataUpdated_66 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataUpdated", new Class[0]);
            $method_getMetadataUpdatedState_67 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getMetadataUpdatedState", new Class[0]);
            $method_getName_68 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getName", new Class[0]);
            $method_getNameMaxLength_69 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getNameMaxLength", new Class[0]);
            $method_getNameState_70 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getNameState", new Class[0]);
            $method_getNotes_71 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getNotes", new Class[0]);
            $method_getNotes_72 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getNotes", new Class[]{Boolean.TYPE});
            $method_getObjectStore_73 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getObjectStore", new Class[0]);
            $method_getPopulatedAssocs_74 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getPopulatedAssocs", new Class[0]);
            $method_getPredAssociations_75 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getPredAssociations", new Class[0]);
            $method_getPrimaryPropertyGroup_76 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrimaryPropertyGroup", new Class[0]);
            $method_getPrimaryPropertyGroups_77 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrimaryPropertyGroups", new Class[0]);
            $method_getPrimaryPropertyGroups_78 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrimaryPropertyGroups", new Class[]{Boolean.TYPE});
            $method_getPrompts_79 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrompts", new Class[0]);
            $method_getPrompts_80 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrompts", new Class[]{Boolean.TYPE});
            $method_getProperties_81 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getProperties", new Class[0]);
            $method_getProperties_82 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getProperties", new Class[]{Boolean.TYPE});
            $method_getPropertySets_83 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPropertySets", new Class[0]);
            $method_getPropertySets_84 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPropertySets", new Class[]{Boolean.TYPE});
            // PrimaryType declares the PublicType accessors, so this is the first use of that
            // interface's Class field.
            $method_getPublicType_85 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("getPublicType", new Class[0]);
            $method_getPublicTypeMaxLength_86 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("getPublicTypeMaxLength", new Class[0]);
            $method_getPublicTypeState_87 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("getPublicTypeState", new Class[0]);
            $method_getReferencedObjects_88 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getReferencedObjects", new Class[0]);
            $method_getReferencedObjects_89 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getReferencedObjects", new Class[]{Boolean.TYPE});
            $method_getRepositoryID_90 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getRepositoryID", new Class[0]);
            $method_getRequiredAssociations_91 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getRequiredAssociations", new Class[0]);
            $method_getResponsibleParties_92 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getResponsibleParties", new Class[0]);
            $method_getResponsibleParties_93 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getResponsibleParties", new Class[]{Boolean.TYPE});
            $method_getSourceTransformations_94 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getSourceTransformations", new Class[0]);
            $method_getSourceTransformations_95 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getSourceTransformations", new Class[]{Boolean.TYPE});
            $method_getSpecSourceTransformations_96 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getSpecSourceTransformations", new Class[0]);
            $method_getSpecSourceTransformations_97 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getSpecSourceTransformations", new Class[]{Boolean.TYPE});
            $method_getSpecTargetTransformations_98 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getSpecTargetTransformations", new Class[0]);
            $method_getSpecTargetTransformations_99 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getSpecTargetTransformations", new Class[]{Boolean.TYPE});
            $method_getState_100 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getState", new Class[0]);
            $method_getTSObjectNamespace_101 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTSObjectNamespace", new Class[0]);
            $method_getTSObjectNamespaces_102 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTSObjectNamespaces", new Class[0]);
            $method_getTSObjectNamespaces_103 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTSObjectNamespaces", new Class[]{Boolean.TYPE});
            $method_getTargetTransformations_104 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTargetTransformations", new Class[0]);
            $method_getTargetTransformations_105 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTargetTransformations", new Class[]{Boolean.TYPE});
            $method_getTimestamps_106 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTimestamps", new Class[0]);
            $method_getTimestamps_107 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTimestamps", new Class[]{Boolean.TYPE});
            $method_getTrees_108 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTrees", new Class[0]);
            $method_getTrees_109 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTrees", new Class[]{Boolean.TYPE});
            // Back on Permission for the type accessors.
            $method_getType_110 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getType", new Class[0]);
            $method_getTypeMaxLength_111 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getTypeMaxLength", new Class[0]);
            $method_getTypeState_112 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getTypeState", new Class[0]);
            $method_getUpdateSimpleSubstring_113 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("getUpdateSimpleSubstring", new Class[0]);
            $method_getUpdatedAttrs_114 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getUpdatedAttrs", new Class[0]);
            $method_getUsageVersion_115 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsageVersion", new Class[0]);
            $method_getUsageVersionState_116 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsageVersionState", new Class[0]);
            $method_getUsedByPrototypes_117 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsedByPrototypes", new Class[0]);
            $method_getUsedByPrototypes_118 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsedByPrototypes", new Class[]{Boolean.TYPE});
            $method_getUsingPrototype_119 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsingPrototype", new Class[0]);
            $method_getUsingPrototypes_120 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsingPrototypes", new Class[0]);
            $method_getUsingPrototypes_121 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsingPrototypes", new Class[]{Boolean.TYPE});
            $method_getVariables_122 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getVariables", new Class[0]);
            $method_getVariables_123 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getVariables", new Class[]{Boolean.TYPE});
            $method_getViewList_124 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getViewList", new Class[0]);
            $method_initializePredObjects_125 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("initializePredObjects", new Class[0]);
            $method_initializeRequiredObjects_126 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("initializeRequiredObjects", new Class[0]);
            $method_isAssociationRequired_127 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isAssociationRequired", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_isCheckedOut_128 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("isCheckedOut", new Class[0]);
            $method_isLocked_129 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("isLocked", new Class[0]);
            $method_isNewObject_130 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isNewObject", new Class[0]);
            $method_isPredAssociation_131 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isPredAssociation", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_objectModified_132 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("objectModified", new Class[0]);
            $method_removeElementFromChangeList_133 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("removeElementFromChangeList", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            $method_removeMdObjectListener_134 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("removeMdObjectListener", new Class[]{class$com$sas$metadata$remote$MdObjectListener != null ? class$com$sas$metadata$remote$MdObjectListener : (class$com$sas$metadata$remote$MdObjectListener = class$("com.ralnoro.metadata.remote.MdObjectListener"))});
            $method_resetObject_135 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetObject", new Class[0]);
            // Integer.TYPE selects a primitive int parameter, as used by resetState and the many
            // setters with a trailing int.
            $method_resetState_136 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetState", new Class[]{Integer.TYPE});
            $method_resetStates_137 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetStates", new Class[0]);
            $method_setAccessControlEntries_138 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setAccessControlEntries", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setAccessControlEntries_139 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setAccessControlEntries", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setAccessControls_140 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setAccessControls", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setAccessControls_141 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setAccessControls", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // The parameter type is the Map interface, resolved through the java.util.Map cache
            // field.
            $method_setAttrs_142 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setAttrs", new Class[]{class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))});
            $method_setCMetadataType_143 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setCMetadataType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setChangeManagementTargetRepository_144 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setChangeManagementTargetRepository", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setChangeState_145 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChangeState", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setChangeState_146 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChangeState", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setChangeStateState_147 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChangeStateState", new Class[]{Integer.TYPE});
            $method_setChanges_148 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChanges", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setChanges_149 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChanges", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setChgMgtExternalIdentityImportType_150 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setChgMgtExternalIdentityImportType", new Class[]{Integer.TYPE});
            // Object as a parameter type; any argument reaches the remote side only if it can be
            // marshalled.
            $method_setClientSideOnlyObject_151 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setClientSideOnlyObject", new Class[]{class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))});
            $method_setCustomAssociations_152 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setCustomAssociations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setCustomAssociations_153 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setCustomAssociations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setDesc_154 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setDesc", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setDesc_155 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setDesc", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setDescState_156 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setDescState", new Class[]{Integer.TYPE});
            $method_setDocuments_157 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setDocuments", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setDocuments_158 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setDocuments", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setExtensions_159 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setExtensions", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setExtensions_160 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setExtensions", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setExternalIdentities_161 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setExternalIdentities", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setExternalIdentities_162 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setExternalIdentities", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setFQID_163 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setFQID", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setFQID_164 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setFQID", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setGroups_165 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setGroups", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setGroups_166 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setGroups", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setId_167 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setId", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setId_168 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setId", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setIdState_169 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setIdState", new Class[]{Integer.TYPE});
            $method_setImplementors_170 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setImplementors", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setImplementors_171 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setImplementors", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setKeywords_172 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setKeywords", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setKeywords_173 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setKeywords", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setLocalizedAttributes_174 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLocalizedAttributes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setLocalizedAttributes_175 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLocalizedAttributes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setLockedBy_176 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLockedBy", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setLockedBy_177 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLockedBy", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setLockedByState_178 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLockedByState", new Class[]{Integer.TYPE});
            $method_setMdObjectAssociation_179 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setMdObjectAssociation", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setMetadataCreated_180 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataCreated", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setMetadataCreated_181 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataCreated", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setMetadataCreatedState_182 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataCreatedState", new Class[]{Integer.TYPE});
            $method_setMetadataUpdated_183 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataUpdated", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setMetadataUpdated_184 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataUpdated", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setMetadataUpdatedState_185 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setMetadataUpdatedState", new Class[]{Integer.TYPE});
            $method_setName_186 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setName", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setName_187 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setName", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setNameState_188 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setNameState", new Class[]{Integer.TYPE});
            $method_setNotes_189 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setNotes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setNotes_190 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setNotes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // MdStore parameter, resolved and cached like the other project interfaces.
            $method_setObjectStore_191 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setObjectStore", new Class[]{class$com$sas$metadata$remote$MdStore != null ? class$com$sas$metadata$remote$MdStore : (class$com$sas$metadata$remote$MdStore = class$("com.ralnoro.metadata.remote.MdStore"))});
            // Singular setter with a PropertyGroup parameter, unlike the AssociationList-based
            // setPrimaryPropertyGroups on the next two lines.
            $method_setPrimaryPropertyGroup_192 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrimaryPropertyGroup", new Class[]{class$com$sas$metadata$remote$PropertyGroup != null ? class$com$sas$metadata$remote$PropertyGroup : (class$com$sas$metadata$remote$PropertyGroup = class$("com.ralnoro.metadata.remote.PropertyGroup"))});
            $method_setPrimaryPropertyGroups_193 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrimaryPropertyGroups", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setPrimaryPropertyGroups_194 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrimaryPropertyGroups", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setPrompts_195 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrompts", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setPrompts_196 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrompts", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setProperties_197 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setProperties", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setProperties_198 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setProperties", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setPropertySets_199 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPropertySets", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setPropertySets_200 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPropertySets", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setPublicType_201 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("setPublicType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setPublicType_202 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("setPublicType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setPublicTypeState_203 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("setPublicTypeState", new Class[]{Integer.TYPE});
            $method_setReferencedObjects_204 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setReferencedObjects", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setReferencedObjects_205 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setReferencedObjects", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setResponsibleParties_206 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setResponsibleParties", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setResponsibleParties_207 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setResponsibleParties", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setSourceTransformations_208 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setSourceTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setSourceTransformations_209 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setSourceTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setSpecSourceTransformations_210 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setSpecSourceTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setSpecSourceTransformations_211 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setSpecSourceTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setSpecTargetTransformations_212 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setSpecTargetTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setSpecTargetTransformations_213 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setSpecTargetTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setState_214 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setState", new Class[]{Integer.TYPE});
            // TSNamespace parameter, resolved and cached on first use.
            $method_setTSObjectNamespace_215 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTSObjectNamespace", new Class[]{class$com$sas$metadata$remote$TSNamespace != null ? class$com$sas$metadata$remote$TSNamespace : (class$com$sas$metadata$remote$TSNamespace = class$("com.ralnoro.metadata.remote.TSNamespace"))});
            $method_setTSObjectNamespaces_216 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTSObjectNamespaces", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTSObjectNamespaces_217 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTSObjectNamespaces", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setTargetTransformations_218 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTargetTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTargetTransformations_219 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTargetTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setTimestamps_220 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTimestamps", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTimestamps_221 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTimestamps", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setTrees_222 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTrees", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTrees_223 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTrees", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setType_224 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setType_225 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setTypeState_226 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setTypeState", new Class[]{Integer.TYPE});
            // Four setUsageVersion overloads follow, keyed by Double.TYPE, Double.TYPE with
            // Integer.TYPE, String, and String with Integer.TYPE.
            $method_setUsageVersion_227 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{Double.TYPE});
            $method_setUsageVersion_228 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{Double.TYPE, Integer.TYPE});
            $method_setUsageVersion_229 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setUsageVersion_230 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setUsageVersionState_231 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersionState", new Class[]{Integer.TYPE});
            $method_setUsedByPrototypes_232 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsedByPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setUsedByPrototypes_233 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsedByPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // Root serves both as the interface searched and as the parameter type; by this line
            // its cache field is already set.
            $method_setUsingPrototype_234 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsingPrototype", new Class[]{class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))});
            $method_setUsingPrototypes_235 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsingPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setUsingPrototypes_236 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsingPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setVariables_237 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setVariables", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setVariables_238 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setVariables", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_touch_239 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("touch", new Class[0]);
            $method_updateAssnsIds_240 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("updateAssnsIds", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // Last lookup; once it returns, every handle field has been assigned and the class
            // finishes initializing.
            $method_updateMetadataAll_241 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("updateMetadataAll", new Class[0]);
        } catch (NoSuchMethodException e) {
            // A missing method turns into NoSuchMethodError thrown from the static initializer, so
            // loading the class fails with an error and any later use of it also fails.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RemoteRef stored by the superclass is the object every stub method forwards through, so
     * this reference decides which remote object the calls reach.
     */
    public PermissionImpl_Stub(RemoteRef ref) {
        // RemoteStub keeps the reference in the inherited ref field that the methods below read.
        super(ref);
    }

    public void addElementToChangeList(CMetadata metadata)
            throws RemoteException {
        try {
            // Passes this stub, the cached handle, the single argument wrapped in an array and
            // this method's operation hash; RemoteRef.invoke marshals them, waits for the reply
            // and rethrows what the remote side threw. The hash belongs to this signature and is
            // not interchangeable with another method's. The reply of a void method is ignored.
            ref.invoke(this, $method_addElementToChangeList_0,
                    new Object[] { metadata }, 1550051858179261261L);
        } catch (RuntimeException exception) {
            // Unchecked exceptions, including those raised remotely and returned by invoke, are
            // rethrown unchanged; this catch has to come before the broader Exception catch or
            // they would be wrapped.
            throw exception;
        } catch (RemoteException exception) {
            // RemoteException is in the declared throws clause, so transport failures and remote
            // RemoteExceptions reach the caller as they are.
            throw exception;
        } catch (Exception exception) {
            // RemoteRef.invoke is declared to throw Exception; a checked exception this method
            // does not declare cannot be rethrown, so it is wrapped in UnexpectedException, itself
            // a RemoteException, keeping the method within its throws clause.
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    /**
     * Ships the listener to the remote object as an argument; the call itself registers nothing on
     * the client side. What the remote object receives depends on how RMI marshals the listener.
     */
    public void addMdObjectListener(MdObjectListener listener)
            throws RemoteException {
        try {
            // One argument, so a one-element array is passed; the operation hash must match the
            // addMdObjectListener(MdObjectListener) handle.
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
     * Loads a class by its fully qualified name for the static block. Class.forName's checked
     * ClassNotFoundException is turned into NoClassDefFoundError carrying the same message, which
     * is unchecked and so can be thrown from the initializer expressions.
     */
    static Class<?> class$(String name) {
        try {
            // Uses Class.forName with the name alone, which loads through the class loader that
            // defined this stub class.
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            // Only the message is kept; the original exception is not attached as the cause.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Forwards clearChangeList to the remote object with no arguments; the client keeps no change
     * list, so clearing affects only the remote side.
     */
    public void clearChangeList() throws RemoteException {
        try {
            // A null argument array stands for a call with no parameters.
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
     * Sends the tag name and XML string to the remote side and returns the String it builds; a
     * null reply is returned as null, since casting null to String succeeds.
     */
    public String closeUpdateMetadataXML(String tagName, String metadataXML)
            throws RemoteException {
        try {
            // The two Strings go in the array in declaration order, tagName then metadataXML,
            // matching the handle resolved with two String parameters.
            Object result = ref.invoke(this, $method_closeUpdateMetadataXML_3,
                    new Object[] { tagName, metadataXML },
                    -4746782254993505076L);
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
     * Asks the remote object for its empty-XML string; no arguments are sent and the reply is cast
     * to String.
     */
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
     * Both booleans are boxed with new Boolean so they fit in the Object array; RMI unwraps them
     * for the primitive parameters the handle was resolved with.
     */
    public String createObjectRefreshXML(CMetadata metadata,
            boolean changeAssociations, boolean clearChangeMgtMetadata)
            throws RemoteException {
        try {
            // The argument order, metadata then changeAssociations then clearChangeMgtMetadata,
            // must match the interface signature, since invoke sends the array positionally.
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
     * One-argument createObjectXML; the CMetadata travels to the remote side as an argument and
     * the returned XML is cast to String.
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
     * Two-argument createObjectXML: the flag is boxed and sent after the metadata, and this
     * overload uses handle 7 and its own hash, not those of the single-argument form.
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
     * Declares MdException, so an extra catch lets that checked exception from the remote side
     * pass through unwrapped instead of becoming an UnexpectedException.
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
     * Sends the metadata and the StringBuffer by value; text the remote side appends to its copy
     * of sb comes back only through the returned String, not through the caller's buffer.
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
     * Retrieves the simple update XML from the remote object as a String; it has no MdException
     * catch, so a checked MdException would arrive wrapped.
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
     * The reply is expected to be a Boolean and is unboxed; a null reply would throw
     * NullPointerException, which the RuntimeException catch passes through.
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
     * Forwards dispose to the remote object; the stub and its RemoteRef remain usable for further
     * calls as far as this class is concerned.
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
     * Sends one CMetadata and returns the String reply; MdException from the remote side is
     * rethrown as is.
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
     * Sends the MdEvent to the remote object, which does the firing there; nothing is notified on
     * the client side by this stub.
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
     * No-argument form of the Permission accessor; the AssociationList reply is cast and returned,
     * and MdException passes through.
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
     * The boolean is boxed and sent to select the remote overload that takes includeEffective; the
     * handle used here is 16, not the no-argument handle 15.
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

    /**
     * Root-declared accessor with no arguments; the reply is cast to AssociationList and may be
     * null if the remote side returns null.
     */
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
     * Same as the no-argument form but sends a boxed includeEffective flag through handle 18.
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
     * Sends only the association name; the two- and five-argument overloads below use separate
     * handles and hashes.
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
     * Sends association name and metadata type, in that order, through handle 20.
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
     * The widest remote call here: the third argument is boxed as a Boolean, and the five values
     * are sent in declaration order through handle 21.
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
     * Returns the remote List of association names as an unparameterised List; its element type is
     * not checked by the stub.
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
     * Returns the remote association Map as received; the client gets a deserialized map, so
     * changes to it are not seen by the remote object.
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

    /**
     * Same delivery as getAssocs but through its own handle 24 and hash.
     */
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

    /**
     * Returns the remote attribute names as an unparameterised List.
     */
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

    /**
     * Returns the remote attribute Map as received, with no cast on keys or values.
     */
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

    /**
     * Returns the remote Map of attribute states as received.
     */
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
     * Cast to String; no arguments are sent.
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
     * The reply is cast to Vector, the concrete type the interface declares for the change list.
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
     * The Integer reply is unboxed; a null reply would raise NullPointerException through the
     * RuntimeException catch.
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

    /**
     * Returns the change state String; setChangeState has two overloads further down.
     */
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
     * Unboxes an Integer length reported by the remote side.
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

    /**
     * Unboxes an Integer state value; the matching setter is setChangeStateState(int).
     */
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
     * No-argument form; MdException from the remote side reaches the caller unwrapped.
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
     * The recursive flag is boxed and sent through handle 35; results are cast to AssociationList.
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
     * Unboxes the Integer import type; the setter at setChgMgtExternalIdentityImportType sends an
     * int boxed the same way.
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
     * Returns the reply without any cast, since the declared type is Object; whatever the remote
     * side returns is passed on.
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
     * No-argument form of the custom associations getter; the reply is cast to AssociationList.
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

    /**
     * Sends p0 boxed as a Boolean through handle 39; MdException is rethrown before the generic
     * wrapper.
     */
    public AssociationList getCustomAssociations(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getCustomAssociations_39, new Object[] {
                                           new Boolean(p0)
                                   }, -7935056711563729595L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Returns the remote description String unchanged.
     */
    public String getDesc()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getDesc_40, null, 1984666277108958352L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes an Integer maximum length from the remote side.
     */
    public int getDescMaxLength()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getDescMaxLength_41, null, 5467306474692023777L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes an Integer state for the description attribute.
     */
    public int getDescState()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getDescState_42, null, -9060511088702895929L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * No-argument documents getter on Root; MdException passes through.
     */
    public AssociationList getDocuments()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getDocuments_43, null, 5044426459177504444L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Boolean overload: p0 is boxed and sent through handle 44.
     */
    public AssociationList getDocuments(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getDocuments_44, new Object[] {
                                           new Boolean(p0)
                                   }, -2513634261523463905L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Extensions getter without arguments; the reply is cast to AssociationList.
     */
    public AssociationList getExtensions()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getExtensions_45, null, 2851153722251063830L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Boolean overload of the extensions getter through handle 46.
     */
    public AssociationList getExtensions(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getExtensions_46, new Object[] {
                                           new Boolean(p0)
                                   }, -4024101897720683045L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * No-argument external identities getter; MdException is rethrown unchanged.
     */
    public AssociationList getExternalIdentities()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getExternalIdentities_47, null, -2485455072071359627L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Boolean overload through handle 48, with p0 boxed first.
     */
    public AssociationList getExternalIdentities(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getExternalIdentities_48, new Object[] {
                                           new Boolean(p0)
                                   }, -7055964774851086466L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Returns the remote FQID String.
     */
    public String getFQID()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getFQID_49, null, 7982066021981849224L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Groups getter without arguments through handle 50.
     */
    public AssociationList getGroups()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getGroups_50, null, -2273947430836056908L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Groups getter with a boxed boolean through handle 51.
     */
    public AssociationList getGroups(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getGroups_51, new Object[] {
                                           new Boolean(p0)
                                   }, -8440392778411327946L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Returns the remote Id String; setId has (String) and (String, int) overloads.
     */
    public String getId()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getId_52, null, -2624672516422252640L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer state of the Id attribute.
     */
    public int getIdState()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getIdState_53, null, -4994937770117960840L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Implementors getter without arguments; reply cast to AssociationList.
     */
    public AssociationList getImplementors()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getImplementors_54, null, -904611037428846138L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Boolean overload of the implementors getter through handle 55.
     */
    public AssociationList getImplementors(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getImplementors_55, new Object[] {
                                           new Boolean(p0)
                                   }, -4875105252811569574L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Keywords getter without arguments.
     */
    public AssociationList getKeywords()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getKeywords_56, null, -596883421697412732L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Keywords getter with a boxed boolean through handle 57.
     */
    public AssociationList getKeywords(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getKeywords_57, new Object[] {
                                           new Boolean(p0)
                                   }, -7144966624913440164L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Localized attributes getter without arguments; MdException passes through.
     */
    public AssociationList getLocalizedAttributes()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getLocalizedAttributes_58, null, 7467522869349341097L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Boolean overload through handle 59.
     */
    public AssociationList getLocalizedAttributes(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getLocalizedAttributes_59, new Object[] {
                                           new Boolean(p0)
                                   }, -1475331913776264472L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Returns the LockedBy String as sent by the remote side.
     */
    public String getLockedBy()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getLockedBy_60, null, 5286113507560349541L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer maximum length for LockedBy.
     */
    public int getLockedByMaxLength()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getLockedByMaxLength_61, null, -2508989030361369839L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer state for LockedBy.
     */
    public int getLockedByState()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getLockedByState_62, null, -4713146496877882887L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the single String p0 and casts the reply to AssociationList; unlike most
     * MdObjectBaseUtil calls it also lets MdException through.
     */
    public AssociationList getMdObjectAssociation(String p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getMdObjectAssociation_63, new Object[] {
                                           p0
                                   }, 3892236232095873002L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Returns the MetadataCreated String unchanged.
     */
    public String getMetadataCreated()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getMetadataCreated_64, null, 937748237164910261L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer state for MetadataCreated.
     */
    public int getMetadataCreatedState()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getMetadataCreatedState_65, null, 4241877121733347313L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the MetadataUpdated String unchanged.
     */
    public String getMetadataUpdated()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getMetadataUpdated_66, null, -2246041512531293767L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer state for MetadataUpdated.
     */
    public int getMetadataUpdatedState()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getMetadataUpdatedState_67, null, -8180682151175242569L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the remote name String.
     */
    public String getName()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getName_68, null, 6317137956467216454L);
            return (String) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer maximum name length.
     */
    public int getNameMaxLength()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getNameMaxLength_69, null, 8682622800832896703L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer name state.
     */
    public int getNameState()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getNameState_70, null, 3816273025498677832L);
            return ((Integer) result).intValue();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Notes getter without arguments through handle 71.
     */
    public AssociationList getNotes()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getNotes_71, null, -6142508276210654097L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Notes getter with a boxed boolean through handle 72.
     */
    public AssociationList getNotes(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getNotes_72, new Object[] {
                                           new Boolean(p0)
                                   }, 1732193756201285554L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Casts the reply to MdStore; what arrives depends on how RMI marshals the store object, not
     * on this stub.
     */
    public MdStore getObjectStore()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getObjectStore_73, null, 1532113574039269299L);
            return (MdStore) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the remote Map of populated associations as received.
     */
    public Map getPopulatedAssocs()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPopulatedAssocs_74, null, 5708679723137466759L);
            return (Map) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Cast to Vector, as for the change list; the pair getRequiredAssociations below also returns
     * a Vector.
     */
    public Vector getPredAssociations()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPredAssociations_75, null, 4850576326869181412L);
            return (Vector) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Cast to PropertyGroup; this singular getter declares MdException and rethrows it unchanged.
     */
    public PropertyGroup getPrimaryPropertyGroup()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPrimaryPropertyGroup_76, null, -2014312986882245907L);
            return (PropertyGroup) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Plural property groups getter without arguments through handle 77.
     */
    public AssociationList getPrimaryPropertyGroups()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPrimaryPropertyGroups_77, null, -1760259923140801596L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Plural property groups getter with a boxed boolean through handle 78.
     */
    public AssociationList getPrimaryPropertyGroups(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPrimaryPropertyGroups_78, new Object[] {
                                           new Boolean(p0)
                                   }, 2845437342138902150L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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
     * Prompts getter without arguments through handle 79.
     */
    public AssociationList getPrompts()
        throws MdException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPrompts_79, null, -4089537722040091849L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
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

	// remote accessor methods
	public AssociationList getPrompts(boolean flag) throws MdException, RemoteException {
		// Boolean overload of getPrompts: the flag is boxed and sent through handle 80, using the
		// same RuntimeException, RemoteException, MdException order as the other association
		// getters.
		try {
			Object result = this.ref.invoke(this, $method_getPrompts_80, new Object[] { new Boolean(flag) }, -1952523556593378395L);
			return (AssociationList) result;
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
	 * Properties getter without arguments; written with this.ref, which is the same inherited
	 * RemoteRef as ref elsewhere.
	 */
	public AssociationList getProperties() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getProperties_81, null, 6113684427292202493L);
			return (AssociationList) result;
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
	 * Properties getter with a boxed flag through handle 82.
	 */
	public AssociationList getProperties(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getProperties_82, new Object[] { new Boolean(flag) }, -2102359359385085066L);
			return (AssociationList) result;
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
	 * Property sets getter without arguments through handle 83.
	 */
	public AssociationList getPropertySets() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPropertySets_83, null, 4969263361087602033L);
			return (AssociationList) result;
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
	 * Property sets getter with a boxed flag through handle 84.
	 */
	public AssociationList getPropertySets(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPropertySets_84, new Object[] { new Boolean(flag) }, -6511384254648856198L);
			return (AssociationList) result;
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
	 * PrimaryType accessor; returns the PublicType String.
	 */
	public String getPublicType() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPublicType_85, null, 11771362013618783L);
			return (String) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Unboxes the Integer maximum length of PublicType.
	 */
	public int getPublicTypeMaxLength() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPublicTypeMaxLength_86, null, 3862203232286857247L);
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Unboxes the Integer state of PublicType.
	 */
	public int getPublicTypeState() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPublicTypeState_87, null, -3166294789867298794L);
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Referenced objects getter without arguments.
	 */
	public AssociationList getReferencedObjects() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getReferencedObjects_88, null, 6710310190482976541L);
			return (AssociationList) result;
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
	 * Referenced objects getter with a boxed flag through handle 89.
	 */
	public AssociationList getReferencedObjects(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getReferencedObjects_89, new Object[] { new Boolean(flag) }, -1631085294702908023L);
			return (AssociationList) result;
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
	 * Returns the repository id String from the remote side.
	 */
	public String getRepositoryID() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getRepositoryID_90, null, -2386727345406880386L);
			return (String) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The reply is cast to Vector; no arguments are sent.
	 */
	public Vector getRequiredAssociations() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getRequiredAssociations_91, null, 2389111145141389876L);
			return (Vector) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Responsible parties getter without arguments.
	 */
	public AssociationList getResponsibleParties() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getResponsibleParties_92, null, 2771006309629251682L);
			return (AssociationList) result;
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
	 * Responsible parties getter with a boxed flag through handle 93.
	 */
	public AssociationList getResponsibleParties(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getResponsibleParties_93, new Object[] { new Boolean(flag) }, 8154677559123132062L);
			return (AssociationList) result;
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
	 * Source transformations getter without arguments; not to be confused with the SpecSource pair
	 * below, which has its own handles.
	 */
	public AssociationList getSourceTransformations() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getSourceTransformations_94, null, -8278124638353442612L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 95.
	 */
	public AssociationList getSourceTransformations(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getSourceTransformations_95, new Object[] { new Boolean(flag) }, 5289718617284988715L);
			return (AssociationList) result;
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
	 * Spec source transformations getter without arguments through handle 96.
	 */
	public AssociationList getSpecSourceTransformations() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getSpecSourceTransformations_96, null, -6917519319657575948L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 97.
	 */
	public AssociationList getSpecSourceTransformations(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getSpecSourceTransformations_97, new Object[] { new Boolean(flag) }, 7768703389301146581L);
			return (AssociationList) result;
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
	 * Spec target transformations getter without arguments through handle 98.
	 */
	public AssociationList getSpecTargetTransformations() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getSpecTargetTransformations_98, null, 7183834353667416477L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 99.
	 */
	public AssociationList getSpecTargetTransformations(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getSpecTargetTransformations_99, new Object[] { new Boolean(flag) }, -3490275758364842513L);
			return (AssociationList) result;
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
	 * Unboxes the object's overall state Integer from MdObjectBase; the per-attribute state
	 * getters are separate calls.
	 */
	public int getState() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getState_100, null, 905183520575560769L);
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Cast to TSNamespace; MdException passes through.
	 */
	public TSNamespace getTSObjectNamespace() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTSObjectNamespace_101, null, -921096816681564121L);
			return (TSNamespace) result;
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
	 * Plural namespaces getter without arguments through handle 102.
	 */
	public AssociationList getTSObjectNamespaces() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTSObjectNamespaces_102, null, 5239004890844965363L);
			return (AssociationList) result;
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
	 * Plural namespaces getter with a boxed flag through handle 103.
	 */
	public AssociationList getTSObjectNamespaces(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTSObjectNamespaces_103, new Object[] { new Boolean(flag) }, 3708532570606911084L);
			return (AssociationList) result;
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
	 * Target transformations getter without arguments through handle 104.
	 */
	public AssociationList getTargetTransformations() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTargetTransformations_104, null, 1535820063229920852L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 105.
	 */
	public AssociationList getTargetTransformations(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTargetTransformations_105, new Object[] { new Boolean(flag) }, -3617803350718470492L);
			return (AssociationList) result;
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
	 * Timestamps getter without arguments through handle 106.
	 */
	public AssociationList getTimestamps() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTimestamps_106, null, -1896087758216086145L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 107.
	 */
	public AssociationList getTimestamps(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTimestamps_107, new Object[] { new Boolean(flag) }, -9205640769508874999L);
			return (AssociationList) result;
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
	 * Trees getter without arguments through handle 108.
	 */
	public AssociationList getTrees() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTrees_108, null, -6676896889347999580L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 109.
	 */
	public AssociationList getTrees(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTrees_109, new Object[] { new Boolean(flag) }, -1004454162497055149L);
			return (AssociationList) result;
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
	 * Permission accessor returning the Type String.
	 */
	public String getType() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getType_110, null, 6339767745089472097L);
			return (String) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Unboxes the Integer maximum length of Type.
	 */
	public int getTypeMaxLength() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTypeMaxLength_111, null, -57163058567774707L);
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Unboxes the Integer state of Type.
	 */
	public int getTypeState() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getTypeState_112, null, -9072266973973459967L);
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Returns the substring the remote XML code builds for simple updates, cast to String.
	 */
	public String getUpdateSimpleSubstring() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUpdateSimpleSubstring_113, null, -5382590585776292488L);
			return (String) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Returns the remote Map of updated attributes as received.
	 */
	public Map getUpdatedAttrs() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUpdatedAttrs_114, null, 4929451090321535401L);
			return (Map) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The reply is a Double unboxed to double; a null reply would raise NullPointerException
	 * through the RuntimeException catch.
	 */
	public double getUsageVersion() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUsageVersion_115, null, 7326780439068382545L);
			return ((Double) result).doubleValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Unboxes the Integer state of UsageVersion.
	 */
	public int getUsageVersionState() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUsageVersionState_116, null, 1221137740855201342L);
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * UsedByPrototypes getter without arguments through handle 117.
	 */
	public AssociationList getUsedByPrototypes() throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUsedByPrototypes_117, null, 1783710906611216297L);
			return (AssociationList) result;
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
	 * Boolean overload through handle 118.
	 */
	public AssociationList getUsedByPrototypes(boolean flag) throws MdException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUsedByPrototypes_118, new Object[] { new Boolean(flag) }, 4250100100459841783L);
			return (AssociationList) result;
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
	 * Sends the association name and unboxes the Boolean reply; no MdException is declared, so one
	 * would arrive wrapped in UnexpectedException.
	 */
	public boolean isAssociationRequired(String associationName)
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_isAssociationRequired_127, new Object[] {associationName}, 7574811914038952638L);
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Triggers initialization of predecessor objects remotely; nothing is returned and no state
	 * changes in the stub.
	 */
	public void initializePredObjects()
	throws RemoteException {
		try {
			ref.invoke(this, $method_initializePredObjects_125, null, -7563716478436807167L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the association name and unboxes the Boolean answer.
	 */
	public boolean isPredAssociation(String associationName)
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_isPredAssociation_131, new Object[] {associationName}, -996735587793880408L);
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Forwards initializeRequiredObjects with no arguments through handle 126.
	 */
	public void initializeRequiredObjects()
	throws RemoteException {
		try {
			ref.invoke(this, $method_initializeRequiredObjects_126, null, -6660198038472955313L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the element to remove; the stub does not check it, so null is shipped as a null
	 * argument.
	 */
	public void removeElementFromChangeList(CMetadata element)
	throws RemoteException {
		try {
			ref.invoke(this, $method_removeElementFromChangeList_133, new Object[] {element}, 2748797786781064753L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Boolean overload of getVariables, handle 123, placed before the no-argument form in this
	 * file; the order of methods in the class has no effect on dispatch.
	 */
	public AssociationList getVariables(boolean flag)
	throws MdException, RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getVariables_123, new Object[] {new Boolean(flag)}, -1512760033237027082L);
			return (AssociationList)$result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (MdException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * No-argument getVariables through handle 122.
	 */
	public AssociationList getVariables()
	throws MdException, RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getVariables_122, null, 8074726408737492026L);
			return (AssociationList)$result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (MdException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the list as the single argument through handle 148; unlike getChanges, this setter
	 * declares no MdException.
	 */
	public void setChanges(AssociationList changes)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChanges_148, new Object[] {changes}, 4072362589794766985L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * The int is boxed with new Integer and sent after the list through handle 149.
	 */
	public void setChanges(AssociationList changes, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChanges_149, new Object[] {changes, new Integer(state)}, -7376693807616554024L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * The reply is cast to ArrayList; a remote List of another class would raise
	 * ClassCastException.
	 */
	public ArrayList getViewList()
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getViewList_124, null, 654708622065309999L);
			return ((ArrayList)$result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument setDesc through handle 154.
	 */
	public void setDesc(String desc)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setDesc_154, new Object[] {desc}, -3013828243797376349L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the state boxed as an Integer through handle 156.
	 */
	public void setDescState(int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setDescState_156, new Object[] {new Integer(state)}, 3109907915441790272L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument setDesc, handle 155; desc goes first and the boxed state second.
	 */
	public void setDesc(String desc, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setDesc_155, new Object[] {desc, new Integer(state)}, 6544136976504361742L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Unboxes the Boolean checked-out flag from the remote side.
	 */
	public boolean isCheckedOut()
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_isCheckedOut_128, null, -5440802933091083448L);
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Unboxes the Boolean new-object flag.
	 */
	public boolean isNewObject()
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_isNewObject_130, null, -6243098741926299522L);
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Unboxes the Boolean locked flag.
	 */
	public boolean isLocked()
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_isLocked_129, null, -2216507720426532093L);
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the listener to remove through handle 134; whether it matches one added earlier is
	 * decided remotely.
	 */
	public void removeMdObjectListener(MdObjectListener listener)
	throws RemoteException {
		try {
			ref.invoke(this, $method_removeMdObjectListener_134, new Object[] {listener}, 8959087460864113083L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Unboxes the Boolean reply of objectModified; no arguments are sent.
	 */
	public boolean objectModified()
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_objectModified_132, null, -7418845200768882831L);
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Cast to Root; MdException passes through unwrapped.
	 */
	public Root getUsingPrototype()
	throws MdException, RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getUsingPrototype_119, null, -5030046586017269430L);
			return (Root)$result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (MdException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Boolean overload of getUsingPrototypes through handle 121.
	 */
	public AssociationList getUsingPrototypes(boolean flag)
	throws MdException, RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getUsingPrototypes_121, new Object[] {new Boolean(flag)}, 1626686304651818236L);
			return (AssociationList)$result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (MdException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * No-argument getUsingPrototypes through handle 120.
	 */
	public AssociationList getUsingPrototypes()
	throws MdException, RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getUsingPrototypes_120, null, 2490773293347089483L);
			return (AssociationList)$result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (MdException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Ships the Map by value as the single argument; later changes to the caller's map do not
	 * reach the remote object.
	 */
	public void setAttrs(Map attrs)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setAttrs_142, new Object[] {attrs}, 3318790422543892628L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the state boxed as an Integer through handle 147.
	 */
	public void setChangeStateState(int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChangeStateState_147, new Object[] {new Integer(state)}, 3037674134586385715L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument setChangeState, handle 146: the String first, then the boxed int.
	 */
	public void setChangeState(String changeState, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChangeState_146, new Object[] {changeState, new Integer(state)}, 2136018774369569659L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument setChangeState through handle 145.
	 */
	public void setChangeState(String changeState)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChangeState_145, new Object[] {changeState}, -4406033684402317133L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument setDocuments, handle 158, with the int boxed after the list.
	 */
	public void setDocuments(AssociationList documents, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setDocuments_158, new Object[] {documents, new Integer(state)}, -8710541243603995637L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Forwards resetObject with no arguments through handle 135.
	 */
	public void resetObject()
	throws RemoteException {
		try {
			ref.invoke(this, $method_resetObject_135, null, 2824033697787272831L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends clientObject as is; it reaches the remote side only if RMI can marshal it.
	 */
	public void setClientSideOnlyObject(Object clientObject)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setClientSideOnlyObject_151, new Object[] {clientObject}, -7329865292556427488L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument setDocuments through handle 157.
	 */
	public void setDocuments(AssociationList documents)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setDocuments_157, new Object[] {documents}, 5062654371706566775L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the repository String through handle 144.
	 */
	public void setChangeManagementTargetRepository(String repository)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChangeManagementTargetRepository_144, new Object[] {repository}, -8206388818105121339L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument setExtensions, handle 160.
	 */
	public void setExtensions(AssociationList extensions, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setExtensions_160, new Object[] {extensions, new Integer(state)}, 5900190519270309361L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument setExtensions, handle 159.
	 */
	public void setExtensions(AssociationList extensions)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setExtensions_159, new Object[] {extensions}, -6864256510490013001L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the import type boxed as an Integer through handle 150.
	 */
	public void setChgMgtExternalIdentityImportType(int importType)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setChgMgtExternalIdentityImportType_150, new Object[] {new Integer(importType)}, -448680480502680556L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the type String through handle 143; getCMetadataType reads it back through handle 28.
	 */
	public void setCMetadataType(String type)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setCMetadataType_143, new Object[] {type}, -3188403249584354052L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Sends the state boxed as an Integer through handle 136; resetStates below takes no argument
	 * and uses handle 137.
	 */
	public void resetState(int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_resetState_136, new Object[] {new Integer(state)}, 7792273717243236089L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument setCustomAssociations, handle 153.
	 */
	public void setCustomAssociations(AssociationList associations, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setCustomAssociations_153, new Object[] {associations, new Integer(state)}, -3053725533681025166L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument setCustomAssociations, handle 152.
	 */
	public void setCustomAssociations(AssociationList associations)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setCustomAssociations_152, new Object[] {associations}, -323561002801279440L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument Permission setter, handle 139, with the int boxed after the entries.
	 */
	public void setAccessControlEntries(AssociationList entries, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setAccessControlEntries_139, new Object[] {entries, new Integer(state)}, 269581878666768893L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument Permission setter, handle 138.
	 */
	public void setAccessControlEntries(AssociationList entries)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setAccessControlEntries_138, new Object[] {entries}, -769659360462180396L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Forwards resetStates with no arguments through handle 137.
	 */
	public void resetStates()
	throws RemoteException {
		try {
			ref.invoke(this, $method_resetStates_137, null, 2589931561306668718L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * Two-argument Root setter for access controls, handle 141.
	 */
	public void setAccessControls(AssociationList accessControls, int state)
	throws RemoteException {
		try {
			ref.invoke(this, $method_setAccessControls_141, new Object[] {accessControls, new Integer(state)}, 351322456236009408L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	/**
	 * One-argument access controls setter, handle 140; the extra parentheses around the
	 * UnexpectedException change nothing.
	 */
	public void setAccessControls(AssociationList accessControls) 
			throws RemoteException 
	{
		try 
		{
			this.ref
					.invoke(this, $method_setAccessControls_140, new Object[] { accessControls },
							1794253563321654349L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw (new UnexpectedException("undeclared checked exception",
					ex));
		}
	}

	/**
	 * One-argument setExternalIdentities through handle 161.
	 */
	public void setExternalIdentities(AssociationList var_externalIdentities) throws RemoteException {
        try {
            ref.invoke(this, $method_setExternalIdentities_161, new Object[]{var_externalIdentities}, 4113298909153789578L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument form, handle 162; var_dataKind is boxed as an Integer after the list.
	 */
	public void setExternalIdentities(AssociationList var_externalIdentities, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setExternalIdentities_162, new Object[]{var_externalIdentities, new Integer(var_dataKind)}, 8027154412201162552L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setFQID, handle 163.
	 */
	public void setFQID(final String var_fqid) throws RemoteException {
        try {
            ref.invoke(this, $method_setFQID_163, new Object[]{var_fqid}, 6396939698352385628L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setFQID, handle 164, with var_dataKind boxed.
	 */
	public void setFQID(final String var_fqid, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setFQID_164, new Object[]{var_fqid, new Integer(var_dataKind)}, 8382677185149471612L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setGroups, handle 165.
	 */
	public void setGroups(AssociationList var_groups) throws RemoteException {
        try {
            ref.invoke(this, $method_setGroups_165, new Object[]{var_groups}, 956975038748626183L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setGroups, handle 166.
	 */
	public void setGroups(AssociationList var_groups, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setGroups_166, new Object[]{var_groups, new Integer(var_dataKind)}, -2030911509814336344L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setId, handle 167.
	 */
	public void setId(final String var_id) throws RemoteException {
        try {
            ref.invoke(this, $method_setId_167, new Object[]{var_id}, 1849970576786029260L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setId, handle 168; the String precedes the boxed int.
	 */
	public void setId(final String var_id, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setId_168, new Object[]{var_id, new Integer(var_dataKind)}, 893631669378561486L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends var_state boxed through handle 169.
	 */
	public void setIdState(final int var_state) throws RemoteException {
        try {
            ref.invoke(this, $method_setIdState_169, new Object[]{new Integer(var_state)}, -579420811810356063L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setImplementors, handle 170.
	 */
	public void setImplementors(AssociationList var_implementors) throws RemoteException {
        try {
            ref.invoke(this, $method_setImplementors_170, new Object[]{var_implementors}, -8042235686814854100L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setImplementors, handle 171.
	 */
	public void setImplementors(AssociationList var_implementors, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setImplementors_171, new Object[]{var_implementors, new Integer(var_dataKind)}, 3741341281080862467L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setKeywords, handle 172.
	 */
	public void setKeywords(AssociationList var_keywords) throws RemoteException {
        try {
            ref.invoke(this, $method_setKeywords_172, new Object[]{var_keywords}, -1752003118225164363L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setKeywords, handle 173.
	 */
	public void setKeywords(AssociationList var_keywords, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setKeywords_173, new Object[]{var_keywords, new Integer(var_dataKind)}, 2292113085207850845L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setLocalizedAttributes, handle 174.
	 */
	public void setLocalizedAttributes(AssociationList var_localizedAttributes) throws RemoteException {
        try {
            ref.invoke(this, $method_setLocalizedAttributes_174, new Object[]{var_localizedAttributes}, 2755160633200900336L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setLocalizedAttributes, handle 175.
	 */
	public void setLocalizedAttributes(AssociationList var_localizedAttributes, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setLocalizedAttributes_175, new Object[]{var_localizedAttributes, new Integer(var_dataKind)}, -68078925728959062L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setLockedBy, handle 176.
	 */
	public void setLockedBy(final String var_lockedBy) throws RemoteException {
        try {
            ref.invoke(this, $method_setLockedBy_176, new Object[]{var_lockedBy}, 1710636636555670343L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setLockedBy, handle 177.
	 */
	public void setLockedBy(final String var_lockedBy, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setLockedBy_177, new Object[]{var_lockedBy, new Integer(var_dataKind)}, -6749904415179095945L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends var_state boxed through handle 178.
	 */
	public void setLockedByState(final int var_state) throws RemoteException {
        try {
            ref.invoke(this, $method_setLockedByState_178, new Object[]{new Integer(var_state)}, 7995803699643248663L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends the list through handle 179; there is no two-argument overload for this
	 * MdObjectBaseUtil setter.
	 */
	public void setMdObjectAssociation(AssociationList var_mdObjectAssociation) throws RemoteException {
        try {
            ref.invoke(this, $method_setMdObjectAssociation_179, new Object[]{var_mdObjectAssociation}, -2897726356583145327L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setMetadataCreated, handle 180.
	 */
	public void setMetadataCreated(final String var_metadataCreated) throws RemoteException {
        try {
            ref.invoke(this, $method_setMetadataCreated_180, new Object[]{var_metadataCreated}, -4003249916051804578L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setMetadataCreated, handle 181.
	 */
	public void setMetadataCreated(final String var_metadataCreated, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setMetadataCreated_181, new Object[]{var_metadataCreated, new Integer(var_dataKind)}, 1772433398526984148L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends var_state boxed through handle 182.
	 */
	public void setMetadataCreatedState(final int var_state) throws RemoteException {
        try {
            ref.invoke(this, $method_setMetadataCreatedState_182, new Object[]{new Integer(var_state)}, -301080107281414592L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setMetadataUpdated, handle 183.
	 */
	public void setMetadataUpdated(final String var_metadataUpdated) throws RemoteException {
        try {
            ref.invoke(this, $method_setMetadataUpdated_183, new Object[]{var_metadataUpdated}, 2807225722906535807L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setMetadataUpdated, handle 184.
	 */
	public void setMetadataUpdated(final String var_metadataUpdated, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setMetadataUpdated_184, new Object[]{var_metadataUpdated, new Integer(var_dataKind)}, 6405714252253613342L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends var_state boxed through handle 185.
	 */
	public void setMetadataUpdatedState(final int var_state) throws RemoteException {
        try {
            ref.invoke(this, $method_setMetadataUpdatedState_185, new Object[]{new Integer(var_state)}, 5192706451433099556L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setName, handle 186.
	 */
	public void setName(final String var_name) throws RemoteException {
        try {
            ref.invoke(this, $method_setName_186, new Object[]{var_name}, 1344297395548290975L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setName, handle 187, name first then the boxed int.
	 */
	public void setName(final String var_name, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setName_187, new Object[]{var_name, new Integer(var_dataKind)}, -2345526860782089268L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends var_state boxed through handle 188.
	 */
	public void setNameState(final int var_state) throws RemoteException {
        try {
            ref.invoke(this, $method_setNameState_188, new Object[]{new Integer(var_state)}, 8108437519974794226L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setNotes, handle 189.
	 */
	public void setNotes(AssociationList var_notes) throws RemoteException {
        try {
            ref.invoke(this, $method_setNotes_189, new Object[]{var_notes}, 605745017560731312L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setNotes, handle 190.
	 */
	public void setNotes(AssociationList var_notes, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setNotes_190, new Object[]{var_notes, new Integer(var_dataKind)}, -2227587679067442767L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends the store through handle 191; getObjectStore reads it back through handle 73.
	 */
	public void setObjectStore(MdStore var_objectStore) throws RemoteException {
        try {
            ref.invoke(this, $method_setObjectStore_191, new Object[]{var_objectStore}, -8194725514777797347L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Sends a single PropertyGroup through handle 192, not an AssociationList.
	 */
	public void setPrimaryPropertyGroup(PropertyGroup var_primaryPropertyGroup) throws RemoteException {
        try {
            ref.invoke(this, $method_setPrimaryPropertyGroup_192, new Object[]{var_primaryPropertyGroup}, -2156508202977596889L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument plural setter, handle 193.
	 */
	public void setPrimaryPropertyGroups(AssociationList var_primaryPropertyGroups) throws RemoteException {
        try {
            ref.invoke(this, $method_setPrimaryPropertyGroups_193, new Object[]{var_primaryPropertyGroups}, -1276809832093284432L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument plural setter, handle 194.
	 */
	public void setPrimaryPropertyGroups(AssociationList var_primaryPropertyGroups, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setPrimaryPropertyGroups_194, new Object[]{var_primaryPropertyGroups, new Integer(var_dataKind)}, 8908691031090802701L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setPrompts, handle 195.
	 */
	public void setPrompts(AssociationList var_prompts) throws RemoteException {
        try {
            ref.invoke(this, $method_setPrompts_195, new Object[]{var_prompts}, -5922820583204373292L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setPrompts, handle 196.
	 */
	public void setPrompts(AssociationList var_prompts, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setPrompts_196, new Object[]{var_prompts, new Integer(var_dataKind)}, 485653168496625425L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setProperties, handle 197.
	 */
	public void setProperties(AssociationList var_properties) throws RemoteException {
        try {
            ref.invoke(this, $method_setProperties_197, new Object[]{var_properties}, -3225413277898319097L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setProperties, handle 198.
	 */
	public void setProperties(AssociationList var_properties, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setProperties_198, new Object[]{var_properties, new Integer(var_dataKind)}, -5448494646964182650L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument setPropertySets, handle 199.
	 */
	public void setPropertySets(AssociationList var_propertySets) throws RemoteException {
        try {
            ref.invoke(this, $method_setPropertySets_199, new Object[]{var_propertySets}, 333067874682599898L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Two-argument setPropertySets, handle 200.
	 */
	public void setPropertySets(AssociationList var_propertySets, final int var_dataKind) throws RemoteException {
        try {
            ref.invoke(this, $method_setPropertySets_200, new Object[]{var_propertySets, new Integer(var_dataKind)}, -9141661120233559171L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * One-argument PrimaryType setter, handle 201.
	 */
	public void setPublicType(final String var_publicType) throws RemoteException {
        try {
            ref.invoke(this, $method_setPublicType_201, new Object[]{var_publicType}, -6931760383219159169L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }


    /**
     * Two-argument setPublicType, handle 202, with the state boxed after the String.
     */
    public void setPublicType(String publicType, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setPublicType_202, new Object[] { publicType, new Integer( state ) }, 8591830711516898293L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends the state boxed through handle 203.
     */
    public void setPublicTypeState(int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setPublicTypeState_203, new Object[] { new Integer( state ) }, -3936369426376379119L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setReferencedObjects, handle 204.
     */
    public void setReferencedObjects(AssociationList referencedObjects )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setReferencedObjects_204, new Object[] { referencedObjects }, 1365320422145750097L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setReferencedObjects, handle 205.
     */
    public void setReferencedObjects(AssociationList referencedObjects, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setReferencedObjects_205, new Object[] { referencedObjects, new Integer( state ) }, -3157843014024279447L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setResponsibleParties, handle 206.
     */
    public void setResponsibleParties(AssociationList responsibleParties )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setResponsibleParties_206, new Object[] { responsibleParties }, -1045810290643322666L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setResponsibleParties, handle 207.
     */
    public void setResponsibleParties(AssociationList responsibleParties, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setResponsibleParties_207, new Object[] { responsibleParties, new Integer( state ) }, 9035846946255819516L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setSourceTransformations, handle 208.
     */
    public void setSourceTransformations(AssociationList sourceTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSourceTransformations_208, new Object[] { sourceTransformations }, 6678260261702054204L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setSourceTransformations, handle 209.
     */
    public void setSourceTransformations(AssociationList sourceTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSourceTransformations_209, new Object[] { sourceTransformations, new Integer( state ) }, -952189836805096034L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setSpecSourceTransformations, handle 210.
     */
    public void setSpecSourceTransformations(AssociationList specSourceTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecSourceTransformations_210, new Object[] { specSourceTransformations }, -5666331681555113333L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setSpecSourceTransformations, handle 211.
     */
    public void setSpecSourceTransformations(AssociationList specSourceTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecSourceTransformations_211, new Object[] { specSourceTransformations, new Integer( state ) }, -8315662168600892657L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setSpecTargetTransformations, handle 212.
     */
    public void setSpecTargetTransformations(AssociationList specTargetTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecTargetTransformations_212, new Object[] { specTargetTransformations }, 4476375695073797811L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setSpecTargetTransformations, handle 213.
     */
    public void setSpecTargetTransformations(AssociationList specTargetTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecTargetTransformations_213, new Object[] { specTargetTransformations, new Integer( state ) }, -6294259516474879343L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends the overall object state boxed through handle 214; getState reads it through handle
     * 100.
     */
    public void setState(int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setState_214, new Object[] { new Integer( state ) }, -2106430383632207935L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends a single TSNamespace through handle 215.
     */
    public void setTSObjectNamespace(TSNamespace tsObjectNamespace )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTSObjectNamespace_215, new Object[] { tsObjectNamespace }, -6511875475371025320L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument plural namespaces setter, handle 216.
     */
    public void setTSObjectNamespaces(AssociationList tsObjectNamespaces )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTSObjectNamespaces_216, new Object[] { tsObjectNamespaces }, 5048170859008663115L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument plural namespaces setter, handle 217.
     */
    public void setTSObjectNamespaces(AssociationList tsObjectNamespaces, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTSObjectNamespaces_217, new Object[] { tsObjectNamespaces, new Integer( state ) }, -1707760297025154671L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setTargetTransformations, handle 218.
     */
    public void setTargetTransformations(AssociationList targetTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTargetTransformations_218, new Object[] { targetTransformations }, 6281398197124577404L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setTargetTransformations, handle 219.
     */
    public void setTargetTransformations(AssociationList targetTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTargetTransformations_219, new Object[] { targetTransformations, new Integer( state ) }, 283981762168427885L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setTimestamps, handle 220.
     */
    public void setTimestamps(AssociationList timestamps )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTimestamps_220, new Object[] { timestamps }, -4783961530936565030L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setTimestamps, handle 221.
     */
    public void setTimestamps(AssociationList timestamps, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTimestamps_221, new Object[] { timestamps, new Integer( state ) }, -8316540833698801884L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setTrees, handle 222.
     */
    public void setTrees(AssociationList trees )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTrees_222, new Object[] { trees }, -8085930242032660668L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setTrees, handle 223.
     */
    public void setTrees(AssociationList trees, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTrees_223, new Object[] { trees, new Integer( state ) }, 4783760458951137998L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument Permission setType, handle 224.
     */
    public void setType(String type )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setType_224, new Object[] { type }, -7420919874034755300L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setType, handle 225.
     */
    public void setType(String type, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setType_225, new Object[] { type, new Integer( state ) }, 4349853696554490758L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends the state boxed through handle 226.
     */
    public void setTypeState(int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTypeState_226, new Object[] { new Integer( state ) }, -4560458868323591848L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * The double is boxed with new Double and sent through handle 227; a caller passing a String
     * reaches the String overload at handle 229 instead.
     */
    public void setUsageVersion(double usageVersion )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersion_227, new Object[] { new Double( usageVersion ) }, -9082102959162874544L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends a boxed Double and a boxed Integer through handle 228.
     */
    public void setUsageVersion(double usageVersion, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersion_228, new Object[] { new Double( usageVersion ), new Integer( state ) }, -5043798875789585364L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * String form of setUsageVersion through handle 229; the stub does not parse the String, it is
     * sent as given.
     */
    public void setUsageVersion(String usageVersion )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersion_229, new Object[] { usageVersion }, 6522391620668245443L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * String plus int form through handle 230.
     */
    public void setUsageVersion(String usageVersion, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersion_230, new Object[] { usageVersion, new Integer( state ) }, -8691607844179409681L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends the state boxed through handle 231.
     */
    public void setUsageVersionState(int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersionState_231, new Object[] { new Integer( state ) }, 6056920294497151972L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setUsedByPrototypes, handle 232.
     */
    public void setUsedByPrototypes(AssociationList usedByPrototypes )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsedByPrototypes_232, new Object[] { usedByPrototypes }, -2175612393905768146L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setUsedByPrototypes, handle 233.
     */
    public void setUsedByPrototypes(AssociationList usedByPrototypes, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsedByPrototypes_233, new Object[] { usedByPrototypes, new Integer( state ) }, -8234251408772332818L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends a single Root through handle 234; getUsingPrototype reads it back through handle 119.
     */
    public void setUsingPrototype(Root usingPrototype )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsingPrototype_234, new Object[] { usingPrototype }, 1591244533649344368L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setUsingPrototypes, handle 235.
     */
    public void setUsingPrototypes(AssociationList usingPrototypes )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsingPrototypes_235, new Object[] { usingPrototypes }, 2620954430766231605L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setUsingPrototypes, handle 236.
     */
    public void setUsingPrototypes(AssociationList usingPrototypes, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsingPrototypes_236, new Object[] { usingPrototypes, new Integer( state ) }, -2941154223177557309L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * One-argument setVariables, handle 237.
     */
    public void setVariables(AssociationList variables )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setVariables_237, new Object[] { variables }, 7856471791950766081L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Two-argument setVariables, handle 238.
     */
    public void setVariables(AssociationList variables, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setVariables_238, new Object[] { variables, new Integer( state ) }, 8289436639417688686L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Forwards touch with no arguments through handle 239; nothing comes back.
     */
    public void touch()
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_touch_239, null, 4893357934183611758L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Sends oldId then newId; swapping them would still type-check, since both are String, but
     * would send the values in the other order.
     */
    public void updateAssnsIds(String oldId, String newId )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_updateAssnsIds_240, new Object[] { oldId, newId }, -8346207150197553099L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    /**
     * Last stub method: forwards updateMetadataAll through handle 241, and MdException from the
     * remote side passes through unwrapped.
     */
    public void updateMetadataAll()
        throws MdException, RemoteException
    {
        try {
            ref.invoke( this, $method_updateMetadataAll_241, null, -1876142820724600706L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( MdException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }
}
