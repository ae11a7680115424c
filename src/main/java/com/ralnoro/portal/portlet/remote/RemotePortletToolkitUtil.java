package com.ralnoro.portal.portlet.remote;

import com.ralnoro.portal.PortalFactory;
import com.ralnoro.portal.portlet.RemotePortletContext;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * This class can be used to access information about a remote portal application, as well
 * as registered portlets running in the context of a remote portal application.
 */
public class RemotePortletToolkitUtil {

	/**
	 * The request parameter name used by portlet logoff URL. If this parameter
	 * exists then the user wants to logoff the portal.
	 */
	public static final String LOGOFF_URL_KEY = "portlet_logoff";
	/**
	 * The request parameter name for the original action URL of the portlet that
	 * initiated a portal page refresh.  An empty string for URL value will be 
	 * treated as the default action URL configured by the portlet developer.
	 */
	public static final String ACTION_URL_KEY = "url";
	/** Constant value that can be used as the return value of {@link #getAction(HttpServletRequest, RemotePortletContext)} */
	public static final String RENDER_AS_WEBAPP_ACTION = "com.ralnoro.portal.remote.portlet.action.renderaswebapp";
	/** Constant value that can be used as the return value of {@link #getAction(HttpServletRequest, RemotePortletContext)} */
	public static final String PAGE_REFRESH_ACTION = "com.ralnoro.portal.remote.portlet.action.pagerefresh";
	/** The request parameter name for the id of the portlet that initiated a portal page refresh */
	private static final String REMOTE_PORTLET_REQUEST_TARGET = "sasportal_target_portletid";

	/**
	 * Returns the id of the current portlet request.  If no portlet id is available,
	 * null is returned.
	 * 
	 * @param request  The remote application servlet request.
	 * @return The current portlet's id, or null if no id is available.
	 */
	public static String getPortletId(HttpServletRequest request) {
		String retval = null;
		Map<String, String> map = getContextSharingMap(request);
		if (map != null) {
			// The portlet id is read from the shared session map under this fixed key.
			retval = map.get("sasportal_portletid");
		}
		return retval;
	}

	/**
	 * Returns <code>true</code> if this servlet request is a portlet request, <code>false</code> otherwise.
	 * 
	 * @param request  The remote application servlet request.
	 * @return <code>true</code> if this servlet request is a portlet request, <code>false</code> otherwise.
	 */
	public static boolean isPortletRequest(HttpServletRequest request) {
		boolean retval = false;
		// A logoff request never counts as a portlet request, even when a portlet id is still
		// present in the sharing map.
		if (!RemotePortletToolkitUtil.isLogoffRequest(request)) {
			retval = RemotePortletToolkitUtil.getPortletId(request) != null;
		}
		return retval;
	}

	/**
	 * Returns the portlet context associated with this servlet request.  If this servlet request
	 * is not a portlet request none will be return, i.e. null.
	 * 
	 * @param request  The remote application servlet request.
	 * @return The {@link RemotePortletContext} associated with this servlet request, or <code>null</code> if this servlet request is not a portlet request.
	 */
	public static RemotePortletContext getRemotePortletContext(HttpServletRequest request) {
		RemotePortletContext retval = null;
		/*
		 * Check to make sure the request isn't actually a logoff
		 */
		if (!RemotePortletToolkitUtil.isLogoffRequest(request)) {
			try {
				SessionContextInterface remoteSessionContext = PortalFactory.getRemoteSessionContext(request.getSession());
				if (remoteSessionContext != null) {
					retval = (RemotePortletContext)remoteSessionContext.getAttribute("com.ralnoro.portal.remote.portlet.context");
				}
			} catch (Exception e) {
				// Exceptions are printed and swallowed, so callers only ever see null on failure.
				e.printStackTrace();
			}
		}
		return retval;
	}

	/**
	 * Returns the portlet action associated with this portlet request.  If this method
	 * is called during a page refresh portlet request then {@link #PAGE_REFRESH_ACTION}
	 * is returned.  The empty string, i.e. "", is returned if the requested portlet action
	 * is the default action for the portlet as specified by the portlet developer.
	 * 
	 * @param request  The remote application servlet request.
	 * @param context  The remote portlet context for the request.
	 * @return  The portlet action associated with this portlet request.
	 */
	public static String getAction(HttpServletRequest request, RemotePortletContext context) {
		String retval = null;
		if (context != null && context.getId() != null) {
			String pid = context.getId();
			String targetPid = request.getParameter(RemotePortletToolkitUtil.REMOTE_PORTLET_REQUEST_TARGET);
			String actionUrl = request.getParameter(RemotePortletToolkitUtil.ACTION_URL_KEY);
			/*
			 * If the remote portlet context and target portlet id match then
			 * the remote application is rendering an initial or action portlet request.
			 */
			if (pid.equals(targetPid) && actionUrl != null) {
				/*
				 * Now break out the action without the portlet path
				 */
				int portletActionIndex = actionUrl.lastIndexOf("/") + 1;
				// Make sure an action follows the last '/'
				if (portletActionIndex < actionUrl.length()) {
					// The action is the text after the last '/'. For example,
					// "/app/portlet/doEdit" gives "doEdit". A URL with no '/' is returned whole,
					// because lastIndexOf gives -1 and the index becomes 0.
					retval = actionUrl.substring(portletActionIndex);
				} else {
					/*
					 * No action after the last '/', so the default action is used.
					 */
					retval = "";
				}
			
			} else {
				// This branch covers three cases: the target parameter is missing, it names
				// another portlet, or there is no url parameter.
				retval = RemotePortletToolkitUtil.PAGE_REFRESH_ACTION;
			}
		} else {
			// With no context, or a context without an id, the request is treated as a plain web
			// application request.
			retval = RemotePortletToolkitUtil.RENDER_AS_WEBAPP_ACTION;
		}
		return retval;
	}

	/**
	 * Returns a map that can be used the access remote SessionContextInterface attribute values.
	 * If there is no current map available, null is returned.
	 * 
	 * @param request  The remote application servlet request.
	 * @return  A map for access remote SessionContextInterface attribute values.
	 */
	public static Map<String, String> getContextSharingMap(HttpServletRequest request) {
		Map<String, String> retval = null;
		if (!RemotePortletToolkitUtil.isLogoffRequest(request)) {
			// A map set as a request attribute takes precedence over the session lookup below.
			retval = (Map<String, String>)request.getAttribute("saspfs_sessionrequest");
			if (retval == null) {
				if (retval == null) {
					// getSession() creates a session if none exists yet.
					SessionContextInterface remoteSessionContext = (SessionContextInterface)request.getSession().getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
					if (remoteSessionContext != null) {
						String key = request.getParameter("saspfs_sessionrequest");
						try {
							// Any failure here is only printed, so the method returns null.
							retval = (Map<String, String>)remoteSessionContext.getAttribute(key);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return retval;
	}

	/**
	 * Builds the 'sasportal_target_portletid' parameter to add to the portlet action URL
	 * built up within a portlet, so that the target portlet id is defined for the request.
	 * 
	 * @param id  The remote portlet's id.
	 * @return the portlet target id string that needs to be added to the page refresh action URL.
	 */
	public static String appendPortletTargetId(String id) {
		// The id is appended as given, with no URL encoding. For example, "p1" gives
		// "&sasportal_target_portletid=p1", and a null id gives the text "null".
		StringBuffer retval = new StringBuffer();
		retval.append("&")
			.append(RemotePortletToolkitUtil.REMOTE_PORTLET_REQUEST_TARGET)
			.append("=")
			.append(id);
		return retval.toString();
	}

	/**
	 * Returns <code>true</code> if the current servlet request is a logoff
	 * request from the remote application, and <code>false</code> otherwise.
	 * 
	 * @param request The remote application servlet request.
	 * @return <code>true</code> if the current servlet request is a logoff request from the remote application, and <code>false</code> otherwise.
	 */
	public static boolean isLogoffRequest(HttpServletRequest request) {
		boolean retval = false;
		// getRequestURI excludes the query string, so only the path is matched against "/Logoff".
		String requestURI = request.getRequestURI();
		if (requestURI.endsWith("/Logoff")) {
			retval = true;
		}
		/*
		 * Otherwise there could be a "portlet_logoff" request parameter
		 * on the request.
		 */
		if (!retval) {
			// The parameter only has to be present; an empty value still counts as a logoff.
			String portletLoggoff = request.getParameter(RemotePortletToolkitUtil.LOGOFF_URL_KEY);
			if (portletLoggoff != null) {
				retval = true;
			}
		}
		return retval;
	}
}
