package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

/**
 * Stands in for the workspace's host-system object: the host's DNS name, and its software
 * information (entry 3 is the host family, e.g. WIN or UNIX) and hardware information.
 */
public interface IHostSystem
{
    String DNSName();

    void GetInfo(StringSeqHolder softwareInfo, VariableArray2dOfStringHolder hardwareInfo) throws GenericError;
}
