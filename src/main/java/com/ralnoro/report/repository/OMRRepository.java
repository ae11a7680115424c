package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.FilenameFilter;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/**
 * An implementation of Repository which represents a root directory in the
 * OMR (SMC) repository.
 */
public class OMRRepository extends Repository implements SearchInterface {

  /**
   * Type names that getEntry appends as a "(type)" suffix to the lookup path. Any other type is
   * dropped there.
   */
  private static final String REPORT_TYPE = "Report";

  private static final String FOLDER_TYPE = "Folder";

  /**
   * The repositoryId for this repository, needed for context.
   */
  private OMRID repositoryId = null;

  /**
   * Created last in the constructor from the OMRID, so every other method can use it once
   * construction succeeds.
   */
  private RRLogInterface log = null;

  /**
   * The messager for this repository.
   */
  OMRRepositoryMessager messager = null;

  /**
   * The user information provider for this repository.
   */
  OMRRepositoryUserInformation userInformationProvider = null;

  /**
   * Returned unchanged by getVersion.
   */
  private static final String _version = "1.01";

  /**
   * Constructs a new OMRRepository using an OMRID that has a repository requested.
   *
   * @param repositoryId
   *          The repositoryId provides context as to which repository this represents.
   *
   * @throws RepositoryException
   * @throws java.rmi.RemoteException
   *
   */
  public OMRRepository( OMRID repositoryId ) throws RepositoryException, RemoteException {
    // Checked before any use, since the name, messager, user information and log all come from the
    // OMRID.
    if (repositoryId == null) {
      throw new IllegalArgumentException("repositoryId = null");
    }

    OMIRepositoryInterface omiRepository = repositoryId.getOMIRepository();

    // The initial name is the OMI default repository name. OMRRepositoryService replaces it with
    // the IS name right after construction.
    setName(omiRepository.getDefaultRepositoryName());

    this.repositoryId = repositoryId;

    messager = new OMRRepositoryMessager( repositoryId );

    userInformationProvider = new OMRRepositoryUserInformation( repositoryId );

    log = repositoryId.getRRLogInterface( this );
    log.debug( "constructor.txt" );
  }

  /**
   * True if one of the root folders of this repository has content information.
   *
   * @return true if/when this repository provides some access to content.
   */
  public boolean hasReportRepositoryService() {
    // Returns true at the first root folder whose path has content info. An IllegalStateException
    // for one folder does not end the scan; it is logged as a warning only when the system
    // property logRootDirectoriesWithoutContentMappings is "true".
    try {
      List rootFolders = repositoryId.getRootFolders();
      Iterator folderItor = rootFolders.iterator();
      while( folderItor.hasNext() ) {
        FolderInterface folder = (FolderInterface) folderItor.next();
        PathUrl pathUrl = folder.getPathUrl();
        try {
          OMRID.ContentInfo contentInfo = repositoryId.getContentInfo( pathUrl );
          if( contentInfo != null ) {
            return true;
          }
        } catch( IllegalStateException e ) {
          boolean expectThisException = Boolean.getBoolean( "logRootDirectoriesWithoutContentMappings" );
          if( expectThisException )
            log.warn( "Error.notrans", e );
        }
      }
    } catch( RepositoryException e ) {
      // Lookup failures are logged at debug level only and make the result false.
      log.debug( "Error.notrans", e );
    } catch( ServiceException e ) {
      log.debug( "Error.notrans", e );
    } catch( RemoteException e ) {
      log.debug( "Error.notrans", e );
    }

    return false;
  }

  /**
   * Gets the ID of the repository.
   *
   * @return The repository's ID. This may not be the same
   * as the getName() method.
   */
  public String getRepositoryId() {
    return repositoryId.getRepositoryId();
  }

  public OMRID getOMRID() {
    return repositoryId;
  }

  /**
   * Gets the RepositoryMessager for this repository.
   *
   * @return the RepositoryMessager.
   */
  public RepositoryMessager getRepositoryMessager() {
    return( messager );
  }

  /**
   * @return the userInformationProvider
   */
  public RepositoryUserInformation getUserInformationProvider() {
    return userInformationProvider;
  }

  /**
   * Not supported; always throws.
   */
  public void createReportRepositoryServices( SoftwareComponent rrServices ) throws RepositoryException {
    throw new RepositoryException( "Use the SAS Management Console to set up a BIP Service/BIP Tree.");
  }

  /**
   * Adds a content provider to the BIP service. If the content provider exists in the
   * service, then it is updated. Otherwise, a new provider is added to the list of content
   * providers.
   *
   * @param providerName
   *          The name of this provider.
   *
   * @param providerLocation
   *          The URI of the provider used for the Document entity.
   *
   * @throws RepositoryException
   */
  public void addProvider( String providerName, String providerLocation ) throws RepositoryException {
    try {
      SoftwareComponent rrServices = repositoryId.findBIPService();

      AssociationList providerList = null;
      providerList = rrServices.getDocuments();

      Document providerDoc = null;
      // Exact, case-sensitive name match. providerDoc is reset to null on each miss, so it is
      // non-null after the loop only when a provider with this name exists.
      for( int i = 0; i < providerList.size(); i++ ) {
        providerDoc = (Document) providerList.get( i );
        String pName = providerDoc.getName();
        if( pName.compareTo( providerName ) == 0 )
          break;

        providerDoc = null;
      }

      // An existing provider gets the new URI and the localized description. A new Document gets
      // only the URI and is appended to the service's document list.
      if( providerDoc != null ) {
        providerDoc.setURI( providerLocation );
        providerDoc.setDesc( log.getMessage( "contentProviderDesc.txt" ) );
      }
      else {
        MetadataInterface md = repositoryId.createMetadataObject( providerName, "Document" );
        providerDoc = (Document) md.getRepositoryEntity();
        providerDoc.setURI( providerLocation );
        providerList.add( providerDoc );
      }
      // Runs for both branches, so the update or the insert is written to the server by this one
      // call.
      rrServices.updateMetadataAll();
    } catch( MdException e ) {
      // Metadata and remote failures are logged at debug level and rethrown as RepositoryException
      // with the same message.
      log.debug( "Error.notrans", e );
      throw new RepositoryException( e, e.getMessage() );
    } catch( RemoteException e ) {
      log.debug( "Error.notrans", e );
      throw new RepositoryException( e, e.getMessage() );
    }
  }

  /**
   * Deleting the repository is not supported; always throws.
   */
  public void delete() throws RepositoryException {
    throw new RepositoryException( "Repository delete is no longer supported. See com.ralnoro.services.information.OMIRepository." );
  }

  /**
   * Gets a DirectoryInterface instance from the repository. If the name is null
   * or empty, a RepositoryNotFoundException is thrown.
   *
   * The supported forms for the directoryName string are:
   *
   * <pre>
   * /root/path/dir1/dir2
   * root/ignore/leading/slash
   * /ignore/trailing/slash/
   * </pre>
   *
   * @param directoryName
   *          The fully qualified path to a directory in the repository. When the
   *          starting character is a slash '/' it will be ignored by this implementation.
   *
   * @return An instance of DirectoryInterface corresponding to the directory.
   *
   * @throws RepositoryException
   *           If there is a repository specific issue.
   * @throws RepositoryNotFoundException
   *           If the directory is not found.
   */
  @Override
  public DirectoryInterface getDirectory( String directoryName ) throws RepositoryException, RepositoryNotFoundException {
    DirectoryInterface directory = null;

    if ((directoryName == null) || (directoryName.length() == 0)) {
      throw new RepositoryNotFoundException( log.getMessage( "notFound.txt", directoryName ) );
    }

    // Handle the leading slash.
    if (directoryName.charAt( 0 ) == '/') {
      directoryName = directoryName.substring( 1 );
      if (directoryName.length() == 0) {
        throw new RepositoryNotFoundException( log.getMessage( "notFound.txt", "/" ) );
      }
    }

    // Handle the trailing slash.
    if (directoryName.charAt( directoryName.length() - 1 ) == '/') {
      directoryName = directoryName.substring( 0, directoryName.length() - 1 );
    }

    String firstSegment;

    // Worked example: "/root/a/b/" becomes "root/a/b", with first segment "root". If the root
    // directory's name starts the path, the rest "a/b" is resolved under it, and "root" alone
    // returns the root directory itself.
    int firstSeparatorPos = directoryName.indexOf( '/' );

    if (firstSeparatorPos > -1) {
      firstSegment = directoryName.substring( 0, firstSeparatorPos );
    } else {
      firstSegment = directoryName;
    }
    try {
      OMRDirectory rootDir = repositoryId.getRootOMRDirectory( firstSegment );
      int idx = directoryName.indexOf( rootDir.getName() );
      if( idx == 0 ) {
        idx = directoryName.indexOf( '/' );
        if( idx == -1 ) {
          return rootDir;
        }
        directoryName = directoryName.substring( idx + 1 );
      }

      // When the root's name does not start the path, the whole path is passed to the root
      // directory unchanged.
      directory = rootDir.getDirectory( directoryName );

    } catch( RemoteException e ) {
      throw new RepositoryException( e,  e.getMessage() );
    }
    return directory;
  }

  /**
   * Returns the version string.
   *
   * @return a <code>String</code> value of the _version of this object.
   */
  public String getVersion() {
    return OMRRepository._version;
  }

  /**
   * Closes this repository.  This does not destroy the repository, but it does
   * cause the repository to not allow further interaction.
   */
  public void close() {
    // A second call returns at once. After the first call, repositoryId is null.
    if( repositoryId == null ) {
      return;
    }
    repositoryId.close();
    repositoryId = null;
  }

  /**
   * Aging policies are not kept: the getter always returns null and the setter ignores its
   * arguments.
   */
  public AgingPolicy getAgingPolicyForEntryType( String entryType ) throws IllegalStateException, RepositoryNotFoundException {
    return null;
  }

  public void setAgingPolicyForEntryType( String entryType, AgingPolicy agingPolicy ) throws IllegalStateException, RepositoryNotFoundException {
  }

  /**
   * Returns the name of the first root folder of the connected repository.
   */
  @Override
  public String getRootDirectory() throws IllegalStateException, RepositoryNotFoundException {
    try {
      List rootFolders = repositoryId.getRootFolders();
      // Only the first root folder counts, in the order the OMRID returns them. No root folders
      // raises RepositoryNotFoundException, and repository or remote errors are rewrapped as that
      // type.
      if( rootFolders.size() > 0 ) {
        return ( (FolderInterface) rootFolders.get( 0 )).getName();
      } else {
        throw new RepositoryNotFoundException( RBUtil.getStringResource( "OMRRepositoryNoRootsFound.txt" ) );
      }
    } catch( RepositoryException e ) {
      throw new RepositoryNotFoundException( e, e.getMessage() );
    } catch( RemoteException e ) {
      throw new RepositoryNotFoundException( e, e.getMessage() );
    }
  }

  /**
   * Returns the user's home directory.
   *
   * This calls {@link #getRootDirectory()} to provide this service.
   */
  @Override
  public String getHomeDirectory() throws IllegalStateException, RepositoryNotFoundException {
    return getRootDirectory();
  }

  /**
   * Returns the root directory for the set of root directories at which
   * user-specific reports are stored. This calls {@link #getRootDirectory()} to
   * provide this service.
   */
  @Override
  public String getUsersDirectory() throws RepositoryNotFoundException {
    return getRootDirectory();
  }

  /**
   * Return the model repository instance underlying this repository instance.
   */
  public Object getMetadataObject() {
    return repositoryId.getOMIRepository();
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setPackageToSearch( String pathName ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setFilter( FilenameFilter filter ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setSearch( String searchString ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setLevel( int level ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setScope( int scope ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void search( boolean isSynchronous ) {
  }

  /**
   * Search is not supported; always returns null.
   */
  @Override
  public Iterator getSearchResults() {
    return null;
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setTotalSearchItemLimit( long nEntries ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setSearchItemLimit( long nEntries ) {
  }

  /**
   * Search is not supported; does nothing.
   */
  @Override
  public void setSearchTimeLimit( long nSeconds ) {
  }

  /**
   * Search is not supported; this method always returns true.
   */
  @Override
  public boolean isSearchDone() {
    return true;
  }

  @Override
  public DirectoryInterface ensurePath(PathUrl dirPathUrl) throws RepositoryException {
    // The path is validated before any lookup. Its root tree selects the root directory that then
    // ensures the rest of the path.
    Entry.validatePath(dirPathUrl);
    try {
      String rootDirName = dirPathUrl.getRootTree();
      OMRDirectory rootDir = repositoryId.getRootOMRDirectory(rootDirName);

      return rootDir.ensurePath(dirPathUrl);
    } catch (RemoteException e) {
      throw new RepositoryException(e, log.getMessage("Error.txt"));
    }
  }

  @Override
  public void ensureRepositoryContentExists() throws RepositoryException {
    // The probe name is the current time in hex, e.g. 1700000000000 ms gives "18bcfe56800". The
    // directory is created, checked and deleted again to show that content can be written under
    // the home root.
    String uniqueName = Long.toHexString( System.currentTimeMillis() );
    try {
      OMRDirectory rootDir = repositoryId.getRootOMRDirectory( getHomeDirectory() );
      ContentInterface content = rootDir.getContent( true );
      content.createDirectory( uniqueName );
      if( content.exists( uniqueName ) ) {
        content.delete( uniqueName );
      } else {
        throw new RepositoryException( log.getMessage( "notFoundAfterCreate.txt" ) );
      }
    } catch( Exception e ) {
      String msg = e.getMessage();
      if( msg == null )
        msg = log.getMessage( "ensureRepositoryFailed.txt" );
      throw new RepositoryException( e, msg );
    }
  }

  /**
   * When an entry's path changes during an edit, the entry's path will have to be updated in the
   * cache. The cache is looked up by the entry's path, so that can easily change, and the entire
   * cache would have to be searched.
   *
   * @param oldPathUrl
   *          The path to find and clear.
   * @param changeType
   *          the change code.
   */
  @Override
  public void refreshPathUrl(PathUrl oldPathUrl, UrlChangeCode changeType) throws RepositoryException {
    ReportManagementCache cache = repositoryId.getCache();

    // Remove the old from the cache.
    String oldPathUrlStr = oldPathUrl.toString();
    // The cache is keyed by the PathUrl string. Nothing happens when the old path is not cached.
    // The entry is removed and its path invalidated first. Only a RENAME puts it back, under the
    // location the entry reports after invalidation; other change types leave it out of the cache.
    Entry entry = (Entry)cache.get(oldPathUrlStr);
    if( entry != null ) {
      cache.remove( oldPathUrlStr );
      entry.invalidatePathUrl();
      if(changeType == UrlChangeCode.RENAME) {
        String newPathUrlStr = entry.getLocation();
        cache.put(newPathUrlStr, entry);
      }
    }
  }

  @Override
  public void ensureRepositoryContentExists(String rootFolderName)
          throws IllegalStateException, RepositoryException {
    try {
      OMRDirectory rootDir = repositoryId.getRootOMRDirectory( rootFolderName );
      rootDir.getContent(true);
    } catch(IllegalStateException e) {
      // IllegalStateException and RepositoryNotFoundException pass through unchanged so callers
      // can tell them apart. Anything else is wrapped with its own message or the localized
      // fallback.
      throw e;
    } catch(RepositoryNotFoundException e) {
      throw e;
    } catch( Exception e ) {
      String msg = e.getMessage();
      if( msg == null )
        msg = log.getMessage( "ensureRepositoryFailed.txt" );
      // initCause returns Throwable, hence the cast.
      throw (RepositoryException) new RepositoryException( msg ).initCause( e );
    }
  }

  @Override
  public EntryInterface getEntry(PathUrl dirPathUrl) throws RepositoryNotFoundException,
      RepositoryException, SecurityException {
    try {
      // A cached entry is keyed by the PathUrl string and returned without a server lookup. A
      // failure in the cache lookup itself is wrapped as RepositoryException.
      String key = dirPathUrl.toString();
      EntryInterface rval = (EntryInterface) getOMRID().getCache().get(key);
      if (rval != null) {
        return rval;
      }
    } catch (Exception e) {
      throw new RepositoryException(e,  e.getMessage());
    }

    try {
      StringBuffer pathAndName = new StringBuffer();
      OMRDirectory rootDir = null;
      // Without a root tree, the lookup starts from the server's root folder.
      FolderInterface _workingTop = repositoryId.getOMIRepository().getServer().getRootFolder();
      if(dirPathUrl.getRootTree() != null) {
        rootDir = repositoryId.getRootOMRDirectory(dirPathUrl.getRootTree());
      } else {
        rootDir = new OMRDirectory(_workingTop,repositoryId);
      }
      if( dirPathUrl.getPath() != null ) {
        pathAndName.append( dirPathUrl.getPath() );
      }
      // The lookup string is the path, "/", then the name. A name of "/" is ignored. Example: path
      // "a/b", name "r", type "Report" gives "a/b/r(Report)".
      if( dirPathUrl.getName() != null && !dirPathUrl.getName().equals( "/" ) ) {
        if( pathAndName.length() > 0 ) {
          pathAndName.append( "/" );
        }
        pathAndName.append( dirPathUrl.getName() );
      }
      // With no path and no name, the root directory itself is the entry.
      if( pathAndName.length() <= 0 ) {
        return rootDir;
      }
      if( dirPathUrl.getType() != null && (dirPathUrl.getType().equals(REPORT_TYPE) || dirPathUrl.getType().equals(FOLDER_TYPE)) ) {
        pathAndName.append( "(" + dirPathUrl.getType() + ")" );
      }
      return rootDir.getEntry( pathAndName.toString() );
    } catch (ServiceException e) {
      throw new RepositoryException(e,  e.getMessage());
    } catch (RemoteException e) {
      throw new RepositoryException(e,  e.getMessage());
    }
  }

  @Override
  public DirectoryInterface getDirectory(PathUrl dirPathUrl) throws RepositoryNotFoundException,
      RepositoryException, SecurityException {
    try {
      String key = dirPathUrl.toString();
      // Same cache key as getEntry. A cached object that is not an OMRDirectory fails the cast,
      // and the cast error is wrapped as RepositoryException.
      OMRDirectory rval = (OMRDirectory) getOMRID().getCache().get(key);
      if (rval != null) {
        return rval;
      }
    } catch (Exception e) {
      throw new RepositoryException(e,  e.getMessage());
    }

    try {
      StringBuffer pathAndName = new StringBuffer();
      OMRDirectory rootDir = null;
      FolderInterface _workingTop = repositoryId.getOMIRepository().getServer().getRootFolder();
      if(dirPathUrl.getRootTree() != null) {
        rootDir = repositoryId.getRootOMRDirectory(dirPathUrl.getRootTree());
      } else {
        rootDir = new OMRDirectory(_workingTop,repositoryId);
      }
      if( dirPathUrl.getPath() != null ) {
        pathAndName.append( dirPathUrl.getPath() );
      }
      if( dirPathUrl.getName() != null && !dirPathUrl.getName().equals( "/" ) ) {
        if( pathAndName.length() > 0 ) {
          pathAndName.append( "/" );
        }
        pathAndName.append( dirPathUrl.getName() );
      }
      if( pathAndName.length() <= 0 ) {
        return rootDir;
      }
      // Unlike getEntry, any non-null type is appended here, e.g. "a/b/r(Folder)".
      if( dirPathUrl.getType() != null ) {
        pathAndName.append( "(" + dirPathUrl.getType() + ")" );
      }
      rootDir = (OMRDirectory) rootDir.getDirectory( pathAndName.toString() );
      return rootDir;
    } catch (ServiceException e) {
      throw new RepositoryException(e,  e.getMessage());
    } catch (RemoteException e) {
      throw new RepositoryException(e,  e.getMessage());
    }
  }

  @Override
  public DirectoryInterface getDirectory(FolderInterface fi,PathUrl dirPathUrl) throws RepositoryNotFoundException,
      RepositoryException, SecurityException {
    try {
      String key = dirPathUrl.toString();
      OMRDirectory rval = (OMRDirectory) getOMRID().getCache().get(key);
      if (rval != null) {
        return rval;
      }
    } catch (Exception e) {
      throw new RepositoryException(e,  e.getMessage());
    }

    try {
      StringBuffer pathAndName = new StringBuffer();
      OMRDirectory rootDir = null;
      FolderInterface _workingTop = repositoryId.getOMIRepository().getServer().getRootFolder();
      if(dirPathUrl.getRootTree() != null) {
        rootDir = repositoryId.getRootOMRDirectory(dirPathUrl.getRootTree());
      } else {
        rootDir = new OMRDirectory(_workingTop,repositoryId);
      }
      if( dirPathUrl.getPath() != null ) {
        pathAndName.append( dirPathUrl.getPath() );
      }
      if( dirPathUrl.getName() != null && !dirPathUrl.getName().equals( "/" ) ) {
        if( pathAndName.length() > 0 ) {
          pathAndName.append( "/" );
        }
        pathAndName.append( dirPathUrl.getName() );
      }
      if( pathAndName.length() <= 0 ) {
        return rootDir;
      }
      if( dirPathUrl.getType() != null ) {
        pathAndName.append( "(" + dirPathUrl.getType() + ")" );
      }
      // The final lookup is by the given folder. The built path only decides whether the root
      // directory is returned instead.
      rootDir = (OMRDirectory) rootDir.getDirectory( fi );
      return rootDir;
    } catch (ServiceException e) {
      throw new RepositoryException(e,  e.getMessage());
    } catch (RemoteException e) {
      throw new RepositoryException(e,  e.getMessage());
    }
  }
}
