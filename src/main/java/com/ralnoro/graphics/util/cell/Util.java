package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.components.ValueList;
import com.ralnoro.graphics.util.gtk.Element;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.graphics.util.gtk.datatree.DataTreeGroupNode;

import java.awt.Color;
import java.awt.GraphicsEnvironment;

/**
 * Helpers shared by the chart cells.
 */
public class Util {
	private static final double[] FACTORS = { 1e12, 1e9, 1e6, 1e3 };
	private static final String[] FACTOR_LABELS = { "T", "B", "M", "K" };

	/** The SAS format of a name in a locale (the default one for null); null for an unknown name. */
	public static com.ralnoro.text.SASFormat newSASFormat( String formatName, java.util.Locale locale ) {
		return com.ralnoro.text.SASFormat.getInstance( formatName, locale == null ? java.util.Locale.getDefault() : locale );
	}

	public static boolean isHeadless() {
		return GraphicsEnvironment.isHeadless();
	}

	/**
	 * The index of the segment of the range model that value falls in: segment i holds the values
	 * from boundary i up to boundary i + 1 (the last segment includes its upper end). Values below
	 * or above the range fall in the first or last segment.
	 */
	public static int getRangeSegmentIndex( KPIChartSegmentedRangeColorModel model, double value ) {
		double[] b = model.getSegmentedRangeModel().getSegmentedRange();
		int segments = b.length - 1;
		for ( int i = 0; i < segments - 1; i++ ) {
			if ( value < b[i + 1] ) {
				return i;
			}
		}
		return Math.max( 0, segments - 1 );
	}

	/**
	 * The colour of the segment that value falls in. The segment holding the actual value is
	 * shown in its full colour (highlighted true); otherwise the colour is paled.
	 */
	public static Color getRangeSegmentColor( KPIChartSegmentedRangeColorModel model, double value, boolean highlighted ) {
		Color[] colors = model.getSegmentColors();
		if ( colors.length == 0 ) {
			return Color.gray;
		}
		Color c = colors[Math.min( getRangeSegmentIndex( model, value ), colors.length - 1 )];
		if ( highlighted ) {
			return c;
		}
		return new Color( ( c.getRed() + 255 ) / 2, ( c.getGreen() + 255 ) / 2, ( c.getBlue() + 255 ) / 2, c.getAlpha() );
	}

	/**
	 * The magnitude (thousand, million, billion, trillion) that value is shown in, or 1 when it
	 * is smaller than a thousand; NaN for a value that is no number.
	 */
	public static double findFactor( double value ) {
		if ( Double.isNaN( value ) || Double.isInfinite( value ) ) {
			return Double.NaN;
		}
		for ( int i = 0; i < FACTORS.length; i++ ) {
			if ( Math.abs( value ) >= FACTORS[i] ) {
				return FACTORS[i];
			}
		}
		return 1d;
	}

	/** The suffix of a magnitude found by findFactor ("K", "M", ...; "" for 1). */
	public static String getFactorLabel( double factor ) {
		for ( int i = 0; i < FACTORS.length; i++ ) {
			if ( factor == FACTORS[i] ) {
				return FACTOR_LABELS[i];
			}
		}
		return "";
	}

	/**
	 * Value lists of the data-tree groups that place a cell in a matrix (its column or row).
	 */
	public static class DataTreeGroupNodeUtil {
		/**
		 * The values from the top group down to ordinal, when ordinal is a data-tree group; for any
		 * other object a one-value list of it; null for null.
		 */
		public static ValueList toValueList( Object ordinal ) {
			if ( ordinal == null ) {
				return null;
			}
			if ( !( ordinal instanceof DataTreeGroupNode ) ) {
				return new ValueList( ordinal, String.valueOf( ordinal ), null );
			}
			ValueList vl = null;
			for ( Object n = ordinal; n instanceof DataTreeGroupNode && ( (DataTreeGroupNode) n ).getLevelIndex() >= 0; n = ( (DataTreeGroupNode) n ).getParent() ) {
				DataTreeGroupNode g = (DataTreeGroupNode) n;
				vl = new ValueList( g.getValue(), g.getFormattedValue(), vl );
			}
			return ValueList.reverse( vl );
		}
	}

	/**
	 * The selection state a cell keeps on a scene element: which mouse gestures select on it
	 * (flags: 1 click, 2 control-click, 4 drag) and what the element stands for (userData).
	 */
	public static class SelectInfo {
		public int flags;
		public Object userData;

		public SelectInfo( int flags ) {
			this.flags = flags;
		}

		/** Lets element be selected with the gestures of flags (keeping its user data). */
		public static void selectEnable( Element element, int flags ) {
			if ( element.getUserData() instanceof SelectInfo ) {
				( (SelectInfo) element.getUserData() ).flags = flags;
			} else {
				element.setUserData( new SelectInfo( flags ) );
			}
		}
	}

	/** The gtk variables bound to role, or null. */
	public static Variable[] getGTKVariableArray( DataSource dataSource, Object role ) {
		return dataSource == null ? null : dataSource.getVariable( role );
	}
}
