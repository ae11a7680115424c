package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class RepositoryFactoryServiceInterfaceProxy extends ReportRepositoryServiceProxy implements RepositoryFactoryServiceInterface
{
    public RepositoryFactoryServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }
}
