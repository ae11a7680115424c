package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.impl.TransformationImpl;
import com.ralnoro.metadata.remote.impl.TransformationImpl_Stub;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.ContentImportStatusInterface;
import com.ralnoro.storage.editableproperties.LocalizableProperties;
import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.UnexpectedLocalizationException;
import com.ralnoro.util.UsageVersion;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of Report logical and physical object access.
 */
public class OMRReportEntry extends Metadata implements ReportEntryInterface, LocalizableProperties, ContentImportStatusInterface {
    
    /** The type of the Base Report object in the metadata tree. */
    private static final String OBJECT_TYPE = "Report";

    /** The version number of the adapters in old sessions. */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);

    /** The version number of the adapters in the current session. */
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);
            
    /**
     * Implementing entry, resolved lazily by getRepositoryObject and cleared by refresh().
     */
    private EntryInterface myReportEntry;
    private SmartObjectHelper myHelper;
	private boolean _contentAvailable;


   public OMRReportEntry() throws RemoteException {
        super();
    }

    /**
     * The transform role must equal getType(), unless this instance implements
     * GeneralEntryInterface. setCompatibility runs before the check.
     */
    public OMRReportEntry(Transformation transformation) throws RemoteException {
       super(transformation); 
       setCompatibility( getOldestVersion(), getCurrentVersion());
       String roleType = transformation.getTransformRole();
       if (roleType.equals(getType()) || (this instanceof GeneralEntryInterface)) {
           return;
       }
       throw new RuntimeException(RBUtil.getStringResource("OMRReportEntryunableToCreate.txt", transformation.toString()));
    }
    
    public OMRReportEntry(TransformationImpl transformation) throws RemoteException {
        super(transformation); 
        setCompatibility( getOldestVersion(), getCurrentVersion());
        String roleType = transformation.getTransformRole();
        if (roleType.equals(getType()) || (this instanceof GeneralEntryInterface)) {
            return;
        }
        throw new RuntimeException(RBUtil.getStringResource("OMRReportEntryunableToCreate.txt", getName()));
    }

    /**
     * Only a role match is accepted here; GeneralEntryInterface instances get no exemption.
     */
    public OMRReportEntry(TransformationImpl_Stub transformation) throws RemoteException {
        super(transformation); 
        setCompatibility( getOldestVersion(), getCurrentVersion());
        String roleType = transformation.getTransformRole();
        if (roleType.equals(getType())) {
            return;
        }
        throw new RuntimeException(RBUtil.getStringResource("OMRReportEntryunableToCreate.txt", getName()));
    }
    
    /**
     * The constructors compare the transform role against this value, so overriding it changes
     * which role is accepted.
     */
    public String getType() throws RemoteException {
        return OBJECT_TYPE;
    }

    
    
    /**
     * Passed to setCompatibility by every constructor; subclasses can override these.
     */
    protected UsageVersion getOldestVersion()  { return OLDEST_VERSION; }
    protected UsageVersion getCurrentVersion() { return CURRENT_VERSION; }
    
    

    public void setRepository(RepositoryInterface repos) throws java.lang.IllegalStateException, java.rmi.RemoteException {
        myHelper = new SmartObjectHelper(repos);
        super.setRepository(repos);
    }
    
    /**
     * Deletes this entry through its repository object.
     *
     * @throws ServiceException If the entry could not be removed.
     * @throws RemoteException If an exception occurs on the remote server.
     */    
    public void delete() throws ServiceException, RemoteException{
    	EntryInterface entry = getRepositoryObject();
    	try {
	        entry.delete();
    	} catch (RepositoryLockedException ex) {
    		throw new ServiceException(ex, ex.getMessage());
    	} catch (RepositoryException ex) {
    		throw new ServiceException(ex, ex.getMessage());
    	}
    }

    /*
     * Returns the last-modified date recorded by the repository entry.
     */
    public Date getModifyDate() throws ServiceException, RemoteException {
        EntryInterface entry = getRepositoryObject();
        if (entry == null) {
            throw new ServiceException(RB.getStringResource("OMRReportEntrynotInitialized.txt"));
        }
        try {
            return (Date) entry.getAttribute(EntryAttributes.LAST_MODIFIED);
        } catch (Exception ex) {
            throw new ServiceException(ex, ex.getMessage());
        }
    }

    Date getModifyDateFromParent() throws ServiceException, RemoteException {
        return super.getModifyDate();
    }

    /**
     * Returns the creation date recorded by the repository entry.
     *
     * @return The date this repository object was created.
     * @throws ServiceException
     * @throws RemoteException
     * @see #getModifyDate() 
     */
    public Date getCreateDate() throws ServiceException, RemoteException {
        EntryInterface entry = getRepositoryObject();
        if (entry == null) {
            throw new ServiceException(RB.getStringResource("OMRReportEntrynotInitialized.txt"));
        }
        try {
            return (Date) entry.getAttribute(EntryAttributes.CREATION_DATE);
        } catch (Exception ex) {
            throw new ServiceException(ex, ex.getMessage());
        }
    }

    Date getCreateDateFromParent() throws ServiceException, RemoteException {
        return super.getCreateDate();
    }


    /**
     * Returns the repository entry, wrapped in a remote entry for remote callers.
     */
    public Object newServiceObject() throws ServiceException, RemoteException {
        EntryInterface entry = getRepositoryObject();
        if (AdapterFactory.isCallerRemote() && (entry instanceof OMREntry)) {
            return new RemoteEntry( entry);
        }
        return entry;
    }

    /**
     * Creates a new instance of a service object that implements ReportEntryInterface.
     * 
     * @param ei The interface providing an implementation of this class for the intended
     *            service object.
     * @return The newly constructed service object.
     */
    public Object newServiceObject(EntryInstantiatorInterface ei) throws ServiceException, RemoteException {
        // ei is used only when the entry is not yet resolved. Once myReportEntry is set, ei is
        // ignored.
        EntryInterface entry = getRepositoryObject(ei);
        if (AdapterFactory.isCallerRemote() && (entry instanceof OMREntry)) {
            return new RemoteEntry(entry);
        }
        return entry;
    }
    
    // -------------------------------------------------------------------------------------
    // Private/package methods used to get/set the current implementing object.
    // -------------------------------------------------------------------------------------

    private EntryInterface getRepositoryObject() throws java.lang.IllegalStateException, java.rmi.RemoteException, ServiceException {
        // Passing null selects the reflective instantiator lookup.
        getRepositoryObject(null);
        return myReportEntry;
    }
    private EntryInterface getRepositoryObject(EntryInstantiatorInterface ei) throws java.lang.IllegalStateException, java.rmi.RemoteException, ServiceException {        
        if ((myReportEntry == null)) {
            if(UtilReportReposService.credentialsAccessible(this)){          
	            myHelper.initRepository(_repositoryFlag, _repositoryObject, getName());
	
	            OMRID omrid = myHelper.getOMRID();		      
	            try {
	                ReportManagementCache cache = omrid.getCache();
	                PathUrl pathUrl = ((Metadata) this).getPathUrl();
	                String pathUrlStr = pathUrl.toString();     
	                
	                // A cache hit skips parent, content and instantiator resolution.
	                myReportEntry = (OMREntry) cache.get(pathUrlStr);  
	                if (myReportEntry == null) {
	                    List parentDirList = ((Metadata) this).getParents();
	                    // An entry with no parent cannot be placed in a directory. The message
	                    // names the entry, or "(null)" when it has no name.
	                    if (parentDirList.size() <= 0) {
	                    	String name = getName();
	                    	if (name == null) name = "(null)";
	                    	throw new IllegalStateException(RBUtil.getStringResource("OMRReportEntrynoParent.txt", name));
	                    }
	
	                    // Only the first parent is used.
	                    FolderInterface parentFolder = (FolderInterface) parentDirList.get(0);
	                    PathUrl parentPathUrl = parentFolder.getPathUrl();
	                    String parentURL = parentPathUrl.toString();
	    
	                    // The parent directory is cached under its path URL, the same key
	                    // OMRReportDirectory uses.
	                    OMRDirectory parentDir = (OMRDirectory) cache.get(parentURL);
	                    if (parentDir == null) {
	                        parentDir = new OMRDirectory(parentFolder, omrid);
	                        cache.put(parentURL, parentDir);
	                    }                    
	                    ContentInterface content = null;
	                    // A content object is built only when the parent resolves to a non-empty
	                    // location; otherwise the entry gets null content. The credentials come
	                    // from this entry's path, not from the parent's.
	                    String contentLocation = omrid.resolveName(parentPathUrl);
	                    if (contentLocation != null && contentLocation.length() != 0) {
	                        OMRID.ContentInfo contentInfo = omrid.getContentInfo(getPathUrl());
	                        String userId = contentInfo.getUserId();
	                        String pw =  contentInfo.getPassword();
	                        content = ContentFactory.create(omrid, contentLocation, userId, pw);
	                    }
	                    
	                    /*
	                     * This checks to see if this subclass supports EntryInstantiatorInterface
	                     */
	                    if (ei == null) {
	                        // Becomes true only when a subclass instantiator returned the entry.
	                        boolean isUnknownType = false;
	                        try {
								// getDeclaredMethod sees only methods declared on the runtime
								// class itself, so an inherited getServiceObjectClass is not
								// found. A missing method throws NoSuchMethodException, which
								// leads to the OMREntry fallback.
								Method _getServiceObjectClassMethod = this.getClass().getDeclaredMethod("getServiceObjectClass");
		                        if (_getServiceObjectClassMethod != null) {
	
		                        	// the subclass declares getServiceObjectClass()
		                            Class _getServiceObjectClass = (Class) _getServiceObjectClassMethod.invoke(this, new Class[0]);
		                            // The returned class needs a public constructor taking an
		                            // OMRID. omridClass is loaded on first use and kept in the
		                            // static field.
		                            Constructor _getServiceObjectConstructor = _getServiceObjectClass.getConstructor(omridClass == null ?
			                                omridClass = loadClass("com.ralnoro.report.repository.OMRID") : omridClass);
			                        if (_getServiceObjectConstructor != null) {
		                            
			                        	EntryInstantiatorInterface eii = (EntryInstantiatorInterface) _getServiceObjectConstructor.newInstance(omrid);
			                            if (eii != null) {
			                                /* The entry is created by the subclass's instantiator */
			                                myReportEntry = eii.get(null, this, omrid, content);
			                                isUnknownType = true;
			                            }
			                        }
		                        }
							} catch (InvocationTargetException ex) {
								throw new RepositoryException(ex.getTargetException(), ex.getTargetException().getMessage());
							} catch (RepositoryException | SecurityException ex) {
								throw ex;
							} catch (Exception ex) {
							}
							// A failure of the subclass's own instantiator, its construction or its
							// entry, is passed on. Any other exception on the reflective path (no
							// such method or constructor) leaves the flag false, so a plain OMREntry
							// is built instead.
							if (!isUnknownType) {
							    /* Fall back to a plain OMREntry */
								myReportEntry = new OMREntry( this, omrid, content);                                                          
							}
                            ((OMREntry)myReportEntry).getLocation();		                                                      
	                    } else {                        
	                        // With an explicit instantiator, the result must be an OMRGeneralEntry
	                        // or the cast below throws.
	                        myReportEntry = ei.get(null, this, omrid, content);
	                        ((OMRGeneralEntry)myReportEntry).getLocation();
	                    }
	
	                    // The entry is cached under its own location. The lookup above finds it
	                    // only when that location equals this object's path URL string.
	                    String key =  ((OMREntry)myReportEntry).getLocation();
	                    cache.put(key, myReportEntry);
	                }
	            } catch (ContentException ex) {
	                // Content, repository and service failures surface unchecked, with the
	                // original exception as cause.
	                IllegalStateException ise = new IllegalStateException(ex.getMessage());
	                ise.initCause(ex);
	                throw ise;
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
                // Without credentials, the entry comes from the information service adapter and is
                // not put in the OMRID cache.
                myReportEntry = UtilReportReposService.getEntryServiceAdapter(this.getInformationService(), this);
            }
        }

        return myReportEntry;
    }

    /**
     * Presets the implementing entry so that getRepositoryObject skips its lookup. Entries that
     * are not OMREntry fail the cast.
     */
    void setEntryInterface(EntryInterface entry, OMRID repositoryId) throws java.lang.IllegalStateException, java.rmi.RemoteException {
        setRepository(repositoryId.getOMIRepository());
        myReportEntry = (OMREntry) entry;
    }

    /**
     * Refreshes this object and drops the cached repository entry, which is
     * reestablished the next time it is needed.
     * 
     * @throws ServiceException if a service error occurs.
     * @throws RemoteException if an exception occurs on the remote server.
     */       
    public void refresh() throws ServiceException, RemoteException {
        super.refresh();
        // Cleared after the superclass refresh. The next lookup may still return the same instance
        // from the OMRID cache.
        myReportEntry = null;
    }

	/**
	 * Returns Name and Description first, then each localizable item read from the report content,
	 * with keys and values converted by toString.
	 */
	public PropertyList getLocalizableProperties() {
		PropertyList list = new PropertyList();

		try {
			list.addProperty("Name", getName());

			list.addProperty("Description", getDescription());

			EntryInterface report = (EntryInterface) this.newServiceObject();

			ContentHelper contentHelper = new ContentHelper();


			InputStream is = report.getInputStream();	
 			
			Map localizableMapItems = contentHelper.retrieveMapOfLocalizableItems(is);

			int mapSize = localizableMapItems.size();
			Iterator iter =  localizableMapItems.entrySet().iterator();

			for (int j=1; j < mapSize+1; j++) {

			 Map.Entry entry = (Map.Entry)iter.next();
			 Object key = entry.getKey();
	    	 Object value = entry.getValue();
	    	
			 list.addProperty(key.toString(), value.toString());
	    	 

			}
			
		} catch (RemoteException e) {
			// Every checked failure is reported as UnexpectedLocalizationException.
			throw new UnexpectedLocalizationException(e);
		} catch (ServiceException e) {
			throw new UnexpectedLocalizationException(e);
		} catch (IOException bioe) {
			throw new UnexpectedLocalizationException(bioe);
		} catch (RepositoryIOException rioe) {
			throw new UnexpectedLocalizationException(rioe);
		}

		return list;
	}

	/**
	 * Only properties present in the map are applied. Any failure becomes
	 * UnexpectedLocalizationException.
	 */
	public void setLocalizableProperties(PropertyMap map) {
		try {
			if (map.containsProperty("Name")) {
				setName(map.getProperty("Name"));
			}

			if (map.containsProperty("Description")) {
				setDescription(map.getProperty("Description"));
			}
			
			if (map.containsProperty("Name")) {
				setName(map.getProperty("Name"));
			}

			if (map.containsProperty("Description")) {
				setDescription(map.getProperty("Description"));
			}
		} catch (RemoteException e) {
			throw new UnexpectedLocalizationException(e);
		} catch (Exception e) {
			throw new UnexpectedLocalizationException(e);
		}
	}
	
	
	/**
	 * Sets the content availability for this logical report object.
	 * 
	 * @param isAvailable If set to {@code true} the content can be retrieved
	 *            from the repository. If set to {@code false} the content has been removed.
	 * @throws ServiceException if a service exception occurs.
	 * @throws RemoteException If an exception occurs on the remote server.
	 */
	public void setContentAvailable(boolean isAvailable)
			throws ServiceException, RemoteException {
		// The flag is held only in this object and defaults to false.
		_contentAvailable = isAvailable; 
	}

	/**
	 * Gets the content availability for this serviceable object. 
	 * 
	 * @return the content availability of this serviceable object. 
	 * 	<ul>
	 * 		<li>{@code true} the content can be retrieved from the repository.
	 * 		<li>{@code false} the content has been removed from the repository. 
	 * 	</ul>
	 * @throws ServiceException if a service exception occurs.
	 * @throws RemoteException If an exception occurs on the remote server.
	 * */
	public boolean isContentAvailable() throws ServiceException, RemoteException {
		return _contentAvailable;
	}
	
    /**
     * Set on first use by getRepositoryObject.
     */
    static Class omridClass;
  
   /**
    * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
    * RuntimeException return type lets callers write "throw rethrow(t)".
    */
   private final static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
    }
	/**
	 * A missing class becomes a NoClassDefFoundError carrying the ClassNotFoundException as cause,
	 * and it is thrown without being declared.
	 */
	static Class loadClass(String className) {
		try {
			try {
		        return Class.forName(className);
		    } catch (ClassNotFoundException ex) {
		        throw new NoClassDefFoundError().initCause(ex);
		    }
		} catch (Throwable _throw) {
			throw rethrow(_throw);

        }
    }

   /**
    * Resolves this entry first. A remote directory destination is replaced by a local OMRDirectory
    * for fi, which uses the OMRID of the current parent, so that parent must be an OMRDirectory.
    */
   public void moveTo(FolderInterface fi) throws ServiceException, RemoteException {
    	try{
    	Object o = fi.newServiceObject();
    	EntryInterface destOMREntry = null;
    	DirectoryInterface di = null;
    	if (myReportEntry == null)
    		getRepositoryObject();
    	
    	if (o instanceof RemoteDirectoryInterface){   		 
    		di = (DirectoryInterface)myReportEntry.getParentEntry();    		
    		OMRDirectory omrParent = (OMRDirectory)di;
    		OMRID omrid = omrParent.getOMRID();
    		di = new OMRDirectory(fi, omrid);
    		destOMREntry = di; 
    	}else{
    		destOMREntry = (EntryInterface)o;
    	}

   		// Repository failures of every kind, and SecurityException, become a ServiceException with
   		// the original exception as cause.
   		myReportEntry.moveTo(destOMREntry);
    	}catch(RepositoryIllegalNameException ex){
    		throw new ServiceException(ex);
    	}catch (RepositoryNotFoundException ex){
    		throw new ServiceException(ex);
    	}catch (RepositoryDuplicateNameException ex){
    		throw new ServiceException(ex);
    	}catch (RepositoryLockedException ex){
    		throw new ServiceException(ex);
    	}catch (RepositoryException ex){
    		throw new ServiceException(ex);
    	}catch (SecurityException ex){
    		throw new ServiceException(ex);    		
    	}
    }
}
