package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RootFolderInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The root folder of a server, over its repository object: its subfolders are the root trees of
 * the repository, and its folders for content (the "SAS folders") those of them of public type
 * Folder.
 */
class RootFolder extends Folder implements RootFolderInterface {

	private final OMIRepository _repository;

	RootFolder(OMIRepository repository) throws RemoteException {
		super(repository.getEntity(), repository);
		_repository = repository;
	}

	public String getReposId() {
		String id = _repository.getDefaultRepositoryId();
		return id.substring(id.indexOf('.') + 1);
	}

	/** Returns the key of the repository object: OMSOBJ:RepositoryBase/id. */
	public String getEntityKey() {
		return com.ralnoro.services.information.metadata.Metadata.KEY_PREFIX + "RepositoryBase/"
				+ _repository.getDefaultRepositoryId();
	}

	public FolderInterface getParent() {
		return null;
	}

	public List getParents() {
		return new ArrayList();
	}

	public PathUrl getPathUrl() throws RemoteException, ServiceException {
		return new PathUrl(PathUrl.SCHEME + _repository.getServer().getName());
	}

	public List getSubfolders() throws RemoteException, ServiceException {
		return _repository.getRootFolders();
	}

	public List getItems() {
		return new ArrayList();
	}

	/** A repository carries no keywords. */
	public List getKeywords() {
		return new ArrayList();
	}

	public List getSASFolders() throws RemoteException, ServiceException {
		return getSASFolders(_repository);
	}

	public List getSASFolders(RepositoryInterface repository) throws RemoteException, ServiceException {
		List<FolderInterface> folders = new ArrayList<FolderInterface>();
		for (Object o : repository.getRootFolders()) {
			FolderInterface folder = (FolderInterface) o;
			if ("Folder".equals(((com.ralnoro.metadata.remote.CMetadata) folder.getRepositoryEntity()).getAttrs().get("PublicType")))
				folders.add(folder);
		}
		return folders;
	}
}
