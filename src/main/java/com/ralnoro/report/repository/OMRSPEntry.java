package com.ralnoro.report.repository;

/**
 * This class represents a Stored Process object in the Object Manager Repository.
 */
class OMRSPEntry extends OMREntry
{
    /**
     * Not supported; always throws a RepositoryException.
     */
    public OMRSPEntry(String i_location,
                       OMRID   i_repositoryDriverId,
                       com.ralnoro.report.repository.ContentInterface i_metadataContentIntf)
        throws com.ralnoro.report.repository.RepositoryException, java.rmi.RemoteException
    {
        super(i_repositoryDriverId);

        // The logger comes from the driver id and must be set before any message lookup, because
        // every exception message in this class is read through it.
        log = i_repositoryDriverId.getRRLogInterface(this);
        log.debug("Constructor1called.notrans", i_location);

        // Building an entry from a location alone is refused unconditionally, so this constructor
        // never yields an object. Only the metadata-object constructor produces a usable entry.
        throw new com.ralnoro.report.repository.RepositoryException(log.getMessage("noConst.txt"));
    }

    /**
     * Creates a OMRSPEntry object.
     *
     * @param mdObj the metadata object for which this EntryInterface will be
     * representing.
     * @param i_repositoryDriverId the id of the repository driver
     * @param i_metadataContentIntf the content object of this entry
     */
    public OMRSPEntry(com.ralnoro.services.information.metadata.MetadataInterface mdObj,
                       OMRID   i_repositoryDriverId,
                       com.ralnoro.report.repository.ContentInterface i_metadataContentIntf)
        throws com.ralnoro.report.repository.RepositoryException, java.rmi.RemoteException
    {
        super(i_repositoryDriverId);

        log = i_repositoryDriverId.getRRLogInterface(this);
        log.debug("Constructor2called.notrans", mdObj);

        // Only Stored Process metadata is accepted, and the check runs before setMetadataObject,
        // so this constructor never stores another kind of object. The failure is unchecked, not a
        // RepositoryException.
        if (!(mdObj instanceof com.ralnoro.services.storedprocess.metadata.StoredProcessInterface))
        {
            throw new IllegalArgumentException(log.getMessage("MetadataNotSP.txt"));
        }
        setMetadataObject(mdObj);

        // set the content object
        myContent = i_metadataContentIntf;
    }

    /**
     * Returns an input stream for the metadata object stored within this entry.
     *
     * @return <code>null</code>, *Stored Processes* do not have content.
     */
    public java.io.InputStream getInputStream() throws com.ralnoro.report.repository.RepositoryIOException,
                                             java.lang.SecurityException
    {
        return null;
    }

    /**
     * Returns an output stream for this Stored Process entry.
     *
     * @return <code>null</code>, *Stored Processes* do not have content.
     */
    public java.io.OutputStream getOutputStream() throws com.ralnoro.report.repository.RepositoryIOException,
                                                         java.lang.SecurityException
    {
        return null;
    }

    /**
     * Returns a reference to the Generation entry given a number.
     *
     * @return <code>null</code>, Stored Process entries have no generations.
     */
    public com.ralnoro.report.repository.EntryInterface getGeneration(long i_generationNumber)
        throws com.ralnoro.report.repository.RepositoryNotFoundException, java.lang.SecurityException
    {
        // The generation number is ignored; every value gives null.
        return null;
    }

    /**
     * Advances the generation of the data contained in the repository.
     * Does nothing for Stored Process entries.
     */
    public void age(long i_generationIncrement)
        throws java.lang.SecurityException
    {
        return;
    }

    /**
     * Returns true if this entry has no children or if this entry represents content
     * and the content has not been written to.
     */
    public boolean isEmpty() throws com.ralnoro.report.repository.RepositoryException
    {
        // a Stored Process entry has neither children nor content
        return true;
    }

    /**
     * Gives this entry a new name.
     */
    public void renameTo(String newName)
        throws com.ralnoro.report.repository.RepositoryIllegalNameException,
               com.ralnoro.report.repository.RepositoryDuplicateNameException,
               com.ralnoro.report.repository.RepositoryLockedException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        // Rename, move, copy and both deletes always fail with a RepositoryException, and none of
        // them touches the metadata.
        throw new com.ralnoro.report.repository.RepositoryException(log.getMessage("renameTo.txt"));
    }

    /**
     * Moves this entry to a new position in the hierarchy.
     */
    public void moveTo(com.ralnoro.report.repository.EntryInterface entry)
        throws com.ralnoro.report.repository.RepositoryIllegalNameException,
               com.ralnoro.report.repository.RepositoryNotFoundException,
               com.ralnoro.report.repository.RepositoryDuplicateNameException,
               com.ralnoro.report.repository.RepositoryLockedException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        throw new com.ralnoro.report.repository.RepositoryException(log.getMessage("moveTo.txt"));
    }

    /**
     * Copies this entry to a new position in the hierarchy.
     */
    public void copyTo(com.ralnoro.report.repository.EntryInterface entry)
        throws com.ralnoro.report.repository.RepositoryIllegalNameException,
               com.ralnoro.report.repository.RepositoryNotFoundException,
               com.ralnoro.report.repository.RepositoryDuplicateNameException,
               com.ralnoro.report.repository.RepositoryLockedException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        throw new com.ralnoro.report.repository.RepositoryException(log.getMessage("copyTo.txt"));
    }

    /**
     * Deletes this entry.
     */
    public void delete()
        throws com.ralnoro.report.repository.RepositoryLockedException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        throw new com.ralnoro.report.repository.RepositoryException(log.getMessage("delete.txt"));
    }

    /**
     * Deletes the resource generation.
     */
    public void delete(long generation)
        throws com.ralnoro.report.repository.RepositoryLockedException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        // The generation argument is ignored, and the same message as delete() is used.
        throw new com.ralnoro.report.repository.RepositoryException(log.getMessage("delete.txt"));
    }

    /**
     * Always returns false.
     */
    public boolean canRead()
        throws java.lang.SecurityException
    {
        return false;
    }

    /**
     * Always returns false.
     */
    public boolean canWrite()
        throws java.lang.SecurityException
    {
        return false;
    }

    /**
     * Returns the fully qualified path.
     * @return The entry path to the resource.
     */
    public String toString()
    {
        // Never returns null. A null location and a RepositoryException from getLocation both
        // yield an empty string.
        String retVal=null;
        try
        {
            retVal = getLocation();
            if ( retVal == null)
            {
                retVal = "";
            }
        }
        catch (com.ralnoro.report.repository.RepositoryException exc)
        {
            // The failure is only logged at debug level and then swallowed, so toString itself
            // never throws a RepositoryException.
            log.debug("Error.notrans", exc);
            retVal="";
        }
        return retVal;
    }

    /**
     * Returns the requested attribute for this resource
     *
     * @param attribName the name identifying the attribute.
     * @return an object which is an instance of the attribute, if the attribute was found.
     * @exception com.ralnoro.report.repository.RepositoryNotFoundException if the attribute could not be found.
     * @exception com.ralnoro.report.repository.RepositoryException with getCause() of type java.rmi.RemoteException if
     * there was a java.rmi.RemoteException which occurred while processing the remote request.
     * @exception java.lang.SecurityException if a security exception had occurred.
     */
    public Object getAttribute(String attribName)
        throws com.ralnoro.report.repository.RepositoryNotFoundException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        try
        {
            // TYPE comes from the metadata object's own type rather than from the superclass. The
            // name is fetched only for the debug line. A null attribName fails here with a
            // NullPointerException.
            if (attribName.equals(com.ralnoro.report.repository.EntryAttributes.TYPE))
            {
                // do a little bit of debugging
                com.ralnoro.services.information.metadata.MetadataInterface mdObj =
                    (com.ralnoro.services.information.metadata.MetadataInterface)getMetadataObject();
                String name       = mdObj.getName();
                String type       = mdObj.getType();
                log.debug("getAttribute.notrans", name, attribName, type);
                return type;
            }
            return super.getAttribute(attribName);
        }
        catch (java.rmi.RemoteException e)
        {
            // A RemoteException from this branch or from the superclass is rewrapped with the
            // RemoteException as its cause, as the method contract states.
            throw new com.ralnoro.report.repository.RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Returns an iterator over the EntryInterface attributes entry set.
     */
    public java.util.Iterator getAttributes() throws com.ralnoro.report.repository.RepositoryException,
                                                     java.lang.SecurityException
    {
        // A HashMap keeps no insertion order, so the iterator returns attributes in no fixed
        // order, and null values are kept. Any getAttribute call that throws aborts the whole
        // listing.
        java.util.Map attributeList = new java.util.HashMap();

        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.DESCRIPTION,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.DESCRIPTION));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.COMMENTS,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.COMMENTS));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.AUTHOR,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.AUTHOR));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.USERIDS,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.USERIDS));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.LOCALE,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.LOCALE));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.CREATION_DATE,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.CREATION_DATE));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.LAST_MODIFIED,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.LAST_MODIFIED));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.REFERENCE_DATE,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.REFERENCE_DATE));

        com.ralnoro.services.information.metadata.MetadataInterface mdObj =
            (com.ralnoro.services.information.metadata.MetadataInterface)getMetadataObject();
        // User-defined attributes go in before LOCATION, NAME and TYPE, so a user-defined key with
        // one of those names is overwritten by the built-in value.
        repositoryId.addUserDefinedAttributesToMap(attributeList, mdObj);

        // LOCATION is read with getLocation rather than through getAttribute.
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.LOCATION,
            getLocation());
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.NAME,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.NAME));
        attributeList.put(
            com.ralnoro.report.repository.EntryAttributes.TYPE,
            getAttribute(com.ralnoro.report.repository.EntryAttributes.TYPE));

        return attributeList.entrySet().iterator();
    }

    /**
     *  Sets an attribute to a new Value.
     */
    protected void setAttribute_p(String attribName, Object value)
        throws com.ralnoro.report.repository.RepositoryNotFoundException,
               com.ralnoro.report.repository.RepositoryLockedException,
               com.ralnoro.report.repository.RepositoryException,
               java.lang.SecurityException
    {
        // TYPE is read-only for Stored Process entries. Setting it is rejected with an unchecked
        // exception before the superclass sees it; every other attribute is passed through.
        if (attribName.equals(com.ralnoro.report.repository.EntryAttributes.TYPE))
        {
            throw new java.lang.IllegalArgumentException(log.getMessage("attributeReadonly.txt", attribName));
        }
        super.setAttribute_p(attribName, value);
    }
}
