package com.ralnoro.services.information;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Selects the metadata objects of one type that meet its conditions; the repository, template and
 * flags go with the request to the metadata server.
 */
public class Filter implements FilterInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private String _type;

	private final List<FilterComponent> _components = new ArrayList<FilterComponent>();

	private String _repository;

	private String _template;

	private int _flags;

	public Filter() {
	}

	public Filter(String attribute, int relation, String value) {
		setFilterComponent(new FilterComponent(attribute, relation, value));
	}

	public void setType(String type) {
		_type = type;
	}

	public String getType() {
		return _type;
	}

	public void setName(String name) {
		setFilterComponent(new FilterComponent("Name", FilterComponent.EQUALS, name));
	}

	public void setFilterComponent(FilterComponent component) {
		_components.add(component);
	}

	public void setOMRRepository(String repository) {
		_repository = repository;
	}

	public String getOMRRepository() {
		return _repository;
	}

	public void setOMRTemplate(String template) {
		_template = template;
	}

	public String getOMRTemplate() {
		return _template;
	}

	public void setOMRFlags(int flags) {
		_flags = flags;
	}

	public int getOMRFlags() {
		return _flags;
	}

	/**
	 * Returns the conditions in the server's search syntax, e.g. Person[@Name='sasdemo'], or the
	 * type alone when there are none.
	 */
	public String getFilterString() {
		StringBuffer buf = new StringBuffer(_type == null ? "" : _type);
		if (!_components.isEmpty()) {
			buf.append('[');
			for (int i = 0; i < _components.size(); i++) {
				FilterComponent c = _components.get(i);
				if (i > 0)
					buf.append(c.getAggregation() == 1 ? " or " : " and ");
				buf.append(c.getConditionString());
			}
			buf.append(']');
		}
		return buf.toString();
	}
}
