package com.ralnoro.swing.models.remotefileselector;

/**
 * One entry (file or folder) of a remote file service as the selector shows it: its name, the
 * name of its icon, whether it can be opened (drilled into) and the path of the folder holding it.
 */
public interface RemoteFileMetadataInterface {
	public String getName();

	public void setName(String newName);

	public String getIcon();

	public void setIcon(String newIcon);

	public boolean isDrillable();

	public void setDrillable(boolean value);

	public String getPath();

	public void setPath(String newPath);
}
