package com.ralnoro.meta.SASOMI;

import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SASIOMDefs.GenericError;

/**
 * Stands in for the metadata server's server-control interface: Status answers, for the request
 * XML given, the server state (ONLINE, PAUSED), its version, model version and platform version.
 */
public interface IServer
{
    int Status(String inXML, StringHolder outXML, String options) throws GenericError;
}
