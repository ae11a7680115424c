package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.util.Names;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder smart object over a tree of the repository: its subtrees are its subfolders, its
 * members its items.
 */
public class Folder extends Metadata implements FolderInterface {

	public Folder() throws RemoteException {
	}

	public Folder(CMetadata tree) throws RemoteException {
		super(tree);
	}

	public Folder(CMetadata tree, RepositoryInterface repository) throws RemoteException {
		super(tree, repository);
	}

	private CMetadata tree() {
		return (CMetadata) getRepositoryEntity();
	}

	public String getPath() throws RemoteException, ServiceException {
		return getPathUrl().getAbsolutePath();
	}

	public String getReposId() throws RemoteException {
		return reposId();
	}

	/** Returns the folder's tree type, e.g. BIP Folder or " Permissions Tree". */
	public String getFolderType() throws RemoteException {
		Object type = tree().getAttrs().get("TreeType");
		return type == null ? null : type.toString();
	}

	public FolderInterface getParent() throws RemoteException, ServiceException {
		List parents = getParents();
		return parents.isEmpty() ? null : (FolderInterface) parents.get(0);
	}

	public List getSubfolders() throws RemoteException, ServiceException {
		List<FolderInterface> folders = new ArrayList<FolderInterface>();
		for (Object sub : current("SubTrees"))
			folders.add((FolderInterface) com.ralnoro.services.information.Factory.getInstance().processWithRepository((CMetadata) sub, getRepository()));
		return folders;
	}

	public FolderInterface getSubfolder(String name) throws RemoteException, ServiceException {
		for (Object sub : getSubfolders()) {
			if (((FolderInterface) sub).getName().equals(name))
				return (FolderInterface) sub;
		}
		return null;
	}

	public List getItems() throws RemoteException, ServiceException {
		List<MetadataInterface> items = new ArrayList<MetadataInterface>();
		for (Object member : current("Members"))
			items.add(com.ralnoro.services.information.Factory.getInstance().processWithRepository((CMetadata) member, getRepository()));
		return items;
	}

	public List getChildren() throws RemoteException, ServiceException {
		List children = new ArrayList(getSubfolders());
		children.addAll(getItems());
		return children;
	}

	public int getTotalNumberOfItems() throws RemoteException, ServiceException {
		return getChildren().size();
	}

	/** Returns the item (or subfolder) of the name and type; a null type matches any type. */
	public MetadataInterface getItemByType(String name, String type) throws RemoteException, ServiceException {
		for (Object child : getChildren()) {
			MetadataInterface item = (MetadataInterface) child;
			if (item.getName().equals(name) && (type == null || item.getType().equals(type)))
				return item;
		}
		return null;
	}

	public boolean hasDuplicate(String name, String type) throws RemoteException, ServiceException {
		return getItemByType(name, type) != null;
	}

	public boolean hasDuplicateSubfolder(String name) throws RemoteException, ServiceException {
		return getSubfolder(name) != null;
	}

	/** Makes a new subfolder on the server and returns it. */
	public FolderInterface makeSubfolder(String name) throws RemoteException, ServiceException {
		Names.validateOMRObjectName(name, true);
		try {
			CMetadata sub = newObject(name, "Tree");
			Folder folder = new Folder(sub, getRepository());
			addSubfolder(folder);
			sub.updateMetadataAll();
			return folder;
		} catch (MdException e) {
			throw new ServiceException(e, e.getMessage());
		}
	}

	/** Files the folder below this one: both sides, this tree's SubTrees and the folder's ParentTree. */
	public void addSubfolder(FolderInterface folder) throws RemoteException, ServiceException {
		CMetadata sub = (CMetadata) folder.getRepositoryEntity();
		associated("SubTrees").add(sub);
		other(sub, "ParentTree").clear();
		other(sub, "ParentTree").add(tree());
	}

	public void removeSubfolder(String name) throws RemoteException, ServiceException {
		FolderInterface sub = getSubfolder(name);
		if (sub != null) {
			removeSame(associated("SubTrees"), (CMetadata) sub.getRepositoryEntity());
			removeSame(other((CMetadata) sub.getRepositoryEntity(), "ParentTree"), tree());
		}
	}

	public void deleteSubfolder(String name) throws RemoteException, ServiceException {
		FolderInterface sub = getSubfolder(name);
		if (sub != null)
			sub.delete();
	}

	/** Files the item in this folder: both sides, this tree's Members and the item's Trees. */
	public void addItem(MetadataInterface item) throws RemoteException, ServiceException {
		CMetadata entity = (CMetadata) item.getRepositoryEntity();
		associated("Members").add(entity);
		other(entity, "Trees").add(tree());
	}

	public void removeItem(MetadataInterface item) throws RemoteException, ServiceException {
		CMetadata entity = (CMetadata) item.getRepositoryEntity();
		removeSame(associated("Members"), entity);
		removeSame(other(entity, "Trees"), tree());
	}

	/** Removes the element with the entity's id: a refreshed object is another copy of the same entity. */
	private static void removeSame(List list, CMetadata entity) throws RemoteException {
		for (Object element : list) {
			if (((CMetadata) element).getFQID().equals(entity.getFQID())) {
				list.remove(element);
				return;
			}
		}
	}

	/** Reads a listing association of the tree again from the server, so deletions and renames show. */
	private List current(String association) throws RemoteException {
		if (!(tree() instanceof Tree))
			return associated(association);
		try {
			Tree tree = (Tree) tree();
			return "SubTrees".equals(association) ? tree.getSubTrees(true) : tree.getMembers(true);
		} catch (MdException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	private static com.ralnoro.metadata.remote.AssociationList other(CMetadata entity, String association)
			throws RemoteException {
		try {
			return entity.getMdObjectAssociation(association);
		} catch (MdException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

}
