package com.ralnoro.portal.portlet;

import java.io.Serializable;

/**
 * The context of a portlet whose content a remote web application renders. The portal keeps it in
 * the remote session context under "com.ralnoro.portal.remote.portlet.context".
 */
public class RemotePortletContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String _id;

	public RemotePortletContext(String id) {
		_id = id;
	}

	/** Returns the id of the portlet, the one a page refresh names as its target. */
	public String getId() {
		return _id;
	}
}
