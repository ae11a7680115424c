/*
 * Names the javax.portlet.include request attributes that an include fills in from its target
 * path, and the single step that stores them on a render request before the include runs.
 */
package com.ralnoro.portlet.container.common;

import java.io.Serializable;

import javax.portlet.RenderRequest;

public interface RequestDispatcherParams extends Serializable {
	public static final String PARAMETER_MAP = "javax.portlet.include.parameter_map";
	public static final String REQUEST_URI = "javax.portlet.include.request_uri";
	public static final String CONTEXT_PATH = "javax.portlet.include.context_path";
	public static final String SERVLET_PATH = "javax.portlet.include.servlet_path";
	public static final String PATH_INFO = "javax.portlet.include.path_info";
	public static final String QUERY_STRING = "javax.portlet.include.query_string";
	
	public void execute(RenderRequest request);
}
