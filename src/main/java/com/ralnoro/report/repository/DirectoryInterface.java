/*
 * Declares a repository directory, an entry that finds, creates, lists and deletes the entries and
 * directories beneath it and can build a whole folder path. Its list forms vary by filter, by sort
 * order, and by whether results come back as an array or a List.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.List;
import java.util.Map;

/**
 * A directory of the report repository: lists, creates and finds the entries and directories
 * beneath it.
 */
public interface DirectoryInterface extends EntryInterface
{
    DirectoryInterface getDirectory(String directoryName) throws RepositoryException, RepositoryNotFoundException;
    /**
     * Looks a directory up by a metadata folder object instead of by name.
     */
    DirectoryInterface getDirectory(FolderInterface fi) throws RepositoryException, RepositoryNotFoundException;
    DirectoryInterface createDirectory(String directoryName) throws RepositoryCreateException, RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    String[] list() throws RepositoryException, SecurityException;
    /**
     * This and the other void list form return nothing, so their results reach the caller only
     * through the List argument.
     */
    void list(List directoryV) throws RepositoryException, SecurityException;
    String[] list(RepositoryFilter filter) throws RepositoryException, SecurityException;
    void list(List dirList, RepositoryFilter filter, SortOrder order) throws RepositoryException, SecurityException;
    List listDirs(RepositoryFilter filter, SortOrder order) throws RepositoryException, SecurityException;
    List listFiles(RepositoryFilter filter, SortOrder order) throws RepositoryException, SecurityException;
    Map getAttributesAsMap() throws RepositoryException, SecurityException;
    /**
     * The EntryInstantiatorInterface makes the OMREntry of each public type it accepts, either
     * from a new name or from an existing metadata object.
     */
    EntryInterface createEntry(String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    boolean entryExists(String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException, RepositoryException, SecurityException;
    EntryInterface getEntry(String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException;
    void delete(RepositoryMetadataFilter filter) throws RepositoryException;
    DirectoryInterface ensurePath(PathUrl dirPathUrl) throws RepositoryException;
}
