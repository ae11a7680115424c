package com.ralnoro.svcs.commons.webservice.omrclient;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;

/**
 * Stand-in for the token client of a user of the metadata server: its token stands for the
 * user's session, which the web-service stand-ins act in.
 */
public class SecurityTokenServiceOMRClient extends SecurityTokenServiceClient
{
    private final UserContextInterface userContext;

    public SecurityTokenServiceOMRClient(String serviceRegistryURL, UserContextInterface userContext)
    {
        super(serviceRegistryURL);
        this.userContext = userContext;
    }

    public UserContextInterface getUserContext()
    {
        return userContext;
    }
}
