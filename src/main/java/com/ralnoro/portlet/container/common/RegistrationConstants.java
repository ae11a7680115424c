package com.ralnoro.portlet.container.common;

/**
 * The public id that CapabilityParser.resolveEntity matches to serve the bundled dtd.
 */
public interface RegistrationConstants {
	//public variable for sas portlet.xml dtd
	public static final String CUSTOM_DESCRIPTOR_PUBLIC_ID = "-//SAS Institute//Custom Portlet Descriptor 4.2//EN";
}
