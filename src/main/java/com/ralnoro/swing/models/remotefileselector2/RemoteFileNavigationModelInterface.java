package com.ralnoro.swing.models.remotefileselector2;

/**
 * A remote file model that the user navigates folder by folder.
 */
public interface RemoteFileNavigationModelInterface extends BaseRemoteFileModelInterface {

	/**
	 * Loads the items of the current location.
	 */
	public void loadFileInfo() throws Exception;
}
