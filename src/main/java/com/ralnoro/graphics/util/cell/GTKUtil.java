package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.ValueList;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.StringVariable;
import com.ralnoro.graphics.util.gtk.ValueMap;
import com.ralnoro.graphics.util.gtk.Variable;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Reading the values of gtk variables for the cells: raw and formatted values, value lists, and
 * the label-value entries of pick infos.
 */
public class GTKUtil {

	public static class VariableAccess {
		/** The value of observation i: a Double (NaN when missing) or a String; null without variable. */
		public static Object getValue( Variable v, int i ) {
			if ( v == null ) {
				return null;
			}
			v.init();
			if ( v instanceof NumericVariable ) {
				try {
					return Double.valueOf( ( (NumericVariable) v ).value.getValue( i ) );
				} catch ( MissingValueException e ) {
					return Double.valueOf( Double.NaN );
				}
			}
			try {
				if ( v instanceof StringVariable ) {
					return ( (StringVariable) v ).value.getValue( i );
				}
				return v.formattedValue.getValue( i );
			} catch ( MissingValueException e ) {
				return null;
			}
		}

		public static double getValue_as_double( Variable v, int i ) {
			Object o = getValue( v, i );
			return o instanceof Double ? ( (Double) o ).doubleValue() : Double.NaN;
		}

		public static String getFormattedValue( Variable v, int i ) {
			if ( v == null ) {
				return "";
			}
			v.init();
			try {
				return v.formattedValue.getValue( i );
			} catch ( MissingValueException e ) {
				return ValueMap.getDefaultMissingValueLabel( e.getMissingValue() );
			}
		}

		public static String getFormattedValueTrim( Variable v, int i ) {
			return getFormattedValue( v, i ).trim();
		}
	}

	public static class PipeAccess {
		/** The value at i of a pipe: a String, a Double or a Color; the missing value when missing. */
		public static Object getValue( Object pipe, int i ) {
			try {
				if ( pipe instanceof com.ralnoro.graphics.util.gtk.StringPipe ) {
					return ( (com.ralnoro.graphics.util.gtk.StringPipe) pipe ).getValue( i );
				}
				if ( pipe instanceof com.ralnoro.graphics.util.gtk.NumericPipe ) {
					return Double.valueOf( ( (com.ralnoro.graphics.util.gtk.NumericPipe) pipe ).getValue( i ) );
				}
				if ( pipe instanceof com.ralnoro.graphics.util.gtk.ColorPipe ) {
					return ( (com.ralnoro.graphics.util.gtk.ColorPipe) pipe ).getValue( i );
				}
			} catch ( MissingValueException e ) {
				return e.getMissingValue();
			}
			return null;
		}
	}

	public static class PickInfoAccess {
		/** Adds the entry of v at observation i (ID role, label, value, formatted value, visibility). */
		public static void addLabelValuePairs( Vector pairs, Object role, Variable v, int i, boolean visible ) {
			if ( v == null ) {
				return;
			}
			Hashtable entry = new Hashtable();
			entry.put( PickInfo.ID, role == null ? "" : role );
			entry.put( PickInfo.LABEL, v.getLabel() == null ? "" : v.getLabel().trim() );
			Object value = VariableAccess.getValue( v, i < 0 ? 0 : i );
			if ( value != null ) {
				entry.put( PickInfo.VALUE, value );
			}
			entry.put( PickInfo.FORMATTED_VALUE, VariableAccess.getFormattedValueTrim( v, i < 0 ? 0 : i ) );
			entry.put( PickInfo.VISIBLE, Boolean.valueOf( visible ) );
			pairs.add( entry );
		}

		/** As addLabelValuePairs, but leaves a missing value out. */
		public static void addLabelValuePairs_IgnoreMissing( Vector pairs, Object role, Variable v, int i, boolean visible ) {
			if ( v == null ) {
				return;
			}
			Object value = VariableAccess.getValue( v, i < 0 ? 0 : i );
			if ( value == null || value instanceof Double && ( (Double) value ).isNaN() ) {
				return;
			}
			addLabelValuePairs( pairs, role, v, i, visible );
		}

		/** One entry for each variable; with several, the ID is the role followed by the index. */
		public static void addLabelValuePairs( Vector pairs, Object role, Variable[] vs, int i, boolean visible ) {
			for ( int k = 0; vs != null && k < vs.length; k++ ) {
				addLabelValuePairs( pairs, vs.length > 1 ? String.valueOf( role ) + k : role, vs[k], i, visible );
			}
		}

		public static void addLabelValuePairs_ReverseOrder( Vector pairs, Object role, Variable[] vs, int i, boolean visible ) {
			for ( int k = vs == null ? -1 : vs.length - 1; k >= 0; k-- ) {
				addLabelValuePairs( pairs, vs.length > 1 ? String.valueOf( role ) + k : role, vs[k], i, visible );
			}
		}
	}

	public static class MapperFactory {
		/**
		 * A colour mapper that gives values[i] the colour of fillStyles[i] (transparent when that
		 * style is hidden or null) and values past the fill styles (or all, without fill styles) the
		 * colour of cycleColors in turn; strings of the input that are none of the values take the
		 * next cycled colours.
		 */
		public static com.ralnoro.graphics.util.gtk.StringToColorMapper newStringToColorMapper( String[] values,
				com.ralnoro.graphics.components.FillStyle[] fillStyles, java.awt.Color[] cycleColors ) {
			java.awt.Color[] colors = new java.awt.Color[values.length];
			for ( int i = 0; i < values.length; i++ ) {
				if ( fillStyles != null && i < fillStyles.length ) {
					colors[i] = fillStyles[i] != null && fillStyles[i].isVisible() ? fillStyles[i].getSolidFillColor() : new java.awt.Color( 0, 0, 0, 0 );
				} else {
					colors[i] = com.ralnoro.graphics.components.util.Util.newCycledColor( cycleColors, i );
				}
			}
			java.awt.Color[] cycle = cycleColors != null && cycleColors.length > 0 ? cycleColors
					: new java.awt.Color[] { com.ralnoro.graphics.components.util.Util.newCycledColor( null, values.length ) };
			com.ralnoro.graphics.util.gtk.StringToColorMapper mapper = new com.ralnoro.graphics.util.gtk.StringToColorMapper( cycle );
			mapper.setPresetColors( values, colors );
			return mapper;
		}
	}

	/** The value of v at i as a value list node in front of next. */
	public static ValueList toValueList( Variable v, int i, ValueList next ) {
		return new ValueList( VariableAccess.getValue( v, i ), VariableAccess.getFormattedValueTrim( v, i ), next );
	}

	/** The values of the variables at i, in their order; null for none. */
	public static ValueList toValueList( Variable[] vs, int i ) {
		ValueList vl = null;
		for ( int k = vs == null ? -1 : vs.length - 1; k >= 0; k-- ) {
			vl = toValueList( vs[k], i, vl );
		}
		return vl;
	}
}
