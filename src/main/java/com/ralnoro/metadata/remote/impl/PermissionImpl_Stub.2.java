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
 * Client-side remote proxy for a Permission object. It extends java.rmi.server.RemoteStub and
 * implements all seven remote interfaces, so it can be handed to code that expects any of those
 * types. The class is final. Its only shown state is a static table of java.lang.reflect.Method
 * handles, one per remote method signature, filled once when the class is initialized.
 */
public final class PermissionImpl_Stub extends RemoteStub implements Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase {
    /**
     * Each field holds the Method for one interface method signature. The name is the interface
     * method name plus a running index, and that index is unique across the class, so overloads of
     * one name get separate fields. The suffix is only part of the field name; the real match is
     * by method name and exact parameter types in the static block. Renaming a field does not
     * change which method it resolves to.
     */
    private static Method $method_addElementToChangeList_0;
    /**
     * Indexes run in character-code order of the method name, so addElementToChangeList_0 precedes
     * addMdObjectListener_1 because uppercase E sorts before uppercase M. The same order continues
     * through the whole table.
     */
    private static Method $method_addMdObjectListener_1;
    /**
     * A plain no-argument method whose name has no overload still gets its own index, so every
     * remote method has exactly one field.
     */
    private static Method $method_clearChangeList_2;
    private static Method $method_closeUpdateMetadataXML_3;
    private static Method $method_createEmptyXML_4;
    private static Method $method_createObjectRefreshXML_5;
    /**
     * createObjectXML_6 and createObjectXML_7 are two distinct remote methods with the same name.
     * They differ only in a trailing boolean parameter, and a handle for one never reaches the
     * other.
     */
    private static Method $method_createObjectXML_6;
    private static Method $method_createObjectXML_7;
    /**
     * createUpdateAssociationXML_8 is the no-argument form and createUpdateAssociationXML_9 takes
     * (CMetadata, StringBuffer). Keep the two fields paired with the right signatures.
     */
    private static Method $method_createUpdateAssociationXML_8;
    private static Method $method_createUpdateAssociationXML_9;
    private static Method $method_createUpdateSimpleXML_10;
    private static Method $method_delete_11;
    private static Method $method_dispose_12;
    private static Method $method_doCreateUpdateXML_13;
    private static Method $method_fireMdObjectModified_14;
    /**
     * Permission itself declares getAccessControlEntries, in a no-argument form and a boolean
     * form. The other association getters come from Root and follow the same two-overload layout.
     */
    private static Method $method_getAccessControlEntries_15;
    private static Method $method_getAccessControlEntries_16;
    private static Method $method_getAccessControls_17;
    private static Method $method_getAccessControls_18;
    /**
     * getAssociatedObjects has three overloads with one, two and five parameters; indexes 19 to 21
     * follow that order.
     */
    private static Method $method_getAssociatedObjects_19;
    private static Method $method_getAssociatedObjects_20;
    private static Method $method_getAssociatedObjects_21;
    private static Method $method_getAssociationNames_22;
    private static Method $method_getAssocs_23;
    private static Method $method_getAssocsWA_24;
    private static Method $method_getAttributeNames_25;
    private static Method $method_getAttrs_26;
    private static Method $method_getAttrsStates_27;
    /**
     * getCMetadataType_28 sorts before getChangeList_29 because uppercase M has a lower character
     * code than lowercase h.
     */
    private static Method $method_getCMetadataType_28;
    private static Method $method_getChangeList_29;
    private static Method $method_getChangeManagementState_30;
    /**
     * For an attribute, the table holds a value getter, a MaxLength getter and a State getter. The
     * same triple appears for ChangeState, Desc, LockedBy, Name, PublicType and Type.
     */
    private static Method $method_getChangeState_31;
    private static Method $method_getChangeStateMaxLength_32;
    private static Method $method_getChangeStateState_33;
    /**
     * getChanges_34 follows getChangeStateState_33 because uppercase S sorts before lowercase s.
     */
    private static Method $method_getChanges_34;
    private static Method $method_getChanges_35;
    private static Method $method_getChgMgtExternalIdentityImportType_36;
    private static Method $method_getClientSideOnlyObject_37;
    private static Method $method_getCustomAssociations_38;
    private static Method $method_getCustomAssociations_39;
    private static Method $method_getDesc_40;
    private static Method $method_getDescMaxLength_41;
    private static Method $method_getDescState_42;
    private static Method $method_getDocuments_43;
    private static Method $method_getDocuments_44;
    private static Method $method_getExtensions_45;
    private static Method $method_getExtensions_46;
    private static Method $method_getExternalIdentities_47;
    private static Method $method_getExternalIdentities_48;
    private static Method $method_getFQID_49;
    private static Method $method_getGroups_50;
    private static Method $method_getGroups_51;
    private static Method $method_getId_52;
    private static Method $method_getIdState_53;
    private static Method $method_getImplementors_54;
    private static Method $method_getImplementors_55;
    private static Method $method_getKeywords_56;
    private static Method $method_getKeywords_57;
    private static Method $method_getLocalizedAttributes_58;
    private static Method $method_getLocalizedAttributes_59;
    private static Method $method_getLockedBy_60;
    private static Method $method_getLockedByMaxLength_61;
    private static Method $method_getLockedByState_62;
    private static Method $method_getMdObjectAssociation_63;
    private static Method $method_getMetadataCreated_64;
    private static Method $method_getMetadataCreatedState_65;
    private static Method $method_getMetadataUpdated_66;
    private static Method $method_getMetadataUpdatedState_67;
    private static Method $method_getName_68;
    private static Method $method_getNameMaxLength_69;
    private static Method $method_getNameState_70;
    private static Method $method_getNotes_71;
    private static Method $method_getNotes_72;
    private static Method $method_getObjectStore_73;
    private static Method $method_getPopulatedAssocs_74;
    private static Method $method_getPredAssociations_75;
    private static Method $method_getPrimaryPropertyGroup_76;
    private static Method $method_getPrimaryPropertyGroups_77;
    private static Method $method_getPrimaryPropertyGroups_78;
    private static Method $method_getPrompts_79;
    private static Method $method_getPrompts_80;
    private static Method $method_getProperties_81;
    private static Method $method_getProperties_82;
    private static Method $method_getPropertySets_83;
    private static Method $method_getPropertySets_84;
    /**
     * The PublicType accessors are the only methods this class resolves against PrimaryType.
     */
    private static Method $method_getPublicType_85;
    private static Method $method_getPublicTypeMaxLength_86;
    private static Method $method_getPublicTypeState_87;
    private static Method $method_getReferencedObjects_88;
    private static Method $method_getReferencedObjects_89;
    private static Method $method_getRepositoryID_90;
    private static Method $method_getRequiredAssociations_91;
    private static Method $method_getResponsibleParties_92;
    private static Method $method_getResponsibleParties_93;
    private static Method $method_getSourceTransformations_94;
    private static Method $method_getSourceTransformations_95;
    private static Method $method_getSpecSourceTransformations_96;
    private static Method $method_getSpecSourceTransformations_97;
    private static Method $method_getSpecTargetTransformations_98;
    private static Method $method_getSpecTargetTransformations_99;
    private static Method $method_getState_100;
    /**
     * The singular getTSObjectNamespace has only a no-argument form here. The plural
     * getTSObjectNamespaces has both the no-argument and the boolean form.
     */
    private static Method $method_getTSObjectNamespace_101;
    private static Method $method_getTimestamps_106;

    static {
        // Every lookup below runs exactly once, during class initialization. getMethod on an
        // interface finds a public method declared there or inherited from one of its
        // superinterfaces, matched by name and by the exact sequence of parameter classes. If any
        // signature no longer exists, NoSuchMethodException is caught and rethrown as
        // NoSuchMethodError. That is an Error, so the JVM propagates it as is instead of wrapping
        // it in ExceptionInInitializerError. The class is then marked as failed, and every later
        // attempt to use it throws NoClassDefFoundError. So any signature change in Permission,
        // PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil or MdObjectBase must be
        // mirrored here, or no stub of this type can be created.
        try {
            // Each "cached != null ? cached : (cached = class$(name))" expression resolves a type
            // by its fully qualified name the first time it is needed and stores the result in a
            // static field. Every later expression reuses the stored Class. For example,
            // java.lang.String is resolved by name once even though dozens of lookups below name
            // it. The string and the field it is stored in must name the same type, or later
            // lookups use the wrong class. addElementToChangeList is resolved on MdObjectBase
            // rather than on this class, so the handle identifies the interface method.
            $method_addElementToChangeList_0 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("addElementToChangeList", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            // The parameter must be given as MdObjectListener exactly. getMethod does not accept a
            // subtype or supertype of the declared parameter type, so naming an implementing class
            // here would fail at class initialization.
            $method_addMdObjectListener_1 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("addMdObjectListener", new Class[]{class$com$sas$metadata$remote$MdObjectListener != null ? class$com$sas$metadata$remote$MdObjectListener : (class$com$sas$metadata$remote$MdObjectListener = class$("com.ralnoro.metadata.remote.MdObjectListener"))});
            // An empty Class array selects the overload with no parameters.
            $method_clearChangeList_2 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("clearChangeList", new Class[0]);
            // closeUpdateMetadataXML takes two String parameters, in this order. getMethod
            // compares the whole array, so both the count and the position of each type must match
            // the declaration.
            $method_closeUpdateMetadataXML_3 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("closeUpdateMetadataXML", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // createEmptyXML is resolved on MdObjectBaseXML, like all the XML-building methods
            // below.
            $method_createEmptyXML_4 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createEmptyXML", new Class[0]);
            // Boolean.TYPE is the primitive class boolean.class. Writing Boolean.class would look
            // for a method taking the wrapper type and fail at class initialization. This
            // signature is (CMetadata, boolean, boolean).
            $method_createObjectRefreshXML_5 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectRefreshXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")), Boolean.TYPE, Boolean.TYPE});
            // This is the single-parameter form, (CMetadata).
            $method_createObjectXML_6 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            // This is the two-parameter form, (CMetadata, boolean). It must stay in a separate
            // field from createObjectXML_6.
            $method_createObjectXML_7 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createObjectXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")), Boolean.TYPE});
            // This is the no-argument form of createUpdateAssociationXML.
            $method_createUpdateAssociationXML_8 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateAssociationXML", new Class[0]);
            // The second parameter is java.lang.StringBuffer exactly. A declaration using
            // StringBuilder or CharSequence would not match this lookup.
            $method_createUpdateAssociationXML_9 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateAssociationXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata")), class$java$lang$StringBuffer != null ? class$java$lang$StringBuffer : (class$java$lang$StringBuffer = class$("java.lang.StringBuffer"))});
            $method_createUpdateSimpleXML_10 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("createUpdateSimpleXML", new Class[0]);
            // delete and dispose are both resolved on MdObjectBaseUtil, not on MdObjectBase.
            $method_delete_11 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("delete", new Class[0]);
            $method_dispose_12 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("dispose", new Class[0]);
            $method_doCreateUpdateXML_13 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("doCreateUpdateXML", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            // fireMdObjectModified takes an MdEvent, which is cached in its own class field the
            // first time it is named.
            $method_fireMdObjectModified_14 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("fireMdObjectModified", new Class[]{class$com$sas$metadata$remote$MdEvent != null ? class$com$sas$metadata$remote$MdEvent : (class$com$sas$metadata$remote$MdEvent = class$("com.ralnoro.metadata.remote.MdEvent"))});
            // The lookup goes through Permission, the type-specific interface, because Permission
            // declares this method.
            $method_getAccessControlEntries_15 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getAccessControlEntries", new Class[0]);
            // This is the boolean overload of getAccessControlEntries.
            $method_getAccessControlEntries_16 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getAccessControlEntries", new Class[]{Boolean.TYPE});
            // getAccessControls comes from Root. Each Root association getter below appears as a
            // no-argument form followed by a boolean form.
            $method_getAccessControls_17 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getAccessControls", new Class[0]);
            $method_getAccessControls_18 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getAccessControls", new Class[]{Boolean.TYPE});
            // getAssociatedObjects(String) is the single-argument form.
            $method_getAssociatedObjects_19 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // getAssociatedObjects(String, String) is the two-argument form.
            $method_getAssociatedObjects_20 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // The five-parameter form is (String, String, boolean, String, CMetadata). The boolean
            // in the third position is primitive, and the order of all five must match the
            // declaration.
            $method_getAssociatedObjects_21 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociatedObjects", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Boolean.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            $method_getAssociationNames_22 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssociationNames", new Class[0]);
            $method_getAssocs_23 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssocs", new Class[0]);
            // getAssocsWA is a separate method from getAssocs, and each has its own field.
            $method_getAssocsWA_24 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAssocsWA", new Class[0]);
            $method_getAttributeNames_25 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttributeNames", new Class[0]);
            $method_getAttrs_26 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttrs", new Class[0]);
            $method_getAttrsStates_27 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getAttrsStates", new Class[0]);
            // getCMetadataType is resolved on MdObjectBase, while setCMetadataType further down is
            // resolved on the same interface.
            $method_getCMetadataType_28 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getCMetadataType", new Class[0]);
            $method_getChangeList_29 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getChangeList", new Class[0]);
            // getChangeManagementState is declared on MdObjectBaseUtil, not Root, even though Root
            // declares the ChangeState accessors just below.
            $method_getChangeManagementState_30 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getChangeManagementState", new Class[0]);
            // Root declares ChangeState as value, MaxLength and State getters, with setChangeState
            // and setChangeStateState further down.
            $method_getChangeState_31 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChangeState", new Class[0]);
            $method_getChangeStateMaxLength_32 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChangeStateMaxLength", new Class[0]);
            $method_getChangeStateState_33 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChangeStateState", new Class[0]);
            $method_getChanges_34 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChanges", new Class[0]);
            // This is the boolean form of getChanges.
            $method_getChanges_35 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getChanges", new Class[]{Boolean.TYPE});
            // getChgMgtExternalIdentityImportType takes no arguments. Its setter,
            // setChgMgtExternalIdentityImportType, takes a primitive int.
            $method_getChgMgtExternalIdentityImportType_36 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getChgMgtExternalIdentityImportType", new Class[0]);
            // getClientSideOnlyObject is paired with setClientSideOnlyObject(Object) further down.
            $method_getClientSideOnlyObject_37 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getClientSideOnlyObject", new Class[0]);
            $method_getCustomAssociations_38 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getCustomAssociations", new Class[0]);
            $method_getCustomAssociations_39 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getCustomAssociations", new Class[]{Boolean.TYPE});
            // Desc, Id, MetadataCreated, MetadataUpdated and Name accessors are resolved on
            // MdObjectBase.
            $method_getDesc_40 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDesc", new Class[0]);
            $method_getDescMaxLength_41 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDescMaxLength", new Class[0]);
            $method_getDescState_42 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getDescState", new Class[0]);
            $method_getDocuments_43 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getDocuments", new Class[0]);
            $method_getDocuments_44 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getDocuments", new Class[]{Boolean.TYPE});
            $method_getExtensions_45 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExtensions", new Class[0]);
            $method_getExtensions_46 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExtensions", new Class[]{Boolean.TYPE});
            $method_getExternalIdentities_47 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExternalIdentities", new Class[0]);
            $method_getExternalIdentities_48 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getExternalIdentities", new Class[]{Boolean.TYPE});
            // getFQID is resolved on MdObjectBase. Its setters take (String) and (String, int).
            $method_getFQID_49 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getFQID", new Class[0]);
            $method_getGroups_50 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getGroups", new Class[0]);
            $method_getGroups_51 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getGroups", new Class[]{Boolean.TYPE});
            // getId and getIdState come from MdObjectBase. There is no getIdMaxLength lookup in
            // this table.
            $method_getId_52 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getId", new Class[0]);
            $method_getIdState_53 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getIdState", new Class[0]);
            $method_getImplementors_54 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getImplementors", new Class[0]);
            $method_getImplementors_55 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getImplementors", new Class[]{Boolean.TYPE});
            $method_getKeywords_56 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getKeywords", new Class[0]);
            $method_getKeywords_57 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getKeywords", new Class[]{Boolean.TYPE});
            $method_getLocalizedAttributes_58 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLocalizedAttributes", new Class[0]);
            $method_getLocalizedAttributes_59 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLocalizedAttributes", new Class[]{Boolean.TYPE});
            // The LockedBy value, MaxLength and State getters are declared on Root.
            $method_getLockedBy_60 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLockedBy", new Class[0]);
            $method_getLockedByMaxLength_61 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLockedByMaxLength", new Class[0]);
            $method_getLockedByState_62 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getLockedByState", new Class[0]);
            // getMdObjectAssociation takes a String and is resolved on MdObjectBaseUtil. Its
            // setter, setMdObjectAssociation, takes an AssociationList.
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
            // getObjectStore is resolved on MdObjectBase, and setObjectStore further down takes an
            // MdStore.
            $method_getObjectStore_73 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getObjectStore", new Class[0]);
            // getPopulatedAssocs is a separate method from getAssocs and getAssocsWA.
            $method_getPopulatedAssocs_74 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getPopulatedAssocs", new Class[0]);
            // getPredAssociations is declared on MdObjectBase, as are isPredAssociation and
            // initializePredObjects below.
            $method_getPredAssociations_75 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getPredAssociations", new Class[0]);
            // The singular getPrimaryPropertyGroup has only a no-argument form. The plural has
            // both forms.
            $method_getPrimaryPropertyGroup_76 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrimaryPropertyGroup", new Class[0]);
            $method_getPrimaryPropertyGroups_77 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrimaryPropertyGroups", new Class[0]);
            $method_getPrimaryPropertyGroups_78 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrimaryPropertyGroups", new Class[]{Boolean.TYPE});
            $method_getPrompts_79 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrompts", new Class[0]);
            $method_getPrompts_80 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPrompts", new Class[]{Boolean.TYPE});
            $method_getProperties_81 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getProperties", new Class[0]);
            $method_getProperties_82 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getProperties", new Class[]{Boolean.TYPE});
            $method_getPropertySets_83 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPropertySets", new Class[0]);
            $method_getPropertySets_84 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getPropertySets", new Class[]{Boolean.TYPE});
            // These three PublicType lookups and their setters at 323 to 325 are the only ones
            // made against PrimaryType.
            $method_getPublicType_85 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("getPublicType", new Class[0]);
            $method_getPublicTypeMaxLength_86 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("getPublicTypeMaxLength", new Class[0]);
            $method_getPublicTypeState_87 = (class$com$sas$metadata$remote$PrimaryType != null ? class$com$sas$metadata$remote$PrimaryType : (class$com$sas$metadata$remote$PrimaryType = class$("com.ralnoro.metadata.remote.PrimaryType"))).getMethod("getPublicTypeState", new Class[0]);
            $method_getReferencedObjects_88 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getReferencedObjects", new Class[0]);
            $method_getReferencedObjects_89 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getReferencedObjects", new Class[]{Boolean.TYPE});
            // getRepositoryID and getRequiredAssociations are both resolved on MdObjectBase.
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
            // getState and setState on MdObjectBase are object-level, distinct from the
            // per-attribute getXxxState methods.
            $method_getState_100 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("getState", new Class[0]);
            // getTSObjectNamespace, the singular, sorts before getTSObjectNamespaces because it is
            // a prefix of the plural name.
            $method_getTSObjectNamespace_101 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTSObjectNamespace", new Class[0]);
            $method_getTSObjectNamespaces_102 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTSObjectNamespaces", new Class[0]);
            $method_getTSObjectNamespaces_103 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTSObjectNamespaces", new Class[]{Boolean.TYPE});
            // getTargetTransformations follows getTSObjectNamespaces because uppercase S has a
            // lower character code than lowercase a.
            $method_getTargetTransformations_104 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTargetTransformations", new Class[0]);
            $method_getTargetTransformations_105 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTargetTransformations", new Class[]{Boolean.TYPE});
            $method_getTimestamps_106 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTimestamps", new Class[0]);
            $method_getTimestamps_107 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTimestamps", new Class[]{Boolean.TYPE});
            $method_getTrees_108 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTrees", new Class[0]);
            $method_getTrees_109 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getTrees", new Class[]{Boolean.TYPE});
            // Permission declares its own Type attribute with value, MaxLength and State getters,
            // plus setters at 346 to 348.
            $method_getType_110 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getType", new Class[0]);
            $method_getTypeMaxLength_111 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getTypeMaxLength", new Class[0]);
            $method_getTypeState_112 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("getTypeState", new Class[0]);
            // getUpdateSimpleSubstring precedes getUpdatedAttrs because uppercase S sorts before
            // lowercase d. The two are resolved on different interfaces, MdObjectBaseXML and
            // MdObjectBaseUtil.
            $method_getUpdateSimpleSubstring_113 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("getUpdateSimpleSubstring", new Class[0]);
            $method_getUpdatedAttrs_114 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getUpdatedAttrs", new Class[0]);
            // getUsageVersion has a State getter but no MaxLength getter in this table. Its
            // setters take either a double or a String.
            $method_getUsageVersion_115 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsageVersion", new Class[0]);
            $method_getUsageVersionState_116 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsageVersionState", new Class[0]);
            // getUsedByPrototypes sorts before getUsingPrototype because "Use" precedes "Usi".
            $method_getUsedByPrototypes_117 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsedByPrototypes", new Class[0]);
            $method_getUsedByPrototypes_118 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsedByPrototypes", new Class[]{Boolean.TYPE});
            // getUsingPrototype, the singular, returns through a no-argument form only. Its setter
            // takes a Root, not an AssociationList.
            $method_getUsingPrototype_119 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsingPrototype", new Class[0]);
            $method_getUsingPrototypes_120 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsingPrototypes", new Class[0]);
            $method_getUsingPrototypes_121 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getUsingPrototypes", new Class[]{Boolean.TYPE});
            $method_getVariables_122 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getVariables", new Class[0]);
            $method_getVariables_123 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("getVariables", new Class[]{Boolean.TYPE});
            // getViewList is the last getter. The is-, init-, remove-, reset- and set- methods
            // follow in the same character order.
            $method_getViewList_124 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("getViewList", new Class[0]);
            // initializePredObjects is on MdObjectBase, while initializeRequiredObjects on the
            // next line is on MdObjectBaseUtil.
            $method_initializePredObjects_125 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("initializePredObjects", new Class[0]);
            $method_initializeRequiredObjects_126 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("initializeRequiredObjects", new Class[0]);
            // isAssociationRequired and isPredAssociation each take one String parameter.
            $method_isAssociationRequired_127 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isAssociationRequired", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // isCheckedOut and isLocked take no arguments and are resolved on MdObjectBaseUtil.
            $method_isCheckedOut_128 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("isCheckedOut", new Class[0]);
            $method_isLocked_129 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("isLocked", new Class[0]);
            $method_isNewObject_130 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isNewObject", new Class[0]);
            $method_isPredAssociation_131 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("isPredAssociation", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_objectModified_132 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("objectModified", new Class[0]);
            // removeElementFromChangeList takes a CMetadata, matching addElementToChangeList.
            $method_removeElementFromChangeList_133 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("removeElementFromChangeList", new Class[]{class$com$sas$metadata$remote$CMetadata != null ? class$com$sas$metadata$remote$CMetadata : (class$com$sas$metadata$remote$CMetadata = class$("com.ralnoro.metadata.remote.CMetadata"))});
            // removeMdObjectListener takes the same MdObjectListener type as addMdObjectListener.
            // Both rely on the one cached class field.
            $method_removeMdObjectListener_134 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("removeMdObjectListener", new Class[]{class$com$sas$metadata$remote$MdObjectListener != null ? class$com$sas$metadata$remote$MdObjectListener : (class$com$sas$metadata$remote$MdObjectListener = class$("com.ralnoro.metadata.remote.MdObjectListener"))});
            $method_resetObject_135 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetObject", new Class[0]);
            // Integer.TYPE is the primitive int.class, so this matches resetState(int) and not
            // resetState(Integer).
            $method_resetState_136 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetState", new Class[]{Integer.TYPE});
            $method_resetStates_137 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("resetStates", new Class[0]);
            // Setters for associations come in two forms: (AssociationList), and (AssociationList,
            // int) with a trailing primitive int. Both forms need their own handle.
            $method_setAccessControlEntries_138 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setAccessControlEntries", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            // This is the two-parameter setter. The int must be primitive, so Integer.TYPE is used
            // here as well.
            $method_setAccessControlEntries_139 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setAccessControlEntries", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setAccessControls_140 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setAccessControls", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setAccessControls_141 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setAccessControls", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // setAttrs is declared with the interface type java.util.Map. A declaration naming a
            // concrete map class would not match this lookup.
            $method_setAttrs_142 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setAttrs", new Class[]{class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))});
            // setCMetadataType takes a single String and has no int-taking overload in this table.
            $method_setCMetadataType_143 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setCMetadataType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // setChangeManagementTargetRepository has no matching getter in this table.
            $method_setChangeManagementTargetRepository_144 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setChangeManagementTargetRepository", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // setChangeState has (String) and (String, int) forms, like the other attribute
            // setters.
            $method_setChangeState_145 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChangeState", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setChangeState_146 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChangeState", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            // The State setters each take one primitive int.
            $method_setChangeStateState_147 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChangeStateState", new Class[]{Integer.TYPE});
            $method_setChanges_148 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChanges", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setChanges_149 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setChanges", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // setChgMgtExternalIdentityImportType takes a primitive int, not an Integer.
            $method_setChgMgtExternalIdentityImportType_150 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("setChgMgtExternalIdentityImportType", new Class[]{Integer.TYPE});
            // The parameter type is java.lang.Object exactly. Declaring a narrower type would not
            // match.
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
            // setFQID has the same (String) and (String, int) pair as the other MdObjectBase
            // attribute setters.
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
            // setLockedBy comes from Root, with the usual (String) and (String, int) forms and a
            // separate State setter.
            $method_setLockedBy_176 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLockedBy", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setLockedBy_177 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLockedBy", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setLockedByState_178 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setLockedByState", new Class[]{Integer.TYPE});
            // setMdObjectAssociation takes a single AssociationList and has no int-taking form.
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
            // setObjectStore takes an MdStore, cached in its own class field on first use.
            $method_setObjectStore_191 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setObjectStore", new Class[]{class$com$sas$metadata$remote$MdStore != null ? class$com$sas$metadata$remote$MdStore : (class$com$sas$metadata$remote$MdStore = class$("com.ralnoro.metadata.remote.MdStore"))});
            // The singular setPrimaryPropertyGroup takes a PropertyGroup. The plural at the next
            // two lines takes an AssociationList, with and without the trailing int.
            $method_setPrimaryPropertyGroup_192 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrimaryPropertyGroup", new Class[]{class$com$sas$metadata$remote$PropertyGroup != null ? class$com$sas$metadata$remote$PropertyGroup : (class$com$sas$metadata$remote$PropertyGroup = class$("com.ralnoro.metadata.remote.PropertyGroup"))});
            $method_setPrimaryPropertyGroups_193 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrimaryPropertyGroups", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setPrimaryPropertyGroups_194 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrimaryPropertyGroups", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setPrompts_195 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrompts", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setPrompts_196 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPrompts", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setProperties_197 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setProperties", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setProperties_198 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setProperties", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setPropertySets_199 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPropertySets", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setPropertySets_200 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setPropertySets", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // setPublicType is resolved on PrimaryType, not Root.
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
            // setState takes a primitive int and applies to the object, not to one attribute.
            $method_setState_214 = (class$com$sas$metadata$remote$MdObjectBase != null ? class$com$sas$metadata$remote$MdObjectBase : (class$com$sas$metadata$remote$MdObjectBase = class$("com.ralnoro.metadata.remote.MdObjectBase"))).getMethod("setState", new Class[]{Integer.TYPE});
            // setTSObjectNamespace takes a TSNamespace, unlike the plural form, which takes an
            // AssociationList.
            $method_setTSObjectNamespace_215 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTSObjectNamespace", new Class[]{class$com$sas$metadata$remote$TSNamespace != null ? class$com$sas$metadata$remote$TSNamespace : (class$com$sas$metadata$remote$TSNamespace = class$("com.ralnoro.metadata.remote.TSNamespace"))});
            $method_setTSObjectNamespaces_216 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTSObjectNamespaces", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTSObjectNamespaces_217 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTSObjectNamespaces", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setTargetTransformations_218 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTargetTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTargetTransformations_219 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTargetTransformations", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setTimestamps_220 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTimestamps", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTimestamps_221 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTimestamps", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setTrees_222 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTrees", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setTrees_223 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setTrees", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // setType is declared on Permission, with (String) and (String, int) forms.
            $method_setType_224 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setType_225 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setType", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            $method_setTypeState_226 = (class$com$sas$metadata$remote$Permission != null ? class$com$sas$metadata$remote$Permission : (class$com$sas$metadata$remote$Permission = class$("com.ralnoro.metadata.remote.Permission"))).getMethod("setTypeState", new Class[]{Integer.TYPE});
            // setUsageVersion has four overloads, 227 to 230: (double), (double, int), (String)
            // and (String, int). Double.TYPE is the primitive double.class.
            $method_setUsageVersion_227 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{Double.TYPE});
            $method_setUsageVersion_228 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{Double.TYPE, Integer.TYPE});
            // This is the String form of setUsageVersion. Both it and the double form must stay,
            // because they are separate remote signatures.
            $method_setUsageVersion_229 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            $method_setUsageVersion_230 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersion", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
            // setUsageVersionState takes a primitive int like the other State setters.
            $method_setUsageVersionState_231 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsageVersionState", new Class[]{Integer.TYPE});
            $method_setUsedByPrototypes_232 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsedByPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setUsedByPrototypes_233 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsedByPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // setUsingPrototype takes a Root, the same interface it is declared on. It reuses the
            // cached Root class field rather than resolving the type again.
            $method_setUsingPrototype_234 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsingPrototype", new Class[]{class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))});
            $method_setUsingPrototypes_235 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsingPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setUsingPrototypes_236 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setUsingPrototypes", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            $method_setVariables_237 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setVariables", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList"))});
            $method_setVariables_238 = (class$com$sas$metadata$remote$Root != null ? class$com$sas$metadata$remote$Root : (class$com$sas$metadata$remote$Root = class$("com.ralnoro.metadata.remote.Root"))).getMethod("setVariables", new Class[]{class$com$sas$metadata$remote$AssociationList != null ? class$com$sas$metadata$remote$AssociationList : (class$com$sas$metadata$remote$AssociationList = class$("com.ralnoro.metadata.remote.AssociationList")), Integer.TYPE});
            // touch takes no arguments and is resolved on MdObjectBaseUtil.
            $method_touch_239 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("touch", new Class[0]);
            // updateAssnsIds takes two String parameters, in this order.
            $method_updateAssnsIds_240 = (class$com$sas$metadata$remote$MdObjectBaseUtil != null ? class$com$sas$metadata$remote$MdObjectBaseUtil : (class$com$sas$metadata$remote$MdObjectBaseUtil = class$("com.ralnoro.metadata.remote.MdObjectBaseUtil"))).getMethod("updateAssnsIds", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
            // This is the last lookup. If every line above succeeds, the class finishes
            // initialization with every field in the table assigned.
            $method_updateMetadataAll_241 = (class$com$sas$metadata$remote$MdObjectBaseXML != null ? class$com$sas$metadata$remote$MdObjectBaseXML : (class$com$sas$metadata$remote$MdObjectBaseXML = class$("com.ralnoro.metadata.remote.MdObjectBaseXML"))).getMethod("updateMetadataAll", new Class[0]);
        } catch (NoSuchMethodException e) {
            // The error carries only this fixed text and does not name the signature that failed.
            // To find the cause, compare each lookup's name and parameter list against the
            // interfaces.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
