package com.ralnoro.iom.server;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.meta.server.MetadataConnection;
import com.ralnoro.services.connection.FatalConnectionFactoryException;
import com.ralnoro.services.connection.LoginException;

/**
 * Stands in for signing in to a workspace server: the user's credentials are checked by the
 * metadata server stand-in at host:port (its Login objects), and the session is a LocalWorkspace
 * on the local folder named by the system property ralnoro.workspace.root (default "workspace").
 */
public final class WorkspaceServer
{
    private WorkspaceServer()
    {
    }

    /**
     * Signs in and opens a session. Throws FatalConnectionFactoryException when nothing listens at
     * host:port, LoginException when the server refuses the user or password.
     */
    public static IWorkspace connect(String host, int port, String user, String password)
        throws FatalConnectionFactoryException, LoginException
    {
        try (Socket probe = new Socket())
        {
            probe.connect(new InetSocketAddress(host, port), 5000);
        }
        catch (Exception e)
        {
            throw new FatalConnectionFactoryException("No server listens at " + host + ":" + port, e);
        }
        try
        {
            new MetadataConnection(host, port, user, password);
        }
        catch (Exception e)
        {
            throw new LoginException("The server refused the user " + user + ": " + e.getMessage(), e);
        }
        return new LocalWorkspace(new File(System.getProperty("ralnoro.workspace.root", "workspace")));
    }
}
