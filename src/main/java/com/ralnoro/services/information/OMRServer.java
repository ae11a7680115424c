package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A metadata server that a user is connected to: the connection of the metadata client (an
 * MdFactory signed in as the user) and the repositories of the server.
 */
public class OMRServer implements ServerInterface {

	private final ServerDef _def;

	private final MdFactory _factory;

	private final UserContextInterface _user;

	private final InformationService _information;

	private List<OMIRepository> _repositories;

	/**
	 * @param information the information service whose repository definitions name the
	 *        repositories of this server, or null
	 */
	public OMRServer(ServerDef def, MdFactory factory, UserContextInterface user, InformationService information) {
		_def = def;
		_factory = factory;
		_user = user;
		_information = information;
	}

	/**
	 * Returns the name of the repository definition of this server's definition that points at the
	 * repository, or null. A repository definition named repository@host@port@domain belongs to
	 * the server definition named host@port@domain; any other to the server definition of its own
	 * name.
	 */
	private String definedName(String repository) {
		if (_information != null) {
			for (Object o : _information.getReposDefs()) {
				RepositoryDef def = (RepositoryDef) o;
				String[] parts = def.getName().split("@");
				String server = parts.length == 4 ? parts[1] + "@" + parts[2] + "@" + parts[3] : def.getName();
				if (repository.equals(def.getBase()) && server.equals(getName()))
					return def.getName();
			}
		}
		return null;
	}

	public MdFactory getFactory() {
		return _factory;
	}

	public String getName() {
		return _def.getName();
	}

	public String getHost() {
		return _def.getHost();
	}

	public int getPort() {
		return Integer.parseInt(_def.getPort());
	}

	public UserContextInterface getUserContext() {
		return _user;
	}

	/** Returns the repositories of the server, read once from it. */
	synchronized List<OMIRepository> repositories() throws RemoteException, ServiceException {
		if (_repositories == null) {
			List<OMIRepository> repositories = new ArrayList<OMIRepository>();
			try {
				for (Object o : _factory.getOMIUtil().getRepositories()) {
					CMetadata repository = (CMetadata) o;
					Object type = repository.getAttrs().get("RepositoryType");
					String defined = definedName(repository.getName());
					repositories.add(new OMIRepository(this, repository, type == null ? null : type.toString(),
							defined == null ? repository.getName() : defined));
				}
			} catch (MdException e) {
				throw new ServiceException(e, e.getMessage());
			}
			_repositories = repositories;
		}
		return _repositories;
	}

	public List getRepositoryNames() throws RemoteException, ServiceException {
		List<String> names = new ArrayList<String>();
		for (OMIRepository r : repositories())
			names.add(r.getISName());
		return names;
	}

	/** Returns the repository of the name it goes by, or of its own name on the server. */
	public RepositoryInterface getRepository(String name) throws RemoteException, ServiceException {
		for (OMIRepository r : repositories()) {
			if (r.getISName().equals(name) || r.getEntity().getName().equals(name))
				return r;
		}
		return null;
	}

	/** Returns the foundation repository, or the first one when none is marked so. */
	public RepositoryInterface getFoundationRepository() throws RemoteException, ServiceException {
		List<OMIRepository> repositories = repositories();
		for (OMIRepository r : repositories) {
			if ("FOUNDATION".equals(r.getRepositoryType()))
				return r;
		}
		return repositories.isEmpty() ? null : repositories.get(0);
	}

	/** Returns the repository that holds an object id (repository id, dot, object id). */
	OMIRepository getRepositoryOfId(String id) throws RemoteException, ServiceException {
		String reposId = id.indexOf('.') > 0 ? id.substring(0, id.indexOf('.')) : id;
		for (OMIRepository r : repositories()) {
			if (r.getDefaultRepositoryId().endsWith(reposId))
				return r;
		}
		return (OMIRepository) getFoundationRepository();
	}

	/** Returns the root folder of the server: its children are the root folders of the foundation repository. */
	public FolderInterface getRootFolder() throws RemoteException, ServiceException {
		OMIRepository foundation = (OMIRepository) getFoundationRepository();
		return foundation == null ? null : new RootFolder(foundation);
	}

	/** Returns the user's folder of the type asked (e.g. My Folder) in the Users tree, or null. */
	public FolderInterface getHomeFolder(String user, String folderType, FilterInterface filter)
			throws RemoteException, ServiceException {
		String name = user != null ? user : _user.getName();
		MetadataInterface home = getObjectByPath(new PathUrl(PathUrl.SCHEME + getName() + "/Users/" + name + "/"
				+ folderType + "(Folder)"));
		return home instanceof FolderInterface ? (FolderInterface) home : null;
	}

	public MetadataInterface fetch(String entityKey) throws RemoteException, ServiceException {
		if (entityKey == null || !entityKey.startsWith(Metadata.KEY_PREFIX) || entityKey.indexOf('/') < 0)
			return null;
		String id = entityKey.substring(entityKey.indexOf('/') + 1);
		if (entityKey.startsWith(Metadata.KEY_PREFIX + "RepositoryBase/")) {
			for (OMIRepository r : repositories()) {
				if (r.getDefaultRepositoryId().equals(id))
					return new RootFolder(r);
			}
			return null;
		}
		return getRepositoryOfId(id).fetch(entityKey);
	}

	/** Finds the object of a path; its first part names this server or one of its repositories. */
	public MetadataInterface getObjectByPath(PathUrl path) throws RemoteException, ServiceException {
		RepositoryInterface repository = getRepository(path.getRepository());
		if (repository == null)
			repository = getFoundationRepository();
		return repository == null ? null : repository.getObjectByPath(path);
	}

	public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter)
			throws RemoteException, ServiceException {
		MetadataInterface item = fetch(entityKey);
		return item == null ? null : new BrowseMetadata(item);
	}

	/** Returns the folder's view; with a filter that names conditions, its members are those that meet them. */
	public BrowseMetadataInterface browseFolder(String folderKey, FilterInterface filter)
			throws RemoteException, ServiceException {
		if (!OMIRepository.hasConditions(filter))
			return browseFetch(folderKey, filter);
		MetadataInterface folder = fetch(folderKey);
		if (folder == null)
			return null;
		final List members = getRepositoryOfId(folderKey.substring(folderKey.indexOf('/') + 1)).browseFolder(folderKey, filter);
		return new BrowseMetadata(folder) {
			public List getMembers() {
				return members;
			}
		};
	}

	/** Returns the folder's view whose members are every object below it. */
	public BrowseMetadataInterface browseFolderRecursive(String folderKey, FilterInterface filter)
			throws RemoteException, ServiceException {
		final BrowseMetadata folder = (BrowseMetadata) browseFetch(folderKey, filter);
		if (folder == null)
			return null;
		final List all = getRepositoryOfId(folderKey.substring(folderKey.indexOf('/') + 1))
				.browseFolderRecursive(folderKey, filter);
		return new BrowseMetadata(fetch(folderKey)) {
			public List getMembers() {
				return all;
			}
		};
	}

	/** Describes a type by its name; the name is the same in every locale. */
	public TypeDescriptorInterface getTypeDescriptor(final String type) {
		return new TypeDescriptorInterface() {
			public String getType() {
				return type;
			}

			public String getType(Locale locale) {
				return type;
			}
		};
	}

	/** Drops the changes not yet written to the server, with the objects read so far. */
	public void clearPendingChanges(boolean all) throws RemoteException {
		_factory.getStore().clearObjectsFromStore();
	}

	/** Returns the smart object of the person the connection is signed in as. */
	public com.ralnoro.services.information.metadata.IdentityInterface getPerson() throws RemoteException, ServiceException {
		try {
			CMetadata person = _factory.getOMIUtil().getIdentity(_factory.createObjectStore());
			return person == null ? null
					: (com.ralnoro.services.information.metadata.IdentityInterface) getRepositoryOfId(person.getFQID()).smart(person);
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Logs the user off the server and closes its repositories. */
	void close() throws RemoteException {
		if (_repositories != null) {
			for (OMIRepository r : _repositories)
				r.close();
		}
		_factory.closeOMRConnection();
	}
}
