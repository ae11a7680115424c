package com.ralnoro.swing.models.remotefileselector.informationservices;

import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.KeywordFilter;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RB;

import java.util.Date;
import java.util.Map;

/**
 * Search model that turns the search text and context into a searchFilter, then moves the server
 * model to the starting path.
 */
public class InformationServicesSearchModel extends InformationServicesModel implements RemoteFileSearchModelInterface {
	static final public String RB_KEY = "InformationServices.";
	static final public int MODIFIEDDATE = 0;
	static final public int CREATEDDATE = 1;

	private String searchText;
	private String searchContext;
	private String startingPath;
	private boolean recursiveSearch;
	/**
	 * -1 means the relation is derived from asterisks in the search text; any other value
	 * overrides it.
	 */
	private int filterMatch = -1;
	private int dateType = MODIFIEDDATE;

	public InformationServicesSearchModel(RepositoryInterface repository) {
		super(repository);
	}
    public InformationServicesSearchModel(UserContextInterface usercontext){
    	super(usercontext);
    }
	/**
	 * Builds the search filter from the search text and search context,
	 * then sets the path of the remote file server model to the starting location.
	 */
	@SuppressWarnings( { "unchecked", "deprecation" })
    public void startSearch(RemoteFileServerModelInterface rfsm, BaseActionProvider baseAction) {
		remoteFileServerModel = rfsm;
		String searchText = this.searchText;

		// Null, empty or a lone "*" means no text criteria, so the else branch builds an
		// unconditioned filter.
		if (searchText != null && !searchText.equals("") && !searchText.equals("*")) {
			actionProvider = baseAction;
			// Only a leading and/or trailing asterisk is interpreted. One in the middle, as in
			// "a*c", leaves relation 1 and the text unchanged.
			int asterixIndex = searchText.indexOf('*');
			int relation = FilterComponent.CONTAINS;
			int length = searchText.length();
			if (asterixIndex >= 0) {
				// asterisk found
				if (asterixIndex == 0) { // First character
					// "*abc" gives relation 3 and text "abc". Only a local copy is stripped, so
					// the stored search text keeps its asterisks for later calls.
					relation = FilterComponent.ENDS_WITH;
					searchText = searchText.substring(asterixIndex + 1);
					// length is still the original length. "*abc*" has length 5 and is stripped to
					// "abc*", whose '*' is at 3 == 5 - 2, so the result is relation 1 with text
					// "abc".
					if (searchText.indexOf('*') == length - 2) { // Last character is an asterisk as well
						relation = FilterComponent.CONTAINS;
						searchText = searchText.substring(0, length - 2);
					}

				} else if (asterixIndex == length - 1) { // Last character
					// "abc*" gives relation 2 and text "abc".
					relation = FilterComponent.BEGINS_WITH;
					searchText = searchText.substring(0, length - 1);
				}
			}


			// If filter match is set- ignore any asterisks and use filter match type
			if (filterMatch != -1) {
				relation = filterMatch;
			}
			// searchContext is matched against localized resource strings, so keyword or author
			// searches need the displayed text. It must not be null on this path.
			String authorDescription = RB.getStringResource(RB_KEY, "author.txt");
			String keywordsDescription = RB.getStringResource(RB_KEY, "keywords.txt");

			if (searchContext.equals(keywordsDescription)) {
				searchFilter = new KeywordFilter();
				((KeywordFilter) searchFilter).addKeyword(searchText);
			}
			else if (searchContext.equals(authorDescription)) {
				searchFilter = new AuthorFilter();
				((AuthorFilter)searchFilter).setAuthor(searchText);
			} else {
				// Any other context is used as the attribute name of a single filter component.
				searchFilter = new Filter();
				FilterComponent component = new FilterComponent(searchContext, relation, searchText);
				component.setAggregation(0);
				searchFilter.setFilterComponent(component);
			}

		} else {
			searchFilter = new Filter();
			searchFilter.setOMRFlags(16);
		}

		// Runs on both branches, after searchFilter has been assigned.
		remoteFileServerModel.setPath(startingPath,true);

	}

	/**
	 * Stop searching the server for repository objects.
	 */
	public void stopSearch() {
	}

	/**
	 * Set the text to search for.
	 *
	 * @param searchText   Search text.
	 */
	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	/**
	 * Set the search context.
	 *
	 * @param context   Search context.
	 */
	public void setSearchContext(String context) {
		searchContext = context;
	}

	/**
	 * Set the starting location of the search.
	 *
	 * @param startingLocation   Search starting location.
	 */
	public void setStartingLocation(String startingLocation) {
		startingPath = startingLocation;
	}

	/**
	 * Specify is this a recursive search.
	 *
	 * @param recursive   If true this is a recursive search.
	 */
	public void setRecursive(boolean recursive) {
		this.recursiveSearch = recursive;
	}

	/**
	 * Returns the recursive flag.
	 *
	 * @return   If true this is a recursive search.
	 */
	public boolean getRecursive() {
		return this.recursiveSearch;
	}

	/**
	 * Sets the date range for filtering objects. Set to null for no date filtering.
	 *
	 * @param startDate
	 * @param endDate
	 */
	public void setDateRange(Date startDate, Date endDate) {
		// These fields are inherited from the superclass; null means no date bound.
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Sets the date type for filtering objects. you can filter by created date or modified date.
	 *
	 * @param type
	 */
	public void setDateSearchType(int type) {
		this.dateType = type;
	}

	/**
	 * Returns the type of date range filtering.
	 *
	 */
	public int getDateSearchType() {
		return dateType;
	}

	/**
	 * Set the type for searching. When set, it is used as the filter relation
	 * instead of the one derived from asterisks in the search text.
	 *
	 * @param filterMatch   the filter relation, or -1 to derive it from the search text.
	 */
	public void setFilterMatchType(int filterMatch) {
		this.filterMatch = filterMatch;
	}

	/**
	 * Get the filter match type.
	 *
	 * @return filterMatch   Filter match.
	 */
	public int getFilterMatchType() {
		return filterMatch;
	}

	public void setSearchAttributes(Map attributes) {
	}


}
