package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.PathUrl;

import java.util.List;

/**
 * A kind of repository store (the metadata server is one): connects, and gives the
 * repositories and report repositories it holds for one user.
 */
public abstract class RepositoryService
{
    /** The user the service works for. */
    protected String userID;

    public abstract void connect(String xmlStartupFile) throws RepositoryIOException, RepositoryException;

    public abstract void disconnect();

    public abstract List getRepositories() throws RepositoryException;

    public abstract List getReportRepositories() throws RepositoryException;

    public abstract Repository getRepository(String repositoryName) throws RepositoryException;

    public abstract Repository getReportRepository(String repositoryName) throws RepositoryException;

    public abstract Repository getReportRepository(PathUrl pathUrl) throws RepositoryException;

    public abstract Repository setupRepository(String repositoryName) throws RepositoryException;
}
