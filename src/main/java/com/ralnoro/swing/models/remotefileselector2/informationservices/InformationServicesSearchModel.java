package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.AuthorFilter;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.KeywordFilter;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RB;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * This model is a table model for searching SAS Information Services remote file metadata.
 */
public class InformationServicesSearchModel extends BaseInformationServicesModel
	implements RemoteFileSearchModelInterface
{

	// Globalization resource key
	public static final String RB_KEY = "InformationServices.";

	/**
	 * Compared with the date search type; any other value, including null, makes the date filter
	 * use the created date.
	 */
	public static final String MODIFIED_DATE = "MODIFIED_DATE";

	public static final String CREATED_DATE = "CREATED_DATE";
	
	/*
	 * Relation used by the filter when comparing the value of an entity
	 * with the query text.
	 */
	private int filterRelation  = FilterComponent.CONTAINS;

	// TEXT entered by the client in the search text field
	private String searchText;

	// Context of the search, is it FILE_NAME, KEYWORD, etc.
	private String searchContext;

	// String value for KEYWORD context of the search
	private String keywordValue = RB.getStringResource(RB_KEY, "keywords.txt");

	// String value for AUTHOR context of the search
	private String authorValue = RB.getStringResource(RB_KEY, "author.txt");

	// Fully qualified path name from where the search will begin
	private String startingPath;

	// Recursive search flag. If TRUE - browse down the entire hierarchie
	// otherwise just browse the top level node.
	private boolean recursiveSearch;
	
	/**
	 * -1 means no override, so the relation taken from the asterisks in the search text is used.
	 * Any other value replaces that relation for every search.
	 */
	private int filterMatch;

	/**
	 * Creates a model that searches the repository provided.
	 * 
	 * @param repos
	 *            Repository to search.
	 */
	public InformationServicesSearchModel( RepositoryInterface repos )
	{
		// The refresh flag stays set until loadFileInfo completes a load.
		super(repos);

		filterMatch = -1;
		 modelNeedsRefresh = true;
	}

	public InformationServicesSearchModel(UserContextInterface usercontext)
	{
		super(usercontext, false);
		filterMatch = -1;
	}

	/**
	 * Creates a model using the UserContextInterface provided. The boolean param is not relevant
	 * for search model.
	 * 
	 * @param usercontext UserContext to use in creation of Information Services models.
	 * @param navigateUsingServer This param is not used
	 */
	public InformationServicesSearchModel(UserContextInterface usercontext, boolean navigateUsingServer)
	{
		super(usercontext, navigateUsingServer);

		filterMatch = -1;
		 modelNeedsRefresh = true;
	}

	/*
	 * Constructor for this model where the starting location for the search will be a IS server.
	 */
	public InformationServicesSearchModel(ServerInterface server)
	{
		super(server);
		filterMatch = -1;
		 modelNeedsRefresh = true;
	}

	/**
	 * Performs the search of the location specified, based on the criteria specified.
	 * 
	 * @param searchCriteria The criteria to use when searching the remote file system.
	 * @exception IllegalArgumentException thrown in the event of bad parameters passed to Information Services
	 */
	public void loadFileInfo( RemoteFileSearchAttributes searchCriteria)
		throws IllegalArgumentException
	{
		// A new list is created on every load, so results from the previous search never carry
		// over.
		infoList = new ArrayList();
		// get the initial search criteria
		searchText = searchCriteria.getSearchText();
		searchContext = searchCriteria.getSearchContext();
		recursiveSearch = searchCriteria.getRecursive();
		startingPath = searchCriteria.getStartingPath();

		// A null path is treated as empty so the later trim() calls succeed. An empty path means
		// the search starts from the root.
		if ( startingPath == null)
		{
			startingPath = "";
		}

		// create the Information Services metadata filter for the search
		FilterInterface searchFilter = setupSearchFilter();

		/*
		 * If this model uses the server to browse, the searches need to be performed against
		 * the server
		 */
		if ( server != null)
		{
			// A non-null server takes priority over the repository list.
			loadSearchResultsForServer( searchFilter);
		}
		else
		{
			loadSearchResultsForRepository( searchFilter);
		}

		// filter the returned components for any date criteria

		filterDataBasedOnDateCriteria( searchCriteria);

		// notify the table listeners that the data has changed
		fireTableDataChanged();
		// This is only reached when neither branch threw, for example when the path could not be
		// resolved.
		modelNeedsRefresh = false;

	}
	
	/**
	 * Filters the file data based on the search criteria setup by the user for the dates.
	 * 
	 * @param searchCriteria
	 */
	private void filterDataBasedOnDateCriteria( RemoteFileSearchAttributes searchCriteria)
	{
		Date startDate = searchCriteria.getStartingDate();
		Date endDate = searchCriteria.getEndingDate();
		String dateType = searchCriteria.getDateSearchType();
		
		// Dates are filtered only when both bounds are given. Both bounds are inclusive, since
		// only strictly earlier or later items are removed.
		if ( startDate != null && endDate != null )
		{
			// loop through the infoList and collect the data within the dates
			Date dateTime  = null;
			// Walking backwards means removing index i does not shift the elements still to be
			// visited.
			for ( int i = infoList.size()-1; i >= 0; i--)
			{
				InformationServicesFileMetadata element =
					(InformationServicesFileMetadata)infoList.get( i);
			
				if ( InformationServicesSearchModel.MODIFIED_DATE.equals( dateType))
				{
					dateTime = element.getModifiedDate();
				}
				else
					dateTime = element.getCreatedDate();

				// if before start date or after end date - remove the remote file from list 
				if ( dateTime.before( startDate) || dateTime.after( endDate) )
				{
					infoList.remove( i);
				}
			}
		}	
	}

	/*
	 * This method sets up the filter to use for the search. A leading and/or
	 * trailing asterix in the search text selects the relation of the filter.
	 */
	private FilterInterface setupSearchFilter()
	{
		FilterInterface searchFilter = null;

		// Only the first asterisk decides the relation. An asterisk in the middle leaves the text
		// as typed.
		int asterixIndex = searchText.indexOf( '*');
		int textLength = searchText.length();
		/*
		 * Determines if the asterix is on the beginning, end, or middle of the search text
		 */
		if ( asterixIndex >= 0)
		{
			// asterix is on the beginning
			if ( asterixIndex == 0)
			{
				filterRelation = FilterComponent.CONTAINS;
				searchText = searchText.substring( asterixIndex + 1);

				// this covers the special case when both leading and trailing asterix are found
				if ( searchText.endsWith( "*"))
				{
					filterRelation = FilterComponent.CONTAINS;
					// After the leading asterisk is cut, the text is one character shorter. For
					// "*abc*" (length 5), "abc*" becomes substring(0, 3), which is "abc".
					searchText = searchText.substring( 0, textLength - 2);
				}
			}
			else if ( asterixIndex == textLength - 1 ) // asterix on end
			{
				// This is reached only when the first asterisk is also the last character, so
				// "abc*" becomes "abc" with relation 2.
				filterRelation = FilterComponent.BEGINS_WITH;
				searchText = searchText.substring( 0, textLength - 1);
			}
		}

		// An explicit match type set through setFilterMatchType wins over the asterisk-derived
		// relation.
		if ( filterMatch != -1)
			filterRelation = filterMatch;
		/*
		 * Determine if the filter on the search is for keyword or author
		 * or some string attribute of the metadata.
		 */
		if ( searchText != null && !searchText.equals( "") && !searchText.equals( "*") )
		{
			// search on keyword
			if ( searchContext.equals( keywordValue) )
			{
				// The context is compared with localized resource strings, so the caller must pass
				// the same localized label text.
				searchFilter = new KeywordFilter();
				((KeywordFilter)searchFilter).addKeyword( searchText);
			}
			else if ( searchContext.equals( authorValue) )
			{
				searchFilter = new AuthorFilter();
				searchFilter.setName(searchText);
			}
			else	// probably a metadata filter
			{
				// Any other context is used directly as the attribute name in the filter
				// component.
				searchFilter = new Filter();
				FilterComponent filterComponent =
					new FilterComponent( searchContext, filterRelation, searchText);
				filterComponent.setAggregation( 0);
				searchFilter.setFilterComponent( filterComponent);	
			}
		}
		else	// no filter - just return all the nodes in the location
		{
			// This is reached for empty text or for text that stripping reduced to "" or "*", for
			// example "*", "**" or "***". It matches every node in the location.
			searchFilter = new Filter();
		}

		// the OMR flags request should be 16, which is for full meta
		int mask = 16;		
		searchFilter.setOMRFlags( mask);
		/*
		 * Request the keywords, responsible parties and timestamps of the
		 * found metadata.
		 */
		searchFilter.setOMRTemplate(
		    "<Templates>\n" +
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
		    "</Templates>");

		return searchFilter;
	}

	/*
	 * Searches the repositories using the search filter created from the search criteria.
	 */
	private void loadSearchResultsForRepository(FilterInterface searchFilter)
	{
		// Information Services code is in a try/catch statement to deal with Information Services server access.
		try
		{
			/*
			 * If no starting path is specified, and the user is doing a repository search
			 * then the repository will be searched from it root.
			 * If the repository name is used as the path, it is treated like no path is
			 * specified and searched thru the root of the repository.
			 */
			if ( startingPath.trim().equals( "") )
			{
				// add that all root node will require recursive search
				recursiveSearch = true;

			    /*
			     * There may be multiple repositories to search - loop thru them and
			     * search through them.
			     */
			    for ( Iterator iter = reposList.iterator(); iter.hasNext();)
			    {
			    	// Results from every repository are added to the same list.
			    	RepositoryInterface repos = (RepositoryInterface)iter.next();
			    	// get the root folders - they are the top level of the repository
			    	List rootFolders = repos.getRootFolders();
			    	
			        // loop thru all the roots and do a recursive browse of all their contents
			        for ( Iterator iterator2 = rootFolders.iterator(); iterator2.hasNext(); )
			        {
			            FolderInterface folder = (FolderInterface)iterator2.next();
			            String key = folder.getEntityKey();
			            
			            infoList.addAll( createMetadataItems( repos.browseFolderRecursive( key, searchFilter) ) );
			        }
			    }
			}
			else
			{
				/*
				 * Set the repository to the current one for the starting path.
				 */
				repository = getCurrentRepository( new PathUrl(startingPath) );

			    // A path equal to the repository root location is searched like an empty path,
			    // from all root folders.
			    if ( !getRepositoryRootLocation().equals(  startingPath))
			    {
			    	// get the current folder from the path specified
					FolderInterface currentFolder = getCurrentFolder( startingPath);

					// Any failure while resolving or browsing the folder is reported as a
					// nonexistent path. The outer catch blocks do not catch
					// IllegalArgumentException, so it reaches the caller of loadFileInfo.
					try
					{
						// get the entity key
						String key = currentFolder.getEntityKey();
		
						/*
						 * If the recursive search flag is set, then search down the hierarchy
						 * from the starting point, otherwise just search the current folder.
						 */
						if ( recursiveSearch)
						{
							List test = createMetadataItems(
								repository.browseFolderRecursive(key, searchFilter) );
							infoList.addAll( test);
						}
						else
						{
							// The current path is recorded only for a single-level browse.
							currentPath = startingPath;
							infoList.addAll( createMetadataItems(
								repository.browseFolder(key, searchFilter) ) );
						}						
					}
					catch ( Exception ex)
					{
						throw new IllegalArgumentException
							( RB.getStringResource( RB_KEY, "pathDoesNotExist.txt") );				
					}
			    }
			    // path is the root
			    else
			    {
					// add that all root node will require recursive search
					recursiveSearch = true;
					// The recursive flag was forced above, so getRecursive reports true for root
					// searches.
					List rootFolders = repository.getRootFolders();
	
				    // loop thru all the roots and do a recursive browse of all their contents
				    for ( Iterator iter = rootFolders.iterator(); iter.hasNext(); )
				    {
				        FolderInterface folder = (FolderInterface)iter.next();
				        String key = folder.getEntityKey();
				        
				        infoList.addAll( createMetadataItems( repository.browseFolderRecursive( key, searchFilter) ) );
				    }
			    }
			}
		}
		catch (ServiceException se)
		{
			// Service and remote failures are logged and reported to the caller, so the load
			// does not complete.
			LoggerRepository.getLogger
					( InformationServicesSearchModel.class.getPackage().getName(),
						new ServicesLogFactory()).error(se.getMessage(), se);
			throw new IllegalArgumentException( se.getMessage(), se);
		}
		catch (RemoteException re)
		{
			LoggerRepository.getLogger
					( InformationServicesSearchModel.class.getPackage().getName(),
						new ServicesLogFactory()).error(re.getMessage(), re);
			throw new IllegalArgumentException( re.getMessage(), re);
		}
		// This exception is thrown if certain unsupported operations are performed
		catch (IllegalStateException e)
		{
			LoggerRepository.getLogger
					( InformationServicesSearchModel.class.getPackage().getName(),
						new ServicesLogFactory()).error(e.getMessage(), e);
		}
	}
	
	private void loadSearchResultsForServer( FilterInterface searchFilter )
	{
		// A blank path, or a path equal to the root location, searches the whole server from its
		// root folder.
		if ( startingPath != null && !startingPath.trim().equals( "") &&
		     !startingPath.trim().equals( getRepositoryRootLocation()))
		{
			// get the current folder from the path specified
			FolderInterface currentFolder = getCurrentFolder( startingPath);
			BrowseMetadataInterface browseResults = null;

			try
			{
				String key = currentFolder.getEntityKey();

				/*
				 * If the recursive search flag is set, then search down the hierarchy
				 * from the starting point, otherwise just search the current folder.
				 */
				if ( recursiveSearch)
				{
					browseResults = server.browseFolderRecursive( key, searchFilter);
					infoList.addAll( createMetadataItems(browseResults.getMembers()) );
				}
				else
				{
					currentPath = startingPath;	
					browseResults = server.browseFolder( key, searchFilter);
					infoList.addAll( createMetadataItems(browseResults.getMembers()) );
				}						
			}
			catch ( Exception ex)
			{
				// As in the repository branch, every failure here becomes a path-not-found
				// IllegalArgumentException for the caller.
				throw new IllegalArgumentException
					( RB.getStringResource( RB_KEY, "pathDoesNotExist.txt") );				
			}
		}
		else
		{
			// Root searches are always recursive, whatever the criteria asked for.
			recursiveSearch = true;
			FolderInterface rootFolder;
			try
			{
				// Failures in this branch are printed and reported to the caller, so the search
				// does not complete.
				rootFolder = server.getRootFolder();
				String rootEntityKey = rootFolder.getEntityKey();
				BrowseMetadataInterface rootFolderBrowseResults = server.browseFolderRecursive( rootEntityKey, searchFilter);
				infoList.addAll(createMetadataItems( rootFolderBrowseResults.getMembers()) );
			}
			catch (ServiceException e)
			{
				// TODO Add logging code
				e.printStackTrace();
				throw new IllegalArgumentException( e.getMessage(), e);
			}
			catch (RemoteException e)
			{
				// TODO Add logging code
				e.printStackTrace();
				throw new IllegalArgumentException( e.getMessage(), e);
			}
			
		}
	}



	/* (non-Javadoc)
	 * @see com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface#setFilterMatchType(int)
	 */
	public void setFilterMatchType(int matchType)
	{
		this.filterMatch = matchType;
	}

	
	/**
	 * Gets the value for the filter to use for the serach. Valid values are defined by the
	 * RemoteFileSearchModelInterface
	 * 
	 * @return The integer code identifying what type of match (relationship) to use when
	 *         creating the Filter object.
	 * 
	 * @see RemoteFileSearchModelInterface
	 */
	public int getFilterMatchType()
	{
		return filterMatch;
	}
	
	/**
	 * Gets the flag indicating whether or not to search the subdirectories from the initial
	 * start point of the search.
	 * 
	 * @return True if any subdirectories are to be searched; otherwise false.
	 */
	public boolean getRecursive()
	{
		return ( this.recursiveSearch );
	}

}
