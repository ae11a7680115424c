/*
 * Holds a file or directory on a named server, with no setters. The single directory flag drives
 * both isDirectory and isFile, so every location is exactly one of the two.
 */
package com.ralnoro.models;

/**
 * A file or directory on a server.
 */
public class FileLocation implements FileLocationInterface
{
    private String logicalServerName;
    private String fileLocation;
    private boolean directory;

    public FileLocation(String logicalServerName, String fileLocation, boolean directory)
    {
        this.logicalServerName = logicalServerName;
        this.fileLocation = fileLocation;
        this.directory = directory;
    }

    public String getLogicalServerName()
    {
        return logicalServerName;
    }

    public String getFileLocation()
    {
        return fileLocation;
    }

    public boolean isDirectory()
    {
        return directory;
    }

    public boolean isFile()
    {
        return !directory;
    }

    public String toString()
    {
        // Only the path is returned; the logical server name is left out.
        return fileLocation;
    }
}
