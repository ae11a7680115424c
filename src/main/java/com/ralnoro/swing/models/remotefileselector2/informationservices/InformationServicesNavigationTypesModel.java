package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.ISUtility;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.iquery.IQUeryUtil;
import com.ralnoro.storage.iquery.InformationMapMetaData;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/**
 * This model class can be used to restrict which information maps are shown when
 * navigating.
 */
public class InformationServicesNavigationTypesModel extends InformationServicesNavigationModel {

	// serial version id (used in determination of object's serial version)
	private static final long serialVersionUID = 7368210486626770127L;

	/** this boolean determines whether olap maps should be shown/navigated */
	private boolean showOLAPMaps;
	/**
	 * this boolean determines whether relational (iq) maps should be shown/navigated
	 */
	private boolean showRelationalMaps;

	/** this String should restrict navigation to only contents of the base path */
	private String basePath;
	
	/** this List should contain the paths of folders that should not be shown */
	private List foldersToHide;

	/** this is the logger we use */
	private CommonLoggerInterface log = null;

	/** this is the UserContextInterface for this model */
	private UserContextInterface userContext;

	/**
	 * Constructs the Navigation Model for OLAP maps and relational (iq) maps.
	 * @param repository the repository to which this model is associated
	 * @param showOLAPMaps the boolean to show or hide OLAP maps 
	 * @param showRelationMaps the boolean to show or hide relational maps 
	 */
	public InformationServicesNavigationTypesModel(RepositoryInterface repository,
			boolean showOLAPMaps, boolean showRelationMaps) {

		super(repository);

		// assign our values to members
		this.showOLAPMaps = showOLAPMaps;
		this.showRelationalMaps = showRelationMaps;
		// An empty base path means this model adds no upward restriction.
		this.basePath = "";

		// The logger is tied to the repository user's session when one can be reached. Any failure
		// on the way, such as a null user context, falls back to a logger without a session.
		try {
			this.log = setupLogger(repository.getUserContext()
					.getSessionContext());
		} catch (Exception e) {
			// setupLogger returns an existing logger first, but log is still null here when the
			// first attempt threw, so this call creates one.
			this.log = setupLogger(null);
		}

	}

	/**
	 * Constructs the Navigation Model for OLAP maps and relational (iq) maps.
	 * @param user the user context to which this model is associated
	 * @param showOLAPMaps the boolean to show or hide OLAP maps 
	 * @param showRelationMaps the boolean to show or hide relational maps 
	 */
	public InformationServicesNavigationTypesModel(UserContextInterface user,
			boolean showOLAPMaps, boolean showRelationMaps) {
		super(user);

		// assign our values to members
		this.showOLAPMaps = showOLAPMaps;
		this.showRelationalMaps = showRelationMaps;
		this.userContext = user;
		this.basePath = "";

		try {
			this.log = setupLogger(user.getSessionContext());
		} catch (Exception e) {
			this.log = setupLogger(null);
		}

	}

	/**
	 * Constructs the Navigation Model for OLAP maps and relational (iq) maps.
	 * @param user the user context to which this model is associated
	 * @param repositories the list of repositories to show 
	 * @param showOLAPMaps the boolean to show or hide OLAP maps 
	 * @param showRelationMaps the boolean to show or hide relational maps 
	 */
	public InformationServicesNavigationTypesModel(UserContextInterface user,
			List repositories, boolean showOLAPMaps, boolean showRelationMaps) {
		
		super(user);

		// set our base repositories if they were passed
		this.reposList = repositories;
		// Only a one-entry list selects a single repository. With several entries or none, the
		// repository chosen by super(user) stays, and a null list throws here.
		if (reposList.size() == 1)
			this.repository = (RepositoryInterface) reposList.get(0);

		// assign our values to members
		this.showOLAPMaps = showOLAPMaps;
		this.showRelationalMaps = showRelationMaps;
		this.userContext = user;
		this.basePath = "";

		try {
			this.log = setupLogger(user.getSessionContext());
		} catch (Exception e) {
			this.log = setupLogger(null);
		}

	}

	/**
	 * Convenience method to setup a logger
	 * @param sci the session context interface
	 * @return the logger we use
	 */
	private CommonLoggerInterface setupLogger(SessionContextInterface sci) {

		// The first logger created is kept for the life of the model.
		if (null != this.log)
			return this.log;

		if (null == sci)
			this.log = LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory());
		else
			this.log = LoggerRepository.getLogger(this.getClass().getName(),
					new ServicesLogFactory(sci));

		return this.log;

	}

	/**
	 * Utility method to filter the data that is present in the tree. It filters
	 * based on a positive match.
	 * 
	 * @param item
	 *          The AM item that is being tested for display
	 * @return true means the item should be shown, false means the item should
	 *         not be shown.
	 */
	protected boolean filterData(BrowseMetadataInterface item) {

		// Folders always pass the type filter, and with no filterValues every item passes it. The
		// map and hidden-folder checks below still apply.
		boolean value = true;

		// if there is a filter and it is not a folder, will need to compare it
		if (filterValues != null && !item.isAFolder()) {
			value = false;
			Iterator iter = filterValues.iterator();
			// A non-folder is shown when any filter value is "*". It is also shown when a value
			// equals, ignoring case, its TransformRole (only for native type "Transformation"),
			// its smart type or its native type. Null filter values are skipped.
			while (iter.hasNext() && !value) {

				// get the next filter value
				String element = (String) iter.next();

				if (element != null) {
					if (element.equals("*")) {
						// Accept everything when a wildcard is
						// passed in
						value = true;
					} else {
						// if it's a transformation, we'll check the transform
						// role of the transformation
						if (item.getNativeType().equals("Transformation")) {

							// get the transformation's type and see if it matches
							String type = (String) item.get("TransformRole");
							if (element.equalsIgnoreCase(type))
								value = true;

						}

						if (!value) {

							// obtain the smart type and see if it matches
							String type = item.getSmartType();
							if (element.equalsIgnoreCase(type))
								value = true;

						}

						if (!value) {

							// obtain the native type and see if it matches
							String type = item.getNativeType();
							if (element.equalsIgnoreCase(type))
								value = true;

						}
					}
				} else
					value = false;
			}
		}

		// we'll check to see if this item is a map using the smart type
		String type = item.getSmartType();
		// Only items that passed the type filter and whose smart type names an information map are
		// checked. With both flags on, maps are shown without any metadata lookup.
		if (
				value &&
				(
					"InformationMap".equals(type) ||
					"InformationMap.OLAP".equals(type) ||
					"InformationMap.Relational".equals(type)	
				)
			)
		{	

			// if neither OLAP nor relational are supposed to be shown, we hide
			// the map
			if (!showOLAPMaps && !showRelationalMaps) 
				value = false;

			// if only one of OLAP or relational are supposed to be shown, we make
			// sure this map is not of the other type
			else if (!showOLAPMaps || !showRelationalMaps) {

				// any errors in this step leave the map accepted
				try {
					// Reached only when exactly one flag is set, so showOLAPMaps true means
					// relational maps are unwanted, and the reverse. Maps with no metadata, or
					// that are neither relational nor OLAP, are hidden as well.
					InformationMapMetaData metaData = IQUeryUtil
							.getInfoMapMetaData(item.getISEntityKey(), item
									.getModifyDate(), server);
					// maps without metadata or of unknown type are hidden, as
					// are maps of the type we are supposed to hide
					if (metaData == null
							||
							(	!metaData.isRelational() 
									&&
								!metaData.isOLAP()
							)
							||
							(	metaData.isRelational() 
									&& 
								showOLAPMaps 
							)
							||
							(	metaData.isOLAP()
									&&
								showRelationalMaps
							)
					)
						value = false;
				}
				catch (Exception se) {
					// Any failure in the lookup is logged and the map stays shown.
					if (log.isErrorEnabled())
						log.error("Exception", se);
				}

			}

		}

		// If there is a filtered folder list, we need to compare the paths
		// of the folders; if this browse metadata item is for one of those folders,
		// we must filter it out
		if (value && foldersToHide != null && !foldersToHide.isEmpty()) {
			// Applies to every item, not just folders: the item's path string must equal an entry
			// of foldersToHide exactly. Remote or service failures are logged and leave the item
			// shown. The repository constructor keeps no user context, so it is fetched from the
			// repository on first use.
			try
			{
				// make sure user context is pulled
				if ( userContext == null )
					userContext = repository.getUserContext();

				// get the path to the item and get string representation
				PathUrl pathUrl = ISUtility.getPathFromEntityKey(
						userContext,
						item.getISEntityKey()
				);
				if ( pathUrl != null ) 	{
					String pathString = pathUrl.toString();

					// make sure the folder to hide list doesn't contain the folder
					if ( foldersToHide.contains(pathString) )
						value = false;
				}
			}
			catch (RemoteException e) {
				if (log.isErrorEnabled()) log.error("Exception", e);
			}	
			catch (ServiceException e) {
				if (log.isErrorEnabled()) log.error("Exception", e);
			}
		}

		return value;

	}

	/**
	 * @return Returns the basePath.
	 */
	public String getBasePath() {
		return basePath;
	}
	/**
	 * @param path The basePath to set.
	 */
	public void setBasePath(String path) {
		this.basePath = path;
	}

	/**
	 * Navigation is 'Upward' restricted if the super class restricts it or if
	 * the current folder path equals the base path.
	 * @return true if upward navigation is restricted
	 */
	public boolean isUpwardPathRestricted() {

		// first check the super class; if upward path is already
		// restricted, then we don't even need to look at this model
		if (!super.isUpwardPathRestricted()) {

			// this model can also restrict the upward path; if there's a base 
			// path, we need to make sure the current path is this base
			if (basePath != null && basePath.trim().length() > 0) {

				// get the current; chop off the type if we have a data type;
				// this should give us the folder path
				String path = this.currentPath;
				// The super class's restriction always wins, and a null or blank base path adds
				// none. When PathUrl reports a type, everything from the last '(' is dropped
				// before the exact comparison, so "/A/B(T)" compares as "/A/B".
				PathUrl pathUrl = new PathUrl(path);
				if (pathUrl.getType() != null)
					path = path.substring( 0, path.lastIndexOf('(') );

				// if the base path equals our path, no upward
				if (basePath.equals(path))
					return true;
				else
					return false;

			} else
				return false;

		} else
			return true;

	}

	/**
	 * Set the folders that will not be shown.
	 * 
	 */
	public void setFoldersToHide(List folders) {
		// Entries are compared with item paths as exact strings in filterData; null or an empty
		// list hides nothing.
		this.foldersToHide = folders;
	}

	/**
	 * Set the boolean indicating whether user prefers to see (browse) olap maps
	 * when browsing information maps.
	 * @param showOLAPMaps 
	 */
	public void setShowOLAPMaps(boolean showOLAPMaps) {
		// A refresh is requested only when the flag actually changes.
		if (this.showOLAPMaps != showOLAPMaps)
		{
			this.showOLAPMaps = showOLAPMaps;
			this.setRefreshNeeded(true);
		}
	}

	/**
	 * Set the boolean indicating whether user prefers to see (browse) relational
	 * maps when browsing information maps.
	 * @param showRelationalMaps
	 */
	public void setShowRelationalMaps(boolean showRelationalMaps) {
		// As with setShowOLAPMaps, only a change requests a refresh.
		if (this.showRelationalMaps != showRelationalMaps)
		{
			this.showRelationalMaps = showRelationalMaps;
			this.setRefreshNeeded(true);
		}
	}

}
