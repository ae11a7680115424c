package com.ralnoro.table;

/**
 * Thrown when a table cannot be sorted as asked, e.g. by a column it does not have.
 */
public class SortException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SortException(String message)
    {
        super(message);
    }
}
