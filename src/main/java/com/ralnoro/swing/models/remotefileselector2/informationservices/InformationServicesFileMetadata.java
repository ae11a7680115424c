package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The primary purpose of this class is to implement the
 * RemoteFileMetadata2Interface for the Information Services. The wrapped item
 * is a BrowseMetadataInterface, an EntryInterface of a package or a
 * RepositoryInterface.
 * 
 */
public class InformationServicesFileMetadata implements InformationServicesFileMetadataInterface, Serializable {
	/**
	 * Holds a BrowseMetadataInterface, an EntryInterface or a RepositoryInterface, and every
	 * getter branches on its runtime type. The no-argument constructor leaves it null, which no
	 * instanceof test matches.
	 */
	private Object item;

	private String path;

	private String itemName;

	private String specialType;

	private static final String KEY_TIMESTAMPS = "Timestamps";

	private static final String KEY_DATE_AND_TIME = "DateandTime";

	private static final String KEY_MODIFIED_DATE = "Modified Date";

	private static final String KEY_CREATED_DATE = "Created Date";

	/** Logger to use throughout this class */
	private transient CommonLoggerInterface log;

	/**
	 * True if we are to drill into the package, false otherwise
	 */
	private boolean openPackage;

	/**
	 * Creates a new RemoteFileMetadata object.
	 * 
	 */
	public InformationServicesFileMetadata() {
		log = LoggerRepository.getLogger(this.getClass().getName(), null);
	}

	/**
	 * Constructor that takes the BrowseMetadataInterface that refers to the
	 * file or folder for which this object is providing information.
	 * 
	 * @param item
	 *            The BrowseMetadataInterface object referenced by this
	 *            InformationServicesFileMetadata
	 */
	public InformationServicesFileMetadata(BrowseMetadataInterface item) {
		log = LoggerRepository.getLogger(this.getClass().getName(), null);
		this.item = item;
	}

	/**
	 * Constructor that takes the BrowseMetadataInterface that refers to the
	 * file or folder for which this object is providing information.
	 * 
	 * @param item
	 *            The BrowseMetadataInterface object referenced by this
	 *            InformationServicesFileMetadata
	 * @param drillIntoPackage true if we are going to drill into the package
	 */
	public InformationServicesFileMetadata(BrowseMetadataInterface item, boolean drillIntoPackage) {
		log = LoggerRepository.getLogger(this.getClass().getName(), new ServicesLogFactory());
		this.item = item;
		// Only this constructor can turn on drilling into packages; all others leave openPackage
		// false.
		openPackage = drillIntoPackage;
	}

	/**
	 * Constructor that takes the EntryInterface that refers to the package
	 * entry for which this object is providing information.
	 * 
	 * @param item
	 *            The EntryInterface object referenced by this
	 *            InformationServicesFileMetadata
	 */
	public InformationServicesFileMetadata(EntryInterface item) {
		log = LoggerRepository.getLogger(this.getClass().getName(), new ServicesLogFactory());
		this.item = item;
	}

	/**
	 * Constructor that takes the RepositoryInterface that this file
	 * represents.
	 * 
	 * @param reposItem
	 *            The RepositoryInterface object referenced by this
	 *            InformationServicesFileMetadata
	 */
	public InformationServicesFileMetadata(RepositoryInterface reposItem) {
		log = LoggerRepository.getLogger(this.getClass().getName(), new ServicesLogFactory());
		this.item = reposItem;
	}

	/**
	 * Returns whether item is a RepositoryInterface
	 * 
	 * @return true if item is a RepositoryInterface, false otherwise
	 */
	public boolean isRepository() {
		if (item instanceof RepositoryInterface) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the name of the file. An explicitly set name takes precedence
	 * over the name of the underlying item.
	 * 
	 * @return the name, or an empty string if none can be determined
	 */
	public String getName() {
		// A name given to setName wins over the item's own name, even an empty one. Set it to null
		// to fall back to the item's name.
		if (itemName != null) {
			return itemName;
		} else if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface) item).getName();
		} else if (item instanceof RepositoryInterface) {
			try {
				return ((RepositoryInterface) item).getISName();
			} catch (RemoteException e) {
				log.error(e.getMessage(), e);
				// Repository lookup failures are logged and reported as an empty name.
				return "";
			}
		} else if (item instanceof EntryInterface) {
			return getPackageEntryName();
		} else {
			return "";
		}
	}

	/**
	 * Convenience method to pull the name from either a BinaryFileEntry or a
	 * TextFileEntry
	 * 
	 * @return The name of the BinaryFileEntry or TextFileEntry
	 */
	private String getPackageEntryName() {
		// Only binary and text file entries have a name here. Other entries and any lookup failure
		// yield "".
		try {
			if (item instanceof BinaryFileEntryInterface) {
				return ((BinaryFileEntryInterface) item).getName();
			} else if (item instanceof TextFileEntryInterface) {
				return ((TextFileEntryInterface) item).getName();
			} else {
				return "";
			}
		} catch (TransportException e) {
			log.error(e.getMessage(), e);
			return "";
		} catch (RemoteException e) {
			log.error(e.getMessage(), e);
			return "";
		} catch (IllegalStateException e) {
			log.error(e.getMessage(), e);
			return "";
		}
	}

	/**
	 * Method to set the name of this file. A set name overrides the name of the
	 * underlying item.
	 * 
	 * @param name The name to use.
	 */
	public void setName(String name) {
		itemName = name;
	}

	/**
	 * Returns the item type that can be used to set a filter.
	 * 
	 * @return the explicitly set type, else the public type of the item.
	 */
	public String getType() {
		// As with the name, an explicit type overrides the item's. Only browse items carry a
		// PublicType; others report "".
		if (specialType != null) {
			return specialType;
		} else if (item instanceof BrowseMetadataInterface) {
			// Retrieve properties that we will use
			return (String) ((BrowseMetadataInterface) item).get("PublicType");
		} else {
			return "";
		}
	}

	/**
	 * Explicitly sets the type.
	 */
	public void setType(String type) {
		specialType = type;
	}

	/**
	 * Returns whether the underlying item refers to a folder.
	 * 
	 * @return true if the underlying item refers to a folder.
	 */
	public boolean isFolder() {
		// Packages are folders when drilling into them
		if (openPackage && (getSmartType() != null && getSmartType().equalsIgnoreCase("Package"))) {
			// Ignore directories in a binary package
			if ((item instanceof BrowseMetadataInterface)
					&& (!"binarypackage".equalsIgnoreCase(((BrowseMetadataInterface) item).getNativeType()))) {
				// With drilling on, a Package counts as a folder unless its native type is
				// "binarypackage"; isAFolder is not consulted. getSmartType is null for non-browse
				// items, so only browse items reach this branch.
				return true;
			}

			return false;
		} else if (item instanceof BrowseMetadataInterface) {
			// Outside that case the server's folder flag decides. Repositories are always folders
			// and package entries never are.
			return ((BrowseMetadataInterface) item).isAFolder();
		} else if (item instanceof RepositoryInterface) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the path to the file that this object represents.
	 * 
	 * @return the remote path
	 */
	public String getLocation() {
		// Returns null until setLocation has been called.
		if (path != null) {
			return path;
		} else {
			return null;
		}
	}

	/**
	 * Set the location string. In this implementation the passed in path is
	 * stored.
	 * 
	 * @param path
	 *            The path that refers to this file/dir
	 */
	protected void setLocation(String path) {
		this.path = path;
	}

	/**
	 * Gets the owner of the file
	 */
	public String getOwner() {
		String owner = "";
		if (!(item instanceof BrowseMetadataInterface)) {
			// Not a Browse
		} else if (((BrowseMetadataInterface) item).isAFolder()) {
			// Not a File
		} else {
			// Only non-folder browse items have an owner; everything else returns "".
			List rps = (List) ((BrowseMetadataInterface) item).get("ResponsibleParties");
			if (rps != null) {
				Iterator rpIt = rps.iterator();
				while (rpIt.hasNext()) {
					BrowseMetadataInterface rpBmi = (BrowseMetadataInterface) rpIt.next();
					String role = (String) rpBmi.get("Role");
					// Role is matched ignoring case. If there are several Owner roles or persons,
					// the last person in the last Owner role wins.
					if ("Owner".equalsIgnoreCase(role)) {
						List ownerList = (List) rpBmi.get("Persons");
						if (ownerList != null) {
							Iterator ownerIt = ownerList.iterator();
							while (ownerIt.hasNext()) {
								BrowseMetadataInterface ownBmi = (BrowseMetadataInterface) ownerIt.next();
								owner = ownBmi.getName();
							}
						}
					}
				}
			}
		}
		return owner;
	}

	/**
	 * Determines if a raw modified date exists, pull it out if it does. If it
	 * does not convert the getModifyDate from the BrowseMetaDataInterface.
	 */
	public Date getModifiedDate() {
		if (item instanceof BrowseMetadataInterface) {
			// Only browse items have a modified date; everything else returns null.
			return new Date(determineRawDate(KEY_MODIFIED_DATE));
		} else {
			return null;
		}
	}

	/**
	 * Gets the raw createdDate if it exists. It not it converts the getCreateDate
	 * from the BrowseMetadataInterface. No dates exist for repositories.
	 */
	public Date getCreatedDate() {
		if (!(item instanceof BrowseMetadataInterface)) {
			return null;
		} else {
			return new Date(determineRawDate(KEY_CREATED_DATE));
		}
	}

	/**
	 * Method to determine the creation or modification date. Asks for the exact
	 * date in the Timestamp. If that fails, we will use the getCreateDate or
	 * getModifyDate call on the BrowseMetadataInterface. If neither yields a
	 * date, the current time is used.
	 * 
	 * @param timeDesired The time to pull out,
	 * @return A long value for the time
	 */
	private long determineRawDate(String timeDesired) {
		// Returns milliseconds for new Date and never 0 or less. A Timestamps entry named exactly
		// timeDesired (case-sensitive) wins, then the server's modify or create date, then the
		// current time.
		long rval = 0;
		// Any runtime failure here ends the search, even if a later entry would match. Examples
		// are a candidate with a null name, a value that is not a List, or a wrong element type.
		try {
			// If the time is zero then not determined.
			List timestamps = (List) ((BrowseMetadataInterface) item)
					.get(KEY_TIMESTAMPS);
			if (timestamps != null) {
				Iterator iter = timestamps.iterator();
				while (iter.hasNext()) {
					// Find the timestamp that we are looking for
					BrowseMetadataInterface candidate = (BrowseMetadataInterface) iter
							.next();
					if ((candidate != null)
							&& candidate.getName().equals(timeDesired)) {
						String dateAsDoubleStr = (String) candidate
								.get(KEY_DATE_AND_TIME);
						// The DateandTime string is parsed as a double and truncated, so "12.9"
						// gives 12. A null or unparseable string throws and is caught below, which
						// falls back to the server date.
						rval = (new Double(dateAsDoubleStr)).longValue();

						// Found what we were looking for, break out of loop.
						break;
					}
				}
			}
		} catch (RuntimeException re) {
			// Fall back to the dates from the server below.
		}

		// Zero means no usable timestamp was found; a parsed negative value is treated the same
		// way.
		if (rval <= 0.0) {
			// Use the info from the server.
			rval = timeDesired.equals(KEY_MODIFIED_DATE) ? ((BrowseMetadataInterface) item)
					.getModifyDate()
					: ((BrowseMetadataInterface) item).getCreateDate();

			if (rval <= 0) {
				// No dates available, use right now.
				rval = System.currentTimeMillis();
			}
		}

		return rval;
	}

	/**
	 * What keywords can be associated with this resource?
	 */
	public List getKeywords() {
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface) item).getKeywords();
		} else {
			return null;
		}
	}

	/**
	 * Returns a description of the resource.
	 */
	public String getDescription() {
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface) item).getDescription();
		} else if (item instanceof RepositoryInterface) {
			return "";
		} else if (item instanceof EntryInterface) {
			try {
				// Entry lookup failures are logged and reported as an empty description.
				return ((EntryInterface) item).getDescription();
			} catch (IllegalStateException e) {
				log.error(e.getMessage(), e);
				return "";
			} catch (RemoteException e) {
				log.error(e.getMessage(), e);
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Return the entity key for this metadata
	 */
	public String getISEntityKey() {
		if (item instanceof BrowseMetadataInterface) {
			// Only browse items have an entity key; others report "".
			return ((BrowseMetadataInterface) item).getISEntityKey();
		} else {
			return "";
		}
	}

	/**
	 * Returns the smart type of the item, or null if it has none.
	 */
	public String getSmartType() {
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface) item).getSmartType();
		} else {
			return null;
		}
	}
}
