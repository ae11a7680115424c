package com.ralnoro.swing.models.remotefileselector2;

import java.util.List;

/**
 * Interface to include for models that have mutable file filter values <br>
 * 
 * 
 */
public interface MutableFileFilterInterface {
	
	/**
	 * Allow a model to change its filters based on the current location
	 * 
	 * @param filterValues the new filter values to be updated
	 */
	public void updateFilteredValues(List filterValues);

}
