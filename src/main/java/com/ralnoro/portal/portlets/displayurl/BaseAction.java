package com.ralnoro.portal.portlets.displayurl;

import com.ralnoro.portal.portlet.PortletContext;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The base of the display URL portlet's actions. An action serves one request of its portlet
 * window and returns the path of the view to show; the view path comes from the context attribute
 * "display-page".
 */
public abstract class BaseAction implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String DISPLAY_PAGE = "display-page";

	/**
	 * Serves a request: the base action shows the view of the context.
	 */
	public String service(HttpServletRequest req, HttpServletResponse res, PortletContext ctx) throws Exception {
		return (String) ctx.getAttribute(DISPLAY_PAGE);
	}

	/**
	 * Checks that the portal handed over a context that names the view to show.
	 */
	protected void errorCheck(PortletContext ctx) {
		if (ctx == null || ctx.getAttribute(DISPLAY_PAGE) == null) {
			throw new IllegalStateException("The portlet context names no " + DISPLAY_PAGE);
		}
	}
}
