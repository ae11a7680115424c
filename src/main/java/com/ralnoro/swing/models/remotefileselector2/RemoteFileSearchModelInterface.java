package com.ralnoro.swing.models.remotefileselector2;

/**
 * A remote file model that lists the results of a search.
 */
public interface RemoteFileSearchModelInterface extends BaseRemoteFileModelInterface {

	/**
	 * Runs the search and lists its results.
	 */
	public void loadFileInfo(RemoteFileSearchAttributes searchCriteria);

	/**
	 * Sets the relation used to match the search text; -1 takes it from the text.
	 */
	public void setFilterMatchType(int matchType);

	public int getFilterMatchType();
}
