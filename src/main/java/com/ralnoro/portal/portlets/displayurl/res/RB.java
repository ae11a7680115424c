package com.ralnoro.portal.portlets.displayurl.res;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages of the display URL portlet, read from RB.properties of this package.
 */
public class RB {

	private static final String BUNDLE = "com.ralnoro.portal.portlets.displayurl.res.RB";

	public static String getStringResource(String key, Locale locale) {
		if (locale == null)
			locale = Locale.getDefault();
		return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
	}

	private RB() {
	}
}
