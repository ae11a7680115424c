package com.ralnoro.portlet.container.common;

/**
 * 
 * <p>
 * Helper method to namespace portlet scoped names to avoid conflicts with other
 * portlets
 * </p>
 * 
 */
public final class NamespaceUtil {


	// Provides compile time value for portlet delimiters, avoiding a large
	// number of string allocations at runtime.
	//
	public static final char ATTRIBUTE  = '?'; 
	public static final char PARAMETER = '.';

	private static final String PORTLET_SCOPE_PREFIX = "javax.portlet.p.";
	private static final int PORTLET_SCOPE_PREFIX_SIZE = PORTLET_SCOPE_PREFIX.length();

	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private NamespaceUtil() {}

	/**
	 * Accepts the raw input name and prepends the portlet identifier to it. Then
	 * returns the result.
	 * 
	 * @param id
	 *          The portlet entity id.
	 * @param name
	 *          The name to unique.
	 * 
	 * @return The unique name.
	 */
	public static String encode(long id, String name, char delimiter, boolean isPortletScope) {
		// In portlet scope the result is prefix, id, delimiter, then name. For example, id 42,
		// name foo and PARAMETER give javax.portlet.p.42.foo. A name that already starts with the
		// prefix, id and delimiter is kept unchanged, so encoding twice adds nothing.
		StringBuffer buf = new StringBuffer(64);
		if (isPortletScope) {
			if (!name.startsWith(PORTLET_SCOPE_PREFIX + id + delimiter)) {
				buf.append(PORTLET_SCOPE_PREFIX);
				buf.append(id);
				buf.append(delimiter).append(name);
			} else
				buf.append(name);
		} else {
			buf.append(id);
			buf.append(delimiter).append(name);
		}
		return buf.toString();
	}
	
	/**
	 * Returns a new encoded namespace which is used to register a namespace that can be 
	 * verified later in the request lifecyle
	 * @param id
	 * @param namespace
	 * @return
	 */
	public static String encodeNamespace(Long id,
			String namespace){
		StringBuffer buf = new StringBuffer();
		// For example, id 42 and namespace ns give 42_ns. A null id is appended as the text null.
		buf.append(id).append("_").append(namespace);
		
		return buf.toString();
	}

	/**
	 * Verifies the unique name prefix for the portlet.
	 * 
	 * @param id
	 *          The portlet entity id.
	 * @param name
	 *          The unique name.
	 * @param delimiter
	 *          The delimiter to identify the portlet.
	 * 
	 * @return If the prefix is for the portlet.
	 */
	public static boolean verify(long id, String name, char delimiter) {
		boolean retval = false;

		// Returns true only when the text after the prefix begins with the id and delimiter. For
		// example, javax.portlet.p.42.foo passes for id 42 and '.'.
		String textId = "" + id + delimiter;
		if (name.startsWith(PORTLET_SCOPE_PREFIX)) {
			name = name.substring(PORTLET_SCOPE_PREFIX_SIZE);
			if (name.startsWith(textId))
				retval = true;
		}

		return retval;
	}
	
	public static boolean isPortletScope(String name) {
		if (name.indexOf(PORTLET_SCOPE_PREFIX) > -1) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the original name as supplied by the portlet.
	 * 
	 * @param name
	 *          The namespace, portlet id, full namespace.
	 * @param id
	 *          The id of the portlet in question.
	 * 
	 * @return The original name without the namespace prefix.
	 */
	public static String decode(String name, long id) {
		String retval = null;
		String textId = "" + id;
		int prefixSize = 0;
		// Strips the prefix, then the id and one delimiter character, so javax.portlet.p.42.foo
		// with id 42 gives foo. A name without the prefix gives null.
		if (name.startsWith(PORTLET_SCOPE_PREFIX)) {
			prefixSize = PORTLET_SCOPE_PREFIX_SIZE;
			name = name.substring(prefixSize);
			retval = name.substring(textId.length() + 1);
		}

		return retval;
	}
}
