package com.ralnoro.iom.SASIOMDefs;

/**
 * Stands in for the workspace/metadata server's generic error (an IDL user exception): every host
 * call that fails on the server side throws it with the server's message.
 */
public class GenericError extends org.omg.CORBA.UserException
{
    public GenericError()
    {
        super();
    }

    public GenericError(String message)
    {
        super(message);
    }
}
