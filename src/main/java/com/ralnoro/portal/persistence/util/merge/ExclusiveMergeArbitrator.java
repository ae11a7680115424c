package com.ralnoro.portal.persistence.util.merge;

import java.util.ArrayList;
import java.util.List;

/**
 * ExclusiveMergeArbitrator allows any property to be merged except those
 * included in its list of property names.
 */
public class ExclusiveMergeArbitrator implements MergeArbitrator {
	private List<Object> _properties = new ArrayList<Object>();

	/**
	 * Returns the live list, so callers configure it by adding to it.
	 */
	public List<Object> getPropertyNames() {
		return _properties;
	}

	/**
	 * Exact, case-sensitive match via List.contains. An empty list lets every property merge.
	 */
	public boolean canMergeProperty(String Property) {
		return !_properties.contains(Property);
	}

}
