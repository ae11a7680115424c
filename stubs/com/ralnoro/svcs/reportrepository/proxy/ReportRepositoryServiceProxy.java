package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.omrclient.SecurityTokenServiceOMRClient;

import java.rmi.RemoteException;

/**
 * Stand-in for the SOAP client proxies of the report-repository web services: instead of sending
 * a request to the service registry's URL, each call is carried out here, in the session of the
 * token client's user, on the report repository classes themselves (RepositoryFactory and the
 * entries and directories it hands out). A call without a token is refused.
 */
abstract class ReportRepositoryServiceProxy
{
    private final String serviceRegistryURL;
    private SecurityTokenServiceClient stsClient;

    protected ReportRepositoryServiceProxy(String serviceRegistryURL)
    {
        this.serviceRegistryURL = serviceRegistryURL;
    }

    public void setStsClient(SecurityTokenServiceClient stsClient)
    {
        this.stsClient = stsClient;
    }

    protected String getServiceRegistryURL()
    {
        return serviceRegistryURL;
    }

    /** The repository factory of the token's session. */
    protected RepositoryFactory factory()
    {
        if (stsClient == null || stsClient.getToken() == null)
            throw new SecurityException("no security token for " + serviceRegistryURL);
        try
        {
            SessionContextInterface session = ((SecurityTokenServiceOMRClient) stsClient).getUserContext().getSessionContext();
            return new RepositoryFactory(session);
        }
        catch (RemoteException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
        catch (RepositoryException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    protected Repository repositoryByName(String reposName) throws RepositoryException
    {
        Repository repository = factory().getRepository(reposName);
        if (repository == null)
            throw new RepositoryNotFoundException(reposName);
        return repository;
    }

    protected Repository repositoryOf(String pathUrl) throws RepositoryException
    {
        Repository repository = factory().getReportRepository(new PathUrl(pathUrl));
        if (repository == null)
            throw new RepositoryNotFoundException(pathUrl);
        return repository;
    }

    protected EntryInterface entry(String entryPathUrl) throws RepositoryException
    {
        return repositoryOf(entryPathUrl).getEntry(new PathUrl(entryPathUrl));
    }

    protected DirectoryInterface directory(String dirPathUrl) throws RepositoryException
    {
        return repositoryOf(dirPathUrl).getDirectory(new PathUrl(dirPathUrl));
    }

    protected static String url(EntryInterface entry) throws RepositoryException
    {
        return entry.getLocationUrl().toString();
    }
}
