package com.ralnoro.swing.models.remotefileselector.informationservices;

import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.impl.PersonImpl;
import com.ralnoro.metadata.remote.impl.ResponsiblePartyImpl;
import com.ralnoro.metadata.remote.impl.RootImpl;
import com.ralnoro.metadata.remote.impl.TransformationImpl;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.PartialFolderResultsException;
import com.ralnoro.services.information.PartialListResultsException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FilteredFolderInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServiceModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RB;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Lists folders and items of one or more information services repositories as
 * InformationServicesFileMetadata. Each listing call keeps its working state in fields
 * (startFolder, allFileList, currentPath, filteredFolder, repository), so every call overwrites
 * what the previous one left there. When searchFilter is set, this object is cast to
 * InformationServicesSearchModel, so a search filter only belongs on that subclass.
 */
public class InformationServicesModel implements RemoteFileServiceModelInterface {

	/** Resource bundle key prefix to use for this package. */
	public static final String RB_KEY = "RemoteFileSelector.";

	/** The GMT time zone. */
	public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

	/** Reports string constant. */
	public static final String REPORTS = "Report";

	/** InfoMap string constant. */
	public static final String INFOMAP = "InformationMap";

	/** STPROC string constant. */
	public static final String STPROC = "StoredProcess";

	/** The repository for information services to be constructed from. */
	protected RepositoryInterface repository = null;

	/** The filter values for the information services model. */
	protected List filterValues = null;

	/** The search filter for the information services model. */
	protected FilterInterface searchFilter = null;

	/** The filtered folder from the search query. */
	protected FilteredFolderInterface filteredFolder = null;

	/** The complete file list of folders and files in the current directory. */
	protected List allFileList = null;

	/** The filter component for the information services model. */
	protected FilterComponent filterComp = null;

	/** Starting folder where search starts from. */
	protected FolderInterface startFolder = null;

	/** String that contains the path to the current directory. */
	protected String currentPath = null;

	/** Object that holds information about the remote server. */
	protected RemoteFileServerModelInterface remoteFileServerModel = null;

	/** Action provider for the information services model. */
	protected BaseActionProvider actionProvider = null;

	/** The modify date for the start of a creation / last modification date pair. */
	protected Date startDate = null;

	/** The modify date for the end of a creation / last modification date pair. */
	protected Date endDate = null;

	/**
	 * Instance of the <code>SwingPropertyChangeSupport</code> to handle all
	 * property change events.
	 */
	private SwingPropertyChangeSupport spcs = null;

	/**
	 * <code>List</code> of the repositories associated with this user.
	 */
	private List reposList = null;

	/**
	 * Constructor that takes in a repository object.
	 * 
	 * @param repository
	 *            The repository for the information service to be constructed
	 *            from.
	 */
	public InformationServicesModel(RepositoryInterface repository) {

		this.repository = repository;

		// The single repository given is the whole repository list.
		reposList = new ArrayList(1);
		reposList.add(repository);

		spcs = new SwingPropertyChangeSupport(this);

		// string that holds current file path
		this.currentPath = null;
	}

	/**
	 * Constructor that takes in a user context object.
	 * 
	 * @param user
	 *            The user context whose repositories the information service
	 *            is constructed from.
	 */
	public InformationServicesModel(UserContextInterface user) {
		// This constructor leaves repository null. getTopLevelName fills it in only when the user
		// has exactly one repository; with several, getFiles sets it just around each folder
		// listing.
		try {
			reposList = user.getRepositories();
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e.getMessage(), e);
			reposList = new ArrayList();
		}
		// A user with no repositories, or whose repositories cannot be read, is rejected.
		if (reposList.size() < 1)
			throw new IllegalArgumentException();

		spcs = new SwingPropertyChangeSupport(this);

		// string that holds current file path
		this.currentPath = null;
	}

	/**
	 * Add the given property change listener.
	 * 
	 * @param listener
	 *            <code>PropertyChangeListener</code> to add.
	 * 
	 * @see java.beans.PropertyChangeListener
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener
	 * @see javax.swing.event.SwingPropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		spcs.addPropertyChangeListener(listener);
	}

	/**
	 * Remove the given property change listener.
	 * 
	 * @param listener
	 *            <code>PropertyChangeListener</code> to remove.
	 * 
	 * @see java.beans.PropertyChangeListener
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener
	 * @see javax.swing.event.SwingPropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		spcs.removePropertyChangeListener(listener);
	}

	/**
	 * Returns a list of FileMetadata objects that contain folder/file
	 * information for the specified <code>path</code>. This method is only
	 * for use with InfoServices.
	 * 
	 * @param path
	 *            The full path of the information to be returned.
	 * 
	 * @return returnList A <code>List</code> of FileMetadata objects.
	 */
	public List getFiles(String path) {

		List returnList = new ArrayList();
		List piecesList = new ArrayList();
		RepositoryInterface configuredRepository = this.repository;

		// A null path is treated as a request for the root folders.
		if (path == null) {
			path = "";
		}

		// Only one trailing slash is stripped: "A/B/" becomes "A/B".
		if (path.endsWith("/")) {
			int index = path.lastIndexOf("/");
			path = path.substring(0, index);
		}

		Iterator iter = reposList.iterator();
		while (iter.hasNext()) {
			RepositoryInterface repository = (RepositoryInterface) iter.next();
			currentPath = path;

			// An empty path lists the root folders of every repository. With a search filter set,
			// each root folder is searched recursively instead.
			if (path.equals("")) {
				if (searchFilter == null) {
					try {
						allFileList = repository.getRootFolders();

						// go through all folders in the root directory and
						// check for duplicates
						for (int i = allFileList.size() - 1; i >= 0; i--) {
							FolderInterface addFolder = (FolderInterface) allFileList
									.get(i);
							Iterator iterator = returnList.iterator();
							while (iterator.hasNext()) {
								InformationServicesFileMetadata returnFolder = (InformationServicesFileMetadata) iterator
										.next();
								if (addFolder.getName().equals(
										returnFolder.getName()))
									allFileList.remove(i);
							}
						}
						returnList.addAll(buildMetadata(currentPath));
					} catch (ServiceException e) {
						LoggerRepository.getLogger(this.getClass().getName(),
								new ServicesLogFactory()).error(e.getMessage(),
								e);
					} catch (RemoteException e) {
						LoggerRepository.getLogger(this.getClass().getName(),
								new ServicesLogFactory()).error(e.getMessage(),
								e);
					}
				} else {
					((InformationServicesSearchModel) this)
							.setRecursive(true);
					try {
						List rootFolders = repository.getRootFolders();
						int size = rootFolders.size();
						for (int i = 0; i < size; i++) {
							// getFolderInterfaceFiles reads this.repository, so it is pointed at
							// the current repository only for the duration of that call and
							// restored afterwards.
							this.repository = repository;
							FolderInterface rootFolder = (FolderInterface) rootFolders
									.get(i);
							returnList.addAll(getFolderInterfaceFiles(rootFolder));
							this.repository = configuredRepository;
						}
					} catch (ServiceException e) {
						LoggerRepository.getLogger(this.getClass().getName(),
								new ServicesLogFactory()).error(e.getMessage(),
								e);
					} catch (RemoteException e) {
						LoggerRepository.getLogger(this.getClass().getName(),
								new ServicesLogFactory()).error(e.getMessage(),
								e);
					}
				}
			} else if (!path.equals("")) {

				FolderInterface folder = null;
				startFolder = null;
				String tempPath = path;
				piecesList.clear();
				String fileName = null;

				// Breaks the path into segments from the last one backward, so the root folder
				// name ends up last. For example, "A/B/C" gives [C, B, A]. An empty segment from a
				// trailing or doubled slash ends the walk, keeping the text before it as the last
				// piece.
				while (tempPath != null && !tempPath.equals("")) {
					String[] stringArray = splitDirectoryPathAndFileName(tempPath);
					tempPath = stringArray[1];
					fileName = stringArray[0];
					// if the fileName is empty then have a root
					// directory full path
					if (fileName.equals("")) {
						if (!tempPath.equals("")) {
							piecesList.add(tempPath);
						}
						tempPath = null;
					} else {
						piecesList.add(fileName);
					}
				}

				// Resolves from the root downward: the last piece through getRootFolder of this
				// repository, the others through getSubfolder of the folder found so far. Once a
				// lookup yields null, startFolder stays null for the remaining pieces.
				for (int i = piecesList.size() - 1; i >= 0; i--) {
					if (i == (piecesList.size() - 1)) {
						try {
							folder = repository
									.getRootFolder((String) piecesList
											.get(piecesList.size() - 1));
						} catch (ServiceException e) {
							LoggerRepository.getLogger(
									this.getClass().getName(),
									new ServicesLogFactory()).error(
									e.getMessage(), e);
						} catch (RemoteException e) {
							LoggerRepository.getLogger(
									this.getClass().getName(),
									new ServicesLogFactory()).error(
									e.getMessage(), e);
						}
					} else {
						try {
							if (startFolder != null) {
								folder = startFolder
										.getSubfolder((String) piecesList
												.get(i));
							}
						} catch (ServiceException e) {
							LoggerRepository.getLogger(
									this.getClass().getName(),
									new ServicesLogFactory()).error(
									e.getMessage(), e);
						} catch (RemoteException e) {
							LoggerRepository.getLogger(
									this.getClass().getName(),
									new ServicesLogFactory()).error(
									e.getMessage(), e);
						}
					}
					if (folder != null) {
						startFolder = folder;
					} else {
						startFolder = null;
					}
				}
				// currentPath ends up as the requested path rather than the one set by
				// getFolderInterfaceFiles, because each repository pass resets it.
				if (startFolder != null) {
					this.repository = repository;
					returnList.addAll(getFolderInterfaceFiles(startFolder));
					this.repository = configuredRepository;
				} else {
					// if we have no result and there is only one
					// Repository in the list
					// treat the path as no path and show all root
					// folders
					// from the Repository
					if (reposList.size() == 1) {
						try {
							allFileList = repository.getRootFolders();
							returnList.addAll(buildMetadata(""));
						} catch (ServiceException e) {
							LoggerRepository.getLogger(
									this.getClass().getName(),
									new ServicesLogFactory()).error(
									e.getMessage(), e);
						} catch (RemoteException e) {
							LoggerRepository.getLogger(
									this.getClass().getName(),
									new ServicesLogFactory()).error(
									e.getMessage(), e);
						}
					}
				}
			}
		}

		return returnList;
	}

	/**
	 * Returns a list of FileMetadata objects that contain folder/file
	 * information for the specified <code>folder</code>. This method is
	 * only for use with InfoServices.
	 * 
	 * @param folder
	 *            The folder whose information is to be returned.
	 * 
	 * @return returnList A <code>List</code> of FileMetadata objects.
	 */
	public List getFolderInterfaceFiles(FolderInterface folder) {

		// A null folder is rejected.
		if (folder == null)
			throw new IllegalArgumentException();

		// buildMetadata reads startFolder and appends to this fresh allFileList.
		startFolder = folder;

		allFileList = new ArrayList();

		// declare a filter object
		FilterInterface itemFilter = null;

		// start setting up the full directory path
		currentPath = getFilePath(folder);

		// base a filter object on what is in the searchFilter
		if (searchFilter != null)
			itemFilter = searchFilter;
		else
			itemFilter = new Filter();

		if (searchFilter != null) {
			itemFilter.setOMRRepository(getTopLevelNameForRepository(repository));
			itemFilter.setOMRFlags(16);
		}

		// force load all metadata for the folder's tree
		prepopulateOMRCache(folder);

		if (searchFilter != null) {
			try {

				// A search covers the folder alone (0 levels) unless the search model is
				// recursive, in which case it goes 99 levels deep.
				int searchLevels = 0;
				if (this instanceof InformationServicesSearchModel
						&& ((InformationServicesSearchModel) this)
								.getRecursive()) {
					searchLevels = 99;
				}

				filteredFolder = repository.searchTreeFromBaseWithScope(
						folder, itemFilter, searchLevels);
			} catch (ServiceException se) {
				// Partial results from the search are still used. Any other ServiceException
				// is logged and leaves no filtered result.
				if (se instanceof PartialFolderResultsException) {
					filteredFolder = ((PartialFolderResultsException) se)
							.getResults();
				} else {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory())
							.error(se.getMessage(), se);
					filteredFolder = null;
				}
			} catch (RemoteException e) {
				LoggerRepository.getLogger(this.getClass().getName(),
						new ServicesLogFactory())
						.error(e.getMessage(), e);
			}
		}

		return buildMetadata(currentPath);
	}

	/**
	 * Runs one Tree search by the folder's repository id with a template of the associations read
	 * later. Only OMI repositories take part, the search result is not kept, and failures are
	 * logged without stopping the listing.
	 */
	private void prepopulateOMRCache(FolderInterface folder) {
		if (repository instanceof OMIRepositoryInterface) {
			try {
				String reposID = folder.getReposId();
				FilterInterface tempFilter = new Filter("ID",0,reposID);
				tempFilter.setOMRRepository(getTopLevelNameForRepository(repository));
				tempFilter.setOMRTemplate("<TEMPLATES><Transformation><Keywords/><ResponsibleParties search=\"@Role='owner'\"/><Timestamps/></Transformation><ResponsibleParty Role=\"\"><Persons/></ResponsibleParty><TimeStamp DateandTime=\"\"  TimeStampRole=\"\"/><Person Id=\"\" Name=\"\"/><Tree><Members/></Tree></TEMPLATES>");
				tempFilter.setType("Tree");
				repository.search(tempFilter);
			} catch (ServiceException e) {
				LoggerRepository.getLogger(this.getClass().getName(),
						new ServicesLogFactory())
						.error(e.getMessage(), e);
			} catch (RemoteException e) {
				LoggerRepository.getLogger(this.getClass().getName(),
						new ServicesLogFactory())
						.error(e.getMessage(), e);
			}
		}
	}

	private String getFilePath(FolderInterface folder) {

		PathUrl pathUrl = null;
		// string that holds current file path
		String filePath = "";

		try {
			pathUrl = folder.getPathUrl();

			if (pathUrl != null) {
				String type = pathUrl.getType();
				type = "(" + type + ")";
				String pathString = pathUrl.toString();
				filePath = pathString
						.substring(0, pathString.indexOf(type));

				int index = filePath.indexOf("//");
				if (index >= 0) {
					filePath = filePath.substring(index + 1);

					String name = getTopLevelName(repository);
					index = filePath.indexOf(name);
					if (index >= 0) {
						filePath = filePath.substring(index + name.length()
								+ 1);
					}
				}

				filePath = filePath + "/";
			} else {
				filePath = "";
			}
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory())
					.error(e.getMessage(), e);
		} catch (ServiceException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory())
					.error(e.getMessage(), e);
		}

		return filePath;
	}

	/**
	 * Collects items depth-first: the items of every subfolder come before the folder's own items,
	 * and the folders themselves are not included. On failure, whatever was gathered so far is
	 * returned.
	 */
	private List traverseFilteredResults(FolderInterface folder) {
		List fileList = new ArrayList();

		try {
			List folderList = folder.getSubfolders();
			int folderListSize = folderList.size();

			if (folderListSize > 0) {
				for (int i = 0; i < folderListSize; i++) {
					List folderFileList = traverseFilteredResults((FolderInterface) folderList
							.get(i));
					fileList.addAll(folderFileList);
				}
				fileList.addAll(folder.getItems());
			} else {
				fileList = folder.getItems();
			}
		} catch (ServiceException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e
					.getMessage(), e);
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e
					.getMessage(), e);
		}

		return fileList;
	}

	/**
	 * An empty metadataPath uses allFileList exactly as the caller filled it. Otherwise
	 * allFileList is rebuilt: the search model takes only the items under filteredFolder, and the
	 * plain model takes the subfolders of startFolder followed by its items. Only entries accepted
	 * by filterData and having a parent path are returned.
	 */
	private List buildMetadata(String metadataPath) {
		String name = null;
		List itemsFileList = null;

		// create a list to store the file/folder FileMetadata objects
		List returnList = new ArrayList();

		// getting language specific image resource names
		String folderImage = RB.getStringResource(RB_KEY, "folderImage.image");
		String fileImage = RB.getStringResource(RB_KEY, "fileImage.image");

		if (!metadataPath.equals("")) {
			if (filteredFolder != null) {
				itemsFileList = new ArrayList();
				if (searchFilter != null) {
					itemsFileList = traverseFilteredResults(filteredFolder);
				} else {
					try {
						itemsFileList = filteredFolder.getItems();
					} catch (ServiceException se) {
						if (se instanceof PartialListResultsException) {
							itemsFileList = ((PartialListResultsException) se)
									.getResults();
						}
					} catch (RemoteException e) {
						LoggerRepository.getLogger(this.getClass().getName(),
								new ServicesLogFactory())
								.error(e.getMessage(), e);
					}
				}
			} else {
				// The search model lists nothing from startFolder when there is no filtered
				// result.
				if (!(this instanceof InformationServicesSearchModel)) {
					try {
						itemsFileList = startFolder.getItems();
					} catch (ServiceException se) {
						if (se instanceof PartialListResultsException) {
							itemsFileList = ((PartialListResultsException) se)
									.getResults();
						}
					} catch (RemoteException e) {
						LoggerRepository.getLogger(this.getClass().getName(),
								new ServicesLogFactory())
								.error(e.getMessage(), e);
					}
				}
			}
			if (!(this instanceof InformationServicesSearchModel)) {
				List folderFileList = null;
				try {
					folderFileList = startFolder.getSubfolders();
				} catch (ServiceException se) {
					if (se instanceof PartialListResultsException) {
						folderFileList = ((PartialListResultsException) se)
								.getResults();
					}
				} catch (RemoteException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory())
							.error(e.getMessage(), e);
				}

				if (folderFileList != null) {
					// The list returned by getSubfolders becomes allFileList itself, so the items
					// appended below go into that returned list.
					allFileList = folderFileList;
				} else {
					allFileList = new ArrayList();
				}
			}

			if (itemsFileList != null) {
				allFileList.addAll(itemsFileList);
			}
		}

		// size of the file list for looping through
		int numberOfFiles = allFileList.size();

		List keywords = new ArrayList();

		// loop through the directory/file items and build a FileMetadata object
		// that can be passed to the JTable
		for (int i = 0; i < numberOfFiles; i++) {

			String author = "";
			String description = "";

			Date modifiedDateTime = null;
			Date createdDateTime = null;

			MetadataInterface item = (MetadataInterface) allFileList.get(i);
			boolean fileOK = false;

			if (filterData(item))
				fileOK = true;

			if (fileOK) {

				try {
					name = item.getName();
				} catch (RemoteException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(),
							e);
				}

				String icon;
				boolean drillable;
				// an object must be a FolderInterface to be drillable into
				if (item instanceof FolderInterface) {
					icon = folderImage;
					drillable = true;
				} else {
					icon = fileImage;
					drillable = false;
				}

				try {
					// get the file/folder description
					description = item.getDescription();
					modifiedDateTime = item.getModifyDate();
					createdDateTime = item.getCreateDate();

					Object entity = item.getRepositoryEntity();

					if (!(item instanceof FolderInterface)) {
						keywords = item.getKeywords();

						// An author is read only for RootImpl entities. Persons are joined with ",
						// ".
						if (entity instanceof RootImpl) {
							try {
								AssociationList list = ((RootImpl) entity)
										.getResponsibleParties();
								for (int j = 0; j < list.size(); j++) {
									ResponsiblePartyImpl listItem = (ResponsiblePartyImpl) list
											.get(j);
									author = "";

									AssociationList persons = listItem
											.getPersons();

									for (int k = 0; k < persons.size(); k++) {
										PersonImpl personItem = (PersonImpl) persons
												.get(k);
										if (author.equals("")) {
											author = personItem.toString();
										} else {
											author = author + ", "
													+ personItem.toString();
										}
									}
								}
							} catch (MdException e) {
								LoggerRepository.getLogger(
										this.getClass().getName(),
										new ServicesLogFactory()).error(
										e.getMessage(), e);
							}
						}
					}
				} catch (RemoteException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(),
							e);
				} catch (ServiceException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(),
							e);
				}

				// build the file path to the object
				String filePath = "";
				try {
					PathUrl pathUrl = item.getPathUrl();
					if (pathUrl != null) {
						String rootFolderName = pathUrl.getRootTree();
						// An item without a PathUrl, or whose parent path is null, is left out of
						// the result. A failure while reading description, dates or author still
						// lets the item through with whatever was read.
						filePath = item.getParentPath(rootFolderName);
					} else {
						filePath = null;
					}
					if (filePath != null) {
						InformationServicesFileMetadata metadataNode = new InformationServicesFileMetadata(
								name, icon, drillable, author, modifiedDateTime,
								createdDateTime, keywords, description,
								filePath, item, pathUrl);
						returnList.add(metadataNode);
					}
				} catch (RemoteException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(),
							e);
				} catch (ServiceException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(),
							e);
				}
			}
		}

		return returnList;
	}

	/**
	 * Filters the data using the filter values set in the UI combo boxes.
	 * 
	 * @param item
	 *            The metadata item to check against the filter values.
	 * 
	 * @return value Contains if the file data type is set in the filter values.
	 */
	protected boolean filterData(MetadataInterface item) {

		// boolean to find if the file data type is present
		boolean value = false;

		try {
			// get the object type
			Object entity = item.getRepositoryEntity();

			// only if the filter combo box on the search tab is active do we
			// filter based on the combo box selections
			if (filterValues != null) {
				// if user selects "All" then always display the objects
				if (filterValues.get(0).equals("*")) {
					value = true;
				} else if (entity instanceof TransformationImpl) {
					int size = filterValues.size();
					String role = ((TransformationImpl) entity)
							.getTransformRole();
					for (int i = 0; i < size; i++) {
						// if the transform role is selected in the ui then
						// display it
						if (role.equals(filterValues.get(i))) {
							value = true;
						}
					}
				} else if (entity instanceof TreeImpl) {
					value = true;
				}
			} else {
				value = true;
			}

			// if in search tab and the start and end times have been specified
			// then
			// perform processing
			if (startDate != null && endDate != null && searchFilter != null) {
				Date dateTime = null;
				// A date search type of 0 compares the modify date; any other value compares the
				// create date.
				if (((InformationServicesSearchModel) this)
						.getDateSearchType() == 0) {
					dateTime = item.getModifyDate();
				} else {
					dateTime = item.getCreateDate();
				}

				// Both bounds are exclusive, so an item dated exactly at startDate or endDate is
				// rejected. This check overrides the type decision made above.
				if (startDate.before(dateTime) && endDate.after(dateTime)) {
					value = true;
				} else {
					value = false;
				}
			}
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e.getMessage(), e);
		} catch (ServiceException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e.getMessage(), e);
		}

		return value;
	}

	/**
	 * Splits a directory path and filename.
	 * 
	 * @param folderName
	 *            Contains the directory path and filename.
	 * 
	 * @return Array that contains the file name and directory path.
	 */
	public String[] splitDirectoryPathAndFileName(String folderName) {
		String shortName = null;
		String returnedPath = null;

		String[] stringArray = new String[2];

		// get the last separator in the path
		int index = folderName.lastIndexOf("/");

		// if there is a separator split the folder path into
		// the file name and path
		if (index != -1) {
			shortName = folderName.substring(index + 1);
			returnedPath = folderName.substring(0, index);
		} else {
			// if no separator then the returned path becomes blank
			shortName = folderName;
			returnedPath = "";
		}

		stringArray[0] = shortName;
		stringArray[1] = returnedPath;

		return stringArray;
	}

	/**
	 * Builds a fully qualified path name from a path and a filename.
	 * 
	 * @param path
	 *            Contains the directory path.
	 * 
	 * @param fileName
	 *            Contains the filename.
	 * 
	 * @return String Contains the fully qualified path name.
	 */
	public String combineDirectoryPathAndFileName(String path, String fileName) {
		// strip a trailing separator from the path
		if (path.endsWith("/")) {
			int index = path.lastIndexOf("/");
			path = path.substring(0, index);
		}

		// string to hold full pathname
		String fullName = null;

		// if previous path is empty then pathname equals filename
		if (path.equals("")) {
			fullName = fileName;
		} else {
			// if path exists add filename to the end of the path
			if (path.endsWith("/")) {
				fullName = path + fileName;
			} else {
				fullName = path + "/" + fileName;
			}
		}

		return fullName;
	}

	/**
	 * Gets the top level name from the repository or type label.
	 * 
	 * @return String Contains the top level name.
	 */
	public String getTopLevelName() {
		String name = null;
		try {

			if (repository != null) {
				name = repository.getISName();
			} else {
				if (reposList.size() == 1) {
					if (repository == null) {
						repository = (RepositoryInterface) reposList.get(0);
					}
					repository = (RepositoryInterface) reposList.get(0);
					name = repository.getISName();
				} else {
					name = RB.getStringResource(RB_KEY,
							"infoservice.txt");
				}
			}
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e.getMessage(), e);
		}

		return name;
	}

	/**
	 * Gets the top level name from the repository or type label.
	 * 
	 * @return String Contains the top level name.
	 */
	private String getTopLevelName(RepositoryInterface repository) {
		// Returns null for a null repository or when the name cannot be read.
		String name = null;
		try {

			if (repository != null) {
				name = repository.getISName();
			}
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e.getMessage(), e);
		}

		return name;
	}

	/**
	 * Gets the top level name from the repository or type label.
	 * 
	 * @return String Contains the top level name.
	 */
	private String getTopLevelNameForRepository(RepositoryInterface repository) {
		// Returns null for a null repository or when the name cannot be read.
		String name = null;
		try {

			if (repository != null) {
				name = repository.getISName();
			}
		} catch (RemoteException e) {
			LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory()).error(e.getMessage(), e);
		}

		return name;
	}

	/**
	 * Gets the full path to file given the filename and directory path.
	 * 
	 * @param currentPath
	 *            Contains the directory path.
	 * @param fileName
	 *            Contains the file name.
	 * 
	 * @return String Contains the full path to the file.
	 */
	public String getFullyQualifiedPath(String currentPath, String fileName) {
		String SBIPPath = "SBIP://"
				+ getTopLevelNameForRepository(repository) + "/" + currentPath;
		return combineDirectoryPathAndFileName(SBIPPath, fileName);
	}

	/**
	 * Parse the passed in string for the portion relating to the current
	 * directory.
	 * 
	 * @param path
	 *            Full path of information services directory.
	 * 
	 * @return returnPath Path of information services directory.
	 */
	public String getDirectoryPath(String path) {

		// string that holds directory path
		String returnPath = path;

		int index = path.indexOf("//");
		if (index >= 0) {
			returnPath = path.substring(index + 1);
			String name = null;
			Iterator iter = reposList.iterator();
			while (iter.hasNext()) {
				RepositoryInterface repository = (RepositoryInterface) iter
						.next();
				name = getTopLevelName(repository);
				index = returnPath.indexOf(name);
				if (index >= 0) {
					returnPath = returnPath.substring(index + name.length()
							+ 1);
				}
			}
		}

		FolderInterface folder = null;
		FolderInterface lastFolder = null;
		List piecesList = new ArrayList();
		String fileName = null;
		String folderName = null;
		String tempPath = returnPath;
		returnPath = "";

		// loop through the current path and create a list of folder names
		while (tempPath != null && !tempPath.equals("")) {
			String[] stringArray = splitDirectoryPathAndFileName(tempPath);
			tempPath = stringArray[1];
			fileName = stringArray[0];
			// if the fileName is empty then have a root
			// directory full path
			if (fileName.equals("")) {
				if (!tempPath.equals("")) {
					piecesList.add(tempPath);
				}
				tempPath = null;
			} else {
				piecesList.add(fileName);
			}
		}

		// loop thorough the folder list creating a full path name and doing a
		// getSubfolder or
		// getRootFolder depending on the position
		// return the full path if found, otherwise return ""
		for (int i = piecesList.size() - 1; i >= 0; i--) {
			if (i == (piecesList.size() - 1)) {
				try {
					folderName = (String) piecesList.get(piecesList.size() - 1);
					// The first repository that has a root folder of this name wins.
					Iterator iter = reposList.iterator();
					while (iter.hasNext()) {
						RepositoryInterface repository = (RepositoryInterface) iter
								.next();
						folder = repository
								.getRootFolder(folderName);
						if (folder != null) {
							break;
						}
					}
				} catch (ServiceException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(), e);
				} catch (RemoteException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(), e);
				}
			} else {
				try {
					folderName = (String) piecesList.get(i);
					// lastFolder is set here because the loop stops at the first segment that is
					// not found.
					folder = lastFolder
							.getSubfolder(folderName);
				} catch (ServiceException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(), e);
				} catch (RemoteException e) {
					LoggerRepository.getLogger(this.getClass().getName(),
							new ServicesLogFactory()).error(e.getMessage(), e);
				}
			}
			if (folder != null) {
				lastFolder = folder;
				returnPath = combineDirectoryPathAndFileName(returnPath,
						folderName);
			} else {
				break;
			}
		}
		return returnPath;
	}

	/**
	 * Sets the filter values for the information services model.
	 * 
	 * @param filterValues
	 *            List of filter values for the information services model
	 */
	public void setFilterValues(List filterValues) {
		this.filterValues = filterValues;
	}

	/**
	 * Returns the filter values for the information services model.
	 */
	public List getFilterValues() {
		return filterValues;
	}

	/**
	 * Allows the user to set the repository to use.
	 * 
	 * @param repository
	 *            The repository.
	 */
	public void setRepository(RepositoryInterface repository) {
		this.repository = repository;
	}

	/**
	 * Returns the repository to use. Return value can be null if not set.
	 * 
	 * @return The repository. May be null.
	 */
	public RepositoryInterface getRepository() {
		return repository;
	}

	/**
	 * Returns the List of repositories we want to do the search on. The list
	 * will not allow modifications.
	 * 
	 * @return Returns a List of {@link RepositoryInterface} objects.
	 */
	public List getRepositoryList() {
		// This is a read-only view, so later changes to the underlying list show through it.
		return Collections.unmodifiableList(reposList);
	}

}
