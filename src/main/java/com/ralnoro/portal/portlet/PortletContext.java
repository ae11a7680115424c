package com.ralnoro.portal.portlet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The attributes of one portlet window that the portal's local portlet runtime hands to an action:
 * the portlet's settings, the view to show and the values the action leaves for the view.
 */
public class PortletContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> _attributes = new HashMap<String, Object>();

	public Object getAttribute(String name) {
		return _attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		_attributes.put(name, value);
	}

	public void removeAttribute(String name) {
		_attributes.remove(name);
	}
}
