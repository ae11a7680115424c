/*
 * Checks that UrlBuilder.buildUrl turns a page id, window id, action, state, mode and parameters
 * into a URL that UrlParser reads back. Also checks how NamespaceUtil scopes, verifies and strips
 * names by window id. buildUrl reads its prefix, page and window from request attributes, so it
 * runs inside a servlet.
 */
package com.ralnoro.portlet.container.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.portal.WebHost;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class UrlBuilderTest {

	@Test
	public void builtPortalUrlParsesBack() throws Exception {
		WebHost host = new WebHost().add("/page", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
				// The prefix is the request URI, /portal/page, which starts the built URL.
				req.setAttribute(UrlBuilder.URLPREFIX, req.getRequestURI());
				req.setAttribute(UrlBuilder.PAGEID, "P1");
				req.setAttribute(UrlBuilder.WINDOWID, "42");
				Map<String, List<String>> params = Collections.singletonMap("city", Arrays.asList("Oslo", "Rome"));
				res.getWriter().print(UrlBuilder.buildUrl(req, "render", WindowState.MAXIMIZED, PortletMode.EDIT, params));
			}
		});
		String url;
		try {
			// Only the response body is kept. The server is stopped before the URL is parsed,
			// since parsing needs no server.
			url = WebHost.get(host.start() + "/page");
		} finally {
			host.stop();
		}
		// Each value of a multi-valued parameter repeats the name scoped to window 42, Oslo then
		// Rome. The parameters come after the state and mode, which appear in lower case.
		assertEquals("/portal/page?sas.p.pageId=P1&sas.psc.windowid=42&sas.psc.action=render&sas.psc.ws=maximized"
				+ "&sas.psc.pm=edit&javax.portlet.p.42.city=Oslo&javax.portlet.p.42.city=Rome", url);
		UrlParser parser = new UrlParser(url);
		assertTrue(parser.isValid());
		assertEquals("P1", parser.getPageId());
		// getRenderParams keeps only the page id and the window id, not the action, state, mode or
		// portlet parameters.
		assertEquals("sas.p.pageId=P1&sas.psc.windowid=42", parser.getRenderParams());
		assertTrue(UrlParser.doesPortletModeMatch(parser, PortletMode.EDIT));
		assertFalse(UrlParser.doesWindowStateMatch(parser, WindowState.NORMAL));
	}

	@Test
	public void namesAreScopedByTheirWindowId() {
		assertEquals("42?city", NamespaceUtil.encode(42, "city", NamespaceUtil.ATTRIBUTE, false));
		String scoped = NamespaceUtil.encode(42, "city", NamespaceUtil.PARAMETER, true);
		// Encoding an already scoped name for the same window returns it unchanged.
		assertEquals(scoped, NamespaceUtil.encode(42, scoped, NamespaceUtil.PARAMETER, true));
		// window 4 does not take window 42's name for its own
		assertEquals("javax.portlet.p.4." + scoped, NamespaceUtil.encode(4, scoped, NamespaceUtil.PARAMETER, true));
		assertTrue(NamespaceUtil.verify(42, scoped, NamespaceUtil.PARAMETER));
		// A name that has 42 deeper inside rather than at its start does not verify.
		assertFalse(NamespaceUtil.verify(42, "portal.settings.42.javax.portlet.p.7", NamespaceUtil.PARAMETER));
		assertEquals("city", NamespaceUtil.decode(scoped, 42));
	}
}
