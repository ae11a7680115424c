package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.metadata.remote.impl.TreeImpl_Stub;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.util.Names;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Folder adapter for a report directory. Repository access goes through an OMRDirectory that is
 * resolved on first use and shared, per path URL, through the OMRID cache.
 */
public class OMRReportDirectory extends Folder implements ReportDirectoryInterface {
    /** The type of the OMR ReportDirectory object in the metadata tree. */
    private static final String TREE_TYPE  = "BIP Folder";
    private static final String FOLDER = "Folder";

    /** The version number of the adapters in old sessions. */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);

    /** The version number of the adapters in the current session. */
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

    private DirectoryInterface myReportDir;
    private SmartObjectHelper myHelper;

    public OMRReportDirectory() throws RemoteException {
        super();
    }

    /**
     * Only trees whose public type is "Folder" are accepted. Any other type throws a
     * RuntimeException after the superclass has already been built from the tree.
     */
    public OMRReportDirectory(Tree tree) throws RemoteException {
       super(tree); 
       String publicType = tree.getPublicType();
       if (publicType.equals(FOLDER)) {
           return;
       }
       throw new RuntimeException(RBUtil.getStringResource("OMRReportEntryunableToCreate.txt", getName()));
    }
    
    /**
     * Applies the same "Folder" check as the Tree constructor.
     */
    public OMRReportDirectory(TreeImpl tree) throws RemoteException {
        super(tree); 
        String publicType = tree.getPublicType();
        if (publicType.equals(FOLDER)) {
            return;
        }
        throw new RuntimeException(RBUtil.getStringResource("OMRReportEntryunableToCreate.txt", getName()));
    }

    /**
     * Applies the same "Folder" check as the Tree constructor.
     */
    public OMRReportDirectory(TreeImpl_Stub tree) throws RemoteException {
        super(tree); 
        String publicType = tree.getPublicType();
        if (publicType.equals(FOLDER)) {
            return;
        }
        throw new RuntimeException(RBUtil.getStringResource("OMRReportEntryunableToCreate.txt", getName()));
    }

    /**
     * myHelper is set only here, and getRepositoryObject dereferences it on the credentials path.
     * setEntryInterface also goes through this method, so the helper is available after refresh().
     */
    public void setRepository(RepositoryInterface repos) throws java.lang.IllegalStateException, java.rmi.RemoteException {
        myHelper = new SmartObjectHelper(repos);
        super.setRepository(repos);
    }
    
    /**
     * Deletes this directory through its repository object.
     *
     * @throws ServiceException If the directory could not be deleted.
     * @throws RemoteException If an exception occurs on the remote server.
     */    
    public void delete() throws ServiceException, RemoteException{
    	// Locked and general repository failures both become a ServiceException with the same
    	// message, keeping the original as cause.
    	DirectoryInterface dir = getRepositoryObject();
    	try {
        	dir.delete();
    	} catch (RepositoryLockedException ex) {
    		throw new ServiceException(ex, ex.getMessage());
    	} catch (RepositoryException ex) {
    		throw new ServiceException(ex, ex.getMessage());
    	}
    }

    /*
     * Returns the last-modified date recorded by the repository object.
     */
    public Date getModifyDate() throws ServiceException, RemoteException {
        // The date comes from the repository object, not from the folder metadata. Any failure
        // while reading it becomes a ServiceException, including a ClassCastException when the
        // attribute is not a Date.
        EntryInterface entry = getRepositoryObject();
        if (entry == null) {
            throw new ServiceException(com.ralnoro.services.information.metadata.RB.getStringResource("OMRReportEntrynotInitialized.txt"));
        }
        try {
            return (Date) entry.getAttribute(EntryAttributes.LAST_MODIFIED);
        } catch (Exception ex) {
            throw new ServiceException(ex, ex.getMessage());
        }
    }

    /**
     * Gives package code the Folder value that getModifyDate overrides.
     */
    Date getModifyDateFromParent() throws ServiceException, RemoteException {
        return super.getModifyDate();
    }
    
    /**
     * Returns the creation date recorded by the repository object.
     *
     * @return The date this repository object was created.
     * @throws ServiceException
     * @throws RemoteException
     * @see #getModifyDate() 
     */
    public Date getCreateDate() throws ServiceException, RemoteException {
        EntryInterface entry = getRepositoryObject();
        if (entry == null) {
            throw new ServiceException(com.ralnoro.services.information.metadata.RB.getStringResource("OMRReportEntrynotInitialized.txt"));
        }
        try {
            return (Date) entry.getAttribute(EntryAttributes.CREATION_DATE);
        } catch (Exception ex) {
            throw new ServiceException(ex, ex.getMessage());
        }
    }        

    /**
     * Gives package code the Folder value that getCreateDate overrides.
     */
    Date getCreateDateFromParent() throws ServiceException, RemoteException {
        return super.getCreateDate();
    }


    /**
     * Returns the repository object, wrapped in a remote directory for remote callers.
     */
    public Object newServiceObject() throws ServiceException, RemoteException {
        DirectoryInterface dir = getRepositoryObject();
        // Wraps only for remote callers and only an OMRDirectory. The service adapter from the
        // no-credentials path is returned as it is.
        if (AdapterFactory.isCallerRemote() && (dir instanceof OMRDirectory)) {
            return new RemoteDirectory(dir);
        }
        return dir;
    }

    // -------------------------------------------------------------------------------------
    // Private/package methods used to get/set the current implementing object.
    // -------------------------------------------------------------------------------------

    void setEntryInterface(EntryInterface entry, OMRID repositoryId) throws java.lang.IllegalStateException, java.rmi.RemoteException {
        // Presets the implementing object so that getRepositoryObject skips its lookup. Any entry
        // that is not an OMRDirectory fails the cast.
        setRepository(repositoryId.getOMIRepository());
        myReportDir = (OMRDirectory) entry;
    }

    /**
     * Resolves the implementing object lazily and keeps it until refresh(). With credentials it
     * comes from the OMRID cache; without them it comes from the information service adapter.
     */
    private DirectoryInterface getRepositoryObject() throws java.lang.IllegalStateException, java.rmi.RemoteException, ServiceException {
        if (myReportDir == null) {
            if(UtilReportReposService.credentialsAccessible(this)){
	            // Must run before getOMRID, which reads the state this call sets up.
	            myHelper.initRepository(_repositoryFlag, _repositoryObject, getName());
	
	            OMRID omrid = myHelper.getOMRID();
	            try {
	                PathUrl pathUrl = getPathUrl();
	                String pathUrlStr = pathUrl.toString();
	
	                // The key is the path URL string, so every adapter for the same path shares
	                // one OMRDirectory.
	                ReportManagementCache cache = omrid.getCache();
	                OMRDirectory dir = (OMRDirectory) cache.get(pathUrlStr);
	                if (dir == null) {
	                	dir = new OMRDirectory(this, omrid);
	                    cache.put(pathUrlStr, dir);
	                }
	                myReportDir = dir;
	            } catch (RepositoryException ex) {
	                IllegalStateException ise = new IllegalStateException(ex.getMessage());
	                ise.initCause(ex);
	                throw ise;            	
	            } catch (ServiceException ex) {
	                IllegalStateException ise = new IllegalStateException(ex.getMessage());
	                ise.initCause(ex);
	                throw ise;            	
	            }
            }else{
                myReportDir = UtilReportReposService.getDirServiceAdapter(this.getInformationService(), this);
            }
        }
        
        return myReportDir;
    }
    
    /**
     * Refreshes this object and drops the cached repository object, which is
     * reestablished the next time it is needed.
     * 
     * @throws ServiceException if a service error occurs.
     * @throws RemoteException if an exception occurs on the remote server.
     */       
    public void refresh() throws ServiceException, RemoteException {
    	super.refresh();
    	// Cleared after the superclass refresh. The next lookup may still return the same instance
    	// from the OMRID cache.
    	myReportDir = null;
    }
    
    /**
     * Set the name of this object.
     * 
     * @param name The name which must be considered a valid name for this object type.
     * @throws RemoteException if a remote exception occurs.
     */
    public void setName(String name) throws java.rmi.RemoteException {
        // The name is validated before the sibling check, so an invalid name never reaches
        // getParent. Both failures throw IllegalArgumentException.
        if( !Names.validateOMRObjectName(name, true) ) {
            throw new IllegalArgumentException(com.ralnoro.services.information.metadata.RB.getStringResource("OMRReportDirectory.invalidName.ex.txt")); 
        }
        try {
            FolderInterface parent = getParent();
            if (parent != null && parent.hasDuplicateSubfolder(name)) {
                throw new IllegalArgumentException(com.ralnoro.services.information.metadata.RB.getStringResource("OMRReportDirectory.conflictingName.ex.txt"));
            }
        
            // The new name is written straight to the underlying Tree.
            Tree theTree = (Tree) _repositoryObject;
            theTree.setName(name);
        } catch (ServiceException ex) {
            // Wrapped unchecked because this method may only declare RemoteException.
            throw new RuntimeException(ex.getMessage(), ex);            
        }
    }

    /**
     * Gets the OMRID associated with the report directory
     * @return the OMRID, or {@code null} if no repository has been set
     */
	public OMRID getOMRID() {
    	// Null until setRepository has been called.
    	return (myHelper != null ? myHelper.getOMRID() : null);
    }
}
