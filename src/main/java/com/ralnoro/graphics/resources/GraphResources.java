package com.ralnoro.graphics.resources;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * The images of the charts (skins), read from the class path below this package. Each image is
 * loaded once; a name that has no image gives null.
 */
public class GraphResources {
	private static final Map icons = new HashMap();

	public static synchronized ImageIcon getImageIcon( String name ) {
		ImageIcon icon = (ImageIcon) icons.get( name );
		if ( icon == null ) {
			URL url = GraphResources.class.getResource( name );
			if ( url == null ) {
				return null;
			}
			icon = new ImageIcon( url );
			icons.put( name, icon );
		}
		return icon;
	}
}
