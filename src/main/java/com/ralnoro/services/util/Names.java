package com.ralnoro.services.util;

/**
 * The rules for the names of metadata objects: not empty, at most 60 characters, and no path
 * separator ('/' or '\'), which would split the object's SBIP path.
 */
public class Names {

	public static final int MAX_LENGTH = 60;

	/** Returns the name without its leading and trailing white space. */
	public static String trimName(String name) {
		return name == null ? null : name.trim();
	}

	/**
	 * Tells whether the name is valid; when it is not and throwOnInvalid is set, throws
	 * IllegalArgumentException saying why.
	 */
	public static boolean validateOMRObjectName(String name, boolean throwOnInvalid) {
		String problem = null;
		if (name == null || name.trim().length() == 0)
			problem = "A name is required.";
		else if (name.length() > MAX_LENGTH)
			problem = "The name \"" + name + "\" is longer than " + MAX_LENGTH + " characters.";
		else if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0)
			problem = "The name \"" + name + "\" may not contain '/' or '\\'.";
		if (problem != null && throwOnInvalid)
			throw new IllegalArgumentException(problem);
		return problem == null;
	}

	private Names() {
	}
}
