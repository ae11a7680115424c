package com.ralnoro.actionprovider.util.remotefile2;

/**
 * Names of the values that the remote file actions take from the selector's filters.
 */
public interface RemoteFileDynamicValueKeys {
    /** The remote file model (toolbar, file type) or its sort adapter (table areas). */
    public static final String MODEL = "model";
    /** The current location of the model. */
    public static final String PATH = "path";
    /** The view component of the selector. */
    public static final String COMPONENT = "component";
    /** The full location of the item or of the parent folder. */
    public static final String FULLY_QUALIFIED_LOCATION = "fullyQualifiedLocation";
}
