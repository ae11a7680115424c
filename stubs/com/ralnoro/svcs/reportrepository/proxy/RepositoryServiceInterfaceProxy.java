package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.UrlChangeCode;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class RepositoryServiceInterfaceProxy extends ReportRepositoryServiceProxy implements RepositoryServiceInterface
{
    public RepositoryServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    private Repository repository(String reposName)
    {
        try
        {
            return repositoryByName(reposName);
        }
        catch (RepositoryException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public String getName(String reposName)
    {
        return repository(reposName).getName();
    }

    public String getRepositoryId(String reposName)
    {
        return repository(reposName).getRepositoryId();
    }

    public void close(String reposName)
    {
        repository(reposName).close();
    }

    public String getRootDirectory(String reposName) throws RepositoryNotFoundExceptionHolder
    {
        try
        {
            return repository(reposName).getRootDirectory();
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
    }

    public String getHomeDirectory(String reposName) throws RepositoryNotFoundExceptionHolder
    {
        try
        {
            return repository(reposName).getHomeDirectory();
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
    }

    public String getDirectoryFromName(String reposName, String name)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(repository(reposName).getDirectory(name));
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

    public String getDirectory(String reposName, String dirPathUrl)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(repository(reposName).getDirectory(new PathUrl(dirPathUrl)));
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

    public String getEntry(String reposName, String entryPathUrl)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(repository(reposName).getEntry(new PathUrl(entryPathUrl)));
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

    public boolean hasReportRepositoryService(String reposName)
    {
        return repository(reposName).hasReportRepositoryService();
    }

    public String ensurePath(String reposName, String dirPathUrl) throws RepositoryExceptionHolder
    {
        try
        {
            return url(repository(reposName).ensurePath(new PathUrl(dirPathUrl)));
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public void ensureRepositoryContentExists(String reposName) throws RepositoryExceptionHolder
    {
        try
        {
            repository(reposName).ensureRepositoryContentExists();
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public void ensureRepositoryContentExists(String reposName, String rootFolderName) throws RepositoryExceptionHolder
    {
        try
        {
            repository(reposName).ensureRepositoryContentExists(rootFolderName);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public void refreshPathUrl(String reposName, String oldPathUrl, String urlChangeCode) throws RepositoryExceptionHolder
    {
        try
        {
            UrlChangeCode code = UrlChangeCode.RENAME.toString().equals(urlChangeCode) ? UrlChangeCode.RENAME : UrlChangeCode.DELETE;
            repository(reposName).refreshPathUrl(new PathUrl(oldPathUrl), code);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }
}
