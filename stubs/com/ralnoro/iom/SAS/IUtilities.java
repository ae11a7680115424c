package com.ralnoro.iom.SAS;

/**
 * Stands in for the workspace's utilities object; the client reads only its host system.
 */
public interface IUtilities
{
    IHostSystem HostSystem();
}
