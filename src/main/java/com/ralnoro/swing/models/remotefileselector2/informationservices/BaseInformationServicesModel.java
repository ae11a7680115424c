package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.datatypes.CollectionType;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.util.ISUtility;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector2.LocaleDataInterface;
import com.ralnoro.swing.models.remotefileselector2.Location;
import com.ralnoro.swing.models.remotefileselector2.LocationNode;
import com.ralnoro.swing.models.remotefileselector2.RB;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Base class for Model classes using Information Service.
 */
public abstract class BaseInformationServicesModel extends BaseRemoteFileServerModel implements IncludeSystemFoldersInterface, LocaleDataInterface {

    //Localized resource bundle key root...
    public final static String RB_KEY = "RemoteFileSelector.";
    
    //Type identifiers...
    public final static String FOLDERTYPE_MYFOLDER = "My Folder"; //NOT MEANT TO BE LOCALIZED... used in code only.
    /**
     * These values are compared with node types in code, so they must not change with the locale.
     */
    public final static String FOLDERTYPE_FOLDER = "Folder"; //NOT MEANT TO BE LOCALIZED... used in code only.
    public final static String FOLDERTYPE_ROOTFOLDER = "Root Folder"; //NOT MEANT TO BE LOCALIZED... used in code only.
    public final static String FOLDERTYPE_WEBDAVFOLDER = "WebDAV Folder"; //NOT MEANT TO BE LOCALIZED... used in code only.
    public final static String PACKAGE = "Package"; //NOT MEANT TO BE LOCALIZED... used in code only.
    public final static String SYSTEM_FOLDER_TYPE = "System"; //NOT MEANT TO BE LOCALIZED... used in code only.
    
    //Attribute keys used to used to retrieve the metadata required to build the
    //InformationServiceFileMetadata objects.
    protected final static String CHOOSE_REPORT_METADATA_TEMPLATE = "<Templates>\n" +
    		"  <Transformation>\n" +
    		"    <Keywords/>\n" +
    		"    <ResponsibleParties/>\n" +
    		"    <Timestamps/>\n" +
    		"  </Transformation>\n" +
    		"  <ClassifierMap>\n" +
    		"    <Keywords/>\n" +
    		"    <ResponsibleParties/>\n" +
    		"  </ClassifierMap>\n" +
    		"  <ResponsibleParty>\n" +
    		"    <Persons/>\n" +
    		"  </ResponsibleParty>\n" +
    		"</Templates>";
    
    protected final static String LOAD_ROOT_FOLDER_TEMPLATE = "<Templates>\n" +
    		"  <Transformation>\n" +
    		"    <Keywords/>\n" +
    		"    <ResponsibleParties/>\n" +
    		"  </Transformation>\n" +
    		"  <ClassifierMap>\n" +
    		"    <Keywords/>\n" +
    		"    <ResponsibleParties/>\n" +
    		"  </ClassifierMap>\n" +
    		"  <ResponsibleParty>\n" +
    		"    <Persons/>\n" +
    		"  </ResponsibleParty>\n" +
    		"</Templates>";
    
    /* ======================================
     * Attributes...
     * ====================================== */
    /**
     * The Information Services repository based on the top level path for
     * navigation. The methods in the
     * <code>InformationServicesAdapterSupport</code> will take advantage of any
     * objects and attributes stored in this RepositoryInterface for quicker
     * access to data.
     */
    protected RepositoryInterface repository;
    
    /**
     * An alternate repository to the one given at top level to do repository filtering in the Server mode.
     * this is used only in the server mode
     */
    protected RepositoryInterface navigatingRepository;
    
    /*
     * The list of Information Services repositories available for navigation.
     */
    protected List reposList;
    /**
     * Used to store the user context for quicker retrieval in some of the support
     * methods.
     */
    private UserContextInterface user;
    
    /**
     * Since ServerInterface can be used to navigate with the Information Services
     * we will ensure that the two are at the same path before use.  Using this
     * flag during analysis will determine if they need to be synchronized before 
     * use.
     */
    protected boolean isPathUrl;
    
    /**
     * A List of column names used to translate the column indices from the
     * JFileChooserTable to what is used internally by this model.
     */
    private List columnIndices;

    /**
     * The user Locale to be used throughout this model.
     */
    private Locale locale;
    /**
     * The server object that contains a valid user context.
     */
    protected ServerInterface server;
    
    /* ======================================
     * General Static Constants...
     * ====================================== */
    /**
     * Protocol used within the ServerInterface to indicate a file chooser that
     * is navigating by Information Services.
     */
    protected static final String SBIP="SBIP://";
    
    /**
     * String used to indicate the folder level of the SBIP protocol.
     */
    protected static final String FOLDER_TYPE ="(Folder)";
    
    /**
     * String used to make comparisons without needing to create more Strings when
     * one has already been created.  A slash followed by the FOLDER_TYPE.
     */
    protected static final String FOLDER_TYPE_AND_SLASH = "/" + FOLDER_TYPE;

    /**
     * Identifier for the myfolder option.
     */
    public static final String MY_FOLDER = "MY_FOLDER";
    
    /**
     * A forward slash to be used consistently throughout this Model.
     */
    protected final static String SLASH = "/";
    
    /** List that contains the list of WebDAV repositories. */
    protected List webDavReposList;
    
    /** List that contains the names of the WebDAV repositories. */
    protected List webDavReposNames;
        
    /**
     * List of root locations.
     */
    protected List rootLocations; 
    
    /**
     * Locations list returned by getLocations.
     */
    protected List locations;
    
    /**
     * the index of the current path in the locations list if it is bigger than zero
     */
    protected int locationsCurrentPathIndex;
    
    /**
     * Contains a FolderInterface to the user's information service home folder.
     */
    protected FolderInterface userHomeFolder;
    
    /** String containing localized name of user's home folder. */
    protected String userHomeFolderName;
    
    /**
     * Contains a String[][] with information about the user's information
     * service home folder.
     */
    protected String[][] userHomeFolderInfo;
    
    /** FolderInterface to the root folder at the top of SBIP:// directory.*/
    protected FolderInterface rootFolder;
    
    /** String representing the name of the SBIP:// root folder. */
    protected String rootFolderName;
    
    /** String containing the location URL to the root folder. */
    protected String rootFolderLocation;
    
    /** String[][] containing the name and location of the root folder. */
    protected String[][] rootFolderInfo;
    
    /**
     * In order to set a filter on the attribute information used to gather
     * objects, we will use an internal reference to the TypeDescriptorInteface
     * object used for this filter in multiple locations.
     */
    protected TypeDescriptorInterface typeDescriptor;
    
    /** The logger. */
    protected CommonLoggerInterface log;
    
    /**
     * Allows you to enable or disable the creation of new folders in the
     * Information Services root location.
     */
    protected boolean allowNewFoldersInRootFolder;
    /*
     * keeps a list reference to the part of location list that contain
     * repository locations
     */
    private ArrayList rootLocationInfo;
    
    /**
     * location node representing my folder
     */
    protected LocationNode myFolderNode;
    protected String myFolderName;
    
    /**
     * location node to represent the root folder
     */
    private LocationNode sasFolderNode;
    
    /**
     * the Location that represents the root folder
     */
    private Location sasFolderLocation;

    /** List of root information for any WebDAV repositories. */
    private ArrayList webDavRootInfo;

    /**
     * When set, packages pass the extension filter as browsable and are marked as openable on
     * created items.
     */
    private boolean openPackage;
    
    /**
     * Home folder URL. When it is set, updateLocations shows paths under it below the My Folder
     * node.
     */
    protected Object myFolderLocationUrl;
    
    /**
     * Null means no extension filtering.
     */
    private List extensionfilterValues;
    
    protected boolean includeSystemFolders;
    
    protected RepositoryInterface repositoryForFilteringRootFolders;
    
    /**
     * Localized folder type
     */
    protected String folderLocalizedType;
    

    /*
     * -------------------------------------------------
     * Constructors...
     * -------------------------------------------------
     */
    /**
     * This single arg constructor takes a one argument repository at the
     * constructor.
     * 
     * @param repository
     *            The repository to use for this model.
     */
    public BaseInformationServicesModel(RepositoryInterface repository) {    	
    	// This constructor never calls initialize(), so the system folders default is set here.
    	setIncludeSystemFolders(true);
        
    	//Verify that the repository is valid...
        if (repository == null) {
            // A null repository is rejected before any later dereference in this constructor.
            throw new IllegalArgumentException();
        }
        
        //Store the repository passed into this model.
        this.repository = repository;
        
        //repository list setup
        reposList = new ArrayList(1);
        // The single repository is wrapped in a list so list-based lookups work as in the
        // multi-repository constructor.
        reposList.add(repository);
   
        // Column indices are built before any remote call, so the table methods work even if the
        // user context lookup fails.
        createColumnIndices();
        
        try {
            user = repository.getUserContext();
            
            this.log = LoggerRepository.getLogger(this.getClass().getName(), new ServicesLogFactory(
            user.getSessionContext()));
            
        } catch (RemoteException e) {
            // If the user context cannot be read, user stays null and the logger has no session
            // context.
            this.log = LoggerRepository.getLogger(this.getClass().getName(), new ServicesLogFactory());
        }
    }
    
    /**
     * This constructor will take a UserContextInterface and create a top level 
     * navigation of all of the available repositories.
     * 
     * @param user The user object to use for navigation.
     */    
    public BaseInformationServicesModel(UserContextInterface user) {
        this(user, false);
    }
    
    /**
     * this method takes user context and navigatingUsingServer as arguments
     * add same time creates the Server Object.
     * @param user the user Context 
     * @param navigateUsingServer any navigation needs to be done via server, then it is true
     */
    public BaseInformationServicesModel(UserContextInterface user, boolean navigateUsingServer) {
        //Store the user passed into this model.
        this.user = user;

        try {
            //repository list setup
            reposList = user.getRepositories();
            
            // webDavReposList and webDavReposNames are parallel lists: entry i of one names entry
            // i of the other. initialize and updateLocations depend on this pairing.
            int reposSize = reposList.size();
            webDavReposList = new ArrayList(reposSize);
            webDavReposNames = new ArrayList(reposSize);
            for (int i = 0; i < reposSize; i++) {
                RepositoryInterface repositoryToCheck = (RepositoryInterface) reposList.get(i);
                
                if (repositoryToCheck instanceof DAVRepositoryInterface) {
                    webDavReposList.add(repositoryToCheck);
                    webDavReposNames.add(repositoryToCheck.getISName());
                }
            }

            // The server is assigned before initialize(), because the setupLogger call inside it
            // replaces user with the server's user context.
            if(navigateUsingServer){
                server = user.getAuthServer();
                initialize();
            } else {
                // Without a server, initialize() never runs: the My Folder and root folder nodes
                // and rootLocationInfo stay null, and updateLocations returns null because
                // getServer() is null.
                setupLogger();
                
            }
            
        } catch (RemoteException e) {
            // The logger may not exist yet when the remote call fails before setupLogger runs, so
            // it is checked first.
            if (log != null) {
                log.debug(e.getMessage(), e);
            }
            if (reposList == null) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } catch (ServiceException e) {
            if (log != null) {
                log.debug(e.getMessage(), e);
            }
        }
        
        //Verify that we have valid repositories.
        if (reposList.size() < 1) {
            // An empty repository list is rejected.
            throw new IllegalArgumentException();
        }
        
        //Default the repository if there is only one repositories.  This will 
        //allow for quicker information retrieval from the code if we do this.
        if (reposList.size() == 1) {
            // With exactly one repository it becomes the current one. With several, repository
            // stays null until setRepository or getCurrentRepository chooses one.
            repository = (RepositoryInterface) reposList.get(0);
        }
        
        createColumnIndices();
    }
    
    /**
     * @param dataServer the server used for navigation
     */
    public BaseInformationServicesModel(ServerInterface dataServer) {
        // The server constructor leaves repository, reposList and the WebDAV lists null, so
        // initialize builds only the root folder location.
        this.server = dataServer;
        
        //For server connections we want to default the repository to null. 
        //When we navigate to URL's they may be in the user's home folder or 
        //multiple repositories depending on which part of the logical tree 
        //they've navigated to.
        createColumnIndices();        
        initialize();
    }
    
    protected void initialize() {
        setupLogger();
        
        setAllowNewFoldersInRootFolder(true);
		setIncludeSystemFolders(true);
        
        myFolderNode = new LocationNode();
        // MY_FOLDER is only a marker; updateLocations replaces it with the home folder URL when
        // that is known.
        myFolderNode.setLocation(MY_FOLDER);
        myFolderNode.setType(FOLDERTYPE_MYFOLDER);
        
        int numOfRootLocations = 1;
        if (webDavReposList != null) {
            //The maximum number of WebDAV repositories is the initial size of
            //the rootLocationInfo array.
            numOfRootLocations = webDavReposList.size() + 1;
        }
        
        // rootLocationInfo holds the root folder at index 0, followed by one entry per WebDAV
        // repository in webDavReposList order. For example, two WebDAV repositories give three
        // entries.
        rootLocationInfo = new ArrayList(numOfRootLocations);
        
        sasFolderNode = new LocationNode();
        // The label uses the locale at construction time; a later setLocale relabels the node
        // through updateLocalizedData.
        sasFolderNode.setLabel(RB.getStringResource(RB_KEY,"rootFolder.txt",getLocale()));
        sasFolderNode.setType(FOLDERTYPE_ROOTFOLDER);
        
        sasFolderLocation =  new Location();
        
        List sasFolderLocationNodes = new ArrayList(1);
        sasFolderLocationNodes.add(sasFolderNode);
        sasFolderLocation.setLocationNodes(sasFolderLocationNodes);
        // The root folder Location must be added before the WebDAV entries to keep index 0 for the
        // root.
        rootLocationInfo.add(sasFolderLocation);
        
        if ((webDavReposList != null) && (webDavReposList.size() > 0)) {
            int numOfWebDavs = webDavReposList.size();
            webDavRootInfo = new ArrayList(numOfWebDavs);
            
            for (int i = 0; i < numOfWebDavs; i++) {
                LocationNode webDavNode = new LocationNode();
                
                String repositoryName = (String) webDavReposNames.get(i); //repository name without sbip:// or trailing slash or /(Folder)
                webDavNode.setLabel(repositoryName);
                
                //Combine all information to construct the WebDAV root location.
                String webDAVRootLocation = new StringBuffer().append(SBIP)
                    .append(repositoryName).append(FOLDER_TYPE_AND_SLASH).toString();
                
                webDavNode.setLocation(webDAVRootLocation);
                webDavNode.setType(FOLDERTYPE_WEBDAVFOLDER);

                List webDavLocationNodes = new ArrayList(1);
                webDavLocationNodes.add(webDavNode);
                
                Location webDavLocation = new Location();
                webDavLocation.setLocationNodes(webDavLocationNodes);
                rootLocationInfo.add(webDavLocation);

                //Add the webDAV information so we can able to look up by index.
                webDavRootInfo.add(webDavLocation);
            }
        }
        
        //Update localized fields at the end of this method...
        folderLocalizedType = RB.getStringResource(RB_KEY,"folder.txt",getLocale());
    }
    
    /**
     * Updates localized data held at this level of the model.
     * @param locale the new locale
     */
    private void updateLocalizedData(Locale locale){
        //Most localization will be managed here so the translators won't need to look through the entire class.
        folderLocalizedType = RB.getStringResource(RB_KEY,"folder.txt",getLocale());
        // The root folder node exists only after initialize(), which the non-server constructors
        // skip.
        if (sasFolderNode != null) {
            sasFolderNode.setLabel(RB.getStringResource(RB_KEY,"rootFolder.txt",getLocale()));
        }
    }
    
    /**
     * With a server, user is replaced by the server's user context. If that context is null, log
     * keeps its previous value.
     */
    private void setupLogger() {
        //Start up the logging mechanism for the subclass to streamline the
        //logging process.
        try {
            if(server != null){
                user = server.getUserContext();
                if(user != null){
                    log = LoggerRepository.getLogger(this.getClass().getName(),
                        new ServicesLogFactory(user.getSessionContext()));
                }
            }
            else if(user != null ){
                log = LoggerRepository.getLogger(this.getClass().getName(),
                    new ServicesLogFactory(user.getSessionContext()));                
            } else {
                log = LoggerRepository.getLogger(this.getClass().getName(),
                    null);                              
            }
        } catch (RemoteException e) {
            // On failure the logger is created without a factory so that the error can still be
            // logged.
            log = LoggerRepository.getLogger(this.getClass().getName(),
                null);
            log.debug(e.getMessage(), e);
        } catch (ServiceException e) {
            log = LoggerRepository.getLogger(this.getClass().getName(),
                null);
            log.debug(e.getMessage(), e);
        }
    }
    
    public ServerInterface getServer(){
        return server;
    }
    
    public void setRepositoryForServerFilter(RepositoryInterface repository){
        repositoryForFilteringRootFolders = repository;
    }
    
    public RepositoryInterface getRepositoryForServerFilter(){
        return repositoryForFilteringRootFolders;
    }

    /**
     * @param open whether packages can be opened
     */
    public void setOpenPackageOn(boolean open) {
        this.openPackage = open;
    }
    
    /**
     * @return the openPackage
     */
    public boolean isOpenPackageOn() {
        return openPackage;
    }

    /**
     * Creates a list for locating the column indices for the
     * InformationServiceFileMetadata class when returning information from the
     * TableModelEvent methods.
     */
    private void createColumnIndices() {
        //Use ArrayList class since we don't know how big it will grow so we
        //will need to use add method anyway.
        columnIndices = new ArrayList();

        //Add the indices in the correct order so we can translate the JTable
        //column index to the internal model index easily.
        //Put the values at the exact positions expected during runtime...
        columnIndices.add("NAME_COLUMN");
        columnIndices.add("AUTHOR_COLUMN");
        columnIndices.add("MODIFIED_DATE_COLUMN");
        columnIndices.add("CREATED_DATE_COLUMN");
        columnIndices.add("KEYWORDS_COLUMN");
        columnIndices.add("DESCRIPTION_COLUMN");
        columnIndices.add("PATH_COLUMN");
        columnIndices.add("ENTITY_KEY_COLUMN"); 
        columnIndices.add("IS_A_FOLDER_COLUMN");
        columnIndices.add("TYPE_COLUMN");
        columnIndices.add("FILE_METADATA_COLUMN");
        
    }
    
    /**
     * Returns an int value that correlates to the columns used for indexing
     * this table model: NAME_COLUMN (0), AUTHOR_COLUMN (1),
     * MODIFIED_DATE_COLUMN (2), CREATED_DATE_COLUMN (3), KEYWORDS_COLUMN (4),
     * DESCRIPTION_COLUMN (5), PATH_COLUMN (6), ENTITY_KEY_COLUMN (7),
     * IS_A_FOLDER_COLUMN (8), TYPE_COLUMN (9), FILE_METADATA_COLUMN (10).
     * 
     * @param column The column name to retrieve the index for.
     * @return the int mapped to the value or -1 when the column is unknown.
     */
    public int getColumnIndex(String column){
        // Unknown names give -1; matching is exact and case-sensitive.
        return columnIndices.indexOf(column);
    }
    
    /*
     * -----------------------------------------------
     * Methods from the TableModel interface that we must override...
     * -----------------------------------------------
     */
    
    /**
     * Returns the number of important columns per InformationServiceFileMetadata
     * object.
     */
    public int getColumnCount(){
        // This is the size of columnIndices, currently 11.
        return columnIndices.size();
    }
    
    /**
     * Returns the Object at the selected location.  The column index selects
     * the attribute of the InformationServicesFileMetadata item in the same
     * order as the column indices of this model; the last column returns the
     * entire InformationServicesFileMetadata object.
     * 
     * @param rowIndex The index for the current row being viewed.
     * @param columnIndex The index for the current column being viewed.
     * @return The Object at this current location in the table...
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object returnObject = null;
        
        //Verify that we have data before attempting to retrieve it...
        if (infoList == null || infoList.size() == 0) {
            // With no data loaded, every cell is null whatever the row.
            return returnObject;
        }
        
        //Retrieve the data item at this index location.  Cast it since we know
        //that we are managing this list and that's what its supposed to be.
        InformationServicesFileMetadata item = (InformationServicesFileMetadata) infoList.get(rowIndex);
        
        //Decide which value needs to be returned back to the view.
        //The internal model works based on the int values returned by getColumnIndex(String column)
        //and the columnIndices List.
        if (!directoriesOnly || (directoriesOnly && item.isFolder())) {
	        // Case numbers are positions in columnIndices. Adding, removing or reordering a name
	        // there requires changing the matching case here.
	        switch (columnIndex) {
	        	case 0:{
	        	    returnObject = item.getName();
	        		break;
	        	}
	        	case 1:{
	        	    returnObject = item.getOwner();
	        		break;
	        	}
	            case 2:{
	                returnObject = item.getModifiedDate();
	                break;
	            }
	            case 3:{
	                returnObject = item.getCreatedDate();
	                break;
	            }
	        	case 4:{
	        	    // Keywords are formatted as a single display string using the model locale.
	        	    returnObject = CollectionType.DEFAULT_INSTANCE_STRING.getDisplayString(item.getKeywords(),locale);
	        		break;
	        	}
	            case 5:{
	                returnObject = item.getDescription();
	                break;
	            }
	            case 6:{
	                returnObject = item.getLocation();
	                break;
	            }
	            case 7:{
	                returnObject = item.getISEntityKey();
	                break;
	            }
	            case 8:{
	                // The flag is returned boxed because the table receives Objects.
	                returnObject = item.isFolder() ? Boolean.TRUE : Boolean.FALSE;
	                break;
	            }
	            case 9:{
	                returnObject = getType(item);
	                break;
	            }
	            case 10:{
	                returnObject = item;
	                break;
	            }
	        }
	        
	        //We have pulled the data from the list so set the property to
	        //indicate that we are now safely reading from the cache.
	        readingFromCache = true;
        }
        
        return returnObject;
    }    
    
    /**
     * Folders show the localized folder type. Other items use the server's type descriptor,
     * localized when a locale is set, or else the smart type. A failed remote lookup yields "".
     */
    private Object getType(InformationServicesFileMetadata item){
        Object returnType = "";
        if(item.isFolder()){
            returnType = folderLocalizedType;
        } else {
            if(server != null){
                try {
                    // Each lookup overwrites the shared typeDescriptor field and may make a remote
                    // call for every cell rendered in this column.
                    typeDescriptor = server.getTypeDescriptor(item.getType());
                    if(typeDescriptor != null){
                        Locale modelLocale = getLocale();
                        if(modelLocale != null){
                            returnType = typeDescriptor.getType(modelLocale);  
                        } else {
                            returnType = typeDescriptor.getType();  
                        }
                    } else {
                        returnType = item.getSmartType();
                    }
                } catch (ServiceException e) {
                    returnType = "";
                    log.error(e.getMessage(), e);
                    
                } catch (RemoteException e) {
                    returnType = "";
                    log.error(e.getMessage(), e);
                }                 
            } else {
                returnType = item.getSmartType();
            }
        }
        return returnType;
    }
    
    /**
     * This method is a helper method used by the subclasses to quickly create a
     * list of InformationServiceFileMetadata objects from a generic list of
     * objects retrieved from the information service servers.
     * 
     * @param itemList
     *                The list of BrowserMetadataInterface objects being
     *                processed into a list of InformationServiceFileMetadata
     *                objects for use in a JFileChooserTable.
     * @return A new list of InformationServiceFileMetadata objects suitable for
     *         sending into setContents on this BasicServicesModel object... Or,
     *         for setting directly if your subclass does not listen for events
     *         (But, doing this is not recommended as you will lose the
     *         automatic sorting of data in the JFileChooserTable).
     */
    protected List createMetadataItems(List itemList) {
        List returnList = new ArrayList();
        
        Iterator iter = itemList.iterator();
        while (iter.hasNext()) {
            BrowseMetadataInterface element = (BrowseMetadataInterface) iter.next();

            // In directories-only mode, non-folders are dropped before any filter is applied.
            if (isDirectoriesOnly() && !element.isAFolder()) {//we requested only folders
                continue;
            }
            
            if (!filterData(element)) {
            	continue;
            }
            
            //We know what the end result is supposed to be so publish that
            //directly to the Swing model's object list.
            //Always create an InformationServiceFileMetadata object so if we
            //get new columns this will still work.
            InformationServicesFileMetadata item = new InformationServicesFileMetadata(element, isOpenPackageOn());
            
            returnList.add(item);
            
            //Build this new item's location string to be used when navigating
            //around.
            //Normally we would build the path incrementally since it is going to
            //be the path of the current level.  However, in this instance, we will
            //not be able to do anything lower that the original object with the
            //current search mechanisms in place.
            if((this instanceof InformationServicesSearchModel) && ((InformationServicesSearchModel)this).getRecursive()){
                // Recursive search results can come from any depth, so the location comes from the
                // entity key rather than from currentPath. The user context is looked up lazily,
                // from the server first, and is kept in the field.
                try {
                    if(user == null && server != null){
                        user = server.getUserContext();
                    } else if (user == null && repository != null){
                        user = repository.getUserContext();
                    }
                    
                    //Add the element's path name.
                    if(user != null){
                        PathUrl pathUrlObj = ISUtility.getPathFromEntityKey(user, item.getISEntityKey());
                        item.setLocation(pathUrlObj.toString());
                    }
                } catch (ServiceException e) {
                    log.error(e.getMessage(), e);
                } catch (RemoteException e) {
                    log.error(e.getMessage(), e);
                }
            } else {
            
            	String type = element.getSmartType();

            	// The generic "Metadata" smart type is replaced by the native type so the URL
            	// carries a specific type.
            	if ("Metadata".equals(type)) {
            	    type = element.getNativeType();
            	}

                // Non-recursive results are assumed to be direct children of currentPath.
                String location = buildNewSBipUrl(currentPath, 
                        element.getName(),
            	        type);
                
                item.setLocation(location);
            }
        }
        
        return returnList;
    }
    
    /**
     * Creates InformationServicesFileMetadata objects for the file entries of a package.
     * 
     * @param packageItemList the entries of the package
     * @return the list of metadata items for the binary and text file entries that pass the filter
     */
    protected List createMetadataPackageItems(EntryInterface[] packageItemList) {
        
        List returnList = new ArrayList();
        
        int count = packageItemList.length;
        for (int i = 0; i < count; i++) {
            EntryInterface element = packageItemList[i];
            // Only binary and text file entries are listed; other package entry kinds are dropped.
            if (element instanceof BinaryFileEntryInterface || element instanceof TextFileEntryInterface) {
                
                if (filterPackageData(element)) {
                    InformationServicesFileMetadata item = new InformationServicesFileMetadata(element);

                    StringBuffer pathUrlSB = null;
                    int index = currentPath.indexOf("(");
                    if (index > 0) {
                        pathUrlSB = new StringBuffer(currentPath.substring(0, index));
                    } else {
                        pathUrlSB = new StringBuffer(currentPath);
                    }

                    pathUrlSB.append(SLASH);
                    pathUrlSB.append(item.getName());
                    
                    item.setLocation(pathUrlSB.toString());
                    
                    //We know what the end result is supposed to be so publish that
                    //directly to the Swing model's object list.
                    returnList.add(item);
                }
            }
        }
        
        return returnList;
    }
    
    /**
     * Uses isValidFileExtension, which allows any files when extension
     * filters have null values.
     * 
     * @return true if the file extension is valid OR, FALSE if not
     */
    protected boolean filterPackageData(EntryInterface element) {
        try {

            // With no extension filter, every package entry is accepted.
            if (getFilterExtensionValues() == null) {
                return true;
            }
            
            String elementName = null;
            if (element instanceof BinaryFileEntryInterface) {
                elementName = ((BinaryFileEntryInterface) element).getName();
            } else if (element instanceof TextFileEntryInterface) {
                elementName = ((TextFileEntryInterface) element).getName();
            }
            
            return isValidFileExtension(elementName);
        } catch (TransportException e) {
            log.error(e.getMessage(), e);
            return true;
        } catch (RemoteException e) {
            log.error(e.getMessage(), e);
            return true;
        } catch (IllegalStateException e) {
            log.error(e.getMessage(), e);
            return true;
        }
    }
    
    /**
     * Validates the file extension of the elementNameWithExtension has a valid extension 
     * @param elementNameWithExtension
     * @return true when file extension is valid or FALSE when not in the valid extension list
     */
    private boolean isValidFileExtension(String elementNameWithExtension) {
        boolean value = false;
        List extensionsToCheck = getFilterExtensionValues();
        if (extensionsToCheck != null && extensionsToCheck.size() > 0) {
            String fileName = elementNameWithExtension;
            // The extension is the text after the last dot, with no dot, and must match exactly.
            // For example, "a.b.csv" gives "csv", while "README" gives "" and passes only if "" is
            // listed.
            int startIndexOfExtension = fileName.lastIndexOf(".") + 1;
            
            String fileExtension = "";
            if (startIndexOfExtension > 0) {
                fileExtension = fileName.substring(startIndexOfExtension);
            }

            if (extensionsToCheck.contains(fileExtension)) {
                value = true;
            }
        }else{
            // A null or empty extension list accepts every name.
            value = true;
        }
        return value;
    }
    
    /**
     * This utility method is used to convert a list of repositoryinterface
     * objects to a native looking list of InformationServiceFileMetadata
     * objects.
     * 
     * @param listOfRepositories
     *                The list of repositories being converted to a list of
     *                InformationServiceFileMetadat objects.
     * @return A list containing the InformationServiceFileMetadata objects,
     *         empty if there are no repositories.
     */
    protected List createRepositoryNodeMetadataItems(List listOfRepositories) {
        List returnList = new ArrayList();
        
        Iterator iter = listOfRepositories.iterator();
        
        while (iter.hasNext()) {
            RepositoryInterface element = (RepositoryInterface) iter.next();
            InformationServicesFileMetadata item = new InformationServicesFileMetadata(element);
            returnList.add(item);
            String topLevelName = getTopLevelNameForRepository(element);
            
            //Now build up the repository name to fill in the item's location.
            StringBuffer pathUrl = null;
            
            pathUrl = new StringBuffer();
            pathUrl.append(SBIP);
            pathUrl.append(topLevelName);
            pathUrl.append(FOLDER_TYPE_AND_SLASH);
            
            item.setLocation(pathUrl.toString());
        }
        
        return returnList;
    } 
    
    /**
     * overrides method of the parent class to return a list of locations each a location node containing path this method is called by a Location
     * combox box, through the model class for this combobox
     */
    protected List updateLocations(String path){

        // Location lists are built only when navigating through a server; otherwise callers get
        // null.
        if (getServer() == null) {
            return null;
        }
 
        LocationNode basePathNode = null;
        LocationNode rootNodeOfCurrentPath = sasFolderNode;
        
        // The root folder node gets its location lazily, because rootFolderLocation may be set
        // only after construction.
        if (sasFolderNode != null && sasFolderNode.getLocation() == null) {
            sasFolderNode.setLocation(rootFolderLocation);
        }
          
        if (path != null && !"".equals(path.trim())&& !path.equals(sasFolderLocation)) {

            // A path under the user's home folder URL is shown below the My Folder node, whose
            // location is updated to that URL on each call.
            if (myFolderLocationUrl != null) {
                String parentFolderLocation = myFolderLocationUrl.toString();
                
                if (parentFolderLocation != null && RemoteFileModelsUtil.isLocationInParentFolder(parentFolderLocation, path)) {
                    basePathNode = myFolderNode;
                    myFolderNode.setLocation(parentFolderLocation);
                }
            }
            
            Location webDavRootLocation = null;
            // WebDAV roots are only considered when the path is not under My Folder. The
            // repository name is looked up in webDavReposNames, and its index is used in
            // webDavRootInfo, so the two lists must stay in the same order.
            if (basePathNode == null && webDavReposList != null && webDavReposList.size() > 0) {
                PathUrl cpPathUrl = new PathUrl(path);
                String repositoryName = cpPathUrl.getRepository();
                int nameInListIndex = webDavReposNames.indexOf(repositoryName);
                
                if (nameInListIndex >= 0) {
                    webDavRootLocation = (Location) webDavRootInfo.get(nameInListIndex);
                    rootNodeOfCurrentPath = (LocationNode) webDavRootLocation.getLocationNodes().get(0);
                }
            }
            
            Location currentLocationInfo = parseIntoFoldersAndLocations(path, rootNodeOfCurrentPath, basePathNode);
            if (currentLocationInfo == null) {
                currentLocationInfo = parseIntoFoldersAndLocations(null, rootNodeOfCurrentPath, null);
            }
            
            // The same list object is cleared and refilled on each call, so a list returned
            // earlier changes too.
            if (locations == null) {
                locations = new ArrayList();
            } else {
                locations.clear();
            }
            
            int rootIndex = 0;
            // Root folder case: the expanded current path is the first entry, followed by the
            // unexpanded WebDAV roots. The index is the last node of that path; for example, root
            // plus two folders gives 3 nodes and index 2.
            if (rootNodeOfCurrentPath == sasFolderNode) {
                locations.add(currentLocationInfo);

                if (webDavReposList != null && webDavReposList.size() > 0 && webDavRootInfo != null) {
                    locations.addAll(webDavRootInfo);
                }
                
                locationsCurrentPathIndex = currentLocationInfo.getLocationNodes().size()-1;
            } else if (webDavRootLocation != null) {

                // WebDAV case: the root folder comes first, then every WebDAV root in list order,
                // with the matching root replaced by the expanded current path. The match uses
                // object identity, so webDavRootInfo must hold the same Location objects built in
                // initialize.
                locations.add(sasFolderLocation);
                int numOfWebDavRoots = webDavRootInfo.size();
                
                for (int i = 0; i < numOfWebDavRoots; i++) {
                    Location webDavLocation = (Location) webDavRootInfo.get(i);
                    
                    if (webDavLocation == webDavRootLocation) {
                        locations.add(currentLocationInfo);
                        rootIndex = i;
                    } else {
                        locations.add(webDavLocation);
                    }
                }
                
                // For example, the second WebDAV root (rootIndex 1) expanded to 3 nodes gives an
                // index of 3 + 1 = 4.
                locationsCurrentPathIndex = currentLocationInfo.getLocationNodes().size() + rootIndex;
            }

        } else {
            // A blank or null path returns the rootLocationInfo field itself rather than a copy,
            // with the root as the current entry.
            locationsCurrentPathIndex = 0;
            return rootLocationInfo;
        }

        
        return locations;
    }
    
    /**
     * @return the index of the current path in the locations list
     */
    public int getLocationsCurrentPathIndex() {
        return locationsCurrentPathIndex;
    }

    /**
     * Builds the Location holding a node for each folder of the path.
     * @param path
     * @param rootFolderNode
     * @param baseFolderNode
     * @return the location, or null if the path is not a valid URL
     */
    private Location parseIntoFoldersAndLocations(String path, LocationNode rootFolderNode, LocationNode baseFolderNode) {
        Location location = null;
        
        if (path == null) {
            List folderLocationNodes = new ArrayList(1);
            folderLocationNodes.add(rootFolderNode);
            location = new Location(folderLocationNodes);
            return location;
        } else if (RemoteFileModelsUtil.isValidURL(path)){
            location = new Location();
            int folderCount = 1;
            
            PathUrl locationUrl = new PathUrl(path);
            String absolutePath = locationUrl.getAbsolutePath();
            absolutePath = RemoteFileModelsUtil.normalizeLocation(absolutePath);
            String pathToProcess = absolutePath;
      
            // An empty absolute path with no base folder means the root itself, so only the root
            // node is returned.
            if (baseFolderNode == null && pathToProcess.equals("")) {
                List folderLocationNodes = new ArrayList(1);
                folderLocationNodes.add(rootFolderNode);
                location = new Location(folderLocationNodes);
                return location;
            }
            
            String absoluteBasePath = null;
            LocationNode basePathNode = null;
            if (baseFolderNode != null) {
                String basePathLocation = baseFolderNode.getLocation();
                PathUrl basePathUrl = new PathUrl(basePathLocation);
                absoluteBasePath = basePathUrl.getAbsolutePath();
                absoluteBasePath = RemoteFileModelsUtil.normalizeLocation(absoluteBasePath);
                
                if (absolutePath.startsWith(absoluteBasePath)) {
                    // The base folder prefix and its leading slash are removed so that only the
                    // folders below the base become nodes. For example, base "Users/u1/My Folder"
                    // and path "Users/u1/My Folder/Reports/Q1" leave "Reports/Q1".
                    pathToProcess = absolutePath.substring(absoluteBasePath.length());
                    pathToProcess = RemoteFileModelsUtil.removeStartingPathDelimiter(pathToProcess, SLASH);
                    basePathNode = baseFolderNode;
                    folderCount++;
                }
            }
            
            // A path equal to the base folder yields only the root node and the base node.
            if (absolutePath != null && absolutePath.equals(absoluteBasePath)) {
                List folderLocationNodes = new ArrayList(2);
                folderLocationNodes.add(rootFolderNode);

                if (basePathNode != null) {
                    folderLocationNodes.add(basePathNode);
                }
                
                location.setLocationNodes(folderLocationNodes);
            } else {
                String[] folderNames = pathToProcess.split(SLASH);
          
                int numOfFolders = folderNames.length;
                // folderCount only sizes the list: one for the root, plus one when a base node is
                // used.
                List folderLocationNodes = new ArrayList(numOfFolders + folderCount);
                
                if (rootFolderNode != null) { //rootFolderNode should never be null
                    folderLocationNodes.add(rootFolderNode);
                } else {
                    // Without a root node, a node labelled with the server name and an empty
                    // location heads the list.
                    LocationNode root = new LocationNode(getServerName(), "");
                    folderLocationNodes.add(root);
                    
                } 
                
                if (basePathNode != null) {
                    folderLocationNodes.add(basePathNode);                    
                }
                
                StringBuffer folderLocation = new StringBuffer(SBIP).append(locationUrl.getServer());
                
                if (basePathNode != null) {
                    folderLocation.append(SLASH).append(absoluteBasePath);
                }
                
                for (int i = 0; i < numOfFolders; i++) {
                    folderLocation.append(SLASH).append(folderNames[i]);
                    
                    // FOLDER_TYPE is appended directly after the name with no slash, and the
                    // suffix is not carried into the next folder's URL, because folderLocation
                    // itself never gets it.
                    String folderLocationUrl = new StringBuffer().append(folderLocation.toString()).append(FOLDER_TYPE).toString();
                    LocationNode folderLocationNode = new LocationNode(folderNames[i], folderLocationUrl);
                    folderLocationNodes.add(folderLocationNode);
                }
                
                location.setLocationNodes(folderLocationNodes);
            }
        }
        
        return location;
    }
    
    protected boolean isValidURL(String SBIPUrl) {
        boolean validUrl = false;
        
        // Null or empty text is not a URL.
        if (SBIPUrl == null || SBIPUrl.equals("") ) {

        } else {
            String validateString = SBIPUrl.trim();
            
            if (validateString.startsWith(SBIP)) {
                validUrl = true;
            }
        }
        
        return validUrl;
    }

    /***************************************************************************
     * This method parses the path string into the String[2][i] for To the File
     * Chooser combo box. Each element in returnArray contains a String[1][2]
     * array with data element structured as follows, String[0] = this folder
     * location.path So, when a node (either in Table or combo box pull down) is
     * selected this path can be used to set the location directly. String[1] =
     * current folder name or server name (to display in combo box)
     * 
     * @param path
     *            (full path with location (?) term appended)
     * @return String[rows][columns], node path and display name
     */    
    public String[][] parseIntoFoldersAndLocations(String path) {
        int count = 0; // initial place for count
        String location = path;
        String tempLocation = path;
        List locationList = new ArrayList();
        List folderList = new ArrayList();

        /*
         *  Calculate repository from path for search model only and instantiate repository 
         *  variable for remaining process in this method.
         */
        if (server == null && this instanceof RemoteFileSearchModelInterface && path != null && !(path.trim().equals(""))) {
            // A search model without a server overwrites the repository field with the repository
            // named in the path, so later calls on this model use that repository.
            repository = this.getCurrentRepository(new PathUrl(path));            
        } else if ((this instanceof RemoteFileSearchModelInterface) && (path != null) && !(path.trim().equals(""))) {
            // With a server, navigatingRepository is reset on every call: it is the WebDAV
            // repository owning the path, or null when the path is outside WebDAV. That choice
            // changes what getServerName and getRepositoryRootLocation return below.
            navigatingRepository = RemoteFileModelsUtil.getRepositoryForPath(path, webDavReposList, webDavReposNames);
        }
    
        /*
         * Depending on configuration the entire while loop may not be processed (other than assignment steps)
         */
        String repositoryRootLocation = getRepositoryRootLocation();
        // The loop walks up one level per pass and stops at a blank path, at the repository root,
        // or at a "/" name. It also stops when the new location equals the previous one, ignoring
        // case, which ends the walk when splitting no longer moves upward. Rows are collected
        // deepest first.
        while ((path != null) && !(path.trim().equals("")) && !(path.equals(repositoryRootLocation))
            && (count == 0 || (count > 0 && !location.equalsIgnoreCase((String) locationList.get(count - 1)))) ) {
            String[] stringArray = splitPathAndFileName(path);

            String fileName = stringArray[0];
            
            if (SLASH.equals(fileName)) {
                break;
            }
            
            locationList.add(location);
            folderList.add(fileName);
            count++;
            
            path = stringArray[1];
            location = stringArray[1];
        }

        if (server != null) {
            // With a server the root row is always added. Its label is the WebDAV repository name
            // while navigating WebDAV, otherwise the localized root folder label.
            locationList.add(repositoryRootLocation);
            
            if(navigatingRepository != null){
                folderList.add(getServerName());
            } else {
                folderList.add(sasFolderNode.getLabel());
            }
        } else if ((getRepositoryList().size() == 1) && tempLocation.trim().equals("") || !tempLocation.trim().equals("")) {
            locationList.add(getRepositoryRootLocation());
            folderList.add(getServerName());
        }
        
        /* Check to see if some other repositories are there for a user...
           Then add "Information Services" as the top of the Navigation 
         */
        if (server == null && getRepositoryList().size() > 1) {
            // A single space marks the level above all repositories. It is blank after trimming,
            // which combinePathAndFileName and getDirectoryPath treat as the top level.
            locationList.add(" ");
          // In next line RB.getStringResource() returns localized Information Services string
            folderList.add(RB.getStringResource(RB_KEY, "infoservice.txt",getLocale())); 
        }

        String[][] returnArray = new String[locationList.size()][2];

        for (int i = 0; i < locationList.size(); i++) {
            returnArray[i][0] = (String) locationList.get(i);
            returnArray[i][1] = (String) folderList.get(i);
        }

        return returnArray;
    }
    
    /***************************************************************************
     * This method splits a path into an array that contains the @parent name@
     * and a @new path@. This method is required to split the lowest child
     * containing folder/file from the higher level path string for use within
     * the BasicServices structure. If the path e.g., location of Kappa.mdt is
     * SBIP://exampleserver/Products/SAS System/Base SAS/Foundation/9.1/Kappa.mdt then
     * the parent path e.g., location of Foundation object is
     * SBIP://exampleserver/Products/SAS System/Base SAS/Foundation/(Folder) the new
     * path is required to be SBIP://exampleserver/Products/SAS System/Base
     * SAS/Foundation/9.1/%23 and the parent name e.g., name of Foundation
     * object is @invalid...returns a null so no error is generated@ and is used
     * in the list view and combo box for display to the user%23. NOTE: The
     * assumption is that generic folder objects (SBIP://(Folder)) are accepted
     * and handled.
     * 
     * @param path
     *            (full path including location for file)
     * @return String[parent name + newpath], [0] = name of parent [1] = newpath
     */
    public String[] splitPathAndFileName(String path) {
        String shortName = null;
        String returnedPath = null;
        String[] stringArray = new String[2];
        
       
        // A blank path gives an array of two nulls.
        if (path.trim().equals("")) {
            return stringArray;
        }

        //split the path into its component parts... serverName, path, and name of object
        PathUrl pathUrl = new PathUrl(path);
        shortName = pathUrl.getName();  //object name or root tree for repository objects 
        String pathPart = pathUrl.getPath(); //same as folder when given a folder.
        
        
        String rootTree = pathUrl.getRootTree();
                
        if (pathPart != null ) {
            if (rootTree != null) {
                returnedPath = new StringBuffer(SBIP)
                    .append(pathUrl.getRepository())
                    .append(SLASH).append(rootTree)
                    .append(SLASH).append(pathPart).append(FOLDER_TYPE).toString();
                
            } else {
                returnedPath = new StringBuffer(SBIP)
                    .append(pathUrl.getRepository())
                    .append(SLASH).append(pathPart).append(FOLDER_TYPE).toString();
            }
        } else if ((pathPart == null) && (shortName != null) && (shortName != rootTree)) {
            if (rootTree != null) {
                returnedPath = new StringBuffer()
                .append(SBIP)
                .append(pathUrl.getRepository())
                .append(SLASH).append(rootTree)
                .append(FOLDER_TYPE).toString();
            } else {
                returnedPath = new StringBuffer(SBIP)
                    .append(pathUrl.getRepository())
                    .append(FOLDER_TYPE_AND_SLASH).toString();
            }
        } else {//read path one level higher... may need to check for exceptions here.
            shortName = pathUrl.getRootTree();
            returnedPath = new StringBuffer(SBIP).append(pathUrl.getRepository()).append(FOLDER_TYPE_AND_SLASH).toString();
        }

        //set the elements of the return array
        stringArray[0] = shortName;
        stringArray[1] = returnedPath;

        return stringArray;
    }
    
    /**
     * This method is used to create a full path in an actionPerformed method in
     * the View.
     * 
     * @param path
     *                Current path to combine.
     * @param name
     *                Current name to combine.
     * @return Combined full path.
     */
    public String combinePathAndFileName(String path, String name){
        path = RemoteFileModelsUtil.removeEndingPathDelimiter(path, SLASH);
        String fullName = null;
        
        //Trim the path so we can test if it's empty or just blank spaces.  If 
        //this is the case we are working at the top level.
        if (path.trim().equals("")) {
            // A blank path means the top level, so the name alone is the full path.
            fullName = name;
        } else if (path.endsWith(SLASH)) {
            fullName = new StringBuffer().append(path).append(name).toString();
        } else {
            fullName = new StringBuffer().append(path).append(SLASH).append(name).toString();
        }

        return fullName;
    }
    
    /**
     * Util method to get the newSBipUrl. This is used to create a sub folder or
     * to create a new report.
     * 
     * @param pathUrlString
     *                the pathString to use as base.
     * @param name
     *                the leaf node name
     * @param itemType
     *                the SBIP type for the leaf entity
     * @return the newSbipUrl corresponding to the path.
     */
    public String buildNewSBipUrl(String pathUrlString, String name, String itemType){
       return InformationServicesAdapterSupport.buildNewSBipUrl(this, pathUrlString, name, itemType);
    }
    
    /**
     * Builds the SBIP:// protocol string for a file or folder.
     * 
     * @param serverName
     *                The name of the server with the filesystem that contains
     *                the file or folder being used.
     * @param rootTreeName
     *                The top level folder that defines the tree to folder
     *                URL's.
     * @param path
     *                The path of the file or folder.
     * @param folderName
     *                The name of the containing folder.
     * @param name
     *                The name of the file or folder to add.
     * @param type
     *                The type of the file or folder to add in the SBIP://
     *                protocol.
     * @return the SBIP:// string
     */
    public String buildNewSBipUrl(String serverName, String rootTreeName, String path, String folderName,String name, String type){
        return InformationServicesAdapterSupport.buildNewSBipUrl(serverName, rootTreeName, path, folderName, name, type);
    }
    
    /**
     * This method retrieves the string for the root location when the
     * information provided is from a file bean.
     * 
     * @return The string for the location of the root location in the information services tree.
     */
    public String getRepositoryRootLocation(){
        return new StringBuffer()
        .append(SBIP)
        .append(getServerName())
        .append(FOLDER_TYPE_AND_SLASH).toString();
    }
    
    /**
     * This simple method returns the repository desired even if the current
     * repository is not the correct one.
     * 
     * @param pathUrl The pathUrl object being tested.
     * @return the repository found.
     */
    public RepositoryInterface getCurrentRepository(PathUrl pathUrl){
        try {
            String reposName = pathUrl.getRepository();
            // The current repository is preferred when its name matches. Otherwise the first
            // repository in reposList with an equal name is used, and if none matches or the
            // lookup fails, the current repository, which may be null, is returned.
            if(repository != null && repository.getISName().equals(reposName)){
                //Default to the current repository if we have a valid one.
                return repository;
            }
            
            Iterator iter = reposList.iterator();
            while (iter.hasNext()) {
                RepositoryInterface tempRepository = (RepositoryInterface) iter.next();
                
                if(tempRepository.getISName().equals(reposName)){
                    return tempRepository;
                }
            }
        } catch (RemoteException e) {
            log.error(e.getMessage(), e);
        }
        
        return repository;
    }
    
    public boolean isUpwardPathRestricted(){
        String[] testArray = splitPathAndFileName(currentPath);
        
        
        //This first case is when there is no higher level that you can reach because
        //we are already at the top of a repository.
        if((testArray[0] == null || testArray[0].trim().equals(""))
                && (testArray[1] == null || testArray[1].trim().equals(""))){
            return true;
        } else if(getRepositoryRootLocation().equals(currentPath) && (getRepositoryList() != null && getRepositoryList().size() == 1 || navigatingRepository != null)){
            return true;
        } else if(currentPath != null  
                && (currentPath.equals(getRootLocation()) ||
                    currentPath.equals(rootFolderLocation))){
            return true;
        }
        
        //If we got here then the user is allowed to navigate up the current path..
        //Return that news.
        return false;
    }
    
    /**
     * Returns the user context's server name.
     */
    public String getServerName() {
        String name = null;
        
        try {
            // Name precedence: the WebDAV repository while navigating with a server, then the
            // server name, then the repository name, then the localized "Information Services"
            // text. A remote failure gives null.
            if (server != null) {
                
                if(navigatingRepository != null) {
                    name = navigatingRepository.getISName();
                } else {
                    name = server.getName();
                }
            } else if (repository != null) {
                name = getTopLevelNameForRepository(repository);
            } else {
                name = RB.getStringResource(RB_KEY, "infoservice.txt",getLocale());
            }
        } catch (RemoteException e) {
            log.error(e.getMessage(),e);
        }
     
        return name;
    }
    
    private String getTopLevelNameForRepository(RepositoryInterface repository) {
        String name = null;
       
        try {
            if (repository != null) {
                name = repository.getISName();
            } 
        } catch (RemoteException e) {
            log.error(e.getMessage(),e);
        }
        return name;
    }
    
    /**
     * Returns the directory part of the path without the (Folder) term
     * appended to it.
     * 
     * @param path the SBIP path
     * @return the directory path
     */
    public String getDirectoryPath(String path){
        //If this is the top level folder then the front end expects it to be 
        //blank so return it since it will be blank.
        if(path.trim().equals("")){
            // The top level is blank and is returned unchanged because callers expect blank.
            return path;
        }
        
        PathUrl pathUrl = new PathUrl(path);
        String returnPath = pathUrl.getPath();
        
        // With no folder part, the name is used, then the root tree.
        if(returnPath == null || returnPath.trim().equals("")){
            returnPath = pathUrl.getName();
            
            if(returnPath == null){
                returnPath = pathUrl.getRootTree();
            }
        }
        
        return returnPath;
    }
    
    /**
     * Returns FolderInterface of object with location path.
     * 
     * @param path
     * @return the folder at the path
     */
    protected FolderInterface getCurrentFolder(String path) {
        return (FolderInterface) InformationServicesAdapterSupport.getMetadataObjectByPath(getUserContext(), path);
    }
    
    public void setFilterExtensionValues(List filterValues) {
        this.extensionfilterValues = filterValues;
    }
    
    public List getFilterExtensionValues() {
        return this.extensionfilterValues;
    }
    
    /**
     * Tests to determine if the item to be added should be filtered. Applies
     * several levels of possible filters based on which values are set by the user
     * for the model.
     * 
     * @param item The item being tested for display in the chooser.
     * @return true if the file or folder should be displayed in the chooser or
     *         false if we need to skip this object.
     */
    protected boolean filterData(BrowseMetadataInterface item) {
        boolean value = false;
        
        if(filterValues != null){
            //We have filter values get the ones approved for use if we don't always return true.
            if (filterValues.get(0).equals("*")) {
                return true;
            }
            
            // Folders always pass so the user can still navigate.
            if (item.isAFolder()) {
                return true;
            }
            
            //Criteria 1.  Test transforms against their transform role.
            if(item.getNativeType().equals("Transformation")){
                String type = (String) item.get("TransformRole");
                if (filterValues.contains(type)) {
                    return true;        
                }
            }
            
            //Criteria 2.  Test against the smart type.
            if (!value) {
                String type = item.getSmartType();
                if (filterValues.contains(type)) {
                    return true;        
                }
            }
            
            //Criteria 3.  Test against the Public Type.
            if (!value) {
                String type = (String) item.get("PublicType");
                if (filterValues.contains(type)) {
                    return true;        
                }
            }        
        } else if (getFilterExtensionValues() != null) {
            if (item.isAFolder()) {
                return true;
            } else if (PACKAGE.equalsIgnoreCase(item.getSmartType()) && isOpenPackageOn() && !"binaryPackage".equalsIgnoreCase(item.getNativeType())) {
                return true;
            } 

            value = isValidFileExtension(item.getName());
            
        } else {
            // With no filters set, every item is shown.
            return true;
        }
        
        return value;
    }
    
    /**
     * Set method to change the repository used by this model.
     * 
     * @param repository The new repository to use for this model.
     */
    public void setRepository(RepositoryInterface repository) {
            this.repository = repository;
            
            //Set the flag for the viewStatusChanged() method so we will get rid
            //of the old data.
            modelNeedsRefresh = true;
    }
    
    /**
     * Returns the repository that this model is using.
     */
    public RepositoryInterface getRepository() {
        return repository;
    }
    
    public List getRepositoryList() {
        return this.reposList;
    }
    
    /**
     * Set method to change the user context used by this model.
     * 
     * @param user The new user context to use for this model.
     */
    public void setUserContext(UserContextInterface user) {
            this.user = user;
            
            //Set the flag for the viewStatusChanged() method so we will get rid
            //of the old data.
            modelNeedsRefresh = true;
    }
    
    /**
     * Returns the user context used by this model.
     */
    public UserContextInterface getUserContext() {
        return user;
    }
    
    /**
     * Provides the Locale to the data model. *
     */
    public void setLocale(Locale loc) {
        // The field must be set before updateLocalizedData, which reads it back through
        // getLocale().
        this.locale = loc;
        updateLocalizedData(loc);
    }

    /**
     * returns the locale used by this object. *
     */
    public Locale getLocale() {                
        return this.locale;
    }
    
    /**
     * Returns the name of the column based on the index specified.
     * 
     * @param columnIndex The index to the column being retrieved.
     * @return The name for the column, or an empty string for an unknown index.
     */
    public String getColumnName(int columnIndex){
        String columnName = "";
        
        if(columnIndex >= 0 && columnIndex < columnIndices.size()){
            // The internal key, such as "NAME_COLUMN", is returned, not a localized heading.
            return (String) columnIndices.get(columnIndex);
        }
        
        return columnName;
    }
    
    /**
     * Request from the properties panel to get folder location for a given folder name
     * @param folderName
     * @return the fully qualified folder location
     */
    public String getFolderFullyQualifiedLocation(String folderName) {
        return InformationServicesAdapterSupport.getFolderFullyQualifiedLocation(this,folderName);
    }
    
   /**
    * after all data for this subclass are set up, gets locations for the combo box,
    * or locationtextfield in the new design
    * @return the list of locations
    */
   public List getLocations() {	   
       // The list reflects the current location and is rebuilt on every call.
       return this.updateLocations(getLocation());
   }

   /**
    * overrides method of super class to account for my folder, webdav folders and root locations.
    */
   public void setLocation(String path) {
       // Identical or equal paths, including null for both, are ignored, so no navigation or
       // events happen.
       String currentLocation = getLocation();
       if(currentLocation == path){
           return;
       } else if(currentLocation != null && currentLocation.equals(path)){
           return;
       }
       
       String validLocation = null;
       // "MY_FOLDER" in any letter case is normalized to the constant.
       if (MY_FOLDER.equalsIgnoreCase(path)) {
           validLocation = MY_FOLDER;
       } else {
           RepositoryInterface testWebDav = null;
           
           if (path != null) {
               testWebDav = RemoteFileModelsUtil.getRepositoryForPath(path, webDavReposList, webDavReposNames);

               // A path inside a WebDAV repository is used as given, without qualification.
               if (testWebDav != null) {
                   validLocation = path;
               }
           }
           
           if (testWebDav == null) {
               validLocation = InformationServicesAdapterSupport.buildFullyQualifiedPath(this, path);
               // An unresolvable path keeps the current location, or falls back to the root
               // location, or to "". It logs a warning and fires "invalidLocation" with the
               // rejected path, and the fallback is still passed to the superclass.
               if (validLocation == null) {
                   validLocation = getLocation();
                   if (validLocation ==  null) {
                       validLocation = (rootLocation != null) ? rootLocation : "";
                   }
                   log.warn(MessageFormat.format(RB.getStringResource(RB_KEY, "unknownLocationMessage.txt"), path));
                   spcs.firePropertyChange("invalidLocation", null, path);  
               }
           }
       }

       super.setLocation(validLocation);
   }
   /**
    * this is added to support Property panel in the consumer side,
    * @return boolean
    */
   public boolean isRootFolderAtSASFolders() {
       if (currentPath != null && currentPath.length() != 0) {
           RepositoryInterface  repository = RemoteFileModelsUtil.getRepositoryForPath(currentPath,webDavReposList,webDavReposNames);        
           // A non-empty path outside every WebDAV repository counts as being in the root folder
           // tree.
           return (repository == null); //if null, we parsed the path and realized we are indeed at Source Folder
       }
       
       return false;
   }
    /**
     * Enables or disables the creation of new folders in the root folder.
     * @param allow
     */
    public void setAllowNewFoldersInRootFolder(boolean allow) {
        allowNewFoldersInRootFolder = allow;
    }
    
    /**
     * @return whether new folders may be created in the root folder
     */
    public boolean isAllowNewFoldersInRootFolder() {
        return allowNewFoldersInRootFolder;
    }
    
    /**
     * Sets whether system folders are included.
     */
    public void setIncludeSystemFolders(boolean include) {
        this.includeSystemFolders = include;
    }
    
    public boolean isIncludeSystemFolders() {
        return this.includeSystemFolders;
    }
    
    /**
     * Returns null when valid or the validation message when invalid
     */
    public String getValidNameStatus(String fileName) {
        try{
            // Names are validated only inside the root folder tree; elsewhere every name is
            // reported as valid (null).
            if(fileName != null && isRootFolderAtSASFolders()){
                Names.validateOMRObjectName(Names.trimName(fileName), true);
            }
            return null;
        } catch(IllegalArgumentException ie){
            // The validator reports an invalid name by throwing, and its message becomes the
            // status.
            return ie.getMessage();
        }
    }
    
    /**
     * Returns the trimmed name inside the root folder tree, otherwise the
     * name returned by the parent class.
     */
     public String getValidName(String fileName) {
	      // Inside the root folder tree the name is only trimmed; elsewhere the superclass rule
	      // applies.
	      if (fileName != null && isRootFolderAtSASFolders()) {
             return Names.trimName(fileName);	          
	      } else {
	          return super.getValidName(fileName);
	      }

     }
}
