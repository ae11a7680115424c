package com.ralnoro.iom.SAS.IFileServicePackage;

/**
 * Stands in for the out-parameter holder of a sequence of TypeCategory values.
 */
public final class TypeCategorySeqHolder
{
    public TypeCategory[] value;

    public TypeCategorySeqHolder()
    {
    }

    public TypeCategorySeqHolder(TypeCategory[] initialValue)
    {
        value = initialValue;
    }
}
