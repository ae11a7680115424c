package com.ralnoro.swing.models.remotefileselector2.ifileservice;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;

/**
 * Stores the parent folder path instead of the full path and builds the full location on demand.
 * The file service is transient, so after deserialization the location is only available if it was
 * already cached or setFileService was called.
 */
public class IFileServiceFileMetadataNonRemotable extends
        IFileServiceFileMetadata {
    private transient IFileService fileService;

    // The path to the parent folder
    private String fileParentFolderPath;

    /**
     * Creates an instance of this file metadata class using the given IFileService
     * object to derive the full location from the parent folder and file name.
     * 
     * @param fileService The IFileService object used to derive the full location
     * @param name
     *            The folder or file name
     * @param extension
     *            The file's extension (if any)
     * @param category
     *            The type category of the file
     * @param parentFolderPath
     *            The parent folder to the file
     * @param size
     *            The file's size in bytes
     * @param modtime
     *            The last modification date
     * @param engine
     *            The name of the engine associated with the file
     */
    public IFileServiceFileMetadataNonRemotable(IFileService fileService,
            String name, String extension,
            TypeCategory category, String parentFolderPath, int size, long modtime,
            String engine) {
        // A null path here makes the first getLocation call build the location.
        super(name, extension, category, null, size, modtime, engine);
        this.fileService = fileService;
        this.fileParentFolderPath = parentFolderPath;
    }

    /**
     * @return the path to the parent folder
     */
    public String getParentFolderPath() {
        return fileParentFolderPath;
    }

    /**
     * Sets the parent path.
     * 
     * @param parentFolderPath
     *            the new parent folder path
     */
    public void setParentFolderPath(String parentFolderPath) {
        this.fileParentFolderPath = parentFolderPath;
    }

    /**
     * @return the file service object associated with this metadata object
     */
    public IFileService getFileService() {
        return fileService;
    }

    /**
     * Sets the file service object associated with this metadata object.
     * 
     * @param fileService
     *            the file service object
     */
    public void setFileService(IFileService fileService) {
        this.fileService = fileService;
    }

    /**
     * @return the full path to the file
     */
    public String getLocation() {
        String location = super.getLocation();
        if (location != null) {
            return location;
        }
        // Nothing is cached when there is no service, so a later setFileService still lets the
        // location be built.
        if (fileService == null) {
            return null;
        }
        location = IFileServiceAdapterSupport.combinePathAndFileName(fileService,
                fileParentFolderPath, getName());
        // Once cached, the location is not rebuilt when the name or parent folder path changes
        // later.
        setLocation(location);
        return location;
    }
}
