/*
 * Backs a file-browser table with folders and items read from a metadata service, and lets the
 * user create, delete, rename and move them. It works in one of two modes: a server mode when a
 * server is set, and a repository mode that reads from one or more repositories. loadFileInfo is
 * the entry point: it looks at the inherited currentPath, rebuilds the inherited infoList with the
 * root folders, a list of repositories or the contents of one folder, and then fires a table
 * refresh. State such as rootFolder, rootFolderLocation, myFolderLocationUrl and
 * navigatingRepository is filled in as a side effect of loading and is read again by later edit
 * calls. Most service failures are logged and swallowed, so callers get null, false or a shorter
 * list instead of an exception.
 */
package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.publish.metadata.PackageInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.AddFolderInterface;
import com.ralnoro.swing.models.remotefileselector2.DeleteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.PasteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.models.remotefileselector2.RenameFileInterface;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileVisualsUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each navigation, add, delete, rename and paste capability below works on the same currentPath
 * and infoList, so an edit and the next reload see the same model state.
 */
public class InformationServicesNavigationModel extends BaseInformationServicesModel
	implements RemoteFileModel2Interface, AddFolderInterface, DeleteFileInterface, RenameFileInterface, PasteFileInterface {

	/**
	 * When true and the server root folder is a RootFolderInterface, loadRootFolders lists only
	 * the getSASFolders results instead of every child of the root.
	 */
	private boolean showSASFoldersOnly;

	/**
	 * Repository mode: with no server, loadFileInfo takes the repository branches, and the folder
	 * filter flag is off.
	 */
	public InformationServicesNavigationModel(RepositoryInterface repository) {
		super(repository);
		currentPath = "";
		modelNeedsRefresh = true;
		setSASFoldersOnlyVisible(false);
	}

	/**
	 * The flag is set only when navigateUsingServer is true; otherwise it keeps its default value
	 * of false.
	 */
	public InformationServicesNavigationModel(UserContextInterface user, boolean navigateUsingServer) {
		super(user, navigateUsingServer);
		currentPath = "";
		modelNeedsRefresh = true;
		if (navigateUsingServer)
			setSASFoldersOnlyVisible(true);
	}

	public InformationServicesNavigationModel(UserContextInterface user) {
		// The explicit reset after delegating makes sure this constructor always ends with the
		// flag off.
		this(user, false);
		setSASFoldersOnlyVisible(false);
	}

	public InformationServicesNavigationModel(ServerInterface server) {
		// Passing null means the root folder listing and the user folder are not limited to one
		// repository.
		this(server, null);
	}

	/**
	 * A non-null repositoryUsedForFiltering limits the SAS folder listing to that repository and
	 * hides the user folder unless the user folder lives in it.
	 */
	public InformationServicesNavigationModel(ServerInterface server, RepositoryInterface repositoryUsedForFiltering) {
		super(server);
		currentPath = "";
		modelNeedsRefresh = true;
		setSASFoldersOnlyVisible(true);
		setRepositoryForServerFilter(repositoryUsedForFiltering);
	}

	/**
	 * Rebuilds the rows for currentPath and may rewrite currentPath on the way. For example, in
	 * server mode with currentPath empty, the root location is loaded, copied into currentPath,
	 * and then the root branch lists the root folders followed by the user folder.
	 */
	public void loadFileInfo() {
		// possible next steps:
		// repository.. traverse down
		// root folder
		// real folder

		log.debug("Loading files for " + currentPath);

		// Cleared so that a repository chosen for an earlier folder is not used by renameItem
		// after this load; loadFolderMetadata sets it again when needed.
		navigatingRepository = null;
		infoList = new ArrayList<>();

		// Resolved only once. After a failure the location becomes the empty string, which is not
		// null, so this check does not call the loader again.
		if (rootFolderLocation == null && server != null) {
			loadRootFolderLocation();
		}

		// An empty path is turned into the server root location, so the equalsIgnoreCase test
		// below picks the root branch.
		if (currentPath.trim().equals("") && rootFolderLocation != null) {
			currentPath = rootFolderLocation;
		}

		// This is the root view. The server lists its root folders, several repositories are
		// listed as rows, and a single repository lists its own root folders.
		if (currentPath.trim().equals("") || (currentPath.equalsIgnoreCase(rootFolderLocation))) {
			if (server != null) {
				loadRootFolders();
				// The user folder is appended after the root folders, so it always shows up as the
				// last root row.
				loadUserFolder();
			} else if (reposList.size() > 1) {
				loadRepositoryInfo();
			} else {
				loadRootFolderInfo();

				// A single repository with no path yet borrows its path from the first row that
				// has a location: it takes the first element of the last entry returned by
				// parseIntoFoldersAndLocations.
				if (currentPath.trim().equals("")) {
					for (int i = 0; i < infoList.size(); i++) {
						InformationServicesFileMetadataInterface fileMetadata = (InformationServicesFileMetadataInterface) infoList.get(i);
						if (fileMetadata != null && fileMetadata.getLocation() != null) {
							String[][] filesAndLocations = parseIntoFoldersAndLocations(fileMetadata.getLocation());
							currentPath = filesAndLocations[filesAndLocations.length - 1][0];
							break;
						}
					}
				}
			}
		} else {
			if (server != null) {
				// The MY_FOLDER token must be turned into a real URL before loadFolders resolves
				// currentPath.
				loadMyFolderLocation();

				loadFolders();
			} else {
				if (reposList.size() > 1) {
					// With several repositories, the path selects which repository to browse. A
					// path with no root tree names only a repository, so that repository's root
					// folders are shown.
					PathUrl pathUrl = new PathUrl(currentPath);
					repository = getCurrentRepository(pathUrl);
					if (pathUrl.getRootTree() != null && !pathUrl.getRootTree().equals("")) {
						loadFolderInfo();
					} else {

						loadRootFolderInfo();
					}
				} else {
					// With a single repository, a path that has a root tree is browsed as a
					// folder; otherwise the root folders are listed again.
					PathUrl pathUrl = new PathUrl(currentPath);
					if (pathUrl.getRootTree() != null && !pathUrl.getRootTree().equals("")) {
						loadFolderInfo();
					} else {

						loadRootFolderInfo();
					}
				}
			}
		}

		// Fired even when every load failed, so the view always redraws, possibly with an empty
		// list. Clearing the flag records that the rows now match currentPath.
		fireTableDataChanged();
		modelNeedsRefresh = false;
	}

	public void setSASFoldersOnlyVisible(boolean sasFoldersOnly) {
		showSASFoldersOnly = sasFoldersOnly;
	}

	public boolean isSASFoldersOnlyVisible() {
		return showSASFoldersOnly;
	}

	/**
	 * Gets user home folder.
	 * @return the user home folder, or null if it could not be retrieved
	 */
	private FolderInterface getHomeFolder() {
		// Besides returning the folder, a successful call stores it in userHomeFolder, stores its
		// path in myFolderLocationUrl and relabels myFolderNode. On a service or remote failure
		// null is returned, and those fields keep their earlier values.
		try {
			// templates
			Filter filter = new Filter();
			String template = "<Templates>\n" + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n" + "  </ResponsibleParty>\n" + "</Templates>";
			filter.setOMRTemplate(template);
			userHomeFolder = server.getHomeFolder(null, UserFolderType.MYFOLDER, filter);

			if (userHomeFolder != null) {
				myFolderLocationUrl = userHomeFolder.getPathUrl();
				myFolderNode.setLabel(userHomeFolder.getName());
			}
		} catch (ServiceException e) {
			return null;
		} catch (RemoteException e) {
			return null;
		}

		return userHomeFolder;
	}

	/**
	 * Runs only while rootFolder is null. On failure, rootFolder stays null and the location
	 * becomes the empty string, so loadRootFolders then adds no rows.
	 */
	private void loadRootFolderLocation() {
		//root folder
		if (rootFolder == null) {
			try {
				rootFolder = server.getRootFolder();
				rootFolderLocation = rootFolder.getPathUrl().toString();
			} catch (ServiceException e) {
				log.error(e.getMessage(), e);
				rootFolderLocation = "";
			} catch (RemoteException e) {
				log.error(e.getMessage(), e);
				rootFolderLocation = "";
			}
		}
	}

	private void loadUserFolder() {
		//myfolder
		FolderInterface homeFolder = getHomeFolder();
		// Only add the myFolder if the repository the navigator is currently 
		// showing contains it. If there is no myFolder, getHomeFolder returns null.
		if (homeFolder != null) {

			// The user folder's repository is looked up only when a filter repository is set. If
			// that lookup fails, it stays null and cannot match the filter.
			RepositoryInterface myFolderRepository = null;
			RepositoryInterface repositoryServerFilter = getRepositoryForServerFilter();
			if (repositoryServerFilter != null) {
				try {
					myFolderRepository = homeFolder.getRepository();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

			// if the repositoryServerFilter is not being used or is being used 
			// and is the same repository as the user folder, then add the user folder 
			if (repositoryServerFilter == null || (repositoryServerFilter != null && myFolderRepository == repositoryServerFilter)) {
				FilterInterface filter = new Filter();
				// Unlike the root folder template, this one also asks for Timestamps.
				String template = "<Templates>\n" + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "    <Timestamps/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n" + "  </ResponsibleParty>\n" + "</Templates>";
				filter.setOMRTemplate(template);

				BrowseMetadataInterface browseMyFolder = getBrowseFolder(homeFolder, filter);
				InformationServicesFileMetadata node = new InformationServicesFileMetadata(browseMyFolder);
				// set the node location to the user folder location
				if (myFolderLocationUrl != null) {
					// The row uses the path stored by getHomeFolder, not a path read from the
					// browse result.
					node.setLocation(myFolderLocationUrl.toString());
				}
				// The "My Folder" type tells this row apart from the root folder rows, which keep
				// the type from their browse data.
				node.setType("My Folder");
				infoList.add(node);
			}
		}
	}

	private void loadFolders() {
		// With open-package on, the path is resolved to any object. A package is expanded into its
		// result entries, a folder is browsed, and any other kind of object adds no rows.
		if (isOpenPackageOn()) {
			Object startFolder = InformationServicesAdapterSupport.getMetadataObjectByPath(getUserContext(), currentPath);
			if (startFolder != null) {
				if (startFolder instanceof PackageInterface) {
					try {
						PackageInterface metaPackage = (PackageInterface) startFolder;
						Object resultPackageObject = metaPackage.newServiceObject();
						if (resultPackageObject instanceof ResultPackageInterface) {
							ResultPackageInterface rpi = (ResultPackageInterface) resultPackageObject;
							EntryInterface[] packageEntries = rpi.getEntries();
							List tempInfoList = createMetadataPackageItems(packageEntries);
							infoList.addAll(tempInfoList);
						}
					} catch (ServiceException e) {
						log.error(e.getMessage(), e);
					} catch (RemoteException e) {
						log.error(e.getMessage(), e);
					}
				} else if (startFolder instanceof FolderInterface) {
					FolderInterface currentFolder = (FolderInterface) startFolder;
					loadFolderMetadata(currentFolder);
				}
			}
		} else {
			// Passing null makes loadFolderMetadata resolve currentPath to a folder by itself.
			loadFolderMetadata(null);
		}
	}

	/**
	 * Get meta data from folder hierarchy, and adds node info to a node list.  Note: 
	 * Must be able to connect to an object server for this type of method.
	 * 
	 * @param folderToGetMetadataFor folder to load, or null to use the folder at the current path
	 */
	private void loadFolderMetadata(FolderInterface folderToGetMetadataFor) {
		// An empty path lists the root folders. For example, this happens when MY_FOLDER could not
		// be resolved and loadMyFolderLocation set currentPath to the empty string.
		if ("".equals(currentPath)) {
			loadRootFolders();
		} else {
			FolderInterface currentFolder = null;
			if (folderToGetMetadataFor == null) {
				// The path is trimmed here, while the repository lookup below uses the untrimmed
				// currentPath.
				currentFolder = getCurrentFolder(currentPath.trim());
			} else {
				currentFolder = folderToGetMetadataFor;
			}

			if (currentFolder != null) {
				// templates
				FilterInterface filter = new Filter();
				String template = "<Templates>\n" + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "    <Timestamps/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n" + "  </ResponsibleParty>\n" + "</Templates>";
				filter.setOMRTemplate(template);

				List returnList = null;
				List folderItems = null;

				// The path is matched against the WebDAV repository lists. The result stays in
				// navigatingRepository, which renameItem later uses to look up items.
				navigatingRepository = RemoteFileModelsUtil.getRepositoryForPath(currentPath, webDavReposList, webDavReposNames);
				if (navigatingRepository != null) {
					folderItems = getFolderItems(currentFolder, filter, navigatingRepository);
				} else {
					folderItems = getFolderItems(currentFolder, filter, null);
				}

				// Raw browse results are wrapped into row metadata before they are appended to the
				// rows already in infoList.
				returnList = createMetadataItems(folderItems);
				infoList.addAll(returnList);
			}
		}
	}

	private void loadMyFolderLocation() {
		// Called for every path, so myFolderLocationUrl is refreshed even when the path is not
		// MY_FOLDER.
		FolderInterface homeFolder = getHomeFolder();

		// Example: with a path of "MY_FOLDER" and a home folder found, currentPath becomes the
		// home folder URL; if the folder or its URL is missing, currentPath becomes the empty
		// string, which later shows the root folders.
		if (currentPath.equals("MY_FOLDER")) {
			if ((homeFolder != null) & (myFolderLocationUrl != null)) {
				currentPath = myFolderLocationUrl.toString();
			} else {
				currentPath = "";
			}
		}
	}

	private void loadFolderInfo() {

		// Repository-mode counterpart of loadFolders. Paths are resolved through the model's
		// repository rather than the adapter support or the server.
		if (isOpenPackageOn()) {
			Object startFolder = getCurrentObject(currentPath);
			if (startFolder != null) {
				if (startFolder instanceof PackageInterface) {
					try {
						PackageInterface metaPackage = (PackageInterface) startFolder;
						Object resultPackageObject = metaPackage.newServiceObject();
						if (resultPackageObject instanceof ResultPackageInterface) {
							ResultPackageInterface rpi = (ResultPackageInterface) resultPackageObject;
							EntryInterface[] packageEntries = rpi.getEntries();
							List tempInfoList = createMetadataPackageItems(packageEntries);
							infoList.addAll(tempInfoList);
						}
					} catch (ServiceException e) {
						log.error(e.getMessage(), e);
					} catch (RemoteException e) {
						log.error(e.getMessage(), e);
					}
				} else if (startFolder instanceof FolderInterface) {
					List tempInfoList = getFolderInterfaceFiles((FolderInterface) startFolder);
					infoList.addAll(tempInfoList);
				}
			}

		} else {
			FolderInterface startFolder = getCurrentFolder(currentPath);
			if (startFolder != null) {
				List tempInfoList = getFolderInterfaceFiles(startFolder);
				infoList.addAll(tempInfoList);
			}
		}
	}

	/**
	 * Retrieves the current object based the current path.  It gets the object 
	 * using the current repository on the model (not navigationRepository).
	 * @return object found by path
	 */
	protected Object getCurrentObject(String path) {
		// Uses repository and not navigatingRepository. Errors are logged and return null, which
		// callers treat as having no rows to add.
		Object folderObject = null;

		try {
			PathUrl newPathUrl = new PathUrl(path);
			folderObject = repository.getObjectByPath(newPathUrl);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}
		return folderObject;
	}

	private void loadRootFolders() {
		// get root folders

		try {
			// Make sure to get those values
			if (rootFolder == null || rootFolderLocation == null) {
				// Also retried when only the location is missing. The loader itself does nothing
				// while rootFolder is already set.
				loadRootFolderLocation();
			}
			if (rootFolder == null) {
				// With no root folder, for example after a failed lookup, the root view gets no
				// folder rows; loadUserFolder still runs afterward in loadFileInfo.
				return;
			}

			List serverRootFolderItems = null;

			// show only SAS folders when requested and the root folder supports it,
			// otherwise show all children of the root folder
			if (isSASFoldersOnlyVisible() && rootFolder instanceof RootFolderInterface) {
				if (getRepositoryForServerFilter() != null) {
					serverRootFolderItems = ((RootFolderInterface) rootFolder).getSASFolders(getRepositoryForServerFilter());
				} else {
					serverRootFolderItems = ((RootFolderInterface) rootFolder).getSASFolders();
				}
			} else {
				serverRootFolderItems = rootFolder.getChildren();
			}

			List rootBrowseItems = new ArrayList(serverRootFolderItems.size());
			Iterator iterator = serverRootFolderItems.iterator();
			while (iterator.hasNext()) {
				FolderInterface folder = (FolderInterface) iterator.next();

				// filter system folders if flag is set.
				String folderType = folder.getFolderType();
				// A folder is skipped only when system folders are excluded and its type equals
				// "System", ignoring case; a null type counts as not a system folder.
				if (isIncludeSystemFolders() || (folderType == null || !folderType.equalsIgnoreCase("System"))) {

					// templates
					FilterInterface filter = new Filter();
					String template = "<Templates>\n" + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n" + "  </ResponsibleParty>\n" + "</Templates>";
					filter.setOMRTemplate(template);

					// add information to this browse metadata interface
					BrowseMetadataInterface browseRootFolder = getBrowseFolder(folder, filter);

					// create node, and add information to node.
					InformationServicesFileMetadata node = new InformationServicesFileMetadata(browseRootFolder);
					// Each row keeps the folder's own path URL as its location.
					node.setLocation(folder.getPathUrl().toString());

					rootBrowseItems.add(node);
				}
			}
			// Rows are collected locally and added in one step, so a failure partway through the
			// loop adds none of them.
			infoList.addAll(rootBrowseItems);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}
	}

	private void loadRootFolderInfo() {
		List tempInfoList = new ArrayList();

		try {
			// Each root folder is fetched again by entity key with the template, so the rows carry
			// the keywords and responsible-party data it asks for.
			List tempList = repository.getRootFolders();
			FolderInterface folder;
			String key;

			Iterator iterator = tempList.iterator();
			while (iterator.hasNext()) {
				folder = (FolderInterface) iterator.next();
				key = folder.getEntityKey();

				// templates
				FilterInterface filter = new Filter();
				String template = "<Templates>\n" + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n" + "  </ResponsibleParty>\n" + "</Templates>";
				filter.setOMRTemplate(template);

				tempInfoList.add(repository.browseFetch(key, filter));
			}

			tempList = null;

			tempInfoList = createMetadataItems(tempInfoList);
			// Reached only if every fetch succeeds; any exception in the loop drops all root
			// folders of this repository.
			infoList.addAll(tempInfoList);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		tempInfoList = null;
	}

	private void loadRepositoryInfo() {
		// Each repository becomes a row, so the user picks a repository before any folders are
		// shown.
		List tempInfoList = getRepositoryList();
		tempInfoList = createRepositoryNodeMetadataItems(tempInfoList);
		infoList.addAll(tempInfoList);
	}

	/**
	 * Browses the given folder in the current repository and returns its items as metadata nodes.
	 * @param startFolder
	 */
	public List getFolderInterfaceFiles(FolderInterface startFolder) {
		// Browses through the model's repository by entity key. If an error occurs, the null list
		// is still passed to createMetadataItems.
		List returnList = null;
		try {
			String folderKey = startFolder.getEntityKey();
			// templates 

			FilterInterface filter = new Filter();
			String template = "<Templates>\n" + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "    <Timestamps/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n" + "  </ResponsibleParty>\n" + "</Templates>";
			filter.setOMRTemplate(template);

			returnList = repository.browseFolder(folderKey, filter);

		} catch (IllegalStateException e) {
			log.error(e.getMessage(), e);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		return createMetadataItems(returnList);
	}

	/**
	 * @param folder
	 * @param filter
	 * @return List of metadata (folders and members)
	 */
	public List getFolderItems(FolderInterface folder, FilterInterface filter, RepositoryInterface repositoryWithItems) {
		// With a repository given, its browse list is returned as it is. Otherwise the folder is
		// browsed on the server: subfolders come first and members after, and any failure returns
		// null.
		try {
			// use the navigating repository when one is given
			if (repositoryWithItems != null) {
				String folderEntityKey = folder.getEntityKey();
				return repositoryWithItems.browseFolder(folderEntityKey, filter);
			} else {
				// Browse folder on the server so current user has 
				// access to folder items.
				String folderEntityKey = folder.getEntityKey();
				BrowseMetadataInterface browseFolder = server.browseFolder(folderEntityKey, filter);
				List folderSubfolders = browseFolder.getSubfolders();
				List folderMembers = browseFolder.getMembers();

				int subfolderSize = 0;
				if (folderSubfolders != null) {
					subfolderSize = folderSubfolders.size();
				}
				int numOfMembers = 0;
				if (folderMembers != null) {
					numOfMembers = folderMembers.size();
				}

				// Sized for all subfolders and members; the list ends up smaller when system
				// folders are filtered out.
				List folderItems = new ArrayList(subfolderSize + numOfMembers);
				// When the browse reports no subfolders, folder.getSubfolders is never consulted.
				if (subfolderSize > 0) {
					if (isIncludeSystemFolders()) {
						folderItems.addAll(folderSubfolders);
					} else {
						// To filter out system folders, the subfolders are listed again from the
						// folder and each one that is kept is browsed separately, so this costs
						// one extra server call per subfolder.
						List subFolders = folder.getSubfolders();
						for (Iterator i = subFolders.iterator(); i.hasNext();) {
							FolderInterface subFolder = (FolderInterface) i.next();

							String subfolderType = subFolder.getFolderType();
							if (subfolderType == null || (!subfolderType.equalsIgnoreCase("System"))) {
								BrowseMetadataInterface browseSubFolder = server.browseFolder(subFolder.getEntityKey(), filter);
								if (browseSubFolder != null) {
									folderItems.add(browseSubFolder);
								}
							}
						}
					}
				}

				if (numOfMembers > 0) {
					// Members are not filtered by type; they are all appended after the folders.
					folderItems.addAll(folderMembers);
				}

				return folderItems;
			}
		} catch (IllegalStateException e1) {
			log.error(e1.getMessage(), e1);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		return null;
	}

	/**
	 * Enables users to browse contents of specified folder object.
	 * Returns BrowseMetadataInterface which contains folder attribute 
	 * information for folder and/or member level.
	 * @param folder
	 * @param filter
	 * @return browse information for the folder, or null on failure
	 */
	private BrowseMetadataInterface getBrowseFolder(FolderInterface folder, FilterInterface filter) {
		// Always goes to the server, even in repository mode. Errors are logged and return null.
		try {
			String folderEntityKey = folder.getEntityKey();
			return server.browseFolder(folderEntityKey, filter);
		} catch (IllegalStateException e1) {
			log.error(e1.getMessage(), e1);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		return null;
	}

	/*
	 * Creates a new folder in the given location and adds it to the model.
	 */
	public RemoteFileMetadataInterface addFolder(String location, String newFolderName) {
		// Stays null, and is returned as null, when the folder cannot be created or a service call
		// fails.
		InformationServicesFileMetadata item = null;

		try {
			FolderInterface currentFolder = getCurrentFolder(location);

			// Permission checks and error events come from the overload below, which returns null
			// to stop here.
			FolderInterface returnedFolderInfo = addFolder(currentFolder, newFolderName);

			if (returnedFolderInfo == null)
				return null;

			// The parent is updated a second time, after the overload already updated it, before
			// the new folder's key is read.
			currentFolder.update();

			String key = returnedFolderInfo.getEntityKey();

			if (server != null) {
				// check to see if should be navigating repository and fetch
				// the folder using that repository instead
				navigatingRepository = RemoteFileModelsUtil.getRepositoryForPath(location, webDavReposList, webDavReposNames);
				if (navigatingRepository != null) {
					item = new InformationServicesFileMetadata(navigatingRepository.browseFetch(key, null));
				} else {
					item = new InformationServicesFileMetadata(server.browseFetch(key, null));
				}
			} else {
				item = new InformationServicesFileMetadata(repository.browseFetch(key, null));
			}

			item.setLocation(returnedFolderInfo.getPathUrl().toString());
			// The new row is appended at the end. Example: with 5 rows before, the count becomes 6
			// and rows 5 to 5 are reported as inserted.
			infoList.add(item);

			int rowCount = getRowCount();
			fireTableRowsInserted(rowCount - 1, rowCount - 1);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		return item;
	}

	/*
	 * Creates a subfolder with the given name in the given folder.
	 */
	public FolderInterface addFolder(FolderInterface subFolderForNewFolder, String newFolderName) {
		FolderInterface newMDSessionFolderInterface = null;
		FolderInterface returnFolderInterface = null;

		try {
			// check for write permissions...
			if (!subFolderForNewFolder.isAuthorized("WriteMemberMetadata")) {
				spcs.firePropertyChange("addFolderFailedPermission", null, newFolderName);
				return returnFolderInterface;
			}
			newMDSessionFolderInterface = subFolderForNewFolder.makeSubfolder(newFolderName);

			// call update on the parent folder to update the new folder.
			subFolderForNewFolder.update();

			returnFolderInterface = newMDSessionFolderInterface;
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
			try {
				// Pending changes on the server are discarded so the failed creation does not stay
				// queued, and then listeners get "modelUpdateFailed" with the message of the
				// exception's cause.
				subFolderForNewFolder.getRepository().getServer().clearPendingChanges(false);
				spcs.firePropertyChange("modelUpdateFailed", null, e.getCause().getMessage());
			} catch (ServiceException se) {
				log.error(se.getMessage(), se);
			} catch (RemoteException re) {
				log.error(re.getMessage(), re);
			}

		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}
		return returnFolderInterface;
	}

	/**
	 * Tests whether new folder name has been used before in the parent folder location.
	 * @param newFolderName
	 * @return true if a subfolder with that name exists
	 */
	public boolean isExistingSubFolder(String parentLocation, String newFolderName) {
		FolderInterface subFolder = null;

		try {
			if (RemoteFileModelsUtil.isValidURL(parentLocation)) {
				// Do the check by getting the subfolder through the parent folder interface.
				FolderInterface parentFolder = getCurrentFolder(parentLocation);
				if (parentFolder != null) {
					subFolder = parentFolder.getSubfolder(newFolderName);
				}
			}

		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		if (subFolder == null)
			return false;

		return true;
	}

	/** 
	 * Tests whether new file exists in the parent location
	 * @param parentLocation
	 * @param fileName
	 * @return always false
	 */
	public boolean isExistingFileItem(String parentLocation, String fileName) {

		// Every name is reported as not existing, whatever the arguments.
		return false;
	}

	/**
	 * In server mode, InformationServicesFileMetadata nodes are fetched by entity key and other
	 * nodes by path; repository mode always uses the path. infoList is not changed, and no table
	 * event is fired here.
	 */
	public void deleteItem(RemoteFileMetadataInterface node) {
		try {
			PathUrl nodePathUrl = new PathUrl(node.getLocation());
			MetadataInterface itemToDelete = null;

			if (server != null) {
				if (node instanceof InformationServicesFileMetadata) {
					itemToDelete = server.fetch(((InformationServicesFileMetadata) node).getISEntityKey());
				} else {
					itemToDelete = server.getObjectByPath(nodePathUrl);
				}
			} else
				itemToDelete = repository.getObjectByPath(nodePathUrl);

			if (itemToDelete != null)
				itemToDelete.delete();
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}
	}

	public void renameFolder(RemoteFileMetadataInterface folderNode, String newFolderName) {
		// Folders and other items are renamed the same way.
		renameItem(folderNode, newFolderName);
	}

	/**
	 * The lookup prefers navigatingRepository, which is set by the last folder load or addFolder
	 * call, then the server, then the repository. The table is refreshed even when the rename
	 * fails.
	 */
	public void renameItem(RemoteFileMetadataInterface node, String newName) {
		try {
			PathUrl nodePathUrl = new PathUrl(node.getLocation());
			MetadataInterface itemToRename = null;

			if (server != null) {
				if (navigatingRepository != null) {
					itemToRename = navigatingRepository.getObjectByPath(nodePathUrl);
				} else
					itemToRename = server.getObjectByPath(nodePathUrl);
			} else
				itemToRename = repository.getObjectByPath(nodePathUrl);

			if (itemToRename != null) {
				itemToRename.setName(newName);
				// setName only changes the object; update is what saves the new name.
				itemToRename.update();

				// set new location on node
				if (node instanceof InformationServicesFileMetadata) {
					((InformationServicesFileMetadata) node).setLocation(itemToRename.getPathUrl().toString());
				}
			}
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}

		fireTableDataChanged();
	}

	/**
	 * Moves the item to the current location. A folder is moved by creating a
	 * new folder in the destination, adding the items over and deleting the
	 * old folder; other items are moved directly.
	 */
	public void moveItem(RemoteFileMetadataInterface node) {
		try {
			String newLocation = getLocation();
			PathUrl nodePathUrl = new PathUrl(node.getLocation());
			MetadataInterface itemToMove = null;

			if (server != null) {
				itemToMove = server.getObjectByPath(nodePathUrl);
			} else {
				itemToMove = repository.getObjectByPath(nodePathUrl);
			}

			String newLocationWithName = buildNewSBipUrl(newLocation, node.getName(), nodePathUrl.getType());

			if (itemToMove != null) {
				FolderInterface newFolder = getCurrentFolder(newLocation);

				// For folder, create new folder in the destination new location, move
				// the contents over, then delete the old folder from the old location
				if (node.isFolder()) {
					// A folder is copied by creating a same-named folder under the destination
					// (with the same permission check and events as addFolder), moving each child
					// into it, and then deleting the original.
					FolderInterface createdFolder = addFolder(newFolder, node.getName());
					if (createdFolder != null && itemToMove instanceof FolderInterface) {
						FolderInterface folderToMove = (FolderInterface) itemToMove;
						List folderItems = folderToMove.getChildren();
						for (int i = 0; i < folderItems.size(); i++) {
							((MetadataInterface) folderItems.get(i)).moveTo(createdFolder);
						}

						// The original folder is deleted only after every child has been moved,
						// and only when the new folder was created and the item is a folder.
						itemToMove.delete();
					}
					// reset the location
					((InformationServicesFileMetadata) node).setLocation(newLocationWithName);

				} else {
					// item
					itemToMove.moveTo(newFolder);
					// The moved item and the destination folder are both updated to save the move.
					itemToMove.update();
					newFolder.update();
					// reset the location
					((InformationServicesFileMetadata) node).setLocation(newLocationWithName);
				}
			}
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}
	}

	public boolean isFolderPopulated(RemoteFileMetadataInterface node) {

		// Repository rows count as populated without asking the service. Folders count as
		// populated only when they hold at least one item, and errors give false.
		if (node instanceof InformationServicesFileMetadataInterface && ((InformationServicesFileMetadataInterface) node).isRepository()) {
			return true;
		} else {
			try {
				FolderInterface folderNode = getCurrentFolder(node.getLocation());
				int num = folderNode.getTotalNumberOfItems();
				if (num > 0) {
					return true;
				} else {
					return false;
				}
			} catch (RemoteException e) {
				log.error(e.getMessage(), e);
			} catch (ServiceException e) {
				log.error(e.getMessage(), e);
			}
		}
		return false;
	}

	/**
	 * Example: "reports/q1" or "a\\b" gives "FOLDER", and "summary" gives "FILE". The initial "-1"
	 * is always replaced.
	 */
	public String getFileType(String fileName) {
		String returnType = "-1";

		if ((fileName.indexOf("/") > -1 || fileName.indexOf("\\") > -1)) {
			returnType = "FOLDER";
		} else {
			// return flag for file.
			returnType = "FILE";
		}

		return returnType;
	}

	public String buildFullyQualifiedLocation(String location, String entryFile) {
		// A null type is passed, so the built URL gets no type part from this call.
		return buildNewSBipUrl(location, entryFile, null);
	}

	public String[] getFileInfo(String fileName) {
		return InformationServicesAdapterSupport.getFileInfo(this, fileName);
	}

	/**
	 * The check is skipped, giving false, when the name or type is null; service errors also give
	 * false.
	 */
	public boolean isFileDuplicate(String path, String fileName, String fileType) {
		boolean dup = false;
		try {
			if (fileName != null && fileType != null) {
				FolderInterface folderToCheck = getCurrentFolder(path);
				dup = folderToCheck.hasDuplicate(fileName, fileType);
			}
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
		}
		return dup;
	}

	/*
	 * Returns the file information for the given folder, filename, and filetype.
	 */
	public String[] getFileInfo(String folderLocation, String fileName, String fileType) {
		String[] fileInfo = new String[3];

		if (fileName != null && !"".equals(fileName.trim()) && folderLocation != null) {
			try {
				FolderInterface cf = getCurrentFolder(folderLocation);
				MetadataInterface item = cf.getItemByType(fileName, fileType);

				if (item != null) {
					// file exists
					fileInfo[0] = "FILE";
					PathUrl locationURL = item.getPathUrl();
					if (locationURL != null) {
						fileInfo[1] = locationURL.toString();
						if (!RemoteFileVisualsUtil.hasWritePermissionsOnFile(this, fileInfo[1])) {
							fileInfo[2] = "WRITE_PERMISSIONS_DENIED";
						} else {
							String metadataType = item.getType();
							fileInfo[2] = metadataType;
						}
					}
				} else {
					// use the plain InformationMap type for both InformationMap subtypes
					if (fileType != null && (fileType.equals("InformationMap.OLAP") || fileType.equals("InformationMap.Relational"))) {
						fileType = "InformationMap";
					}

					fileInfo[1] = buildNewSBipUrl(folderLocation, fileName, fileType);
				}
			} catch (ServiceException e) {
				log.error(e.getMessage(), e);
			} catch (RemoteException e) {
				log.error(e.getMessage(), e);
			}
		}
		return fileInfo;
	}
}
