package com.ralnoro.portlet.container.common;

public interface RequestConstants {

	/**
	 * These names are looked up as plain strings, so every reader and writer of an attribute must
	 * use the same constant.
	 */
	public static final String PORTLET_CONFIG = "javax.portlet.config";

	public static final String PORTLET_REQUEST = "javax.portlet.request";
	
	public static final String PORTLET_RESPONSE = "javax.portlet.response";

	public static final String REMOTE_SESSION_ID = "saspfs_sessionid";

    /*
     * HTTP request property to check if a portlet entity is on the current page.
     */
    public static final String VISIBLE_ENTITY_LIST = "sas.portlet.container.visible.entities";
    
    //The action phase of the portlet life cycle
    public static final String ACTION_PHASE = "ACTION_PHASE";
    
    //The render phase of the portlet life cycle
    public static final String RENDER_PHASE = "RENDER_PHASE";
    
  //a request attribute that stores the current life cycle phase
  	public static final String LIFECYCLE_PHASE = "javax.portlet.lifecycle_phase";
    
}
