package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.MetadataInterface;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This entry is backed by existing metadata only. It has no streams and no generations, and
 * rename, move, copy and delete are all refused.
 */
public class OMRIQEntry extends OMREntry {

    /**
     * <p>
     * Creating an entry by name is not supported; this constructor always
     * throws a <code>RepositoryException</code>.
     *
     * @throws  RepositoryException always
     */
    
    public OMRIQEntry( String entryName, OMRID omrRepositoryId, ContentInterface content ) throws RepositoryException, RemoteException 
    {
        super( omrRepositoryId);
        // log must be assigned before the throw below, because the exception message is built from
        // it.
        log = omrRepositoryId.getRRLogInterface( this );
        throw new RepositoryException( log.getMessage( "noConst.txt" ) );
    }

        public OMRIQEntry( MetadataInterface entryObject, OMRID omrRepositoryId, ContentInterface content) throws RepositoryException, RemoteException 
        {
            super( entryObject, omrRepositoryId, content );
            // The logger is obtained again with this subclass as its owner.
            log = omrRepositoryId.getRRLogInterface( this );
        }
        
    
    /**
     * <p>
     * This entry has no data stream; always returns <code>null</code>.
     *
     * @return <code>null</code>
     */
    public InputStream getInputStream()
        throws RepositoryIOException, SecurityException
    {
        return null;
    }

    /**
     * <p>
     * This entry has no data stream; always returns <code>null</code>.
     *
     * @return <code>null</code>
     */
    public OutputStream getOutputStream()
        throws RepositoryIOException, SecurityException
    {
        return null;
    }

    /**
     * <p>
     * Generations are not kept for this entry; always returns <code>null</code>.
     */
    public EntryInterface getGeneration(long generation)
        throws RepositoryNotFoundException, SecurityException
    {
        return null;
    }

    /**
     * <p>
     * Generations are not kept for this entry; does nothing.
     */
    public void age(long generationIncrement)
        throws SecurityException
    {
        //EMPTY
    }
    
    /**
     * Always returns <code>true</code>.
     *
     * @return <code>true</code>
     * @throws RepositoryException  if an unforeseen error occurs
     */
    public boolean isEmpty()
        throws RepositoryException
    {
        // This always reports empty, consistent with having no data stream.
        return true;
    }

    /**
     * <p>
     * Renaming is not supported; always throws a <code>RepositoryException</code>.
     *
     * @param newName the new name for this Entry
     * @throws  RepositoryException  always
     */
    public void renameTo(String newName)
        throws RepositoryIllegalNameException,
           RepositoryDuplicateNameException,
           RepositoryLockedException,
           RepositoryException,
           SecurityException
    {
        throw new RepositoryException( log.getMessage( "renameTo.txt" ) );
    }

    /**
     * <p>
     * Moving is not supported; always throws a <code>RepositoryException</code>.
     *
     * @param  destEntry  the target entry.
     * @throws  RepositoryException  always
     */
    public void moveTo(EntryInterface destEntry)
        throws RepositoryIllegalNameException,
           RepositoryNotFoundException,
           RepositoryDuplicateNameException,
           RepositoryLockedException,
           RepositoryException,
           SecurityException
    {
        throw new RepositoryException( log.getMessage( "moveTo.txt" ) );
    }

    /**
     * <p>
     * Copying is not supported; always throws a <code>RepositoryException</code>.
     *
     * @param  destEntry  the target entry.
     * @throws  RepositoryException  always
     */
    public void copyTo(EntryInterface destEntry)
        throws RepositoryIllegalNameException,
           RepositoryNotFoundException,
           RepositoryDuplicateNameException,
           RepositoryLockedException,
           RepositoryException,
           SecurityException
    {
        throw new RepositoryException( log.getMessage( "copyTo.txt" ) );
    }

    /**
     * Deleting is not supported; always throws a <code>RepositoryException</code>.
     *
     * @throws  RepositoryException  always
     */
    public void delete()
        throws RepositoryLockedException,
           RepositoryException,
           SecurityException
    {
        throw new RepositoryException( log.getMessage( "delete.txt" ) );
    }

    /**
     * Deleting the content is not supported; always throws an
     * <code>UnsupportedOperationException</code>.
     *
     */
    public void deleteContent()
    {
        // This throws an unchecked exception, unlike delete, which throws RepositoryException, so
        // callers must handle the two differently.
        throw new UnsupportedOperationException(log.getMessage( "notSupported.txt" ) );
    }
    
    
    /**
     * Deleting a generation is not supported; always throws a <code>RepositoryException</code>.
     *
     * @param generation the generation to delete
     * @throws RepositoryException always
     */
    public void delete(long generation)
        throws RepositoryLockedException,
           RepositoryException,
           SecurityException
    {
        throw new RepositoryException( log.getMessage( "delete.txt" ) );
    }

     /**
     * <p>
     * This entry has no readable resource; always returns <code>false</code>.
     *
     * @return  <code>false</code>
     */
    public boolean canRead() throws SecurityException
    {
        return false;
    }
    
    /**
     * <p>
     * This entry has no writable resource; always returns <code>false</code>.
     *
     * @return  <code>false</code>
     */
    public boolean canWrite() throws SecurityException
    {
        return false;
    }

    /**
     * Returns the entry's location, or an empty string if it is not available.
     */
    public String toString()
    {
        String location;
        try
        {
            // A failure to get the location is logged at debug level and gives "", so toString
            // never throws.
            location = getLocation();
            if (location == null)
            {
                location = ""; //$NON-NLS-1$
            }
        }
        catch ( RepositoryException e )
        {
            log.debug( "Error.notrans", e ); //$NON-NLS-1$
            location = ""; //$NON-NLS-1$
        }
        return location;
    }

    public Object getAttribute( String attribName )
        throws RepositoryNotFoundException,
           RepositoryException,
           SecurityException
    {
        try
        {
            // TYPE is read from the metadata object itself. Every other name goes to the
            // superclass.
            if (attribName.equals( EntryAttributes.TYPE ))
            {
                // Type comes from the metadata object's type.
                MetadataInterface mdObj = (MetadataInterface) getMetadataObject();
                String name = mdObj.getName();
                String type = mdObj.getType();
                log.debug( "getAttribute.notrans", name, attribName, type );  //$NON-NLS-1$
                return type;
            }
            else
                return super.getAttribute( attribName ); // If not type we expect to be superclass.
        }
        catch ( RemoteException e )
        {
            // RemoteException is wrapped so that callers only see repository exceptions.
            throw new RepositoryException( e, e.getMessage() );
        }
        
    }

    public Iterator getAttributes()
        throws RepositoryException,
           SecurityException
    {
        // Any exception from a getAttribute call propagates, so no partial iterator is ever
        // returned. Iteration order is unspecified because this is a HashMap.
        Map attributeList = new HashMap();

        attributeList.put( EntryAttributes.DESCRIPTION, getAttribute(
                EntryAttributes.DESCRIPTION ) );
        attributeList.put( EntryAttributes.COMMENTS, getAttribute(
                EntryAttributes.COMMENTS ) );
        attributeList.put( EntryAttributes.AUTHOR, getAttribute(
                EntryAttributes.AUTHOR ) );
        attributeList.put( EntryAttributes.USERIDS, getAttribute(
                EntryAttributes.USERIDS ) );
        attributeList.put( EntryAttributes.LOCALE, getAttribute(
                EntryAttributes.LOCALE ) );
        attributeList.put( EntryAttributes.CREATION_DATE, getAttribute(
                EntryAttributes.CREATION_DATE ) );
        attributeList.put( EntryAttributes.LAST_MODIFIED, getAttribute(
                EntryAttributes.LAST_MODIFIED ) );
        attributeList.put( EntryAttributes.REFERENCE_DATE, getAttribute(
                EntryAttributes.REFERENCE_DATE ) );

        MetadataInterface mdObj = (MetadataInterface) getMetadataObject();
        // User-defined attributes are added before LOCATION, NAME and TYPE, so those three replace
        // any user attribute with the same key.
        repositoryId.addUserDefinedAttributesToMap( attributeList, mdObj ); 

        attributeList.put( EntryAttributes.LOCATION, getLocation() );
        attributeList.put( EntryAttributes.NAME, getAttribute( EntryAttributes.NAME ) );
        attributeList.put( EntryAttributes.TYPE, getAttribute( EntryAttributes.TYPE ) );

        return attributeList.entrySet().iterator();
    }
    
    /**
     * Sets the value of an attribute on this entry's metadata object. The
     * <code>TYPE</code> attribute is read-only.
     *
     * @param attribName  name of the attribute being set
     * @param value  the value to set the attribute.
     * @throws  IllegalArgumentException if the attribute is <code>TYPE</code>
     * @throws  RepositoryNotFoundException if the attribute name is not recognized
     * @throws  RepositoryException if the entry is read-only or
     *                                  the attribute cannot be set
     * @throws  SecurityException if this operation is denied by security mechanisms
     *
     */
    protected void setAttribute_p( String attribName, Object value ) throws RepositoryNotFoundException,
            RepositoryLockedException, RepositoryException, SecurityException
    {
        // TYPE is read-only.
        if (attribName.equals( EntryAttributes.TYPE ))
            throw new IllegalArgumentException( log.getMessage(
                    "attributeReadonly.txt", attribName ) );

        // Every attribute other than TYPE is stored by the superclass.
        super.setAttribute_p( attribName, value );
    }

    

}
