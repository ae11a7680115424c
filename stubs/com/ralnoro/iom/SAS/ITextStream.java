package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

/**
 * Stands in for a text stream of the workspace server: reads up to a number of lines (none at the
 * end of the file), or writes lines.
 */
public interface ITextStream
{
    void Read(int numLines, StringSeqHolder lines) throws GenericError;

    void Write(String[] lines) throws GenericError;

    void Close() throws GenericError;
}
