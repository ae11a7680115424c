package com.ralnoro.services.information;

import java.util.List;
import com.ralnoro.services.information.metadata.FilteredFolderInterface;

/**
 * Thrown when a search could read only part of a folder tree; the part found is kept.
 */
public class PartialFolderResultsException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public PartialFolderResultsException(String message) {
		super(message);
	}

	public PartialFolderResultsException(Throwable cause, String message) {
		super(cause, message);
	}

	private FilteredFolderInterface _results;

	public PartialFolderResultsException(String message, FilteredFolderInterface results) {
		super(message);
		_results = results;
	}

	public FilteredFolderInterface getResults() {
		return _results;
	}
}
