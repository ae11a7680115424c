package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FilteredFolderInterface;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * A repository of a metadata server, read through the metadata client connection of its server.
 */
public class OMIRepository implements OMIRepositoryInterface {

	/** GetMetadataObjects flags: get metadata, XMLSelect, include subtypes, templates, all associations. */
	static final int SEARCH_FLAGS = 0x100 | 0x80 | 0x10 | 0x4 | 0x1;

	private final OMRServer _server;

	private final String _name;

	private final String _id;

	private final String _type;

	private final List<RepositoryListenerInterface> _listeners = new ArrayList<RepositoryListenerInterface>();

	private final CMetadata _entity;

	/**
	 * @param name the name the repository goes by: that of a repository definition pointing at it,
	 *        else its own name on the server
	 */
	public OMIRepository(OMRServer server, CMetadata repository, String type, String name) throws RemoteException {
		_server = server;
		_entity = repository;
		_name = name;
		_id = repository.getId();
		_type = type;
	}

	/** Returns the repository's own metadata object. */
	CMetadata getEntity() {
		return _entity;
	}

	public MdFactory getFactory() {
		return _server.getFactory();
	}

	public String getISName() {
		return _name;
	}

	public ServerInterface getServer() {
		return _server;
	}

	public UserContextInterface getUserContext() {
		return _server.getUserContext();
	}

	public String getDefaultRepositoryId() {
		return _id;
	}

	public String getDefaultRepositoryName() {
		return _name;
	}

	/** Returns the repository's type, e.g. FOUNDATION or CUSTOM. */
	public String getRepositoryType() {
		return _type;
	}

	/** Reads the object of an entity key (OMSOBJ:type/id) from the server, or returns null. */
	public MetadataInterface fetch(String entityKey) throws RemoteException, ServiceException {
		if (entityKey == null || !entityKey.startsWith(Metadata.KEY_PREFIX))
			return null;
		String rest = entityKey.substring(Metadata.KEY_PREFIX.length());
		int slash = rest.indexOf('/');
		String type = rest.substring(0, slash);
		String id = rest.substring(slash + 1);
		if ("RepositoryBase".equals(type))
			return id.equals(_id) ? new RootFolder(this) : null;
		List found = read("<" + type + " Id=\"" + id + "\"/>");
		return found.isEmpty() ? null : smart((CMetadata) found.get(0));
	}

	private List read(String xml) throws RemoteException, ServiceException {
		try {
			return getFactory().getOMIUtil().getMetadataObjects(store(), xml, "", SEARCH_FLAGS);
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	private MdObjectStore store() throws RemoteException {
		return getFactory().createObjectStore();
	}

	MetadataInterface smart(CMetadata entity) throws RemoteException, ServiceException {
		return factoryProcess(entity);
	}

	/** Returns the smart object of a metadata object of this repository. */
	public MetadataInterface factoryProcess(CMetadata entity) throws RemoteException, ServiceException {
		return Factory.getInstance().processWithRepository(entity, this);
	}

	/** Returns the objects of the filter's type that meet its conditions. */
	public List search(FilterInterface filterInterface) throws RemoteException, ServiceException {
		Filter filter = (Filter) filterInterface;
		String type = filter.getType() == null ? "Root" : filter.getType();
		String search = filter.getFilterString();
		StringBuffer options = new StringBuffer();
		if (search.length() > type.length())
			options.append("<XMLSelect Search=\"").append(escape(search)).append("\"/>");
		if (filter.getOMRTemplate() != null)
			options.append(filter.getOMRTemplate());
		List<MetadataInterface> results = new ArrayList<MetadataInterface>();
		try {
			for (Object o : getFactory().getOMIUtil().getMetadataObjectsSubset(store(), _id, type,
					SEARCH_FLAGS | filter.getOMRFlags(), options.toString()))
				results.add(smart((CMetadata) o));
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
		return results;
	}

	/** Returns the root folders: the trees of the repository that have no parent tree. */
	public List getRootFolders() throws RemoteException, ServiceException {
		try {
			return rootFolders();
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	private List rootFolders() throws RemoteException, ServiceException, MdException {
		Filter trees = new Filter();
		trees.setType("Tree");
		List<FolderInterface> roots = new ArrayList<FolderInterface>();
		for (Object o : search(trees)) {
			FolderInterface folder = (FolderInterface) o;
			if (((CMetadata) folder.getRepositoryEntity()).getMdObjectAssociation("ParentTree").isEmpty())
				roots.add(folder);
		}
		return roots;
	}

	public FolderInterface getRootFolder(String name) throws RemoteException, ServiceException {
		for (Object o : getRootFolders()) {
			if (((FolderInterface) o).getName().equals(name))
				return (FolderInterface) o;
		}
		return null;
	}

	/** Finds the object of an SBIP path: its root folder, the folders below, then the named item. */
	public MetadataInterface getObjectByPath(PathUrl path) throws RemoteException, ServiceException {
		FolderInterface folder = getRootFolder(path.getRootTree());
		if (folder != null && path.getPath() != null) {
			for (String name : path.getPath().split("/")) {
				folder = folder.getSubfolder(name);
				if (folder == null)
					return null;
			}
		}
		if (folder == null || path.getName() == null)
			return folder;
		for (Object o : folder.getChildren()) {
			MetadataInterface item = (MetadataInterface) o;
			String type = path.getType();
			if (item.getName().equals(path.getName()) && (type == null || type.length() == 0 || type.equals(item.getType())))
				return item;
		}
		return null;
	}

	/** Searches below the base folder: its own items (scope 1) or its whole tree (scope 2). */
	public FilteredFolderInterface searchTreeFromBaseWithScope(FolderInterface base, FilterInterface filter, int scope)
			throws RemoteException, ServiceException {
		return new FilteredFolder((CMetadata) base.getRepositoryEntity(), this,
				searchBelow(base.getEntityKey(), filter, scope > 1), scope > 1);
	}

	/** Tells whether a filter names conditions beyond the type of the objects. */
	static boolean hasConditions(FilterInterface filter) {
		if (!(filter instanceof Filter))
			return false;
		Filter f = (Filter) filter;
		return f.getFilterString().length() > (f.getType() == null ? 0 : f.getType().length());
	}

	/** Returns the objects the filter finds in the folder: its own, or all below it (recursive). */
	private List<MetadataInterface> searchBelow(String folderKey, FilterInterface filter, boolean recursive)
			throws RemoteException, ServiceException {
		List<MetadataInterface> found = new ArrayList<MetadataInterface>();
		for (Object o : search(filter)) {
			MetadataInterface item = (MetadataInterface) o;
			if (isIn(item, folderKey, recursive))
				found.add(item);
		}
		return found;
	}

	private static boolean isIn(MetadataInterface item, String folderKey, boolean recursive)
			throws RemoteException, ServiceException {
		for (Object p : item.getParents()) {
			for (FolderInterface parent = (FolderInterface) p; parent != null; parent = recursive ? parent.getParent() : null) {
				if (parent.getEntityKey().equals(folderKey))
					return true;
			}
		}
		return false;
	}

	private static List views(List items) throws RemoteException, ServiceException {
		List<BrowseMetadataInterface> views = new ArrayList<BrowseMetadataInterface>();
		for (Object o : items)
			views.add(new BrowseMetadata((MetadataInterface) o));
		return views;
	}

	public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter)
			throws RemoteException, ServiceException {
		MetadataInterface item = fetch(entityKey);
		return item == null ? null : new BrowseMetadata(item);
	}

	public BrowseMetadataInterface browseObjectByPath(PathUrl path, FilterInterface filter)
			throws RemoteException, ServiceException {
		MetadataInterface item = getObjectByPath(path);
		return item == null ? null : new BrowseMetadata(item);
	}

	/**
	 * Returns the views of a folder's contents: its subfolders, then its items; with a filter that
	 * names conditions, only the objects of the folder that meet them.
	 */
	public List browseFolder(String folderKey, FilterInterface filter) throws RemoteException, ServiceException {
		if (hasConditions(filter))
			return views(searchBelow(folderKey, filter, false));
		BrowseMetadata folder = (BrowseMetadata) browseFetch(folderKey, filter);
		if (folder == null)
			return new ArrayList();
		List contents = new ArrayList(folder.getSubfolders());
		contents.addAll(folder.getMembers());
		return contents;
	}

	/** Returns the views of every object below the folder, or of those that meet the filter's conditions. */
	public List browseFolderRecursive(String folderKey, FilterInterface filter) throws RemoteException, ServiceException {
		if (hasConditions(filter))
			return views(searchBelow(folderKey, filter, true));
		List all = new ArrayList();
		for (Object o : browseFolder(folderKey, filter)) {
			BrowseMetadataInterface item = (BrowseMetadataInterface) o;
			all.add(item);
			if (item.isAFolder())
				all.addAll(browseFolderRecursive(item.getISEntityKey(), filter));
		}
		return all;
	}

	/** Deletes the metadata objects (metadata client objects) from the server. */
	public void deleteEntities(List entities) throws RemoteException, ServiceException {
		try {
			getFactory().deleteMetadataObjects(entities);
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	public void deleteEntity(CMetadata entity) throws RemoteException, ServiceException {
		List<CMetadata> entities = new ArrayList<CMetadata>();
		entities.add(entity);
		deleteEntities(entities);
	}

	public synchronized void addListener(RepositoryListenerInterface listener) {
		_listeners.add(listener);
	}

	/** Tells the listeners that the repository is closed; its user logged off. */
	synchronized void close() throws RemoteException {
		for (RepositoryListenerInterface listener : new ArrayList<RepositoryListenerInterface>(_listeners))
			listener.repositoryCallback(new RepositoryEvent(RepositoryEvent.CLOSED, this));
		_listeners.clear();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	/**
	 * A folder as a search sees it: its items are the objects the search found in it (not
	 * folders), and, for a search of the whole tree, its subfolders are filtered folders too.
	 */
	static class FilteredFolder extends Folder implements FilteredFolderInterface {

		private final List<MetadataInterface> _matches;

		private final boolean _recursive;

		FilteredFolder(CMetadata tree, RepositoryInterface repository, List<MetadataInterface> matches, boolean recursive)
				throws RemoteException {
			super(tree, repository);
			_matches = matches;
			_recursive = recursive;
		}

		public List getItems() throws RemoteException, ServiceException {
			List<MetadataInterface> items = new ArrayList<MetadataInterface>();
			for (MetadataInterface match : _matches) {
				if (!(match instanceof FolderInterface) && isIn(match, getEntityKey(), false))
					items.add(match);
			}
			return items;
		}

		public List getSubfolders() throws RemoteException, ServiceException {
			List<FolderInterface> folders = new ArrayList<FolderInterface>();
			if (_recursive) {
				for (Object sub : super.getSubfolders())
					folders.add(new FilteredFolder((CMetadata) ((FolderInterface) sub).getRepositoryEntity(),
							getRepository(), _matches, true));
			}
			return folders;
		}
	}
}
