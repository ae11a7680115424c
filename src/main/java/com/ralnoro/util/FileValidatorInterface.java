package com.ralnoro.util;

/**
 * Checks a file named by the user before a picker accepts it.
 */
public interface FileValidatorInterface
{
    /** The type of the file at the path (e.g. "Folder"), or null if it cannot be told. */
    String getFileType(String path);

    /** True if a file of this name exists. */
    boolean isFileExisiting(String fileName);
}
