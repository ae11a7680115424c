package com.ralnoro.report.repository;

import java.util.Collections;

/**
 * Stops the operation at the first item that fails or is kept: the item's exception is
 * thrown again, otherwise a RepositoryDeleteException holding the result.
 */
public class OperationFailFastHandler implements OperationResultHandler
{
    public void handle(OperationResult result) throws RepositoryException
    {
        Exception e = result.getException();
        if (e instanceof RepositoryException)
            throw (RepositoryException) e;
        if (e instanceof RuntimeException)
            throw (RuntimeException) e;
        if (e != null)
            throw new RepositoryException(e, e.getMessage());
        throw new RepositoryDeleteException(Collections.singletonList(result));
    }
}
