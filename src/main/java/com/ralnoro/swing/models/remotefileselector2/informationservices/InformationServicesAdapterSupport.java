package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileVisualsUtil;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class InformationServicesAdapterSupport
{
   /*
    * Used to identify that the IS services scheme for URLs and .LIP is being used 
    */
   private static final String SBIP = "SBIP://";
   
   private static CommonLoggerInterface _log = null;
   public static final String RB_KEY = "RemoteFileSelector.";
   
   /**
    * Returns true if the specified path is the same as the repository root location.
    * @param model a reference to the information services model
    * @param path the path to check
    * @return true if the specified path is the same as the repository root location; false otherwise
    */
   public static boolean isPathSameAsRoot(BaseInformationServicesModel model, String path)
   {
      boolean isSameAsRoot = false;
      
      // Null, "/", "" and the repository root location all count as the root. A single-token path
      // counts only if it names a known repository.
      String rootLocation = model.getRepositoryRootLocation();
      if(path == null || path.equals("/") || path.equals("") || path.equals(rootLocation))
      {
         isSameAsRoot = true;
      }
      else
         if(RemoteFileModelsUtil.isOneTokenPath(path, "/"))
         {
            String repository = extractFirstTokenFromPath(model,path);
            isSameAsRoot = isValidRepository(model,repository);
         }
      return isSameAsRoot;
   }


   /**
    * Returns the first token from a path; the first token denotes a repository.
    * @param model a reference to the information services model
    * @param path the path 
    * @return the value of the first token in the specified path
    */
   public static String extractFirstTokenFromPath(BaseInformationServicesModel model, String path)
   {
      String repository = null;
      
      if(path == null)
         return repository;
      
      // The first segment after trimming slashes is returned. "/Foundation/Shared Data/" gives
      // "Foundation". Null gives null.
      String folderLocation = RemoteFileModelsUtil.removeStartingEndingPathDelimiters(path,"/");
      int endIndex = folderLocation.indexOf("/");
      if(endIndex > -1)
         repository = folderLocation.substring(0, endIndex);
      else
         repository = folderLocation;
      
      return repository;
   }
   
   /**
    * Returns true if the repository value indicates that the specified repository is valid.
    * @param model a reference to the information services model
    * @param repository the value of the repository
    * @return true if the specified value indicates that the specified repository is valid; false otherwise
    */
   public static boolean isValidRepository(BaseInformationServicesModel model, String repository)
   {
      // Stays true until a repository with the specified name is found
      boolean isValid = true;
      try 
      {
         List listOfRepositories = model.getRepositoryList();
         // When the model has no repository list, the server's repository names are checked
         // instead. A missing server, a null name list or a ServiceException all count as not
         // valid.
         if(listOfRepositories == null)
         {
            if(model.getServer() == null)
               return false;
            
            try 
            {
              List repositoryNames = model.getServer().getRepositoryNames();
              if(repositoryNames == null)
                 return false;
              int num = repositoryNames.size();
              for(int i = 0; i < num; i++)
              {
                 String name = (String)repositoryNames.get(i);
                 if(name != null && name.equals(repository))
                    return true;
              }
              return false;
            } 
            catch (ServiceException se) 
            {
               return false;
            }
         }
         int numOfRepositories = listOfRepositories.size();
         // The loop stops at the first match because the match clears isValid.
         for(int i = 0; isValid && i < numOfRepositories; i++)
         {
            RepositoryInterface repositoryToCheck = (RepositoryInterface)listOfRepositories.get(i);
            if(repositoryToCheck.getISName().equals(repository))
            {
               isValid = false;
               break;
            }
         }
      } 
      catch (RemoteException e) 
      {
         e.printStackTrace();
         return false;
      }
      // The flag is inverted, so this returns true only when a repository whose ISName equals the
      // name was found. An empty list gives false.
      return !isValid;
   }
   
   /**
    * Returns the PathUrl object for the specified absolute location.
    * @param userContext a reference to the UserContextInterface object
    * @param server a reference to the current ServerInterface object
    * @param location the relative or absolute location
    * @return the PathUrl object for the specified absolute location
    */
   public static PathUrl getPathUrlFromAbsolutePath(UserContextInterface userContext, ServerInterface server, String location)
   {
      PathUrl pathUrl = null;
      try
      {
         // Returns null, logged at debug level, when the service or remote call fails, and also
         // when location is null.
         pathUrl = getPathUrlFromAbsolutePath_orig(userContext, server, location);
      } 
      catch (RemoteException e)
      {
         getLog().debug(e.getMessage(),e);
      }
      catch (ServiceException e)
      {
         getLog().debug(e.getMessage(),e);
      }
      return pathUrl;
   }

   private static PathUrl getPathUrlFromAbsolutePath_orig(UserContextInterface userContext, ServerInterface server, String location) throws ServiceException, RemoteException, IllegalArgumentException
   {
      PathUrl pathUrl = null;
      if(location == null)
         return pathUrl;
      
      boolean repositoryMode = false;
      if(server == null)
      {
         repositoryMode = true;
         // With neither a server nor a user context, the location is parsed as is. The auth server
         // is fetched only when a user context is available.
         if(userContext == null)
         {
            pathUrl = new PathUrl(location);
            return pathUrl;
         }else
         {
            server = userContext.getAuthServer();
         }
      } 

      try
      {
         // In repository mode, the server is used only if the plain PathUrl constructor rejects
         // the location.
         if(repositoryMode)
            pathUrl = new PathUrl(location);
         else
            pathUrl = PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(location));
      } catch(IllegalArgumentException iae)
      {
         // A location the PathUrl constructor rejects is resolved as an absolute path against the
         // server. An IllegalArgumentException thrown here is not caught and reaches the public
         // wrapper's caller.
         pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, location);
         if(isTypeSyntaxPresent(location))
         {
            // A location written with "(type)" syntax is kept whole as the root tree, and the
            // parsed type is cleared.
            pathUrl.setRootTree(location);
            pathUrl.setType(null);
         } 
      }
      return pathUrl;
   }

   private static boolean isTypeSyntaxPresent(String path)
   {
      // True only when a '(' is followed somewhere later by a ')'. "Report(Report)" matches, but
      // ")x(" does not.
      int i = path.indexOf('(');
      if(i != -1 && path.indexOf(')', i) != -1)
         return true;
      else
         return false;
   }
   
   /**
    * Returns an absolute location based on a specified path, name, and entry information.
    * @param model a reference to the information services model
    * @param locationURL the path
    * @param entryPath the entry information
    * @param entryName the type of the entry
    * @return an absolute location based on a specified path, name, and entry information
    */
   public static String buildNewSBipUrl(BaseInformationServicesModel model, String locationURL, String entryPath, String entryName)
   {
      
      // We may not have a "type" for the entry, so it could be "/", "Folder", "Project", "Stored Process", etc.
      
      locationURL = RemoteFileModelsUtil.removeEndingPathDelimiter(locationURL,"/");
      
     String rootLocation = model.getRepositoryRootLocation();
      rootLocation = RemoteFileModelsUtil.removeEndingPathDelimiter(rootLocation, "/");
      
      String currentLocation = model.getLocation();
      
      // Both inputs null gives the model's current location. A null locationURL alone gives
      // entryPath exactly as passed, with no trimming.
      if(locationURL == null && entryPath == null)
         return currentLocation;
      
      if(locationURL == null)
         return entryPath; 
      
      /*
       * If the location isn't the root, build the URL from the parts of the location.
       */
      if(!locationURL.equals(rootLocation) && !locationURL.equals(""))
      {
         entryPath = RemoteFileModelsUtil.removeEndingPathDelimiter(entryPath,"/");
         entryPath = RemoteFileModelsUtil.removeStartingPathDelimiter(entryPath, "/");
         
         PathUrl locationUrl = new PathUrl(locationURL);
         if(locationUrl != null)
            return buildNewSBipUrl(locationUrl.getRepository(), locationUrl.getRootTree(), locationUrl.getPath(),
                                   locationUrl.getName(), entryPath, entryName);
         return null;
      }
      
      List reposList = model.getRepositoryList();
      
      // An empty location with exactly one repository is treated as that repository's root. It
      // then falls through to the plain append below instead of the root-stripping branch.
      if(locationURL.equals("") && reposList != null && reposList.size() == 1)
      {
        locationURL = rootLocation;
      } else if (locationURL.equals("") || locationURL.equals(rootLocation))
      { 
         // Strip the last segment from the root location.
         String rootAndNoType = rootLocation.substring(0,rootLocation.lastIndexOf("/"));
         
         entryPath = RemoteFileModelsUtil.removeEndingPathDelimiter(entryPath,"/");
         entryPath = RemoteFileModelsUtil.removeStartingPathDelimiter(entryPath, "/");
         
         if(entryName != null)
         {
            return rootAndNoType + "/" + entryPath + "(" + entryName + ")"; 
         }
         else
            return rootAndNoType + "/" + entryPath;
      }
      
      if(entryPath != null)
      {
         entryPath = RemoteFileModelsUtil.removeEndingPathDelimiter(entryPath,"/");
         entryPath = RemoteFileModelsUtil.removeStartingPathDelimiter(entryPath, "/");

        locationURL = RemoteFileModelsUtil.normalizeLocation(locationURL);
         
         StringBuffer sbipLocation = new StringBuffer();
         sbipLocation.append(locationURL);
         sbipLocation.append("/");
         sbipLocation.append(entryPath);
         
         if(entryName != null)
            sbipLocation.append("(").append(entryName).append(")");

         return sbipLocation.toString();
      }
      
      // A root-equivalent location with a null entryPath is returned as given, without
      // normalization.
      return locationURL;
   }          

   /**
    * Returns an absolute path string that represents an URL compliant with the Information Services Common 
    * Object Mode (SBIP URL).
    * @param serverName the host name of the Metadata Content Server.
    * @param rootTree the root tree name
    * @param location the path to the object
    * @param objectName the name of the object
    * @param name the name of an entry below the object
    * @param typeValue  the type value
    * @return the path that represents an URL compliant with the Information Services Common Object Mode (SBIP URL)
    */
   public static String buildNewSBipUrl(String serverName, String rootTree, String location, String objectName, String name, String typeValue)
   {
      /*
       * This method builds the SBIP://serverName/rootTree/other info (location, etc.)
       */
      StringBuffer locationURLBuffer = new StringBuffer();
      locationURLBuffer.append(SBIP);
      locationURLBuffer.append(serverName);
      if(rootTree != null)
      {
         locationURLBuffer.append("/");
         locationURLBuffer.append(rootTree);
      }
      
      if(location != null)
      {
         locationURLBuffer.append("/");
         locationURLBuffer.append(location);
      }
      
      if(objectName != null)
      {
         locationURLBuffer.append("/");
         if(!objectName.equals("/"))
            locationURLBuffer.append(objectName);
      }
      
      if(name != null)
      {
         locationURLBuffer.append("/");
         locationURLBuffer.append(name);
      }
   
      if(typeValue != null)
         locationURLBuffer.append("(").append(typeValue).append(")");
        
      return locationURLBuffer.toString();
   }
   
   /**
    * Returns an Object representing the Repository object referred to by path. 
    * @param userContext a reference to the UserContextInterface object
    * @param path the path
    * @return an Object representing the Repository object referred to by path
    */
   public static MetadataInterface getMetadataObjectByPath(UserContextInterface userContext, String path)
   {
      MetadataInterface metadataObject = null;

      try
      {
         // Returns null, after logging only the message, when the lookup fails. A null result also
         // means no object exists at the path.
         InformationServiceInterface infoServices = Metadata.getInformationService();
         PathUrl newPathUrl = new PathUrl(path);
         metadataObject = infoServices.getObjectByPath(userContext, newPathUrl);
      }catch(ServiceException se)
      {
         getLog().error(se.getMessage());
      }catch(RemoteException re)
      {
         getLog().error(re.getMessage());
      }
      return metadataObject;
   }
   
   
   /**
    * Returns an absolute location based on a specified path (which can be relative or absolute)
    * @param model a reference to the information services model
    * @param path the path to an entry (can be relative or absolute)
    * @return an absolute location based on a specified path (which can be relative or absolute)
    */
   public static String getFolderSBIPForPath(BaseInformationServicesModel model, String path)
   {
      
      // The path is tried first as an absolute folder URL, then relative to the current location.
      // Only results that are FolderInterface instances count.
      PathUrl pathUrl = getPathUrlFromAbsolutePath(model.getUserContext(),model.getServer(), path);
      String sbipPath = (pathUrl == null) ? null : buildNewSBipUrl(pathUrl.getRepository(), pathUrl.getRootTree(), pathUrl.getPath(), pathUrl.getName(), null, "Folder");
      MetadataInterface metadataObject = (sbipPath == null) ? null : getMetadataObjectByPath(model.getUserContext(), sbipPath);
      if(metadataObject instanceof FolderInterface)
         return sbipPath;  // The path is absolute - return it
      String fullyQualifiedName = model.buildNewSBipUrl(model.getLocation(), path, "Folder");
      // When both interpretations build the same URL, the second lookup is skipped because it
      // would repeat the first.
      if(fullyQualifiedName.equals(sbipPath))
         return null;
      metadataObject = getMetadataObjectByPath(model.getUserContext(), fullyQualifiedName);
      if(metadataObject instanceof FolderInterface)
         return fullyQualifiedName;
      return null;
   }
   
   /**
    * Updates the specified array of file information with the information for the specified folder/directory.
    * @param fileInfo the array of file information
    * @param model a reference to the information services model
    * @param path the full path to the folder/directory    */
   public static void updateFileInfoForPath(String[] fileInfo, BaseInformationServicesModel model, String path)
   {
      // fileInfo needs at least three slots. [0] becomes "FILE", [1] the resolved URL, and [2] the
      // object type or "WRITE_PERMISSIONS_DENIED". If neither lookup finds an object, the array is
      // left unchanged.
      String folderLocation = null;
      PathUrl pathUrl = getPathUrlFromAbsolutePath(model.getUserContext(),model.getServer(), path);
      // No type is appended, so an object of any type at this path matches.
      String sbipPath = (pathUrl == null) ? null : buildNewSBipUrl(pathUrl.getRepository(), pathUrl.getRootTree(), pathUrl.getPath(), pathUrl.getName(), null, null);
      MetadataInterface metadataObject = (sbipPath == null) ? null : getMetadataObjectByPath(model.getUserContext(), sbipPath);
      // If an object exists at this path, it's a file!
      if (metadataObject != null) 
      {
         fileInfo[0] = "FILE";
         fileInfo[1] = sbipPath;
         
         try
         {
            if(!metadataObject.isAuthorized("WriteMetadata"))
            {
               fileInfo[2] = "WRITE_PERMISSIONS_DENIED";
            }
            else
            {
               fileInfo[2] = metadataObject.getType();
            }
         }catch (RemoteException e1)
         {
            // the type stays unset
         }catch(ServiceException se)
         {
            getLog().debug(se.getMessage(),se);
         }
         
         // An absolute match stops here, and the relative interpretation is never tried.
         return;
      }
      folderLocation = model.getLocation();
      String fullyQualifiedName = model.buildNewSBipUrl(folderLocation, path, null);
      metadataObject = getMetadataObjectByPath(model.getUserContext(), fullyQualifiedName);
      
      try
      {
         if (metadataObject != null)
         {
            fileInfo[0] = "FILE";
            fileInfo[1] = fullyQualifiedName;
            
            // Check if the user has the "WriteMetadata" permission for this entry.  
            if(!metadataObject.isAuthorized("WriteMetadata"))
            {
               fileInfo[2] = "WRITE_PERMISSIONS_DENIED";
            }
            else
            {
               fileInfo[2] = metadataObject.getType();
            }
            
         } 
      } 
      catch (IllegalStateException ise)
      {
         getLog().debug(ise.getMessage(),ise);
      }
      catch (RemoteException e1)
      {
         // the type stays unset
      }
      catch(ServiceException se)
      {
         getLog().debug(se.getMessage(),se);
      }
   }
   
   /**
    * Returns the fully qualified location for the specified folder/directory.
    * @param model a reference to the information services model
    * @param folderName the full path to the folder/directory
    * @return the fully qualified location for the specified folder/directory
    */
   public static String getFolderFullyQualifiedLocation(BaseInformationServicesModel model, String folderName)
   {
      StringBuffer fullyQualifiedLocation = new StringBuffer();
      String folderLocation = RemoteFileModelsUtil.removeStartingEndingPathDelimiters(folderName,"/");
      
      String repository = extractFirstTokenFromPath(model,folderLocation);
      // A first token that is not a known repository makes the name relative to the current
      // location. At the repository root it is joined and typed as a Folder.
      if (repository == null || !InformationServicesAdapterSupport.isValidRepository(model,repository))
      {
        String location = model.getLocation();
        if (location.equals(model.getRepositoryRootLocation()))
        {
          String checkFolder = model.combinePathAndFileName(location, folderLocation);
          fullyQualifiedLocation.append(checkFolder).append("(Folder)");
        } else
        {
          String fullyQualifiedName = model.buildNewSBipUrl(location, folderLocation, "Folder");
          fullyQualifiedLocation.append(fullyQualifiedName);
        }
      }else
      {
        fullyQualifiedLocation.append(SBIP);
        fullyQualifiedLocation.append(folderLocation);
        if (repository == folderLocation)
          fullyQualifiedLocation.append("/");
        if (folderLocation.indexOf("/") > -1)
        {
          // "(Folder)" is appended only when there is a path below the repository. A bare
          // repository gets no type.
          fullyQualifiedLocation.append("(Folder)");
        }
      }

    try
    {
      PathUrl pathUrl = new PathUrl(fullyQualifiedLocation.toString());
      // A location the repository can browse is accepted. In a repository of type "FOUNDATION" it
      // is accepted even when browsing finds nothing.
      RepositoryInterface repIF = RemoteFileModelsUtil.getRepositoryForPath(fullyQualifiedLocation.toString(),
          model.getRepositoryList(), null);
      BrowseMetadataInterface browseObjectByPath = (repIF != null) ? repIF.browseObjectByPath(pathUrl, null) : null;
      if (browseObjectByPath != null)
      {
        return fullyQualifiedLocation.toString();
      }else if (repIF instanceof OMIRepositoryInterface)
      {
        OMIRepositoryInterface omiRepIF = (OMIRepositoryInterface) repIF;
        if ("FOUNDATION".equals(omiRepIF.getRepositoryType()))
        {
          return fullyQualifiedLocation.toString();
        }
      }
    } catch (ServiceException e1)
    {
      getLog().error(e1.getMessage(), e1);
    } catch (RemoteException e2)
    {
      getLog().error(e2.getMessage(), e2);
    }
      
      // The last resort is a plain metadata lookup. It returns null when no object exists at the
      // built location.
      String path = fullyQualifiedLocation.toString();
      FolderInterface folder = (FolderInterface) getMetadataObjectByPath(model.getUserContext(), path);
      if (folder != null) return path;
      
      return null;
   }
   
   /**
    * Returns a fully qualified path (a path that uses the SBIP URL format) for the specified relative path.
    * @param model a reference to the information services model
    * @param path the non-fully qualified (relative) path to an entry
    * @return a fully qualified path (a path that uses the SBIP URL format) for the specified relative path
    */
   public static String buildFullyQualifiedPath(BaseInformationServicesModel model, String path)
   {
      // Blank input gives an empty string, not null.
      if(path == null || "".equals(path.trim()))
         return "";
      String rootLocation = model.getRootLocation();
      /*
       * Check for the easy case / pure root.
       */
      if(path.equals(rootLocation))
         return rootLocation;
      
      // Unlike getFolderSBIPForPath, any object found here is accepted, whatever its class. Null
      // means neither the absolute nor the relative interpretation exists.
      PathUrl pathUrl = getPathUrlFromAbsolutePath(model.getUserContext(), model.getServer(), path);
      String sbipPath = (pathUrl == null) ? null : buildNewSBipUrl(pathUrl.getRepository(), pathUrl.getRootTree(), pathUrl.getPath(),pathUrl.getName(), null, "Folder");
      MetadataInterface folder = (sbipPath == null) ? null : getMetadataObjectByPath(model.getUserContext(),sbipPath);
      // First, assume that what we have is an absolute SBIP path with a folder-type. 
      if(folder != null)
         return sbipPath;
      /*
       * Second, try to use what we have as a folder - append it to the current location, 
       * and try to create a folder from this new path. 
       */
      String currentLocation = model.getLocation();
      String fullyQualifiedName = model.buildNewSBipUrl(currentLocation, path, "Folder");
      folder = getMetadataObjectByPath(model.getUserContext(), fullyQualifiedName);
      if(folder != null)
         return fullyQualifiedName;
      return null;
   }

   /**
    * Returns an array of information for the specified location.
    * @param model a reference to the information services model
    * @param path an absolute path  
    * @return an array of information for the specified location
    */
   public static String[] getFileInfo(BaseInformationServicesModel model, String path)
   {
      // Callers treat a null first slot as "not found", so blank input returns all three slots
      // null.
      String[] fileInfo = new String[3];
      
      if(path == null || "".equals(path.trim()))
         return fileInfo;
         
      String rootLocation = model.getRootLocation();
      /*
       * Check for the easy case / pure root.
       */
      if(path.equals(rootLocation) || path.equals("/"))
      {
         fileInfo[0] = "FOLDER";
         fileInfo[1] = path;
         return fileInfo;
      }

      /*
       * If we have a path that points to a folder, then we can quickly return the information at this point. 
       */
      String sbip = getFolderSBIPForPath(model, path);
      if(sbip  != null)
      {
         fileInfo[0] = "FOLDER";
         fileInfo[1] = sbip;
         return fileInfo;
      }
      
      /*
       * If we didn't find a folder based on the args, then we have a "file," or it's a 
       * fully qualified path to a non-existent file or folder.
       * Next, assume we have an absolute SBIP URL path to a file and go from there. 
       */
      updateFileInfoForPath(fileInfo, model,path);

      return fileInfo;
   }      

   /**
    * Returns true if the specified path starts with a valid absolute path identifier; 
    * e.g. starts with forward slash ("/", the IS root representation) or a valid repository
    * representation.
    * @param model a reference to the information services model
    * @param path the string to check
    * @return true if the specified path starts with a valid absolute path identifier; false otherwise
    */
   public static boolean startsWithValidAbsolutePathIndentifier(BaseInformationServicesModel model,
                                                                  String path)
   {
        boolean result = false;
        
        if(path == null)
          return result;
        
        // URLs and a lone "/" count as absolute without any lookup.
        if(RemoteFileModelsUtil.isValidURL(path))
           return true;
        
        int startIndex = 0;
        /*
         * See if the path just contains the default repository / root, i.e. "/" -- meaning the call is
         * specifying an absolute path.
         */
        if (path.startsWith("/"))
        {
          if (path.length() == 1)
          {
            result = true;
            return result;
          } else
          {
            startIndex = 1;
          }
        }
        // pathRoot keeps any leading slash. "/Foundation/Shared" is checked as "/Foundation", and
        // "Foundation/Shared" as "Foundation".
        int endIndex = path.indexOf("/", startIndex);
        String pathRoot = (endIndex == -1) ? path : path.substring(0, endIndex);
        // A non-null first slot means the segment resolved to a folder or a file. This may make
        // several remote lookups.
        String[] fileInfo = getFileInfo(model, pathRoot);
        result = fileInfo[0] != null;
        return result;
    }
   
    private static CommonLoggerInterface getLog()
    {
      if (_log == null)
      {
        _log = LoggerRepository.getLogger(InformationServicesAdapterSupport.class.getPackage().getName(), new ServicesLogFactory());
      }
      return _log;
    }
    
    public static boolean isItemAtRootLocation(RemoteFileModel2Interface rfsModel, String[] fileInfo, String entryFile)
    {
      boolean isRoot = false;
      // The list always holds exactly one location. It is the resolved URL when fileInfo has one,
      // otherwise entryFile, qualified against the current location unless it is already absolute.
      ArrayList fileNamesWithLocations = new ArrayList();
      if (fileInfo[0] == null)
      {
        if (!RemoteFileVisualsUtil.startsWithValidAbsolutePathIndentifier(rfsModel, entryFile))
        {
          fileNamesWithLocations.add(rfsModel.buildFullyQualifiedLocation(rfsModel.getLocation(), entryFile));
        } else
        {
          fileNamesWithLocations.add(entryFile);
        }
      } else
        fileNamesWithLocations.add(fileInfo[1]);
      
      if (fileNamesWithLocations != null && fileNamesWithLocations.size() > 0)
      {
        String mapLocation = (String) fileNamesWithLocations.get(0);
        if ((entryFile != null && entryFile.length() > 0 && mapLocation.contains(entryFile))
            || mapLocation.endsWith("/(Folder)"))
        {
          int endIndex = mapLocation.lastIndexOf("/");
          mapLocation = mapLocation.substring(0, endIndex);
        }
        String rootLocation = new StringBuffer().append(SBIP).append(rfsModel.getServerName()).toString();
        
        if (rootLocation.equals(mapLocation))
          isRoot = true;
      }
      return isRoot;
    }
    
    public static boolean isRootLocation(RemoteFileModel2Interface rfsModel, String location)
    {
      boolean isRoot = false;
      String fullyQualifiedLocation = null;
      
      String[] fileInfo =  rfsModel.getFileInfo(location);
      if (fileInfo[0] == null)
      {
        if (!RemoteFileVisualsUtil.startsWithValidAbsolutePathIndentifier(rfsModel, location))
        {
          fullyQualifiedLocation = rfsModel.buildFullyQualifiedLocation(rfsModel.getLocation(), location);
        } else
        {
          fullyQualifiedLocation = location;
        }
      } else
      {
        fullyQualifiedLocation = fileInfo[1];
      }
      
      if (fullyQualifiedLocation.endsWith("(Folder)"))
      {
        fullyQualifiedLocation = fullyQualifiedLocation.substring(0, fullyQualifiedLocation.length()-8);
      }
      if (fullyQualifiedLocation.endsWith("/"))
      {
        fullyQualifiedLocation = fullyQualifiedLocation.substring(0, fullyQualifiedLocation.length()-1);
      }
      String rootLocation = new StringBuffer().append(SBIP).append(rfsModel.getServerName()).toString();
      if (rootLocation.equals(fullyQualifiedLocation))
        isRoot = true;

      return isRoot;
    }
    
   /**
    * Returns true if the caller has write permission associated with the specified folder object.  A write permission associated
    * with a folder object is the ability to add children to the specified folder object.
    * @param model a reference to the information services model
    * @param path the SBIP URL of the folder object in question; the object must represent a folder
    * @return true if the caller has write permission associated with the specified folder object; false otherwise
    */
   public static boolean hasWritePermissionsOnFolder(BaseInformationServicesModel model, String path) throws IllegalArgumentException
   {
      MetadataInterface metadataObject = getMetadataObjectByPath(model.getUserContext(), path);
      
      if(metadataObject instanceof FolderInterface)
      {
         try
         {
            /*
             * Is the owner allowed to write members? 
             */
            FolderInterface folder = (FolderInterface)metadataObject;
            // Adding children requires "WriteMemberMetadata" on the folder. A service or remote
            // failure gives false.
            if(!(folder.isAuthorized("WriteMemberMetadata")))
               return false;
             
            return true;
         } catch(ServiceException se)
         {
            getLog().error(se.getMessage());
         }catch(RemoteException re)
         {
            getLog().error(re.getMessage());
         }      
      }else
      {
          // This is thrown also when the lookup failed or found nothing, because null is not a
          // FolderInterface.
          throw new IllegalArgumentException("The specified path isn't an SBIP URL representing a folder.");
      }
      return false;
   }  

   /**
    * Returns true if the caller has write permission associated with the specified file object.  
    * @param model a reference to the information services model
    * @param path the SBIP URL of the file object in question
    * @return true if the caller has write permission associated with the specified file object; false otherwise
    */
   public static boolean hasWritePermissionsOnFile(BaseInformationServicesModel model, String path)
   {
     MetadataInterface file = getMetadataObjectByPath(model.getUserContext(), path);
     if (file != null)
     {
       try
       {
         /*
          * Is the caller allowed to write the metadata?
          */
         return file.isAuthorized("WriteMetadata");
       } catch (ServiceException se)
       {
         getLog().error(se.getMessage(), se);
         return false;
       } catch (RemoteException re)
       {
         getLog().error(re.getMessage(), re);
         return false;
       }
     }
     // A path with no object behind it reports true. A failed permission check reports false.
     return true;
   }
}
