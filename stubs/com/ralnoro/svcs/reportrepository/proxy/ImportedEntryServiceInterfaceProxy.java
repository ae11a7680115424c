package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.ImportedEntryInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class ImportedEntryServiceInterfaceProxy extends ReportRepositoryServiceProxy implements ImportedEntryServiceInterface
{
    public ImportedEntryServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    private ImportedEntryInterface imported(String entryPathUrl) throws RepositoryException
    {
        return (ImportedEntryInterface) entry(entryPathUrl);
    }

    public String getApplicationData(String entryPathUrl, String applicationDataName) throws RepositoryExceptionHolder
    {
        try
        {
            return imported(entryPathUrl).getApplicationData(applicationDataName);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public void setApplicationData(String entryPathUrl, String applicationDataName, String value, boolean transientData,
                                   boolean updateTimestamps) throws RepositoryExceptionHolder
    {
        try
        {
            imported(entryPathUrl).setApplicationData(applicationDataName, value, transientData, updateTimestamps);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public void deleteTransientData(String entryPathUrl) throws RepositoryIOExceptionHolder
    {
        try
        {
            imported(entryPathUrl).deleteTransientData();
        }
        catch (RepositoryIOException e)
        {
            throw new RepositoryIOExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
    }
}
