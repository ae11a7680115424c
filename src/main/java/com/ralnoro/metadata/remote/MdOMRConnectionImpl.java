/*
 * Opens sessions to a metadata server and workspace sessions, and reads the server's status and
 * versions. The private open helper parses the port and turns every failure into MdException. Each
 * host-and-port make method returns the resulting MetadataConnection as the interface asked for,
 * while the overloads without a host only cast the kept cmrHandle and return null when it lacks
 * that interface. makeOMRConnection must run first: it sets cmrHandle, host, port, user and the
 * credentials that the security-package sign-in, getCMRProperties and the status methods depend
 * on, and dispose clears the handle, the workspaces and the credentials.
 */
package com.ralnoro.metadata.remote;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurity;
import com.ralnoro.meta.SASOMI.ISecurityAdmin;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.IServer;
import com.ralnoro.meta.server.MetadataConnection;
import com.ralnoro.services.connection.ConnectionResources;

/**
 * The factory's connection to a metadata server: the one place that opens the server's interfaces
 * (IOMI, ISecurity, IServer, ISecurityAdmin) by host, port, user and password, and workspace
 * sessions. It keeps the handles it opened, the credentials it signed in with, and reads the server's
 * status and versions.
 */
public class MdOMRConnectionImpl implements MdOMRConnection
{
    private final MdFactory factory;
    private IOMI cmrHandle;
    /**
     * Maps an Integer id to an IWorkspace; id 0 is the one the getter and setter without an id
     * use, and makeIOMConnection picks the next free id.
     */
    private final Map iomHandles = new HashMap();
    private DocumentBuilder documentBuilder;
    private Level messageLevel = Level.INFO;
    /**
     * Filled by makeOMRConnection, read by makeOMRConnectionUsingSecurityPackage, handed out as
     * the same map by getCredentialMap and emptied by dispose.
     */
    private final Map credentials = new HashMap();
    private ConnectionResources connectionResources;
    private String host;
    private String port;
    private String user;

    public MdOMRConnectionImpl(MdFactory factory) throws RemoteException
    {
        this.factory = factory;
        if (factory.isRemoteEnvironment())
        {
            // Exported on port 0, so RMI picks any free port, and only when the factory reports a
            // remote environment; otherwise the object is used locally as is.
            UnicastRemoteObject.exportObject(this, 0);
        }
    }

    public MdOMRConnection getConnection() throws RemoteException
    {
        return this;
    }

    public IOMI getCMRHandle() throws RemoteException
    {
        return cmrHandle;
    }

    public void setCMRHandle(IOMI cmrHandle) throws RemoteException
    {
        this.cmrHandle = cmrHandle;
    }

    public void setIOMHandle(IWorkspace iomHandle) throws RemoteException
    {
        setIOMHandle(iomHandle, 0);
    }

    public IWorkspace getIOMHandle(int iomhandleId) throws RemoteException
    {
        return (IWorkspace) iomHandles.get(Integer.valueOf(iomhandleId));
    }

    public IWorkspace getIOMHandle() throws RemoteException
    {
        return getIOMHandle(0);
    }

    public DocumentBuilder getDocumentBuilder() throws RemoteException
    {
        if (documentBuilder == null)
        {
            setupDocumentBuilder();
        }
        return documentBuilder;
    }

    public void setupDocumentBuilder() throws RemoteException
    {
        try
        {
            documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        }
        catch (Exception e)
        {
            // A parser configuration failure is rethrown as RemoteException with the original
            // exception as its cause.
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public void setIOMHandle(IWorkspace iomHandle, int iomhandleId) throws RemoteException
    {
        // put replaces any workspace already stored under the same id.
        iomHandles.put(Integer.valueOf(iomhandleId), iomHandle);
    }

    public void closeIOMHandle() throws RemoteException
    {
        // Only drops the map entries; nothing is called on the workspaces themselves.
        iomHandles.clear();
    }

    private static MetadataConnection open(String hostName, String userName, String password, String portNumber) throws MdException
    {
        try
        {
            // trim lets a port such as " 8561 " parse. NumberFormatException is caught before the
            // general Exception, so "85a1" gives MdException "Invalid port: 85a1". A null port
            // fails in trim and is wrapped by the general catch instead.
            return new MetadataConnection(hostName, Integer.parseInt(portNumber.trim()), userName, password);
        }
        catch (NumberFormatException e)
        {
            throw new MdException("Invalid port: " + portNumber);
        }
        catch (Exception e)
        {
            throw new MdException(e);
        }
    }

    /** Signs in to the metadata server at name:port and keeps the handle. */
    public IOMI makeOMRConnection(String name, String username, String password, String port) throws RemoteException, MdException
    {
        // open runs first, so a failed sign-in throws before host, port, user or credentials
        // change and the previous values stay.
        cmrHandle = open(name, username, password, port);
        host = name;
        this.port = port;
        user = username;
        credentials.put("Username", username);
        credentials.put("Password", password);
        // The authentication domain is read from the system property at every sign-in, falling
        // back to "DefaultAuth".
        credentials.put("AuthenticationDomain", System.getProperty("ralnoro.metadata.authdomain", "DefaultAuth"));
        return cmrHandle;
    }

    /** Signs in with the credentials kept for hostName. */
    public IOMI makeOMRConnectionUsingSecurityPackage(String name, String userName, String hostName, String portNumber)
        throws RemoteException, MdException
    {
        // The credentials are stored under fixed keys and not per host, so whichever sign-in came
        // last supplies the password. After makeOMRConnection("a","u","p","1"), a call with a null
        // userName and hostName "b" signs in to b as u with p.
        if (credentials.get("Password") == null)
        {
            throw new MdException("No credentials for " + hostName);
        }
        return makeOMRConnection(hostName, userName == null ? (String) credentials.get("Username") : userName,
            (String) credentials.get("Password"), portNumber);
    }

    public ISecurity_1_1 makeISecurityConnection(String hostName, String userName, String password, String portNumber)
        throws RemoteException, MdException
    {
        // Opens a new session each call; it is not stored in cmrHandle and is not closed by
        // dispose.
        return open(hostName, userName, password, portNumber);
    }

    public ISecurity_1_1 makeISecurityConnectionUsingSecurityPackage(String hostName, String userName, String password, String portNumber)
        throws RemoteException, MdException
    {
        return makeISecurityConnection(hostName, userName, password, portNumber);
    }

    public IServer makeIServerConnection(String hostName, String userName, String password, String portNumber)
        throws RemoteException, MdException
    {
        return open(hostName, userName, password, portNumber);
    }

    public IServer makeIServerConnectionUsingSecurityPackage(String hostName, String verificationGiven, String password, String portNumber)
        throws RemoteException, MdException
    {
        return makeIServerConnection(hostName, verificationGiven, password, portNumber);
    }

    public IServer MakeIServerConnection() throws RemoteException, MdException
    {
        return MakeIServerConnection(cmrHandle);
    }

    /** The server interface of the session of cmrHandle. */
    public IServer MakeIServerConnection(IOMI cmrHandle) throws RemoteException, MdException
    {
        // Opens nothing: a null handle, or one that does not implement IServer, gives null.
        return (cmrHandle instanceof IServer) ? (IServer) cmrHandle : null;
    }

    public void closeIServerConnection(IServer iomsrv) throws RemoteException, MdException
    {
    }

    public void disconnectIServerConnection(IServer iomsrv) throws RemoteException, MdException
    {
    }

    public ISecurity_1_1 MakeISecurityConnection() throws RemoteException, MdException
    {
        return MakeISecurityConnection(cmrHandle);
    }

    public void closeISecurityConnection(ISecurity security) throws RemoteException, MdException
    {
    }

    /** The security interface of the session of iomi. */
    public ISecurity_1_1 MakeISecurityConnection(IOMI iomi) throws RemoteException, MdException
    {
        return (iomi instanceof ISecurity_1_1) ? (ISecurity_1_1) iomi : null;
    }

    public void disconnectISecurityConnection(ISecurity security) throws RemoteException, MdException
    {
    }

    public void closeOMRConnection() throws RemoteException
    {
        // Only the handle is dropped; host, port, user and credentials stay, so getCMRProperties
        // still reports the last sign-in.
        cmrHandle = null;
    }

    public void disconnectOMRConnection(IOMI cmrHandle) throws RemoteException, MdException
    {
        // Compares by identity, so passing any other handle leaves the current one in place.
        if (this.cmrHandle == cmrHandle)
        {
            this.cmrHandle = null;
        }
    }

    /**
     * Opens a workspace session. The workspace stand-in works on the local folder named by the
     * system property ralnoro.workspace.root (default "workspace"); name and port name the server.
     */
    public IWorkspace makeIOMConnection(String name, String username, String password, String portname) throws RemoteException, MdException
    {
        IWorkspace workspace = new LocalWorkspace(new File(System.getProperty("ralnoro.workspace.root", "workspace")));
        // Starts at the map size and steps past ids already taken. With ids 0 and 2 stored, size 2
        // is taken, so the new id is 3. With an empty map the id is 0, so the first workspace also
        // becomes the one getIOMHandle() returns.
        int id = iomHandles.size();
        while (iomHandles.containsKey(Integer.valueOf(id)))
        {
            id++;
        }
        setIOMHandle(workspace, id);
        return workspace;
    }

    public IWorkspace makeIOMConnectionUsingSecurityPackage(String workspaceUri, String userId, String userCredential, String token0)
        throws RemoteException, MdException
    {
        return makeIOMConnection(workspaceUri, userId, userCredential, token0);
    }

    public void closeIOMConnection(IWorkspace iomhandle) throws RemoteException, MdException
    {
        // Removes one entry whose value equals the workspace; if the same workspace sits under two
        // ids, the other entry stays. Freed ids can be reused by makeIOMConnection.
        iomHandles.values().remove(iomhandle);
    }

    public void disconnectIOMConnection(IWorkspace iomhandle) throws RemoteException, MdException
    {
        closeIOMConnection(iomhandle);
    }

    public ISecurityAdmin MakeISecurityAdminConnection(IOMI iomi) throws RemoteException, MdException
    {
        return (iomi instanceof ISecurityAdmin) ? (ISecurityAdmin) iomi : null;
    }

    public ISecurityAdmin makeISecurityAdminConnection(String name, String userName, String password, String port)
        throws RemoteException, MdException
    {
        return open(name, userName, password, port);
    }

    public ISecurityAdmin makeISecurityAdminConnectionUsingSecurityPackage(String name, String userName, String password, String securityPackageName)
        throws RemoteException, MdException
    {
        return makeISecurityAdminConnection(name, userName, password, port);
    }

    public void closeISecurityAdminConnection(ISecurityAdmin istadmin) throws RemoteException, MdException
    {
    }

    public void disconnectISecurityAdminConnection(ISecurityAdmin istadmin) throws RemoteException, MdException
    {
    }

    public void dispose() throws RemoteException
    {
        closeOMRConnection();
        closeIOMHandle();
        // After this, makeOMRConnectionUsingSecurityPackage throws until makeOMRConnection signs
        // in again.
        credentials.clear();
    }

    /** The connection's settings: host, port and user. */
    public Properties getCMRProperties() throws RemoteException, MdException
    {
        Properties p = new Properties();
        // host is set only by makeOMRConnection, so before any sign-in the returned Properties are
        // empty.
        if (host != null)
        {
            p.setProperty("host", host);
            p.setProperty("port", port);
            p.setProperty("user", user);
        }
        return p;
    }

    /** The server's status XML: ServerState, Version, ModelVersion, PlatformVersion. */
    private String status(IServer iserver) throws MdException
    {
        if (iserver == null)
        {
            // Reached when there is no session or the handle is not an IServer; the message comes
            // from the factory's bundle.
            throw new MdException(factoryMessage());
        }
        try
        {
            StringHolder out = new StringHolder();
            // The reply arrives through the StringHolder out parameter, not the return value.
            iserver.Status("<Status/>", out, "");
            return out.value;
        }
        catch (Exception e)
        {
            throw new MdException(e);
        }
    }

    private String factoryMessage()
    {
        try
        {
            // If reading the bundle fails remotely, that exception's message is used instead, so
            // status still throws MdException rather than RemoteException.
            return factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt");
        }
        catch (RemoteException e)
        {
            return e.getMessage();
        }
    }

    private static String element(String xml, String name)
    {
        // Plain text search rather than XML parsing, taking the first opening and closing tag. For
        // "<Status><ServerState>ONLINE</ServerState></Status>" and "ServerState", it skips 11+2
        // characters past the tag's start and returns "ONLINE". A tag with attributes, or a
        // missing tag, gives "".
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">");
        return (start < 0 || end < 0) ? "" : xml.substring(start + name.length() + 2, end);
    }

    public int getServerStatus() throws MdException, RemoteException
    {
        // With no session, MakeIServerConnection() gives null, so this reports -1.
        return getServerStatus(MakeIServerConnection());
    }

    /** 1 when the server is online, 0 when it is paused, -1 when it cannot be reached. */
    public int getServerStatus(IServer iserver) throws MdException, RemoteException
    {
        try
        {
            String state = element(status(iserver), "ServerState");
            // Any other state, or a missing element, also gives -1; for example "STOPPED" gives
            // -1.
            return "ONLINE".equals(state) ? 1 : ("PAUSED".equals(state) ? 0 : -1);
        }
        catch (MdException e)
        {
            // A failed or missing server connection is reported as -1 instead of being thrown.
            return -1;
        }
    }

    /** 1 when the server's model version is the one this client knows (the major version matches). */
    public int getVersionCompatibility(IServer iserver) throws MdException, RemoteException
    {
        String model = getServerModelVersion(iserver);
        // Tests the text prefix of the model version; a missing element gives "" and therefore 0.
        return model.startsWith("12.") ? 1 : 0;
    }

    public int getVersionCompatibility() throws MdException, RemoteException
    {
        return getVersionCompatibility(MakeIServerConnection());
    }

    /**
     * With no session, this and the other overloads without a server argument throw MdException
     * from status.
     */
    public String getServerModelVersion() throws MdException, RemoteException
    {
        return getServerModelVersion(MakeIServerConnection());
    }

    public String getServerModelVersion(IServer iserver) throws MdException, RemoteException
    {
        return element(status(iserver), "ModelVersion");
    }

    public String getServerVersion(IServer iserver) throws MdException, RemoteException
    {
        return element(status(iserver), "Version");
    }

    public String getCurrentServerVerion() throws MdException, RemoteException
    {
        return getServerVersion(MakeIServerConnection());
    }

    public int getPlatformVersion() throws MdException, RemoteException
    {
        return getPlatformVersion(MakeIServerConnection());
    }

    public int getPlatformVersion(IServer iserver) throws MdException, RemoteException
    {
        String v = element(status(iserver), "PlatformVersion");
        // A missing element gives 0; text that is not a number throws the unchecked
        // NumberFormatException.
        return v.length() == 0 ? 0 : Integer.parseInt(v);
    }

    /** The Identity of the signed-in user (the server names it), made in store. */
    public Identity getIdentityOfUserConnected(MdStore store, String userId) throws MdException, RemoteException
    {
        // A store that is an MdObjectStore is used directly; any other store is replaced by a new
        // one made by the factory.
        if (store instanceof MdObjectStore)
        {
            return factory.getOMIUtil().getIdentity((MdObjectStore) store);
        }
        return factory.getOMIUtil().getIdentity(factory.createObjectStore());
    }

    public Level getMessageLevel() throws RemoteException
    {
        return messageLevel;
    }

    public void setMessageLevel(Level level) throws RemoteException
    {
        messageLevel = level;
    }

    /** The credentials of the last sign-in: Username, Password and their AuthenticationDomain. */
    public Map getCredentialMap() throws RemoteException
    {
        // Returns the live map, so a caller's change affects the next security-package sign-in.
        return credentials;
    }

    public void setConnectionResources(ConnectionResources connectionResources) throws RemoteException
    {
        this.connectionResources = connectionResources;
    }

    public ConnectionResources getConnectionResources() throws RemoteException
    {
        return connectionResources;
    }
}
