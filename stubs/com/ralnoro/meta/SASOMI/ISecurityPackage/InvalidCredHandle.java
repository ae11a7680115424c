package com.ralnoro.meta.SASOMI.ISecurityPackage;

/**
 * Stands in for the server's error for a credential handle it does not know.
 */
public class InvalidCredHandle extends org.omg.CORBA.UserException
{
    public InvalidCredHandle()
    {
        super();
    }

    public InvalidCredHandle(String message)
    {
        super(message);
    }
}
