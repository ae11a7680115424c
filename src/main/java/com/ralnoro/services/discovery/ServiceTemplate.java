package com.ralnoro.services.discovery;

import java.io.Serializable;

/**
 * Names the capabilities (interfaces) a wanted service must have.
 */
public class ServiceTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class[] _capabilities;

	private final Object _service;

	public ServiceTemplate(Class[] capabilities) {
		this(capabilities, null);
	}

	/**
	 * @param service the very service wanted, or null for any service with the capabilities
	 */
	public ServiceTemplate(Class[] capabilities, Object service) {
		_capabilities = capabilities;
		_service = service;
	}

	/** Tells whether the service has every capability of this template (and is the one named, if any). */
	public boolean matches(Object service) {
		if (_service != null && !_service.equals(service))
			return false;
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
