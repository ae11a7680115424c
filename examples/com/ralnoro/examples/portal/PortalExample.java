/*
 * Starts an embedded Jetty server with six servlets under /portal, calls each of them over HTTP
 * from main and prints the plain-text replies. It then stops the server and runs further helpers
 * in this JVM: filling a tiles context, a timing interceptor on a Spring proxy, a tree model and a
 * validated descriptor parse. Each servlet sets the request attributes, session entries or portlet
 * context its helper reads, and writes the helper's results. All requests share one cookie store,
 * so the session filled by the handoff reaches the remote-application requests after it.
 */
package com.ralnoro.examples.portal;

import com.ralnoro.portal.PortalFactory;
import com.ralnoro.portal.portlet.PortletContext;
import com.ralnoro.portal.portlet.RemotePortletContext;
import com.ralnoro.portal.portlet.remote.RemotePortletToolkitUtil;
import com.ralnoro.portal.portlets.displayurl.DisplayAction;
import com.ralnoro.portal.util.TemplateHelper;
import com.ralnoro.portal.util.TimingLoggingInterceptor;
import com.ralnoro.portal.util.tree.TreeModel;
import com.ralnoro.portlet.container.common.CapabilityParser;
import com.ralnoro.portlet.container.common.NamespaceUtil;
import com.ralnoro.portlet.container.common.PortletRequestDispatcherImpl;
import com.ralnoro.portlet.container.common.RequestDispatcherParams;
import com.ralnoro.portlet.container.common.UrlBuilder;
import com.ralnoro.portlet.container.common.UrlParser;
import com.ralnoro.services.session.SessionContext;
import com.ralnoro.stubs.portlet.ServletRenderRequest;
import com.ralnoro.stubs.portlet.ServletRenderResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParserFactory;

import org.apache.struts.tiles.ComponentContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.aop.framework.ProxyFactory;

/**
 * Runs the portal and portlet-container helpers: their servlet jobs in an embedded Jetty on
 * 127.0.0.1, the others in this JVM. Start: mvn -q exec:java -Dexec.mainClass=com.ralnoro.examples.portal.PortalExample
 */
public class PortalExample {

	/** The portal hands a portlet over to a remote web application: session context into the HTTP session. */
	static class PortalHandoffServlet extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
			// The portal session context bundles a RemotePortletContext for the requested portlet
			// and a sharing map stored under the name share1, the same name the second request in
			// main passes as its session-request parameter.
			SessionContext portalSession = new SessionContext();
			portalSession.setAttribute("com.ralnoro.portal.remote.portlet.context", new RemotePortletContext(req.getParameter("portlet")));
			Map<String, String> sharing = new HashMap<String, String>();
			sharing.put("sasportal_portletid", req.getParameter("portlet"));
			portalSession.setAttribute("share1", sharing);
			// Storing it in the HTTP session needs the session support turned on for the context
			// in main; later requests that send the same session cookie find it there.
			req.getSession().setAttribute(PortalFactory.REMOTE_SESSION_CONTEXT_KEY, portalSession);
			res.getWriter().print("handed over " + req.getParameter("portlet"));
		}
	}

	/** The remote web application asks the toolkit what the portal wants of it. */
	static class RemoteAppServlet extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
			// The context is looked up once and handed to getAction, while the other toolkit calls
			// read only the request.
			RemotePortletContext ctx = RemotePortletToolkitUtil.getRemotePortletContext(req);
			res.getWriter().print("portlet=" + RemotePortletToolkitUtil.getPortletId(req) + " isPortletRequest="
					+ RemotePortletToolkitUtil.isPortletRequest(req) + " action='"
					+ RemotePortletToolkitUtil.getAction(req, ctx) + "' logoff="
					+ RemotePortletToolkitUtil.isLogoffRequest(req));
		}
	}

	/** A portal page builds a portlet URL and parses it back. */
	static class PortalPageServlet extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
			// UrlBuilder takes its prefix, page and window from request attributes, so they are
			// set before buildUrl. For /portal/page?page=P1&window=42 the prefix is /portal/page,
			// the page P1 and the window 42.
			req.setAttribute(UrlBuilder.URLPREFIX, req.getRequestURI());
			req.setAttribute(UrlBuilder.PAGEID, req.getParameter("page"));
			req.setAttribute(UrlBuilder.WINDOWID, req.getParameter("window"));
			Map<String, List<String>> params = Collections.singletonMap("city", Arrays.asList("Oslo"));
			String url = UrlBuilder.buildUrl(req, "render", WindowState.MAXIMIZED, PortletMode.EDIT, params);
			// Parsing the built URL straight back shows whether page, window, mode and render
			// parameters survive the round trip.
			UrlParser parser = new UrlParser(url);
			res.getWriter().print(url + "\n  valid=" + parser.isValid() + " page=" + parser.getPageId() + " window="
					+ parser.getWindowId() + " edit=" + UrlParser.doesPortletModeMatch(parser, PortletMode.EDIT)
					+ " render params: " + parser.getRenderParams() + "\n  attribute name: "
					+ NamespaceUtil.encode(42, "city", NamespaceUtil.ATTRIBUTE, false));
		}
	}

	/** The display URL portlet's action checks the URL its settings name. */
	static class DisplayUrlServlet extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
			PortletContext ctx = new PortletContext();
			// The action reads the page to display and, under the settings key, the URL from the
			// request, which is null when the url parameter is absent, as in the third display
			// request in main.
			ctx.setAttribute("display-page", "/WEB-INF/displayurl/view.jsp");
			ctx.setAttribute("sas_DisplayURL_DisplayURL", req.getParameter("url"));
			try {
				String view = new DisplayAction().service(req, res, ctx);
				res.getWriter().print("view=" + view + " error=" + ctx.getAttribute("error"));
			} catch (Exception e) {
				throw new ServletException(e);
			}
		}
	}

	/** A portlet includes a servlet of its web application through the portlet dispatcher. */
	static class PortletServlet extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
			String path = "/view/info?color=red";
			try {
				// The container's dispatcher for that path is wrapped in the portlet dispatcher,
				// and the servlet request and response are wrapped as a portlet render request and
				// response before the include.
				new PortletRequestDispatcherImpl(getServletContext().getRequestDispatcher(path), path).include(
						new ServletRenderRequest(req), new ServletRenderResponse(res, "42"));
			} catch (javax.portlet.PortletException e) {
				throw new ServletException(e);
			}
		}
	}

	/**
	 * Target of the include: it prints the servlet path, path info, query string and parameter map
	 * that the include leaves as request attributes under the RequestDispatcherParams names.
	 */
	static class IncludedServlet extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
			PrintWriter out = res.getWriter();
			out.print("included: servlet_path=" + req.getAttribute(RequestDispatcherParams.SERVLET_PATH) + " path_info="
					+ req.getAttribute(RequestDispatcherParams.PATH_INFO) + " query="
					+ req.getAttribute(RequestDispatcherParams.QUERY_STRING) + " parameter_map="
					+ req.getAttribute(RequestDispatcherParams.PARAMETER_MAP));
		}
	}

	/**
	 * Plain object read by the tiles helper and used as the proxy target in main; it implements no
	 * interface.
	 */
	public static class Bean {
		public String getTitle() {
			return "Daily news";
		}

		public String getUrl() {
			return "http://127.0.0.1/news";
		}

		public String toString() {
			return "Bean";
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		SelectChannelConnector connector = new SelectChannelConnector();
		// Binding to the loopback host keeps the server local; no port is set, so main reads the
		// bound port with getLocalPort after start.
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		// SESSIONS turns on HTTP sessions for this context, which the handoff servlet's getSession
		// needs.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/portal");
		context.addServlet(new ServletHolder(new PortalHandoffServlet()), "/handoff");
		context.addServlet(new ServletHolder(new RemoteAppServlet()), "/app/*");
		context.addServlet(new ServletHolder(new PortalPageServlet()), "/page");
		context.addServlet(new ServletHolder(new DisplayUrlServlet()), "/display");
		context.addServlet(new ServletHolder(new PortletServlet()), "/portlet");
		context.addServlet(new ServletHolder(new IncludedServlet()), "/view/*");
		server.setHandler(context);
		server.start();
		String base = "http://127.0.0.1:" + connector.getLocalPort() + "/portal";
		// A default CookieManager makes URL connections keep and resend the session cookie, so the
		// /app requests reach the session the handoff request filled instead of each starting a
		// new one.
		CookieHandler.setDefault(new CookieManager());
		try {
			System.out.println("P5 " + get(base + "/handoff?portlet=p1"));
			System.out.println("P5 " + get(base + "/app/doEdit?saspfs_sessionrequest=share1&sasportal_target_portletid=p1&url=/app/doEdit"));
			System.out.println("P5 " + get(base + "/app/Logoff"));
			// %26 decodes to &, so window=7 stays inside the url parameter: the action gets
			// .../page?page=P1&window=7 rather than a separate window parameter of /display.
			System.out.println("P6 " + get(base + "/display?url=" + base + "/page?page=P1%26window=7"));
			// The next two requests give the action a file URL and then no URL at all.
			System.out.println("P6 " + get(base + "/display?url=file:missing-page.html"));
			System.out.println("P6 " + get(base + "/display"));
			System.out.println("P8 " + get(base + "/page?page=P1&window=42"));
			System.out.println("P9 " + get(base + "/portlet?color=blue"));
		} finally {
			// Stopping in finally ends the server even when a request fails, and the in-process
			// parts below then run without it.
			server.stop();
		}

		ComponentContext tiles = new ComponentContext();
		// Bean has getters for title and url but none for size, and only title and url are read
		// back.
		TemplateHelper.populateComponentContext(tiles, Arrays.asList("title", "url", "size"), new Bean());
		System.out.println("P7 tiles: title=" + tiles.getAttribute("title") + " url=" + tiles.getAttribute("url"));
		// Bean implements no interface, so the ProxyFactory builds a class-based proxy, which is
		// why the proxy can be cast to Bean below.
		ProxyFactory proxy = new ProxyFactory(new Bean());
		proxy.addAdvice(new TimingLoggingInterceptor());
		System.out.println("P7 timed call gave " + ((Bean) proxy.getProxy()).getTitle());
		TreeModel tree = new TreeModel();
		// Both paths repeat Portal at the first and third levels and differ only in their last
		// value, Home or News.
		tree.insertValues(new Object[] { "Portal", "Pages", "Portal", "Home" });
		tree.insertValues(new Object[] { "Portal", "Pages", "Portal", "News" });
		// The path counts as found whenever search returns anything other than null.
		System.out.println("P7 tree: Portal/Pages/Portal/News found=" + (tree.search(new Object[] { "Portal", "Pages", "Portal", "News" }, false) != null));

		String xml = "<?xml version=\"1.0\"?>\n<!DOCTYPE portlet-app PUBLIC \"" + com.ralnoro.portlet.container.common.RegistrationConstants.CUSTOM_DESCRIPTOR_PUBLIC_ID
				+ "\" \"sas-portlet.dtd\">\n<portlet-app><portlet name=\"Weather\" listener-class=\"com.example.WeatherListener\"/>"
				+ "<portlet name=\"Clock\"/></portlet-app>";
		CapabilityParser parser = new CapabilityParser();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With validation on, the parse checks the document against the DTD its DOCTYPE names,
		// whose public id comes from RegistrationConstants.
		factory.setValidating(true);
		factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), parser);
		// Weather declares a listener-class and Clock does not, so the line contrasts the two; get
		// returns null for a name the parser did not record, and the call on it would then throw
		// NullPointerException.
		System.out.println("P10 Weather listener: " + parser.getParsedCapabilities().get("Weather").getMessageListenerClass()
				+ ", Clock listener: " + parser.getParsedCapabilities().get("Clock").getMessageListenerClass());
	}

	/**
	 * Returns the whole response body as one string; an HTTP error status makes openStream throw
	 * IOException.
	 */
	private static String get(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			// The \A delimiter matches only at the start of input, so next returns everything up
			// to the end as one token; an empty body makes next throw NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			// Closing in finally releases the stream even when reading fails.
			in.close();
		}
	}
}
