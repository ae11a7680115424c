/*
 * In this stub getPreferences, both getPortletSession methods and getPortalContext throw
 * UnsupportedOperationException, where a JSR-168 container returns the object, and the response
 * content type is always text/html.
 */
package com.ralnoro.stubs.portlet;

import com.ralnoro.portlet.container.common.UrlParser;

import java.util.Collections;
import java.util.Enumeration;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Stand-in for a JSR-168 portlet container's render request: like the container's own request it is
 * the servlet request and the portlet request at once. The portlet mode and window state come from
 * the portal URL of the request (sas.psc.pm, sas.psc.ws).
 */
public class ServletRenderRequest extends HttpServletRequestWrapper implements RenderRequest {

	private final UrlParser _url;

	public ServletRenderRequest(HttpServletRequest request) {
		super(request);
		_url = new UrlParser(request.getQueryString());
	}

	public PortletMode getPortletMode() {
		return _url.getPortletMode() == null ? PortletMode.VIEW : new PortletMode(_url.getPortletMode());
	}

	public WindowState getWindowState() {
		return _url.getWindowState() == null ? WindowState.NORMAL : new WindowState(_url.getWindowState());
	}

	public boolean isPortletModeAllowed(PortletMode mode) {
		return PortletMode.VIEW.equals(mode) || PortletMode.EDIT.equals(mode) || PortletMode.HELP.equals(mode);
	}

	public boolean isWindowStateAllowed(WindowState state) {
		return WindowState.NORMAL.equals(state) || WindowState.MAXIMIZED.equals(state)
				|| WindowState.MINIMIZED.equals(state);
	}

	public String getProperty(String name) {
		return getHeader(name);
	}

	public Enumeration getProperties(String name) {
		return getHeaders(name);
	}

	public Enumeration getPropertyNames() {
		return getHeaderNames();
	}

	public String getResponseContentType() {
		return "text/html";
	}

	public Enumeration getResponseContentTypes() {
		return Collections.enumeration(Collections.singletonList(getResponseContentType()));
	}

	public PortletPreferences getPreferences() {
		throw new UnsupportedOperationException("no portlet preferences in this stand-in");
	}

	public PortletSession getPortletSession() {
		throw new UnsupportedOperationException("no portlet session in this stand-in");
	}

	public PortletSession getPortletSession(boolean create) {
		throw new UnsupportedOperationException("no portlet session in this stand-in");
	}

	public PortalContext getPortalContext() {
		throw new UnsupportedOperationException("no portal context in this stand-in");
	}
}
