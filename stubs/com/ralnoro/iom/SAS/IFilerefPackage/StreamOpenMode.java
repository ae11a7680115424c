package com.ralnoro.iom.SAS.IFilerefPackage;

/**
 * Stands in for the file reference's stream modes: read the file, or write it anew.
 */
public enum StreamOpenMode
{
    StreamOpenModeForReading, StreamOpenModeForWriting
}
