package com.ralnoro.swing.visuals.remotefileselector2;

import java.util.Comparator;

/**
 * Compares file metadata objects by the property of one column (the active column).
 */
public interface FileMetadataComparatorInterface extends Comparator {

	/**
	 * Sets the column (NAME_COLUMN, TYPE_COLUMN ...) whose property the items are compared by.
	 */
	public void setActiveColumnIdentifier(String columnId);

	public String getActiveColumnIdentifier();

	public Comparator getActiveColumnComparator();
}
