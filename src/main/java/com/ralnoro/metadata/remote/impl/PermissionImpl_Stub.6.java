package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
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
import java.rmi.server.RemoteStub;
import java.util.ArrayList;
import java.util.Map;

/**
 * Client-side RMI stub for a remote Permission object. Every interface method here sends the call
 * to the server through the inherited remote reference and runs no logic locally. The class is
 * final and has no state of its own beyond the shared Method handles.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public final class PermissionImpl_Stub
extends RemoteStub
implements Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase
{
	// Each remote method has its own static Method handle. Overloads get separate handles because
	// RMI tells them apart by signature: the one-argument and two-argument setDesc use different
	// fields. Swapping two handles would send a call to the wrong server method.
	private static Method $method_isAssociationRequired_127;
	private static Method $method_initializePredObjects_125;
	private static Method $method_isPredAssociation_131;
	private static Method $method_initializeRequiredObjects_126;
	private static Method $method_removeElementFromChangeList_133;
	private static Method $method_getVariables_123;
	private static Method $method_getVariables_122;
	private static Method $method_setChanges_148;
	private static Method $method_setChanges_149;
	private static Method $method_getViewList_124;
	private static Method $method_setDesc_154;
	private static Method $method_setDescState_156;
	private static Method $method_setDesc_155;
	private static Method $method_isCheckedOut_128;
	private static Method $method_isNewObject_130;
	private static Method $method_resetStates_137;
	private static Method $method_isLocked_129;
	private static Method $method_removeMdObjectListener_134;
	private static Method $method_objectModified_132;
	private static Method $method_getUsingPrototype_119;
	private static Method $method_getUsingPrototypes_121;
	private static Method $method_getUsingPrototypes_120;
	private static Method $method_setAttrs_142;
	private static Method $method_setChangeStateState_147;
	private static Method $method_setChangeState_146;
	private static Method $method_setChangeState_145;
	private static Method $method_setDocuments_158;
	private static Method $method_resetObject_135;
	private static Method $method_setClientSideOnlyObject_151;
	private static Method $method_setDocuments_157;
	private static Method $method_setChangeManagementTargetRepository_144;
	private static Method $method_setExtensions_160;
	private static Method $method_setExtensions_159;
	private static Method $method_setChgMgtExternalIdentityImportType_150;
	private static Method $method_setCMetadataType_143;
	private static Method $method_resetState_136;
	private static Method $method_setCustomAssociations_153;
	private static Method $method_setCustomAssociations_152;
	private static Method $method_setAccessControlEntries_138;
	private static Method $method_setAccessControlEntries_139;
	private static Method $method_setAccessControls_141;
	private static Method $method_setAccessControls_140;

	// Asks the server whether the named association is required. The answer comes back as a boxed
	// Boolean and is unboxed here.
	public boolean isAssociationRequired(String associationName)
	throws RemoteException {
		try {
			// The last argument is the method hash, a 64-bit value that must match the server's
			// hash for this exact method signature. If the interface signature changes, this
			// constant must change with it or the server will reject the call.
			Object $result = ref.invoke(this, $method_isAssociationRequired_127, new Object[] {associationName}, 7574811914038952638L);
			// The server sends the primitive boolean back boxed, so the result is cast to Boolean
			// before unboxing.
			return ((Boolean)$result).booleanValue();
		} catch (RuntimeException e) {
			// Unchecked exceptions are rethrown unchanged. Without this clause the generic
			// Exception catch below would wrap them.
			throw e;
		} catch (RemoteException e) {
			// RemoteException is declared, so communication failures reach the caller as they are.
			// This clause must stay ahead of the Exception catch.
			throw e;
		} catch (Exception ex) {
			// Any other checked exception cannot be thrown through this method's throws clause, so
			// it is wrapped in UnexpectedException, which is itself a RemoteException.
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void initializePredObjects()
	throws RemoteException {
		try {
			// A method with no parameters passes null, not an empty array, as its argument list.
			ref.invoke(this, $method_initializePredObjects_125, null, -7563716478436807167L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public AssociationList getVariables(boolean flag)
	throws MdException, RemoteException {
		try {
			// The argument array holds only Objects, so the primitive flag is boxed before it is
			// marshalled.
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

	public void setChanges(AssociationList changes, int state)
	throws RemoteException {
		try {
			// This two-argument overload has its own Method handle and hash, separate from
			// setChanges(AssociationList). The int state is boxed to Integer for transport.
			ref.invoke(this, $method_setChanges_149, new Object[] {changes, new Integer(state)}, -7376693807616554024L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public ArrayList getViewList()
	throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getViewList_124, null, 654708622065309999L);
			// The server returns a serialized ArrayList. The caller gets a fresh copy, so changes
			// to it are not seen by the remote object.
			return ((ArrayList)$result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public void setDescState(int state)
	throws RemoteException {
		try {
			// Only the state is sent here. The description value itself is not part of this call.
			ref.invoke(this, $method_setDescState_156, new Object[] {new Integer(state)}, 3109907915441790272L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void setDesc(String desc, int state)
	throws RemoteException {
		try {
			// Sends the description and the state in one call, in the order the server signature
			// declares: desc first, then state.
			ref.invoke(this, $method_setDesc_155, new Object[] {desc, new Integer(state)}, 6544136976504361742L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public void removeMdObjectListener(MdObjectListener listener)
	throws RemoteException {
		try {
			// The listener is marshalled like any other argument. Whether the server can match it
			// to a registered listener depends on how the listener was exported or serialized.
			ref.invoke(this, $method_removeMdObjectListener_134, new Object[] {listener}, 8959087460864113083L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public Root getUsingPrototype()
	throws MdException, RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getUsingPrototype_119, null, -5030046586017269430L);
			// A null result passes the cast to Root and reaches the caller as null.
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

	public void setChangeStateState(int state)
	throws RemoteException {
		try {
			// This overload carries only the state. Compare setChangeState(String, int) and
			// setChangeState(String), which use their own handles and hashes.
			ref.invoke(this, $method_setChangeStateState_147, new Object[] {new Integer(state)}, 3037674134586385715L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public void setClientSideOnlyObject(Object clientObject)
	throws RemoteException {
		try {
			// The argument is typed Object, but it is still marshalled. It must be serializable or
			// a remote object, or the call fails during marshalling.
			ref.invoke(this, $method_setClientSideOnlyObject_151, new Object[] {clientObject}, -7329865292556427488L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public void resetState(int state)
	throws RemoteException {
		try {
			// Here the state number travels as a boxed Integer. The server decides what each value
			// means.
			ref.invoke(this, $method_resetState_136, new Object[] {new Integer(state)}, 7792273717243236089L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public void setAccessControlEntries(AssociationList entries, int state)
	throws RemoteException {
		try {
			// The two-argument form uses the _139 handle and the one-argument form below uses
			// _138. Keep each handle paired with its own hash.
			ref.invoke(this, $method_setAccessControlEntries_139, new Object[] {entries, new Integer(state)}, 269581878666768893L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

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

	public void setAccessControls(AssociationList accessControls) 
			throws RemoteException 
	{
		try 
		{
			// Same pattern as the other methods: the one-argument overload of setAccessControls,
			// with its own handle and hash.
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
}
