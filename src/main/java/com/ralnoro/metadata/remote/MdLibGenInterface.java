package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * MdLibGen interface contains extra methods in LibGen that are not remote safe
 */
public interface MdLibGenInterface
{
	/** name key used in libname map */
	public static final String NAME_KEY = "Name";
	/** engine key used in libname map */
	public static final String ENGINE_KEY = "Engine";
	/** path key used in libname map */
	public static final String PATH_KEY = "Path";
	/** options key used in libname map */
	public static final String OPTIONS_KEY = "Options";
	/** size of keys */
	public static final int KEY_SET_SIZE = 4;
	
	/**
	 * Generate a string representing the libname statement
	 * 
	 * @param library	library object to generate
	 * @return assignment string
	 * @throws RemoteException	if RMI error occurs
	 * @throws MdException		if error occurs
	 */	
	public String genLibname(SASLibrary library)
		throws RemoteException, MdException;
	
	/**
	 * Generate a string representing the libname statement
	 * 
	 * @param library	library object to generate
	 * @param engine	engine type to use
	 * @return assignment string
	 * @throws RemoteException	if RMI error occurs
	 * @throws MdException		if error occurs
	 */
	public String genLibnameUsing(SASLibrary library, String engine)
		throws RemoteException, MdException;

	/**
	 * Generate a string representing the connection options of a library
	 * 
	 * @param library	library object to generate the options from
	 * @return the options string
	 * @throws RemoteException	if RMI error occurs
	 * @throws MdException		if error occurs
	 */
	public String genConnectionOptions(SASLibrary library)
		throws RemoteException, MdException;
	
	/**
	 * Retrieve a libname statement map for assigning a libref to target repository
	 * 
	 * @param library	library object to create the assign map for
	 * @param engine	engine type for libref
	 * @return map containing Name, Engine, and Options objects for library
	 * @throws RemoteException	if RMI error occurs
	 * @throws MdException		if error occurs
	 */	
	public Map genAssignLibrefMap(SASLibrary library, String engine)
		throws RemoteException, MdException;
}
