package com.ralnoro.iom.SAS;

/**
 * Stands in for the interface helper that narrows a file service reference to IFileService_1_1.
 */
public final class IFileService_1_1Helper
{
    private IFileService_1_1Helper()
    {
    }

    public static IFileService_1_1 narrow(Object service)
    {
        if (service == null || service instanceof IFileService_1_1)
        {
            return (IFileService_1_1) service;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an IFileService_1_1");
    }
}
