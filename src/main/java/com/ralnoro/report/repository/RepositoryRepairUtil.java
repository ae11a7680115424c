package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.Timestamp;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;
import java.util.Date;

public class RepositoryRepairUtil
{
    private OMRID _omrid;

    /**
     * Utility method for converting a {@link Timestamp} to a {@link Date}.
     */
    public static Date toDate(Timestamp timestamp) throws RemoteException
    {
        // The value is cast to long and passed to Date, which reads it as milliseconds since the
        // epoch.
        return new Date((long) timestamp.getDateandTime());
    }
    
    /**
     * Constructs a repository repair utility.
     * 
     * @param sessionContext A valid session.
     * @param mdi A valid metadata object.
     */
    public RepositoryRepairUtil(SessionContextInterface sessionContext,
        MetadataInterface mdi) throws RemoteException, RepositoryException
    {
        // The metadata object's repository must be an OMIRepositoryInterface. Any other type
        // throws ClassCastException.
        OMIRepositoryInterface omiRepos = (OMIRepositoryInterface) mdi.getRepository();
        
        SmartObjectHelper soh = new SmartObjectHelper(omiRepos);
        // The OMRID is set up for this session and repository. Every timestamp read, write and
        // delete goes through it.
        soh.initOMRID(sessionContext, omiRepos);
        
        _omrid = soh.getOMRID();
    }
    
    /**
     * Sets the timestamp information for the specified timestamp role.
     * 
     * @param mdi A valid metadata object.
     * @param timestampRole A valid timestamp role.
     * @param dateValue The date value to set the timestamp value to.
     *
     * @return The {@link Timestamp} timestamp object instance.
     */
    public Timestamp setTimestamp(MetadataInterface mdi, String timestampRole,  
        Date dateValue) throws RepositoryException, RemoteException
    {
        return _omrid.setTimestamp(mdi, timestampRole, dateValue);
    }
    
    /**
     * Retrieves the timestamp information for the specified timestamp role.
     * 
     * @param mdi A valid metadata object.
     * @param timestampRole A valid timestamp role.
     *
     * @return The {@link Timestamp} timestamp object instance.
     */
    public Timestamp getTimestamp(MetadataInterface mdi, String timestampRole)
    throws RepositoryException, RemoteException
    {        
        return _omrid.getTimestamp(mdi, timestampRole);
    }
    
    /**
     * Adds timestamp information to the specified metadata object if it already
     * does not have timestamp information. If the MD object already has timestamp 
     * information, then it will be left as is.
     * 
     * <p>
     * <em>NOTE:</em> The underlying MD object is updated in this method.
     * The caller does not need to call <code>update</code>.
     * 
     * @param mdi A valid metadata object.
     */
    public void addTimestamps(MetadataInterface mdi)
    throws RepositoryException, RemoteException, ServiceException
    {
        // Missing timestamps are filled in from the metadata dates.
        Timestamp createdTS = getTimestamp(mdi, EntryAttributes.CREATION_DATE);
        // Existing timestamps are left untouched. Only a missing role is filled in.
        if (createdTS == null) 
        {
            Date mdCreatedDate = mdi.getCreateDate();
            createdTS = setTimestamp(mdi, EntryAttributes.CREATION_DATE, mdCreatedDate);
        }
        
        Timestamp lastModTS = getTimestamp(mdi, EntryAttributes.LAST_MODIFIED);
        if (lastModTS == null) 
        {
            Date mdLastModDate = mdi.getModifyDate();
            lastModTS = setTimestamp(mdi, EntryAttributes.LAST_MODIFIED, mdLastModDate);
        }

        // Make sure that LAST_MODIFIED is not before CREATION_DATE.
        Date createDate = toDate(createdTS);
        Date lastModDate = toDate(lastModTS);
        // For example, if created is 10:00 and last modified is 09:00, last modified is moved to
        // 10:00. Equal times are left alone.
        if (lastModDate.before(createDate))
        {
            setTimestamp(mdi, EntryAttributes.LAST_MODIFIED, createDate);
        }
        
        // A single update persists every change made above.
        mdi.update();
    }
    
    /**
     * Removes the timestamp information for the specified metadata object.
     * 
     * <p>
     * <em>NOTE:</em> The underlying MD object is updated in this method.
     * The caller does not need to call <code>update</code>.
     * 
     * @param mdi A valid metadata object.
     */
    public void removeTimestamps(MetadataInterface mdi)
    throws RepositoryException, RemoteException, ServiceException
    {
        // Both roles are removed. A role with no timestamp is skipped.
        removeTimestamp(mdi, EntryAttributes.CREATION_DATE);
        removeTimestamp(mdi, EntryAttributes.LAST_MODIFIED);
        
        mdi.update();
    }
    
    private void removeTimestamp(MetadataInterface mdi, String role)
    throws RepositoryException, RemoteException
    {
        Timestamp ts = _omrid.getTimestamp(mdi, role);
        if (ts != null) {
            ts.delete();
        }
    }
}
