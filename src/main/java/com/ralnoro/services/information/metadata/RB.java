package com.ralnoro.services.information.metadata;

import java.util.ResourceBundle;

/**
 * The messages of the smart objects, read from RB.properties of this package.
 */
public class RB {

	private static final String BUNDLE_NAME = "com.ralnoro.services.information.metadata.RB";

	public static String getStringResource(String key) {
		return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
	}

	private RB() {
	}
}
