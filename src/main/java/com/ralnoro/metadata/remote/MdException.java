package com.ralnoro.metadata.remote;

/**
 * The error of the metadata client: a server reply that reports a failure, a request that cannot
 * be made, or another exception that a metadata call met (kept as the cause).
 */
public class MdException extends Exception
{
    static final long serialVersionUID = 1L;

    public MdException()
    {
        super();
    }

    public MdException(String message)
    {
        super(message);
    }

    public MdException(Throwable cause)
    {
        super(cause == null ? null : cause.toString(), cause);
    }

    public MdException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
