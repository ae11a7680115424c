/*
 * Keeps one colour for each segment in a private array. It is copied on the way in and on the way
 * out, so the colours can change only through setSegmentColors, which announces the change.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The colours of the segments of a categorized variable, one a segment.
 */
public class SegmentedRangeStyle extends ModelBase implements Cloneable {
	private Color[] segmentColors = { Color.red, Color.yellow, Color.green };

	public SegmentedRangeStyle() {
	}

	public SegmentedRangeStyle( Color[] colors ) {
		// A null array keeps the default red, yellow and green.
		if ( colors != null ) {
			this.segmentColors = colors.clone();
		}
	}

	public Color[] getSegmentColors() {
		return segmentColors.clone();
	}

	public void setSegmentColors( Color[] colors ) {
		if ( colors == null ) {
			throw new IllegalArgumentException( RB.getStringResource( "nullInvalid.ex.txt" ) );
		}
		Color[] old = this.segmentColors;
		this.segmentColors = colors.clone();
		firePropertyChange( "segmentColors", old, this.segmentColors );
	}

	public Object clone() {
		// Copies through the constructor, so the clone has its own array and no listeners.
		return new SegmentedRangeStyle( segmentColors );
	}

	public boolean equals( Object obj ) {
		return obj instanceof SegmentedRangeStyle && java.util.Arrays.equals( segmentColors, ( (SegmentedRangeStyle) obj ).segmentColors )
				&& super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
