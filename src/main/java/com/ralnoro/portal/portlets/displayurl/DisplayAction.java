package com.ralnoro.portal.portlets.displayurl;

import com.ralnoro.portal.portlet.PortletContext;
import com.ralnoro.portal.portlets.displayurl.res.RB;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * An action class. It reads the URL to display from the portlet context, checks that a connection to it can be
 * made and stores an error message in the context when the URL is missing or cannot be reached.
 */
public final class DisplayAction extends BaseAction {

	private static final long	serialVersionUID	= 1L;

	@Override
	public String service(HttpServletRequest req, HttpServletResponse res, PortletContext ctx) throws Exception {

		super.service(req, res, ctx);

		errorCheck(ctx);

		// clear any previous error
		ctx.removeAttribute("error");

		// get the URL if any
		String urlData = (String) ctx.getAttribute("sas_DisplayURL_DisplayURL");

		String msg = null;
		if (null != urlData && urlData.trim().length() > 0) {

			String problemMsg = null;
			// try to validate the URL
			boolean ok = false;
			try {
				URL theURL = new URL(urlData);

				URLConnection conn = theURL.openConnection();
				try {
					conn.connect();
					ok = conn.getContentLength() > 0;
					// a successful connection is enough; the content length is not required
					ok = true;
				} finally {
					release(conn);
				}

			} catch (FileNotFoundException fnf) {
				ok = false;
				String msgUnformatted = RB.getStringResource("file.not.found.fmt", req.getLocale());
				problemMsg = MessageFormat.format(msgUnformatted, fnf.getLocalizedMessage());

			} catch (Exception e) {
				ok = false;
				problemMsg = e.getLocalizedMessage();
			}

			if (!ok) {

				if (problemMsg == null) {
					problemMsg = RB.getStringResource("editor.invalidurl.txt", req.getLocale());
				}
				msg = MessageFormat.format(RB.getStringResource("viewer.badurl.fmt.txt", req.getLocale()), urlData,
						problemMsg);
			}
		} else {
			msg = RB.getStringResource("viewer.nourl.txt", req.getLocale());
		}

		// set the error
		ctx.setAttribute("error", msg);
		// return the display page
		return (String) ctx.getAttribute("display-page");
	}

	private static void release(URLConnection conn) {
		if (conn instanceof HttpURLConnection) {
			((HttpURLConnection) conn).disconnect();
			return;
		}
		try {
			conn.getInputStream().close();
		} catch (Exception ignored) {
			// nothing to release
		}
	}
}
