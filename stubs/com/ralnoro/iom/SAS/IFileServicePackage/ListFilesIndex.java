package com.ralnoro.iom.SAS.IFileServicePackage;

/**
 * Stands in for the file service's field-mask slots of ListFiles: which result sequences to fill.
 */
public enum ListFilesIndex
{
    ListFilesIndexNames, ListFilesIndexTypeNames, ListFilesIndexTypeCategories, ListFilesIndexSizes, ListFilesIndexModTimes,
    ListFilesIndexEngines;

    public int value()
    {
        return ordinal();
    }
}
