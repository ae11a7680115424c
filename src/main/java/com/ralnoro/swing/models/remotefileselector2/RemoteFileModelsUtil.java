package com.ralnoro.swing.models.remotefileselector2;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesIndex;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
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
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.BaseIFileServiceModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesAdapterSupport;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

/**
 * Simple utility methods accessed in more than one place by the remotefileselector2 package
 * 
 * 
 */
public class RemoteFileModelsUtil {
    protected static final String SBIP = "SBIP://";
    protected static final String SLASH = "/";
    
    /**
     * Determines whether the path contains no delimiter once its starting and
     * ending delimiters are removed.
     */
	public static boolean isOneTokenPath(String path, String pathDelimiter){
	    if(path == null){
	        return false;
	    }
		// With "/", "/a/" trims to "a" and is one token, while "/a/b/" trims to "a/b" and is not.
		// A null path is never one token.
		String trimmedPath = removeStartingEndingPathDelimiters(path, pathDelimiter);
		return (trimmedPath.indexOf(pathDelimiter)<=-1);
	}
	
	/**
	 * Determines whether the specified path is the same as the specified model's root path.
	 *
	 * @param model the model containing the rootpath to be compared
	 * @param path the path to be compared with the model's rootpath
	 *
	 * @return true if the path is the same as the rootpath.  Returns a false otherwise.
	 */
	    
	    public static boolean isPathSameAsRoot(final RemoteFileModel2Interface model, final String path) { 
	        if ( (model instanceof InformationServicesNavigationModel)) {
	            return  InformationServicesAdapterSupport.isPathSameAsRoot( (InformationServicesNavigationModel) model,
	                                                                        path);
	        }
	        return false;
	    }
	
	/**
	 * Takes a path string and removes any starting and ending path delimiters.  This method
	 * has no effect if the path string does not begin or end with the path delimiter.
	 *
	 * @param path the path string from which starting and ending path delimiter will be removed
	 * @param pathDelim the path delimiter to be removed
	 *
	 * @return the modified path string without starting and ending path delimiters
	 */
	public static String removeStartingEndingPathDelimiters(String path, String pathDelim) {
		if(path == null) {
			return null;
		}
		
		return removeEndingPathDelimiter(removeStartingPathDelimiter(path, pathDelim), pathDelim);
	}
	
	/**
	 * Takes a path string and removes only the ending path delimiter.  This method
	 * has no effect if the path string does not end with the path delimiter.
	 *
	 * @param path the path string from which a path delimiter will be removed
	 * @param pathDelim the path delimiter to be removed
	 *
	 * @return the modified path string without the ending path delimiter
	 */
	public static String removeEndingPathDelimiter(String path, String pathDelim) {
		if(path == null) {
			return null;
		}

		if(path.endsWith(pathDelim)) {						
			// Only one trailing delimiter is removed: "a//" becomes "a/".
			return  path.substring(0, path.lastIndexOf(pathDelim));
		}
		
		return path;
	}
	
	/**
	 * Takes a path string and removes only the starting path delimiter.  This method
	 * has no effect if the path string does not begin with the path delimiter.
	 *
	 * @param path the path string from which a path delimiter will be removed
	 * @param pathDelim the path delimiter to be removed
	 *
	 * @return the modified path string without the starting path delimiter
	 */
	public static String removeStartingPathDelimiter(String path, String pathDelim) {
		if(path == null) {
			return null;
		}
			
		if(path.startsWith(pathDelim)) {
			// The path starts with the delimiter, so indexOf returns 0 and the first character is
			// cut: "//a" becomes "/a".
			path = path.substring(path.indexOf(pathDelim) +1);
		}
		
		return path;
	}
	
	
	/**
	 * Retrieves the repository given the absolute path and the list of web dav
	 * repositories that the remote servers has.
	 *
	 * @param path the absolute path
	 * @param repositories List of all the RepositoryInterface objects that the server
	 * has.
	 * @param repositoryNames Names of the repositories, in the same order as
	 * <code>repositories</code>.  May be null, in which case the repositories are asked for their names.
	 *
	 * @return The repository of the absolute path
	 */ 
	
	public static RepositoryInterface getRepositoryForPath(final String path, final List repositories,
	        final List repositoryNames) {
		
		if (path == null || path.equals("") || !isValidURL(path)) {
			return null;
		}
		
		PathUrl newPathUrl = new PathUrl(path);
		String repositoryName = newPathUrl.getRepository();
		
		if (repositories == null) {
			return null;
	    }
	   
        if (repositoryNames == null) {
            // Without names, each repository is asked for its IS name and the first match wins. A
            // RemoteException is logged and yields null.
            try {
                int numOfWebDavRepositories = repositories.size();
                for (int i = 0; i < numOfWebDavRepositories; i++) {
                    RepositoryInterface repos = (RepositoryInterface) repositories.get(i);
                    String reposName = repos.getISName();
                    if (reposName.equals(repositoryName)) {
                        return repos;
                    }
                }
                return null;
            }
            catch (RemoteException e) {
    			LoggerRepository.getLogger(RemoteFileModelsUtil.class.getPackage().getName(),
    					new ServicesLogFactory())
    					.error(e.getMessage());
                return null;
            } 
		                                            
	    }
		// repositoryNames must be in the same order as repositories. The first equal name wins.
		int nameInListIndex = repositoryNames.indexOf(repositoryName);
		if (nameInListIndex >= 0) {
			return (RepositoryInterface) repositories.get(nameInListIndex);
		}
		return null;
	}
		
	
    /**
     * Retrieve and compare the locations to determine if <code>path</code> is valid for the given
     * <code>parentFolderLocation</code>. If path does not belong to the given
     * <code>parentFolderLocation</code> return false. True otherwise
     * 
     * @param parentFolderLocation the currently selected folder for editing
     * a user rule.
     * @param path the location to be checked
     * 
     * @return true or false
     *  
     */   
  public static boolean isLocationInParentFolder(String parentFolderLocation, final String path) {
  	PathUrl parentFolderPathUrl = null;
    PathUrl pathUrl = null;

    // This case-insensitive equality check runs before the null checks. The prefix test further
    // down is case-sensitive.
    if ((parentFolderLocation != null) && parentFolderLocation.equalsIgnoreCase(path)){
        return true;
    }		
    // A null or empty parent accepts any path, including null or non-SBIP ones.
    if (parentFolderLocation == null || parentFolderLocation.equals("")) {
    	return true;
    }
   	        
    if(!isValidURL(parentFolderLocation) || (!isValidURL(path))) {
		return false;
	}
	
	parentFolderPathUrl = new PathUrl(parentFolderLocation);
	pathUrl = new PathUrl(path);		
			
	String parentFolderAbsPath  = parentFolderPathUrl.getAbsolutePath();
	String pathAbsPath = pathUrl.getAbsolutePath();
	
	// remove any version info before comparison
	parentFolderAbsPath = RemoteFileModelsUtil.normalizeLocation(parentFolderAbsPath);
	pathAbsPath = RemoteFileModelsUtil.normalizeLocation(pathAbsPath);

	// add trailing / for each path.
	parentFolderAbsPath = parentFolderAbsPath + "/";
	pathAbsPath = pathAbsPath + "/";

	// Appending "/" to both sides stops sibling names from matching as a prefix. "Shared/Ab/" does
	// not start with "Shared/A/", while "Shared/A/x/" does. A path equal to the parent also
	// matches.
	if (pathAbsPath.startsWith(parentFolderAbsPath)) {
		return true;
	} 		
   return false;
  }
	/*
	 * utility function to return normalized location, 
	 * ie without version info enclosed in parenthesis
	 */
  	public static String normalizeLocation(String absolutePath){
  	    // Everything from the last "(" onward is dropped, then one leading and one trailing "/".
  	    // For example, "/Shared/Report(1.2)/" gives "Shared/Report". absolutePath must not be
  	    // null.
  	    int lastIndexOfOpenParen = absolutePath.lastIndexOf("(");
  	    if(lastIndexOfOpenParen >= 0) {
  	    	absolutePath = absolutePath.substring(0, lastIndexOfOpenParen);
  	    }
  	    absolutePath = removeStartingEndingPathDelimiters(absolutePath,"/");
  		return absolutePath;
  	}
  	
  	/**
     * Decides whether <code>URL</code> entered is a valid user path or not.
     * A valid URL looks like SBIP://[METASERVER]/[METADATAPATH] or<br>
     * SBIP://[METASERVER]:[METAPORT]/[METADATAPATH]
     * 
     * @param <code>SBIPUrl</code> the entered URL for which the existence/uniqueness
     *            is to be checked.
     * 
     * @return true or false
     */
    public static boolean isValidURL(final String SBIPUrl) {
        boolean validUrl = false;
        if (SBIPUrl == null || SBIPUrl.equals("")) {
        	return false;
        }
        
        String validateString = SBIPUrl.trim();
        if (validateString.startsWith(SBIP)) {
            validUrl = true;
        }
        
        return validUrl;
    }	
    
    /**
     * Returns the type of model.
     * 
     * @param model of type RemoteFileNavigationModelInterface.
     * @return 0, if the model is not InformationServicesNavigationModel 
     *                this utility class doesn't make sense, but hey, we decided to be safe
     * @return 1, if the model is a partially connected model or a connected model
     *                the IS Navigation Models.
     * @return 2, if the repositoryList for the IS Navigation Model has more than 1
     *                repositories in it, then it is a fully connected model.
     */
     
    public static int getModelType (RemoteFileNavigationModelInterface model) {
        int modelType = 0;
        
        if (model != null && model instanceof InformationServicesNavigationModel) {        	        	
        	modelType = 1;        	
        	List repositoryList = ( (InformationServicesNavigationModel)model).getRepositoryList();
        	
        	// A null or single-entry repository list still gives 1, and only two or more entries
        	// give 2. A null model or any other model type gives 0.
        	if (repositoryList != null && repositoryList.size() > 1) {
        		modelType = 2;
        		return modelType;
        	}
        	        	
        }
                
        return modelType;
    }
    
	/**
	 * Creates a list of custom repositories
	 *
	 * @param repositoriesList List of OMIRepositories
	 *
	 * @return List of custom repositories
	 */
	public static List getCustomRepositoriesList(List repositoriesList) {
		
		List customRepositoriesList = new ArrayList();
		for (int i= 0; i < repositoriesList.size(); i++) {
			Object repos = repositoriesList.get(i);
			String repositoryType = null;			
			
			try {
				
				// Entries that are not OMI repositories keep a null type and are skipped. Entries
				// whose type lookup throws a RemoteException are skipped too. "CUSTOM" must match
				// exactly. repositoriesList must not be null.
				if (repos instanceof OMIRepositoryInterface) {
					repositoryType = ( (OMIRepositoryInterface)repos).getRepositoryType();
				} 
				         	
			} catch (RemoteException re) {
				// Don't add to custom repositories list.
				continue;
			}
			if ((repositoryType != null) && ("CUSTOM".equals(repositoryType))) {					
				customRepositoriesList.add(repos);					
			}
		}
		return customRepositoriesList;
}
	/**
	 * Creates an Object Array to hold information about the custom repositories
	 * location, entity key and repository 
	 *
	 * @param customRepositoriesList List of custom repositories
	 * @return Object Array of custom repositories and their info.
	 */
	public static Object[][] getCustomRepositoryRootFolderInfo(List customRepositoriesList){		
		// There is one row per repository: [0] the SBIP location ending in "/", [1] the root
		// folder's entity key, [2] the repository. A row stays all null when there is no root
		// folder or the lookup fails. Every entry must be an OMIRepositoryInterface.
		Object [][]customRepositoryRootFolderInfo = new Object[customRepositoriesList.size()][3];
		
		for (int i=0; i<customRepositoriesList.size(); i++){
			OMIRepositoryInterface repos =  (OMIRepositoryInterface)customRepositoriesList.get(i);
			List rootFolders = null;
			try {
				FolderInterface rootFolder =  null;				
				
				 rootFolders = repos.getRootFolders();
				 if ((rootFolders != null) && (!rootFolders.isEmpty())){
					rootFolder = (FolderInterface)rootFolders.get(0);					
					String rootFolderPath = rootFolder.getPath();														
					customRepositoryRootFolderInfo[i][0] = "SBIP:/"+rootFolderPath+SLASH;
					customRepositoryRootFolderInfo[i][1] = rootFolder.getEntityKey();
					customRepositoryRootFolderInfo[i][2] = repos;					
				}
			} catch (RemoteException re) {
			} catch (ServiceException re) {
				
			}
			
		}
		return customRepositoryRootFolderInfo;
	}
	
	  /**
     * Test if a location is a folder or a file with a minimum of network
     * traffic.
     * 
     * @param ws IWorkspace associated with this IFileService
     * @param location location of folder or file to be tested.
     * 
     * @return true if a folder
     */
    public static boolean isAFolder(final IWorkspace ws, String location) {
        // One slot per ListFilesIndex value. Only names, type names and type categories are
        // requested, which keeps the reply small.
        boolean[] fieldMask = new boolean[6];
        StringHolder listedPath = new StringHolder();
        StringSeqHolder names = new StringSeqHolder();
        StringSeqHolder engines = new StringSeqHolder();
        StringSeqHolder typeNames = new StringSeqHolder();
        LongSeqHolder sizes = new LongSeqHolder();
        TypeCategorySeqHolder typeCategories = new TypeCategorySeqHolder();
        DateTimeSeqHolder modtimes = new DateTimeSeqHolder();

        // weed out the file only in the field mask
        fieldMask[ListFilesIndex.ListFilesIndexSizes.value()] = false;
        fieldMask[ListFilesIndex.ListFilesIndexTypeNames.value()] = true;
        fieldMask[ListFilesIndex.ListFilesIndexEngines.value()] = false;
        fieldMask[ListFilesIndex.ListFilesIndexModTimes.value()] = false;
        fieldMask[ListFilesIndex.ListFilesIndexNames.value()] = true;
        fieldMask[ListFilesIndex.ListFilesIndexTypeCategories.value()] = true;
                 
        try {
            // When the service supports the 1.1 interface, it is narrowed so ListFiles_2 is used.
            // Otherwise the older ListFiles gets the same arguments.
            if (ws.FileService() instanceof com.ralnoro.iom.SAS.IFileService_1_1){
                com.ralnoro.iom.SAS.IFileService_1_1  fileService = IFileService_1_1Helper.narrow(ws.FileService());
                fileService.ListFiles_2(location, ListFilesMode.ListFilesModePath, fieldMask, listedPath, names, typeNames, typeCategories, sizes, modtimes, engines);
            }
            else {
                ws.FileService().ListFiles(location, ListFilesMode.ListFilesModePath, fieldMask, listedPath, names, typeNames, typeCategories,
                                           sizes, modtimes, engines);
            }
                                  
        } 
        catch (InvalidFieldMask e) {
        	     	
        	// Failures are logged at debug level only and are reported as "not a folder".
        	LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null)
					.debug(e.getMessage(), e);

        	return false;
            
        }
        catch (DeviceNotMounted e) {

         	LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null)
					.debug(e.getMessage(), e);
        	return false;
        } catch (GenericError e) {

         	LoggerRepository.getLogger(BaseIFileServiceModel.class.getPackage().getName(), null)
					.debug(e.getMessage(), e);
        	return false;
        }        

        // The listing results are never read. A location counts as a folder whenever it can be
        // listed in path mode without one of the three errors caught below. Other exceptions reach
        // the caller.
        return true;
    }
    
}
