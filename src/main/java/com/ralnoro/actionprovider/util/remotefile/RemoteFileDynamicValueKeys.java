package com.ralnoro.actionprovider.util.remotefile;

/**
 * Names of the values that the remote file actions take from the selector's filters.
 */
public interface RemoteFileDynamicValueKeys {
	/** The remote file server model, or its sort adapter in the table areas. */
	public static final String MODEL = "model";
	/** The current path of the model. */
	public static final String PATH = "path";
	/** The view component of the selector. */
	public static final String COMPONENT = "component";
}
