package com.ralnoro.swing.models.remotefileselector2;

import java.util.Locale;

/**
 * The RemoteFileBrowserView will set the locale for the model.
 * 
 */
public interface LocaleDataInterface {

	/**
	 * This method sets the locale that the data collection needs to know.
	 *  
	 */
	public void setLocale(Locale locale);
}
