package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.CommandSupportedInterface;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceAdapterSupport;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceNavigationModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;

import java.rmi.RemoteException;
import java.util.HashMap;

/**
 * @see com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface
 */
public class OpenFolderCommand extends BaseCommand implements ContentsChangedInterface, CommandSupportedInterface
{
	/**
	 * OMR template sent with browseFetch when loading a custom repository's root folder.
	 */
	private static final String LOAD_ROOT_FOLDER_TEMPLATE = "<Templates>\n"
	+ "  <Transformation>\n"
	+ "    <Keywords/>\n"
	+ "    <ResponsibleParties/>\n"
	+ "  </Transformation>\n"
	+ "  <ClassifierMap>\n"
	+ "    <Keywords/>\n"
	+ "    <ResponsibleParties/>\n"
	+ "  </ClassifierMap>\n"
	+ "  <ResponsibleParty>\n"
	+ "    <Persons/>\n"
	+ "  </ResponsibleParty>\n"
	+ "</Templates>";

	/**
	 * The resource key prefix
	 */
	public static final String RB_KEY = "OpenFolderCommand.";

	/* Data members */
	private String path;
	private RemoteFileNavigationModelInterface model;
	private boolean contentsChanged;
	private HashMap eventInfo;
	private Object eventSource;
	private String folderName;
	private String parentFolderPath;
	private int _modelType;		//caching the type of model, to know whether to check for next/prev skippedpaths
	private Object[][] _customRepositoryRootFolderInfo; //caching for other model types, to keep things simpler
	private int skipDirection = 0;//to check whether to show the next/prev selected folder or to skip prev/next repo's root folder

	public OpenFolderCommand()
	{
		this( null );
	}

	/**
	 * Constructor
	 * Initializes the fields
	 * @param name The unique name of the action
	 */
	public OpenFolderCommand( String name )
	{
	    super( name );
	    eventInfo = new HashMap( 2 );
	    _modelType = 0;
	}

	/**
	 * Sets the location in the model to the path given.
	 */
	public void execute( Object source ) throws IllegalArgumentException
	{
	    // Uses the explicit path if one is set. For IFileService models, it otherwise uses the
	    // parent path joined with the folder name.
	    String newPath = getFullyQualifiedLocation();
	    if (skipDirection != 0){
		    newPath = getNewPathIfSkippingCurrentPath(newPath);
		}
	    // A null path means nothing to open. The model is not touched, and contentsChanged stays
	    // false.
	    contentsChanged = false;
	    if (newPath != null) {
	    	try
	    	{
		    	model = getModel();
		    	model.setLocation(newPath);
		    	this.setEventSource( model );
		    	contentsChanged = true;
		    	//Fire a "Model Changed" event.
		    	eventInfo.put( "type", "NAVIGATE");
		    	eventInfo.put( "path", newPath );
	    	} catch ( IllegalArgumentException iae )
	    	{
	    		// A rejected location clears contentsChanged so no change event follows. The
	    		// exception still reaches the caller.
	    		contentsChanged = false;
	    		throw iae;
	    	}
	    }
	}//End: execute()


	/**
	 * Returns the path to open when skipping the root folder of a custom
	 * repository, or the given path if no skipping applies.
	 * @param path
	 */
	private String getNewPathIfSkippingCurrentPath( String path ) {
		String unChangedPath = path;

	    if(path != null){

		    if(_modelType == 2) {
		        if(path.endsWith("(Folder)")) {
		            path = path.substring(0, path.length() - "(Folder)".length());
		        }
		        int customRepositoryInfoIndex = -1;
		        for (int i=0; i<_customRepositoryRootFolderInfo.length; i++) {
		            if (path.equals(_customRepositoryRootFolderInfo[i][0])) {
		                customRepositoryInfoIndex = i;
		                break;
		            }
		        }
		        // This is not a custom repository root, so the path is returned unchanged, suffix
		        // included.
		        if(customRepositoryInfoIndex == -1) {
		            return unChangedPath;
		        }
		        // Returns an empty string, not null, so execute still calls setLocation.
		        if (skipDirection == 1) {
		            return "";	//return empty string to move on to next selection skipping the prev repository's root folder
		        }
		        FilterInterface filter = new Filter();
		        filter.setOMRTemplate(LOAD_ROOT_FOLDER_TEMPLATE);
		        String rootFolderEntityKey = (String)_customRepositoryRootFolderInfo[customRepositoryInfoIndex][1];
		        OMIRepositoryInterface repos = (OMIRepositoryInterface)_customRepositoryRootFolderInfo[customRepositoryInfoIndex][2];
		        BrowseMetadataInterface bmi = null;
		        // Remote and service failures are swallowed and leave bmi null. They are handled
		        // by the check below.
		        try
		        {
		            bmi = repos.browseFetch(rootFolderEntityKey, filter);
		        }
		        catch(RemoteException e) {}
		        catch(ServiceException e) {}

		        if(bmi == null) {
		        	//some failure. skipping this step
		        	return unChangedPath;
			    }
				// Returns null if the repository name cannot be read, and execute then skips
				// navigation.
				return buildChildPath(repos, bmi);
		    }
			else {
		        return path;
		    }
	    }
	    return path;
	}

	private String buildChildPath(RepositoryInterface repos,BrowseMetadataInterface element){

		StringBuffer pathUrlSB = null;
		String topLevelName = null;
		try {
			if (repos !=null) {
				topLevelName = repos.getISName();
				}
			}
		catch(RemoteException e) {
				return null;
			}
		pathUrlSB = new StringBuffer();
		pathUrlSB.append("SBIP://");
		pathUrlSB.append(topLevelName);
		pathUrlSB.append("/");
		pathUrlSB.append(element.getName());
		pathUrlSB.append("(Folder)");

		return pathUrlSB.toString();

	}

	/**
	 * Caches the *type* of model of the given model.
	 * @param model
	 */
	private void updateModelInfo(RemoteFileNavigationModelInterface model) {
		_modelType = RemoteFileModelsUtil.getModelType(model);
		// Root folder info is cached only for model type 2. The model is cast to
		// InformationServicesNavigationModel here, so type 2 must be that class.
		if (_modelType == 2) {
		    _customRepositoryRootFolderInfo = RemoteFileModelsUtil.getCustomRepositoryRootFolderInfo(RemoteFileModelsUtil.getCustomRepositoriesList(((InformationServicesNavigationModel)model).getRepositoryList()));
		}
	}

	public void setFullyQualifiedLocation( String fullyQualifiedLocation )
	{
		this.path = fullyQualifiedLocation;
	}

	public String getFullyQualifiedLocation()
	{
		// The path is derived only when no explicit location was set and all parts are present.
		if (    path == null
			 && model != null
			 && folderName != null
			 && parentFolderPath != null
			 && model instanceof IFileServiceNavigationModel )
		{
			return IFileServiceAdapterSupport.combinePathAndFileName( ((IFileServiceNavigationModel)model).getWorkspace().FileService(), parentFolderPath, folderName );
		}

		return path;
	}

	/**
	 * Sets the <code>model</code> that is managing the
	 * <code>ActionProvider</code> and thus <code>command</code>.
	 * 
	 * @param model
	 *            The navigation model this command operates on.
	 * @see #getModel()
	 */
	public void setModel( RemoteFileNavigationModelInterface model )
	{
		// The cached model info is refreshed only when the model reference changes. It runs before
		// the field is replaced.
		if ( model != this.model )
		{
			updateModelInfo( model );
		}
		this.model = model;
	}

	/**
	 * Returns a reference to the <code>model</code> that owns this
	 * <code>command</code>.
	 * 
	 * @see #setModel(RemoteFileNavigationModelInterface)
	 */
	public RemoteFileNavigationModelInterface getModel()
	{
		return this.model;

	}

	/**
	 * Did the <code>execute()</code> method result in a change in contents?
	 */
	public boolean isContentsChanged()
	{
		return contentsChanged;
	}

	/**
	 * A <code>HashMap</code> that contains other information required by the
	 * listener.
	 */
	public HashMap getEventInfo()
	{
		return contentsChanged ? eventInfo : null;
	}

	/**
	 * Returns the source of the change event. The source object is what should
	 * be updated.
	 */
	public Object getEventSource()
	{
		return eventSource;
	}
	
	/**
	 * Sets the source of the change event. The source object is the object whose
	 * contents changed, hence it should be updated.
	 */
	public void setEventSource( Object source )
	{
		this.eventSource = source;
	}

	public boolean isSupported(
		ActionSupportFilter actionFilter )
	{
		return true;
	}

	/**
	 * @return Returns the folderName.
	 */
	public String getFolderName()
	{
		return folderName;
	}

	/**
	 * @param folderName The folderName to set.
	 */
	public void setFolderName( String folderName )
	{
		this.folderName = folderName;
	}

	/**
	 * @return Returns the parentFolderPath.
	 */
	public String getParentFolderPath()
	{
		return parentFolderPath;
	}

	/**
	 * @param pathName The parentFolderPath to set.
	 */
	public void setParentFolderPath( String pathName )
	{
		this.parentFolderPath = pathName;
	}

    /**
     * @return the skipDirection
     */
    public int getSkipDirection()
    {
        return skipDirection;
    }

    /**
     * @param skipDirection the skipDirection you wanna skip
     */
    public void setSkipDirection( int skipDirection )
    {
        // Any non-zero value makes execute resolve the path through the skip logic. For a custom
        // repository root, 1 yields an empty path, and other non-zero values open the root
        // folder's element.
        this.skipDirection = skipDirection;
    }
}//End: OpenFolderCommand
