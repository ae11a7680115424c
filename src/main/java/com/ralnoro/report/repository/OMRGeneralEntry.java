/*
 * Abstract repository entry that carries a public type, a transform role and a usage version, and
 * creates or attaches its metadata object through the repository id. The constructors either hand
 * off to OMREntry or, in the six-argument form, build a new metadata smart object at once. As an
 * entry instantiator, create and get reset the log, repository id and content on this instance,
 * attach a created or supplied metadata object, and return the same instance. Subclasses decide
 * which resource types and entries are valid and name the import file.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

public abstract class OMRGeneralEntry extends OMREntry implements EntryInstantiatorInterface {
    private String _publicType = null;
    private String _transformRole = null;
    private double _usageVersion = 0;
    
    public OMRGeneralEntry(OMRID omrRepositoryId)
    {
       super(omrRepositoryId);
        // Leaves the public type unset, so a later create passes a null type unless set_publicType
        // is called first.
        this._publicType = null;
    }
    
    public OMRGeneralEntry(OMRID omrRepositoryId, String publicType)
    {
       super( omrRepositoryId );
       if(this._publicType == null) {
          this._publicType = publicType;
       }
       else {
          throw new IllegalArgumentException();
       }
    }
      
    /**
     * Stores the three values that create later hands to createSmartObject when it builds this
     * entry's metadata.
     */
    public OMRGeneralEntry(OMRID omrRepositoryId, String publicType, String transformRole, double usageVersion)
    {
        super( omrRepositoryId );
        if(this._publicType == null) {
            this._publicType = publicType;
            if(this._transformRole == null) {
                this._transformRole = transformRole;
                if(this._usageVersion == 0) {
                    this._usageVersion = usageVersion;
                }
                else {
                    throw new IllegalArgumentException();
                }
            }
            else {
                throw new IllegalArgumentException();
            }
        }
        else {
            throw new IllegalArgumentException();
        }
    }
    
    public OMRGeneralEntry( String entryName, OMRID omrRepositoryId, ContentInterface content) 
        throws RepositoryException, RemoteException {
        // Only OMREntry does the work here, so the type, role and version keep their defaults of
        // null, null and 0.
        super( entryName, omrRepositoryId, content  );
    }
    

    public OMRGeneralEntry( MetadataInterface entryObject, OMRID omrRepositoryId, ContentInterface content )
        throws RepositoryException, RemoteException {
       super( entryObject, omrRepositoryId, content );
     }
    
    /**
     * Only the name is read from mi; the new smart object is built from the type, role and version
     * arguments, and the matching fields stay unset.
     */
    public OMRGeneralEntry( MetadataInterface mi, OMRID omrRepositoryId, ContentInterface content, String publicType, String transformRole, double inUsageVersion)
            throws RepositoryException, RemoteException {
                
                super( omrRepositoryId );
                
                // The log is assigned before the debug call and the catch blocks below use it.
                this.log = omrRepositoryId.getRRLogInterface( this );
                this.setOMRID(omrRepositoryId);
                this.myContent = content;
                String name = mi.getName();
                
                log.debug( "getName.notrans", mi, this.repositoryId.getRepositoryId() ); //$NON-NLS-1$
                
                try {
                    
                    // Any failure here leaves the entry without a new metadata object, because
                    // setMetadataObject is reached only on success.
                    MetadataInterface smartObj = repositoryId.createSmartObject(name, repositoryId.getOMIRepository(), publicType, transformRole, inUsageVersion);
                    setMetadataObject(smartObj);

                } catch( RemoteException e) {
                    // A RemoteException is logged at error level and a ServiceException only at
                    // debug level; both are rethrown as RepositoryException with the original as
                    // cause.
                    log.error( "Error.notrans", e ); //$NON-NLS-1$
                    throw new RepositoryException( e, e.getMessage() );
                } catch( ServiceException e){
                    log.debug( "Error.notrans", e ); //$NON-NLS-1$
                    throw new RepositoryException( e, e.getMessage() );
                }
                
            }

    private void setOMRID(OMRID repositoryId)
    {
         this.repositoryId = repositoryId;     
    }

    
       /**
     * <p>
     * Creates the entry associated with this <code>EntryInstantiatorInterface</code>
     * <p>
     * Finally, at completion an entry object of specified type is returned.

     */
    public OMREntry create( String entryName, OMRID omrRepositoryId, ContentInterface ci) throws RepositoryException
    {
        // Order matters: the log is needed by the debug call and the catch blocks, and the
        // repository id must be set before repositoryId.getRepositoryId() is read.
        this.log = omrRepositoryId.getRRLogInterface( this );
        this.setOMRID(omrRepositoryId);
        this.myContent = ci;
        
        MetadataInterface smartObj;
        
         log.debug( "getName.notrans", entryName, this.repositoryId.getRepositoryId() ); //$NON-NLS-1$
         
         try {
             // Uses the fields set by the constructors or setters; with none set, the call gets a
             // null type, a null role and version 0.
             smartObj = repositoryId.createSmartObject(entryName, repositoryId.getOMIRepository(), _publicType, _transformRole, _usageVersion);
             setMetadataObject(smartObj);

        } catch( RemoteException e) {
            log.error( "Error.notrans", e ); //$NON-NLS-1$
            throw new RepositoryException( e, e.getMessage() );
        } catch( ServiceException e){
            log.debug( "Error.notrans", e ); //$NON-NLS-1$
            throw new RepositoryException( e, e.getMessage() );
        }
        // The instantiator is itself the entry, so each call reconfigures and returns this same
        // object rather than a new one.
        return this;
    }
    
    public String get_publicType() {
        return this._publicType;
    }
    
    public void set_publicType(String type) {
        this._publicType = type;
    }
    
    public String get_transformRole() {
        return this._transformRole;
    }
    
    public void set_transformRole(String role) {
        this._transformRole = role;
    }
    
    public double get_usageVersion() {
        return this._usageVersion;
    }
    
    public void set_usageVersion(double version) {
        this._usageVersion = version ;
    }
    
    /**
     * <p>
     * Populates the attributes of an <code>EntryInterface</code> from its backing structure.
     * <p>
     * Finally, at completion an entry object is returned.
     * 
     */
    
    public OMREntry get(String publicType, MetadataInterface entryObject, OMRID repositoryID, ContentInterface ci) throws RepositoryException
    {
        this.log = repositoryID.getRRLogInterface( this );
        this.setOMRID(repositoryID);
        this.myContent = ci;
        // No smart object is created here; the metadata object given by the caller is attached
        // directly.
        setMetadataObject(entryObject);
        return this;
    }
    
        
    // Abstract methods - to be defined by subclasses
    
    public abstract boolean     isValidType( String resourceType );
    public abstract boolean     isValidEntry();
    public abstract String      getImportFileName();
    
    
    /**
     * <p>
     * Determines if <code>entryName</code> is the name of this entry.
     * 
     * @param entryName  entry name to search for.
     * @param ei  Instantiator of an Entry.
     * @return  <code>true</code> if the specified entry exists.
     */
    
    public boolean entryExists( String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException, RepositoryException, SecurityException
    {
        // Only an entry with the same name counts as existing.
        String thisName = this.getName();
        
        // The match is exact and case-sensitive, so "Sales" does not match "sales", and a null
        // entryName gives false; ei is not consulted.
        if(thisName.equals(entryName)) {
            return true;
        }
        // not found return false
        return false;
    }
}
