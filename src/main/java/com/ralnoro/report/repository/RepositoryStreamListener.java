package com.ralnoro.report.repository;

/**
 * Told when a repository stream is closed, with the stream's name and the stream underneath,
 * so that the written bytes can be stored.
 */
public interface RepositoryStreamListener
{
    void streamClosing(String name, Object stream) throws RepositoryException;
}
