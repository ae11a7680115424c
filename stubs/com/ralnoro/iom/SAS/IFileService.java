package com.ralnoro.iom.SAS;

import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

/**
 * Stands in for the workspace server's file service: lists, names, creates, renames and deletes
 * files and directories on the server host. The field mask is indexed by ListFilesIndex values.
 */
public interface IFileService
{
    void ListFiles(String path, ListFilesMode mode, boolean[] fieldMask, StringHolder listedPath, StringSeqHolder names,
        StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories, LongSeqHolder sizes, DateTimeSeqHolder modTimes,
        StringSeqHolder engines) throws InvalidFieldMask, GenericError;

    String MakeDirectory(String location, String name) throws GenericError;

    void RenameFile(String oldName, String newName) throws GenericError;

    void DeleteFile(String name) throws GenericError;

    void SplitName(String fullName, StringHolder shortName, StringHolder path) throws GenericError;

    String FullName(String name, String path) throws GenericError;

    /** Binds a name (a new one when name is "") to a file of the host; assignedName receives it. */
    IFileref AssignFileref(String name, String engine, String physicalName, String options, StringHolder assignedName)
        throws GenericError;

    void DeassignFileref(String name) throws GenericError;
}
