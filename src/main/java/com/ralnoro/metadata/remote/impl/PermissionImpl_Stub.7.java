package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.PropertyGroup;
import com.ralnoro.metadata.remote.Root;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for a remote Permission. Each method makes one remote call through ref and
 * returns only after the server answers. Nothing is kept or checked locally, so a setter's effect
 * exists only on the server. Being final, the class cannot be subclassed to change how calls are
 * sent.
 */
public final class PermissionImpl_Stub extends RemoteStub implements Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase {
    /**
     * Each field holds the reflective Method for the interface method of the same name and is
     * passed to ref.invoke on every call. Where a name appears twice, the lower suffix belongs to
     * the one-argument overload and the higher suffix to the overload that adds dataKind. Each
     * field must stay paired with the overload that uses it.
     */
    private static Method $method_setExternalIdentities_161;
    private static Method $method_setExternalIdentities_162;
    private static Method $method_setFQID_163;
    private static Method $method_setFQID_164;
    private static Method $method_setGroups_165;
    private static Method $method_setGroups_166;
    private static Method $method_setId_167;
    private static Method $method_setId_168;
    private static Method $method_setIdState_169;
    private static Method $method_setImplementors_170;
    private static Method $method_setImplementors_171;
    private static Method $method_setKeywords_172;
    private static Method $method_setKeywords_173;
    private static Method $method_setLocalizedAttributes_174;
    private static Method $method_setLocalizedAttributes_175;
    private static Method $method_setLockedBy_176;
    private static Method $method_setLockedBy_177;
    private static Method $method_setLockedByState_178;
    /**
     * This setter has only one form, so it has a single field.
     */
    private static Method $method_setMdObjectAssociation_179;
    private static Method $method_setMetadataCreated_180;
    private static Method $method_setMetadataCreated_181;
    private static Method $method_setMetadataCreatedState_182;
    private static Method $method_setMetadataUpdated_183;
    private static Method $method_setMetadataUpdated_184;
    private static Method $method_setMetadataUpdatedState_185;
    private static Method $method_setName_186;
    private static Method $method_setName_187;
    private static Method $method_setNameState_188;
    private static Method $method_setNotes_189;
    private static Method $method_setNotes_190;
    private static Method $method_setObjectStore_191;
    /**
     * The singular setter takes one PropertyGroup, and the plural setters below take an
     * AssociationList. They are separate remote methods with separate fields and hashes.
     */
    private static Method $method_setPrimaryPropertyGroup_192;
    private static Method $method_setPrimaryPropertyGroups_193;
    private static Method $method_setPrimaryPropertyGroups_194;
    private static Method $method_setPrompts_195;
    private static Method $method_setPrompts_196;
    private static Method $method_setProperties_197;
    private static Method $method_setProperties_198;
    private static Method $method_setPropertySets_199;
    private static Method $method_setPropertySets_200;
    private static Method $method_setPublicType_201;

	/**
	 * One-argument form. The list goes to ref.invoke as given, null included, because the stub
	 * does no argument checking.
	 */
	public void setExternalIdentities(AssociationList var_externalIdentities) throws RemoteException {
        try {
            // The long is the method hash the server uses to choose which remote method to run. It
            // is tied to the exact name and parameter types, so it must change if the signature
            // changes and must never be copied to another method.
            ref.invoke(this, $method_setExternalIdentities_161, new Object[]{var_externalIdentities}, 4113298909153789578L);
        } catch (RuntimeException var_e) {
            // Runtime exceptions are rethrown unchanged, including ones raised by the server
            // method and sent back.
            throw var_e;
        } catch (RemoteException var_e) {
            // Transport and marshalling failures arrive as RemoteException, which is declared, so
            // it passes through as is.
            throw var_e;
        } catch (Exception var_e) {
            // Any other checked exception is not declared here. It is wrapped in
            // UnexpectedException, itself a RemoteException, so the throws clause stays true. This
            // catch must stay last, because placed earlier it would make the two catches above
            // unreachable and fail to compile.
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

	/**
	 * Overload that adds dataKind. The values are passed in parameter order: the list first, then
	 * the int.
	 */
	public void setExternalIdentities(AssociationList var_externalIdentities, final int var_dataKind) throws RemoteException {
        try {
            // The int is boxed because invoke takes an Object array, and the server unboxes it for
            // the int parameter. Swapping the array order would not match the signature the hash
            // names.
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
	 * The id string is passed through unchanged, null included.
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
	 * Same pairing as the other dataKind overloads: value first, boxed int second.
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

	public void setGroups(AssociationList var_groups, final int var_dataKind) throws RemoteException {
        try {
            // Hashes are signed longs, so a negative value such as this one is normal and must be
            // kept exactly.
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
	 * Only forwards the id. Whether the server accepts a null or duplicate id is decided there,
	 * not here.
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
	 * The state setters take a single int, boxed into a one-element array. They have no dataKind
	 * overload.
	 */
	public void setIdState(final int var_state) throws RemoteException {
        try {
            // This hash differs from both setId hashes, so the server can tell the three calls
            // apart.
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
	 * Same forwarding as the other association-list setters. Only the Method field and hash
	 * differ.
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
	 * Forwards the lock owner string without checking it.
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
	 * State setter for the lockedBy value, boxed the same way as setIdState.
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
	 * Sends the whole list in one call. The server decides how it replaces or merges existing
	 * entries.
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
	 * The timestamp is sent as a String. The stub does no parsing or format checking.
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
	 * Single-int state setter for the created value.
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
	 * Same String handling as setMetadataCreated.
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
	 * Single-int state setter for the updated value.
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
	 * Name is forwarded unchanged, including empty or null values.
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
	 * Single-int state setter for the name value.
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
	 * Association-list setter with the usual one-argument form.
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
	 * dataKind overload for notes, with its own field and hash.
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
	 * The store argument is marshalled under RMI rules. If it is an exported remote object, its
	 * stub is sent. Otherwise it must be serializable, or the call fails with a marshalling
	 * RemoteException.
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
	 * A PropertyGroup argument follows the same marshalling rules as the store argument above.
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
	 * Plural form, which takes an AssociationList.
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
	 * The plural form also has a dataKind overload. The singular form does not.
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
	 * Association-list setter that forwards the list as given.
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
	 * dataKind overload for prompts.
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
	 * Association-list setter for properties.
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
	 * The hash is negative here, which is expected for a signed long.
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
	 * Association-list setter for property sets.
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
	 * This hash is near the minimum long value. It is still an ordinary hash and must be kept as
	 * written.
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
	 * The type string is forwarded without checking, and this setter has no dataKind overload.
	 */
	public void setPublicType(final String var_publicType) throws RemoteException {
        try {
            // A single-argument call with its own hash, distinct from every setter above.
            ref.invoke(this, $method_setPublicType_201, new Object[]{var_publicType}, -6931760383219159169L);
        } catch (RuntimeException var_e) {
            throw var_e;
        } catch (RemoteException var_e) {
            throw var_e;
        } catch (Exception var_e) {
            throw new UnexpectedException("undeclared checked exception", var_e);
        }
    }

}
