package com.ralnoro.swing.models.remotefileselector2;

import java.util.Date;

/**
 * The criteria of one search: the text, what it is matched against (the search context), where
 * the search starts, whether it goes into sub-folders, and an optional date range on the created or
 * modified date.
 */
public class RemoteFileSearchAttributes {

	private String searchText;
	private String searchContext;
	private String startingPath;
	private boolean recursive;
	private Date startingDate;
	private Date endingDate;
	private String dateSearchType;

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public String getSearchContext() {
		return searchContext;
	}

	public void setSearchContext(String searchContext) {
		this.searchContext = searchContext;
	}

	public String getStartingPath() {
		return startingPath;
	}

	public void setStartingPath(String startingPath) {
		this.startingPath = startingPath;
	}

	public boolean getRecursive() {
		return recursive;
	}

	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}

	public Date getStartingDate() {
		return startingDate;
	}

	public void setStartingDate(Date startingDate) {
		this.startingDate = startingDate;
	}

	public Date getEndingDate() {
		return endingDate;
	}

	public void setEndingDate(Date endingDate) {
		this.endingDate = endingDate;
	}

	/**
	 * @return MODIFIED_DATE or CREATED_DATE
	 */
	public String getDateSearchType() {
		return dateSearchType;
	}

	public void setDateSearchType(String dateSearchType) {
		this.dateSearchType = dateSearchType;
	}
}
