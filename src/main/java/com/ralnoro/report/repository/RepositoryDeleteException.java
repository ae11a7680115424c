package com.ralnoro.report.repository;

import java.util.Collections;
import java.util.List;

/**
 * An entry or directory could not be deleted. A best-effort delete hands over the
 * OperationResult of every item that was kept.
 */
public class RepositoryDeleteException extends RepositoryException
{
    private List results = Collections.EMPTY_LIST;

    public RepositoryDeleteException(String message)
    {
        super(message);
    }

    public RepositoryDeleteException(Throwable cause, String message)
    {
        super(cause, message);
    }

    public RepositoryDeleteException(List results)
    {
        super(String.valueOf(results));
        this.results = results;
    }

    /**
     * @return the OperationResult items of the delete
     */
    public List getResults()
    {
        return results;
    }
}
