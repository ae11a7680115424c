package com.ralnoro.iom.SAS.IFileServicePackage;

/**
 * Stands in for the file service's listing modes: the file-system roots, the user's own
 * directory, or the path given.
 */
public enum ListFilesMode
{
    ListFilesModeRoot, ListFilesModeUser, ListFilesModePath;

    public int value()
    {
        return ordinal();
    }
}
