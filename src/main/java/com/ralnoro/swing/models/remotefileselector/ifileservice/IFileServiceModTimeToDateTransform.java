package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.util.transforms.TransformInterface;

import java.util.Date;

/**
 * Extracts modification date information from the node object.
 * @description Transform class used to pull the modification date from an
 * IFileServiceFileMetadata object passed by the object model.
 */
public class IFileServiceModTimeToDateTransform implements TransformInterface {

    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final IFileServiceModTimeToDateTransform defaultInstance = new IFileServiceModTimeToDateTransform();

    /**
    * Constructor.
    */
    public IFileServiceModTimeToDateTransform() {
        super();
    }

    /**
     *  Transforms the given object using the implemented transformation
     *
     *  @param object Object to be transformed
     *  @return An object that is the transformed version of the given object
     */
    public Object transform(Object object){
        Object returnValue = null;
        // Null, or any object that is not IFileServiceFileMetadata, yields null. Otherwise the
        // object's modification date is read.
        if (object instanceof IFileServiceFileMetadata){
            IFileServiceFileMetadata fileNode = (IFileServiceFileMetadata)object;
            Date dateTime = fileNode.getModtime();
            returnValue = dateTime;
        }
        return returnValue;
    }
}
