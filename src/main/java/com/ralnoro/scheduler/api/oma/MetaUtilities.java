package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Connection;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.services.session.SessionContextInterface;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

/*******************************************************************************
* Description   :   Static helpers of the scheduling API over the metadata
*               :   repository: finding jobs, batch servers, directories,
*               :   identities and permissions, creating the metadata objects
*               :   of a job, reading properties and dates, and messages.
*******************************************************************************/
public class MetaUtilities
{
	/** Characters that a job name may not hold. */
	public static final String INVALIDJOBNAMECHARACTERS = "\\/:*?\"<>|&%;'`";

	/** The format of the dates that the metadata server writes. */
	private static final String SERVER_DATE_FORMAT = "ddMMMyyyy:HH:mm:ss";

	private static final int SEARCH_FLAGS = MdOMIUtil.OMI_XMLSELECT | MdOMIUtil.OMI_TEMPLATE | MdOMIUtil.OMI_GET_METADATA;

	private static SessionContextInterface s_session;

	private MetaUtilities()
	{
	}

	/** True when the system property ralnoro.scheduler.debug is "true". */
	public static boolean isDebug()
	{
		return Boolean.getBoolean("ralnoro.scheduler.debug");
	}

	/** The bundle of a class: the properties file named after the class. */
	public static ResourceBundle getMyResourceBundle(Class cls)
	{
		return ResourceBundle.getBundle(cls.getName());
	}

	/** Fills the {0} of a message pattern. */
	public static String messageString(String pattern, String arg)
	{
		return MessageFormat.format(pattern, new Object[] { arg });
	}

	/** Replaces every occurrence of from in s by to. */
	public static String replaceString(String s, String from, String to)
	{
		return (s == null || from == null || from.length() == 0) ? s : s.replace(from, to);
	}

	/** The session that the scheduling calls of this program run in. */
	public static SessionContextInterface getSessionContext()
	{
		return s_session;
	}

	public static void setSessionContext(SessionContextInterface session)
	{
		s_session = session;
	}

	/** Replaces each character that a job name may not hold by "_". */
	public static String replaceInvalidCharactersInJobName(String name)
	{
		if (name == null)
		{
			return null;
		}
		StringBuffer buffer = new StringBuffer(name);
		for (int i = 0; i < buffer.length(); i++)
		{
			if (INVALIDJOBNAMECHARACTERS.indexOf(buffer.charAt(i)) != -1)
			{
				buffer.setCharAt(i, '_');
			}
		}
		return buffer.toString();
	}

	/** True when name is a file name with no path separator or character that file systems refuse. */
	public static boolean isValidFilename(String name)
	{
		if (name == null || name.trim().length() == 0)
		{
			return false;
		}
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c < ' ' || "\\/:*?\"<>|".indexOf(c) != -1)
			{
				return false;
			}
		}
		return true;
	}

	/** The repository part of a repository id given as "A0000001.XXXXXXXX" or "XXXXXXXX". */
	private static String shortReposID(String repos)
	{
		return (repos != null && repos.indexOf('.') >= 0) ? repos.substring(repos.lastIndexOf('.') + 1) : repos;
	}

	/** A quoted literal of a value for a search held in an XML attribute. */
	private static String quote(String value)
	{
		String text = value == null ? "" : value.replace("&", "&amp;");
		if (text.indexOf('\'') >= 0 && text.indexOf('"') < 0)
		{
			return "&quot;" + text + "&quot;";
		}
		return "'" + text.replace("\"", "&quot;") + "'";
	}

	/** Objects of a type that an XMLSelect search finds in a repository, loaded with a template. */
	private static List search(MdObjectStore store, String repos, String type, String search, String template)
		throws MdException, RemoteException
	{
		StringBuffer options = new StringBuffer();
		options.append("<XMLSelect search=\"").append(search).append("\"/>");
		if (template != null)
		{
			options.append(template);
		}
		return store.getFactory().getOMIUtil().getMetadataObjectsSubset(store, "A0000001." + shortReposID(repos), type,
				SEARCH_FLAGS, options.toString());
	}

	/** The JFJob of an id; throws SchedulerException when the repository holds none. */
	public static JFJob getJFJob(String id, String template, MdObjectStore store, String repos)
		throws SchedulerException, MdException, RemoteException
	{
		String fullID = (id.indexOf('.') >= 0) ? id : shortReposID(repos) + "." + id;
		List list = search(store, repos, "JFJob", "JFJob[@Id=" + quote(fullID) + "]", template);
		if (list.isEmpty())
		{
			throw new SchedulerException("No job has the id " + id);
		}
		return (JFJob) list.get(0);
	}

	/**
	 * The JFJob of a name and role whose folder is named location (any folder when location is
	 * null), or null.
	 */
	public static JFJob getJFJobByNameLocationRole(String name, String location, String role, String template,
		MdObjectStore store, String repos) throws MdException, RemoteException
	{
		String search = "JFJob[@Name=" + quote(name) + " and @TransformRole=" + quote(role) + "]";
		if (location != null)
		{
			search += "[Trees/Tree[@Name=" + quote(location) + "]]";
		}
		List list = search(store, repos, "JFJob", search, template);
		return list.isEmpty() ? null : (JFJob) list.get(0);
	}

	/** The batch server description of a server component. */
	public static BatchServerInfo getBatchServer(ServerComponent server) throws MdException, RemoteException
	{
		String subtype = getProperty(server, "SubType");
		return new BatchServerInfo(server, BatchServerInfo.getType(server.getClassIdentifier()),
				subtype == null ? 0 : Integer.parseInt(subtype.trim()));
	}

	/** The batch servers of a type. */
	public static List getBatchServers(int type, MdObjectStore store, String repos) throws MdException, RemoteException
	{
		String classID = BatchServerInfo.getClassIdentifier(type);
		if (classID == null)
		{
			return new ArrayList();
		}
		return search(store, repos, "ServerComponent", "ServerComponent[@ClassIdentifier='" + classID + "']",
				"<Templates><ServerComponent><Properties/><UsedByComponents/><SourceConnections/></ServerComponent></Templates>");
	}

	/** The batch servers of a type and subtype. */
	public static List getBatchServers(int type, int subtype, MdObjectStore store, String repos)
		throws MdException, RemoteException
	{
		List servers = new ArrayList();
		List all = getBatchServers(type, store, repos);
		for (int i = 0; i < all.size(); i++)
		{
			ServerComponent server = (ServerComponent) all.get(i);
			if (getBatchServer(server).getSubType() == subtype)
			{
				servers.add(server);
			}
		}
		return servers;
	}

	/** The Directory object of a path, or null. */
	public static Directory getDirectory(String path, MdObjectStore store, String repos) throws MdException, RemoteException
	{
		if (path == null)
		{
			return null;
		}
		List list = search(store, repos, "Directory", "Directory[@DirectoryName=" + quote(path) + "]", null);
		return list.isEmpty() ? null : (Directory) list.get(0);
	}

	/** The Directory object of a path on a batch server's machine; created (uncommitted) when the repository holds none. */
	public static Directory getDirectory(BatchServerInfo server, String path, MdObjectStore store, String repos)
		throws MdException, RemoteException
	{
		Directory dir = getDirectory(path, store, repos);
		if (dir == null)
		{
			dir = createDirectoryObject(path, store, repos);
			if (server != null && server.getServerComponent() != null)
			{
				dir.getDeployedComponents().add(server.getServerComponent());
			}
		}
		return dir;
	}

	/** A new Directory object for a path. */
	public static Directory createDirectoryObject(String path, MdObjectStore store, String repos)
		throws MdException, RemoteException
	{
		Directory dir = (Directory) store.getFactory().createComplexMetadataObject(store, null, path, "Directory",
				shortReposID(repos));
		dir.setDirectoryName(path);
		return dir;
	}

	/** A new File object for a file name ("prog.sas": name "prog", extension "sas") in a directory. */
	public static File createFileObject(String fileName, Directory dir, MdObjectStore store, String repos)
		throws MdException, RemoteException
	{
		File file = (File) store.getFactory().createComplexMetadataObject(store, null, fileName, "File",
				shortReposID(repos));
		int dot = fileName.lastIndexOf('.');
		file.setFileName(dot > 0 ? fileName.substring(0, dot) : fileName);
		file.setFileExtension(dot > 0 ? fileName.substring(dot + 1) : "");
		file.setTextRole("SourceCode");
		if (dir != null)
		{
			file.getDirectories().add(dir);
		}
		return file;
	}

	/** A new source code File object of a base name in a directory. */
	public static File createSourceCodeObject(String baseName, Directory dir, MdObjectStore store, String repos)
		throws MdException, RemoteException
	{
		File file = (File) store.getFactory().createComplexMetadataObject(store, null, baseName, "File",
				shortReposID(repos));
		file.setFileName(baseName);
		file.setTextRole("SourceCode");
		if (dir != null)
		{
			file.getDirectories().add(dir);
		}
		return file;
	}

	/** A new Job object of a name. */
	public static Job createJobObject(String name, MdObjectStore store, String repos) throws MdException, RemoteException
	{
		return (Job) store.getFactory().createComplexMetadataObject(store, null, name, "Job", shortReposID(repos));
	}

	/**
	 * A new user-written Job that runs a source file; a workspace server, when one is given, is
	 * where the file is (the Job and the server both name the file).
	 */
	public static Job createUserWrittenJobObject(String name, File source, ServerComponent workspaceServer,
		MdObjectStore store, String repos) throws MdException, RemoteException
	{
		Job job = createJobObject(name, store, repos);
		job.setIsUserDefined(1);
		if (source != null)
		{
			job.getSourceCodes().add(source);
		}
		if (source != null && workspaceServer != null)
		{
			source.getDeployedComponents().add(workspaceServer);
		}
		return job;
	}

	/** The value of the first property of an object with this name (case ignored), or null. */
	public static String getProperty(Root object, String name) throws MdException, RemoteException
	{
		AssociationList properties = object.getProperties();
		for (int i = 0; i < properties.size(); i++)
		{
			Property property = (Property) properties.get(i);
			if (name.equalsIgnoreCase(property.getPropertyName()))
			{
				return property.getDefaultValue();
			}
		}
		return null;
	}

	/**
	 * The Identity of a user: the person whose login has this user id, the person of that name, or the
	 * person of that object id (the server's identity reply ends with it).
	 */
	public static Identity getIdentity(MdObjectStore store, String repos, String user) throws MdException, RemoteException
	{
		List list = search(store, repos, "Person", "Person[Logins/Login[@UserID=" + quote(user) + "]]", null);
		if (list.isEmpty())
		{
			list = search(store, repos, "Person", "Person[@Name=" + quote(user) + "]", null);
		}
		if (list.isEmpty())
		{
			list = search(store, repos, "Person", "Person[@Id=" + quote(user) + "]", null);
		}
		return list.isEmpty() ? null : (Identity) list.get(0);
	}

	/** The PUBLIC identity group, or null. */
	public static IdentityGroup getPublicGroup(MdObjectStore store, String repos) throws MdException, RemoteException
	{
		List list = search(store, repos, "IdentityGroup", "IdentityGroup[@Name='PUBLIC']", null);
		return list.isEmpty() ? null : (IdentityGroup) list.get(0);
	}

	/** The permission of a name ("ReadMetadata") and type ("GRANT" or "DENY", case ignored), or null. */
	public static Permission getPermission(MdObjectStore store, String repos, String name, String type)
		throws MdException, RemoteException
	{
		List list = search(store, repos, "Permission", "Permission[@Name=" + quote(name) + "]", null);
		for (int i = 0; i < list.size(); i++)
		{
			Permission permission = (Permission) list.get(i);
			if (type.equalsIgnoreCase(permission.getType()))
			{
				return permission;
			}
		}
		return null;
	}

	/**
	 * The user id and password of the first login with a password in the authentication domain
	 * of a connection of a server of the context (context, its logical servers, their servers),
	 * or null.
	 */
	public static PasswordAuthentication getLoginIdentity(ServerContext context) throws MdException, RemoteException
	{
		AssociationList logicalServers = context.getUsingComponents();
		for (int i = 0; i < logicalServers.size(); i++)
		{
			AssociationList servers = ((DeployedComponent) logicalServers.get(i)).getUsingComponents();
			for (int j = 0; j < servers.size(); j++)
			{
				AssociationList connections = ((DeployedComponent) servers.get(j)).getSourceConnections();
				for (int k = 0; k < connections.size(); k++)
				{
					AuthenticationDomain domain = ((Connection) connections.get(k)).getDomain();
					AssociationList logins = (domain == null) ? null : domain.getLogins();
					for (int l = 0; logins != null && l < logins.size(); l++)
					{
						Login login = (Login) logins.get(l);
						if (login.getPassword() != null)
						{
							return new PasswordAuthentication(login.getUserID(), login.getPassword().toCharArray());
						}
					}
				}
			}
		}
		return null;
	}

	private static SimpleDateFormat serverDateFormat()
	{
		SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format;
	}

	private static Date parseServerDate(String value) throws ParseException
	{
		return serverDateFormat().parse(value);
	}

	private static String format(String serverDate, boolean localformat)
	{
		if (serverDate == null || !localformat)
		{
			return serverDate == null ? "" : serverDate;
		}
		try
		{
			return DateFormat.getDateTimeInstance().format(parseServerDate(serverDate));
		}
		catch (ParseException e)
		{
			return serverDate;
		}
	}

	/** The date an object was created, as the server writes it or in the local format. */
	public static String getDateCreated(CMetadata object, boolean localformat) throws RemoteException
	{
		return format(object.getMetadataCreated(), localformat);
	}

	public static Date getDateCreated(CMetadata object) throws RemoteException, ParseException
	{
		return object.getMetadataCreated() == null ? null : parseServerDate(object.getMetadataCreated());
	}

	/** The date an object was last modified, as the server writes it or in the local format. */
	public static String getDateModified(CMetadata object, boolean localformat) throws RemoteException
	{
		return format(object.getMetadataUpdated(), localformat);
	}

	public static Date getDateModified(CMetadata object) throws RemoteException, ParseException
	{
		return object.getMetadataUpdated() == null ? null : parseServerDate(object.getMetadataUpdated());
	}

	/** The latest modification date of the objects of a list (nulls and unreadable dates skipped). */
	public static Date getDateModified(List objects) throws RemoteException
	{
		Date latest = null;
		for (int i = 0; i < objects.size(); i++)
		{
			if (objects.get(i) instanceof CMetadata)
			{
				try
				{
					Date date = getDateModified((CMetadata) objects.get(i));
					if (date != null && (latest == null || date.after(latest)))
					{
						latest = date;
					}
				}
				catch (ParseException e)
				{
					// skipped
				}
			}
		}
		return latest;
	}

	public static String getDateModified(List objects, boolean localformat) throws RemoteException
	{
		Date latest = getDateModified(objects);
		if (latest == null)
		{
			return "";
		}
		if (localformat)
		{
			return DateFormat.getDateTimeInstance().format(latest);
		}
		return serverDateFormat().format(latest);
	}
}
