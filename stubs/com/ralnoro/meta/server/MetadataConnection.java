/*
 * Sends each interface call to the in-memory MetadataServer as one serialized request and unpacks
 * the reply array into the return value and the holders.
 */
package com.ralnoro.meta.server;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurityAdmin;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.IServer;

/**
 * Stands in for the metadata server's client library: the server interfaces of one signed-in user,
 * each call sent to MetadataServer over a socket (one request: the user, password, call name and
 * arguments; one reply: the result and the out values, or the server's error). It travels by value
 * (RMI), as a reference to the server does.
 */
public class MetadataConnection implements IOMI, ISecurity_1_1, IServer, ISecurityAdmin, java.io.Serializable
{
    private final String host;
    private final int port;
    private final String user;
    private final String password;

    /** Signs in: throws GenericError when the server is not there or refuses the user. */
    public MetadataConnection(String host, int port, String user, String password) throws GenericError
    {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        // Signing in is only a Connect call that the server checks against its Login objects; no
        // session is kept afterwards.
        call("Connect", new Object[0]);
    }

    private Object[] call(String name, Object[] args) throws GenericError
    {
        // Unlike a real client, which keeps one signed-in session, the stub opens a new socket for
        // every call and sends the user and password again each time, so the server checks them on
        // every call.
        try (Socket socket = new Socket(host, port))
        {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(new Object[] {user, password, name, args});
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            Object[] reply = (Object[]) in.readObject();
            if (reply[0] instanceof String && "ERROR".equals(reply[0]))
            {
                throw new GenericError((String) reply[1]);
            }
            return reply;
        }
        catch (GenericError e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new GenericError("metadata server " + host + ":" + port + ": " + e);
        }
    }

    /** Calls name with in strings and flags; the reply's second entry fills out. */
    private int xml(String name, Object[] args, StringHolder out) throws GenericError
    {
        Object[] reply = call(name, args);
        out.value = (String) reply[1];
        return ((Integer) reply[0]).intValue();
    }

    public int GetMetadata(String inMetadata, StringHolder outMetadata, String ns, int flags, String options) throws GenericError
    {
        return xml("GetMetadata", new Object[] {inMetadata, ns, flags, options}, outMetadata);
    }

    public int GetMetadataObjects(String reposId, String type, StringHolder objects, String ns, int flags, String options) throws GenericError
    {
        return xml("GetMetadataObjects", new Object[] {reposId, type, ns, flags, options}, objects);
    }

    public int UpdateMetadata(String inMetadata, StringHolder outMetadata, String ns, int flags, String options) throws GenericError
    {
        return xml("UpdateMetadata", new Object[] {inMetadata, ns, flags, options}, outMetadata);
    }

    public int AddMetadata(String inMetadata, String reposId, StringHolder outMetadata, String ns, int flags, String options) throws GenericError
    {
        return xml("AddMetadata", new Object[] {inMetadata, reposId, ns, flags, options}, outMetadata);
    }

    public int CopyMetadata(String inMetadata, String reposId, StringHolder outMetadata, String ns, int flags, String options) throws GenericError
    {
        return xml("CopyMetadata", new Object[] {inMetadata, reposId, ns, flags, options}, outMetadata);
    }

    public int DeleteMetadata(String inMetadata, StringHolder outMetadata, String ns, int flags, String options) throws GenericError
    {
        return xml("DeleteMetadata", new Object[] {inMetadata, ns, flags, options}, outMetadata);
    }

    public int GetTypes(StringHolder types, String ns, int flags, String options) throws GenericError
    {
        return xml("GetTypes", new Object[] {ns, flags, options}, types);
    }

    public int GetTypeProperties(String type, StringHolder properties, String ns, int flags, String options) throws GenericError
    {
        return xml("GetTypeProperties", new Object[] {type, ns, flags, options}, properties);
    }

    public int GetSubtypes(String supertype, StringHolder subtypes, String ns, int flags, String options) throws GenericError
    {
        return xml("GetSubtypes", new Object[] {supertype, ns, flags, options}, subtypes);
    }

    public int GetRepositories(StringHolder repositories, int flags, String options) throws GenericError
    {
        return xml("GetRepositories", new Object[] {flags, options}, repositories);
    }

    public int DoRequest(String inRequest, StringHolder outRequest) throws GenericError
    {
        return xml("DoRequest", new Object[] {inRequest}, outRequest);
    }

    public void GetIdentity(String credHandle, StringHolder identity) throws InvalidCredHandle, GenericError
    {
        xml("GetIdentity", new Object[] {credHandle}, identity);
    }

    public void IsAuthorized(String credHandle, String resource, String permission, StringHolder condition, BooleanHolder authorized)
        throws InvalidCredHandle, GenericError
    {
        Object[] reply = call("IsAuthorized", new Object[] {credHandle, resource, permission});
        condition.value = (String) reply[1];
        authorized.value = ((Boolean) reply[2]).booleanValue();
    }

    public void GetAuthorizations(String kind, String credHandle, String resource, String permissions,
        VariableArray2dOfStringHolder authorizations) throws InvalidCredHandle, GenericError
    {
        Object[] reply = call("GetAuthorizations", new Object[] {kind, credHandle, resource, permissions});
        authorizations.value = (String[][]) reply[1];
    }

    public int Status(String inXML, StringHolder outXML, String options) throws GenericError
    {
        return xml("Status", new Object[] {inXML, options}, outXML);
    }

    public String getUser()
    {
        return user;
    }
}
