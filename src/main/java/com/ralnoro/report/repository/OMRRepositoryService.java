package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Creates Repository objects that correspond to OMR (SMC) repositories.
 */
class OMRRepositoryService extends RepositoryService {

  // List of server repositories
  List repositories = null;

  // List of repositories with a content provider
  List reportRepositories = null;

  /**
   * The protocol set up when the content provider was created.
   */
  String protocol = null;

  /**
   * The IP name of the host set up for the content provider.
   */
  String IPName = null;

  /**
   * The port of the content provider.
   */
  String port = null;

  private RRLogInterface log = null;

  /**
   * The object providing context about the connection to the OMR.
   */
  private PFServices pfs = null;

  private RepositoryMessager rm = null;

  public OMRRepositoryService( PFServices pfs ) throws RepositoryException, RemoteException, SecurityException {

    this.pfs = pfs;

    log = OMRID.getRRLogInterface( this, pfs );

    // A null user name is stored as "", so userID is never null after construction.
    userID = pfs.getUserName();
    if( userID == null ) {
      userID = "";
    }
  }

  /**
   * Does nothing.
   */
  public void connect( String xmlStartupFile ) throws RepositoryIOException, RepositoryException {
  }

  /**
   * Does nothing.
   */
  public void disconnect() {
  }

  /**
   * Builds, once, an OMRRepository for each distinct OMI repository found under the root
   * folders of the user context's servers.
   *
   * @return List of OMRRepository instances
   */
  @Override
  public List getRepositories() throws RepositoryException {
    // Built once and cached. Later calls return the same list even if servers or folders change.
    // If the scan throws, the field stays null and the next call scans again.
    if( repositories == null ) {
      try {
        pfs.getUserContextRepositories();
      } catch( RemoteException e ) {
        throw new RepositoryException( e,  e.getMessage() );
      }

      List reps = new ArrayList( 3 );
      try {
        // Matched with equals through contains, a linear scan per folder. Only OMI repositories
        // are recorded, so other repository types are skipped again each time they appear.
        List repsList = new ArrayList(); // Set of OMI repositories already seen

        Iterator servers = pfs.getUserContext().getServers().iterator();
        while( servers.hasNext() ) {
          ServerInterface si = (ServerInterface)servers.next();
          FolderInterface rootFolder = si.getRootFolder();
          Iterator rootFolders = rootFolder.getSubfolders().iterator();
          while( rootFolders.hasNext() ) {
            FolderInterface folder = (FolderInterface)rootFolders.next();
            RepositoryInterface ri = folder.getRepository();
            if( ! repsList.contains( ri ) ){ // A crude scan for duplicates
              if( ri instanceof OMIRepositoryInterface ) {
                OMIRepositoryInterface omiri = (OMIRepositoryInterface) ri;
                repsList.add( omiri );
                OMRID omrID = new OMRID( omiri, pfs );
                OMRRepository rr = new OMRRepository( omrID );
                // The IS name replaces the default name. The name lookups below match against it.
                rr.setName( omiri.getISName() );
                reps.add( rr );
              }
            }
          }
        }
      } catch( ServiceException e ) {
        throw new RepositoryException( e, e.getMessage() );
      } catch( RemoteException e ) {
        throw new RepositoryException( e, e.getMessage() );
      }
      repositories = reps;
    }
    return( repositories );
  }

  /**
   * The repositories from getRepositories() that have a report repository service.
   *
   * @return A list of Repository objects.
   */
  @Override
  public List getReportRepositories() throws RepositoryException {
    // If the list cache is not built yet, build it.
    if( reportRepositories == null ) {

      // Built once from getRepositories, so hasReportRepositoryService is asked only on the first
      // call. Content mappings added later are not reflected until a new service instance is
      // created.
      List rrList = new ArrayList( 3 );
      List l = getRepositories();
      Iterator itor = l.iterator();
      while( itor.hasNext() ) {
        Repository r = (Repository) itor.next();

        if( r.hasReportRepositoryService() ) {
          rrList.add( r );
        }
      }
      reportRepositories = rrList;
    }
    return( reportRepositories );
  }

  @Override
  public Repository getRepository( String repositoryName ) throws RepositoryException {

    String rName = null;

    // A null or blank name gives null without an access check.
    if( ( repositoryName == null ) || ( repositoryName.trim().length() == 0 ) ) {
      return null;
    }
    rName = repositoryName.trim();

    try {
      // The access check runs before the search, and a failure is logged and rethrown wrapped.
      // Matching then uses the trimmed name with case-sensitive equals.
      pfs.verifyRepository( rName );
    } catch( RepositoryException e ) {
      log.error("InvalidUser.txt" );
      throw new RepositoryException( e, e.getMessage() );
    }

    Iterator itor = getRepositories().iterator();
    while( itor.hasNext() ) {
      Repository r = (Repository) itor.next();

      if( rName.equals( r.getName() ) ) {
        return( r );
      }
    }
    return( null );
  }

  /**
   * Finds the report repository with the given name.
   *
   * @param repositoryName
   *          The name of the repository.
   */
  @Override
  public Repository getReportRepository( String repositoryName ) throws RepositoryException {

    if( repositoryName == null ) {
      return null;
    }

    repositoryName = repositoryName.trim();
    if( repositoryName.length() == 0 ) {
      return null;
    }

    try {
      pfs.verifyRepository( repositoryName );
    } catch( RepositoryException e ) {
      log.error("InvalidUser.txt" );
      throw new RepositoryException( e, e.getMessage() );
    }

    Iterator itor = getReportRepositories().iterator();
    while( itor.hasNext() ) {
      Repository r = (Repository) itor.next();

      if( repositoryName.equals( r.getName() ) ) {
        return( r );
      }
    }
    return( null );
  }

  /**
   * The caller can provide a Meta Repository PathUrl instance.
   * Only the server portion of the PathUrl is used.
   *
   * @param pathUrl
   *          The metadata server.
   * @return An instance of the corresponding repository.
   * @throws RepositoryException
   */
  @Override
  public Repository getReportRepository( PathUrl pathUrl ) throws RepositoryException {

    if( pathUrl == null ) {
      return null;
    }

    // A PathUrl with an empty server part gives null.
    if( pathUrl.getServer().length() == 0 ) {
      return null;
    }

    // The IS name is resolved through the server's metadata. It is null when the object cannot be
    // found or the lookup fails.
    String _isName = getISName( pathUrl );
    if( _isName == null ) {
      return null;
    }

    try {
      pfs.verifyRepository( _isName );
    } catch( RepositoryException e ) {
      log.error("InvalidUser.txt" );
      throw new RepositoryException( e, e.getMessage() );
    }

    Iterator itor = getReportRepositories().iterator();
    while( itor.hasNext() ) {
      Repository r = (Repository) itor.next();

      if( _isName.equals( r.getName() ) ) {
        return( r );
      }
    }
    return null;
  }

  /**
   * The PathUrl should be a combination of the server, hostname and the path to the a repository
   * folder, which is unique in a repository manager.
   *
   * @param pathUrl The PathUrl object containing the server name.
   * @return The name of the repository into which this PathUrl points.
   */
  private String getISName( PathUrl pathUrl ) {

    try {
      // Get the server interface.
      ServerInterface si = pfs.getUserContext().getServer( pathUrl.getServer() );

      // Clone the PathUrl so as to not mess with the original, then clear portions.
      PathUrl _pathUrl = (PathUrl) pathUrl.clone();
      // Clearing path, type and name leaves only the other PathUrl parts, such as the server, for
      // getObjectByPath. The clone keeps the caller's instance unchanged.
      _pathUrl.setPath( null );
      _pathUrl.setType( null );
      _pathUrl.setName( null );

      // Get an object from that interface with that path.
      MetadataInterface md = si.getObjectByPath( _pathUrl );
      if( md == null ) {
        return null;
      }

      // Return the name of the repository the metadata object is from.
      return md.getRepository().getISName();

    } catch( ServiceException e ) {
      // Service and remote failures become null, which getReportRepository treats as not found.
      return null;
    } catch( RemoteException e ) {
      return null;
    }
  }

  /**
   * Not supported; always throws.
   */
  @Override
  public Repository setupRepository( String repositoryName ) throws RepositoryException {
    throw new RepositoryException( "setupRepository() not supported.  Please use SAS Management Console.");
  }

  /**
   * Not supported; always throws.
   */
  private SoftwareComponent addSoftwareComponent( OMRID repositoryId ) throws RepositoryException {
    throw new RepositoryException( "setupRepository() not supported.  Please use SAS Management Console.");
  }
}
