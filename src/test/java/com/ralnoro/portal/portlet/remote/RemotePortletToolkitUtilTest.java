package com.ralnoro.portal.portlet.remote;

import static org.junit.Assert.assertEquals;

import com.ralnoro.portal.PortalFactory;
import com.ralnoro.portal.WebHost;
import com.ralnoro.portal.portlet.RemotePortletContext;
import com.ralnoro.services.session.SessionContext;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class RemotePortletToolkitUtilTest {

	@Test
	public void remoteApplicationReadsThePortalHandoffFromItsSession() throws Exception {
		WebHost host = new WebHost().add("/handoff", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
				SessionContext portal = new SessionContext();
				// The context's id "p1" matches the id stored under share1 and the target portlet
				// id sent in the query.
				portal.setAttribute("com.ralnoro.portal.remote.portlet.context", new RemotePortletContext("p1"));
				portal.setAttribute("share1", Collections.singletonMap("sasportal_portletid", "p1"));
				req.getSession().setAttribute(PortalFactory.REMOTE_SESSION_CONTEXT_KEY, portal);
			}
		}).add("/app/*", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
				RemotePortletContext ctx = RemotePortletToolkitUtil.getRemotePortletContext(req);
				res.getWriter().print(RemotePortletToolkitUtil.isPortletRequest(req) + " "
						+ RemotePortletToolkitUtil.getAction(req, ctx));
			}
		});
		String base = host.start();
		try {
			// With no handoff in the session yet, the request is not a portlet request and renders
			// as a web app.
			assertEquals("false " + RemotePortletToolkitUtil.RENDER_AS_WEBAPP_ACTION, WebHost.get(base + "/app/doEdit"));
			WebHost.get(base + "/handoff");
			String portletRequest = base + "/app/doEdit?saspfs_sessionrequest=share1&sasportal_target_portletid=p1";
			// The action is the last segment of the url parameter: "/app/doEdit" gives doEdit and
			// "/app/" gives an empty action. With no url at all the action is a page refresh.
			assertEquals("true doEdit", WebHost.get(portletRequest + "&url=/app/doEdit"));
			assertEquals("true ", WebHost.get(portletRequest + "&url=/app/"));
			assertEquals("true " + RemotePortletToolkitUtil.PAGE_REFRESH_ACTION, WebHost.get(portletRequest));
			// A portlet_logoff parameter makes the same request fall back to rendering as a web
			// app.
			assertEquals("false " + RemotePortletToolkitUtil.RENDER_AS_WEBAPP_ACTION,
					WebHost.get(portletRequest + "&portlet_logoff=&url=/app/doEdit"));
		} finally {
			host.stop();
		}
	}
}
