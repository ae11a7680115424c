package com.ralnoro.swing.models.remotefileselector2.ifileservice;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesIndex;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileService_1_1;
import com.ralnoro.iom.SAS.IFileService_1_1Helper;
import com.ralnoro.iom.SAS.IFileService_1_1Package.DeviceNotMounted;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.swing.models.remotefileselector2.AddFolderInterface;
import com.ralnoro.swing.models.remotefileselector2.DeleteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.PasteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.models.remotefileselector2.RenameFileInterface;
import com.ralnoro.util.log.LoggerRepository;

import org.omg.CORBA.StringHolder;

/**
 * Table model for browsing the workspace file service. It falls back to the last good listing when
 * a load fails.
 */
public class IFileServiceNavigationModel extends BaseIFileServiceModel implements RemoteFileModel2Interface,
AddFolderInterface, DeleteFileInterface, RenameFileInterface, PasteFileInterface { 

	private String previousLocation;
	private boolean recovering;
	/**
	 * Passed to every load to choose which metadata class the listing entries use.
	 */
	private boolean useRemotableFileMetadata = true;


	/**
	 * Constructor. Marks the model as needing a refresh.
	 */
	public IFileServiceNavigationModel(IWorkspace pWorkspace) {
		this(pWorkspace, 1, true);
	}

	/**
	 * Constructor. Marks the model as needing a refresh.
	 */
	public IFileServiceNavigationModel(IWorkspace pWorkspace, boolean useRemotableFileMetadata) {
		this(pWorkspace, 1, useRemotableFileMetadata);
	}

	/**
	 * Constructor. Marks the model as needing a refresh.
	 */
	public IFileServiceNavigationModel(IWorkspace pWorkspace, int pFileSystem) {
		this(pWorkspace, pFileSystem, true);
	}

	/**
	 * Constructor. Marks the model as needing a refresh.
	 */
	public IFileServiceNavigationModel(IWorkspace pWorkspace, int pFileSystem, boolean useRemotableFileMetadata) {
		super(pWorkspace, pFileSystem);
		this.useRemotableFileMetadata = useRemotableFileMetadata;
		setMode(IFileServiceAdapterSupport.MODE_USER);
		setRefreshNeeded(true);
	}

	/**
	 * Loads up the file info using the current state of the model as filter info.
	 *
	 * 
	 * If the load succeeds, the table listeners are notified. If an error is
	 * incurred, the model falls back to the previous location and the exception
	 * is rethrown.
	 */
	public void loadFileInfo() throws InvalidFieldMask, DeviceNotMounted, GenericError {
		StringHolder listedPath = new StringHolder();
		int mode = getMode();
		String path = getLocation();
		// Only the local copy of the mode changes, so the model's own mode stays 99.
		if (("".equals(path)) && (mode == IFileServiceAdapterSupport.MODE_PATH)) {
			mode = IFileServiceAdapterSupport.MODE_ROOT;
		}
		try {
			infoList = IFileServiceAdapterSupport.load(workspace.FileService(), mode, path, getFilterValues(),
					listedPath, isDirectoriesOnly(), useRemotableFileMetadata);
			// The path the server reports, not the requested one, becomes both current and
			// previous location. Recovery therefore returns to the last listing that succeeded.
			previousLocation = listedPath.value;
			currentPath = listedPath.value;
			fireTableDataChanged();
			// Cleared only on success, so a failed load leaves the model marked for refresh.
			modelNeedsRefresh = false;
		} catch (InvalidFieldMask e) {
			LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).debug(e.getMessage(), e);
			// Recovery reloads once, and can fail in turn. If it throws, that exception
			// replaces the one caught here.
			recoverFromBadPath();
			throw e;
		} catch (DeviceNotMounted e) {
			LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).debug(e.getMessage(), e);
			recoverFromBadPath();
			throw e;
		} catch (GenericError e) {
			LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).info(e.getMessage());
			recoverFromBadPath();
			throw e;
		}
	}

	/**
	 * Moves to the previous location and then replaces it with the location of the first parsed
	 * entry. With no previous location, it switches to location 10. Either way it reloads.
	 */
	private void recoverFromBadPath() throws InvalidFieldMask, DeviceNotMounted, GenericError {
		if (recovering) {
			return;
		}
		if (previousLocation != null) {
			setLocation(previousLocation);
			String[][] parsedPath = parseIntoFoldersAndLocations(previousLocation);
			if (parsedPath.length > 0) {
				previousLocation = parsedPath[0][1];
			}
		} else {
			setLocation(10);
		}
		recovering = true;
		try {
			loadFileInfo();
		} finally {
			recovering = false;
		}
	}

	/**
	 * Adds the new folder to the model and table without refetching.
	 * 
	 * @param pLocation      The parent location
	 * @param pNewFolderName The name of the new folder
	 * 
	 * @return IFileServiceFileMetadata representation of the new folder
	 */
	public RemoteFileMetadataInterface addFolder(String pLocation, String pNewFolderName) {
		String returnedFolderName = null;
		IFileServiceFileMetadata item = null;
		try {
			// The new item gets the path returned by the server, not one built from pLocation. Its
			// size and modified time are 0.
			returnedFolderName = this.workspace.FileService().MakeDirectory(pLocation, pNewFolderName);
			item = new IFileServiceFileMetadata(pNewFolderName, null, TypeCategory.TypeCategoryDirectory,
					returnedFolderName, 0, 0, null);
			infoList.add(item);
		} catch (GenericError e) {
			LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).debug(e.getMessage(), e);
		}
		fireTableDataChanged();
		return item;
	}

	/**
	 * Returns whether a given subfolder already exists (depending on the parent
	 * folder).
	 * 
	 * @param pLocation   the parent folder's location
	 * @param pNewDirName the new sub-folder's name
	 * 
	 * @return whether the sub-folder already exists
	 */
	public boolean isExistingSubFolder(String pLocation, String pNewDirName) {
		return isExistingFileItem(pLocation, pNewDirName);
	}

	public boolean isExistingFileItem(String parentFilePath, String fileName) {
		String newFolderPathAndName = IFileServiceAdapterSupport.combinePathAndFileName(workspace.FileService(),
				parentFilePath, fileName);
		String fileRefName = "";

		// A trailing "(...)" becomes a reference name: "data (x1)" gives "ax1". A "(" at index 0
		// is ignored, and without a match an empty name is passed.
		int startIndex = fileName.lastIndexOf("(");
		int endIndex = fileName.lastIndexOf(")");
		if (startIndex > 0 && endIndex > 0 && endIndex > startIndex) {
			fileRefName = new StringBuffer().append("a").append(fileName.substring(startIndex + 1, endIndex))
					.toString();
		}

		return IFileServiceAdapterSupport.verifyExistenceOfFile(this, newFolderPathAndName, fileRefName);
	}

	public boolean isExistingFileItem(String fileNameWithPath) {
		return IFileServiceAdapterSupport.verifyExistenceOfFile(this, fileNameWithPath, "");
	}

	/**
	 * Renames a folder the same way as a file.
	 * 
	 * @param folderNode    the node that has details for this folder
	 * @param newFolderName the new folder's name
	 */
	public void renameFolder(RemoteFileMetadataInterface folderNode, String newFolderName) {
		renameItem(folderNode, newFolderName);
	}

	/**
	 * Renames the given item
	 * 
	 * @param node        the node that has details for this file or folder
	 * @param newItemName the new file/folder name
	 */
	public void renameItem(RemoteFileMetadataInterface node, String newItemName) {
		if (node != null) {
			String oldItemNameWithPath = node.getLocation();
			// The target is built under the model's current location, not the node's own parent.
			// moveItem relies on this to move the item here.
			String newItemNameWithPath = IFileServiceAdapterSupport.combinePathAndFileName(workspace.FileService(),
					getLocation(), newItemName);
			// An unchanged path makes no server call and fires no event.
			if (!oldItemNameWithPath.equals(newItemNameWithPath)) {
				try {
					this.workspace.FileService().RenameFile(oldItemNameWithPath, newItemNameWithPath);
					// The node's location is updated only after the server rename succeeds. A
					// rename error is ignored, but the table is still notified.
					if (node instanceof IFileServiceFileMetadataInterface) {
						((IFileServiceFileMetadataInterface) node).setLocation(newItemNameWithPath);
					}
				} catch (GenericError ge) {
				}
				fireTableDataChanged();
			}
		}
	}

	/**
	 * Deletes the item
	 * 
	 * @param nodeOfItemToDelete the node that has details for the folder or file
	 */
	public void deleteItem(RemoteFileMetadataInterface nodeOfItemToDelete) {
		// Errors are ignored. infoList is left as it is and no table event fires.
		try {
			String deleteFile = nodeOfItemToDelete.getLocation();
			this.workspace.FileService().DeleteFile(deleteFile);
		} catch (GenericError ge) {
		}
	}

	/**
	 * Moves the item into the current location, keeping its name
	 * 
	 * @param itemNode the node that has details for this file or folder
	 */
	public void moveItem(RemoteFileMetadataInterface itemNode) {
		renameItem(itemNode, itemNode.getName());
	}

	/**
	 * Determines whether the given folder already has at least one child; always
	 * reports false
	 * 
	 * @param folderNode the node that has details for this folder
	 */
	public boolean isFolderPopulated(RemoteFileMetadataInterface folderNode) {
		// Both branches return false.
		if (folderNode.isFolder()) {
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Return type string for a given file. This search uses brute force, looping
	 * through the available files one at a time.
	 * 
	 * @param parentPath the parent path of file or folder
	 * @param fileItem   the file or folder name
	 * 
	 * @return return the type of this file
	 */
	public String getFileType(final String parentPath, final String fileItem) {
		// An empty item under a non-empty parent is a folder and needs no server call.
		final boolean isFolderOnly = (fileItem == null || fileItem.length() == 0)
				&& (parentPath != null && parentPath.length() > 0);

		if (isFolderOnly) {
			return "FOLDER";
		} else {
			// The mask is indexed by ListFilesIndex values; only names, type names and categories
			// are requested.
			boolean[] fieldMask = new boolean[6];
			StringHolder listedPath = new StringHolder();
			StringSeqHolder names = new StringSeqHolder();
			StringSeqHolder engines = new StringSeqHolder();
			StringSeqHolder typeNames = new StringSeqHolder();
			LongSeqHolder sizes = new LongSeqHolder();
			TypeCategorySeqHolder typeCategories = new TypeCategorySeqHolder();
			DateTimeSeqHolder modtimes = new DateTimeSeqHolder();

			fieldMask[ListFilesIndex.ListFilesIndexSizes.value()] = false;
			fieldMask[ListFilesIndex.ListFilesIndexTypeNames.value()] = true;
			fieldMask[ListFilesIndex.ListFilesIndexEngines.value()] = false;
			fieldMask[ListFilesIndex.ListFilesIndexModTimes.value()] = false;
			fieldMask[ListFilesIndex.ListFilesIndexNames.value()] = true;
			fieldMask[ListFilesIndex.ListFilesIndexTypeCategories.value()] = true;

			try {
				// ListFiles_2 is used when the service supports it, and the reference has to be
				// narrowed before that call.
				if (this.workspace.FileService() instanceof IFileService_1_1) {
					IFileService_1_1 fileService = IFileService_1_1Helper.narrow(this.workspace.FileService());
					fileService.ListFiles_2(parentPath, ListFilesMode.ListFilesModePath, fieldMask, listedPath, names,
							typeNames, typeCategories, sizes, modtimes, engines);
				} else {
					this.workspace.FileService().ListFiles(parentPath, ListFilesMode.ListFilesModePath, fieldMask,
							listedPath, names, typeNames, typeCategories, sizes, modtimes, engines);
				}
			} catch (InvalidFieldMask e) {
				LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).debug(e.getMessage(), e);
				return null;
			} catch (DeviceNotMounted e) {
				LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).debug(e.getMessage(), e);
				return null;
			} catch (GenericError e) {
				LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).debug(e.getMessage(), e);
				return null;
			}
			for (int i = 0; i < names.value.length; i++) {
				// The match ignores case and the first match wins. A null fileItem never matches,
				// so the result is null.
				if (names.value[i].equalsIgnoreCase(fileItem)) {
					// Directories report "FOLDER" rather than the server's type name.
					if (typeCategories.value[i] == TypeCategory.TypeCategoryDirectory) {
						return "FOLDER";
					} else {
						return typeNames.value[i];
					}
				}
			}
			return null;
		}
	}

	/**
	 * return type string for a given file. The filename includes the full location.
	 *
	 * @param fileNameWithLocation the file name with location
	 *
	 * @return return the type of this file
	 */
	public String getFileType(String fileNameWithLocation) {
		return IFileServiceAdapterSupport.getFileType(getWorkspace(), getRootLocation(), getBasePath(),
				fileNameWithLocation);
	}

	/**
	 * Return type string and location for a given file.
	 * 
	 * @param itemName the file name to lookup
	 * 
	 * @return a String array where the first value is the file Type (e.g. "FOLDER")
	 *         and the second item is the file's location
	 */
	public String[] getFileInfo(String itemName) {
		// Lookups run in order: listed folders, listed files, the root, the name as a full path,
		// then the name under the current location. A null or blank name returns both entries
		// null.
		String[] fileInfo = new String[2];

		if (itemName == null || "".equals(itemName.trim())) {
			return fileInfo;
		}
		String folderLocation = IFileServiceAdapterSupport.getLocationForItem(infoList, itemName, 0);
		if (folderLocation != null) {
			fileInfo[0] = "FOLDER";
			fileInfo[1] = folderLocation;
			return fileInfo;
		}

		String fileLocation = IFileServiceAdapterSupport.getLocationForItem(infoList, itemName, 1);
		if (fileLocation != null) {
			fileInfo[0] = "FILE";
			fileInfo[1] = fileLocation;
			return fileInfo;
		}

		if (RemoteFileModelsUtil.isPathSameAsRoot(this, itemName)) {
			fileInfo[0] = "FOLDER";
			fileInfo[1] = itemName;
			return fileInfo;
		}

		// Tries the name as given before treating it as relative to the current location.
		fileInfo[0] = getFileType(itemName);
		if (fileInfo[0] != null) {
			fileInfo[1] = itemName;
			return fileInfo;
		}

		String fileNameWithCompletePath = buildFullyQualifiedLocation(getLocation(), itemName);
		fileInfo[0] = getFileType(fileNameWithCompletePath);
		if (fileInfo[0] != null) {
			fileInfo[1] = fileNameWithCompletePath;
		}
		return fileInfo;
	}

	public String getPreviousLocation() {
		return previousLocation;
	}

	public void setPreviousLocation(String previousLocation) {
		this.previousLocation = previousLocation;
	}

}
