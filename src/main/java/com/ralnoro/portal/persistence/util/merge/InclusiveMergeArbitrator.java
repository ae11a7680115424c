package com.ralnoro.portal.persistence.util.merge;

import java.util.ArrayList;
import java.util.List;

/**
 * InclusiveMergeArbitrator will merge any property if it is included and will not 
 * merge any property if it is not included.
 */
public class InclusiveMergeArbitrator implements MergeArbitrator {
	private List<Object> _properties = new ArrayList<Object>();

	public List<Object> getPropertyNames() {
		return _properties;
	}

	/**
	 * An empty list means no property is ever merged. The match is exact and case-sensitive.
	 */
	public boolean canMergeProperty(String Property) {
		return _properties.contains(Property);
	}

}
