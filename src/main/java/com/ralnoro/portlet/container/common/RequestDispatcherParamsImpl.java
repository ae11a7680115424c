/*
 * Parses the query string of an include path once, then publishes the path's parts as include
 * request attributes on each render include. The constructor builds the parameter map from the
 * text after the first '?'. Execute then stores that map, path info, query string, request URI and
 * servlet path. A path with no '?' leaves the map null, so execute sets nothing.
 */
package com.ralnoro.portlet.container.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.portlet.RenderRequest;

public class RequestDispatcherParamsImpl implements RequestDispatcherParams , Serializable{
	private static final long serialVersionUID = 1L;
	
	private Map<String,List<String>> _parameterMap;
	String _dispatcherPath;

	public RequestDispatcherParamsImpl(String path) {
		if(path == null) {
			throw new IllegalArgumentException();
		}
		_dispatcherPath = path;
		String queryString = getQueryString(path);
		// Only a path containing '?' gets a map, and execute relies on this null to skip setting
		// any attribute.
		if(queryString != null) {
			_parameterMap = buildParameterMap(queryString);
		}
	}

	/**
	 * Returns the query string of the target path, the part after the first '?'.
	 * 
	 * @return The query string, null if none
	 */
	private String getQueryString(String path) {
		String retval = null;
		int queryChar = path.indexOf("?");
		if(queryChar > -1) {
			retval = path.substring(queryChar + 1);
		}
		return retval;
	}

	public void execute(RenderRequest request) {
		if(_parameterMap != null) {
			setParameterMapAttibute(request);
			setPathInfo(request);
			setQueryString(request);
			setRequestURI(request);
			setServletPath(request);
		}
	}

	/**
	 * Returns the dispatcher values for the key followed by the request values.
	 */
	public static String[] getValues(String key, Map<String,List<String>> dispatcherParams, String[] requestParamValues) {
		// Copies the dispatcher values first, then the request values. For example, dispatcher
		// a=[1] and request [x, y] give [1, x, y], and neither present gives an empty array. The
		// dispatcher map itself must not be null.
		String[] retval = null;
		List<String> params = dispatcherParams.get(key);
			
		int arrayLen = 0;
		if(params != null) {
			arrayLen = params.size();
		}
		if(requestParamValues != null) {
			arrayLen += requestParamValues.length;
		}
			
		retval =new String[arrayLen];
		int arrayPos = 0;
		if(params != null) {
			for(int i = 0; i < params.size(); i++) {
				retval[i] = params.get(i);
				arrayPos++;
			}
		}
			
		if(requestParamValues != null) {
			for(int i = 0; i < requestParamValues.length; i++) {
				retval[arrayPos] = requestParamValues[i];
				arrayPos++;
			}
		}

		return retval;
	}


	/**
	 * Sets the parameter map as a request attribute.
	 * 
	 * @param request
	 */
	private void setParameterMapAttibute(RenderRequest request) {
		Iterator<String> itor = _parameterMap.keySet().iterator();
		while(itor.hasNext()) {
			String key = itor.next();
			// The whole map is published once any of its keys already exists as a request
			// parameter; otherwise nothing is set.
			if(request.getParameter(key) != null) {
				request.setAttribute(PARAMETER_MAP, _parameterMap);
				break;
			}
		}
	}


	private void setPathInfo(RenderRequest request) {
		int startPos = _dispatcherPath.indexOf("/",1);
		int endPos = _dispatcherPath.indexOf("?");
		// Path info runs from the second '/' up to '?', and the slash must come before the query;
		// for /servlet/extra?a=1 it is /extra.
		if(startPos > -1 && (endPos == -1 || startPos < endPos)) {
			String pathInfo = null;
			if(endPos > -1) {
				pathInfo =_dispatcherPath.substring(startPos, endPos);
			}
			else {
				pathInfo =_dispatcherPath.substring(startPos);
			}
			request.setAttribute(PATH_INFO, pathInfo);
		}
	}


	private void setQueryString(RenderRequest request) {
		int startPos = _dispatcherPath.indexOf("?");
		if(startPos > -1) {
			String queryString = _dispatcherPath.substring(startPos + 1);
			request.setAttribute(QUERY_STRING, queryString);
		}
	}


	private void setRequestURI(RenderRequest request) {
		int endPos = _dispatcherPath.indexOf("?");
		if(endPos > -1) {
			// For /servlet/extra?a=1 this gives the context path followed by /servlet/extra.
			String requestURI = request.getContextPath() + _dispatcherPath.substring(0, endPos);
			request.setAttribute(REQUEST_URI, requestURI);
		}
	}


	private void setServletPath(RenderRequest request) {
		int endPos = _dispatcherPath.indexOf("/",1);
		int queryPos = _dispatcherPath.indexOf("?");
		// The servlet path ends at the second '/', or at '?' if there is no such slash or '?'
		// comes first; both /servlet/extra?a=1 and /servlet?a=1 give /servlet.
		if(endPos == -1 || (queryPos > -1 && queryPos < endPos)) {
			endPos = queryPos;
		}
		if(endPos > -1) {
			String servletPath = _dispatcherPath.substring(0, endPos);
			request.setAttribute(SERVLET_PATH, servletPath);
		}
	}
	
	private Map<String,List<String>> buildParameterMap(String queryString) {
		Map<String,List<String>> retval = new HashMap< String,List<String>>();
		StringTokenizer st = new StringTokenizer(queryString,"&");
		while(st.hasMoreElements()) {
			String keyValue = st.nextToken();
			String key = null;
			String value = null;
			int equalPos = keyValue.indexOf("=");
			// Requiring equalPos > 0 rejects a leading '=', so a token such as =v becomes a key
			// with a null value, as a bare key does.
			if(equalPos > 0) {
				key = keyValue.substring(0, equalPos);
				value = keyValue.substring(equalPos + 1);
			}
			else {
				key = keyValue;
			}
			// Repeated keys collect their values in order, so a=1&a=2&b maps a to [1, 2] and b to
			// [null].
			List<String> params = retval.get(key);
			if(params == null) {
				params = new ArrayList<String>();
			}
			params.add(value);
			retval.put(key, params);
		}
		
		return retval;
	}

}
