package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * Gives each distinct string of its input a colour of a list, cycling through it in the order the
 * strings first occur.
 */
public class StringToColorMapper extends ColorMapper {
	public final StringPipe input = new StringPipe();
	private final StringToColorMap valueMap = new StringToColorMap();
	private final Color[] colors;

	public StringToColorMapper( Color[] colors ) {
		this.colors = (Color[]) colors.clone();
	}

	protected void initialize() {
		valueMap.map.clear();
		for ( int i = 0; i < input.getValueCount(); i++ ) {
			String key;
			try {
				key = input.getValue( i ).trim();
			} catch ( MissingValueException e ) {
				key = ValueMap.getDefaultMissingValueLabel( e.getMissingValue() );
			}
			if ( !valueMap.map.containsKey( key ) ) {
				valueMap.put( key, colors[valueMap.size() % colors.length] );
			}
		}
	}

	public ValueMap getValueMap() {
		return valueMap;
	}

	public Color getColor( Object value ) {
		return valueMap.getValue( value == null ? null : value.toString() );
	}
}
