/*
 * Holds the editable metadata of one remote file entry: its name, icon string, path and drillable
 * flag. Each field can be changed after construction, and toString gives only the name.
 */
package com.ralnoro.swing.models.remotefileselector;

public class BaseRemoteFileMetadata implements RemoteFileMetadataInterface {
	protected String name;
	protected String icon;
	/**
	 * True marks an entry that can be opened further. RemoteFileDrillableToObjectTransform maps
	 * true to FOLDER and false to FILE.
	 */
	protected boolean drillable;
	protected String path;

	public BaseRemoteFileMetadata(String name, String icon, boolean drillable, String path) {
		this.name = name;
		this.icon = icon;
		this.drillable = drillable;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		name = newName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String newIcon) {
		icon = newIcon;
	}

	public boolean isDrillable() {
		return drillable;
	}

	public void setDrillable(boolean value) {
		drillable = value;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String newPath) {
		path = newPath;
	}
	public String toString() {
		return name;
	}
}
