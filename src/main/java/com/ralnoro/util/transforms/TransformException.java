package com.ralnoro.util.transforms;

/**
 * Thrown when a transform cannot turn its input into an output.
 */
public class TransformException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TransformException(String message)
    {
        super(message);
    }

    public TransformException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
