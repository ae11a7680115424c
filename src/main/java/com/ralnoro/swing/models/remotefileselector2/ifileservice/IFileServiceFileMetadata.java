package com.ralnoro.swing.models.remotefileselector2.ifileservice;

import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.net.util.DateConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds one listing entry's metadata. The transient type category is carried across serialization
 * as an int, so a copy restores it to the same category.
 */
public class IFileServiceFileMetadata implements
        IFileServiceFileMetadataInterface, Serializable {
    // The full path to a chosen file
    private String filePath;

    // The file ('item') name
    private String fileName;

    // The type of file
    private transient TypeCategory fileTypeCategory;

    // Non-transient form of fileTypeCategory
    private int fileTypeCategoryPrimitive;
    
    // The last modified date and time
    private long fileModifiedTime;

    private String fileExtension;

    /**
     * Size is an int, so the constructor's size argument is limited to the int range.
     */
    private int fileSize;

    // The name of the engine associated with the file
    private String fileEngine;

    /**
     * Describes a file's metadata (name, path, modified time, etc.).
     * 
     * @param name
     *            The folder or file name
     * @param extension
     *            The file's extension (if any)
     * @param category
     *            The type category of the file
     * @param path
     *            The path to the file
     * @param size
     *            The file's size in bytes
     * @param modtime
     *            The last modification date
     * @param fileEngine
     *            The name of the engine associated with the file
     */
    public IFileServiceFileMetadata(String name, String extension,
            TypeCategory category, String path, int size, long modtime,
            String fileEngine) {
        fileName = name;
        fileTypeCategory = category;
        filePath = path;
        fileModifiedTime = modtime;
        fileExtension = extension;
        fileSize = size;
        this.fileEngine = fileEngine;
    }

    /**
     * @return the file's name (not including the path)
     */
    public String getName() {
        return fileName;
    }

    /**
     * Sets the file's name (not including the path).
     * 
     * @param name
     *            the new name
     */
    public void setName(String name) {
        fileName = name;
    }

    /**
     * @return whether this descriptor points to a sub-folder (rather than a
     *         file)
     */
    public boolean isFolder() {
        // Only TypeCategoryDirectory counts as a folder; any other category, or a null one, gives
        // false.
        if (fileTypeCategory == TypeCategory.TypeCategoryDirectory) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the path to the file or folder
     */
    public String getLocation() {
        return filePath;
    }

    /**
     * Sets the path to this file or folder.
     * 
     * @param path
     *            the new path
     */
    public void setLocation(String path) {
        filePath = path;
    }

    /**
     * @return the last modified date of the file or folder
     */
    public Date getModifiedDate() {
        // Each call builds a new Date from the stored raw time, using a Calendar in the default
        // time zone and locale.
        Calendar calendar = Calendar.getInstance();
        DateConverter.corbaToJava(fileModifiedTime, calendar);
        return calendar.getTime();
    }

    /**
     * @return the file's extension (if any)
     */
    public String getExtension() {
        return fileExtension;
    }

    /**
     * @return the file's size (in bytes)
     */
    public int getSize() {
        return fileSize;
    }

    /**
     * The int copy must be refreshed right before the default write, because setters never touch
     * it. A null category throws NullPointerException here.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        fileTypeCategoryPrimitive = fileTypeCategory.value();
        stream.defaultWriteObject();
    }

    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // The int field is only filled once defaultReadObject returns, so the category must be
        // rebuilt after that call.
        fileTypeCategory = TypeCategory.from_int(fileTypeCategoryPrimitive);
    }

    /**
     * @return the name of the engine associated with this file
     */
    public String getEngine() {
        return fileEngine;
    }
}
