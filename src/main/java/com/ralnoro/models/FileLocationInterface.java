package com.ralnoro.models;

/**
 * A file or directory on a server, named by the server's logical name and its path.
 */
public interface FileLocationInterface
{
    public String getLogicalServerName();

    public String getFileLocation();

    public boolean isDirectory();

    public boolean isFile();
}
