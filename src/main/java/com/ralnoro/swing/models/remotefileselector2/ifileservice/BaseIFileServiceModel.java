package com.ralnoro.swing.models.remotefileselector2.ifileservice;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.util.log.LoggerRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Base table model over a workspace's file service: one row per listed entry, with the columns
 * NAME_COLUMN, SIZE_COLUMN, MODIFIED_DATE_COLUMN, ENGINE_COLUMN, TYPE_COLUMN and
 * FILE_METADATA_COLUMN (the entry itself). The listing mode is 10 (roots), 11 (the user's
 * directory) or 99 (the current location); setting a non-empty location selects 99.
 */
public abstract class BaseIFileServiceModel extends BaseRemoteFileServerModel {

	/** File-system choices of the constructor, as the workspace server knows them. */
	public static final int MVS_OS_FILESYSTEM = 1;
	public static final int MVS_HFS_FILESYSTEM = 2;

	private static final List COLUMNS = Arrays.asList(new String[] {"NAME_COLUMN", "SIZE_COLUMN",
			"MODIFIED_DATE_COLUMN", "ENGINE_COLUMN", "TYPE_COLUMN", "FILE_METADATA_COLUMN"});

	protected IWorkspace workspace;
	protected String hostFamily = "";
	private int mode = IFileServiceAdapterSupport.MODE_USER;

	public BaseIFileServiceModel(IWorkspace workspace, int fileSystem) {
		this.workspace = workspace;
		infoList = new ArrayList();
		if (workspace != null) {
			try {
				StringSeqHolder softwareInfo = new StringSeqHolder();
				workspace.Utilities().HostSystem().GetInfo(softwareInfo, new VariableArray2dOfStringHolder());
				hostFamily = softwareInfo.value[3];
				// The file system option is set on the server before the first listing: HFS only
				// for an "OS" host that asks for it, MVS otherwise.
				if ("OS".equals(hostFamily) && fileSystem == MVS_HFS_FILESYSTEM) {
					workspace.LanguageService().Submit("OPTIONS FILESYSTEM=HFS;");
				} else {
					workspace.LanguageService().Submit("OPTIONS FILESYSTEM=MVS;");
				}
			} catch (GenericError ge) {
				LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null).error(ge.getMessage(), ge);
			}
		}
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Goes to the top of a listing mode (10 roots, 11 the user's directory).
	 */
	public void setLocation(int listingMode) {
		setMode(listingMode);
		super.setLocation("");
	}

	public void setLocation(String path) {
		if (path != null && path.length() > 0) {
			setMode(IFileServiceAdapterSupport.MODE_PATH);
		}
		super.setLocation(path);
	}

	/**
	 * @return the location shown when no path is given: the root location if set, else the
	 *         current location
	 */
	public String getDefaultLocation() {
		if (rootLocation != null && rootLocation.length() > 0) {
			return rootLocation;
		}
		return getLocation();
	}

	public boolean isUpwardPathRestricted() {
		String base = getBasePath();
		return base != null && base.length() > 0 && base.equals(getLocation());
	}

	/**
	 * @return the DNS name of the workspace host
	 */
	public String getServerName() {
		return workspace != null ? workspace.Utilities().HostSystem().DNSName() : "";
	}

	public String buildFullyQualifiedLocation(String parentPath, String childName) {
		return IFileServiceAdapterSupport.combinePathAndFileName(workspace.FileService(), parentPath, childName);
	}

	/**
	 * Splits a path into its levels, the deepest first, up to the file-system root: "/a/b" gives
	 * [["/a/b","b"],["/a","a"],["/","/"]]. A blank path gives one row for the host.
	 */
	public String[][] parseIntoFoldersAndLocations(String path) {
		List rows = new ArrayList();
		if (path == null || path.trim().length() == 0) {
			rows.add(new String[] {"", getServerName()});
		} else {
			String location = path;
			while (location != null && location.length() > 0 && !".".equals(location)) {
				String[] split = IFileServiceAdapterSupport.splitPathAndFileName(workspace.FileService(), location);
				if (split == null || split[0].length() == 0 || location.equals(split[1])) {
					rows.add(new String[] {location, location});
					break;
				}
				rows.add(new String[] {location, split[0]});
				location = split[1];
			}
		}
		return (String[][]) rows.toArray(new String[rows.size()][]);
	}

	public int getColumnIndex(String column) {
		return COLUMNS.indexOf(column);
	}

	public int getColumnCount() {
		return COLUMNS.size();
	}

	/**
	 * @return the column's key (NAME_COLUMN ...), or "" for an unknown index
	 */
	public String getColumnName(int columnIndex) {
		if (columnIndex >= 0 && columnIndex < COLUMNS.size()) {
			return (String) COLUMNS.get(columnIndex);
		}
		return "";
	}

	public Class getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case 1:
			return Integer.class;
		case 2:
			return Date.class;
		case 5:
			return RemoteFileMetadataInterface.class;
		default:
			return String.class;
		}
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		RemoteFileMetadataInterface node = getNodeAt(rowIndex);
		if (node == null) {
			return null;
		}
		IFileServiceFileMetadataInterface item = node instanceof IFileServiceFileMetadataInterface
				? (IFileServiceFileMetadataInterface) node : null;
		switch (columnIndex) {
		case 0:
			return node.getName();
		case 1:
			return item != null ? Integer.valueOf(item.getSize()) : null;
		case 2:
			return item != null ? item.getModifiedDate() : null;
		case 3:
			return item != null ? item.getEngine() : null;
		case 4:
			return node.isFolder() ? "FOLDER" : (item != null ? item.getExtension() : null);
		case 5:
			return node;
		default:
			return null;
		}
	}
}
