package com.ralnoro.portlet.container.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.ServletRequest;

/**
 * Builder for the url to be generated back from window state changes, links,
 * resources, etc.
 * 
 * 
 */
public class UrlBuilder {

    // Url parameter keys.
    public static final String URLPREFIX = "sas.p.urlprefix";
    /**
     * UrlParser matches URL tokens against these same keys, so the two classes must agree on them.
     */
    public static final String PAGEID = "sas.p.pageId";

    public static final String PSC_PREFIX = "sas.psc.";
    public static final String WINDOWID = PSC_PREFIX + "windowid";
    public static final String RENDERSTATEMACHINE = PSC_PREFIX + "rsm";
    public static final String WINDOWSTATE = PSC_PREFIX + "ws";
    public static final String PORTLETMODE = PSC_PREFIX + "pm";
    public static final String ACTION = PSC_PREFIX + "action";

    /**
     * Returns the string for the url that can be used as a base url if passed
     * into a JSP taglib for instance.
     * 
     * @param request
     * @param requestType
     * @param windowState
     * @param portletMode
     * @param paramMap
     *            The raw parameters of the portlet url.
     * @return
     */
    public static String buildUrl(ServletRequest request,
            String requestType,
            WindowState windowState,
            PortletMode portletMode,
            Map<String, List<String>> paramMap) {
        return buildUrl(request,
                requestType,
                windowState,
                portletMode,
                paramMap,
                null);
    }

    /**
     * Returns the string for the url that can be used as a base url if passed
     * into a JSP taglib for instance. The page and window ids are taken from
     * the request attributes.
     * 
     * @param request
     * @param requestType
     * @param windowState
     * @param portletMode
     * @param paramMap
     *            The raw parameters of the portlet url.
     * @param renderParamMap
     *            The parameters for the render url.
     * @return
     */
    public static String buildUrl(ServletRequest request,
            String requestType,
            WindowState windowState,
            PortletMode portletMode,
            Map<String, List<String>> paramMap,
            Map<String, String> renderParamMap) {

        // Page and window ids are read from request attributes stored under the same names as the
        // URL parameters.
        return buildUrl(request,
                requestType,
                (String) request.getAttribute(PAGEID),
                (String) request.getAttribute(WINDOWID),
                windowState,
                portletMode,
                paramMap,
                renderParamMap);
    }

    /**
     * Returns the string for the url that can be used as a base url if passed
     * into a JSP taglib for instance.
     * 
     * @param request
     * @param requestType
     * @param pageId
     *            The current page
     * @param windowId
     * @param windowState
     *            The state of the specific window.
     * @param portletMode
     *            The mode of the specific window.
     * @param paramMap
     *            The raw parameters for the portlet url set by the portlet to
     *            namespace.
     * @param renderParamMap
     *            The parameters for the render url already namespaced.
     * @return
     */
    public static String buildUrl(ServletRequest request,
            String requestType,
            String pageId,
            String windowId,
            WindowState windowState,
            PortletMode portletMode,
            Map<String, List<String>> paramMap,
            Map<String, String> renderParamMap) {

        int paramSize = 0;
        if (paramMap != null)
            paramSize += paramMap.size();
        if (renderParamMap != null) {
            paramSize += renderParamMap.size();
        }
        // This is only an initial capacity. StringBuffer grows past it, so a low estimate costs a
        // copy, not a wrong URL.
        StringBuffer sb = new StringBuffer(
                UrlBuilder.computeBufferSize(request,
                        requestType,
                        windowState,
                        portletMode,
                        paramSize));

        // The URLPREFIX attribute must be set on the request, or this throws NullPointerException.
        String baseUrl = request.getAttribute(URLPREFIX).toString();
        sb.append(baseUrl);
        // A prefix that already has a query string is continued with '&', for example
        // /portal?x=1&sas.p.pageId=...
        if (baseUrl.indexOf('?') == -1) {
            sb.append("?");
        } else {
            // The base url already has a query string
            sb.append("&");
        }

        // Page, window and action are always written, and a null value appears as the text null.
        // UrlParser.isValid needs both page and window ids.
        sb.append(PAGEID).append("=").append(pageId);
        sb.append("&").append(WINDOWID).append("=").append(windowId);
        sb.append("&").append(ACTION).append("=").append(requestType);

        if (windowState != null) {
            sb.append("&").append(WINDOWSTATE).append("=").append(windowState);
        }

        if (portletMode != null) {
            sb.append("&").append(PORTLETMODE).append("=").append(portletMode);
        }

        if (paramMap != null && !paramMap.isEmpty()) {
            Iterator<String> iter = paramMap.keySet().iterator();
            while (iter.hasNext()) {
                String paramName = iter.next();
                List<String> paramValues = paramMap.get(paramName);
                // windowId must parse as a long, or this throws NumberFormatException. Names get
                // portlet scope, so window 42 and foo give javax.portlet.p.42.foo.
                paramName = NamespaceUtil.encode((new Long(windowId)).longValue(),
                        paramName,
                        NamespaceUtil.PARAMETER,
                        true);

                // Each value adds its own pair, so a list of two repeats the name. Every key must
                // map to a non-null list.
                for (int i = 0; i < paramValues.size(); ++i) {
                    String paramValue = paramValues.get(i);
                    sb.append("&").append(paramName).append("=").append(
                            encodeValue(paramValue));
                }
            }
        }

        // Render parameters are taken as already namespaced and are appended as given. Pairs
        // follow each map's iteration order.
        if (renderParamMap != null && !renderParamMap.isEmpty()) {
            Iterator<String> iter = renderParamMap.keySet().iterator();
            while (iter.hasNext()) {
                String paramName = iter.next();
                String paramValue = renderParamMap.get(paramName);
                sb.append("&").append(paramName).append("=").append(paramValue);
            }
        }

        return sb.toString();
    }

    /**
     * Estimates the URL length from request attributes, not from buildUrl's pageId and windowId
     * arguments. Example: prefix /portal (7), pageId P1, windowid 42, action render, three params:
     * 7 + 16 + 20 + 22 + 54 = 119.
     */
    private static int computeBufferSize(ServletRequest request,
            String requestType,
            WindowState windowState,
            PortletMode portletMode,
            int paramMapSize) {
        int retval = 0;

        // url prefix
        retval += UrlBuilder.getAttributeSize(request, URLPREFIX);

        // sas.p.pageId + size of attribute
        retval += PAGEID.length();
        retval += UrlBuilder.getAttributeSize(request, PAGEID);
        retval += 2; // '=' + '&'

        // sas.psc.windowid + size of windowid
        retval += WINDOWID.length();
        retval += UrlBuilder.getAttributeSize(request, WINDOWID);
        retval += 2; // '=' + '&'

        // sas.psc.action
        retval += ACTION.length();
        if (requestType != null) {
            retval += requestType.length();
        }
        retval += 2; // '=' + '&'

        // window state
        if (windowState != null) {
            retval += WINDOWSTATE.length();
            retval += windowState.toString().length();
            retval += 2; // '=' + '&'
        }

        // portlet mode
        if (portletMode != null) {
            retval += PORTLETMODE.length();
            retval += portletMode.toString().length();
            retval += 2; // '=' + '&'
        }

        // params and values: 2 separator characters per pair plus an
        // estimated 16 characters for the name and value
        if (paramMapSize > 0) {
            // Counts map entries, not values, so multi-valued parameters get less room than they
            // use.
            retval += paramMapSize * 2;
            retval += 8 * 2 * paramMapSize;
        }
        return retval;

    }

    private static int getAttributeSize(ServletRequest request, String attrName) {
        // The cast expects a String attribute. An absent attribute counts as 0.
        String tmp = (String) request.getAttribute(attrName);
        if (tmp != null)
            return tmp.length();

        return 0;
    }

    private static String encodeValue(String value) {
        if (value == null)
            return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
