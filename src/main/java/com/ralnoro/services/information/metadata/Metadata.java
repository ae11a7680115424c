package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A smart object: one metadata object of a repository, read and written through the metadata
 * client object it wraps (its repository entity).
 */
public class Metadata implements MetadataInterface {

	/** The prefix of entity keys: OMSOBJ:type/id, e.g. OMSOBJ:PSPortlet/A5Z00001.AB000001. */
	public static final String KEY_PREFIX = "OMSOBJ:";

	/** The kind of the repository object: 2 when it is a metadata object (a Root), 0 when there is none. */
	protected int _repositoryFlag;

	/** The metadata client object this smart object wraps. */
	protected Object _repositoryObject;

	protected RepositoryInterface _repository;

	private UsageVersion _oldestVersion;

	private UsageVersion _currentVersion;

	private Class _serviceObjectClass;

	public Metadata() throws RemoteException {
	}

	public Metadata(Class serviceObjectClass) throws RemoteException {
		_serviceObjectClass = serviceObjectClass;
	}

	public Metadata(CMetadata entity, Class serviceObjectClass) throws RemoteException {
		setRepositoryEntity(entity);
		_serviceObjectClass = serviceObjectClass;
	}

	public Metadata(CMetadata entity) throws RemoteException {
		setRepositoryEntity(entity);
	}

	public Metadata(CMetadata entity, RepositoryInterface repository) throws RemoteException {
		setRepositoryEntity(entity);
		_repository = repository;
	}

	/** Records the oldest and the current usage version of the data this smart object reads. */
	protected void setCompatibility(UsageVersion oldest, UsageVersion current) {
		_oldestVersion = oldest;
		_currentVersion = current;
	}

	/** Returns the information service of the current deployment. */
	public static InformationServiceInterface getInformationService() throws ServiceException, RemoteException {
		return CorePlatformServices.getInformationService();
	}

	/** Returns the entity key of a metadata object: OMSOBJ:type/id. */
	public static String getEntityKey(CMetadata entity) throws RemoteException {
		return KEY_PREFIX + entity.getCMetadataType() + "/" + entity.getFQID();
	}

	/**
	 * Returns the type a user sees for a metadata object: Folder for a tree, SASLibrary for a
	 * library, else its public type where one is set, else the role of a transformation or
	 * classifier map (e.g. StoredProcess, Report), else the metadata type.
	 */
	public static String getSmartType(CMetadata entity) throws RemoteException {
		String type = entity.getCMetadataType();
		if ("Tree".equals(type))
			return "Folder";
		if ("SASLibrary".equals(type))
			return type;
		String publicType = getPublicType(entity);
		if (publicType != null)
			return publicType;
		Object role = entity.getAttrs().get("TransformRole");
		if (role != null && role.toString().length() > 0)
			return role.toString();
		return type;
	}

	/** Returns the public type set on a metadata object, or null. */
	public static String getPublicType(CMetadata entity) throws RemoteException {
		Object publicType = entity.getAttrs().get("PublicType");
		return publicType != null && publicType.toString().length() > 0 ? publicType.toString() : null;
	}

	/**
	 * Returns the service object of this smart object: a new instance of its service object class
	 * (made with a constructor taking this smart object, or none), or the smart object itself.
	 */
	public Object newServiceObject() throws ServiceException, RemoteException {
		if (_serviceObjectClass == null)
			return this;
		try {
			for (java.lang.reflect.Constructor<?> c : _serviceObjectClass.getConstructors()) {
				Class<?>[] parameters = c.getParameterTypes();
				if (parameters.length == 1 && parameters[0].isInstance(this))
					return c.newInstance(this);
			}
			return _serviceObjectClass.getConstructor().newInstance();
		} catch (Exception e) {
			throw new ServiceException(e, "The service object " + _serviceObjectClass.getName() + " cannot be made: " + e);
		}
	}

	public void setRepository(RepositoryInterface repository) throws RemoteException {
		_repository = repository;
	}

	protected void setRepositoryEntity(CMetadata entity) {
		_repositoryObject = entity;
		_repositoryFlag = entity == null ? 0 : 2;
	}

	public Object getRepositoryEntity() {
		return _repositoryObject;
	}

	private CMetadata entity() {
		return (CMetadata) _repositoryObject;
	}

	public RepositoryInterface getRepository() {
		return _repository;
	}

	public String getName() throws RemoteException {
		return entity().getName();
	}

	public void setName(String name) throws RemoteException {
		entity().setName(name);
	}

	public String getType() throws RemoteException {
		return getSmartType(entity());
	}

	public String getDescription() throws RemoteException {
		return entity().getDesc();
	}

	public void setDescription(String description) throws RemoteException {
		entity().setDesc(description);
	}

	public String getEntityKey() throws RemoteException {
		return getEntityKey(entity());
	}

	public Date getCreateDate() throws RemoteException, ServiceException {
		return parseDate(entity().getMetadataCreated());
	}

	public Date getModifyDate() throws RemoteException, ServiceException {
		return parseDate(entity().getMetadataUpdated());
	}

	/**
	 * Returns the folders the object is filed in: its parent tree for a folder, its trees otherwise;
	 * a top-level tree's parent is its server's root folder.
	 */
	public List getParents() throws RemoteException, ServiceException {
		List<FolderInterface> parents = new ArrayList<FolderInterface>();
		boolean tree = "Tree".equals(entity().getCMetadataType());
		for (Object parent : associated(tree ? "ParentTree" : "Trees"))
			parents.add((FolderInterface) Factory.getInstance().processWithRepository((CMetadata) parent, _repository));
		if (tree && parents.isEmpty() && _repository != null)
			parents.add(_repository.getServer().getRootFolder());
		return parents;
	}

	/**
	 * Returns the path of the folder the object is in, from the root folder named (e.g. BIP
	 * Tree/Reports for rootFolder BIP Tree), or from the top when that folder is not above it.
	 */
	public String getParentPath(String rootFolder) throws RemoteException, ServiceException {
		List<String> names = getFolderNames();
		int start = Math.max(0, names.indexOf(rootFolder));
		StringBuffer buf = new StringBuffer();
		for (int i = start; i < names.size(); i++)
			buf.append(i > start ? "/" : "").append(names.get(i));
		return buf.toString();
	}

	/** Returns SBIP://server/rootTree/path/name(Type). */
	public PathUrl getPathUrl() throws RemoteException, ServiceException {
		List<String> folders = getFolderNames();
		StringBuffer buf = new StringBuffer(PathUrl.SCHEME);
		buf.append(_repository == null ? "" : _repository.getServer().getName());
		for (String folder : folders)
			buf.append('/').append(folder);
		buf.append('/').append(getName()).append('(').append(getType()).append(')');
		PathUrl url = new PathUrl(buf.toString());
		url.setReadOnly();
		return url;
	}

	private List<String> getFolderNames() throws RemoteException, ServiceException {
		List<String> names = new ArrayList<String>();
		List parents = getParents();
		FolderInterface folder = parents.isEmpty() ? null : (FolderInterface) parents.get(0);
		while (folder != null && !(folder instanceof RootFolderInterface)) {
			names.add(folder.getName());
			folder = folder.getParent();
		}
		Collections.reverse(names);
		return names;
	}

	public List getKeywords() throws RemoteException {
		List<String> keywords = new ArrayList<String>();
		for (Object keyword : associated("Keywords"))
			keywords.add(((CMetadata) keyword).getName());
		return keywords;
	}

	public void addKeyword(String keyword) throws RemoteException, ServiceException {
		try {
			entity().getMdObjectAssociation("Keywords").add(newObject(keyword, "Keyword"));
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	public void removeKeyword(String keyword) throws RemoteException {
		for (Object k : associated("Keywords")) {
			if (keyword.equals(((CMetadata) k).getName())) {
				associated("Keywords").remove(k);
				return;
			}
		}
	}

	/**
	 * Asks the metadata server whether the user holds the permission (ReadMetadata, WriteMetadata,
	 * WriteMemberMetadata) on this object.
	 */
	public boolean isAuthorized(String permission) throws RemoteException, ServiceException {
		try {
			if ("ReadMetadata".equals(permission))
				return factory().getSecurityUtil().isReadAuthorized(entity().getCMetadataType(), entity().getFQID());
			if ("WriteMemberMetadata".equals(permission))
				return factory().getSecurityUtil().isFolderWriteAuthorized(entity().getFQID());
			return factory().getSecurityUtil().isWriteAuthorized(entity().getCMetadataType(), entity().getFQID());
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Writes the changes made to the object to the metadata server. */
	public void update() throws RemoteException, ServiceException {
		try {
			entity().updateMetadataAll();
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Reads the object again from the metadata server. */
	public void refresh() throws RemoteException, ServiceException {
		MetadataInterface fresh = _repository.fetch(getEntityKey());
		if (fresh != null)
			setRepositoryEntity((CMetadata) fresh.getRepositoryEntity());
	}

	public void delete() throws RemoteException, ServiceException {
		try {
			factory().deleteMetadataObject(entity());
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Files the object in another folder instead of its present ones. */
	public void moveTo(FolderInterface folder) throws RemoteException, ServiceException {
		AssociationList trees = associated("Tree".equals(entity().getCMetadataType()) ? "ParentTree" : "Trees");
		trees.clear();
		trees.add(folder.getRepositoryEntity());
		update();
	}

	public void copyTo(FolderInterface folder, String name) throws RemoteException, ServiceException {
		try {
			CMetadata copy = newObject(name, entity().getCMetadataType());
			copy.setAttrs(entity().getAttrs());
			copy.setName(name);
			copy.getMdObjectAssociation("Tree".equals(copy.getCMetadataType()) ? "ParentTree" : "Trees").add(
					folder.getRepositoryEntity());
			copy.updateMetadataAll();
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Returns an association of the object; a failure to read it from the server is a RemoteException. */
	protected AssociationList associated(String association) throws RemoteException {
		try {
			return entity().getMdObjectAssociation(association);
		} catch (MdException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** Makes a new metadata object of this object's repository, in this object's store. */
	protected CMetadata newObject(String name, String type) throws RemoteException, ServiceException {
		com.ralnoro.metadata.remote.MdStore store = entity().getObjectStore();
		return factory().createComplexMetadataObject(store instanceof com.ralnoro.metadata.remote.MdObjectStore
				? (com.ralnoro.metadata.remote.MdObjectStore) store : factory().createObjectStore(), name, type,
				factory().makeID(reposId()));
	}

	protected MdFactory factory() throws RemoteException, ServiceException {
		return ((OMIRepository) _repository).getFactory();
	}

	protected String reposId() throws RemoteException {
		String id = entity().getFQID();
		return id.indexOf('.') > 0 ? id.substring(0, id.indexOf('.')) : id;
	}

	/** Reads a date as the metadata server writes it; null when there is none. */
	public static Date parseDate(String text) {
		if (text == null || text.length() == 0)
			return null;
		String[] formats = { "ddMMMyyyy:HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy HH:mm:ss" };
		for (String format : formats) {
			try {
				return new SimpleDateFormat(format, Locale.ENGLISH).parse(text);
			} catch (ParseException e) {
				// try the next form
			}
		}
		try {
			// seconds since 1960, as the server writes dates
			return new Date((long) ((Double.parseDouble(text) - 315619200.0) * 1000.0));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String toString() {
		try {
			return getName() + "(" + getType() + ")";
		} catch (RemoteException e) {
			return super.toString();
		}
	}
}
