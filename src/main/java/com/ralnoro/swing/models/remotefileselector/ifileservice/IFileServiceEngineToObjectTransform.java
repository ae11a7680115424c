package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.util.transforms.TransformInterface;

/**
 * Extracts engine type information from the node object.
 * @description Transform class used to  pull info from an IFileServiceFileMetadata object if it
 * is the type of object passed by the object model.
 */
public class IFileServiceEngineToObjectTransform implements TransformInterface{

    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final IFileServiceEngineToObjectTransform defaultInstance = new IFileServiceEngineToObjectTransform();
    /**
     * Constructor.
     */
    public IFileServiceEngineToObjectTransform() {
        super();
    }

    /**
     *  Transforms the given object using the implemented transformation
     *
     *  @param object Object to be transformed
     *  @return An object that is the transformed version of the given object
     */
    public Object transform(Object object){
        // Null and objects that are not IFileServiceFileMetadata both yield null, so a column of
        // mixed nodes renders blanks instead of failing.
        Object returnValue = null;
        if (object instanceof IFileServiceFileMetadata){
            IFileServiceFileMetadata fileNode = (IFileServiceFileMetadata)object;
            returnValue = fileNode.getEngine();
        }
        return returnValue;
    }
}
