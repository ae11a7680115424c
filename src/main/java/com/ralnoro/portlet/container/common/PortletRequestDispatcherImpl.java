package com.ralnoro.portlet.container.common;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * <p>
 * The PortletRequestDispatcherImpl provides the implementation for the
 * methods specified in the PortletRequestDispatcher interface according
 * to the JSR 168 specification.
 * </p>
 *
 */
public class PortletRequestDispatcherImpl
	implements PortletRequestDispatcher {

	/**
	 * Stays null when no path is given, and include then only delegates to the servlet dispatcher.
	 */
	private RequestDispatcher        _dispatcher;
	private RequestDispatcherParams  _requestDispatcherParams;
	
	/**
	 * Constructs an instance of PortletRequestDispatcherImpl.
	 *
	 * @param dispatcher a RequestDispatcher instance from the web module
	 * @param path a path that represents a resource within the web module
	 */
	public PortletRequestDispatcherImpl(RequestDispatcher dispatcher,
		String path) {

		_dispatcher = dispatcher;
		if(path != null) {
			//there are uri path parameters that need to be parsed
			_requestDispatcherParams = new RequestDispatcherParamsImpl(path);
		}
	}

	/**
	 * Includes the content of a resource (Servlet, JSP page, HTML file) in the
	 * response. This method essentially wraps the ServletRequestDispatchers
	 * include(ServletRequest, ServletResponse) method by casting the
	 * RenderRequest and RenderResponse interfaces to ServletRequest and 
	 * ServletResponse objects.
	 *
	 * See javax.portlet.PortletRequestDispatcher.include.
	 *
	 * @param request  the portlet render request 
	 * @param response the portlet render response
	 *
	 * @throws PortletException when the target servlet or page used by the 
	 *                          request dispatcher throws a ServletException
	 * @throws IOException when the include method of the includes 
	 *                          methods fails due to an I/O problem
	 */
	public void include(RenderRequest request, RenderResponse response)
		throws PortletException, IOException {

		try {
			if(_requestDispatcherParams != null) {
				// The attributes are set before the include so that the included resource can read
				// them.
				_requestDispatcherParams.execute(request);
			}
			// The casts require the portlet request and response to also be HttpServletRequest and
			// HttpServletResponse. Any other type throws ClassCastException.
			_dispatcher.include((HttpServletRequest)request,(HttpServletResponse)response);
		}
		catch(ServletException e) {
			// A ServletException is wrapped with its cause kept. An IOException passes through
			// unchanged.
			throw new PortletException(e);
		}
	}

}
