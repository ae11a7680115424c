package com.ralnoro.swing.models.remotefileselector2.ifileservice;

import com.ralnoro.iom.SAS.IFileService;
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
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.util.log.LoggerRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.StringHolder;

/**
 * Static helpers that list, name and look up files through a workspace's file service for the
 * workspace file models and pickers. Listing modes: 10 lists the file-system roots, 11 the user's
 * own directory, any other value the given path.
 */
public class IFileServiceAdapterSupport {

	public static final int MODE_ROOT = 10;
	public static final int MODE_USER = 11;
	public static final int MODE_PATH = 99;

	/**
	 * Lists a location and returns one metadata object per entry ("." and ".." left out).
	 * Folders always pass the filter; a file passes when the filter is empty or holds "*", or
	 * when its type name equals one of the filter values (case ignored; a leading "*." is
	 * ignored too).
	 *
	 * @param listedPath gets the path the service actually listed
	 * @param useRemotableFileMetadata true for entries that keep their full path, false for
	 *        entries that build it from the service when asked
	 */
	public static List load(IFileService fileService, int mode, String path, List filterValues, StringHolder listedPath,
			boolean directoriesOnly, boolean useRemotableFileMetadata) throws InvalidFieldMask, DeviceNotMounted, GenericError {
		StringSeqHolder names = new StringSeqHolder();
		StringSeqHolder typeNames = new StringSeqHolder();
		TypeCategorySeqHolder typeCategories = new TypeCategorySeqHolder();
		LongSeqHolder sizes = new LongSeqHolder();
		DateTimeSeqHolder modtimes = new DateTimeSeqHolder();
		StringSeqHolder engines = new StringSeqHolder();
		boolean[] fieldMask = new boolean[] {true, true, true, true, true, true};

		listFiles(fileService, path == null ? "" : path, toListFilesMode(mode), fieldMask, listedPath, names, typeNames,
				typeCategories, sizes, modtimes, engines);

		List list = new ArrayList();
		for (int i = 0; i < names.value.length; i++) {
			String name = names.value[i];
			TypeCategory category = typeCategories.value[i];
			boolean folder = category == TypeCategory.TypeCategoryDirectory;
			if (folder && (".".equals(name) || "..".equals(name))) {
				continue;
			}
			if (directoriesOnly && !folder) {
				continue;
			}
			String typeName = typeNames.value[i];
			if (!folder && !passesFilter(typeName, filterValues)) {
				continue;
			}
			if (useRemotableFileMetadata) {
				list.add(new IFileServiceFileMetadata(name, typeName, category,
						combinePathAndFileName(fileService, listedPath.value, name), sizes.value[i], modtimes.value[i],
						engines.value[i]));
			} else {
				list.add(new IFileServiceFileMetadataNonRemotable(fileService, name, typeName, category, listedPath.value,
						sizes.value[i], modtimes.value[i], engines.value[i]));
			}
		}
		return list;
	}

	/**
	 * Same as the seven-argument load, with entries that keep their full path.
	 */
	public static List load(IFileService fileService, int mode, String path, List filterValues, StringHolder listedPath,
			boolean directoriesOnly) throws InvalidFieldMask, DeviceNotMounted, GenericError {
		return load(fileService, mode, path, filterValues, listedPath, directoriesOnly, true);
	}

	/**
	 * @return the number of entries load would return for the same arguments
	 */
	public static int count(IFileService fileService, int mode, String path, List filterValues, boolean directoriesOnly)
			throws InvalidFieldMask, DeviceNotMounted, GenericError {
		return load(fileService, mode, path, filterValues, new StringHolder(), directoriesOnly, false).size();
	}

	private static boolean passesFilter(String typeName, List filterValues) {
		if (filterValues == null || filterValues.isEmpty()) {
			return true;
		}
		for (Iterator it = filterValues.iterator(); it.hasNext();) {
			Object value = it.next();
			if (value == null) {
				continue;
			}
			String filter = value.toString();
			if (filter.startsWith("*.")) {
				filter = filter.substring(2);
			}
			if ("*".equals(filter) || filter.equalsIgnoreCase(typeName)) {
				return true;
			}
		}
		return false;
	}

	private static ListFilesMode toListFilesMode(int mode) {
		if (mode == MODE_ROOT) {
			return ListFilesMode.ListFilesModeRoot;
		}
		if (mode == MODE_USER) {
			return ListFilesMode.ListFilesModeUser;
		}
		return ListFilesMode.ListFilesModePath;
	}

	private static void listFiles(IFileService fileService, String path, ListFilesMode mode, boolean[] fieldMask,
			StringHolder listedPath, StringSeqHolder names, StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories,
			LongSeqHolder sizes, DateTimeSeqHolder modtimes, StringSeqHolder engines)
			throws InvalidFieldMask, DeviceNotMounted, GenericError {
		if (fileService instanceof IFileService_1_1) {
			IFileService_1_1Helper.narrow(fileService).ListFiles_2(path, mode, fieldMask, listedPath, names, typeNames,
					typeCategories, sizes, modtimes, engines);
		} else {
			fileService.ListFiles(path, mode, fieldMask, listedPath, names, typeNames, typeCategories, sizes, modtimes,
					engines);
		}
	}

	/**
	 * @return the full name of a file in a folder, or null when the service cannot build it
	 */
	public static String combinePathAndFileName(IFileService fileService, String path, String fileName) {
		if (fileName == null || fileName.length() == 0) {
			return path;
		}
		try {
			return fileService.FullName(fileName, path == null || path.length() == 0 ? "/" : path);
		} catch (GenericError e) {
			LoggerRepository.getLogger(IFileServiceAdapterSupport.class.getPackage().getName(), null).debug(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * @return [short name, parent path] of a full name, or null when the service cannot split it
	 */
	public static String[] splitPathAndFileName(IFileService fileService, String fullName) {
		StringHolder shortName = new StringHolder();
		StringHolder path = new StringHolder();
		try {
			fileService.SplitName(fullName, shortName, path);
		} catch (GenericError e) {
			return null;
		}
		return new String[] {shortName.value, path.value};
	}

	/**
	 * Whether a file or folder exists: its parent folder is listed and searched for its name (or,
	 * when given, for the reference name). Case is ignored.
	 */
	public static boolean verifyExistenceOfFile(IWorkspace workspace, String fileNameWithPath, String fileRefName) {
		if (workspace == null || fileNameWithPath == null || fileNameWithPath.length() == 0) {
			return false;
		}
		return findEntry(workspace.FileService(), fileNameWithPath, fileRefName) != null;
	}

	public static boolean verifyExistenceOfFile(BaseIFileServiceModel model, String fileNameWithPath, String fileRefName) {
		return verifyExistenceOfFile(model.getWorkspace(), fileNameWithPath, fileRefName);
	}

	/**
	 * The type of a file: "FOLDER" for a folder (and for the root, the root location and the base
	 * path), else the file's type name as the service lists it; null when the file is not found.
	 */
	public static String getFileType(IWorkspace workspace, String rootLocation, String basePath, String fileNameWithLocation) {
		if (workspace == null || fileNameWithLocation == null || fileNameWithLocation.trim().length() == 0) {
			return null;
		}
		if ("/".equals(fileNameWithLocation) || fileNameWithLocation.equals(rootLocation)
				|| fileNameWithLocation.equals(basePath)) {
			return "FOLDER";
		}
		Object[] entry = findEntry(workspace.FileService(), fileNameWithLocation, "");
		if (entry == null) {
			return null;
		}
		return entry[1] == TypeCategory.TypeCategoryDirectory ? "FOLDER" : (String) entry[0];
	}

	/**
	 * @return {type name, type category} of the entry, or null
	 */
	private static Object[] findEntry(IFileService fileService, String fileNameWithPath, String fileRefName) {
		String[] split = splitPathAndFileName(fileService, fileNameWithPath);
		if (split == null) {
			return null;
		}
		StringSeqHolder names = new StringSeqHolder();
		StringSeqHolder typeNames = new StringSeqHolder();
		TypeCategorySeqHolder typeCategories = new TypeCategorySeqHolder();
		try {
			listFiles(fileService, split[1], ListFilesMode.ListFilesModePath, new boolean[] {true, true, true, true, true, true},
					new StringHolder(), names, typeNames, typeCategories, new LongSeqHolder(), new DateTimeSeqHolder(),
					new StringSeqHolder());
		} catch (InvalidFieldMask e) {
			return null;
		} catch (DeviceNotMounted e) {
			return null;
		} catch (GenericError e) {
			return null;
		}
		for (int i = 0; i < names.value.length; i++) {
			if (names.value[i].equalsIgnoreCase(split[0])
					|| (fileRefName != null && fileRefName.length() > 0 && names.value[i].equalsIgnoreCase(fileRefName))) {
				return new Object[] {typeNames.value[i], typeCategories.value[i]};
			}
		}
		return null;
	}

	/**
	 * The location of a listed item by name.
	 *
	 * @param kind 0 for a folder, 1 for a file
	 * @return the item's location, or null when the list holds no such item
	 */
	public static String getLocationForItem(List infoList, String itemName, int kind) {
		if (infoList == null || itemName == null) {
			return null;
		}
		for (Iterator it = infoList.iterator(); it.hasNext();) {
			RemoteFileMetadataInterface item = (RemoteFileMetadataInterface) it.next();
			if (itemName.equals(item.getName()) && item.isFolder() == (kind == 0)) {
				return item.getLocation();
			}
		}
		return null;
	}
}
