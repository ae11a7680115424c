package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class CacheSetServiceInterfaceProxy extends ReportRepositoryServiceProxy implements CacheSetServiceInterface
{
    public CacheSetServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    public void createCache(String entryPathUrl, String cacheName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryLockedExceptionHolder,
               RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder
    {
        try
        {
            entry(entryPathUrl).getCacheSetInterface().create(cacheName);
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryDuplicateNameException e)
        {
            throw new RepositoryDuplicateNameExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public List listCaches(String entryPathUrl) throws RepositoryExceptionHolder
    {
        try
        {
            List names = new ArrayList();
            for (Iterator i = entry(entryPathUrl).getCacheSetInterface().list(null).iterator(); i.hasNext();)
                names.add(((CacheInterface) i.next()).getName());
            return names;
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }
}
