package com.ralnoro.metadata.remote.impl;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;

import java.lang.reflect.Method;
import java.rmi.server.RemoteStub;

/**
 * Remote stub for the permission type. It holds the cached reflective method
 * handles used to dispatch calls to the remote object.
 */
public final class PermissionImpl_Stub extends RemoteStub implements
    Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil,
    MdObjectBase {
  /**
   * The stub is serialized whenever it is passed or returned across RMI. Deserialization rejects a
   * stream whose serialVersionUID differs from this value, so changing it breaks exchange with any
   * peer that still holds the class with 2L.
   */
  private static final long            serialVersionUID = 2L;

  /**
   * Each field caches one reflective handle to a remote-interface method. The fields are static,
   * so all stub instances share them. They are non-final, so each reads as null until something
   * assigns it; any call through a handle that is still null fails.
   */
  private static Method                $method_addElementToChangeList_0;

  private static Method                $method_addMdObjectListener_1;

  private static Method                $method_clearChangeList_2;

  private static Method                $method_closeUpdateMetadataXML_3;

  private static Method                $method_createEmptyXML_4;

  private static Method                $method_createObjectRefreshXML_5;

  private static Method                $method_createObjectXML_6;

  /**
   * This has the same method name as _6. Two handles for one name stand for two overloads, told
   * apart only by their suffix. Swapping the handles would send calls to the overload with the
   * other parameter list.
   */
  private static Method                $method_createObjectXML_7;

  private static Method                $method_createUpdateAssociationXML_8;

  /**
   * This is the second handle for createUpdateAssociationXML, paired with _8 in the same way as
   * the createObjectXML pair.
   */
  private static Method                $method_createUpdateAssociationXML_9;

  private static Method                $method_createUpdateSimpleXML_10;

  private static Method                $method_delete_11;

  private static Method                $method_dispose_12;

  private static Method                $method_doCreateUpdateXML_13;

  private static Method                $method_fireMdObjectModified_14;

  private static Method                $method_getAccessControlEntries_15;

  private static Method                $method_getAccessControlEntries_16;

  private static Method                $method_getAccessControls_17;

  private static Method                $method_getAccessControls_18;

  private static Method                $method_getAssociatedObjects_19;

  private static Method                $method_getAssociatedObjects_20;

  private static Method                $method_getAssociatedObjects_21;

  private static Method                $method_getAssociationNames_22;

  private static Method                $method_getAssocs_23;

  private static Method                $method_getAssocsWA_24;

  private static Method                $method_getAttributeNames_25;

  private static Method                $method_getAttrs_26;

  private static Method                $method_getAttrsStates_27;

  /**
   * Code-point ordering puts this before getChangeList_29 because 'M' (0x4D) sorts ahead of 'h'
   * (0x68). Inserting a name by dictionary order instead would misplace it against the numbering.
   */
  private static Method                $method_getCMetadataType_28;

  private static Method                $method_getChangeList_29;

  private static Method                $method_getChangeManagementState_30;

  private static Method                $method_getChangeState_31;

  private static Method                $method_getChangeStateMaxLength_32;

  private static Method                $method_getChangeStateState_33;

  private static Method                $method_getChanges_34;

  private static Method                $method_getChanges_35;

  private static Method                $method_getChgMgtExternalIdentityImportType_36;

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

  private static Method                $method_getObjectStore_73;

  private static Method                $method_getPopulatedAssocs_74;

  private static Method                $method_getPredAssociations_75;

  private static Method                $method_getPrimaryPropertyGroup_76;

  private static Method                $method_getPrimaryPropertyGroups_77;

  private static Method                $method_getPrimaryPropertyGroups_78;

  private static Method                $method_getPrompts_79;

  private static Method                $method_getPrompts_80;

  private static Method                $method_getProperties_81;

  private static Method                $method_getProperties_82;

  private static Method                $method_getPropertySets_83;

  private static Method                $method_getPropertySets_84;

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

  private static Method                $method_getState_100;

  /**
   * The same rule puts getTSObjectNamespace_101 and getTSObjectNamespaces_102/_103 ahead of
   * getTargetTransformations_104, since 'S' sorts before 'a'.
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

  private static Method                $method_getType_110;

  private static Method                $method_getTypeMaxLength_111;

  private static Method                $method_getTypeState_112;

  private static Method                $method_getUpdateSimpleSubstring_113;

  private static Method                $method_getUpdatedAttrs_114;

  private static Method                $method_getUsageVersion_115;

  private static Method                $method_getUsageVersionState_116;

  private static Method                $method_getUsedByPrototypes_117;

  private static Method                $method_getUsedByPrototypes_118;

  private static Method                $method_getUsingPrototype_119;

  private static Method                $method_getUsingPrototypes_120;

  private static Method                $method_getUsingPrototypes_121;

  private static Method                $method_getVariables_122;

  private static Method                $method_getVariables_123;

  private static Method                $method_getViewList_124;

  private static Method                $method_initializePredObjects_125;

  private static Method                $method_initializeRequiredObjects_126;

  private static Method                $method_isAssociationRequired_127;

  private static Method                $method_isCheckedOut_128;

  private static Method                $method_isLocked_129;

  private static Method                $method_isNewObject_130;

  private static Method                $method_isPredAssociation_131;

  private static Method                $method_objectModified_132;

  private static Method                $method_removeElementFromChangeList_133;

  private static Method                $method_removeMdObjectListener_134;

  private static Method                $method_resetObject_135;

  private static Method                $method_resetState_136;

  private static Method                $method_resetStates_137;

  private static Method                $method_setAccessControlEntries_138;

  private static Method                $method_setAccessControlEntries_139;

  private static Method                $method_setAccessControls_140;

  private static Method                $method_setAccessControls_141;

  private static Method                $method_setAttrs_142;

  private static Method                $method_setCMetadataType_143;

  private static Method                $method_setChangeManagementTargetRepository_144;

  /**
   * setChangeState has two handles, _145 and _146, while getChangeState has only one. Setters of
   * the same attribute can have more overloads than the matching getter, so the counts need not
   * pair up.
   */
  private static Method                $method_setChangeState_145;

  private static Method                $method_setChangeState_146;

  private static Method                $method_setChangeStateState_147;

  private static Method                $method_setChanges_148;

  private static Method                $method_setChanges_149;

  private static Method                $method_setChgMgtExternalIdentityImportType_150;

  private static Method                $method_setClientSideOnlyObject_151;

  private static Method                $method_setCustomAssociations_152;

  private static Method                $method_setCustomAssociations_153;

  private static Method                $method_setDesc_154;

  private static Method                $method_setDesc_155;

  private static Method                $method_setDescState_156;

  private static Method                $method_setDocuments_157;

  private static Method                $method_setDocuments_158;

  private static Method                $method_setExtensions_159;

  private static Method                $method_setExtensions_160;

  private static Method                $method_setExternalIdentities_161;

  private static Method                $method_setExternalIdentities_162;

  /**
   * setFQID has two handles, _163 and _164, while getFQID has one (_49). The same one-getter,
   * two-setter pattern recurs for setDesc, setId, setLockedBy, setName and others.
   */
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

  private static Method                $method_setObjectStore_191;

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

  private static Method                $method_setState_214;

  private static Method                $method_setTSObjectNamespace_215;

  private static Method                $method_setTSObjectNamespaces_216;

  private static Method                $method_setTSObjectNamespaces_217;

  private static Method                $method_setTargetTransformations_218;

  private static Method                $method_setTargetTransformations_219;

  private static Method                $method_setTimestamps_220;

  private static Method                $method_setTimestamps_221;

  private static Method                $method_setTrees_222;

  private static Method                $method_setTrees_223;

  private static Method                $method_setType_224;

  private static Method                $method_setType_225;

  private static Method                $method_setTypeState_226;

  private static Method                $method_setUsageVersion_227;

  private static Method                $method_setUsageVersion_228;

  /**
   * setUsageVersion has four handles, _227 to _230. This is the most overloads for any single name
   * in the table, so a call must be matched to the overload with the right parameter list, not
   * just the name.
   */
  private static Method                $method_setUsageVersion_229;

  private static Method                $method_setUsageVersion_230;

  private static Method                $method_setUsageVersionState_231;

  private static Method                $method_setUsedByPrototypes_232;

  private static Method                $method_setUsedByPrototypes_233;

  private static Method                $method_setUsingPrototype_234;

  private static Method                $method_setUsingPrototypes_235;

  private static Method                $method_setUsingPrototypes_236;

  private static Method                $method_setVariables_237;

  private static Method                $method_setVariables_238;

  /**
   * The last three handles finish the alphabetical run. A method whose name sorts after
   * updateMetadataAll would get suffix 242; one sorting earlier forces renumbering of every handle
   * that follows it.
   */
  private static Method                $method_touch_239;

  private static Method                $method_updateAssnsIds_240;

  private static Method                $method_updateMetadataAll_241;

}
