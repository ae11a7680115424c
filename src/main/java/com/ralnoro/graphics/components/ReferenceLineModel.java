/*
 * Holds a reference line's value, label and line style, red by default. The line style is
 * registered as a contained model, so its changes reach listeners as "lineStyle.<property>".
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * A reference line across a chart at a value (for a time axis: a SAS date-time value), with its
 * line style and label.
 */
public class ReferenceLineModel extends ModelBase {
	private double value = Double.NaN;
	private String label = null;
	private LineStyle lineStyle = new LineStyle( Color.red );

	public ReferenceLineModel() {
		setContainedModel( "lineStyle", lineStyle );
	}

	/**
	 * While lineStyle.apply runs, this model's notification is off, so the forwarded "lineStyle."
	 * event is dropped. Listeners get only the final event with an empty name.
	 */
	public void apply( ReferenceLineModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		value = other.value;
		label = other.label;
		lineStyle.apply( other.lineStyle );
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public double getValue() {
		return value;
	}

	public void setValue( double v ) {
		double old = value;
		value = v;
		firePropertyChange( "value", old, v );
	}

	public String getLabel() {
		return label;
	}

	public void setLabel( String s ) {
		String old = label;
		label = s;
		firePropertyChange( "label", old, s );
	}

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof ReferenceLineModel ) ) {
			return false;
		}
		ReferenceLineModel arg = (ReferenceLineModel) obj;
		// Double.compare makes two NaN values, the unset state, compare equal.
		return Double.compare( value, arg.value ) == 0 && ( label == null ? arg.label == null : label.equals( arg.label ) )
				&& lineStyle.equals( arg.lineStyle ) && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
