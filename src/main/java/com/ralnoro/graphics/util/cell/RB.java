package com.ralnoro.graphics.util.cell;

import java.io.InputStream;
import java.util.Properties;

/**
 * The strings of this package, read from RB.properties beside this class. A key that the file
 * lacks is returned as it is.
 */
public class RB {
	private static Properties strings;

	private static synchronized Properties getStrings() {
		if ( strings == null ) {
			strings = new Properties();
			try ( InputStream in = RB.class.getResourceAsStream( "RB.properties" ) ) {
				if ( in != null ) {
					strings.load( in );
				}
			} catch ( java.io.IOException e ) {
				e.printStackTrace();
			}
		}
		return strings;
	}

	public static String getStringResource( String key ) {
		return getStrings().getProperty( key, key );
	}

	/**
	 * The key is the class prefix (e.g. "TileChartCell.") followed by the key proper.
	 */
	public static String getStringResource( String prefix, String key ) {
		return getStringResource( prefix + key );
	}
}
