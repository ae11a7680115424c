package com.ralnoro.iom.SAS.IFileService_1_1Package;

/**
 * Stands in for the file service's error for a path whose device is not mounted.
 */
public class DeviceNotMounted extends org.omg.CORBA.UserException
{
    public DeviceNotMounted()
    {
        super();
    }

    public DeviceNotMounted(String message)
    {
        super(message);
    }
}
