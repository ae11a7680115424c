package com.ralnoro.services.information;

import java.util.List;

/**
 * Thrown when only part of a list could be read; the part read is kept.
 */
public class PartialListResultsException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public PartialListResultsException(String message) {
		super(message);
	}

	public PartialListResultsException(Throwable cause, String message) {
		super(cause, message);
	}

	private List _results;

	public PartialListResultsException(String message, List results) {
		super(message);
		_results = results;
	}

	public List getResults() {
		return _results;
	}
}
