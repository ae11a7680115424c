package com.ralnoro.report.repository;

import java.io.FilenameFilter;
import java.util.Iterator;

/**
 * A search over the entries of a repository: the setters describe the search, search starts
 * it, getSearchResults gives what was found.
 */
public interface SearchInterface
{
    void setPackageToSearch(String pathName);

    void setFilter(FilenameFilter filter);

    void setSearch(String searchString);

    void setLevel(int level);

    void setScope(int scope);

    void search(boolean isSynchronous);

    Iterator getSearchResults();

    void setTotalSearchItemLimit(long nEntries);

    void setSearchItemLimit(long nEntries);

    void setSearchTimeLimit(long nSeconds);

    boolean isSearchDone();
}
