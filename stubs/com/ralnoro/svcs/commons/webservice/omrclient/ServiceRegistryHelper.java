package com.ralnoro.svcs.commons.webservice.omrclient;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

/**
 * Stand-in for the lookup of the web services' registry: the report-repository web services
 * run in this process (svcs.reportrepository.proxy), so the registry is named after the user's
 * metadata server with the local scheme.
 */
public class ServiceRegistryHelper
{
    public static final String LOCAL_SCHEME = "local://";

    private ServiceRegistryHelper()
    {
    }

    public static String getURL(InformationServiceInterface infoService, UserContextInterface userContext)
        throws RemoteException, ServiceException
    {
        ServerInterface server = userContext.getAuthServer();
        return LOCAL_SCHEME + (server == null ? "localhost" : server.getName()) + "/ServiceRegistry";
    }
}
