package com.ralnoro.svcs.commons.webservice.client;

import java.util.UUID;

/**
 * Stand-in for the client of the security token service (STS) of the report-repository web
 * services: there is no token server here, so the client issues its own token for the session,
 * and the web-service stand-ins accept the calls of a client that holds one.
 */
public abstract class SecurityTokenServiceClient
{
    private final String serviceRegistryURL;
    private String token;

    protected SecurityTokenServiceClient(String serviceRegistryURL)
    {
        this.serviceRegistryURL = serviceRegistryURL;
    }

    /** The URL of the service registry the web services are looked up in. */
    public String getServiceRegistryURL()
    {
        return serviceRegistryURL;
    }

    public synchronized void obtainToken()
    {
        if (token == null)
            token = UUID.randomUUID().toString();
    }

    public synchronized void cancelToken()
    {
        token = null;
    }

    /** The token of the session; null before obtainToken and after cancelToken. */
    public synchronized String getToken()
    {
        return token;
    }
}
