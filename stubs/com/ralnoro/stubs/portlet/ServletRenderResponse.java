package com.ralnoro.stubs.portlet;

import java.io.IOException;
import java.io.OutputStream;

import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Stand-in for a JSR-168 portlet container's render response, which is the servlet response and the
 * portlet response at once; what a portlet writes goes to the servlet response.
 */
public class ServletRenderResponse extends HttpServletResponseWrapper implements RenderResponse {

	private final String _namespace;

	public ServletRenderResponse(HttpServletResponse response, String windowId) {
		super(response);
		_namespace = "javax.portlet.p." + windowId + ".";
	}

	public String getNamespace() {
		return _namespace;
	}

	public OutputStream getPortletOutputStream() throws IOException {
		return getOutputStream();
	}

	public void addProperty(String name, String value) {
		addHeader(name, value);
	}

	public void setProperty(String name, String value) {
		setHeader(name, value);
	}

	public void setTitle(String title) {
		setHeader("X-Portlet-Title", title);
	}

	public PortletURL createRenderURL() {
		throw new UnsupportedOperationException("no portlet URLs in this stand-in");
	}

	public PortletURL createActionURL() {
		throw new UnsupportedOperationException("no portlet URLs in this stand-in");
	}
}
