package com.ralnoro.swing.models.remotefileselector.informationservices;

/**
 * The services' author filter under the name the search model gives it: selects the objects
 * whose owner has the author's name.
 */
public class AuthorFilter extends com.ralnoro.services.information.metadata.AuthorFilter {
	private static final long serialVersionUID = 1L;

	public void setAuthor(String author) {
		setName(author);
	}
}
