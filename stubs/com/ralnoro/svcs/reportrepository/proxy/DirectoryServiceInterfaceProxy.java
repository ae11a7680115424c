package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.SortOrder;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class DirectoryServiceInterfaceProxy extends ReportRepositoryServiceProxy implements DirectoryServiceInterface
{
    public DirectoryServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    private static SortOrder order(String name)
    {
        if (SortOrder.DESCENDING.toString().equals(name))
            return SortOrder.DESCENDING;
        return SortOrder.NONE.toString().equals(name) ? SortOrder.NONE : SortOrder.ASCENDING;
    }

    private static List urls(List entries) throws RepositoryException
    {
        List urls = new ArrayList();
        for (Iterator i = entries.iterator(); i.hasNext();)
            urls.add(url((EntryInterface) i.next()));
        return urls;
    }

    public List listDirs(String dirPathUrl, String sortOrder) throws RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return urls(directory(dirPathUrl).listDirs(null, order(sortOrder)));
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

    public List listFiles(String dirPathUrl, String sortOrder) throws RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return urls(directory(dirPathUrl).listFiles(null, order(sortOrder)));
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

    public String getDirectory(String dirPathUrl, String directoryName) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder
    {
        try
        {
            return url(directory(dirPathUrl).getDirectory(directoryName));
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public String getEntry(String dirPathUrl, String entryName) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(directory(dirPathUrl).getEntry(entryName));
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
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

    public boolean entryExists(String dirPathUrl, String entryName) throws RepositoryExceptionHolder
    {
        try
        {
            return directory(dirPathUrl).entryExists(entryName);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public String createDirectory(String dirPathUrl, String directoryName) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(directory(dirPathUrl).createDirectory(directoryName));
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
        }
        catch (RepositoryDuplicateNameException e)
        {
            throw new RepositoryDuplicateNameExceptionHolder(e);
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

    public String createEntry(String dirPathUrl, String entryName) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(directory(dirPathUrl).createEntry(entryName));
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
        }
        catch (RepositoryDuplicateNameException e)
        {
            throw new RepositoryDuplicateNameExceptionHolder(e);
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
}
