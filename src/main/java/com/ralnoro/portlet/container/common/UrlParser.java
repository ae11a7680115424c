package com.ralnoro.portlet.container.common;

import java.util.StringTokenizer;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

/**
 * 
 * <p>
 * Parses the portlet related name/value pairs of a SAS portal URL: action,
 * page id, window id, portlet mode and window state.
 * </p>
 * 
 */
public class UrlParser {

	public static final String WINDOW_STATE_NORMAL = "normal";
	public static final String WINDOW_STATE_MINIMIZED = "minimized";
	public static final String WINDOW_STATE_MAXIMIZED = "maximized";
	public static final String WINDOW_STATE_HIDDEN = "hidden";

	public static final String MODE_VIEW = "view";
	public static final String MODE_EDIT = "edit";
	public static final String MODE_HELP = "help";

	public static final String RENDER_PARAM = "com.ralnoro.portlet.container.client.util.RENDER_PARAM";

	private String _action; // save the action name for later

	private String _pageId;

	private String _windowId;

	private String _portletMode;

	private String _windowState;

	/**
	 * This constructor creates the parser and breaks the string apart
	 * 
	 * @param url
	 *            The URL that includes the portlets name/value pair parameters
	 */
	public UrlParser(String url) {
		// A null url leaves every field null, so isValid returns false.
		if (url == null)
			return;

		// Splits on '?' and '&', so a leading path before '?' is a token without '=' and is skipped.
		StringTokenizer strtok = new StringTokenizer(url, "?&");

		while (strtok.hasMoreTokens()) {
			String nvpair = strtok.nextToken();
			int breakpos = nvpair.indexOf("=");

			String name = null;
			String value = null;
			if (breakpos > -1) {
				name = nvpair.substring(0, breakpos);
			}

			// An empty value after '=' stays null, so sas.psc.pm= gives a null mode.
			if (breakpos + 1 < nvpair.length()) {
				value = nvpair.substring(breakpos + 1);
			}

			// tokens without a name/value separator are skipped
			if (name == null)
				continue;

			// Names must match exactly, including case. A repeated name overwrites the earlier
			// value.
			if (name.equals(UrlBuilder.ACTION))
				_action = value;
			else if (name.equals(UrlBuilder.PAGEID))
				_pageId = value;
			else if (name.equals(UrlBuilder.PORTLETMODE))
				_portletMode = value;
			else if (name.equals(UrlBuilder.WINDOWID))
				_windowId = value;
			else if (name.equals(UrlBuilder.WINDOWSTATE))
				_windowState = value;

		}
	}

	/**
	 * Page and window ids are both required. Action, mode and state are optional.
	 */
	public boolean isValid() {
		if (_pageId != null && _windowId != null)
			return true;

		return false;
	}

	public String getAction() {
		return _action;
	}

	public String getPageId() {
		return _pageId;
	}

	public String getWindowId() {
		return _windowId;
	}

	public String getRenderParams() {
		StringBuffer retval = new StringBuffer();
		if (isValid()) {
			// For example, sas.p.pageId=P1&sas.psc.windowid=42. The result is empty when the
			// parser is not valid.
			retval.append(UrlBuilder.PAGEID).append("=").append(_pageId).append(
					"&").append(UrlBuilder.WINDOWID).append("=").append(
					_windowId);
		}

		return retval.toString();
	}

	public Long getWindowIdAsLong() {
		// Throws NumberFormatException when the window id does not parse as a long.
		if (_windowId != null)
			return new Long(_windowId);

		return null;
	}

	public String getPortletMode() {
		return _portletMode;
	}

	public String getWindowState() {
		return _windowState;
	}

	public static boolean doesPortletModeMatch(UrlParser parser,
			PortletMode portletMode) {
		boolean retval = false;
		// The comparison is case-sensitive against the mode's string. portletMode must be non-null
		// once the parser is valid and holds a mode.
		if (parser.isValid()
				&& parser.getPortletMode() != null
				&& parser.getPortletMode().equals(portletMode.toString()))
			retval = true;

		return retval;
	}

	public static boolean doesWindowStateMatch(UrlParser parser,
			WindowState windowState) {
		boolean retval = false;
		if (parser.isValid()
				&& parser.getWindowState() != null
				&& parser.getWindowState().equals(windowState.toString()))
			retval = true;

		return retval;
	}
}
