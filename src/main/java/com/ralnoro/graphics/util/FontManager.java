package com.ralnoro.graphics.util;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out shared Font objects, one for each name, style and size.
 */
public class FontManager {
	private static final Map fonts = new HashMap();

	public static synchronized Font getFont( String name, int style, int size ) {
		String key = name + "/" + style + "/" + size;
		Font font = (Font) fonts.get( key );
		if ( font == null ) {
			font = new Font( name, style, size );
			fonts.put( key, font );
		}
		return font;
	}
}
