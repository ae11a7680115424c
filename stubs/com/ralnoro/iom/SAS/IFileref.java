package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IFilerefPackage.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;

/**
 * Stands in for a file reference of the workspace server: a name bound to a file on the server
 * host, opened as a text stream.
 */
public interface IFileref
{
    String FilerefName();

    ITextStream OpenTextStream(StreamOpenMode openMode, int separatorSize) throws GenericError;
}
