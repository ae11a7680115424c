package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.util.transforms.TransformInterface;

/**
 * Extracts size information from the node object.
 * @description Transform class to  pull info from an IFileServiceFileMetadata object if it
 * is the type of object passed by the object model.
 */
public class IFileServiceSizeToIntegerTransform implements TransformInterface {

    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final IFileServiceSizeToIntegerTransform defaultInstance = new IFileServiceSizeToIntegerTransform();
    /**
     * Constructor.
     */
    public IFileServiceSizeToIntegerTransform() {
        super();
    }

    /**
     *  Transforms the given object using the implemented transformation
     *
     *  @param object Object to be transformed
     *  @return An object with node information
     */
    public Object transform(Object object){
        Object returnValue = null;
        // Null and objects that are not IFileServiceFileMetadata both yield null. Otherwise the
        // size is wrapped in an Integer.
        if (object instanceof IFileServiceFileMetadata){
            IFileServiceFileMetadata fileNode = (IFileServiceFileMetadata)object;
            Integer size = new Integer(fileNode.getSize());
            returnValue = size;
        }
        return returnValue;
    }
}
