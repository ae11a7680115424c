/*
 * Forwards every call on the MdOMRConnection remote interface to a remote object through the
 * RemoteRef inherited from RemoteStub. Each method packs its arguments into an Object array,
 * passes that array with a cached java.lang.reflect.Method and a fixed long to ref.invoke, and
 * casts the returned Object to the declared type, unboxing Integer for int results. A static block
 * at the end resolves all of those Method objects once, by name and exact parameter types on the
 * interface. The static Class fields it fills lazily are shared across those lookups. Runtime
 * exceptions, RemoteException and, where declared, MdException pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException. Apart from the remote reference and
 * the static lookup tables the class keeps no state, so each call is a separate round trip.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurity;
import com.ralnoro.meta.SASOMI.ISecurityAdmin;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.IServer;
import com.ralnoro.services.connection.ConnectionResources;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;

/**
 * 
 * MdOMRConnectionImpl_Stub is the RMI Stub for the service class
 * com.ralnoro.metadata.remote.MdOMRConnection and the associated
 * implementation com.ralnoro.metadata.remote.MdOMRConnectionImpl
 */
public final class MdOMRConnectionImpl_Stub extends RemoteStub  implements MdOMRConnection {

    /**
     * RemoteStub makes the stub Serializable, and stubs travel inside RMI messages. This value is
     * compared on deserialization, so a stub serialized with a different value fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * RemoteStub keeps this reference in the inherited protected field ref, which every method
     * below calls invoke on. A null reference makes each call throw NullPointerException, which
     * reaches callers through the RuntimeException clauses.
     */
    public MdOMRConnectionImpl_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Make an ISecurityAdmin connection.
     * 
     * @param theSession
     *            a connection to SAS via IOM.
     * @return the ISecurityAdmin connection.
     */
    public ISecurityAdmin MakeISecurityAdminConnection(IOMI theSession)
	    throws MdException, RemoteException {
	// The one-element array must line up with the IOMI parameter list used to resolve
	// $method_MakeISecurityAdminConnection_0 in the static block. The long passed last is the
	// operation hash argument of RemoteRef.invoke and stays paired with this exact name and
	// signature.
	try {
	    Object $result = ref.invoke(this,
		    $method_MakeISecurityAdminConnection_0, new Object[] { theSession },
		    -8703179450197235910L);
	    // The reply is cast without a type check. A reply of another type throws
	    // ClassCastException, which the first catch passes through unchanged, and a null reply is
	    // returned as null.
	    return ((ISecurityAdmin) $result);
	} catch (RuntimeException e) {
	    // Runtime exceptions, including ones raised remotely and rethrown by invoke, leave
	    // unchanged. This clause comes first so that the Exception clause below cannot wrap them.
	    throw e;
	} catch (RemoteException e) {
	    // RemoteException is checked and declared here. It must be caught before Exception, or a
	    // network or marshalling failure would be reported as UnexpectedException instead.
	    throw e;
	} catch (MdException e) {
	    // MdException is rethrown as is because this method declares it. The code compiles only
	    // because MdException is not a subclass of RuntimeException or RemoteException, both of
	    // which are caught above it.
	    throw e;
	} catch (Exception e) {
	    // Any remaining checked exception is one the interface method does not declare. Wrapping
	    // it in UnexpectedException, which is itself a RemoteException, keeps the throws clause
	    // true and keeps the original as the cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * The static block sets this before any instance can exist. It tells invoke which interface
     * method the call stands for.
     */
    private static Method $method_MakeISecurityAdminConnection_0;

    /**
     * Make an ISecurity connection.
     * 
     * @return the ISecurity connection.
     */
    public ISecurity_1_1 MakeISecurityConnection() throws MdException,
	    RemoteException {
	// Methods without arguments pass null rather than an empty array. This overload differs from
	// the IOMI one only by $method_MakeISecurityConnection_1 and its own hash, since both share
	// the remote name MakeISecurityConnection.
	try {
	    Object $result = ref.invoke(this, $method_MakeISecurityConnection_1,
		    null, -3667384875804049119L);
	    // The declared return type is ISecurity_1_1, not ISecurity, so the remote reply must be an
	    // ISecurity_1_1 or this cast fails with ClassCastException.
	    return ((ISecurity_1_1) $result);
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
     * This is resolved against the zero-parameter MakeISecurityConnection. The suffix 1 separates
     * it from the IOMI overload held in slot 2.
     */
    private static Method $method_MakeISecurityConnection_1;

    /**
     * Make an ISecurity connection.
     * 
     * @param theSession
     *            a connection to SAS via IOM.
     * @return the ISecurity connection.
     */
    public ISecurity_1_1 MakeISecurityConnection(IOMI theSession)
	    throws MdException, RemoteException {
	try {
	    // The remote name is the same as in the no-argument form, but the Method and hash differ,
	    // so theSession is delivered to the IOMI overload as its only argument.
	    Object $result = ref.invoke(this, $method_MakeISecurityConnection_2,
		    new Object[] { theSession }, 50965550051564605L);
	    return ((ISecurity_1_1) $result);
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
     * This is looked up with a single IOMI parameter type, using the shared iomiClass.
     */
    private static Method $method_MakeISecurityConnection_2;

    /**
     * Make an IServer connection.
     * 
     * @return the IServer connection.
     */
    public IServer MakeIServerConnection() throws MdException,
	    RemoteException {
	try {
	    // No session is passed from this side. Which IServer comes back is decided entirely by the
	    // remote implementation.
	    Object $result = ref.invoke(this, $method_MakeIServerConnection_3,
		    null, -711950842535150473L);
	    return ((IServer) $result);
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
     * This matches MakeIServerConnection with no parameters, distinct from slot 4.
     */
    private static Method $method_MakeIServerConnection_3;

    /**
     * Make a IServer through interface IServer
     * 
     * @param theSession
     *            a connection to SAS via IOM.
     * @return the IServer connection.
     */
    public IServer MakeIServerConnection(IOMI theSession) throws MdException,
	    RemoteException {
	try {
	    // Like every argument in this class, theSession is marshalled for the remote side. It must
	    // be serializable or an exported remote object, otherwise invoke fails with a
	    // RemoteException that the second catch rethrows.
	    Object $result = ref.invoke(this, $method_MakeIServerConnection_4,
		    new Object[] { theSession }, -5912459291939929695L);
	    return ((IServer) $result);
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
     * This is resolved with an IOMI parameter, the same type as the session overloads of
     * MakeISecurityConnection and MakeISecurityAdminConnection.
     */
    private static Method $method_MakeIServerConnection_4;

    /**
     * Load a class by name, turning a ClassNotFoundException into a
     * NoClassDefFoundError.
     * 
     * @param theClassName
     *            fully qualified name of the class to load.
     * @return the class.
     */
    static Class classForNameLazy(java.lang.String theClassName) {
	try {
	    // Class.forName with one argument resolves the name through the class loader of this stub
	    // class and initializes the named class before returning it.
	    return Class.forName(theClassName);
	} catch (ClassNotFoundException e) {
	    // Turning the checked exception into an Error lets this be called inside the static
	    // block's field expressions, whose only catch is for NoSuchMethodException. A missing type
	    // then aborts initialization of the stub class instead of leaving a Method field null.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * Every lookup in the static block goes through this field. The first lookup loads the
     * interface by name and stores it here, and each later ternary finds it non-null and reuses
     * it. It is package-private and static, so it is shared rather than per instance.
     */
    static Class mdOMRConnectionClass;

    /**
     * This is the parameter type for the IOMI-taking methods: the session overloads of the Make
     * methods, disconnectOMRConnection and setCMRHandle.
     */
    static Class iomiClass;

    /**
     * This is used once by getIdentityOfUserConnected and four times by each credential method
     * that takes user ID, password, path and config.
     */
    static Class stringClass;

    /**
     * This is the parameter type for closeIOMConnection, disconnectIOMConnection and both
     * setIOMHandle overloads.
     */
    static Class iworkspaceClass;

    /**
     * This is used only for closeISecurityAdminConnection and disconnectISecurityAdminConnection.
     */
    static Class isecurityAdminClass;

    /**
     * The close and disconnect security methods are matched against this base ISecurity type, even
     * though the make methods return ISecurity_1_1.
     */
    static Class isecurityClass;

    /**
     * This is used for closeIServerConnection and disconnectIServerConnection, and for the
     * IServer-taking overloads of the five queries: platform version, server model version, server
     * status, server version and version compatibility.
     */
    static Class iserverClass;

    /**
     * This is only needed for the first parameter of getIdentityOfUserConnected.
     */
    static Class mdStoreClass;

    /**
     * This is only needed to resolve setConnectionResources.
     */
    static Class connectionResourcesClass;

    /**
     * Close an IOM connection.
     * 
     * @param theServer
     *            the workspace to close.
     */
    public void closeIOMConnection(IWorkspace theServer) throws MdException,
	    RemoteException {
	try {
	    // For void operations the Object that invoke returns is discarded. A successful call
	    // therefore returns nothing, and all outcomes other than success arrive as exceptions.
	    ref.invoke(this, $method_closeIOMConnection_5,
		    new Object[] { theServer }, 1584720341940121933L);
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
     * This is resolved with an IWorkspace parameter, the same type that disconnectIOMConnection
     * and setIOMHandle use.
     */
    private static Method $method_closeIOMConnection_5;

    /**
     * Close the cached IOM handle.
     */
    public void closeIOMHandle() throws RemoteException {
	try {
	    // This method does not declare MdException and has no clause for it. Any checked exception
	    // other than RemoteException coming back from invoke is therefore wrapped in
	    // UnexpectedException.
	    ref.invoke(this, $method_closeIOMHandle_6, null,
		    3036981141407087557L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is matched against the no-argument closeIOMHandle, unlike the IWorkspace-taking
     * closeIOMConnection.
     */
    private static Method $method_closeIOMHandle_6;

    /**
     * Close a ISecurityAdmin connection.
     * 
     * @param theConnection
     *            the ISecurityAdmin to close.
     */
    public void closeISecurityAdminConnection(ISecurityAdmin theConnection)
	    throws MdException, RemoteException {
	try {
	    // The connection object is passed as the only array element and must be marshallable, like
	    // every argument here.
	    ref.invoke(this,
		    $method_closeISecurityAdminConnection_7,
		    new Object[] { theConnection }, -4545140118116902620L);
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
     * This is looked up with the ISecurityAdmin parameter type cached in isecurityAdminClass.
     */
    private static Method $method_closeISecurityAdminConnection_7;

    /**
     * Close a ISecurity connection.
     * 
     * @param theConnection
     *            the ISecurity to close.
     */
    public void closeISecurityConnection(ISecurity theConnection)
	    throws MdException, RemoteException {
	try {
	    // The Method behind this call was matched on the exact parameter type ISecurity. The
	    // argument only has to be assignable to that type at the Java level.
	    ref.invoke(this,
		    $method_closeISecurityConnection_8,
		    new Object[] { theConnection }, 5236977070482603029L);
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
     * This is resolved with the shared isecurityClass, which this method and
     * disconnectISecurityConnection both use.
     */
    private static Method $method_closeISecurityConnection_8;

    /**
     * Close a IServer connection.
     * 
     * @param theConnection
     *            the IServer to close.
     */
    public void closeIServerConnection(IServer theConnection)
	    throws MdException, RemoteException {
	try {
	    // This takes the same single-argument shape as the other close methods, differing only in
	    // Method and hash.
	    ref.invoke(this, $method_closeIServerConnection_9,
		    new Object[] { theConnection }, -2569726743594114194L);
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
     * This is looked up with an IServer parameter.
     */
    private static Method $method_closeIServerConnection_9;

    /**
     * Close the object model server connection.
     */
    public void closeOMRConnection() throws RemoteException {
	try {
	    // This has no arguments and no MdException clause, so checked failures other than
	    // RemoteException surface as UnexpectedException.
	    ref.invoke(this, $method_closeOMRConnection_10,
		    null, -4252316955584686215L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches the parameterless closeOMRConnection.
     */
    private static Method $method_closeOMRConnection_10;

    /**
     * Disconnect an IOM connection.
     * 
     * @param theServer
     *            the workspace to disconnect.
     */
    public void disconnectIOMConnection(IWorkspace theServer)
	    throws MdException, RemoteException {
	try {
	    // This differs from closeIOMConnection only in the Method and hash it sends. The argument
	    // array is built the same way.
	    ref.invoke(this, $method_disconnectIOMConnection_11,
		    new Object[] { theServer }, 4417273443670945361L);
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
     * This is resolved with the IWorkspace parameter type.
     */
    private static Method $method_disconnectIOMConnection_11;

    /**
     * Disconnect a ISecurityAdmin connection.
     * 
     * @param theConnection
     *            the ISecurityAdmin to disconnect.
     */
    public void disconnectISecurityAdminConnection(
	    ISecurityAdmin theConnection) throws MdException, RemoteException {
	try {
	    // The single ISecurityAdmin argument is wrapped and sent with this method's hash. No local
	    // checks are made on it.
	    ref.invoke(this,
		    $method_disconnectISecurityAdminConnection_12,
		    new Object[] { theConnection }, -5596191634532644826L);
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
     * This is resolved against disconnectISecurityAdminConnection(ISecurityAdmin).
     */
    private static Method $method_disconnectISecurityAdminConnection_12;

    /**
     * Disconnect a ISecurity connection.
     * 
     * @param theConnection
     *            the ISecurity to disconnect.
     */
    public void disconnectISecurityConnection(ISecurity theConnection)
	    throws MdException, RemoteException {
	try {
	    // The ISecurity argument is forwarded unchanged. A null element is marshalled as null
	    // rather than rejected here.
	    ref.invoke(this,
		    $method_disconnectISecurityConnection_13,
		    new Object[] { theConnection }, -3007045931261664409L);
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
     * This is resolved against disconnectISecurityConnection(ISecurity).
     */
    private static Method $method_disconnectISecurityConnection_13;

    /**
     * Disconnect a IServer connection.
     * 
     * @param theConnection
     *            the IServer to disconnect.
     */
    public void disconnectIServerConnection(IServer theConnection)
	    throws MdException, RemoteException {
	try {
	    // The IServer argument is forwarded as the only element.
	    ref.invoke(this, $method_disconnectIServerConnection_14,
		    new Object[] { theConnection }, 8159311656831278117L);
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
     * This is resolved against disconnectIServerConnection(IServer).
     */
    private static Method $method_disconnectIServerConnection_14;

    /**
     * Disconnect the object model server connection.
     * 
     * @param theSession
     *            the connection to SAS.
     */
    public void disconnectOMRConnection(IOMI theSession) throws MdException,
	    RemoteException {
	try {
	    // This takes an IOMI session, unlike closeOMRConnection, which takes nothing. The two are
	    // separate remote operations with different hashes.
	    ref.invoke(this, $method_disconnectOMRConnection_15,
		    new Object[] { theSession }, -4524749515478374875L);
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
     * This is resolved with the IOMI parameter type.
     */
    private static Method $method_disconnectOMRConnection_15;

    /**
     * Dispose of this connection.
     */
    public void dispose() throws RemoteException {
	try {
	    // This has no arguments and declares only RemoteException, so other checked failures
	    // become UnexpectedException.
	    ref.invoke(this, $method_dispose_16, null,
		    1608810790517582623L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches the parameterless dispose.
     */
    private static Method $method_dispose_16;

    /**
     * Return the CMR connection object.
     * 
     * @return the connection to SAS.
     */
    public IOMI getCMRHandle() throws RemoteException {
	try {
	    // The reply is cast to IOMI. A null reply passes through as null, since a cast of null
	    // always succeeds.
	    Object $result = ref.invoke(this, $method_getCMRHandle_17, null,
		    -1650313426872812611L);
	    return ((IOMI) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved against the parameterless getCMRHandle, the counterpart of
     * setCMRHandle(IOMI).
     */
    private static Method $method_getCMRHandle_17;

    /**
     * Get the CMR properties.
     * 
     * @return the CMR properties.
     */
    public Properties getCMRProperties() throws MdException,
	    RemoteException {
	try {
	    // Properties comes back by value through serialization, so changes the caller makes to the
	    // returned object do not reach the remote side.
	    Object $result = ref.invoke(this, $method_getCMRProperties_18, null,
		    2946511552111824269L);
	    return ((Properties) $result);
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
     * This matches getCMRProperties with no parameters.
     */
    private static Method $method_getCMRProperties_18;

    /**
     * get MdOMRConnection.
     * 
     */
    public MdOMRConnection getConnection() throws RemoteException {
	try {
	    // The reply is cast to the remote interface type. It may be a stub like this one or a
	    // serialized object, depending on what the remote side returns.
	    Object $result = ref.invoke(this, $method_getConnection_19, null,
		    2287328681984488580L);
	    return ((MdOMRConnection) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches getConnection with no parameters.
     */
    private static Method $method_getConnection_19;

    /**
     * Return the ConnectionResources for retrieving login information.
     * 
     * @return the connection resources object.
     */
    public ConnectionResources getConnectionResources() throws RemoteException {
	try {
	    // The ConnectionResources result must be marshallable for this call to succeed. Otherwise
	    // it fails with a RemoteException rethrown by the second catch.
	    Object $result = ref.invoke(this,
		    $method_getConnectionResources_20, null,
		    2315380680662613904L);
	    return ((ConnectionResources) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved against getConnectionResources, the counterpart of setConnectionResources.
     */
    private static Method $method_getConnectionResources_20;

    /**
     * Get the map of credentials used for connections.
     * 
     * @return the credential map.
     */
    public Map getCredentialMap() throws RemoteException {
	try {
	    // The raw Map type is returned unchecked. Its key and value types are whatever the remote
	    // side put in, and the cast does not inspect entries.
	    Object $result = ref.invoke(this, $method_getCredentialMap_21,
		    null, 3482985105891278079L);
	    return ((Map) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches getCredentialMap with no parameters.
     */
    private static Method $method_getCredentialMap_21;

    /**
     * Get the version of the current server.
     * 
     * @return String
     */
    public String getCurrentServerVerion() throws MdException,
	    RemoteException {
	try {
	    // The remote name getCurrentServerVerion is used exactly as spelled in the interface.
	    // Renaming it in only one place would make the static lookup throw NoSuchMethodException.
	    Object $result = ref.invoke(this, $method_getCurrentServerVerion_22,
		    null, 4298593601422856516L);
	    return ((String) $result);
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
     * This is looked up under the same spelling, getCurrentServerVerion.
     */
    private static Method $method_getCurrentServerVerion_22;

    /**
     * Get the Document Builder.
     * 
     * @return the document builder.
     */
    public DocumentBuilder getDocumentBuilder() throws RemoteException {
	try {
	    // The DocumentBuilder is returned through serialization like any other reply. This stub
	    // adds no extra handling for it.
	    Object $result = ref.invoke(this, $method_getDocumentBuilder_23,
		    null, 5291609234684430367L);
	    return ((DocumentBuilder) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches getDocumentBuilder with no parameters. setupDocumentBuilder is a separate
     * no-argument operation.
     */
    private static Method $method_getDocumentBuilder_23;

    /**
     * Return the IOM handle.
     * 
     * @return the connection object.
     */
    public IWorkspace getIOMHandle() throws RemoteException {
	try {
	    // This no-argument form and the int overload below share one remote name but use different
	    // Method objects and hashes.
	    Object $result = ref.invoke(this, $method_getIOMHandle_24, null,
		    -25267597051141851L);
	    return ((IWorkspace) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches the parameterless getIOMHandle. The int overload is in slot 25.
     */
    private static Method $method_getIOMHandle_24;

    /**
     * Return the IOM handle at the given index of the Workspace cache.
     * 
     * @param theIndex
     *            the index to the Workspace cache.
     * @return the connection object.
     */
    public IWorkspace getIOMHandle(int theIndex) throws RemoteException {
	try {
	    // new Integer boxes theIndex because the argument array holds objects. The Method was
	    // resolved with int.class, so invoke unboxes it for the remote call. No range check is
	    // made here; a negative index is passed on as is.
	    Object $result = ref.invoke(this, $method_getIOMHandle_25,
		    new Object[] { new Integer(theIndex)}, 8925210222654036558L);
	    return ((IWorkspace) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved with int.class. Resolving with Integer.class would not find the method.
     */
    private static Method $method_getIOMHandle_25;

    /**
     * Get the Identity of the user name connected.
     * 
     * @param theStore
     *            is the MdStore to pull the Identities from.
     * @param theUsername
     *            is the user name to match.
     * @return Identity is the associated Identity for the user.
     */
    public Identity getIdentityOfUserConnected(MdStore theStore,
	    String theUsername) throws MdException, RemoteException {
	try {
	    // Both arguments go in declared order, MdStore first and then the user name String. That
	    // matches the two-element Class array built for this Method.
	    Object $result = ref.invoke(this,
		    $method_getIdentityOfUserConnected_26, new Object[] {
			    theStore, theUsername},
		    7006358992436796038L);
	    return ((Identity) $result);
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
     * This is resolved with mdStoreClass and stringClass. It is the first lookup that loads
     * java.lang.String.
     */
    private static Method $method_getIdentityOfUserConnected_26;

    /**
     * Get current Logging MessageLevel.
     * 
     * @return the Level.
     */
    public java.util.logging.Level getMessageLevel()
	    throws RemoteException {
	try {
	    // Level replies come back through serialization. java.util.logging.Level resolves
	    // deserialized instances to its standard constants.
	    Object $result = ref.invoke(this, $method_getMessageLevel_27,
		    null, 20197002100811992L);
	    return ((java.util.logging.Level) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This matches getMessageLevel with no parameters.
     */
    private static Method $method_getMessageLevel_27;

    /**
     * Get the platform version.
     * 
     * @return int platform version
     */
    public int getPlatformVersion() throws MdException, RemoteException {
	try {
	    // int results travel boxed as Integer. intValue unboxes them, so a reply of Integer 7
	    // returns 7, and a null reply throws NullPointerException, which the first catch passes
	    // through.
	    Object $result = ref.invoke(this, $method_getPlatformVersion_28,
		    null, 8581436331661526028L);
	    return ((Integer) $result).intValue();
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
     * This matches the parameterless getPlatformVersion.
     */
    private static Method $method_getPlatformVersion_28;

    /**
     * Get the platform version of the server.
     * 
     * @param theServer
     *            to get the version from.
     * @return int platform version
     */
    public int getPlatformVersion(IServer theServer) throws MdException,
	    RemoteException {
	try {
	    // The IServer overload sends the server as the only argument and unboxes the Integer reply
	    // the same way.
	    Object $result = ref.invoke(this, $method_getPlatformVersion_29,
		    new Object[] { theServer }, 2765989600264553995L);
	    return ((Integer) $result).intValue();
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
     * This is resolved with iserverClass.
     */
    private static Method $method_getPlatformVersion_29;

    /**
     * Get the server model version of the model server.
     * 
     * @return String model
     */
    public String getServerModelVersion() throws MdException,
	    RemoteException {
	try {
	    // A String reply is cast directly, and null is returned unchanged.
	    Object $result = ref.invoke(this, $method_getServerModelVersion_30,
		    null, 2116929540830879676L);
	    return ((String) $result);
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
     * This matches the parameterless getServerModelVersion.
     */
    private static Method $method_getServerModelVersion_30;

    /**
     * Get the model version of the server.
     * 
     * @param theServer
     *            to get the version from.
     * @return String model
     */
    public String getServerModelVersion(IServer theServer)
	    throws MdException, RemoteException {
	try {
	    // This sends the given IServer and returns the String reply from the remote side
	    // unchanged.
	    Object $result = ref.invoke(this, $method_getServerModelVersion_31,
		    new Object[] { theServer }, -1107705040094011399L);
	    return ((String) $result);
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
     * This is resolved with iserverClass.
     */
    private static Method $method_getServerModelVersion_31;

    /**
     * Get the server status.
     * 
     * @return int status
     */
    public int getServerStatus() throws MdException, RemoteException {
	try {
	    // Unboxing with intValue means a missing or null status reply becomes NullPointerException
	    // rather than a default value.
	    Object $result = ref.invoke(this, $method_getServerStatus_32,
		    null, -4076505965305998642L);
	    return ((Integer) $result).intValue();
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
     * This matches the parameterless getServerStatus.
     */
    private static Method $method_getServerStatus_32;

    /**
     * Get the status of the server.
     * 
     * @param theServer
     *            to get the status from.
     * @return int status
     */
    public int getServerStatus(IServer theServer) throws MdException,
	    RemoteException {
	try {
	    // The IServer overload follows the same boxed-Integer path as the no-argument form.
	    Object $result = ref.invoke(this, $method_getServerStatus_33,
		    new Object[] { theServer }, 8898538965574118411L);
	    return ((Integer) $result).intValue();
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
     * This is resolved with iserverClass.
     */
    private static Method $method_getServerStatus_33;

    /**
     * Get the version of the server.
     * 
     * @param theServer
     *            to get the version from.
     * @return String version
     */
    public String getServerVersion(IServer theServer) throws MdException,
	    RemoteException {
	try {
	    // This takes an IServer and has no no-argument overload, unlike the other version queries
	    // in this class.
	    Object $result = ref.invoke(this, $method_getServerVersion_34,
		    new Object[] { theServer }, -5799476207756524264L);
	    return ((String) $result);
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
     * This is resolved with iserverClass.
     */
    private static Method $method_getServerVersion_34;

    /**
     * Get the version compatibility.
     * 
     * @return int compatibility
     */
    public int getVersionCompatibility() throws MdException,
	    RemoteException {
	try {
	    // The int result is unboxed from the Integer that invoke returns.
	    Object $result = ref.invoke(this,
		    $method_getVersionCompatibility_35, null,
		    -1789070034124970836L);
	    return ((Integer) $result).intValue();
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
     * This matches the parameterless getVersionCompatibility.
     */
    private static Method $method_getVersionCompatibility_35;

    /**
     * Get the version compatibility of the server.
     * 
     * @param theServer
     *            to get the version from.
     * @return int compatibility
     */
    public int getVersionCompatibility(IServer theServer)
	    throws MdException, RemoteException {
	try {
	    // The IServer overload unboxes the Integer reply in the same way.
	    Object $result = ref.invoke(this,
		    $method_getVersionCompatibility_36, new Object[] { theServer },
		    -370234588109879785L);
	    return ((Integer) $result).intValue();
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
     * This is resolved with iserverClass.
     */
    private static Method $method_getVersionCompatibility_36;

    /**
     * Make an IOM connection to a server.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return IWorkspace the handle to the server.
     */
    public IWorkspace makeIOMConnection(String theUserID, String thePassword,
	    String thePath, String theConfig) throws MdException,
	    RemoteException {
	try {
	    // The four strings go in parameter order: user ID, password, path, config. All four slots
	    // are typed String, so swapping two of them still matches the Method and compiles; the
	    // order is enforced only by this array literal.
	    Object $result = ref.invoke(this, $method_makeIOMConnection_37,
		    new Object[] { theUserID, thePassword, thePath, theConfig},
		    -3247392455247600448L);
	    return ((IWorkspace) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeIOMConnection_37;

    /**
     * Make an IOM connection to a server using the security package.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return IWorkspace the handle to the server.
     */
    public IWorkspace makeIOMConnectionUsingSecurityPackage(String theUserID,
	    String thePassword, String thePath, String theConfig)
	    throws MdException, RemoteException {
	try {
	    // This has the same four-string argument order as makeIOMConnection, but a different
	    // Method and hash, so it reaches the remote makeIOMConnectionUsingSecurityPackage
	    // operation.
	    Object $result = ref.invoke(this,
		    $method_makeIOMConnectionUsingSecurityPackage_38, new Object[] {
			    theUserID, thePassword, thePath, theConfig},
		    -4742792579047459094L);
	    return ((IWorkspace) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeIOMConnectionUsingSecurityPackage_38;

    /**
     * Make an ISecurityAdmin connection to a server.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return ISecurityAdmin the handle to the server.
     */
    public ISecurityAdmin makeISecurityAdminConnection(String theUserID,
	    String thePassword, String thePath, String theConfig)
	    throws MdException, RemoteException {
	try {
	    // The lowercase makeISecurityAdminConnection taking four strings is a separate remote
	    // method from MakeISecurityAdminConnection(IOMI). The two names differ in case, and the
	    // static block looks each up by its exact name.
	    Object $result = ref.invoke(this,
		    $method_makeISecurityAdminConnection_39, new Object[] {
			    theUserID, thePassword, thePath, theConfig},
		    -4885995901277338468L);
	    return ((ISecurityAdmin) $result);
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
     * This is resolved with four String parameter types, distinct from the IOMI-taking slot 0.
     */
    private static Method $method_makeISecurityAdminConnection_39;

    /**
     * Make an ISecurityAdmin connection to a server using the security
     * package.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return ISecurityAdmin the handle to the server.
     */
    public ISecurityAdmin makeISecurityAdminConnectionUsingSecurityPackage(
	    String theUserID, String thePassword, String thePath,
	    String theConfig) throws MdException, RemoteException {
	try {
	    // The arguments are in the same order as the other credential methods. The reply is cast
	    // to ISecurityAdmin.
	    Object $result = ref.invoke(this,
		    $method_makeISecurityAdminConnectionUsingSecurityPackage_40,
		    new Object[] { theUserID, thePassword, thePath, theConfig},
		    -8940151605324752737L);
	    return ((ISecurityAdmin) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeISecurityAdminConnectionUsingSecurityPackage_40;

    /**
     * Make an ISecurity connection to a server.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return ISecurity_1_1 the handle to the server.
     */
    public ISecurity_1_1 makeISecurityConnection(String theUserID,
	    String thePassword, String thePath, String theConfig)
	    throws MdException, RemoteException {
	try {
	    // The lowercase four-string method returns ISecurity_1_1, the same type as the uppercase
	    // MakeISecurityConnection overloads, but it is a separate remote operation.
	    Object $result = ref.invoke(this, $method_makeISecurityConnection_41,
		    new Object[] { theUserID, thePassword, thePath, theConfig},
		    -8340504723004276875L);
	    return ((ISecurity_1_1) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeISecurityConnection_41;

    /**
     * Make an ISecurity connection to a server using the security package.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return ISecurity_1_1 the handle to the server.
     */
    public ISecurity_1_1 makeISecurityConnectionUsingSecurityPackage(
	    String theUserID, String thePassword, String thePath,
	    String theConfig) throws MdException, RemoteException {
	try {
	    // Same argument order as the other credential calls. The reply must be an ISecurity_1_1 or
	    // the cast fails.
	    Object $result = ref.invoke(this,
		    $method_makeISecurityConnectionUsingSecurityPackage_42,
		    new Object[] { theUserID, thePassword, thePath, theConfig},
		    -5757185701811646268L);
	    return ((ISecurity_1_1) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeISecurityConnectionUsingSecurityPackage_42;

    /**
     * Make a connection to a server using the IServer interface.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return IServer the handle to the server.
     */
    public IServer makeIServerConnection(String theUserID,
	    String thePassword, String thePath, String theConfig)
	    throws MdException, RemoteException {
	try {
	    // The lowercase makeIServerConnection with four strings is distinct from the uppercase
	    // MakeIServerConnection overloads, and each has its own Method.
	    Object $result = ref.invoke(this, $method_makeIServerConnection_43,
		    new Object[] { theUserID, thePassword, thePath, theConfig},
		    -3789223697582553888L);
	    return ((IServer) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeIServerConnection_43;

    /**
     * Make a connection to a server using the IServer interface and the
     * security package.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return IServer the handle to the server.
     */
    public IServer makeIServerConnectionUsingSecurityPackage(String theUserID,
	    String thePassword, String thePath, String theConfig)
	    throws MdException, RemoteException {
	try {
	    // The four credential strings are sent in the same order, and the reply is cast to
	    // IServer.
	    Object $result = ref.invoke(this,
		    $method_makeIServerConnectionUsingSecurityPackage_44, new Object[] {
			    theUserID, thePassword, thePath, theConfig},
		    -7333010280117848803L);
	    return ((IServer) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeIServerConnectionUsingSecurityPackage_44;

    /**
     * Make a connection to the object model server.
     * 
     * @param theUserID
     *            user identifier.
     * @param thePassword
     *            credentials.
     * @param thePath
     *            the path.
     * @param theConfig
     *            the configuration.
     * @exception MdException
     *                is thrown on error conditions.
     * @return IOMI the handle to the server.
     */
    public IOMI makeOMRConnection(String theUserID, String thePassword,
	    String thePath, String theConfig) throws MdException,
	    RemoteException {
	try {
	    // The four credential strings are sent in order, and the reply is cast to IOMI, the same
	    // type getCMRHandle returns.
	    Object $result = ref.invoke(this, $method_makeOMRConnection_45,
		    new Object[] { theUserID, thePassword, thePath, theConfig},
		    5775215937271891770L);
	    return ((IOMI) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeOMRConnection_45;

    /**
     * Make a connection to the object model server using the security
     * package.
     */
    public IOMI makeOMRConnectionUsingSecurityPackage(String theUserID,
	    String thePassword, String thePath, String theConfig)
	    throws MdException, RemoteException {
	try {
	    // This follows the same argument order and IOMI cast as makeOMRConnection, with its own
	    // Method and hash.
	    Object $result = ref.invoke(this,
		    $method_makeOMRConnectionUsingSecurityPackage_46, new Object[] {
			    theUserID, thePassword, thePath, theConfig},
		    7079675981928307426L);
	    return ((IOMI) $result);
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
     * This is resolved with four String parameter types.
     */
    private static Method $method_makeOMRConnectionUsingSecurityPackage_46;

    /**
     * Set the CMR connection.
     * 
     * @param theSession
     *            the session to an IOM server.
     */
    public void setCMRHandle(IOMI theSession) throws RemoteException {
	try {
	    // The session is marshalled to the remote side. This stub keeps no copy of it, so a later
	    // getCMRHandle call makes its own round trip.
	    ref.invoke(this, $method_setCMRHandle_47,
		    new Object[] { theSession }, 5229193009913681152L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved with the IOMI parameter type.
     */
    private static Method $method_setCMRHandle_47;

    /**
     * Set the connection resources to retrieve login information from.
     * 
     * @param theCRs
     *            the connection resources object.
     */
    public void setConnectionResources(ConnectionResources theCRs)
	    throws RemoteException {
	try {
	    // The ConnectionResources argument must be marshallable. The call declares only
	    // RemoteException, so other checked failures become UnexpectedException.
	    ref.invoke(this,
		    $method_setConnectionResources_48,
		    new Object[] { theCRs}, 2475363407867769120L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved with connectionResourcesClass, which is loaded only for this lookup.
     */
    private static Method $method_setConnectionResources_48;

    /**
     * Set the IOM handle.
     * 
     * @param theIOM
     *            the session to SAS.
     */
    public void setIOMHandle(IWorkspace theIOM) throws RemoteException {
	try {
	    // The one-argument form sends only the workspace. The two-argument overload below adds a
	    // cache index.
	    ref.invoke(this, $method_setIOMHandle_49,
		    new Object[] { theIOM}, 4249261790405347630L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved with a single IWorkspace parameter.
     */
    private static Method $method_setIOMHandle_49;

    /**
     * Set the IOM handle at a cache location.
     * 
     * @param theIOM
     *            is the session to SAS.
     * @param theIndex
     *            location in the cache to put the IOM handle.
     */
    public void setIOMHandle(IWorkspace theIOM, int theIndex)
	    throws RemoteException {
	try {
	    // The array order, workspace first and then the boxed index, must match the IWorkspace,
	    // int Class array used for $method_setIOMHandle_50.
	    ref.invoke(this, $method_setIOMHandle_50,
		    new Object[] { theIOM, new Integer(theIndex) },
		    9022963703094903366L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved with IWorkspace and int.class, in that order.
     */
    private static Method $method_setIOMHandle_50;

    /**
     * This is declared with the other lookup caches and is used only for setMessageLevel. It has
     * no initializer, so the value the static block stores stays in place.
     */
    static Class levelClass;

    /**
     * Set current Logging MessageLevel.
     * 
     * @param theLevel
     *            is the log file level.
     */
    public void setMessageLevel(java.util.logging.Level theLevel)
	    throws RemoteException {
	try {
	    // The Level is serialized for the call. This stub does not change any local logging
	    // setting.
	    ref.invoke(this, $method_setMessageLevel_51,
		    new Object[] { theLevel}, 3307391198601963408L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * This is resolved with levelClass.
     */
    private static Method $method_setMessageLevel_51;

    /**
     * Set up the Document Builder.
     */
    public void setupDocumentBuilder() throws RemoteException {
	try {
	    // This has no arguments and declares only RemoteException.
	    ref.invoke(this, $method_setupDocumentBuilder_52,
		    null, -2947294036097059062L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static Method $method_setupDocumentBuilder_52;
    static {
	try {
	    // Each assignment calls getMethod on the interface class with a method name and exact
	    // parameter types. This first ternary loads MdOMRConnection by name, and every later one
	    // reuses the stored Class.
	    $method_MakeISecurityAdminConnection_0 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "MakeISecurityAdminConnection",
		    new Class[] { iomiClass != null ? iomiClass
			    : (iomiClass = classForNameLazy("com.ralnoro.meta.SASOMI.IOMI"))});
	    // An empty Class array selects the no-argument overload. The numeric suffixes on the field
	    // names keep overloads apart, so 1 is the parameterless MakeISecurityConnection and 2 the
	    // IOMI one.
	    $method_MakeISecurityConnection_1 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "MakeISecurityConnection", new Class[] {});
	    $method_MakeISecurityConnection_2 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "MakeISecurityConnection",
		    new Class[] { iomiClass != null ? iomiClass
			    : (iomiClass = classForNameLazy("com.ralnoro.meta.SASOMI.IOMI"))});
	    $method_MakeIServerConnection_3 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "MakeIServerConnection", new Class[] {});
	    $method_MakeIServerConnection_4 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "MakeIServerConnection",
		    new Class[] { iomiClass != null ? iomiClass
			    : (iomiClass = classForNameLazy("com.ralnoro.meta.SASOMI.IOMI"))});
	    // iworkspaceClass is loaded here first and then reused by the disconnect and setIOMHandle
	    // lookups.
	    $method_closeIOMConnection_5 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "closeIOMConnection",
		    new Class[] { iworkspaceClass != null ? iworkspaceClass
			    : (iworkspaceClass = classForNameLazy("com.ralnoro.iom.SAS.IWorkspace"))});
	    $method_closeIOMHandle_6 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "closeIOMHandle", new Class[] {});
	    // isecurityAdminClass is loaded here first and then reused by the disconnect lookup for
	    // the same type.
	    $method_closeISecurityAdminConnection_7 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "closeISecurityAdminConnection",
		    new Class[] { isecurityAdminClass != null ? isecurityAdminClass
			    : (isecurityAdminClass = classForNameLazy("com.ralnoro.meta.SASOMI.ISecurityAdmin"))});
	    // The close and disconnect security methods are matched on ISecurity, not ISecurity_1_1,
	    // so the interface must declare them with that parameter type.
	    $method_closeISecurityConnection_8 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "closeISecurityConnection",
		    new Class[] { isecurityClass != null ? isecurityClass
			    : (isecurityClass = classForNameLazy("com.ralnoro.meta.SASOMI.ISecurity"))});
	    // iserverClass is loaded here first and then reused by the disconnect lookup and the five
	    // IServer query overloads.
	    $method_closeIServerConnection_9 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "closeIServerConnection",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    $method_closeOMRConnection_10 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "closeOMRConnection", new Class[] {});
	    $method_disconnectIOMConnection_11 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "disconnectIOMConnection",
		    new Class[] { iworkspaceClass != null ? iworkspaceClass
			    : (iworkspaceClass = classForNameLazy("com.ralnoro.iom.SAS.IWorkspace"))});
	    $method_disconnectISecurityAdminConnection_12 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "disconnectISecurityAdminConnection",
		    new Class[] { isecurityAdminClass != null ? isecurityAdminClass
			    : (isecurityAdminClass = classForNameLazy("com.ralnoro.meta.SASOMI.ISecurityAdmin"))});
	    $method_disconnectISecurityConnection_13 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "disconnectISecurityConnection",
		    new Class[] { isecurityClass != null ? isecurityClass
			    : (isecurityClass = classForNameLazy("com.ralnoro.meta.SASOMI.ISecurity"))});
	    $method_disconnectIServerConnection_14 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "disconnectIServerConnection",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    $method_disconnectOMRConnection_15 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "disconnectOMRConnection",
		    new Class[] { iomiClass != null ? iomiClass
			    : (iomiClass = classForNameLazy("com.ralnoro.meta.SASOMI.IOMI"))});
	    $method_dispose_16 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "dispose", new Class[] {});
	    $method_getCMRHandle_17 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getCMRHandle", new Class[] {});
	    $method_getCMRProperties_18 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getCMRProperties", new Class[] {});
	    $method_getConnection_19 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getConnection", new Class[] {});
	    $method_getConnectionResources_20 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getConnectionResources", new Class[] {});
	    $method_getCredentialMap_21 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getCredentialMap", new Class[] {});
	    $method_getCurrentServerVerion_22 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getCurrentServerVerion", new Class[] {});
	    $method_getDocumentBuilder_23 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getDocumentBuilder", new Class[] {});
	    $method_getIOMHandle_24 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getIOMHandle", new Class[] {});
	    // int.class is the primitive type. Looking up with Integer.class instead would throw
	    // NoSuchMethodException and abort initialization.
	    $method_getIOMHandle_25 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getIOMHandle", new Class[] { int.class});
	    // The two-element array keeps declaration order, MdStore then String. stringClass is
	    // loaded here and then reused by every four-string lookup below.
	    $method_getIdentityOfUserConnected_26 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getIdentityOfUserConnected",
		    new Class[] {
			    mdStoreClass != null ? mdStoreClass
				    : (mdStoreClass = classForNameLazy("com.ralnoro.metadata.remote.MdStore")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_getMessageLevel_27 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getMessageLevel", new Class[] {});
	    $method_getPlatformVersion_28 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getPlatformVersion", new Class[] {});
	    $method_getPlatformVersion_29 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getPlatformVersion",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    $method_getServerModelVersion_30 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getServerModelVersion", new Class[] {});
	    $method_getServerModelVersion_31 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getServerModelVersion",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    $method_getServerStatus_32 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getServerStatus", new Class[] {});
	    $method_getServerStatus_33 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getServerStatus",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    $method_getServerVersion_34 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getServerVersion",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    $method_getVersionCompatibility_35 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getVersionCompatibility", new Class[] {});
	    $method_getVersionCompatibility_36 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "getVersionCompatibility",
		    new Class[] { iserverClass != null ? iserverClass
			    : (iserverClass = classForNameLazy("com.ralnoro.meta.SASOMI.IServer"))});
	    // All four entries resolve to the same String class. By this point stringClass is already
	    // set, so none of the ternaries loads anything.
	    $method_makeIOMConnection_37 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeIOMConnection",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeIOMConnectionUsingSecurityPackage_38 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeIOMConnectionUsingSecurityPackage",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeISecurityAdminConnection_39 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeISecurityAdminConnection",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeISecurityAdminConnectionUsingSecurityPackage_40 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeISecurityAdminConnectionUsingSecurityPackage",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeISecurityConnection_41 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeISecurityConnection",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeISecurityConnectionUsingSecurityPackage_42 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeISecurityConnectionUsingSecurityPackage",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeIServerConnection_43 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeIServerConnection",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeIServerConnectionUsingSecurityPackage_44 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeIServerConnectionUsingSecurityPackage",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeOMRConnection_45 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeOMRConnection",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    $method_makeOMRConnectionUsingSecurityPackage_46 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "makeOMRConnectionUsingSecurityPackage",
		    new Class[] { stringClass != null ? stringClass
			    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String")),
			    stringClass != null ? stringClass
				    : (stringClass = classForNameLazy("java.lang.String"))});
	    // iomiClass is already cached from the earlier Make lookups and is reused here.
	    $method_setCMRHandle_47 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "setCMRHandle",
		    new Class[] { iomiClass != null ? iomiClass
			    : (iomiClass = classForNameLazy("com.ralnoro.meta.SASOMI.IOMI"))});
	    $method_setConnectionResources_48 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "setConnectionResources",
		    new Class[] { connectionResourcesClass != null ? connectionResourcesClass
			    : (connectionResourcesClass = classForNameLazy("com.ralnoro.services.connection.ConnectionResources"))});
	    $method_setIOMHandle_49 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "setIOMHandle",
		    new Class[] { iworkspaceClass != null ? iworkspaceClass
			    : (iworkspaceClass = classForNameLazy("com.ralnoro.iom.SAS.IWorkspace"))});
	    // The Class array order, IWorkspace then int, matches the argument order that
	    // setIOMHandle(IWorkspace, int) packs into its array.
	    $method_setIOMHandle_50 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "setIOMHandle",
		    new Class[] { iworkspaceClass != null ? iworkspaceClass
			    : (iworkspaceClass = classForNameLazy("com.ralnoro.iom.SAS.IWorkspace")), int.class});
	    // java.util.logging.Level is loaded by name like the other types and cached in levelClass.
	    $method_setMessageLevel_51 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "setMessageLevel",
		    new Class[] { levelClass != null ? levelClass
			    : (levelClass = classForNameLazy("java.util.logging.Level"))});
	    $method_setupDocumentBuilder_52 = (mdOMRConnectionClass != null ? mdOMRConnectionClass
		    : (mdOMRConnectionClass = classForNameLazy("com.ralnoro.metadata.remote.MdOMRConnection"))).getMethod(
		    "setupDocumentBuilder", new Class[] {});
	} catch (NoSuchMethodException e) {
	    // A NoSuchMethodException means some name or parameter list above is not on the interface.
	    // NoSuchMethodError is an Error, so it leaves the static initializer unwrapped and fails
	    // loading of the stub, and later attempts to use the class get NoClassDefFoundError.
	    throw new NoSuchMethodError(
		    "stub class initialization failed");
	}
    }
}
