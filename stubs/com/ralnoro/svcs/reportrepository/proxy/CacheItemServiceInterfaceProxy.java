package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class CacheItemServiceInterfaceProxy extends ReportRepositoryServiceProxy implements CacheItemServiceInterface
{
    public CacheItemServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    private CacheItemInterface item(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryException
    {
        return entry(entryPathUrl).getCacheSetInterface().get(cacheName).get(cacheItemName);
    }

    public void delete(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            item(entryPathUrl, cacheName, cacheItemName).delete();
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public byte[] getContent(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            InputStream in = item(entryPathUrl, cacheName, cacheItemName).getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                bytes.write(buf, 0, n);
            in.close();
            return bytes.toByteArray();
        }
        catch (RepositoryIOException e)
        {
            throw new RepositoryIOExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (IOException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void setContent(String entryPathUrl, String cacheName, String cacheItemName, byte[] content)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            OutputStream out = item(entryPathUrl, cacheName, cacheItemName).getOutputStream();
            out.write(content);
            out.close();
        }
        catch (RepositoryIOException e)
        {
            throw new RepositoryIOExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (IOException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public long getSizeOfContents(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryExceptionHolder, UnsupportedOperationExceptionHolder
    {
        try
        {
            return item(entryPathUrl, cacheName, cacheItemName).getSizeOfContent();
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (UnsupportedOperationException e)
        {
            throw new UnsupportedOperationExceptionHolder(e);
        }
    }
}
