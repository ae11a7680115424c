package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.actionprovider.BaseActionProvider;

import java.util.Date;
import java.util.Map;

/**
 * A remote file service that can also search: the search settings are set first, then
 * startSearch lists what matches into the server model.
 */
public interface RemoteFileSearchModelInterface extends RemoteFileServiceModelInterface {
	public void startSearch(RemoteFileServerModelInterface searchModel, BaseActionProvider baseActionProvider);

	public void stopSearch();

	public void setSearchAttributes(Map attributes);

	public void setSearchContext(String context);

	public void setSearchText(String searchText);

	public void setStartingLocation(String startingLocation);

	public void setRecursive(boolean isRecursive);

	public void setDateRange(Date startDate, Date endDate);

	public void setFilterMatchType(int filterMatch);

	public int getFilterMatchType();
}
