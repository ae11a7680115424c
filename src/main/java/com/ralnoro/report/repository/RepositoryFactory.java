package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.util.UncheckedException;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Factory giving access to the OMR repository service and its repositories.
 */
public class RepositoryFactory
{
    // Name of the repository service
    public static final String OMRSERVICE = "OMR";

    /**
     * Static field, so one helper is shared by every factory and by markForDeletion. It defaults
     * to SchedulingDeleteHelper.
     */
    private static SchedulingDeleteHelperInterface theSchedulingDeleteHelper 
    = new SchedulingDeleteHelper();
    
    /**
     * Replaces the shared helper for all users of this class. Passing null turns deletion marking
     * off.
     */
    public static void setSchedulingDeleteHelper( SchedulingDeleteHelperInterface schedulingDeleteHelper )
    {
        theSchedulingDeleteHelper = schedulingDeleteHelper;
    }

    /**
     * Does nothing when no helper is set. Otherwise delegates to the shared helper and lets its
     * exceptions propagate.
     */
    static void markForDeletion( Object jomaObject )
    throws MdException, RemoteException
    {
        if ( theSchedulingDeleteHelper != null )
            theSchedulingDeleteHelper.markForDeletion( jomaObject );
    }
    
    /**
     * When true, the constructors print trace lines and stack traces to the console.
     */
    private boolean DEBUG = false;
    private PFServices pfs = null;
    private OMRRepositoryService OMRService = null;
    
    /**
     * This constructor establishes a report repository service in which the PFS Session is
     * established through a call to PFServices using a specified PFS Session Id.
     * 
     * @param PFSSessionId The PFS Session Id to use for establishing a PFS Session.
     */
    public RepositoryFactory( String PFSSessionId )
    throws RepositoryIOException, RepositoryException
    {
        if ( DEBUG )
            System.out.println( "RepositoryFactory(1)(" + PFSSessionId + ")" );

        // On failure pfs is cleared before the exception leaves the constructor. A RemoteException
        // is wrapped in a RepositoryException, so callers see only the declared repository
        // exceptions.
        try
        {
            pfs = new PFServices( PFSSessionId );
            OMRService = new OMRRepositoryService( pfs );
                
            // Connects during construction, so a factory that was built successfully already holds
            // a connected service.
            OMRService.connect(null);
        }
        catch ( RepositoryException e )
        {
            if ( DEBUG ) e.printStackTrace();
            pfs = null;
            throw e;
        }
        catch ( RemoteException e )
        {
            if ( DEBUG ) e.printStackTrace();
            pfs = null;
            throw new RepositoryException ( e, e.getMessage() );
        }
    }

    /**
     * This constructor establishes a report repository service in which the PFS Session is
     * established through a call to PFServices using a specified SessionContextInterface.
     * 
     * @param PFSSession The PFS Session Context to use for establishing a PFS Session.
     */
    public RepositoryFactory( SessionContextInterface PFSSession )
    throws RepositoryIOException, RepositoryException
    {
        if ( DEBUG )
            System.out.println( "RepositoryFactory(2)(" + PFSSession + ")" );

        try
        {
            pfs = new PFServices( PFSSession );
            OMRService = new OMRRepositoryService( pfs );
            OMRService.connect( null );
        }
        catch ( RepositoryException e )
        {
            if ( DEBUG ) e.printStackTrace();
            pfs = null;
            throw e;
        }
        catch ( RemoteException e )
        {
            if ( DEBUG ) e.printStackTrace();
            pfs = null;
            throw new RepositoryException ( e, e.getMessage() );
        }
    }

    /**
     * Returns a list of all configured repositories.
     * 
     * @return A <code>List</code> of all configured 
     *   repositories.
     */
    public List getRepositories()
     throws RepositoryException 
    {
        return OMRService.getRepositories();
    }

    /**
     * Retrieves a repository by name from the OMR repository service.
     * 
     * @param repositoryName The name of the repository to retrieve.
     * 
     * @return A reference to the specified repository.
     * 
     * @exception RepositoryException If the repository service cannot
     *   be found.
     */
    public Repository getRepository( String repositoryName )
    throws RepositoryException
    {
        return OMRService.getRepository( repositoryName );
    }

    /**
     * Returns a list of all configured report repositories.
     * 
     * @return A <code>List</code> of all configured 
     *   report repositories.
     */
    public List getReportRepositories()
    throws RepositoryException
    {
        return OMRService.getReportRepositories();
    }

    /**
     * Retrieves a report repository by name from the OMR report repository service.
     * 
     * @param repositoryName The name of the repository to retrieve.
     * 
     * @return A reference to the specified report repository.
     * 
     * @exception RepositoryException If the repository service cannot
     *   be found.
     */
    public Repository getReportRepository( String repositoryName )
    throws RepositoryException
    {
        return OMRService.getReportRepository( repositoryName );
    }

    /**
     * Retrieves a report repository by PathUrl from the OMR report repository service.
     * 
     * @param pathUrl The PathUrl of the repository to retrieve.
     * 
     * @return A reference to the specified report repository.
     * 
     * @exception RepositoryException If the repository service cannot
     *   be found.
     */
    public Repository getReportRepository( PathUrl pathUrl )
    throws RepositoryException
    {
        return OMRService.getReportRepository( pathUrl );
    }

    /**
     * Retrieves a service using the service name.
     * 
     * @param serviceName The public name of the service.
     * 
     * @return The <code>RepositoryService</code> implementation, 
     *   or null if a service with the specified name cannot be found.
     */
    public RepositoryService getRepositoryService( String serviceName )
    {
        // serviceName must not be null, because equals is called on it. Only OMRSERVICE is
        // recognised; every other name returns null.
        if ( serviceName.equals( RepositoryFactory.OMRSERVICE ) )
        {
            return OMRService;
        }
        else
            return null;
    }

    /**
     * Clears all OMRIDs' internal caches for this Session context.
     */
    public void clearCache()
    {
        // Any failure, checked or unchecked, is rethrown as an UncheckedException, so callers get
        // no checked exceptions.
        try
        {
            SessionContextInterface sc = pfs.getSessionContext();
            if ( sc != null )
            {
                // OMRIDs are kept in a map stored in the session context under
                // SESSION_CONTEXT_MAP_KEY. When there is no context or no map, there is nothing to
                // clear.
                Map omridMap = (Map) sc.getAttribute( OMRID.SESSION_CONTEXT_MAP_KEY ); 
                if ( omridMap != null )
                {
                    Iterator omrids = omridMap.values().iterator();
                    while ( omrids.hasNext() )
                    {
                        OMRID omrid = (OMRID) omrids.next();
                        // Order for each OMRID: empty its object cache, re-read the service's
                        // software trees and their documents with the true flag, then reset the
                        // content root cache.
                        omrid.getCache().clearCache();
                        SoftwareComponent bipService = omrid.findBIPService();

                        List rootTrees = bipService.getSoftwareTrees(true);
                        Iterator rtItor = rootTrees.iterator();
                        while ( rtItor.hasNext() )
                        {
                            // Elements that are not Trees are skipped.
                            Object obj = rtItor.next();
                            if ( obj instanceof Tree )
                            {
                                ((Tree)obj).getDocuments(true);
                            }
                        }
                        
                        // Reset the internal cache information for the
                        // content roots of this OMR ID.
                        omrid.clearContentRootCache();
                    }
                }
            }
        }
        catch ( Exception e )
        {
            throw new UncheckedException( e, e.getMessage() );
        }
    }

    /**
     * Concatenates the cache listings of every OMRID in the session. Returns an empty string when
     * there is no session context or map.
     */
    public String getCacheStatus()
    {
        String result = "";
        
        try
        {
            SessionContextInterface sc = pfs.getSessionContext();
            if ( sc != null )
            {
                Map omridMap = (Map) sc.getAttribute( OMRID.SESSION_CONTEXT_MAP_KEY ); 
                if ( omridMap != null )
                {
                    Iterator omrids = omridMap.values().iterator();
                    while ( omrids.hasNext() )
                    {
                        OMRID omrid = (OMRID) omrids.next();
                        // Each cache's toString also removes entries whose objects were collected.
                        result += omrid.getCache().toString();
                    }
                }
            }
        }
        catch ( Exception e )
        {
            throw new UncheckedException( e, e.getMessage() );
        }
        
        return result;
    }
}
