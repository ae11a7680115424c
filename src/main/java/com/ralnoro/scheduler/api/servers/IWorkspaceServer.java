/*
 * Finds workspace servers by walking metadata associations from a component up to its server
 * contexts and back down, then opens a session to a fixed host and port. The constructor only
 * stores its arguments; a makeConnection call sets the workspace field that isConnected,
 * getWorkspace and listFiles read. The user-based overload picks a login of the user's person
 * whose domain matches the server's TCP/IP connection, then passes that login's user id and
 * password to the string overload.
 */
package com.ralnoro.scheduler.api.servers;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.server.WorkspaceServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.FatalConnectionFactoryException;
import com.ralnoro.services.connection.InvalidCredentialsException;
import com.ralnoro.services.connection.LoginException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.user.UserContextInterface;

import org.omg.CORBA.StringHolder;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A connection to a workspace server of an application server context, at a host and port.
 */
public class IWorkspaceServer
{
	private final ServerContext m_context;
	private final String m_classId;
	private final String m_host;
	private final int m_port;
	/**
	 * This stays null until a makeConnection call succeeds; listFiles uses it without a check, so
	 * a connection must be made first.
	 */
	private IWorkspace m_workspace;

	public IWorkspaceServer(ServerContext context, String classId, String host, int port)
	{
		m_context = context;
		m_classId = classId;
		m_host = host;
		m_port = port;
	}

	/** The servers of a class in the server context of a server component. */
	public static List getServers(ServerComponent component, String classId) throws MdException, RemoteException
	{
		List found = new ArrayList();
		// Used-by components are taken first as logical servers, then as contexts. No duplicates
		// are removed, so a server reachable along two paths is added twice.
		AssociationList logicalServers = component.getUsedByComponents();
		for (int i = 0; i < logicalServers.size(); i++)
		{
			AssociationList contexts = ((DeployedComponent) logicalServers.get(i)).getUsedByComponents();
			for (int j = 0; j < contexts.size(); j++)
			{
				found.addAll(getContextServers((DeployedComponent) contexts.get(j), classId));
			}
		}
		return found;
	}

	/** The servers of a class in a server context (its logical servers' servers). */
	private static List getContextServers(DeployedComponent context, String classId) throws MdException, RemoteException
	{
		List found = new ArrayList();
		AssociationList logicalServers = context.getUsingComponents();
		for (int i = 0; i < logicalServers.size(); i++)
		{
			AssociationList servers = ((DeployedComponent) logicalServers.get(i)).getUsingComponents();
			for (int j = 0; j < servers.size(); j++)
			{
				Object server = servers.get(j);
				// Only ServerComponent entries whose class identifier equals classId, ignoring
				// case, are kept.
				if (server instanceof ServerComponent && classId.equalsIgnoreCase(((ServerComponent) server).getClassIdentifier()))
				{
					found.add(server);
				}
			}
		}
		return found;
	}

	/** The TCP/IP connection of the server of a class in the server context of a component, or null. */
	public static TCPIPConnection getTCPIPConnection(ServerComponent component, String classId)
		throws MdException, RemoteException
	{
		// The first TCP/IP connection of the first server in list order is returned. Servers with
		// no such connection are passed over.
		List servers = getServers(component, classId);
		for (int i = 0; i < servers.size(); i++)
		{
			AssociationList connections = ((ServerComponent) servers.get(i)).getSourceConnections();
			for (int j = 0; j < connections.size(); j++)
			{
				if (connections.get(j) instanceof TCPIPConnection)
				{
					return (TCPIPConnection) connections.get(j);
				}
			}
		}
		return null;
	}

	/** The workspace server's metadata object, or null. */
	public ServerComponent getServerComponent() throws MdException, RemoteException
	{
		// Searches m_context itself rather than climbing up from a component, and takes the first
		// match.
		List servers = getContextServers(m_context, m_classId);
		return servers.isEmpty() ? null : (ServerComponent) servers.get(0);
	}

	public boolean isConnected()
	{
		return m_workspace != null;
	}

	/**
	 * Signs in with the user's login for the server's authentication domain (a login of the
	 * user's person with a password). False when the user has none.
	 */
	public boolean makeConnection(UserContextInterface user)
		throws InvalidCredentialsException, FatalConnectionFactoryException, ServiceException, RemoteException
	{
		IdentityInterface identity = (user == null) ? null : user.getPerson();
		// Without a Person behind the identity there are no logins to try, so the method returns
		// false before it reads any metadata.
		if (identity == null || !(identity.getRepositoryEntity() instanceof Person))
		{
			return false;
		}
		try
		{
			ServerComponent server = getServerComponent();
			TCPIPConnection connection = (server == null) ? null : getTCPIPConnection(server, m_classId);
			AuthenticationDomain domain = (connection == null) ? null : connection.getDomain();
			AssociationList logins = ((Person) identity.getRepositoryEntity()).getLogins();
			for (int i = 0; i < logins.size(); i++)
			{
				Login login = (Login) logins.get(i);
				AuthenticationDomain loginDomain = login.getDomain();
				// A login qualifies when it has a password and its domain id equals the server's;
				// when either domain is missing, any login with a password qualifies. Example:
				// with server domain D1 and logins (no password, D1), (password, D2), (password,
				// D1), the third is picked.
				if (login.getPassword() != null
					&& (domain == null || loginDomain == null || domain.getId().equals(loginDomain.getId())))
				{
					return makeConnection(login.getUserID(), login.getPassword());
				}
			}
			return false;
		}
		catch (MdException e)
		{
			// Metadata failures surface as ServiceException, keeping the cause and its message.
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Signs in with a user id and password. */
	public boolean makeConnection(String user, String password)
		throws InvalidCredentialsException, FatalConnectionFactoryException
	{
		try
		{
			// A new workspace replaces any earlier one. If connect throws, the field keeps its
			// previous value.
			m_workspace = WorkspaceServer.connect(m_host, m_port, user, password);
		}
		catch (LoginException e)
		{
			throw new InvalidCredentialsException(e.getMessage(), e);
		}
		return true;
	}

	public IWorkspace getWorkspace()
	{
		return m_workspace;
	}

	/** The names of the files in a directory of the server's host. */
	public List listFiles(String directory) throws GenericError
	{
		IFileService files = m_workspace.FileService();
		StringSeqHolder names = new StringSeqHolder();
		try
		{
			// Only the first flag of the boolean array is set. Of the output holders only names is
			// read afterwards; the others are discarded.
			files.ListFiles(directory, ListFilesMode.ListFilesModePath, new boolean[] { true, false, false, false, false, false }, new StringHolder(), names,
				new StringSeqHolder(), new TypeCategorySeqHolder(), new LongSeqHolder(), new DateTimeSeqHolder(),
				new StringSeqHolder());
		}
		catch (InvalidFieldMask e)
		{
			throw new GenericError(e.getMessage());
		}
		// The server's array is copied into a new ArrayList, so the caller may add or remove
		// entries.
		return new ArrayList(Arrays.asList(names.value));
	}
}
