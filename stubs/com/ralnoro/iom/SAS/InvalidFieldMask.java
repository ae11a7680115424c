package com.ralnoro.iom.SAS;

/**
 * Stands in for the file service's error for a ListFiles field mask of the wrong length.
 */
public class InvalidFieldMask extends org.omg.CORBA.UserException
{
    public InvalidFieldMask()
    {
        super();
    }

    public InvalidFieldMask(String message)
    {
        super(message);
    }
}
