package com.ralnoro.report.repository;

/**
 * Receives the result of one item of an operation over many items (a delete of a tree).
 * A handler decides whether the operation stops (by throwing) or goes on.
 */
public interface OperationResultHandler
{
    void handle(OperationResult result) throws RepositoryException;
}
