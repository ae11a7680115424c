package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * Gives each distinct string of its input a colour of a list, cycling through it in the order the
 * strings first occur. value is the colour of each input string. Mappers may share one map, so
 * that the same string gets the same colour in every chart that uses them.
 */
public class StringToColorMapper extends ColorMapper {
	private static final Color[] DEFAULT_COLORS = { new Color( 102, 153, 204 ), new Color( 204, 102, 102 ), new Color( 153, 204, 102 ),
			new Color( 255, 204, 102 ), new Color( 153, 102, 204 ), new Color( 102, 204, 204 ), new Color( 204, 153, 102 ),
			new Color( 153, 153, 153 ), new Color( 255, 153, 204 ), new Color( 102, 102, 153 ), new Color( 204, 204, 102 ), new Color( 51, 153, 102 ) };

	public final StringPipe input = new StringPipe();
	private StringToColorMap valueMap = new StringToColorMap();
	private Color[] colors;
	private ValueMap presetMap;
	private Color missingReplacement;
	private boolean replaceMissingValues = false;
	private boolean sharedMap = false;

	/** The colour of each input string, read after init. */
	public final ColorPipe value = new ColorPipe() {
		public int getValueCount() {
			return input.getValueCount();
		}

		public Color getValue( int i ) {
			try {
				return valueMap.getValue( input.getValue( i ).trim() );
			} catch ( MissingValueException e ) {
				if ( replaceMissingValues ) {
					return missingReplacement;
				}
				return valueMap.getValue( ValueMap.getDefaultMissingValueLabel( e.getMissingValue() ) );
			}
		}

		public void init( AInitAction action ) {
			StringToColorMapper.this.init( action );
		}
	};

	public StringToColorMapper() {
		this( DEFAULT_COLORS );
	}

	public StringToColorMapper( Color[] colors ) {
		this.colors = colors.clone();
	}

	/** Uses the map (and colours) of other from now on; a null mapper keeps this one's own. */
	public void shareMap( StringToColorMapper other ) {
		if ( other != null ) {
			valueMap = other.valueMap;
			colors = other.colors;
			sharedMap = true;
			other.sharedMap = true;
		}
	}

	/**
	 * Gives these values these colours before any other (the colours of a legend); the strings of
	 * the input that are not among them take the next colours of the list.
	 */
	public void setPresetColors( String[] values, Color[] presetColors ) {
		presetMap = new ValueMap();
		for ( int i = 0; i < values.length; i++ ) {
			presetMap.put( values[i] == null ? null : values[i].trim(), presetColors[i] );
		}
	}

	/** The colour of a missing input value (when setReplaceMissingValues(true)). */
	public void setMissingReplacement( Color c ) {
		missingReplacement = c;
	}

	public void setReplaceMissingValues( boolean b ) {
		replaceMissingValues = b;
	}

	protected void initialize() {
		if ( !sharedMap ) {
			valueMap.map.clear();
		}
		if ( presetMap != null ) {
			valueMap.map.putAll( presetMap.map );
		}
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
