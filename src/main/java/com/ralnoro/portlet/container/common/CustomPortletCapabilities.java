package com.ralnoro.portlet.container.common;

/**
 *
 * <p>
 * A class which is returned for each portlet.xml which contains any capabilities
 * that are outside of the normal specification
 * </p>
 *
 */
public class CustomPortletCapabilities{

	//message listener for inter-portlet messages
	private String _messageListenerClass;
	
	/**
	 * Sets the class name for inter-portlet messaging
	 * @param className
	 */
	public void setMessageListenerClass(String className){
		// Holds the listener-class attribute of one portlet element. It stays null when the
		// descriptor leaves that attribute out.
		_messageListenerClass = className;
	}
	
	/**
	 * Retrieves the class name for inter-portlet messaging
	 * @return
	 */
	public String getMessageListenerClass(){
		return _messageListenerClass;
	}
	
	
	
}
