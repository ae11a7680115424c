package com.ralnoro.portlet.container.common;

/**
 * Constants for inter-portlet messaging. Interface fields are implicitly public, static and final.
 */
public interface MessagingConstants {
	//our own message type for inter-portlet messages
	public static final String INTER_PORTLET_MESSAGE_TYPE = "javax.portlet.to.portlet.message";
	
}
