package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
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
import java.util.Map;
import java.util.Vector;

/**
 * The remote stub for the permission metadata type. Each method forwards its
 * call through the remote reference and rethrows or wraps any failure.
 */
final public class PermissionImpl_Stub
    extends RemoteStub
    implements Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase
{
    /**
     * Each field holds the reflected interface method that is passed to ref.invoke together with
     * its matching hash. The numeric suffix keeps overloads apart, such as the two getDocuments
     * variants.
     */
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

    /**
     * Forwards the flag unchanged and returns the server's custom association list. MdException,
     * RemoteException and runtime exceptions reach the caller as thrown. Any other checked failure
     * arrives as UnexpectedException.
     */
    public AssociationList getCustomAssociations(boolean p0)
        throws MdException, RemoteException
    {
        try
        {
            // The long argument is the method hash that the server side uses to pick the target
            // method. It must change whenever this method's name or parameter types change.
            // Otherwise the server does not recognize the hash and the call fails. The boolean is
            // boxed because invoke takes an Object array, and the server unboxes it to match the
            // primitive parameter.
            Object result = ref.invoke(this, $method_getCustomAssociations_39, new Object[] {
                                           new Boolean(p0)
                                   }, -7935056711563729595L);
            return (AssociationList) result;
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions pass through unwrapped. That includes a ClassCastException from
            // the result cast above, since the cast sits inside this try.
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MdException e)
        {
            // MdException is declared by this method, so the caller receives it exactly as the
            // server raised it. Because it is caught after RuntimeException and RemoteException
            // without a compile error, it is a checked exception outside both of those types.
            throw e;
        }
        catch (Exception e)
        {
            // Any other checked exception is not declared by this interface method, so it is
            // wrapped in UnexpectedException, which is a RemoteException and may be thrown here.
            // This general clause must stay last, since a catch for a superclass placed ahead of a
            // catch for its subclass does not compile.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getDesc()
        throws RemoteException
    {
        try
        {
            // A null argument array stands for a call with no parameters.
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
            // getDesc does not declare MdException, so an MdException raised remotely lands in
            // this clause and reaches the caller wrapped in UnexpectedException. The same holds
            // for every getter here without MdException in its throws list.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Both the maximum length and the value it applies to come from the server. This stub enforces
     * no length itself.
     */
    public int getDescMaxLength()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getDescMaxLength_41, null, 5467306474692023777L);
            // The int comes back boxed as an Integer. A null result makes intValue throw
            // NullPointerException, which the RuntimeException clause rethrows as is rather than
            // wrapping.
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
     * Returns the documents association list from the remote object. The only remote call is the
     * invoke below, and the cast to AssociationList is the only type check on the reply.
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
     * The no-argument and boolean overloads are separate remote methods, each with its own Method
     * field and hash. This is not one call with a default, so changing one leaves the other
     * untouched.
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
     * Returns the string sent by the server with no checks. A null reply passes through as null,
     * because casting null to String does not throw.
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
     * As with getFQID, a null reply is returned as null without error.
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
     * The state values are plain ints taken from the server, and this stub does not interpret
     * them.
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
     * Returns the server's string as is. The matching max length and state getters below follow
     * the same int unboxing rule as getDescMaxLength.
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
     * Looks up an association list by name on the remote object. A bad name is reported by the
     * server, through MdException or another exception, not by this stub.
     */
    public AssociationList getMdObjectAssociation(String p0)
        throws MdException, RemoteException
    {
        try
        {
            // The string is sent as it stands. A null name is marshalled as null, and its handling
            // is left to the server.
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
     * The creation value arrives as a String. No parsing or format check happens on this side.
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
     * Same as getMetadataCreated: the updated value is returned exactly as the server sends it.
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
     * The reply is cast to MdStore. Any other type from the server surfaces as a
     * ClassCastException through the RuntimeException clause.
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

    public Map getPopulatedAssocs()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPopulatedAssocs_74, null, 5708679723137466759L);
            // The cast checks only that the result is a Map. Keys and values are not checked here,
            // so a wrong element type shows up later, where the caller reads the map.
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

    public Vector getPredAssociations()
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getPredAssociations_75, null, 4850576326869181412L);
            // As with the map above, only the Vector type is checked. Its elements are not
            // checked.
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
     * Returns a single PropertyGroup, unlike getPrimaryPropertyGroups, which returns an
     * AssociationList. The two calls use different hashes and casts and cannot be swapped.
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
     * The no-argument form of the property group list. Its boolean sibling below sends its flag
     * boxed as a Boolean.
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
     * Like the other association getters, the cast reply and any MdException pass straight to the
     * caller.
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
}
