package com.ralnoro.portlet.container.common;

import static org.junit.Assert.assertEquals;

import com.ralnoro.portal.WebHost;
import com.ralnoro.stubs.portlet.ServletRenderRequest;
import com.ralnoro.stubs.portlet.ServletRenderResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class PortletRequestDispatcherImplTest {

	@Test
	public void includedServletSeesThePortletIncludeAttributes() throws Exception {
		WebHost host = new WebHost().add("/portlet", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
				String path = "/view/info?color=red&size=2";
				try {
					// The dispatcher is given both the container's RequestDispatcher for the path
					// and the path itself, query included.
					new PortletRequestDispatcherImpl(getServletContext().getRequestDispatcher(path), path)
							.include(new ServletRenderRequest(req), new ServletRenderResponse(res, "42"));
				} catch (javax.portlet.PortletException e) {
					throw new ServletException(e);
				}
			}
		}).add("/view/*", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
				res.getWriter().print(req.getAttribute(RequestDispatcherParams.REQUEST_URI) + " "
						+ req.getAttribute(RequestDispatcherParams.SERVLET_PATH) + " "
						+ req.getAttribute(RequestDispatcherParams.PATH_INFO) + " "
						+ req.getAttribute(RequestDispatcherParams.QUERY_STRING) + " "
						+ req.getAttribute(RequestDispatcherParams.PARAMETER_MAP));
			}
		});
		String base = host.start();
		try {
			// The request URI carries the host's /portal context path. When the outer request has
			// no parameters, PARAMETER_MAP is null.
			assertEquals("/portal/view/info /view /info color=red&size=2 null", WebHost.get(base + "/portlet"));
			// With a parameter on the outer request, PARAMETER_MAP is set. It holds only the
			// include's color=red and size=2, not the outer color=blue.
			assertEquals("/portal/view/info /view /info color=red&size=2 {color=[red], size=[2]}",
					WebHost.get(base + "/portlet?color=blue"));
		} finally {
			host.stop();
		}
	}
}
