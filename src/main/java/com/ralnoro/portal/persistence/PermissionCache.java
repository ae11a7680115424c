package com.ralnoro.portal.persistence;

import java.io.Serializable;

/**
 * This interface defines a permission cache that has information about access
 * that has been permitted on an object.
 */
public interface PermissionCache
{

	/**
	 * Returns the can-write state for the given object.
	 * 
	 * @param obj
	 *            The object for lookup
	 */
	public int canWrite(Serializable obj);


	/**
	 * Sets the can-write state for the given object.
	 * 
	 * @param obj
	 *            The object to set permissions for
	 * @param permitted
	 *            The new permission state
	 */
	public void canWrite(Serializable obj, boolean permitted);


	/**
	 * Returns the can-read state for the given object.
	 * 
	 * @param obj
	 *            The object for lookup
	 */
	public int canRead(Serializable obj);


	/**
	 * Sets the can-read state for the given object.
	 * 
	 * @param obj
	 *            The object to set permissions for
	 * @param permitted
	 *            The new permission state
	 */
	public void canRead(Serializable obj, boolean permitted);
}
