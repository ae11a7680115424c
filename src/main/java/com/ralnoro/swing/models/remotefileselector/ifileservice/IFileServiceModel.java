package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileService_1_1;
import com.ralnoro.iom.SAS.IFileService_1_1Helper;
import com.ralnoro.iom.SAS.IFileService_1_1Package.DeviceNotMounted;
import com.ralnoro.iom.SAS.IHostSystem;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.net.util.DateConverter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServiceModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RB;
import com.ralnoro.util.connection.WorkspacePropertyInterface;
import com.ralnoro.util.log.LoggerRepository;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;

import org.omg.CORBA.StringHolder;

import sun.rmi.runtime.Log;

/**
 * Model used by RemoteFileSelector and implementing the RemoteFileServiceModelInterface.
 * @description Provides methods allowing the RemoteFileSelectorPanel to populate the RemoteFileSelectorObjectModel from the IFileServiceModel.
 */
public class IFileServiceModel implements RemoteFileServiceModelInterface,
		WorkspacePropertyInterface {

	public static final String RB_KEY = "RemoteFileSelector.";

	/**
	 * Choices for the constructor's fileSystem argument. The constructors without this argument
	 * use MVS_HFS_FILESYSTEM.
	 */
	public static int MVS_OS_FILESYSTEM = 1;

	public static int MVS_HFS_FILESYSTEM = 2;

	private IWorkspace workspace;

	private StringHolder listedPath;

	private StringSeqHolder names;

	private StringSeqHolder typeNames;

	private TypeCategorySeqHolder typeCategories;

	private LongSeqHolder sizes;

	private DateTimeSeqHolder modtimes;

	private StringSeqHolder engines;

	private ListFilesMode mode;

	private boolean[] fieldMask = new boolean[0];

	private java.util.List filterValues;

	private SwingPropertyChangeSupport spcs;

	private String hostFamily;

	private Log log = null;

	private ListFilesMode pathMode;

	public IFileServiceModel() {
		this(null,MVS_HFS_FILESYSTEM);
	}
	
	public IFileServiceModel(IWorkspace workspace){
		this(workspace,MVS_HFS_FILESYSTEM);
	}
	
	/**
	 * hostFamily is set only when a workspace is given here. Every method that compares hostFamily
	 * needs it.
	 */
	public IFileServiceModel(IWorkspace workspace,int fileSystem) {
		this.workspace = workspace;
		if (workspace != null) {
			try {
				IUtilities utilities = workspace.Utilities();
				IHostSystem hostSystem = utilities.HostSystem();
				StringSeqHolder softwareInfo = new StringSeqHolder();
				VariableArray2dOfStringHolder hardwareInfo = new VariableArray2dOfStringHolder();
				hostSystem.GetInfo(softwareInfo, hardwareInfo);
				// The fourth software-info entry holds the host family, for example "WIN",
				// "DNTHOST" or "OS".
				hostFamily = softwareInfo.value[3];
				// Sets the server's FILESYSTEM option before any listing. HFS is chosen only for
				// an "OS" host with MVS_HFS_FILESYSTEM; every other case submits MVS.
				if (hostFamily.equals("OS") && fileSystem==MVS_HFS_FILESYSTEM) {
					workspace.LanguageService().Submit("OPTIONS FILESYSTEM=HFS;"); 
				} else {
					workspace.LanguageService().Submit("OPTIONS FILESYSTEM=MVS;"); 
				}
			} catch (GenericError ge) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
				.error(ge.getMessage(), ge);
			}
		}
		spcs = new SwingPropertyChangeSupport(this);
	}

	public void setPathMode(ListFilesMode pathMode) {
		this.pathMode = pathMode;
	}

	public ListFilesMode getPathMode() {
		return pathMode;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		spcs.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		spcs.removePropertyChangeListener(listener);
	}

	/**
	 * Obtains a list of files from the workspace based on the specified path.
	 * @param path The path that contains the list of files to be returned.
	 * @return List of files from the specified directory level in the file hierarchy on the workspace.
	 */
	public List getFiles(String path) throws IllegalArgumentException {
		// Stays null when there is no workspace, or when the service call below fails before the
		// list is created.
		java.util.List allFileList = null;
		
		if (workspace != null){
		
			String folderImage = RB.getStringResource(RB_KEY, "folderImage.image");
			String fileImage = RB.getStringResource(RB_KEY, "fileImage.image");
	
			// The service returns its results through these holders, so new ones are made for each
			// listing. The fields keep the most recent listing.
			names = new StringSeqHolder();
			typeNames = new StringSeqHolder();
			typeCategories = new TypeCategorySeqHolder();
			sizes = new LongSeqHolder();
			modtimes = new DateTimeSeqHolder();
			engines = new StringSeqHolder();
			listedPath = new StringHolder();
			// Root mode applies to an empty or null path on WIN/DNTHOST hosts, or to an empty path
			// after setPathMode(ListFilesModeRoot). A null path is turned into "" before the call.
			if (((path == null || "".equals(path)) && (hostFamily.equals("WIN") || hostFamily.equals("DNTHOST"))) || (getPathMode() == ListFilesMode.ListFilesModeRoot && "".equals(path)) ){
				path = "";
				mode = ListFilesMode.ListFilesModeRoot;
			}
			else if (path == null || "".equals(path)) {
				// With an empty path on other hosts, the service lists the user's own directory.
				path = "";
				mode = ListFilesMode.ListFilesModeUser;
			}
			else{
				mode = ListFilesMode.ListFilesModePath;
			}
			// pathMode applies to one listing only and is cleared before the next one.
			setPathMode(null);
			try {
				// Uses ListFiles_2 when the server offers IFileService_1_1, and the older
				// ListFiles otherwise. Both take the same arguments.
				if (workspace.FileService() instanceof IFileService_1_1) {
					IFileService_1_1 fileService = IFileService_1_1Helper
							.narrow(workspace.FileService());
	
					fileService.ListFiles_2(path, mode, fieldMask,
							listedPath, names, typeNames, typeCategories,
							sizes, modtimes, engines);
				} else {
					workspace.FileService().ListFiles(path, mode, fieldMask,
							listedPath, names, typeNames, typeCategories,
							sizes, modtimes, engines);
	
				}
				allFileList = new java.util.ArrayList();
				int numberOfFiles = names.value.length;
	
				for (int i = 0; i < numberOfFiles; i++) {
					String extension = typeNames.value[i];
					TypeCategory typeCategory = typeCategories.value[i];
	
					// filterValues must be set and non-empty, because its first entry is read for
					// every file. When that entry is "*", every entry passes the filter.
					if (filterValues.get(0).equals("*")
							|| filterData(extension, typeCategory)) {
	
						String name = names.value[i];
						
						// Pass on '.' and '..' directory File Metadata
						if (typeCategory == TypeCategory.TypeCategoryDirectory && (name.equals(".") || name.equals("..") ) ){
							continue;
						}
						
						int size = sizes.value[i];
						long modTime = modtimes.value[i];
						Calendar calendar = Calendar.getInstance();
						// Converts the service's date-time value into a Calendar, so the metadata
						// can hold a java.util.Date.
						DateConverter.corbaToJava(modTime, calendar);
						String engine = engines.value[i];
						String icon;
						boolean drillable;
						if (typeCategory == TypeCategory.TypeCategoryDirectory) {
							icon = folderImage;
							drillable = true;
						} else {
	
							icon = fileImage;
							drillable = false;
						}
						IFileServiceFileMetadata metadataNode = new IFileServiceFileMetadata(
								name, icon, drillable, extension, typeCategory,
								size, calendar.getTime(), engine);
						// Records the directory that the service actually listed, which can differ
						// from the requested path, for example in user mode.
						metadataNode.setPath(listedPath.value);
						allFileList.add(metadataNode);
					}
				}
			} catch (InvalidFieldMask ifm) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
						.error(ifm.getMessage(), ifm);
			} catch (GenericError ge) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
						.error(ge.getMessage(), ge);
			} catch (DeviceNotMounted dnm){
				// An offline device is reported to the caller with a localized message. The other
				// service errors are only logged.
				throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "devicenotonline.txt"));
			}
		
		}
		return allFileList;
	}

	/**
	 * Split a fully qualified file name into its path and name component
	 * @param name A file name.
	 * @return String[] An array holding two Strings.  The first element holds the
	 * short name returned by the file service and the 
	 * second element holds the directory path.
	 */
	public String[] splitDirectoryPathAndFileName(String name) {
		StringHolder shortName = new StringHolder();
		StringHolder path = new StringHolder();
		String[] pathAndFileName = new String[2];

		// An empty name on WIN/DNTHOST, or "/" on other hosts, is the root. Both give two empty
		// strings and make no service call.
		if (name.equals("") && (hostFamily.equals("WIN") || hostFamily.equals("DNTHOST")) ){
			pathAndFileName[0] = "";
			pathAndFileName[1] = "";
		}
		else if (name.equals("/") && !(hostFamily.equals("WIN") || hostFamily.equals("DNTHOST")) ){
			pathAndFileName[0] = "";
			pathAndFileName[1] = "";			
		}
		else{
			try {
				workspace.FileService().SplitName(name, shortName, path);
				// A bare "\" path on WIN/DNTHOST makes the short name a "\\" name. For example,
				// "srv" becomes "\\srv".
				if ((hostFamily.equals("WIN") || hostFamily.equals("DNTHOST")) && "\\".equals(path.value)){
					pathAndFileName[0] = "\\\\" + shortName.value;
				}
				else{
					pathAndFileName[0] = shortName.value;
				}
				// The service reports "." for the top directory on these hosts, so it is shown as
				// "/".
				if (!(hostFamily.equals("WIN") || hostFamily.equals("DNTHOST")) && path.value.equals(".")) {				
					pathAndFileName[1] = "/";
				}
				else{
					pathAndFileName[1] = path.value;
				}
	
			} catch (GenericError g) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
						.error(g.getMessage(), g);
			}
		}

		return pathAndFileName;
		
	}

	/**
	 * Combine the path and the name into the fully qualified path for the fileName
	 * @param path The fully qualified path of the directory the contains the file name.
	 * @param fileName A valid file name.
	 * @return String The fully qualified path and file name.
	 */
	public String combineDirectoryPathAndFileName(String path, String fileName) {
		// An empty path on hosts other than WIN/DNTHOST means the root "/".
		if (!(hostFamily.equals("WIN") || hostFamily.equals("DNTHOST")) && path.equals("")){
			path = "/";
		}
		String fullName = null;
		// An empty fileName returns null without calling the service. A service error also returns
		// null.
		if (!"".equals(fileName)){
			try {
				fullName = workspace.FileService().FullName(fileName, path);
			} catch (GenericError ge) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
						.error(ge.getMessage(), ge);
			}
		}
		return fullName;
	}

	/**
	 * Returns the DNS name of the workspace host.
	 * @return The host name, or an empty string if there is no workspace
	 */
	public String getTopLevelName() {
		IUtilities utility;
		String hostName = "";
		if (workspace != null) {
			utility = workspace.Utilities();
			IHostSystem host = utility.HostSystem();
			hostName = host.DNSName();
		}
		return hostName;
	}
    
    /*
     * Returns the fully qualified path given the specified path and fileName.
     * @param path The current path.
     * @param fileName The file to be combined with the path
     * @return String The  fully qualified path and fileName
     */
    public String getFullyQualifiedPath(String path,String fileName){
        return combineDirectoryPathAndFileName(path,fileName);
    }

	/**
	 * Obtain the corresponding directory path from the list of files
	 * returned for the specified path.
	 * Note that this method may return a path different from that specified.
	 * @param path The path to be checked.
	 * @return String The actual directory path from the returned list of files.
	 */
	public String getDirectoryPath(String path) {
		// On WIN/DNTHOST the path is returned unchanged and no listing is made.
		if( !(hostFamily.equals("WIN") || hostFamily.equals("DNTHOST")) ){
			// Replaces the listing held by getFiles with this new one.
			names = new StringSeqHolder();
			typeNames = new StringSeqHolder();
			typeCategories = new TypeCategorySeqHolder();
			sizes = new LongSeqHolder();
			modtimes = new DateTimeSeqHolder();
			engines = new StringSeqHolder();
			listedPath = new StringHolder();
			if (path.equals(""))
				mode = ListFilesMode.ListFilesModeUser;
			else
				mode = ListFilesMode.ListFilesModePath;
	
			try {
				if (workspace.FileService() instanceof IFileService_1_1) {
					IFileService_1_1 fileService = IFileService_1_1Helper
							.narrow(workspace.FileService());
	
					fileService.ListFiles_2(path, mode, fieldMask,
							listedPath, names, typeNames, typeCategories,
							sizes, modtimes, engines);
				} else {
					workspace.FileService().ListFiles(path, mode, fieldMask,
							listedPath, names, typeNames, typeCategories,
							sizes, modtimes, engines);
				}
			} catch (InvalidFieldMask ifm) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
						.error(ifm.getMessage(), ifm);
			} catch (GenericError ge) {
				LoggerRepository.getLogger(IFileServiceModel.class.getPackage().getName(), null)
						.error(ge.getMessage(), ge);
			}	catch (DeviceNotMounted dnm){
				throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "devicenotonline.txt"));
			}
			// Returns the directory the service resolved. For example, "" in user mode becomes the
			// user's directory. When the listing failed, the path is returned as given.
			if (listedPath.value != null && !path.equals(listedPath.value)) {
				path = listedPath.value;
			}
		}
		return path;
	}
    

	/**
	 *  Set the file type filter values.
     * @param filterTypes the file type filter values
	 */
	public void setFilterValues(List filterTypes) {
		filterValues = filterTypes;
	}

	/**
	 *  Returns the file type filter values 
     * @return  filter type values
	 */
	public List getFilterValues() {
		return filterValues;
	}

	/**
	 * Only non-directories are matched. The extension is compared to every filter value ignoring
	 * case, so "sas" matches "SAS".
	 */
	private boolean filterData(String extension, TypeCategory typeCategory) {
		boolean value = false;
		if (typeCategory != TypeCategory.TypeCategoryDirectory) {
			for (int i = 0; i < filterValues.size(); i++) {
				if (extension.toUpperCase().equals(
						((String) filterValues.get(i)).toUpperCase())) {
					value = true;
				}
			}
		} else {
			value = true;
		}
		return value;
	}

	/**
	 * Retrieve the underlying IWorkspace of this model
	 * @return IWorkspace
	 */
	public IWorkspace getWorkspace() {
		return workspace;
	}

	/**
	 *  Set the underlying IWorkspace
	 *  @param iSASWorkspace the new workspace
	 */
	public void setWorkspace(IWorkspace iSASWorkspace) {
		Object old = this.workspace;
		this.workspace = iSASWorkspace;
		// Listeners receive the old and new workspace under the property name "serviceModel".
		spcs.firePropertyChange("serviceModel", old, this.workspace);
	}

}
