package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;

/**
 * This class represents a report repository service.
 * 
 * <p>
 * A concrete implementation of this class knows how to find and read a
 * metadata repository. A repository can also provide a user information
 * provider to retrieve the user identity.
 * 
 */

public abstract class Repository implements SearchInterface
{
    /**
     * Assigned only through setName. It is null until a subclass sets it.
     */
    private String name;

    public String getName()
    {
        return name;
    }

    /**
     * Shows a repository by its name in lists and messages. Returns null if no name was ever set.
     */
    public String toString()
    {
        return name;
    }

    /**
     * Only subclasses can name a repository. The name is not checked for null or duplicates.
     */
    protected void setName( String name )
    {
        this.name = name;
    }

    /**
     * Returns the version of this report repository service.
     * 
     * @return The version string read from the resources.
     */
    public String getVersion()
    {
        // The same resource value is returned for every repository. It does not vary per instance.
        return RB.getStringResource( "RepositoryVersion.txt" );
    }

    /**
     * Identifies this repository to callers. Its meaning is up to each subclass.
     */
    public abstract String getRepositoryId();
    /**
     * Releases whatever the subclass holds for this repository.
     */
    public abstract void close();

    /**
     * Retrieves the aging policy configured for the given object entry type.
     * 
     * @param objectEntryType Object entry type or null to return the default
     *   aging policy.
     * 
     * @return No null.
     * 
     * @exception IllegalStateException If this repository cannot be configured.
     */
    public abstract AgingPolicy getAgingPolicyForEntryType( String objectEntryType )
    throws IllegalStateException, RepositoryNotFoundException;

    /**
     * Sets the aging policy configured for the given object entry type.
     * 
     * @param objectEntryType Object entry type or null to set the default aging
     *   policy.
     * 
     * @exception IllegalStateException If this repository cannot be configured.
     */
    public abstract void setAgingPolicyForEntryType (
                                            String objectEntryType,
                                            AgingPolicy agingPolicy )
    throws IllegalStateException, RepositoryNotFoundException;

    /**
     * Retrieves the root content directory name for this repository.
     * 
     * @return The root directory name.
     * 
     * @exception IllegalStateException If this repository cannot be
     *   configured.
     */
    public abstract String getRootDirectory() 
     throws IllegalStateException, RepositoryNotFoundException;

    /**
     * Retrieves the content directory name for the users home directory files for this repository.
     * 
     * @return The user home directory name.
     * 
     * @exception IllegalStateException If this repository cannot be
     *   configured.
     */
    public abstract String getHomeDirectory() 
     throws IllegalStateException, RepositoryNotFoundException;

    /**
     * Retrieves the content directory name for the users files for this repository.
     * 
     * @return The users directory name.
     * 
     * @exception IllegalStateException If this repository cannot be
     *   configured.
     */
    public abstract String getUsersDirectory() 
     throws IllegalStateException, RepositoryNotFoundException;

    /**
     * Retrieves a directory object by path.
     * 
     * @param path Repository path to the directory. If null or the
     *   empty string is specified and the user is authenticated, then
     *   the path is assumed to be the root of the repository. If
     *   the user is not authenticated, then the path is assumed to be
     *   the local root.
     * 
     * @return A directory object instance or null if no such
     *   directory exists at the give path.
     * 
     * @exception RepositoryNotFoundException If no such repository
     *   exists.
     * 
     * @exception RepositoryException If the user is not authenticated
     *   or if an error occurs while trying to find the repository.
     */
    public abstract DirectoryInterface getDirectory( String path ) 
     throws RepositoryNotFoundException, RepositoryException, SecurityException;

    /**
     * Retrieves a directory object by Entry PathUrl.
     * 
     * @param pathUrl PathUrl to the directory.
     * 
     * @return A directory object instance or null if no such
     *   directory exists at the give path.
     * 
     * @exception RepositoryNotFoundException If no such repository
     *   exists.
     * 
     * @exception RepositoryException If the user is not authenticated
     *   or if an error occurs while trying to find the repository.
     */
    public abstract DirectoryInterface getDirectory( PathUrl pathUrl ) 
     throws RepositoryNotFoundException, RepositoryException, SecurityException;

    /**
     * Retrieves a directory object by Entry PathUrl.
     * 
     * @param resultRootFolder The root folder for the result.
     * 
     * @param pathUrl PathUrl to the directory.
     * 
     * @return A directory object instance or null if no such
     *   directory exists at the give path.
     * 
     * @exception RepositoryNotFoundException If no such repository
     *   exists.
     * 
     * @exception RepositoryException If the user is not authenticated
     *   or if an error occurs while trying to find the repository.
     */
    public abstract DirectoryInterface getDirectory( FolderInterface resultRootFolder, PathUrl pathUrl ) 
    throws RepositoryNotFoundException, RepositoryException, SecurityException;
    
    /**
     * Retrieves an entry object by Entry PathUrl.
     * 
     * @param pathUrl PathUrl to the entry.
     * 
     * @return An entry object instance or null if no such
     *   entry exists at the give path.
     * 
     * @exception RepositoryNotFoundException If no such repository
     *   exists.
     * 
     * @exception RepositoryException If the user is not authenticated
     *   or if an error occurs while trying to find the repository.
     */
    public abstract EntryInterface getEntry( PathUrl pathUrl ) 
    throws RepositoryNotFoundException, RepositoryException, SecurityException;

    /**
     * Indicates whether this object is associated with a repository service.
     */
    public abstract boolean hasReportRepositoryService();

    /**
     * Retrieves the 'message delegate' for reporting errors and 
     * info back to the calling client.
     * 
     * @return The message delegate. See {@link RepositoryMessager}
     */
    public abstract RepositoryMessager getRepositoryMessager();
    
    /**
     * Provider used to retrieve the user identity for this repository.
     */
    public abstract RepositoryUserInformation getUserInformationProvider();
    
    /**
     * Returns the low-level object passed to this Repository object at 
     * construction time as the "metadata object" argument.
     */
    public abstract Object getMetadataObject();

    /**
     * Resolves an entire PathUrl recursively.
     * 
     * @param pathUrl The PathUrl to resolve.
     *
     * @return The Directory object representing the resolved 
     *  PathUrl.
     *
     */
    public abstract DirectoryInterface ensurePath( PathUrl pathUrl )
    throws RepositoryException;
    
    /**
     * Ensures that the base directory content object for
     * this repository exists.
     */
    public abstract void ensureRepositoryContentExists() 
    throws IllegalArgumentException, RepositoryException;

    /**
     * Ensures that content subdirectory for the specified 
     * content name within the repository already exists, or
     * creates it if it doesn't already exist.
     */
    public abstract void ensureRepositoryContentExists(String contentName) 
    throws IllegalArgumentException, RepositoryException;

    /**
     * Refreshes the frameworks PathUrl information
     * based on the specified actual PathUrl.
     * 
     * @param actualPathUrl The new PathUrl (hierarchical or name) 
     *  of the object.
     * 
     * @param urlChangeCode The code indicating the type of object
     *  that has had it's PathUrl changed.
     *
     */
    public abstract void refreshPathUrl( PathUrl actualPathUrl, 
                                         UrlChangeCode urlChangeCode )
    throws RepositoryException;

    /**
     * Returns the OMR ID associated with this Repository object.
     */
    public abstract OMRID getOMRID();

}
