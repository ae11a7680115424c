package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

/**
 * Selects the objects whose owner has the name given by setName.
 */
public class AuthorFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String _author;

	public void setName(String author) {
		_author = author;
	}

	public String getFilterString() {
		String base = super.getFilterString();
		return _author == null ? base
				: base + "[ResponsibleParties/ResponsibleParty[@Role='Owner']/Persons/Person[@Name='"
						+ _author.replace("'", "''") + "']]";
	}
}
