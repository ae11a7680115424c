package com.ralnoro.portal;

import com.ralnoro.services.session.SessionContextInterface;

import javax.servlet.http.HttpSession;

/**
 * Gives the web tier of a remote portlet application the portal's objects that its HTTP session
 * carries.
 */
public class PortalFactory {

	/** The HTTP session attribute under which the portal leaves the remote session context. */
	public static final String REMOTE_SESSION_CONTEXT_KEY = "com.ralnoro.services.session.remote.SessionContextInterface";

	/**
	 * Returns the portal's session context that the HTTP session holds, or null when the session
	 * belongs to no portal session.
	 */
	public static SessionContextInterface getRemoteSessionContext(HttpSession session) {
		if (session == null)
			return null;
		return (SessionContextInterface) session.getAttribute(REMOTE_SESSION_CONTEXT_KEY);
	}

	private PortalFactory() {
	}
}
