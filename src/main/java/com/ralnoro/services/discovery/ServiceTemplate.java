package com.ralnoro.services.discovery;

import java.io.Serializable;

/**
 * Names the capabilities (interfaces) a wanted service must have.
 */
public class ServiceTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class[] _capabilities;

	public ServiceTemplate(Class[] capabilities) {
		_capabilities = capabilities;
	}

	/** Tells whether the service has every capability of this template. */
	public boolean matches(Object service) {
		for (int i = 0; i < _capabilities.length; i++) {
			if (!_capabilities[i].isInstance(service))
				return false;
		}
		return true;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("ServiceTemplate[");
		for (int i = 0; i < _capabilities.length; i++)
			buf.append(i > 0 ? ", " : "").append(_capabilities[i].getName());
		return buf.append(']').toString();
	}
}
