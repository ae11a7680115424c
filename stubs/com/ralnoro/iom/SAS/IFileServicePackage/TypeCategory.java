package com.ralnoro.iom.SAS.IFileServicePackage;

/**
 * Stands in for the file service's kinds of listed entry.
 */
public enum TypeCategory
{
    TypeCategoryFile, TypeCategoryDirectory;

    public int value()
    {
        return ordinal();
    }

    public static TypeCategory from_int(int value)
    {
        return values()[value];
    }
}
