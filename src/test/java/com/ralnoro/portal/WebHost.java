/*
 * Hosts servlets for tests in an embedded Jetty bound to the loopback address: add maps servlets
 * under /portal, start returns the base URL with the port the connector got, and stop shuts the
 * server down. get fetches a page as one string.
 */
package com.ralnoro.portal;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.Scanner;

import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/** An embedded Jetty on 127.0.0.1 for the tests of servlet jobs; the context path is /portal. */
public class WebHost {

	private final Server _server = new Server();
	private final SelectChannelConnector _connector = new SelectChannelConnector();
	/**
	 * SESSIONS turns on HTTP sessions, which the servlet tests keep state in.
	 */
	private final ServletContextHandler _context = new ServletContextHandler(ServletContextHandler.SESSIONS);

	public WebHost() {
		// No port is set, so a free one is chosen when the server starts; start reads it only
		// after that.
		_connector.setHost("127.0.0.1");
		_server.addConnector(_connector);
		_context.setContextPath("/portal");
		_server.setHandler(_context);
	}

	public WebHost add(String mapping, HttpServlet servlet) {
		_context.addServlet(new ServletHolder(servlet), mapping);
		return this;
	}

	public String start() throws Exception {
		_server.start();
		return "http://127.0.0.1:" + _connector.getLocalPort() + "/portal";
	}

	public void stop() throws Exception {
		_server.stop();
	}

	/** GETs the URL and returns the body; sessions hold through the default cookie handler. */
	public static String get(String url) throws IOException {
		if (CookieHandler.getDefault() == null)
			CookieHandler.setDefault(new CookieManager());
		InputStream in = new URL(url).openStream();
		try {
			// The "\A" delimiter makes the whole stream a single token; an empty body has no token
			// and gives "".
			Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return body.hasNext() ? body.next() : "";
		} finally {
			in.close();
		}
	}
}
