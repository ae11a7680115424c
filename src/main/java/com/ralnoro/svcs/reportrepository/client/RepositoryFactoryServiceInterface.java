package com.ralnoro.svcs.reportrepository.client;

/**
 * The report-repository web service that stands for the repository factory of a user. The
 * client hands it out (UtilReportReposService.getRepositoryFactoryService); the repositories
 * themselves are reached through RepositoryServiceInterface.
 */
public interface RepositoryFactoryServiceInterface
{
}
