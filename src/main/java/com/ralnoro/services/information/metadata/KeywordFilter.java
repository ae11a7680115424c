/*
 * Builds a filter string that selects objects carrying any of the added keywords.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

/**
 * Selects the objects that carry a keyword.
 */
public class KeywordFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private final StringBuffer _keywords = new StringBuffer();

	public void addKeyword(String keyword) {
		if (_keywords.length() > 0)
			_keywords.append(" or ");
		// Quotes are doubled: adding a and then b's appends [Keywords/Keyword[@Name='a'] or
		// Keywords/Keyword[@Name='b''s']] to the base string.
		_keywords.append("Keywords/Keyword[@Name='").append(keyword.replace("'", "''")).append("']");
	}

	public String getFilterString() {
		String base = super.getFilterString();
		return _keywords.length() == 0 ? base : base + "[" + _keywords + "]";
	}
}
