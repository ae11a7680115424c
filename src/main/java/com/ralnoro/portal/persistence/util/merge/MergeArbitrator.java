package com.ralnoro.portal.persistence.util.merge;

/**
 * MergeArbitrator decides whether a given property may be merged.
 */
public interface MergeArbitrator {
	/**
	 * Returns true when the named property may be merged.
	 */
	public boolean canMergeProperty(String property);
}
