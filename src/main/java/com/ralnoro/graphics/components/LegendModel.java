/*
 * Holds the settings of a chart's colour legend as a bean whose setters each announce their call
 * through ModelBase, even when the value stays the same. The constructor registers the label text
 * style as a contained model, so its changes reach this model's listeners as
 * "labelTextStyle.<property>". apply and equals both work on the same five range fields:
 * visibility, symmetry, baseline, minimum and maximum.
 */
package com.ralnoro.graphics.components;

/**
 * The colour legend of a chart: its value range (minimum, maximum), and whether the range is kept
 * symmetric around a baseline.
 */
public class LegendModel extends ModelBase {
	private boolean visible = true;
	private boolean symmetricEnabled = false;
	private double baseline = 0.0;
	/**
	 * Minimum and maximum start as NaN; Double.compare in equals still treats two unset legends as
	 * equal.
	 */
	private double minimum = Double.NaN;
	private double maximum = Double.NaN;
	private String[] categories;
	private String label;
	private TextStyle labelTextStyle = new TextStyle();
	private int placement = 10200;

	public LegendModel() {
		setContainedModel( "labelTextStyle", labelTextStyle );
	}

	/** The texts of the legend's entries (in their order), or null for the chart's own. */
	public String[] getCategories() {
		return categories;
	}

	public void setCategories( String[] c ) {
		String[] old = categories;
		categories = c;
		firePropertyChange( "categories", old, c );
	}

	/** The title of the legend, or null. */
	public String getLabel() {
		return label;
	}

	public void setLabel( String s ) {
		String old = label;
		label = s;
		firePropertyChange( "label", old, s );
	}

	public TextStyle getLabelTextStyle() {
		return labelTextStyle;
	}

	/**
	 * Where the legend stands beside the chart: 1 north, 3 east, 5 south, 7 west; 10200 the
	 * chart's default (south).
	 */
	public int getPlacement() {
		return placement;
	}

	public void setPlacement( int p ) {
		int old = placement;
		placement = p;
		firePropertyChange( "placement", old, p );
	}

	/**
	 * Categories, label, placement and the label text style stay as they are. Notification is off
	 * while the fields are written, so listeners get one event with an empty name instead of five.
	 * If a caller has already disabled notification, that closing event is dropped as well,
	 * because the counter is still above zero.
	 */
	public void apply( LegendModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		visible = other.visible;
		symmetricEnabled = other.symmetricEnabled;
		baseline = other.baseline;
		minimum = other.minimum;
		maximum = other.maximum;
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof LegendModel ) ) {
			return false;
		}
		LegendModel arg = (LegendModel) obj;
		return visible == arg.visible && symmetricEnabled == arg.symmetricEnabled && Double.compare( baseline, arg.baseline ) == 0
				&& Double.compare( minimum, arg.minimum ) == 0 && Double.compare( maximum, arg.maximum ) == 0 && super.equals( obj );
	}

	/**
	 * Every instance gets the same hash, which stays consistent with equals while its fields
	 * change.
	 */
	public int hashCode() {
		return getClass().getName().hashCode();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	public boolean isSymmetricEnabled() {
		return symmetricEnabled;
	}

	public void setSymmetricEnabled( boolean b ) {
		boolean old = symmetricEnabled;
		symmetricEnabled = b;
		firePropertyChange( "symmetricEnabled", old, b );
	}

	public double getBaseline() {
		return baseline;
	}

	public void setBaseline( double d ) {
		double old = baseline;
		baseline = d;
		firePropertyChange( "baseline", old, d );
	}

	public double getMinimum() {
		return minimum;
	}

	public void setMinimum( double d ) {
		double old = minimum;
		minimum = d;
		firePropertyChange( "minimum", old, d );
	}

	public double getMaximum() {
		return maximum;
	}

	public void setMaximum( double d ) {
		double old = maximum;
		maximum = d;
		firePropertyChange( "maximum", old, d );
	}
}
