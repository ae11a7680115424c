package com.ralnoro.table;

/**
 * An unchecked failure of a table model, e.g. when the data behind it cannot be read.
 */
public class TableException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public TableException(String message)
    {
        super(message);
    }

    public TableException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
