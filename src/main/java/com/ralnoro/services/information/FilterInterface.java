package com.ralnoro.services.information;


/**
 * Selects metadata objects for a search or a browse: object type, name, conditions, the repository, the template of associations to fetch and the request flags.
 */
public interface FilterInterface {

	public void setType(String type);

	public void setName(String name);

	public void setFilterComponent(FilterComponent component);

	public void setOMRRepository(String repository);

	public void setOMRTemplate(String template);

	public void setOMRFlags(int flags);
}
