package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TSNamespace;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.Map;
import java.util.Vector;

/** A RMI stub class, which forwards SAS Metadata method calls through its remote reference. */
public final class PermissionImpl_Stub extends RemoteStub implements Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase {

	// remote accessor methods
	public AssociationList getPrompts(boolean flag) throws MdException, RemoteException {
		try {
			// The long argument is the method hash the remote side uses to pick the
			// implementation. It must match the hash of getPrompts(boolean) in the remote
			// interface, or the call cannot be dispatched. The flag is boxed because invoke takes
			// its arguments as an Object array.
			Object result = this.ref.invoke(this, $method_getPrompts_80, new Object[] { new Boolean(flag) }, -1952523556593378395L);
			return (AssociationList) result;
		} catch (RuntimeException e) {
			// Runtime exceptions are rethrown unchanged. This includes a ClassCastException from
			// the cast above. This catch must stay ahead of the catch of Exception, or they would
			// be wrapped as undeclared.
			throw e;
		} catch (RemoteException e) {
			// RemoteException is declared by the interface method, so it passes through as is. It
			// has to be caught before Exception for the same reason.
			throw e;
		} catch (MdException e) {
			// MdException is also declared, so it reaches the caller without wrapping.
			throw e;
		} catch (Exception e) {
			// Any other checked exception is not declared by this method. It is wrapped in
			// UnexpectedException, which is itself a RemoteException and so may legally be thrown
			// here.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The overload without arguments passes null instead of an argument array. It has its own
	 * Method field and hash, separate from the boolean overload below.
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
	 * This overload shares its name with getProperties(). The remote side tells the two apart only
	 * by the distinct hash and Method field passed to invoke. Swapping either one would route the
	 * call to the other overload.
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
	 * Only RemoteException is declared here, so there is no MdException catch. Any checked
	 * exception other than RemoteException reaches the caller wrapped in UnexpectedException.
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

	public int getPublicTypeMaxLength() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPublicTypeMaxLength_86, null, 3862203232286857247L);
			// The int comes back boxed as an Integer and is unboxed here. A null or non-Integer
			// result ends in a NullPointerException or ClassCastException. Both are rethrown
			// unchanged by the RuntimeException catch.
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public int getPublicTypeState() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getPublicTypeState_87, null, -3166294789867298794L);
			// Same unboxing as above. A result of another type surfaces as a runtime exception,
			// not as a RemoteException.
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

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
	 * The result is cast to a raw Vector with no check of its elements. A wrong element type only
	 * shows up where the caller reads from it.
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

	public AssociationList getResponsibleParties(boolean flag) throws MdException, RemoteException {
		try {
			// The boolean overload is told apart from getResponsibleParties() only by its hash and
			// Method field. Keep each pair in step when regenerating.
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

	public int getState() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getState_100, null, 905183520575560769L);
			// The state value is returned as a boxed Integer and unboxed here, like the other int
			// getters in this class.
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
	 * Unlike getTSObjectNamespaces, this returns a single TSNamespace and not an AssociationList.
	 * The cast must match the declared return type of the interface method.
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

	public AssociationList getTSObjectNamespaces(boolean flag) throws MdException, RemoteException {
		try {
			// The flag is boxed into a one-element argument array. The array's length and order
			// must follow the interface method's parameter list, or the remote side cannot
			// unmarshal the call.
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
	 * The result is cast to a raw Map with no check of its keys or values.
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

	public double getUsageVersion() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getUsageVersion_115, null, 7326780439068382545L);
			// This double travels back as a Double and is unboxed here. A result of another type
			// ends in a ClassCastException, rethrown unchanged.
			return ((Double) result).doubleValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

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

	// reflected interface methods used for the remote calls
	private static Method $method_getPrompts_80;
	/**
	 * Each static field holds the reflected interface method for one stub method. The numeric
	 * suffix keeps overloads apart, for example _81 for getProperties() and _82 for
	 * getProperties(boolean). All instances of this stub share these fields, and each call passes
	 * its field to invoke together with its matching hash.
	 */
	private static Method $method_getProperties_81;
	private static Method $method_getProperties_82;
	private static Method $method_getPropertySets_83;
	private static Method $method_getPropertySets_84;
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
	private static Method $method_getTSObjectNamespace_101;
	private static Method $method_getTSObjectNamespaces_102;
	private static Method $method_getTSObjectNamespaces_103;
	private static Method $method_getTargetTransformations_104;
	private static Method $method_getTargetTransformations_105;
	private static Method $method_getTimestamps_106;
	private static Method $method_getTimestamps_107;
	private static Method $method_getTrees_108;
	private static Method $method_getTrees_109;
	private static Method $method_getType_110;
	private static Method $method_getTypeMaxLength_111;
	private static Method $method_getTypeState_112;
	private static Method $method_getUpdateSimpleSubstring_113;
	private static Method $method_getUpdatedAttrs_114;
	private static Method $method_getUsageVersion_115;
	private static Method $method_getUsageVersionState_116;
	private static Method $method_getUsedByPrototypes_117;
	private static Method $method_getUsedByPrototypes_118;

}
