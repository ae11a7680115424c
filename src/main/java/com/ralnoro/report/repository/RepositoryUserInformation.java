package com.ralnoro.report.repository;

import com.ralnoro.services.information.OMIRepositoryInterface;

/**
 * Tells who uses a repository and through which metadata repository.
 */
public abstract class RepositoryUserInformation
{
    public abstract String getUserName() throws SecurityException, Exception;

    public abstract OMIRepositoryInterface getOMIRepository();
}
