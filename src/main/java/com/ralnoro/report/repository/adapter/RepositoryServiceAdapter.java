package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.AgingPolicy;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRID;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryMessager;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.RepositoryUserInformation;
import com.ralnoro.report.repository.UrlChangeCode;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.io.FilenameFilter;
import java.rmi.RemoteException;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Adapts a RepositoryService to the Repository interface.
 */
public class RepositoryServiceAdapter extends Repository
{

	private static final Logger logger = Logger.getLogger( RepositoryServiceAdapter.class );

	/**
	 * Key sent with every reposService call. Apart from the service references, this name and the
	 * server are the only state the adapter keeps.
	 */
	protected String reposName = null;

	protected ServerInterface server;

	protected RepositoryServiceInterface reposService = null;

	protected EntryServiceInterface entryService = null;

	protected ImportedEntryServiceInterface importedEntryService = null;

	protected DirectoryServiceInterface dirService = null;

	protected CacheSetServiceInterface cacheSetService = null;

	protected CacheServiceInterface cacheService = null;

	protected CacheItemServiceInterface cacheItemService = null;

	/**
	 * No argument is checked. The directory, entry and cache services are not called here; they
	 * are only handed on to the directory and entry adapters this class creates.
	 */
	public RepositoryServiceAdapter( RepositoryServiceInterface reposService, EntryServiceInterface entryService, ImportedEntryServiceInterface importedEntryService, DirectoryServiceInterface dirService, CacheSetServiceInterface cacheSetService, CacheServiceInterface cacheService, CacheItemServiceInterface cacheItemService, String reposName, ServerInterface server )
	{
		this.reposName = reposName;
		this.server = server;
		this.reposService = reposService;
		this.entryService = entryService;
		this.importedEntryService = importedEntryService;
		this.dirService = dirService;
		this.cacheSetService = cacheSetService;
		this.cacheService = cacheService;
		this.cacheItemService = cacheItemService;
	}

	public String getName()
	{
		// Fetched from the service on each call, never cached.
		return reposService.getName( reposName );
	}

	public String toString()
	{
		// toString also calls the service, so printing or logging this object makes a service
		// call.
		return reposService.getName( reposName );
	}

	public String getRepositoryId()
	{
		return reposService.getRepositoryId( reposName );
	}

	public void close()
	{
		// Only the service is told to close; the fields keep their references, and later calls
		// still go to the same services.
		reposService.close( reposName );
	}

	public AgingPolicy getAgingPolicyForEntryType( String entryType ) throws IllegalStateException, RepositoryNotFoundException
	{
		throw new UnsupportedOperationException();
	}

	public void setAgingPolicyForEntryType( String entryType, AgingPolicy agingPolicy ) throws IllegalStateException, RepositoryNotFoundException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the complete path of the root of the repository.
	 *
	 * @return the root directory
	 */
	public String getRootDirectory() throws IllegalStateException, RepositoryNotFoundException
	{
		try {
			return reposService.getRootDirectory( this.reposName );
		} catch ( IllegalStateException e ) {
			logger.error( e );
			throw e;
		} catch ( RepositoryNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryNotFoundException( e.getExceptionType().getMessage() );
		}
	}

	/**
	 * Returns the complete path of the home directory of the repository.
	 *
	 * @return the home directory
	 */
	public String getHomeDirectory() throws IllegalStateException, RepositoryNotFoundException
	{
		try {
			return reposService.getHomeDirectory( this.reposName );
		} catch ( IllegalStateException e ) {
			logger.error( e );
			throw e;
		} catch ( RepositoryNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryNotFoundException( e.getExceptionType().getMessage() );
		}
	}

	public String getUsersDirectory() throws IllegalStateException, RepositoryNotFoundException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Open a directory in the repository.
	 *
	 * @param name the name of the directory to open
	 * @return the DirectoryInterface instance describing the directory
	 */
	public DirectoryInterface getDirectory( String name ) throws RepositoryNotFoundException, RepositoryException, SecurityException
	{
		try {
			// The service returns a path-URL string, not a directory. It becomes a new adapter
			// sharing this object's services, with null as the last argument, and a fresh adapter
			// is built on every call.
			String retDirPathUrl = this.reposService.getDirectoryFromName( this.reposName, name );
			return new DirectoryInterfaceServiceAdapter( this.dirService, this.entryService, this.importedEntryService, this.cacheSetService, this.cacheService, this.cacheItemService, retDirPathUrl, this.server, null );
		} catch ( RepositoryNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryNotFoundException( e.getExceptionType().getMessage() );
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		} catch ( SecurityExceptionHolder e ) {
			logger.error( e );
			throw new SecurityException( e.getExceptionType().getMessage() );
		}
	}

	/**
	 * Retrieve the specified directory based on its complete URL path.
	 *
	 * @param dirPathUrl the PathUrl representing the path and URL of the directory to
	 * retrieve.
	 */
	public DirectoryInterface getDirectory( PathUrl dirPathUrl ) throws RepositoryNotFoundException, RepositoryException, SecurityException
	{
		try {
			// The PathUrl is sent in its toString form; a null dirPathUrl throws
			// NullPointerException before the service is reached.
			String retDirPathUrl = this.reposService.getDirectory( this.reposName, dirPathUrl.toString() );
			return new DirectoryInterfaceServiceAdapter( this.dirService, this.entryService, this.importedEntryService, this.cacheSetService, this.cacheService, this.cacheItemService, retDirPathUrl, this.server, null );
		} catch ( RepositoryNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryNotFoundException( e.getExceptionType().getMessage() );
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		} catch ( SecurityExceptionHolder e ) {
			logger.error( e );
			throw new SecurityException( e.getExceptionType().getMessage() );
		}
	}

	public DirectoryInterface getDirectory( FolderInterface fi, PathUrl dirPathUrl )
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Open a file in the repository's folder.
	 * @param entryPathUrl the path and URL for the entry to open.
	 * @return a report entry instance.
	 */
	public EntryInterface getEntry( PathUrl entryPathUrl ) throws RepositoryNotFoundException, RepositoryException, SecurityException
	{
		try {
			// Same pattern as getDirectory, but the entry adapter takes entryService first and
			// dirService third.
			String retEntryPathUrl = this.reposService.getEntry( this.reposName, entryPathUrl.toString() );
			return new EntryInterfaceServiceAdapter( this.entryService, this.importedEntryService, this.dirService, this.cacheSetService, this.cacheService, this.cacheItemService, retEntryPathUrl, this.server, null );
		} catch ( RepositoryNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryNotFoundException( e.getExceptionType().getMessage() );
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		} catch ( SecurityExceptionHolder e ) {
			logger.error( e );
			throw new SecurityException( e.getExceptionType().getMessage() );
		}
	}

	/**
	 * Returns whether there is a properly configured Report Repository service available to the
	 * repository
	 * @return true if a properly configured Report Repository service is available to this
	 * repository
	 */
	public boolean hasReportRepositoryService()
	{
		return this.reposService.hasReportRepositoryService( this.reposName );
	}

	public RepositoryMessager getRepositoryMessager()
	{
		throw new UnsupportedOperationException();
	}

	public RepositoryUserInformation getUserInformationProvider()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Looks through the root folder's subfolders for the OMI repository whose name matches
	 * this repository's name.
	 *
	 * @return the matching repository, or null if none is found or there is no server.
	 */
	public Object getMetadataObject()
	{
		try {
			// With no server the result is null. Only direct subfolders of the root folder are
			// searched, and the first whose repository is an OMIRepositoryInterface with an ISName
			// equal to reposName wins; the comparison is case-sensitive.
			if ( this.server != null ) {
				FolderInterface rootFolder = this.server.getRootFolder();
				for( Iterator iter = rootFolder.getSubfolders().iterator(); iter.hasNext(); ) {
					FolderInterface folder = (FolderInterface)iter.next();
					RepositoryInterface ri = folder.getRepository();
					if ( ri instanceof OMIRepositoryInterface && ri.getISName().equals( this.reposName ) ) {

						return ri;
					}
				}

			}
		} catch ( RemoteException e ) {
			// Remote and service failures are wrapped as unchecked exceptions without being logged
			// first, unlike the other methods here.
			throw new RuntimeException( e );
		} catch ( ServiceException e ) {
			throw new RuntimeException( e );
		}

		return null;
	}

	/**
	 * Ensures that the directory path exists in the repository.
	 *
	 * @param dirPathUrl the PathUrl representing the path and URL of the directory to
	 * ensure.
	 * @return DirectoryInterface the directory that represents the path passed in.
	 */
	public DirectoryInterface ensurePath( PathUrl dirPathUrl ) throws RepositoryException
	{
		try {
			// Unlike getDirectory(PathUrl), a null path is allowed here and is sent to the service
			// as null.
			String dirPath = (dirPathUrl != null) ? dirPathUrl.toString() : null;
			String retDirPathUrl = this.reposService.ensurePath( this.reposName, dirPath );
			return new DirectoryInterfaceServiceAdapter( this.dirService, this.entryService, this.importedEntryService, this.cacheSetService, this.cacheService, this.cacheItemService, retDirPathUrl, this.server, null );
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		}
	}

	/**
	 * Ensures that the Repository Content exists.
	 */
	public void ensureRepositoryContentExists() throws IllegalArgumentException, RepositoryException
	{
		try {
			this.reposService.ensureRepositoryContentExists( this.reposName );
		} catch ( IllegalArgumentException e ) {
			logger.error( e );
			throw e;
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		}
	}

	/**
	 * Ensures that the Repository Content exists.
	 *
	 * @param rootFolderName specify the starting folder to get the repository for
	 */
	public void ensureRepositoryContentExists( String rootFolderName ) throws IllegalArgumentException, RepositoryException
	{
		try {
			this.reposService.ensureRepositoryContentExists( this.reposName, rootFolderName );
		} catch ( IllegalArgumentException e ) {
			logger.error( e );
			throw e;
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		}
	}

	/**
	 * Notifies the repository service of a change to the given path.
	 *
	 * @param oldPathUrl the PathUrl of the object that will be either added, removed or
	 * changed in the path.
	 * @param changeType the type of change that will occur
	 */
	public void refreshPathUrl( PathUrl oldPathUrl, UrlChangeCode changeType ) throws RepositoryException
	{
		try {
			// Both arguments are sent as strings; a null oldPathUrl or changeType throws
			// NullPointerException here.
			this.reposService.refreshPathUrl( this.reposName, oldPathUrl.toString(), changeType.toString() );
		} catch ( RepositoryExceptionHolder e ) {
			logger.error( e );
			throw new RepositoryException( e.getExceptionType().getMessage() );
		}
	}

	// Search Methods

	public Iterator getSearchResults()
	{
		throw new UnsupportedOperationException();
	}

	public boolean isSearchDone()
	{
		throw new UnsupportedOperationException();
	}

	public void search( boolean isSynchronous )
	{
		throw new UnsupportedOperationException();
	}

	public void setFilter( FilenameFilter filter )
	{
		throw new UnsupportedOperationException();
	}

	public void setLevel( int level )
	{
		throw new UnsupportedOperationException();
	}

	public void setPackageToSearch( String pathName )
	{
		throw new UnsupportedOperationException();
	}

	public void setScope( int scope )
	{
		throw new UnsupportedOperationException();
	}

	public void setSearch( String searchPattern )
	{
		throw new UnsupportedOperationException();
	}

	public void setSearchItemLimit( long entries )
	{
		throw new UnsupportedOperationException();
	}

	public void setSearchTimeLimit( long milliseconds )
	{
		throw new UnsupportedOperationException();
	}

	public void setTotalSearchItemLimit( long entries )
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @return unique identifier of this object
	 */
	public OMRID getOMRID()
	{
		Repository _repos = null;
		try {
			// Requires a non-null server. The result is cast to Repository, so any other type
			// throws ClassCastException, and a null result fails at the getOMRID call below.
			_repos = (Repository)this.server.getRepository( this.reposName );
		} catch ( ServiceException e ) {
			logger.error( e );
			throw new RuntimeException( e );
		} catch ( RemoteException e ) {
			logger.error( e );
			throw new RuntimeException( e );
		}
		return _repos.getOMRID();
	}

}
