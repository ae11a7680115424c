package com.ralnoro.iom.SAS;

import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileService_1_1Package.DeviceNotMounted;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

/**
 * Stands in for the second revision of the file service: ListFiles_2 also reports a device that
 * is not mounted.
 */
public interface IFileService_1_1 extends IFileService
{
    void ListFiles_2(String path, ListFilesMode mode, boolean[] fieldMask, StringHolder listedPath, StringSeqHolder names,
        StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories, LongSeqHolder sizes, DateTimeSeqHolder modTimes,
        StringSeqHolder engines) throws InvalidFieldMask, DeviceNotMounted, GenericError;
}
