package com.ralnoro.swing.models.remotefileselector2;

import java.io.Serializable;

/**
 * One step of a Location: a label shown to the user and the location it stands for, plus an
 * optional icon name and type.
 */
public class LocationNode implements Serializable {

	private String displayText;
	private String path;
	private String imageName;
	private String folderType;

	public LocationNode() {
	}

	/**
	 * A basic LocationNode implementation
	 */
	public LocationNode(String label, String locationPath) {
		setLabel(label);
		setLocation(locationPath);
	}

	/**
	 * Sets the label of the LocationNode.
	 *
	 * @param  String newLabel     the label of the location
	 */
	public void setLabel(String newLabel) {
		// Null is ignored, so a value once set cannot be cleared. The != is a reference check and
		// only skips reassigning the same instance.
		if (newLabel != null && newLabel != displayText) {
			displayText = newLabel;
		}
	}

	/**
	 * Returns the label of the LocationNode.
	 *
	 * @return String            the label of the location
	 */
	public String getLabel() {
		return displayText;
	}

	/**
	 * Sets the actual location of the LocationNode.
	 *
	 * @param  String newLocation     the full location of the LocationNode
	 */
	public void setLocation(String newLocation) {
		if (newLocation != null && newLocation != path) {
			path = newLocation;
		}
	}

	/**
	 * Returns the actual location of the LocationNode.
	 *
	 * @return String         the full location that the LocationNode represents
	 */
	public String getLocation() {
		return path;
	}

	/**
	 * Sets the filename of the LocationNode's icon to be used when the LocationNode
	 * is rendered in the view.
	 *
	 * @param  String newIconName     the filename of the location icon
	 */
	public void setIconName(String newIconName) {
		if (newIconName != null && newIconName != imageName) {
			imageName = newIconName;
		}
	}

	/**
	 * Returns the filename of the LocationNode's icon.
	 *
	 * @return String         the filename of the location icon
	 */
	public String getIconName() {
		return imageName;
	}

	/**
	 * Sets the type of the LocationNode.
	 *
	 * @param  String newType     the type of location
	 */
	public void setType(String newType) {
		if (newType != null && newType != folderType) {
			folderType = newType;
		}
	}

	/**
	 * Returns the type of the LocationNode.
	 *
	 * @return String         the type of location
	 */
	public String getType() {

		return folderType;
	}

	/**
	 * Returns the label of the LocationNode.
	 *
	 * @return String         the label of the location
	 */
	public String toString() {

		// May be null when the node was built with the no-argument constructor and no label was
		// set.
		return getLabel();
	}
}
