/*
 * Runs DisplayAction.service inside a servlet on a WebHost. The servlet prints the page that
 * service returns and then the context's "error" attribute, so each GET shows how the action
 * handles one url value: a URL it can fetch, a blank one, and a missing file.
 */
package com.ralnoro.portal.portlets.displayurl;

import static org.junit.Assert.assertEquals;

import com.ralnoro.portal.WebHost;
import com.ralnoro.portal.portlet.PortletContext;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class DisplayActionTest {

	@Test
	public void actionReportsWhyItsUrlCannotBeShown() throws Exception {
		WebHost host = new WebHost().add("/display", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
				PortletContext ctx = new PortletContext();
				ctx.setAttribute("display-page", "/view.jsp");
				// A stale error is set first, so the output shows whether service clears it or
				// replaces it. The first case expects null in its place.
				ctx.setAttribute("error", "left from before");
				ctx.setAttribute("sas_DisplayURL_DisplayURL", req.getParameter("url"));
				try {
					res.getWriter().print(new DisplayAction().service(req, res, ctx) + " " + ctx.getAttribute("error"));
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
		});
		String base = host.start();
		try {
			assertEquals("/view.jsp null", WebHost.get(base + "/display?url=" + base + "/display"));
			// The container decodes %20 into a single space, and the action answers that blank
			// value as if no URL were set.
			assertEquals("/view.jsp No URL has been set for this portlet.", WebHost.get(base + "/display?url=%20"));
			assertEquals("/view.jsp The URL file:no-such-page.html cannot be displayed: The file was not found: "
					+ "no-such-page.html (No such file or directory)", WebHost.get(base + "/display?url=file:no-such-page.html"));
		} finally {
			host.stop();
		}
	}
}
