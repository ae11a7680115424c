package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class CacheServiceInterfaceProxy extends ReportRepositoryServiceProxy implements CacheServiceInterface
{
    public CacheServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    private CacheInterface cache(String entryPathUrl, String cacheName) throws RepositoryException
    {
        return entry(entryPathUrl).getCacheSetInterface().get(cacheName);
    }

    public void createCacheItem(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder
    {
        try
        {
            cache(entryPathUrl, cacheName).create(cacheItemName);
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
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

    public void delete(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder
    {
        try
        {
            cache(entryPathUrl, cacheName).delete();
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public boolean existsCacheItem(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryExceptionHolder
    {
        try
        {
            return cache(entryPathUrl, cacheName).exists(cacheItemName);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public List listCacheItems(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder
    {
        try
        {
            List names = new ArrayList();
            for (Iterator i = cache(entryPathUrl, cacheName).list(null).iterator(); i.hasNext();)
                names.add(((CacheItemInterface) i.next()).getName());
            return names;
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }
}
